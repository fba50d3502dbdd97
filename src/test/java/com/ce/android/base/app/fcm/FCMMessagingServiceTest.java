/*
 * Drives FCMMessagingService directly under Robolectric. A RemoteMessage carrying a text and an id
 * is delivered, and the posted notification is found by its text. Its tap intent is then followed
 * through the activity it targets to the detail screen that activity starts. openPushed performs
 * this whole chain and returns the detail activity, so the tests can check its visible text. The
 * token test delivers a new token before sign-in and MainActivity startup, then reads it back from
 * the DeviceIdStore preferences.
 */
package com.ce.android.base.app.fcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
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
import com.ce.android.base.app.activity.OfferDetailActivity;
import com.ce.testing.Host;
import com.ce.testing.Screen;
import com.ce.testing.SignedIn;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's push receiver: a pushed message or offer becomes a notification that opens it; a new token is what the device registers with. */
@RunWith(RobolectricTestRunner.class)
public class FCMMessagingServiceTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void aPushedMessageOrOfferIsNotifiedAndTappingItOpensIt() throws Exception {
        // Signs in the demo user before any push, so the screens opened later run signed in.
        SignedIn.demoUser();

        // The id key chooses the kind of detail screen expected: MessageID leads to
        // MessageDetailActivity and OfferID to OfferDetailActivity.
        Activity message = openPushed("A two-question survey", "MessageID", "msg-survey", MessageDetailActivity.class);
        assertTrue(Screen.visibleTexts(message).contains("Tell us how we did"));

        Activity offer = openPushed("$5 off $20 is yours", "OfferID", "off-5off20", OfferDetailActivity.class);
        assertTrue(Screen.visibleTexts(offer).toString(),
                Screen.visibleTexts(offer).contains("Take $5 off any pickup or delivery order of $20 or more."));
    }

    /**
     * text is sent as the message data and is also the notification body searched for. idKey and
     * id are sent as one more data entry.
     */
    private Activity openPushed(String text, String idKey, String id, Class<? extends Activity> detailScreen) throws Exception {
        RemoteMessage push = new RemoteMessage.Builder("thebiggchill@fcm.googleapis.com")
                .addData("message", text).addData(idKey, id).build();

        // setupService creates the service, so onMessageReceived runs as on a delivery, without a
        // connection to Firebase.
        Robolectric.setupService(FCMMessagingService.class).onMessageReceived(push);

        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = null;
        // Scans all posted notifications and keeps the last one whose content text equals text.
        // Notifications from other pushes in the same test are ignored.
        for (Notification notification : shadowOf(notifications).getAllNotifications()) {
            if (text.equals(shadowOf(notification).getContentText().toString())) {
                shown = notification;
            }
        }
        assertNotNull(shown);
        // The saved intent of the content PendingIntent is the intent a tap would start.
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        // The tapped activity is built from the intent's component name, so the test follows
        // whatever activity the notification targets.
        Activity opened = Robolectric.buildActivity(Class.forName(tap.getComponent().getClassName()).asSubclass(Activity.class), tap).setup().get();
        Host.idle();
        // That activity forwards to the detail screen. Its next started intent must name
        // detailScreen, and that intent is used to build the screen.
        Intent detail = shadowOf(opened).getNextStartedActivity();
        assertEquals(detailScreen.getName(), detail.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(detailScreen, detail).setup().get();
        Host.idle();
        return screen;
    }

    @Test
    public void aNewTokenIsTheOneTheDeviceRegistersWith() throws Exception {
        // The token arrives before sign-in and before MainActivity starts, so it has to be kept
        // until registration reads it.
        Robolectric.setupService(FCMMessagingService.class).onNewToken("fcm-token-new");
        SignedIn.demoUser();

        Robolectric.buildActivity(MainActivity.class).setup();
        Host.idle();

        // The stored deviceId must equal the delivered token, which shows that registration used
        // the newest token.
        assertEquals("fcm-token-new", app.getSharedPreferences("DeviceIdStore", Context.MODE_PRIVATE).getString("deviceId", null));
    }
}
