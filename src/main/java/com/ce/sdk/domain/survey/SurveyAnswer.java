/*
 * Ties a question id to a list of string values. It is built either by Jackson from JSON or by the
 * two-argument constructor, and it parcels the id first and the list second.
 */
package com.ce.sdk.domain.survey;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * The answer to one question: the rating, the comment, or the chosen option texts.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SurveyAnswer implements Parcelable {

    private String questionId;
    private List<String> values;

    public SurveyAnswer() {
    }

    /**
     * Keeps the given list reference as it is, so later changes the caller makes to that list also
     * show in this answer.
     */
    public SurveyAnswer(String questionId, List<String> values) {
        this.questionId = questionId;
        this.values = values;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public List<String> getValues() {
        return values;
    }

    public void setValues(List<String> values) {
        this.values = values;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(questionId);
        // writeStringList keeps order and duplicates. A null list is written as -1 and reads back
        // as null through createStringArrayList.
        dest.writeStringList(values);
    }

    protected SurveyAnswer(Parcel in) {
        questionId = in.readString();
        values = in.createStringArrayList();
    }

    public static final Creator<SurveyAnswer> CREATOR = new Creator<SurveyAnswer>() {
        @Override
        public SurveyAnswer createFromParcel(Parcel in) {
            return new SurveyAnswer(in);
        }

        @Override
        public SurveyAnswer[] newArray(int size) {
            return new SurveyAnswer[size];
        }
    };
}
