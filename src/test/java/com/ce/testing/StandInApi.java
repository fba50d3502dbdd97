/*
 * Sends one HTTP request to the backend that StandInApplication started, authenticated with
 * whatever access token SDKContext currently holds, and parses the answer as JSON. The call is
 * therefore meaningful only after a sign-in has stored a token.
 */
package com.ce.testing;

import com.ce.sdk.configs.SDKContext;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * The stand-in backend's own REST API, called as the signed-in user (the SDK's bearer token), for
 * what a test sets up or checks outside the screens it drives: another card in the wallet, the
 * cards the backend holds afterwards.
 */
public final class StandInApi {

    private StandInApi() {
    }

    /** Sends a request to a path of the stand-in (e.g. "/incentivio-mobile-api/paymentinstruments"); body may be null. */
    public static JsonNode call(String method, String path, String body) throws IOException {
        // backend() stays null until the application's onCreate has run.
        HttpURLConnection http = (HttpURLConnection) new URL(StandInApplication.backend().baseUrl() + path).openConnection();
        http.setRequestMethod(method);
        http.setRequestProperty("Authorization", "Bearer " + SDKContext.getContextInstance().getAccessToken());
        if (body != null) {
            http.setDoOutput(true);
            http.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = http.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        // Any status other than 200 throws, other 2xx codes included, with the method, path and
        // status in the message.
        if (http.getResponseCode() != 200) {
            throw new IOException(method + " " + path + " answered " + http.getResponseCode());
        }
        try (InputStream in = http.getInputStream()) {
            // The answer is parsed as JSON whatever its content type.
            return new ObjectMapper().readTree(in);
        }
    }
}
