/*
 * Holds a shorter form of a message in fifteen string fields, the same data as
 * DistributedMessageResponse without its four sharing fields. Jackson fills it through the
 * no-argument constructor and the setters, and code can also build one directly with the
 * thirteen-argument constructor. The Parcel constructor and writeToParcel carry all fifteen fields
 * between Android components. No value is parsed or validated.
 */
package com.ce.sdk.domain.message;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Keys in the JSON that match no setter are dropped instead of raising an error.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class MessageDetailBrief implements Parcelable {

    /**
     * Any field may be null; none has a default.
     */
    private String distributedMessageId;
    private String merchantId;
    private String messageId;
    private String languageCode;
    private String title;
    private String shortDescription;
    private String longDescription;
    private String smallImage;
    private String mediumImage;
    private String status;
    /**
     * distributedEndDate sits before distributedDate here, and the parcel order follows this field
     * order.
     */
    private String distributedEndDate;
    private String distributedDate;
    private String updatedDate;
    private String surveyId;
    private String messageType;

    /**
     * Android finds this field by the name CREATOR when unparcelling; newArray gives a null-filled
     * array of the requested length.
     */
    public static final Creator<MessageDetailBrief> CREATOR = new Creator<MessageDetailBrief>() {
        @Override
        public MessageDetailBrief createFromParcel(Parcel source) {
            return new MessageDetailBrief(source);
        }

        @Override
        public MessageDetailBrief[] newArray(int size) {
            return new MessageDetailBrief[size];
        }
    };

    /**
     * Used by Jackson to create the empty instance that it then fills through the setters.
     */
    public MessageDetailBrief() {
    }

    /**
     * Must read the fifteen strings in the same order writeToParcel writes them, ending with
     * distributedEndDate, distributedDate, updatedDate, surveyId and messageType. A mismatch moves
     * values into the wrong fields without raising any error.
     */
    public MessageDetailBrief(Parcel in) {
        distributedMessageId = in.readString();
        merchantId = in.readString();
        messageId = in.readString();
        languageCode = in.readString();
        title = in.readString();
        shortDescription = in.readString();
        longDescription = in.readString();
        smallImage = in.readString();
        mediumImage = in.readString();
        status = in.readString();
        distributedEndDate = in.readString();
        distributedDate = in.readString();
        updatedDate = in.readString();
        surveyId = in.readString();
        messageType = in.readString();
    }

    /**
     * Sets thirteen fields in parameter order; surveyId and messageType are not parameters, so
     * they stay null until setSurveyId or setMessageType is called. Every parameter is a String,
     * so swapped arguments still compile, for example distributedEndDate and distributedDate,
     * which sit next to each other.
     */
    public MessageDetailBrief(String distributedMessageId, String merchantId, String messageId, String languageCode, String title,
                              String shortDescription, String longDescription, String smallImage, String mediumImage,
                              String status, String distributedEndDate, String distributedDate, String updatedDate) {

        this.distributedMessageId = distributedMessageId;
        this.merchantId = merchantId;
        this.messageId = messageId;
        this.languageCode = languageCode;
        this.title = title;
        this.shortDescription = shortDescription;
        this.longDescription = longDescription;
        this.smallImage = smallImage;
        this.mediumImage = mediumImage;
        this.status = status;
        this.distributedEndDate = distributedEndDate;
        this.distributedDate = distributedDate;
        this.updatedDate = updatedDate;
    }

    public String getDistributedMessageId() {
        return distributedMessageId;
    }

    public void setDistributedMessageId(String distributedMessageId) {
        this.distributedMessageId = distributedMessageId;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public void setShortDescription(String shortDescription) {
        this.shortDescription = shortDescription;
    }

    public String getLongDescription() {
        return longDescription;
    }

    public void setLongDescription(String longDescription) {
        this.longDescription = longDescription;
    }

    public String getSmallImage() {
        return smallImage;
    }

    public void setSmallImage(String smallImage) {
        this.smallImage = smallImage;
    }

    public String getMediumImage() {
        return mediumImage;
    }

    public void setMediumImage(String mediumImage) {
        this.mediumImage = mediumImage;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getDistributedEndDate() {
        return distributedEndDate;
    }

    public void setDistributedEndDate(String distributedEndDate) {
        this.distributedEndDate = distributedEndDate;
    }

    public String getDistributedDate() {
        return distributedDate;
    }

    public void setDistributedDate(String distributedDate) {
        this.distributedDate = distributedDate;
    }

    public String getUpdatedDate() {
        return updatedDate;
    }

    public void setUpdatedDate(String updatedDate) {
        this.updatedDate = updatedDate;
    }

    /**
     * Returns 0 as the contents are only strings, with no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored. Because writeString records nulls too, a brief built with the
     * thirteen-argument constructor parcels surveyId and messageType as nulls, and they come back
     * null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.distributedMessageId);
        dest.writeString(this.merchantId);
        dest.writeString(this.messageId);
        dest.writeString(this.languageCode);
        dest.writeString(this.title);
        dest.writeString(this.shortDescription);
        dest.writeString(this.longDescription);
        dest.writeString(this.smallImage);
        dest.writeString(this.mediumImage);
        dest.writeString(this.status);
        dest.writeString(this.distributedEndDate);
        dest.writeString(this.distributedDate);
        dest.writeString(this.updatedDate);
        dest.writeString(this.surveyId);
        dest.writeString(this.messageType);
    }

    /**
     * Joins fields into one bracketed string, each as name::value separated by commas; a null
     * value prints as null.
     */
    @Override
    public String toString() {
        return "MessageDetailBrief [distributedMessageId::" + distributedMessageId +
                ", merchantId::" + merchantId
                + ", messageId::" + messageId
                + ", languageCode::" + languageCode
                + ", title::" + title
                + ", shortDescription::" + shortDescription
                + ", longDescription::" + longDescription
                + ", smallImage::" + smallImage
                + ", mediumImage::" + mediumImage
                + ", status::" + status
                + ", distributedDate::" + distributedDate
                + ", updatedDate::" + updatedDate + "]";

    }

    /**
     * messageType and surveyId are set only through their setters, Jackson or the parcel, and
     * never by the thirteen-argument constructor.
     */
    public String getMessageType() {
        return messageType;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public String getSurveyId() {
        return surveyId;
    }

    public void setSurveyId(String surveyId) {
        this.surveyId = surveyId;
    }
}
