/*
 * Describes one survey question as read from the backend's JSON and carries it between Android
 * components as a Parcelable. Jackson builds it through the empty constructor and setters and
 * skips unknown fields, while writeToParcel and the Parcel constructor copy the five fields in one
 * fixed order.
 */
package com.ce.sdk.domain.survey;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * One survey question. type is RATING (stars up to maxValue), TEXT (a comment), SINGLE_CHOICE or
 * MULTIPLE_CHOICE (among options).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SurveyQuestion implements Parcelable {

    private String questionId;
    private String text;
    private String type;
    /**
     * Stays 0 when the JSON has no such field, since an int cannot be null.
     */
    private int maxValue;
    private List<String> options;

    public SurveyQuestion() {
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
    }

    public List<String> getOptions() {
        return options;
    }

    public void setOptions(List<String> options) {
        this.options = options;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The fields are written in this order and the Parcel constructor reads them back in the
        // same order, so a new field must go at the same position in both.
        dest.writeString(questionId);
        dest.writeString(text);
        dest.writeString(type);
        dest.writeInt(maxValue);
        dest.writeStringList(options);
    }

    protected SurveyQuestion(Parcel in) {
        questionId = in.readString();
        text = in.readString();
        type = in.readString();
        maxValue = in.readInt();
        // A null options list written by writeStringList reads back as null here, not as an empty
        // list.
        options = in.createStringArrayList();
    }

    public static final Creator<SurveyQuestion> CREATOR = new Creator<SurveyQuestion>() {
        @Override
        public SurveyQuestion createFromParcel(Parcel in) {
            return new SurveyQuestion(in);
        }

        @Override
        public SurveyQuestion[] newArray(int size) {
            return new SurveyQuestion[size];
        }
    };
}
