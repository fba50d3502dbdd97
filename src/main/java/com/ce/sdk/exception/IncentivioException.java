/*
 * Carries an SDK failure with a numeric status code, a code string in errorMessage, a readable
 * errorDescription and an optional trace id, and the description also becomes the exception's
 * message. getErrorDescription(Context) can swap that text for a stored translation. It looks up
 * the error code and the current language, taken from SDKContext, in the local error-message
 * database reached through ErrorMessageDb.
 */
package com.ce.sdk.exception;

import android.content.Context;

import com.ce.sdk.configs.SDKContext;
import com.ce.sdk.database.ErrorMessageDb;
import com.ce.sdk.domain.language.ErrorMessages;
import com.j256.ormlite.stmt.QueryBuilder;

import java.util.List;

/**
 * Checked exception thrown by the SDK service entry methods and passed to every listener's error
 * callback. The status code tells where it came from (1000 missing argument, 1002 listener not
 * set, 1003 local failure, 1004 server error); the error message holds the code (for server
 * errors the backend's error code) and the error description the readable text.
 */
public class IncentivioException extends Exception {

    private static final long serialVersionUID = 3154927716512394418L;

    private int statusCode;

    private String errorMessage;

    private String errorDescription;

    private String traceId;

    public IncentivioException(int statusCode, String errorMessage, String errorDescription) {
        // Leaves traceId null; the services shown use this form for argument and local errors.
        this(statusCode, errorMessage, errorDescription, null);
    }

    public IncentivioException(int statusCode, String errorMessage, String errorDescription, String traceId) {
        // Passing errorDescription to super makes getMessage return it, and the setters below
        // change only the fields, never that message.
        super(errorDescription);
        this.statusCode = statusCode;
        this.errorMessage = errorMessage;
        this.errorDescription = errorDescription;
        this.traceId = traceId;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorDescription() {
        return errorDescription;
    }

    /**
     * The description in the user's language: when the app supports several languages, the
     * message stored for this error code and the current language code is returned; otherwise,
     * or when none is stored, the description as received.
     */
    public String getErrorDescription(Context context) {
        // All three conditions must hold before the database is queried: a code to look up,
        // multi-language support switched on, and a language code set.
        if (errorMessage != null && SDKContext.getContextInstance().isMultiLanguageSupport()
                && SDKContext.getContextInstance().getLanguageCode() != null) {
            try {
                QueryBuilder<ErrorMessages, Long> queryBuilder =
                        ErrorMessageDb.getErrorMessageDb(context).getErrorMessagesDao().queryBuilder();
                // The language code is lower-cased before matching, so the settings "EN" and "en"
                // query the same rows.
                queryBuilder.where().eq("errorScenario", errorMessage)
                        .and()
                        .eq("languageCode", SDKContext.getContextInstance().getLanguageCode().toLowerCase());
                List<ErrorMessages> messages = queryBuilder.query();
                // Only the first matching row is used, and a null or empty stored message falls
                // through to the received description.
                if (messages != null && messages.size() > 0 && messages.get(0).getMessage() != null
                        && !messages.get(0).getMessage().equals("")) {
                    return messages.get(0).getMessage();
                }
            } catch (Exception e) {
                // Any database failure is printed and swallowed, so the caller still gets the
                // received description.
                e.printStackTrace();
            }
        }
        return errorDescription;
    }

    public String getTraceId() {
        return traceId;
    }
}
