/*
 * Callbacks for the two survey operations: fetching and submitting each have their own success and
 * error method, each fed by its own broadcast receiver.
 */
package com.ce.sdk.services.survey;

import com.ce.sdk.domain.survey.SurveyResponse;
import com.ce.sdk.exception.IncentivioException;

/**
 * Results of {@link SurveyService}: a survey's questions, and the submission of its answers.
 */
public interface SurveyListener {

    void onGetSurveySuccess(SurveyResponse response);

    void onGetSurveyError(IncentivioException exception);

    void onSubmitSurveySuccess();

    void onSubmitSurveyError(IncentivioException exception);
}
