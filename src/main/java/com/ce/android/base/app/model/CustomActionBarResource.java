/*
 * Carries three resource ids for a custom action bar, fixed at construction. The class only stores
 * them and resolves nothing, so whoever uses it must look each id up against the app's resources
 * and skip any id that is 0.
 */
package com.ce.android.base.app.model;

/**
 * Resources of a brand's custom action bar (IBrandProperties.getCustomActionBarResource): its
 * background colour, title text colour and back button image, as resource ids (0 = not set).
 */
public class CustomActionBarResource {

    private final int backgroundColorResId;
    private final int titleTextColorResId;
    private final int backButtonImageResId;

    /**
     * The argument order is background colour, title colour, then back image; all three are ints,
     * so a swapped pair still compiles.
     */
    public CustomActionBarResource(int backgroundColorResId, int titleTextColorResId, int backButtonImageResId) {
        this.backgroundColorResId = backgroundColorResId;
        this.titleTextColorResId = titleTextColorResId;
        this.backButtonImageResId = backButtonImageResId;
    }

    public int getBackgroundColorResId() {
        return backgroundColorResId;
    }

    public int getTitleTextColorResId() {
        return titleTextColorResId;
    }

    public int getBackButtonImageResId() {
        return backButtonImageResId;
    }
}
