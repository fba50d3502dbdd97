/*
 * Feeds CustomResponseErrorHandler a hand-built 401 response and checks the exception it throws.
 * The response has an empty body and a WWW-Authenticate header carrying only a realm, so the code
 * must come from that header and the message stays unset.
 */
package com.ce.sdk.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import org.junit.Test;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpStatus;
import org.springframework.http.client.ClientHttpResponse;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

/** Error responses of the backend turned into the SDK's client exception. */
public class CustomResponseErrorHandlerTest {

    @Test
    public void anAuthenticateHeaderWithOnlyARealmGivesTheRealmAsTheCode() throws Exception {
        HttpHeaders headers = new HttpHeaders();
        // The Bearer challenge has only realm="api" and no error or description parameter, so the
        // realm value is the only thing that can fill the code.
        headers.set("WWW-Authenticate", "Bearer realm=\"api\"");
        ClientHttpResponse response = new ClientHttpResponse() {
            public HttpStatus getStatusCode() { return HttpStatus.UNAUTHORIZED; }
            public int getRawStatusCode() { return 401; }
            public String getStatusText() { return "Unauthorized"; }
            public void close() { }
            // Each call returns a fresh empty stream, so the handler has no body to read.
            public InputStream getBody() { return new ByteArrayInputStream(new byte[0]); }
            public HttpHeaders getHeaders() { return headers; }
        };

        try {
            new CustomResponseErrorHandler().handleError(response);
            // fail throws AssertionError, which the catch below does not take, so a handleError
            // that returns normally fails the test.
            fail("no exception");
        } catch (IncentivioRestClientException e) {
            assertEquals(HttpStatus.UNAUTHORIZED, e.getHttpStatusCode());
            assertEquals("api", e.getIncentivioCode());
            // The header carries no description, so the test expects no message.
            assertNull(e.getIncentivioMessage());
        }
    }
}
