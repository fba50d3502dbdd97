/*
 * Checks that SurveyService reads a survey's questions, accepts one set of answers per survey, and
 * reports an unknown survey as a server error. setUp signs in and builds a single service with one
 * listener that covers both fetching and submitting. Each outcome therefore has its own field:
 * survey and getError for reads, submitted and submitError for answers. The once-only test relies
 * on the stub backend remembering the first submission within the same test, and on each test
 * starting its own backend.
 */
package com.ce.sdk.services.survey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ce.sdk.configs.SDKContext;
import com.ce.sdk.domain.survey.SurveyAnswer;
import com.ce.sdk.domain.survey.SurveyAnswersRequest;
import com.ce.sdk.domain.survey.SurveyQuestion;
import com.ce.sdk.domain.survey.SurveyResponse;
import com.ce.sdk.exception.IncentivioException;
import com.ce.testing.Host;
import com.ce.testing.StubSignIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

import stub.backend.StubBackend;

/** Opens an inbox survey and answers it, as SurveyPageActivity does. */
@RunWith(RobolectricTestRunner.class)
public class SurveyServiceTest {

    private StubBackend backend;
    /**
     * One service instance per test, reused across calls, so the listener fields keep their values
     * between a test's calls.
     */
    private SurveyService service;
    private SurveyResponse survey;
    private boolean submitted;
    private IncentivioException getError;
    private IncentivioException submitError;

    @Before
    public void setUp() throws Exception {
        backend = StubBackend.start();
        StubSignIn.useBackend(backend.baseUrl());
        StubSignIn.signIn();
        service = Robolectric.buildService(SurveyService.class).create().get();
        service.setSurveyListener(new SurveyListener() {
            @Override
            public void onGetSurveySuccess(SurveyResponse response) {
                survey = response;
            }

            @Override
            public void onGetSurveyError(IncentivioException e) {
                getError = e;
            }

            @Override
            public void onSubmitSurveySuccess() {
                submitted = true;
            }

            @Override
            public void onSubmitSurveyError(IncentivioException e) {
                submitError = e;
            }
        });
    }

    @After
    public void tearDown() {
        SDKContext.getContextInstance().clearAuthenticationSession();
        backend.stop();
    }

    private void submit() throws IncentivioException {
        // Answers are keyed by question id, and each carries a list of values; here each has one:
        // a rating of 4 for q1 and free text for q2.
        service.submitSurvey("survey-1", new SurveyAnswersRequest(Arrays.asList(
                new SurveyAnswer("q1", Collections.singletonList("4")),
                new SurveyAnswer("q2", Collections.singletonList("More toppings")))));
        Host.idle();
    }

    @Test
    public void surveyQuestionsAreRead() throws Exception {
        service.getSurvey("survey-1");
        Host.idle();

        assertNull(getError);
        // Question order matters: index 0 is expected to be the rating question and index 1 the
        // text question.
        assertEquals(2, survey.getQuestions().size());
        SurveyQuestion rating = survey.getQuestions().get(0);
        assertEquals("q1", rating.getQuestionId());
        assertEquals("RATING", rating.getType());
        assertEquals(5, rating.getMaxValue());
        assertEquals("How was your order?", rating.getText());
        assertEquals("TEXT", survey.getQuestions().get(1).getType());
    }

    @Test
    public void answersAreSubmittedOnce() throws Exception {
        submit();

        assertNull(submitError);
        assertTrue(submitted);

        // Reset by hand because the listener only ever sets the flag to true; without this reset
        // the check below could not show that no second success arrived.
        submitted = false;
        submit();

        assertFalse(submitted);
        assertEquals(1004, submitError.getStatusCode());
        assertEquals("SURVEY_ALREADY_ANSWERED", submitError.getErrorMessage());
    }

    @Test
    public void unknownSurveyEndsInAServerError() throws Exception {
        service.getSurvey("survey-unknown");
        Host.idle();

        assertNull(survey);
        assertEquals(1004, getError.getStatusCode());
        assertEquals("SURVEY_NOT_FOUND", getError.getErrorMessage());
    }
}
