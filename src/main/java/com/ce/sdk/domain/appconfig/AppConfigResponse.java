/*
 * Holds the client's configuration as a Jackson-mapped bean, skipping unknown JSON fields. Nested
 * groups are their own Parcelable types; the rest are lists, a language map, codes and feature
 * flags. The object is parceled field by field in one fixed order, which the parcel constructor
 * mirrors. Nullable values (the nested objects, the language list, the title map and loyaltyCard)
 * are written so that null survives the round trip, while the primitive flags become bytes. The
 * two inner classes, CustomCatalog and Images, follow the same pattern on a smaller scale.
 */
package com.ce.sdk.domain.appconfig;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The client's web/app configuration (GET /clients/{clientId}/webappconfig). Feature flags here
 * take precedence over the brand properties (see AppConfigs). Unknown JSON fields are ignored.
 * The app also keeps a Gson copy of it in its preferences.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AppConfigResponse implements Parcelable {

    /**
     * Values of clientConfig.userAccountVerification.method.
     */
    public enum UserAccountVerificationType {
        /**
         * Jackson maps these by exact constant name.
         */
        EMAIL_LINK,
        EMAIL_CODE,
        SMS_LINK,
        SMS_CODE
    }

    /**
     * Each nested group is null when its object is missing from the JSON, so callers must check it
     * before use.
     */
    private ClientConfig clientConfig;
    private GiftCard giftCard;
    private Recaptcha recaptcha;
    private OrderTypeLabels orderTypeLabels;
    private CustomCatalog customCatalog;
    private Images images;
    private SignUp signUp;
    /**
     * Null when the JSON has no list; parceling keeps that null.
     */
    private List<String> languagesSupported;
    /**
     * Order history button title keyed by language code.
     */
    private Map<String, String> orderHistoryTitle;
    /**
     * "QRCODE" shows the loyalty card as a QR code; anything else as a barcode.
     */
    private String loyaltyCardCodeType;
    /**
     * 1 = Mapbox, 2 = other; anything else means Google geocoding.
     */
    private int geoCodingType;
    private int customizationChars;
    /**
     * Boxed: null means "not configured", which callers tell apart from false.
     */
    private Boolean loyaltyCard;
    /**
     * The remaining flags are primitives, so a flag missing from the JSON reads as false. Unlike
     * loyaltyCard, there is no way to tell absent from off.
     */
    private boolean hideLoyaltyScanCode;
    private boolean catering;
    private boolean enterCode;
    private boolean showOrderHistoryTitleInHomePage;
    private boolean showOrderInstructions;
    private boolean showItemInstructions;
    private boolean deliveryInstructions;
    private boolean deliveryExternalLinksEnabled;
    private boolean tipDisplay;
    private boolean hideQtyPicker;
    private boolean hideCustomization;
    private boolean guestCheckoutEnabled;
    private boolean futureDates;
    private boolean recommendationsEnabled;

    /**
     * No-arg constructor used by Jackson; every field starts as null, 0 or false.
     */
    public AppConfigResponse() {
    }

    public ClientConfig getClientConfig() {
        return clientConfig;
    }

    public void setClientConfig(ClientConfig clientConfig) {
        this.clientConfig = clientConfig;
    }

    public GiftCard getGiftCard() {
        return giftCard;
    }

    public void setGiftCard(GiftCard giftCard) {
        this.giftCard = giftCard;
    }

    public Recaptcha getRecaptcha() {
        return recaptcha;
    }

    public void setRecaptcha(Recaptcha recaptcha) {
        this.recaptcha = recaptcha;
    }

    public OrderTypeLabels getOrderTypeLabels() {
        return orderTypeLabels;
    }

    public void setOrderTypeLabels(OrderTypeLabels orderTypeLabels) {
        this.orderTypeLabels = orderTypeLabels;
    }

    public CustomCatalog getCustomCatalog() {
        return customCatalog;
    }

    public void setCustomCatalog(CustomCatalog customCatalog) {
        this.customCatalog = customCatalog;
    }

    public Images getImages() {
        return images;
    }

    public void setImages(Images images) {
        this.images = images;
    }

    public SignUp getSignUp() {
        return signUp;
    }

    public void setSignUp(SignUp signUp) {
        this.signUp = signUp;
    }

    public List<String> getLanguagesSupported() {
        return languagesSupported;
    }

    public void setLanguagesSupported(List<String> languagesSupported) {
        this.languagesSupported = languagesSupported;
    }

    /**
     * Returns the map itself, not a copy, so a caller's changes alter this config.
     */
    public Map<String, String> getOrderHistoryTitle() {
        return orderHistoryTitle;
    }

    public void setOrderHistoryTitle(Map<String, String> orderHistoryTitle) {
        this.orderHistoryTitle = orderHistoryTitle;
    }

    public String getLoyaltyCardCodeType() {
        return loyaltyCardCodeType;
    }

    public void setLoyaltyCardCodeType(String loyaltyCardCodeType) {
        this.loyaltyCardCodeType = loyaltyCardCodeType;
    }

    public int getGeoCodingType() {
        return geoCodingType;
    }

    public void setGeoCodingType(int geoCodingType) {
        this.geoCodingType = geoCodingType;
    }

    public int getCustomizationChars() {
        return customizationChars;
    }

    public void setCustomizationChars(int customizationChars) {
        this.customizationChars = customizationChars;
    }

    /**
     * Returns the boxed value as it is. Unboxing it directly throws NullPointerException when
     * loyaltyCard was not configured.
     */
    public Boolean isLoyaltyCard() {
        return loyaltyCard;
    }

    public void setLoyaltyCard(Boolean loyaltyCard) {
        this.loyaltyCard = loyaltyCard;
    }

    public boolean isHideLoyaltyScanCode() {
        return hideLoyaltyScanCode;
    }

    public void setHideLoyaltyScanCode(boolean hideLoyaltyScanCode) {
        this.hideLoyaltyScanCode = hideLoyaltyScanCode;
    }

    public boolean isCatering() {
        return catering;
    }

    public void setCatering(boolean catering) {
        this.catering = catering;
    }

    public boolean isEnterCode() {
        return enterCode;
    }

    public void setEnterCode(boolean enterCode) {
        this.enterCode = enterCode;
    }

    public boolean isShowOrderHistoryTitleInHomePage() {
        return showOrderHistoryTitleInHomePage;
    }

    public void setShowOrderHistoryTitleInHomePage(boolean showOrderHistoryTitleInHomePage) {
        this.showOrderHistoryTitleInHomePage = showOrderHistoryTitleInHomePage;
    }

    public boolean isShowOrderInstructions() {
        return showOrderInstructions;
    }

    public void setShowOrderInstructions(boolean showOrderInstructions) {
        this.showOrderInstructions = showOrderInstructions;
    }

    public boolean isShowItemInstructions() {
        return showItemInstructions;
    }

    public void setShowItemInstructions(boolean showItemInstructions) {
        this.showItemInstructions = showItemInstructions;
    }

    public boolean isDeliveryInstructions() {
        return deliveryInstructions;
    }

    public void setDeliveryInstructions(boolean deliveryInstructions) {
        this.deliveryInstructions = deliveryInstructions;
    }

    public boolean isDeliveryExternalLinksEnabled() {
        return deliveryExternalLinksEnabled;
    }

    public void setDeliveryExternalLinksEnabled(boolean deliveryExternalLinksEnabled) {
        this.deliveryExternalLinksEnabled = deliveryExternalLinksEnabled;
    }

    public boolean isTipDisplay() {
        return tipDisplay;
    }

    public void setTipDisplay(boolean tipDisplay) {
        this.tipDisplay = tipDisplay;
    }

    public boolean isHideQtyPicker() {
        return hideQtyPicker;
    }

    public void setHideQtyPicker(boolean hideQtyPicker) {
        this.hideQtyPicker = hideQtyPicker;
    }

    public boolean isHideCustomization() {
        return hideCustomization;
    }

    public void setHideCustomization(boolean hideCustomization) {
        this.hideCustomization = hideCustomization;
    }

    public boolean isGuestCheckoutEnabled() {
        return guestCheckoutEnabled;
    }

    public void setGuestCheckoutEnabled(boolean guestCheckoutEnabled) {
        this.guestCheckoutEnabled = guestCheckoutEnabled;
    }

    public boolean isFutureDates() {
        return futureDates;
    }

    public void setFutureDates(boolean futureDates) {
        this.futureDates = futureDates;
    }

    public boolean isRecommendationsEnabled() {
        return recommendationsEnabled;
    }

    public void setRecommendationsEnabled(boolean recommendationsEnabled) {
        this.recommendationsEnabled = recommendationsEnabled;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Nested parcelables, the language list, the title map, the code type, two ints, the boxed
     * loyaltyCard, then one byte per boolean flag; the parcel constructor reads the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Nested objects go first, each written with its class name so the matching readParcelable
        // can rebuild it. A null group is written as null and reads back as null.
        dest.writeParcelable(clientConfig, flags);
        dest.writeParcelable(giftCard, flags);
        dest.writeParcelable(recaptcha, flags);
        dest.writeParcelable(orderTypeLabels, flags);
        dest.writeParcelable(customCatalog, flags);
        dest.writeParcelable(images, flags);
        dest.writeParcelable(signUp, flags);
        // writeStringList writes a null list as a -1 length, which createStringArrayList reads
        // back as null.
        dest.writeStringList(languagesSupported);
        // -1 marks a null map, so it reads back as null. An empty map writes 0 and reads back as
        // an empty map. Example: {en=Orders, fr=Commandes} writes 2, then en, Orders, fr,
        // Commandes.
        if (orderHistoryTitle == null) {
            dest.writeInt(-1);
        } else {
            dest.writeInt(orderHistoryTitle.size());
            for (Map.Entry<String, String> entry : orderHistoryTitle.entrySet()) {
                dest.writeString(entry.getKey());
                dest.writeString(entry.getValue());
            }
        }
        dest.writeString(loyaltyCardCodeType);
        dest.writeInt(geoCodingType);
        dest.writeInt(customizationChars);
        // writeValue tags the Boolean with its type, so null, false and true all come back
        // distinctly. A single byte would turn null into false.
        dest.writeValue(loyaltyCard);
        // Fourteen flag bytes follow in declaration order. Adding a flag means adding its write
        // and its read at the same position.
        dest.writeByte((byte) (hideLoyaltyScanCode ? 1 : 0));
        dest.writeByte((byte) (catering ? 1 : 0));
        dest.writeByte((byte) (enterCode ? 1 : 0));
        dest.writeByte((byte) (showOrderHistoryTitleInHomePage ? 1 : 0));
        dest.writeByte((byte) (showOrderInstructions ? 1 : 0));
        dest.writeByte((byte) (showItemInstructions ? 1 : 0));
        dest.writeByte((byte) (deliveryInstructions ? 1 : 0));
        dest.writeByte((byte) (deliveryExternalLinksEnabled ? 1 : 0));
        dest.writeByte((byte) (tipDisplay ? 1 : 0));
        dest.writeByte((byte) (hideQtyPicker ? 1 : 0));
        dest.writeByte((byte) (hideCustomization ? 1 : 0));
        dest.writeByte((byte) (guestCheckoutEnabled ? 1 : 0));
        dest.writeByte((byte) (futureDates ? 1 : 0));
        dest.writeByte((byte) (recommendationsEnabled ? 1 : 0));
    }

    /**
     * Protected constructor used only through CREATOR. Each read consumes exactly what the
     * matching write produced, so any mismatch misreads every later field.
     */
    protected AppConfigResponse(Parcel in) {
        clientConfig = in.readParcelable(ClientConfig.class.getClassLoader());
        giftCard = in.readParcelable(GiftCard.class.getClassLoader());
        recaptcha = in.readParcelable(Recaptcha.class.getClassLoader());
        orderTypeLabels = in.readParcelable(OrderTypeLabels.class.getClassLoader());
        customCatalog = in.readParcelable(CustomCatalog.class.getClassLoader());
        images = in.readParcelable(Images.class.getClassLoader());
        signUp = in.readParcelable(SignUp.class.getClassLoader());
        languagesSupported = in.createStringArrayList();
        // Reads the count written above; only a non-negative count creates a map.
        int titleCount = in.readInt();
        if (titleCount >= 0) {
            // A new HashMap, so the entry order after the round trip need not match the original
            // map's.
            orderHistoryTitle = new HashMap<>();
            for (int i = 0; i < titleCount; i++) {
                // Key then value, matching the write loop. Java evaluates the two readString calls
                // left to right.
                orderHistoryTitle.put(in.readString(), in.readString());
            }
        }
        loyaltyCardCodeType = in.readString();
        geoCodingType = in.readInt();
        customizationChars = in.readInt();
        // readValue returns Object; the cast restores the Boolean, including null.
        loyaltyCard = (Boolean) in.readValue(Boolean.class.getClassLoader());
        hideLoyaltyScanCode = in.readByte() != 0;
        catering = in.readByte() != 0;
        enterCode = in.readByte() != 0;
        showOrderHistoryTitleInHomePage = in.readByte() != 0;
        showOrderInstructions = in.readByte() != 0;
        showItemInstructions = in.readByte() != 0;
        deliveryInstructions = in.readByte() != 0;
        deliveryExternalLinksEnabled = in.readByte() != 0;
        tipDisplay = in.readByte() != 0;
        hideQtyPicker = in.readByte() != 0;
        hideCustomization = in.readByte() != 0;
        guestCheckoutEnabled = in.readByte() != 0;
        futureDates = in.readByte() != 0;
        recommendationsEnabled = in.readByte() != 0;
    }

    /**
     * Android rebuilds configs, and arrays of them, from a Parcel through CREATOR.
     */
    public static final Creator<AppConfigResponse> CREATOR = new Creator<AppConfigResponse>() {
        @Override
        public AppConfigResponse createFromParcel(Parcel in) {
            return new AppConfigResponse(in);
        }

        @Override
        public AppConfigResponse[] newArray(int size) {
            return new AppConfigResponse[size];
        }
    };

    /**
     * The custom catalog tab: whether it is active and its title per supported language
     * (indexed like languagesSupported). JSON: {"isActive", "customCatalogTitle"}.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class CustomCatalog implements Parcelable {

        private boolean isActive;
        /**
         * Null when the JSON omits it; writeStringList and createStringArrayList keep that null
         * across a parcel.
         */
        private List<String> customCatalogTitle;

        public CustomCatalog() {
        }

        /**
         * The isIsActive getter and the setIsActive setter make Jackson map the JSON key
         * "isActive" to this field.
         */
        public boolean isIsActive() {
            return isActive;
        }

        public void setIsActive(boolean isActive) {
            this.isActive = isActive;
        }

        public List<String> getCustomCatalogTitle() {
            return customCatalogTitle;
        }

        public void setCustomCatalogTitle(List<String> customCatalogTitle) {
            this.customCatalogTitle = customCatalogTitle;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The flag byte goes first, then the title list, which is the order the parcel
            // constructor reads.
            dest.writeByte((byte) (isActive ? 1 : 0));
            dest.writeStringList(customCatalogTitle);
        }

        protected CustomCatalog(Parcel in) {
            isActive = in.readByte() != 0;
            customCatalogTitle = in.createStringArrayList();
        }

        /**
         * Used by the outer readParcelable to rebuild the custom catalog tab from a parcel.
         */
        public static final Creator<CustomCatalog> CREATOR = new Creator<CustomCatalog>() {
            @Override
            public CustomCatalog createFromParcel(Parcel in) {
                return new CustomCatalog(in);
            }

            @Override
            public CustomCatalog[] newArray(int size) {
                return new CustomCatalog[size];
            }
        };
    }

    /**
     * Configured images; mapPin is the URL of the store map marker.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Images implements Parcelable {

        /**
         * Null when the JSON has no mapPin. A null string is parceled and reads back as null.
         */
        private String mapPin;

        public Images() {
        }

        public String getMapPin() {
            return mapPin;
        }

        public void setMapPin(String mapPin) {
            this.mapPin = mapPin;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(mapPin);
        }

        protected Images(Parcel in) {
            mapPin = in.readString();
        }

        /**
         * Used by the outer readParcelable to rebuild the images group from a parcel.
         */
        public static final Creator<Images> CREATOR = new Creator<Images>() {
            @Override
            public Images createFromParcel(Parcel in) {
                return new Images(in);
            }

            @Override
            public Images[] newArray(int size) {
                return new Images[size];
            }
        };
    }
}
