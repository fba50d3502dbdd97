/*
 * Carries one distributed message as nineteen string fields: identifiers, language, title and
 * descriptions, image references, status, type, sharing text and URL, dates and a survey id.
 * Jackson builds it through the no-argument constructor and the public setters, whose names match
 * the JSON keys. The Parcel constructor and writeToParcel move all nineteen fields across Android
 * component boundaries as strings in one fixed order. No field is parsed or checked, so dates and
 * status stay as the raw text received.
 */
package com.ce.sdk.domain.message;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Keys in the payload that match no property are skipped instead of failing deserialization, so
 * added keys do not break parsing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class DistributedMessageResponse implements Parcelable {

    /**
     * Every field may be null: nothing assigns a default, and Jackson leaves a field unset when
     * its key is absent.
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
    private String messageType;
    private String shareTitle;
    private String shareSentence;
    private String shareShortDesc;
    private String shareURL;
    /**
     * The dates are kept as strings in whatever format the payload supplied, so any comparison or
     * sorting by date has to parse them first.
     */
    private String distributedDate;
    private String updatedDate;
    private String surveyId;
    private String distributedEndDate;

    /**
     * Android looks up this public static field by the name CREATOR to rebuild instances from a
     * Parcel; newArray returns an array of the given size holding only nulls.
     */
    public static final Creator<DistributedMessageResponse> CREATOR = new Creator<DistributedMessageResponse>() {
        @Override
        public DistributedMessageResponse createFromParcel(Parcel source) {
            return new DistributedMessageResponse(source);
        }

        @Override
        public DistributedMessageResponse[] newArray(int size) {
            return new DistributedMessageResponse[size];
        }
    };

    /**
     * Needed by Jackson, which creates an empty instance and then calls the setter for each key
     * present.
     */
    public DistributedMessageResponse() {
    }

    /**
     * Reads the nineteen strings in exactly the order writeToParcel writes them; moving or
     * inserting a field in one place but not the other puts every later value into the wrong
     * field. This order differs from MessageDetailBrief, where messageType comes last, so a parcel
     * written by one class cannot be read as the other.
     */
    public DistributedMessageResponse(Parcel in) {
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
        messageType = in.readString();
        shareTitle = in.readString();
        shareSentence = in.readString();
        shareShortDesc = in.readString();
        shareURL = in.readString();
        distributedDate = in.readString();
        updatedDate = in.readString();
        surveyId = in.readString();
        distributedEndDate = in.readString();
    }

    public String getMessageType() {
        return messageType;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareSentence() {
        return shareSentence;
    }

    public void setShareSentence(String shareSentence) {
        this.shareSentence = shareSentence;
    }

    public String getShareShortDesc() {
        return shareShortDesc;
    }

    public void setShareShortDesc(String shareShortDesc) {
        this.shareShortDesc = shareShortDesc;
    }

    public String getShareURL() {
        return shareURL;
    }

    public void setShareURL(String shareURL) {
        this.shareURL = shareURL;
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


    public String getSurveyId() {
        return surveyId;
    }

    public void setSurveyId(String surveyId) {
        this.surveyId = surveyId;
    }

    public String getDistributedEndDate() {
        return distributedEndDate;
    }

    public void setDistributedEndDate(String distributedEndDate) {
        this.distributedEndDate = distributedEndDate;
    }

    /**
     * Joins the fields into one bracketed string, each as name::value; a null field shows as the
     * text null, because string concatenation converts it that way.
     */
    @Override
    public String toString() {
        return "DistributedMessageResponse [distributedMessageID::" + distributedMessageId +
                ", merchantId::" + merchantId
                + "messageId::" + messageId +
                ", languageCode::" + languageCode
                + "title::" + title +
                ", shortDescription::" + shortDescription
                + "longDescription::" + longDescription +
                ", smallImage::" + smallImage
                + "mediumImage::" + mediumImage +
                ", status::" + status
                + "messageType::" + messageType +
                ", shareTitle::" + shareTitle
                + "shareSentence::" + shareSentence +
                ", shareShortDesc::" + shareShortDesc
                + ", shareURL::" +
                shareURL + "distributedDate::" + distributedDate +
                ", updatedDate::" + updatedDate
                + ", surveyId::" + surveyId + "]";

    }

    /**
     * Returns 0 because the parcel holds only strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is not used. Every field goes through writeString, which also records nulls so the
     * reader gets null back. Example: with only title set, the parcel holds four nulls, then the
     * title, then fourteen more nulls.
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
        dest.writeString(this.messageType);
        dest.writeString(this.shareTitle);
        dest.writeString(this.shareSentence);
        dest.writeString(this.shareShortDesc);
        dest.writeString(this.shareURL);
        dest.writeString(this.distributedDate);
        dest.writeString(this.updatedDate);
        dest.writeString(this.surveyId);
        dest.writeString(this.distributedEndDate);
    }

}
