/*
 * Signs in the demo user, opens the hub and picks the refer-a-friend drawer entry. It then finds
 * the sheet by the tag "refer_a_friend_bottom_sheet" and checks that the code field holds
 * "DEMO1001" and that the copy image puts that same text into the first item of the primary clip.
 */
package com.ce.android.base.app.fragment;

import static org.junit.Assert.assertEquals;

import android.content.ClipboardManager;
import android.content.Context;
import android.widget.EditText;

import com.ce.android.base.app.R;
import com.ce.android.base.app.activity.MainActivity;

import com.ce.testing.Drawer;
import com.ce.testing.Host;
import com.ce.testing.SignedIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Refer a friend: the drawer entry shows the signed-in user's referral code and copies it. */
@RunWith(RobolectricTestRunner.class)
public class ReferAFriendBottomSheetTest {

    @Test
    public void drawerEntryShowsAndCopiesTheUsersReferralCode() throws Exception {
        SignedIn.demoUser();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Host.idle();

        Drawer.click(main, R.string.home_bottom_tab_refer_a_friend);
        // If the sheet is not in the manager by this point, sheet is null and the next line
        // throws, since no idle runs between the drawer click and this lookup.
        ReferAFriendBottomSheet sheet = (ReferAFriendBottomSheet) main.getSupportFragmentManager()
                .findFragmentByTag("refer_a_friend_bottom_sheet");
        EditText code = sheet.requireView().findViewById(R.id.referalCodeEditText);
        assertEquals("DEMO1001", code.getText().toString());

        sheet.requireView().findViewById(R.id.copyToClipboardImage).performClick();
        // getPrimaryClip returns null if nothing was copied, so the assertion below would then
        // fail with a NullPointerException rather than a mismatch.
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("DEMO1001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
