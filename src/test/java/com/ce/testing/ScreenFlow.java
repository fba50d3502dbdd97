/*
 * Tests step through activities by taking the intent the current one last started and building
 * that activity with Robolectric's full setup, settling with Host.idle around every step. Results
 * go back by hand: giveResult waits for the child to finish and then feeds the child's result code
 * and intent to the parent. payWithTheSavedCard chains these calls in the order a payment takes:
 * payment screen, card choice in its bottom sheet, card screen, processing screen, then back to
 * the starter.
 */
package com.ce.testing;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.ce.android.base.app.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * One screen handing over to the next, as the system does on a device: the screen an activity
 * started is built from the intent it was started with, and a finished screen's result goes back
 * to the one that started it.
 */
public final class ScreenFlow {

    private ScreenFlow() {
    }

    /** Builds the screen the activity started last, from the intent it started it with. */
    public static Activity next(Activity activity) {
        // Idling first lets pending work start the activity before its intent is read.
        Host.idle();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull("nothing started from " + activity, intent);
        return start(intent);
    }

    /** Builds the screen an intent opens, resolving an action to the manifest's activity as the system does. */
    public static Activity start(Intent intent) {
        // An implicit intent is given an explicit class from resolveActivity, which changes the
        // caller's own intent object.
        if (intent.getComponent() == null) {
            ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
            assertNotNull("no activity for " + intent, info);
            intent.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        }
        try {
            Activity started = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class), intent).setup().get();
            Host.idle();
            return started;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Lets the child's timers run until it finishes, then hands its result to the parent. */
    public static void giveResult(Activity child, Activity parent) throws InterruptedException {
        // There are at most 20 rounds, each a real 100 ms sleep plus one simulated second on the
        // main looper, so a child that never finishes fails after about two seconds of wall time.
        for (int i = 0; i < 20 && !child.isFinishing(); i++) {
            Thread.sleep(100); // a card form tokenises on a thread of its own
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Host.idle();
        }
        assertTrue(child + " did not finish", child.isFinishing());
        // The child's own intent is the one the parent started it with, which Robolectric uses to
        // match the result to the parent's request.
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        Host.idle();
    }

    /**
     * Pays on the payment screen that the starter opened (OrderPaymentActivity) with the user's
     * saved card, through the processing screen, and hands the payment screen's result back.
     */
    public static void payWithTheSavedCard(Activity starter) throws InterruptedException {
        Activity payment = next(starter);
        sheet(payment, "PaymentSelectionBottomSheetFragment").findViewById(R.id.btn_credit_or_debit_card).performClick();
        Host.idle();
        Activity cards = next(payment);
        cards.findViewById(R.id.btn_pay_now).performClick();
        giveResult(cards, payment);
        // next(payment) here picks up the screen that the payment screen started after it received
        // the card screen's result.
        giveResult(next(payment), payment);
        giveResult(payment, starter);
    }

    /** The view of the sheet or dialog fragment the activity shows under the given tag. */
    public static View sheet(Activity activity, String tag) {
        DialogFragment sheet = (DialogFragment) ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag(tag);
        assertNotNull(tag + " not shown", sheet);
        return sheet.requireView();
    }
}
