/*
 * Opens CheckInCodeFragment inside FragmentHostActivity, as MainActivity would, by naming it in
 * the bottom_tab_navigation_fragment extra, with the demo user signed in. A code is either typed
 * into the field and sent with the done button, or handed to the scanner fragment through
 * handleDecode. Each test then reads the fragment in content_frame, the field's error, or the
 * latest dialog.
 */
package com.ce.android.base.app.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.ce.android.base.app.IncentivioAplication;
import com.ce.android.base.app.R;
import com.ce.android.base.app.activity.FragmentHostActivity;
import com.ce.testing.Host;
import com.ce.testing.Screen;
import com.ce.testing.SignedIn;
import com.ce.testing.Tap;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * Job: check in at a shop by its code, typed or scanned, from the enter-code screen that
 * MainActivity opens in FragmentHostActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckInCodeFragmentTest {

    private FragmentHostActivity screen;

    @Before
    public void openEnterCode() throws Exception {
        Host.idle();
        SignedIn.demoUser();
        Intent intent = new Intent(IncentivioAplication.getIncentivioAplicationInstance(), FragmentHostActivity.class);
        // FragmentHostActivity picks the fragment to show from this extra.
        intent.putExtra("bottom_tab_navigation_fragment", "CheckInCodeFragment");
        screen = Robolectric.buildActivity(FragmentHostActivity.class, intent).setup().get();
        Host.idle();
    }

    @Test
    public void aTypedCodeChecksInAndShowsTheOfferItBrought() {
        typeCodeAndSend("CHILL1001");

        List<String> texts = Screen.visibleTexts(screen);
        assertTrue(texts.toString(), texts.contains("Thanks for visiting"));
    }

    @Test
    public void aScannedCodeChecksInToo() {
        // Granting the camera permission up front means the scan button is not held up by a
        // permission request.
        shadowOf(IncentivioAplication.getIncentivioAplicationInstance()).grantPermissions(Manifest.permission.CAMERA);
        screen.findViewById(R.id.scan_button).performClick();
        Host.idle();

        CheckInFragment scanner = (CheckInFragment) shown();
        // Calls the decode callback directly, with the text a scanned QR code would carry.
        scanner.handleDecode(new Result("CHILL1002", null, null, BarcodeFormat.QR_CODE));
        Host.idle();

        // A successful check-in replaces the scanner with the result fragment in the same
        // container.
        assertTrue(shown() instanceof CheckInResultFragment);
        List<String> texts = Screen.visibleTexts(screen);
        assertTrue(texts.toString(), texts.contains("Thanks for visiting"));
    }

    @Test
    public void anEmptyCodeIsRefusedOnTheField() {
        // An empty code must be stopped on the field without leaving the code screen.
        typeCodeAndSend("");

        EditText code = screen.findViewById(R.id.checkin_code_edittext);
        assertEquals(screen.getString(R.string.check_in_code_label_error), String.valueOf(code.getError()));
        assertTrue(shown() instanceof CheckInCodeFragment);
    }

    @Test
    public void anUnknownCodeShowsTheServersReason() {
        // An unknown code reaches the server, and the server's reason text appears in an alert.
        typeCodeAndSend("NOPE");

        // The alert shows the reason and its own OK button, nothing else.
        assertEquals(List.of("This check-in code is not valid", "OK"),
                Screen.visibleTexts(org.robolectric.shadows.ShadowDialog.getLatestDialog()));
    }

    @Test
    public void theActionBarNamesThePageAndItsUpArrowGoesBack() {
        // Reads the decor view so that the action bar title and its Done item are included.
        Screen.assertReadsInOrder(screen.getWindow().getDecorView(), "Check in with code", "Done");

        Tap.up(screen);
        // Up finishes the host activity rather than navigating within it.
        assertTrue(screen.isFinishing());
    }

    private void typeCodeAndSend(String code) {
        ((EditText) screen.findViewById(R.id.checkin_code_edittext)).setText(code);
        // Idling after the tap lets the check-in request and any fragment change finish before the
        // asserts run.
        screen.findViewById(R.id.done_button).performClick();
        Host.idle();
    }

    private Fragment shown() {
        // Returns whatever fragment fills content_frame right now, so the tests can see
        // replacements.
        return screen.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }
}
