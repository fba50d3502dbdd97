/*
 * Carries a survey's questions, in the order the backend sends them, from JSON into the app and
 * between Android components as a Parcelable. The question list is its only state, and both parcel
 * paths hand each element to SurveyQuestion's own parcel code.
 */
package com.ce.sdk.domain.survey;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * A survey as served by the backend: its questions in order.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SurveyResponse implements Parcelable {

    private List<SurveyQuestion> questions;

    public SurveyResponse() {
    }

    public List<SurveyQuestion> getQuestions() {
        return questions;
    }

    public void setQuestions(List<SurveyQuestion> questions) {
        this.questions = questions;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(questions);
    }

    protected SurveyResponse(Parcel in) {
        // Uses SurveyQuestion.CREATOR to rebuild each question written by writeTypedList; a null
        // list comes back as null.
        questions = in.createTypedArrayList(SurveyQuestion.CREATOR);
    }

    public static final Creator<SurveyResponse> CREATOR = new Creator<SurveyResponse>() {
        @Override
        public SurveyResponse createFromParcel(Parcel in) {
            return new SurveyResponse(in);
        }

        @Override
        public SurveyResponse[] newArray(int size) {
            return new SurveyResponse[size];
        }
    };
}
