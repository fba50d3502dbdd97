package com.ce.android.base.app.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.ce.android.base.app.R;
import com.ce.android.base.app.activity.FragmentHostActivity;
import com.ce.android.base.app.activity.MainActivity;
import com.ce.android.base.app.activity.PaymentStripeActivity;

import com.ce.testing.Drawer;
import com.ce.testing.Host;
import com.ce.testing.Screen;
import com.ce.testing.SignedIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Payment cards in the settings: the drawer's Payments entry lists the user's saved cards at the
 * stand-in; a card is renamed through its edit sheet, removed through its delete sheet, and "add"
 * opens the brand's gateway screen (Stripe) with the stand-in's setup secret.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsPaymentsFragmentTest {

    private FragmentHostActivity host;

    @Before
    public void openPaymentsFromTheDrawer() throws Exception {
        SignedIn.demoUser();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Host.idle();
        Drawer.click(main, R.string.drawer_menu_payments);
        Intent opened = shadowOf(main).getNextStartedActivity();
        host = Robolectric.buildActivity(FragmentHostActivity.class, opened).setup().get();
        Host.idle();
    }

    @Test
    public void listsEditsRemovesAndAddsCardsAtTheStandIn() {
        assertTrue(Screen.visibleTexts(host).toString(), Screen.visibleTexts(host).contains("My Visa"));

        cardPage().findViewById(R.id.tv_edit_card_details).performClick();
        Host.idle();
        View edit = sheet("AddEditCardBottomDialog", childFragments()).requireView();
        ((EditText) edit.findViewById(R.id.et_add_card_nickname)).setText("Work Visa");
        edit.findViewById(R.id.btn_done).performClick();
        Host.idle();
        assertTrue(Screen.visibleTexts(host).toString(), Screen.visibleTexts(host).contains("Work Visa"));

        cardPage().findViewById(R.id.txt_card_delete).performClick();
        Host.idle();
        sheet("DeleteCardBottomDialog", host.getSupportFragmentManager()).requireView()
                .findViewById(R.id.btn_delete).performClick();
        Host.idle();
        View noCards = host.findViewById(R.id.layout_credit_card_no_msg);
        assertEquals(View.VISIBLE, noCards.getVisibility());

        host.findViewById(R.id.btn_add_new_credit_card).performClick();
        Intent add = shadowOf(host).getNextStartedActivity();
        assertEquals(PaymentStripeActivity.class.getName(), add.getComponent().getClassName());
        assertTrue(add.getStringExtra("strip_add_card_client_secret").startsWith("seti_"));
    }

    private View cardPage() {
        ViewPager pager = host.findViewById(R.id.viewpager_credit_cards);
        return pager.getChildAt(0);
    }

    private FragmentManager childFragments() {
        return host.getSupportFragmentManager().findFragmentById(R.id.content_frame).getChildFragmentManager();
    }

    private static DialogFragment sheet(String tag, FragmentManager fragments) {
        return (DialogFragment) fragments.findFragmentByTag(tag);
    }
}
