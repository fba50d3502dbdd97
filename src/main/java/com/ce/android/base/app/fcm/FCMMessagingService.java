/*
 * Receives Firebase Cloud Messaging callbacks: each incoming message becomes a local notification
 * through CommonUtils, and each new token replaces the stored one.
 */
package com.ce.android.base.app.fcm;

import androidx.annotation.NonNull;

import com.ce.android.base.app.util.CommonUtils;
import com.ce.android.base.app.util.Constants;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's push receiver. A message's data (its text under "message", the id of an inbox message
 * or offer under "MessageID" or "OfferID") is shown as a notification that opens it. A new token
 * is stored under "fcm.token", where device registration and the test push read it.
 */
public class FCMMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
        // Copied into a map with Object values so a Boolean flag can sit beside the message's
        // String data; the message's own map is left as it was.
        Map<String, Object> data = new HashMap<>(remoteMessage.getData());
        data.put(Constants.IS_PUSH_NOTIFICATION_DATA_KEY, true);
        CommonUtils.generateNotification(this, remoteMessage.getData().get(Constants.MESSAGE_KEY), data);
    }

    @Override
    public void onNewToken(@NonNull String token) {
        // Overwrites any earlier token, so the store holds the latest one Firebase issued.
        CommonUtils.saveStringPreference(this, Constants.FCM_TOKEN_KEY, token);
    }
}
