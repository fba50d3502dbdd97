package com.ce.sdk.util;

import java.io.IOException;

import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpStatus;
import org.springframework.http.client.ClientHttpResponse;
import org.springframework.web.client.DefaultResponseErrorHandler;
import org.springframework.web.client.ResponseErrorHandler;

/**
 * Custom error handler class. Turns error responses into
 * IncentivioRestClientException, using the incentivio headers or the
 * WWW-Authenticate header.
 * 
 */
public class CustomResponseErrorHandler implements ResponseErrorHandler {

	private ResponseErrorHandler responseErrorHandler;

	public CustomResponseErrorHandler() {

		// An empty subclass of the Spring default, so which responses count as errors is decided
		// by the default status check.
		responseErrorHandler = new DefaultResponseErrorHandler() {
		};
	}

	@Override
	public boolean hasError(ClientHttpResponse response) throws IOException {
		return responseErrorHandler.hasError(response);
	}

	/**
	 * Throws an IncentivioRestClientException built from the response headers.
	 */
	@Override
	public void handleError(ClientHttpResponse response) throws IOException {

		HttpHeaders headers = response.getHeaders();

		// A present but null incentivio-code falls through to the other branches.
		if (headers.containsKey("incentivio-code")
				&& headers.getFirst("incentivio-code") != null) {
			final String incentivioCode = headers
					.getFirst("incentivio-code");

			final String incentivioMessage = headers
					.getFirst("incentivio-message");
			final String traceId = headers.getFirst("trace-id");
			final HttpStatus statusCode = response.getStatusCode();
			throw new IncentivioRestClientException(statusCode,
					incentivioCode, incentivioMessage, traceId);

		} else if (headers.containsKey("WWW-Authenticate")) {

			String values[] = headers.getFirst(
					"WWW-Authenticate").split(",");
			// Takes the first comma-separated key="value" pair as code and the second, when there
			// is one, as message, with the surrounding quotes removed. A pair with no "=" throws
			// ArrayIndexOutOfBoundsException instead.
			String incentivioCode = values[0].split("=")[1].replaceAll(
					"^\"|\"$", "");
			String incentivioMessage = values.length > 1 ? values[1].split("=")[1].replaceAll(
					"^\"|\"$", "") : null;

			final HttpStatus statusCode = response.getStatusCode();
			throw new IncentivioRestClientException(statusCode,
					incentivioCode, incentivioMessage, null);
		} else {
			// Reached when neither header is present, so code, message and trace id are usually
			// all null; it still always throws.
			final String incentivioCode = headers
					.getFirst("incentivio-code");
			final String incentivioMessage = headers
					.getFirst("incentivio-message");
			final String traceId = headers.getFirst("trace-id");

			final HttpStatus statusCode = response.getStatusCode();
			throw new IncentivioRestClientException(statusCode,
					incentivioCode, incentivioMessage, traceId);
		}
	}
}
