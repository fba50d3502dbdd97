/*
 * Static wrappers around the Intercom SDK. initIntercomChat must run before the other calls,
 * because they go through Intercom.client(). registerIntercomChat then logs the user in with
 * attributes built from the user details, and unregisterIntercomChat logs the user out.
 * IntercomData holds the key and app id of two workspaces and picks one pair by the app
 * environment string. The same string is also stored on the Intercom user as a custom attribute.
 */
package com.ce.android.base.app.util;

import android.util.Log;

import com.ce.android.base.app.IncentivioAplication;
import com.ce.sdk.domain.user.UserDetailsResponse;

import io.intercom.android.sdk.Intercom;
import io.intercom.android.sdk.IntercomError;
import io.intercom.android.sdk.IntercomStatusCallback;
import io.intercom.android.sdk.UserAttributes;
import io.intercom.android.sdk.identity.Registration;

/**
 * Intercom chat for brands that give chat data (IBrandProperties.getIntercomChatData()): the
 * application initialises the workspace of the selected app environment, sign-in logs the user
 * in, and sign-out logs the user out.
 */
public class IntercomManager {

    private static final String TAG = "IntercomManager";
    /**
     * The custom attribute key under which registerIntercomChat stores the app environment on the
     * Intercom user.
     */
    private static final String ATTRIBUTE_APP_ENVIRONMENT = "app_environment";

    private IntercomManager() {
    }

    /**
     * Intercom workspaces of a brand: Production and Staging use the production workspace, every
     * other app environment the development one (as the client ids are chosen).
     */
    public static class IntercomData {

        private final String apiKeyProd;
        private final String appIdProd;
        private final String apiKeyDev;
        private final String appIdDev;

        public IntercomData(String apiKeyProd, String appIdProd, String apiKeyDev, String appIdDev) {
            this.apiKeyProd = apiKeyProd;
            this.appIdProd = appIdProd;
            this.apiKeyDev = apiKeyDev;
            this.appIdDev = appIdDev;
        }

        public String getApiKeyProd() {
            return apiKeyProd;
        }

        public String getAppIdProd() {
            return appIdProd;
        }

        public String getApiKeyDev() {
            return apiKeyDev;
        }

        public String getAppIdDev() {
            return appIdDev;
        }

        public String getApiKey(String appEnvironment) {
            return isProductionWorkspace(appEnvironment) ? apiKeyProd : apiKeyDev;
        }

        public String getAppId(String appEnvironment) {
            return isProductionWorkspace(appEnvironment) ? appIdProd : appIdDev;
        }

        /**
         * The comparison ignores case, so "production" or "STAGING" also pick the production pair.
         * Null or any other name, such as "Dev", picks the development pair.
         */
        private static boolean isProductionWorkspace(String appEnvironment) {
            return "Production".equalsIgnoreCase(appEnvironment) || "Staging".equalsIgnoreCase(appEnvironment);
        }
    }

    /**
     * Initialises the SDK with the key pair chosen for the environment. The Intercom.client()
     * calls in the methods below depend on this having run.
     */
    public static void initIntercomChat(String appEnvironment, IncentivioAplication application, IntercomData intercomData) {
        Intercom.initialize(application, intercomData.getApiKey(appEnvironment), intercomData.getAppId(appEnvironment));
    }

    /**
     * Logs the signed-in user in to Intercom and lifts the chat launcher above the bottom bar: the
     * brand's chat bubble height is a percentage of the screen height.
     */
    public static void registerIntercomChat(String appEnvironment, UserDetailsResponse userDetails, IntercomData intercomData, int deviceHeight) {
        // Missing first or last names become empty strings before the join, and trim drops the
        // extra space. First name "Ann" with no last name gives "Ann"; neither name gives an empty
        // string.
        String name = ((userDetails.getFirstName() != null ? userDetails.getFirstName() : "") + " "
                + (userDetails.getLastName() != null ? userDetails.getLastName() : "")).trim();
        UserAttributes userAttributes = new UserAttributes.Builder()
                .withEmail(userDetails.getEmail())
                .withName(name)
                .withPhone(userDetails.getPhoneNumber())
                .withCustomAttribute(ATTRIBUTE_APP_ENVIRONMENT, appEnvironment)
                .build();
        Registration registration = Registration.create()
                .withUserId(userDetails.getUserId())
                .withUserAttributes(userAttributes);
        // Login runs asynchronously and a failure is only logged, so the method goes on to set the
        // padding whether or not the login succeeds.
        Intercom.client().loginIdentifiedUser(registration, new IntercomStatusCallback() {
            @Override
            public void onSuccess() {
                Log.d(TAG, "Intercom user registered for " + appEnvironment);
            }

            @Override
            public void onFailure(IntercomError intercomError) {
                Log.w(TAG, "Intercom registration failed: " + intercomError.getErrorMessage());
            }
        });
        // The brand value is read as a percentage of the device height given by the caller.
        int bubbleHeightPercent = IncentivioAplication.getIncentivioAplicationInstance().getBrand().getHomeScreenIntercomChatBubleHieght();
        // Integer arithmetic, multiplied before dividing: a 2000-pixel screen at 6 percent gives
        // 2000 * 6 / 100 = 120 pixels. Dividing first would give 6 / 100 = 0.
        Intercom.client().setBottomPadding(deviceHeight * bubbleHeightPercent / 100);
    }

    /**
     * Ends the Intercom session of the current user, for sign-out.
     */
    public static void unregisterIntercomChat() {
        Intercom.client().logout();
    }
}
