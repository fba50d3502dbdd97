/*
 * Plain holder for one selectable pickup method row. Unlike the server models it is not Parcelable
 * and has no JSON annotation, so it exists only in memory.
 */
package com.ce.sdk.domain.stores;

/**
 * A row of the pickup method selection list: the method's title and whether it is the chosen
 * one (the first method starts selected).
 */
public class OrderMethods {

    private String optionName;
    private boolean selected;

    public OrderMethods() {
    }

    /**
     * Builds a row and its initial selection state in one call; pass true only for the row that
     * should start selected.
     */
    public OrderMethods(String optionName, boolean selected) {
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
