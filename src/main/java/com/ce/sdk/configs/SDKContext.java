/*
 * Holds one lazily created instance, reached through getContextInstance, whose fields the app
 * fills through setters and the SDK's services read back. Apart from the API name, every field is
 * null or false until a setter runs. Signing out goes through clearAuthenticationSession, which
 * touches only the two user fields.
 */
package com.ce.sdk.configs;

/**
 * Process-wide SDK configuration and session: backend base URL and API name, client credentials,
 * the signed-in user's access token and account id, and the language settings. Every intent
 * service builds its URL from getBaseUrl() + getBaseApiName() + path.
 */
public class SDKContext {

    private static SDKContext contextInstance;

    /**
     * Never set by the app, so every service sees this default.
     */
    private String baseApiName = "/incentivio-mobile-api";
    /**
     * Null until the app sets it, unlike baseApiName.
     */
    private String baseUrl;
    private String clientId;
    private String clientSecret;
    private String accessToken;
    private String accountID;
    private String languageCode;
    private boolean multiLanguageSupport;

    private SDKContext() {
    }

    /**
     * Synchronized so two threads asking first cannot each build an instance; every later call
     * returns the same one.
     */
    public static synchronized SDKContext getContextInstance() {
        if (contextInstance == null) {
            contextInstance = new SDKContext();
        }
        return contextInstance;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public String getBaseApiName() {
        return baseApiName;
    }

    public void setBaseApiName(String baseApiName) {
        this.baseApiName = baseApiName;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getClientSecret() {
        return clientSecret;
    }

    public void setClientSecret(String clientSecret) {
        this.clientSecret = clientSecret;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getAccountID() {
        return accountID;
    }

    public void setAccountID(String accountID) {
        this.accountID = accountID;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }

    public boolean isMultiLanguageSupport() {
        return multiLanguageSupport;
    }

    public void setMultiLanguageSupport(boolean multiLanguageSupport) {
        this.multiLanguageSupport = multiLanguageSupport;
    }

    /**
     * Forgets the signed-in user's token and account; the unauthenticated services keep working.
     */
    public void clearAuthenticationSession() {
        // The base URL, API name, client credentials and language settings stay as set, so the
        // next sign-in reuses them without any new setup.
        this.accessToken = null;
        this.accountID = null;
    }
}
