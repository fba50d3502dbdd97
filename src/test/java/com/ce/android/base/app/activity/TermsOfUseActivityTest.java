/*
 * Walks TermsOfUseActivity through one round trip with SMSMessagingTermsOfUseActivity and checks
 * the three agreement extras it hands back. The screen starts with the TOU, ES and SM flags as
 * extras, shows a local asset page, and opens the SMS screen for a result. The test passes that
 * result back itself and then presses back.
 */
package com.ce.android.base.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.CheckBox;

import com.ce.android.base.app.R;
import com.ce.testing.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * Terms of use as sign-up opens it (the three agreement states in, request 8448): the bundled
 * terms page shows; the SMS terms screen takes the states along and brings its choices back; the
 * caller gets them all on back.
 */
@RunWith(RobolectricTestRunner.class)
public class TermsOfUseActivityTest {

    @Test
    public void showsTheTermsAndCarriesTheAgreementsThroughTheSmsTerms() {
        // Start state: terms off, ES on, SMS off. The clicks below must turn terms and SMS on,
        // while ES carries through untouched.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), TermsOfUseActivity.class)
                .putExtra(TermsOfUseActivity.TOU_KEY_IS_CHECKED, false)
                .putExtra(TermsOfUseActivity.ES_KEY_IS_CHECKED, true)
                .putExtra(TermsOfUseActivity.SM_KEY_IS_CHECKED, false);
        TermsOfUseActivity terms = Robolectric.buildActivity(TermsOfUseActivity.class, open).setup().get();
        Host.idle();
        WebView page = terms.findViewById(R.id.terms_of_use_web_view);
        assertEquals("file:///android_asset/termsofuse.html", shadowOf(page).getLastLoadedUrl());

        terms.findViewById(R.id.check_box_terms_of_use_layout).performClick();
        // Terms are ticked first, so the SMS screen receives terms as checked; its own SMS box
        // still starts unchecked because the SM extra is false.
        terms.findViewById(R.id.check_box_sms_messaging_label).performClick();
        ShadowActivity.IntentForResult toSms = shadowOf(terms).getNextStartedActivityForResult();
        assertEquals(SMSMessagingTermsOfUseActivity.class.getName(), toSms.intent.getComponent().getClassName());
        SMSMessagingTermsOfUseActivity sms = Robolectric.buildActivity(SMSMessagingTermsOfUseActivity.class, toSms.intent)
                .setup().get();
        CheckBox smsAgreement = sms.findViewById(R.id.check_box_sms_messaging_tou);
        assertTrue(((CheckBox) sms.findViewById(R.id.check_box_terms_of_use_sms)).isChecked());
        assertFalse(smsAgreement.isChecked());
        smsAgreement.performClick();
        sms.onBackPressed();
        // Robolectric does not deliver a result between separately built activities, so
        // receiveResult hands the SMS screen's code and intent to the terms screen.
        shadowOf(terms).receiveResult(toSms.intent, shadowOf(sms).getResultCode(), shadowOf(sms).getResultIntent());

        terms.onBackPressed();
        // Back on the terms screen returns RESULT_OK with all three flags; ES is true only because
        // it was true at the start.
        assertEquals(Activity.RESULT_OK, shadowOf(terms).getResultCode());
        Intent agreed = shadowOf(terms).getResultIntent();
        assertTrue(agreed.getBooleanExtra(TermsOfUseActivity.TOU_KEY_IS_CHECKED, false));
        assertTrue(agreed.getBooleanExtra(TermsOfUseActivity.ES_KEY_IS_CHECKED, false));
        assertTrue(agreed.getBooleanExtra(TermsOfUseActivity.SM_KEY_IS_CHECKED, false));
    }
}
