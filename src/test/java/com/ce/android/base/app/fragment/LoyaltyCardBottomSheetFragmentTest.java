/*
 * Signs in the demo user, opens the hub, taps the "Loyalty card" home button and checks the bottom
 * sheet found under the tag "cardBottomSheetFragment". The sheet must show the member's external
 * id, draw a square code image and drop its loading text. When it is dismissed, the window's
 * brightness must go back to no override. The id arrives asynchronously, so the test polls,
 * sleeping and idling the looper, before it reads the id.
 */
package com.ce.android.base.app.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ce.android.base.app.R;
import com.ce.android.base.app.activity.MainActivity;
import com.ce.testing.SignedIn;
import com.ce.testing.Host;
import com.ce.testing.Screen;
import com.ce.testing.Tap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The member card from the hub screen's "Loyalty card" button. */
@RunWith(RobolectricTestRunner.class)
public class LoyaltyCardBottomSheetFragmentTest {

    @Test
    public void loyaltyCardButtonShowsTheExternalIdAsACode() throws Exception {
        // Settles pending work before sign-in and again after the activity is set up; views are
        // read only after the second idle.
        Host.idle();
        SignedIn.demoUser();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Host.idle();

        // The third row of home buttons: scan to pay, then the member card.
        RecyclerView buttons = main.findViewById(R.id.rv_home_screen_buttons);
        Tap.text(buttons, "Loyalty card");
        LoyaltyCardBottomSheetFragment sheet = (LoyaltyCardBottomSheetFragment)
                main.getSupportFragmentManager().findFragmentByTag("cardBottomSheetFragment");
        assertNotNull(sheet);
        TextView loyaltyId = sheet.requireView().findViewById(R.id.tv_loyalty_id);
        // Polls up to 100 times at 50 ms each, about five seconds in all, and stops as soon as the
        // id text is non-empty. Each pass idles the main looper and Host so posted work can fill
        // the view. If the loop runs out, the assertion below fails on the empty text.
        for (int i = 0; i < 100 && loyaltyId.getText().length() == 0; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
            Host.idle();
        }
        assertEquals("EXT-1001", loyaltyId.getText().toString());
        // The cast to BitmapDrawable throws ClassCastException if the image view holds another
        // kind of drawable, so this line also checks that a bitmap was set.
        Bitmap code = ((BitmapDrawable) ((ImageView) sheet.requireView().findViewById(R.id.iv_qr_or_bar_code)).getDrawable()).getBitmap();
        // The app config asks for a QR code: a square.
        assertEquals(code.getWidth(), code.getHeight());
        // Loaded, the sheet no longer says it is loading.
        assertFalse(Screen.visibleTexts(sheet.getDialog()).contains("Loading..."));

        // Closed, the sheet gives the screen its own brightness back.
        sheet.dismiss();
        Host.idle();
        // A delta of 0 demands an exact match with BRIGHTNESS_OVERRIDE_NONE; the idle before it
        // lets the dismissal finish first.
        assertEquals(WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE, main.getWindow().getAttributes().screenBrightness, 0f);
    }
}
