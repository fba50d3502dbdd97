package com.ce.sdk.util;

import org.springframework.http.HttpStatus;

/**
 * Runtime exception carrying the HTTP status, incentivio code, message and
 * trace id of a failed REST call.
 * 
 */
public class IncentivioRestClientException extends RuntimeException {

    private static final long serialVersionUID = -6341758672937361432L;

    private HttpStatus httpStatusCode;

    private String incentivioCode;

    private String incentivioMessage;

    private String traceId;

    /**
     * Any argument may be null. traceId is always null when the error came from the
     * WWW-Authenticate header.
     */
    public IncentivioRestClientException(HttpStatus httpStatusCode,
            String incentivioCode, String incentivioMessage, String traceId) {

        super();
        this.httpStatusCode = httpStatusCode;
        this.incentivioCode = incentivioCode;
        this.incentivioMessage = incentivioMessage;
        this.traceId = traceId;
    }

    /**
     * @return the httpStatusCode
     */
    public HttpStatus getHttpStatusCode() {
        return httpStatusCode;
    }

    /**
     * @param httpStatusCode
     *            the httpStatusCode to set
     */
    public void setHttpStatusCode(HttpStatus httpStatusCode) {
        this.httpStatusCode = httpStatusCode;
    }

    /**
     * @return the incentivioCode
     */
    public String getIncentivioCode() {
        return incentivioCode;
    }

    /**
     * @param incentivioCode
     *            the incentivioCode to set
     */
    public void setIncentivioCode(String incentivioCode) {
        this.incentivioCode = incentivioCode;
    }

    /**
     * @return the incentivioMessage
     */
    public String getIncentivioMessage() {
        return incentivioMessage;
    }

    /**
     * @param incentivioMessage
     *            the incentivioMessage to set
     */
    public void setIncentivioMessage(String incentivioMessage) {
        this.incentivioMessage = incentivioMessage;
    }

    /**
     * @return the traceId
     */
    public String getTraceId() {
        // There is no setter for the trace id, so it can only be set through the constructor.
        return traceId;
    }
}
