package com.ce.android.base.app.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.ce.android.base.app.activity.MessageDetailActivity;
import com.ce.testing.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

/** A push message as the app shows it: a notification whose tap opens the message it names. */
@RunWith(RobolectricTestRunner.class)
public class PushNotificationTest {

    @Test
    public void tappingAMessageNotificationOpensThatMessage() {
        Application app = RuntimeEnvironment.getApplication();
        Map<String, Object> data = new HashMap<>();
        data.put("MessageID", "msg-welcome");
        data.put("is_push_notification_data", true);

        CommonUtils.generateNotification(app, "Welcome to The Bigg Chill", data);

        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("Welcome to The Bigg Chill", shadowOf(shown).getContentText().toString());
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        @SuppressWarnings("unchecked")
        Class<? extends Activity> screen = (Class<? extends Activity>) classOf(tap);
        Activity opened = Robolectric.buildActivity(screen, tap).setup().get();
        Host.idle();

        Intent message = shadowOf(opened).getNextStartedActivity();
        assertEquals(MessageDetailActivity.class.getName(), message.getComponent().getClassName());
        assertEquals("msg-welcome", message.getStringExtra("MessageID"));
    }

    private static Class<?> classOf(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
