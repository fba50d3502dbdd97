/*
 * Signs in the demo user, picks the drawer's delete-account entry, builds the FragmentHostActivity
 * it starts and opens the delete sheet from its text view. The sheet's delete button stays
 * disabled until the confirmation field reads exactly "delete". Clicking the button must then
 * finish the host, clear the app's authentication session and start StarterActivity from the hub.
 * A final StubSignIn.signIn must throw IncentivioException, showing that the account can no longer
 * sign in.
 */
package com.ce.android.base.app.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.ce.android.base.app.IncentivioAplication;
import com.ce.android.base.app.R;
import com.ce.android.base.app.activity.FragmentHostActivity;
import com.ce.android.base.app.activity.MainActivity;
import com.ce.android.base.app.activity.StarterActivity;
import com.ce.sdk.exception.IncentivioException;
import com.ce.testing.Drawer;
import com.ce.testing.Host;
import com.ce.testing.Screen;
import com.ce.testing.SignedIn;
import com.ce.testing.StubSignIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Delete account from the drawer: the sheet deletes only once the confirmation word is typed; the
 * account is then gone at the stand-in and the app signs out to its start screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsDeleteAccountFragmentTest {

    @Test
    public void deletesTheAccountAtTheStandInAndSignsOut() throws Exception {
        SignedIn.demoUser();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Host.idle();
        Drawer.click(main, R.string.drawer_menu_delete_account);
        // The drawer click only records the started activity; the host is built from that recorded
        // intent.
        FragmentHostActivity host = Robolectric.buildActivity(FragmentHostActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        Host.idle();

        host.findViewById(R.id.deleteAccountTextView).performClick();
        Host.idle();
        View sheet = ((DeleteAccountBottomSheet) host.getSupportFragmentManager()
                .findFragmentByTag("delete_account_fragment")).requireView();
        View delete = sheet.findViewById(R.id.deleteAccountButton);
        assertFalse(delete.isEnabled());
        ((EditText) sheet.findViewById(R.id.deleteConfirmationEditText)).setText("delet");
        assertFalse(delete.isEnabled());
        ((EditText) sheet.findViewById(R.id.deleteConfirmationEditText)).setText("delete");
        assertTrue(delete.isEnabled());
        // Checks the sheet's reading order: the title, the confirmation caption from resources,
        // the typed word, then the button label.
        Screen.assertReadsInOrder(sheet, "Delete your account", host.getString(R.string.caption_delete_account_confirm), "delete",
                "Delete account");
        delete.performClick();
        Host.idle();

        assertTrue(host.isFinishing());
        assertNull(IncentivioAplication.getIncentivioAplicationInstance().getAuthenticationSession());
        // The start screen's intent is read from the hub's shadow, not the host's, so the sign-out
        // must start it from MainActivity.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(StarterActivity.class.getName(), next.getComponent().getClassName());
        // Reaching fail means sign-in still worked; the empty catch turns the expected
        // IncentivioException into a pass.
        try {
            StubSignIn.signIn();
            fail("The deleted account can still sign in");
        } catch (IncentivioException expected) {
        }
    }
}
