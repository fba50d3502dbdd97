/*
 * Plain row holder with no parcel or JSON support. selected is a mutable flag, so every holder of
 * the same instance sees a change made through setSelected.
 */
package com.ce.sdk.domain.stores;

/**
 * A row of an order option selection list: the option's name and whether it is the chosen one.
 * The list adapter flips selected in place when the user taps.
 */
public class OrderOptionsKeys {

    private String optionName;
    private boolean selected;

    public OrderOptionsKeys() {
    }

    /**
     * Builds a row and its initial selection state in a single call.
     */
    public OrderOptionsKeys(String optionName, boolean selected) {
        this.optionName = optionName;
        this.selected = selected;
    }

    public String getOptionName() {
        return optionName;
    }

    public void setOptionName(String optionName) {
        this.optionName = optionName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
