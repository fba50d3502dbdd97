/*
 * Opens the change-password bottom sheet from MainActivity's drawer for the demo user and submits
 * it with chosen current, new and confirmation values. Each test then reads the sheet's own
 * validation state or the shown dialog texts. Where a request should or should not have happened,
 * the test signs in through StubSignIn to check which password is in effect.
 * openTheSheetFromTheDrawer must run first, because submit reads its fields from the stored sheet
 * view.
 */
package com.ce.android.base.app.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import com.ce.android.base.app.R;
import com.ce.android.base.app.activity.MainActivity;

import com.ce.testing.Dialogs;
import com.ce.testing.Drawer;
import com.ce.testing.Host;
import com.ce.testing.Screen;
import com.ce.testing.SignedIn;
import com.ce.testing.StubSignIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Change password from the drawer: the rules the sheet checks, then the stand-in's answer. */
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordBottomFragmentTest {

    private MainActivity main;
    /**
     * Root view of the sheet fragment, taken once in setup. All field lookups go through it.
     */
    private View sheet;

    @Before
    public void openTheSheetFromTheDrawer() throws Exception {
        SignedIn.demoUser();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Host.idle();
        Drawer.click(main, R.string.drawer_menu_change_password);
        // The fragment is found by its tag. requireView throws if the sheet has no view yet.
        sheet = ((ChangePasswordBottomFragment) main.getSupportFragmentManager()
                .findFragmentByTag("change_password_bottom_sheet")).requireView();
    }

    /**
     * Fills all three fields before tapping save, then idles so any request and dialog can finish.
     */
    private void submit(String current, String next, String confirm) {
        ((EditText) sheet.findViewById(R.id.edit_current_pw)).setText(current);
        ((EditText) sheet.findViewById(R.id.edit_new_pw)).setText(next);
        ((EditText) sheet.findViewById(R.id.edit_confirm_pw)).setText(confirm);
        sheet.findViewById(R.id.activity_change_pwd_save_button).performClick();
        Host.idle();
    }

    @Test
    public void changesThePasswordAtTheStandIn() throws Exception {
        submit(StubSignIn.PASSWORD, "N3w-Passw0rd", "N3w-Passw0rd");

        assertTrue(Dialogs.shownTexts().toString(),
                Dialogs.shownTexts().contains(main.getString(R.string.message_user_password_update_success)));
        // Signing in with the new password after the success dialog checks that the new password
        // is now accepted.
        StubSignIn.signIn(StubSignIn.EMAIL, "N3w-Passw0rd");
    }

    @Test
    public void aNewPasswordWithoutASymbolIsRefusedBeforeAnyRequest() throws Exception {
        // Unlike N3w-Passw0rd, this value has no symbol character, and the sheet is expected to
        // reject it.
        submit(StubSignIn.PASSWORD, "Passw0rdx", "Passw0rdx");

        assertEquals(View.VISIBLE, sheet.findViewById(R.id.new_password_validation_error_text).getVisibility());
        // Signing in with the original credentials afterwards shows that no change was applied.
        StubSignIn.signIn();
    }

    @Test
    public void aConfirmationThatDiffersIsMarkedOnTheConfirmField() {
        // The confirmation differs from the new password by one trailing character.
        submit(StubSignIn.PASSWORD, "N3w-Passw0rd", "N3w-Passw0rd!");

        // The mismatch is reported as an error on the confirm field itself.
        assertEquals(main.getString(R.string.new_and_current_password_mismatch_error),
                ((EditText) sheet.findViewById(R.id.edit_confirm_pw)).getError().toString());
        // Checks that the labels and their values read in field order and end at the Apply button.
        Screen.assertReadsInOrder(sheet, "Current password", StubSignIn.PASSWORD, "New password", "N3w-Passw0rd",
                "Confirm new password", "N3w-Passw0rd!", "Apply");
    }

    @Test
    public void thePasswordsStartMaskedAndEachToggleShowsItsOwn() {
        EditText current = sheet.findViewById(R.id.edit_current_pw);
        assertTrue(current.getTransformationMethod() instanceof PasswordTransformationMethod);
        assertTrue(((EditText) sheet.findViewById(R.id.edit_new_pw)).getTransformationMethod() instanceof PasswordTransformationMethod);
        assertTrue(((EditText) sheet.findViewById(R.id.edit_confirm_pw)).getTransformationMethod() instanceof PasswordTransformationMethod);

        // Toggling the current password's eye unmasks only that field, and the new password stays
        // masked.
        sheet.findViewById(R.id.current_password_toggle_image).performClick();
        assertFalse(current.getTransformationMethod() instanceof PasswordTransformationMethod);
        assertTrue(((EditText) sheet.findViewById(R.id.edit_new_pw)).getTransformationMethod() instanceof PasswordTransformationMethod);
    }

    @Test
    public void aWrongCurrentPasswordShowsTheStandInsAnswer() {
        // A valid new password with a wrong current one: the refusal comes back from the request
        // and is shown in a dialog.
        submit("Wr0ng-pass", "N3w-Passw0rd", "N3w-Passw0rd");

        assertTrue(Dialogs.shownTexts().toString(),
                Dialogs.shownTexts().contains("The current password is not correct"));
    }
}
