/*
 * Holds the list of answers sent when a survey is submitted and carries it between Android
 * components as a Parcelable. Jackson fills it through the empty constructor and setter and
 * ignores unknown JSON fields, while writeToParcel and the Parcel constructor move the same list
 * out and back in.
 */
package com.ce.sdk.domain.survey;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * The body of a survey submission: {answers: [{questionId, values}]}.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SurveyAnswersRequest implements Parcelable {

    private List<SurveyAnswer> answers;

    public SurveyAnswersRequest() {
    }

    public SurveyAnswersRequest(List<SurveyAnswer> answers) {
        this.answers = answers;
    }

    public List<SurveyAnswer> getAnswers() {
        return answers;
    }

    public void setAnswers(List<SurveyAnswer> answers) {
        this.answers = answers;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(answers);
    }

    protected SurveyAnswersRequest(Parcel in) {
        // Rebuilds each element with SurveyAnswer.CREATOR, so it must match the writeTypedList
        // call in writeToParcel; a list written as null reads back as null.
        answers = in.createTypedArrayList(SurveyAnswer.CREATOR);
    }

    public static final Creator<SurveyAnswersRequest> CREATOR = new Creator<SurveyAnswersRequest>() {
        @Override
        public SurveyAnswersRequest createFromParcel(Parcel in) {
            return new SurveyAnswersRequest(in);
        }

        @Override
        public SurveyAnswersRequest[] newArray(int size) {
            return new SurveyAnswersRequest[size];
        }
    };
}
