/*
 * Describes one home-screen button as a plain value object. The button type is fixed when it is
 * built. The second constructor also fills in text colour, background, corner radius and stroke,
 * and afterwards only the text can change. Readers take each style value through its getter.
 */
package com.ce.android.base.app.util.brand;

import com.ce.android.base.app.util.TextViewUtils;

/**
 * One button of the home screen (IBrandProperties.getHomeScreenButtons, shown by
 * HomeScreenButtonAdapter). Only the type is required; every style value left unset (null or 0)
 * keeps the home_button_loyout value, and a null text shows the type's default label.
 * Colours given as strings are in Color.parseColor form ("#RRGGBB" or "#AARRGGBB"); the stroke
 * colour is a colour int.
 */
public class HomeButton {

    /**
     * The only required value, and the only field that is final.
     */
    private final IBrandProperties.HomeScreenButtonType buttonType;
    private String text;
    private float textSize;
    private String textColor;
    private TextViewUtils.TextViewTypes fontType;
    private String backgroundColor;
    private float cornerRadius;
    private int imageResId;
    private String imageColor;
    private int strokeColor;
    private int strokeWidth;

    public HomeButton(IBrandProperties.HomeScreenButtonType buttonType) {
        this.buttonType = buttonType;
    }

    /**
     * Text size, font, image and image colour are never set by either constructor, and they have
     * no setters, so they keep 0 or null. The text stays null until setText is called.
     */
    public HomeButton(IBrandProperties.HomeScreenButtonType buttonType, String textColor, String backgroundColor,
                      float cornerRadius, int strokeColor, int strokeWidth) {
        this.buttonType = buttonType;
        this.textColor = textColor;
        this.backgroundColor = backgroundColor;
        this.cornerRadius = cornerRadius;
        this.strokeColor = strokeColor;
        this.strokeWidth = strokeWidth;
    }

    public IBrandProperties.HomeScreenButtonType getButtonType() {
        return buttonType;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public float getTextSize() {
        return textSize;
    }

    public String getTextColor() {
        return textColor;
    }

    public TextViewUtils.TextViewTypes getFontType() {
        return fontType;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public float getCornerRadius() {
        return cornerRadius;
    }

    public int getImageResId() {
        return imageResId;
    }

    public String getImageColor() {
        return imageColor;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public int getStrokeWidth() {
        return strokeWidth;
    }
}
