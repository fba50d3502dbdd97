package com.ce.android.base.app.fcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.ce.android.base.app.activity.MainActivity;
import com.ce.android.base.app.activity.MessageDetailActivity;
import com.ce.testing.Host;
import com.ce.testing.Screen;
import com.ce.testing.SignedIn;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's push receiver: a pushed message becomes a notification that opens it; a new token is what the device registers with. */
@RunWith(RobolectricTestRunner.class)
public class FCMMessagingServiceTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void aPushedMessageIsNotifiedAndTappingItOpensTheMessage() throws Exception {
        SignedIn.demoUser();
        RemoteMessage push = new RemoteMessage.Builder("thebiggchill@fcm.googleapis.com")
                .addData("message", "A two-question survey").addData("MessageID", "msg-survey").build();

        Robolectric.setupService(FCMMessagingService.class).onMessageReceived(push);

        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("A two-question survey", shadowOf(shown).getContentText().toString());
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        Activity opened = Robolectric.buildActivity(Class.forName(tap.getComponent().getClassName()).asSubclass(Activity.class), tap).setup().get();
        Host.idle();
        Intent detail = shadowOf(opened).getNextStartedActivity();
        assertEquals(MessageDetailActivity.class.getName(), detail.getComponent().getClassName());
        MessageDetailActivity message = Robolectric.buildActivity(MessageDetailActivity.class, detail).setup().get();
        Host.idle();
        assertTrue(Screen.visibleTexts(message).contains("Tell us how we did"));
    }

    @Test
    public void aNewTokenIsTheOneTheDeviceRegistersWith() throws Exception {
        Robolectric.setupService(FCMMessagingService.class).onNewToken("fcm-token-new");
        SignedIn.demoUser();

        Robolectric.buildActivity(MainActivity.class).setup();
        Host.idle();

        assertEquals("fcm-token-new", app.getSharedPreferences("DeviceIdStore", Context.MODE_PRIVATE).getString("deviceId", null));
    }
}
