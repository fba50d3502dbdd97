/*
 * A plain mutable bean with no validation: the no-arg constructor leaves every field null, and
 * setters store whatever they are given.
 */
package com.ce.android.base.app.util;

/**
 * What a Google or Apple sign-in gave: the identity token, the provider name
 * (SocialLoginService.LOGIN_TYPES) and the user's name and email, used to sign in or to fill the
 * sign-up form.
 */
public class SocialSignInData {

    /**
     * Token string from the provider, kept as given and never parsed here.
     */
    private String jwt;
    /**
     * Provider name string, compared by callers.
     */
    private String authenticationProvider;
    /**
     * Name and email fields may stay null when the provider does not share them, so readers must
     * allow for null.
     */
    private String userName;
    private String firstName;
    private String lastName;

    public SocialSignInData() {
    }

    public String getJwt() {
        return jwt;
    }

    public void setJwt(String jwt) {
        this.jwt = jwt;
    }

    public String getAuthenticationProvider() {
        return authenticationProvider;
    }

    public void setAuthenticationProvider(String authenticationProvider) {
        this.authenticationProvider = authenticationProvider;
    }

    /**
     * The email address the provider signed the user in with.
     */
    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }
}
