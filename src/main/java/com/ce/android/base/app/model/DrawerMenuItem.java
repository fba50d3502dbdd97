/*
 * Holds one drawer entry's id, caption and icon resource id, all final and set once in the
 * constructor; the class does no lookup or check of its own.
 */
package com.ce.android.base.app.model;

/**
 * One entry of a brand's custom navigation drawer (IBrandProperties.getDrawerMenuItems): an id the
 * drawer acts on, its caption and its icon (resource id, 0 = none).
 */
public class DrawerMenuItem {

    /**
     * Nothing here makes ids unique across a list of menu items.
     */
    private final String id;
    private final String title;
    private final int iconResId;

    public DrawerMenuItem(String id, String title, int iconResId) {
        this.id = id;
        this.title = title;
        this.iconResId = iconResId;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getIconResId() {
        return iconResId;
    }
}
