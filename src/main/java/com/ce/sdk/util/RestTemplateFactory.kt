/*
 * Builds two lazily created, process-wide RestTemplates that share one converter and error setup,
 * and only the authenticated one runs the bearer interceptor. setContext must be called before a
 * 401 can be broadcast, because the interceptor skips the broadcast while context is null. The
 * interceptor reads the access token from SDKContext on every request. A token refreshed after the
 * template was built therefore applies to the next call without rebuilding anything.
 */
package com.ce.sdk.util

import android.content.Context
import android.content.Intent
import android.util.Log

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.ce.sdk.configs.SDKContext
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper

import java.io.IOException
import java.nio.charset.Charset

import org.springframework.http.HttpRequest
import org.springframework.http.HttpStatus
import org.springframework.http.client.ClientHttpRequestExecution
import org.springframework.http.client.ClientHttpRequestInterceptor
import org.springframework.http.client.ClientHttpResponse
import org.springframework.http.converter.FormHttpMessageConverter
import org.springframework.http.converter.HttpMessageConverter
import org.springframework.http.converter.StringHttpMessageConverter
import org.springframework.http.converter.json.MappingJackson2HttpMessageConverter
import org.springframework.web.client.RestTemplate

/**
 * Builds the Spring RestTemplates every intent service uses: plain strings (form bodies), form maps
 * and JSON through a Jackson mapper that ignores unknown properties, with errors turned into
 * IncentivioRestClientException by [CustomResponseErrorHandler].
 *
 * The authenticated template adds `Authorization: Bearer <access token>` from [SDKContext] to each
 * request that carries no Authorization header of its own, and when such a request is answered with
 * 401 it broadcasts the local action `boradcast_key_auth_error` so the app can refresh its token.
 */
object RestTemplateFactory {

    private const val TAG = "RestTemplateFactory"

    /**
     * Local broadcast sent when a bearer-authenticated call is refused with 401.
     */
    private const val BROADCAST_ACTION_AUTH_ERROR = "boradcast_key_auth_error"

    /**
     * Stored in a singleton, so setContext keeps the application context rather than an Activity;
     * null until setContext runs.
     */
    private var context: Context? = null

    /**
     * Gives the factory the application context used for the 401 broadcast.
     */
    @JvmStatic
    fun setContext(context: Context) {
        // Falls back to the passed context when applicationContext returns null.
        this.context = context.applicationContext ?: context
    }

    /**
     * Template for endpoints called on behalf of the signed-in user.
     */
    @JvmStatic
    val authRestTemplate: RestTemplate by lazy {
        val template = createRestTemplate()
        // Each lazy template gets its own mapper and converters from createRestTemplate, so the
        // two templates share no converter state; only this one carries the interceptor.
        template.interceptors = listOf<ClientHttpRequestInterceptor>(BearerTokenInterceptor())
        template
    }

    /**
     * Template for endpoints that need no user token.
     */
    @JvmStatic
    val restTemplateForUnAuthEndPoints: RestTemplate by lazy { createRestTemplate() }

    private fun createRestTemplate(): RestTemplate {
        // Unknown JSON fields are ignored and unknown enum names read as null, so extra server
        // fields or new enum values don't fail deserialization.
        val objectMapper = ObjectMapper()
                .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
                .configure(DeserializationFeature.READ_UNKNOWN_ENUM_VALUES_AS_NULL, true)
        val jsonConverter = MappingJackson2HttpMessageConverter()
        jsonConverter.setObjectMapper(objectMapper)

        val stringConverter = StringHttpMessageConverter(Charset.forName("UTF-8"))
        // Without this, the string converter writes every available charset into the
        // Accept-Charset header of each request.
        stringConverter.setWriteAcceptCharset(false)

        val template = RestTemplate()
        // Order matters: RestTemplate uses the first converter that can handle a type, so String
        // bodies go through the string converter and form maps through the form converter before
        // Jackson is tried.
        val converters: MutableList<HttpMessageConverter<*>> = ArrayList()
        converters.add(stringConverter)
        converters.add(FormHttpMessageConverter())
        converters.add(jsonConverter)
        template.messageConverters = converters
        template.errorHandler = CustomResponseErrorHandler()
        return template
    }

    private class BearerTokenInterceptor : ClientHttpRequestInterceptor {

        @Throws(IOException::class)
        override fun intercept(request: HttpRequest, body: ByteArray, execution: ClientHttpRequestExecution): ClientHttpResponse {
            // Read on every request, so a token updated in SDKContext applies to the next call;
            // when it is null, no header is added and the request goes out as it is.
            val accessToken = SDKContext.getContextInstance().accessToken
            // Limits the 401 broadcast to requests this interceptor authorised, so a 401 on a call
            // with its own credentials is not reported as a user-token error.
            var bearerAdded = false
            // Calls that set their own Authorization (the OAuth token calls send Basic client
            // credentials) are left as they are.
            if (accessToken != null && !request.headers.containsKey("Authorization")) {
                request.headers.set("Authorization", "Bearer $accessToken")
                bearerAdded = true
            }
            // The response is returned unchanged, so the error handler still sees the 401 after
            // the broadcast.
            val response = execution.execute(request, body)
            if (bearerAdded) {
                try {
                    // Reading statusCode can throw IOException; that is only logged, and the
                    // response is returned anyway.
                    if (response.statusCode == HttpStatus.UNAUTHORIZED) {
                        // With no context set, a 401 passes without a broadcast.
                        context?.let {
                            LocalBroadcastManager.getInstance(it)
                                    .sendBroadcast(Intent(BROADCAST_ACTION_AUTH_ERROR))
                        }
                    }
                } catch (e: IOException) {
                    Log.d(TAG, "Could not read the response status: " + e.message)
                }
            }
            return response
        }
    }
}
