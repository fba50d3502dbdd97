// Stand-in for sqip.CardEntry (Square In-App Payments SDK, card-entry; served only from Square's
// own repository). The card entry screen and Square's nonce service are not in this build: the
// intent started has no screen behind it, and handleActivityResult hands the caller the
// CardDetails carried in the result data under DATA_CARD_DETAILS (a test, or whatever stands
// in for the screen, puts them there), else a canceled result.
package sqip;

import android.app.Activity;
import android.content.Intent;

public final class CardEntry {

    /** Result data key of the entered CardDetails. */
    public static final String DATA_CARD_DETAILS = "sqip.CardEntry.CARD_DETAILS";

    private static final String ACTION_CARD_ENTRY = "sqip.action.CARD_ENTRY";
    private static final String EXTRA_COLLECT_POSTAL_CODE = "sqip.CardEntry.COLLECT_POSTAL_CODE";

    private CardEntry() {
    }

    public static void startCardEntryActivity(Activity activity, boolean collectPostalCode, int requestCode) {
        Intent intent = new Intent(ACTION_CARD_ENTRY).setPackage(activity.getPackageName());
        intent.putExtra(EXTRA_COLLECT_POSTAL_CODE, collectPostalCode);
        // Unless an activity in the app's own package handles this action, this throws
        // ActivityNotFoundException, where the library opens Square's card entry screen.
        activity.startActivityForResult(intent, requestCode);
    }

    public static void handleActivityResult(Intent data, Callback<CardEntryActivityResult> callback) {
        CardDetails cardDetails = data == null ? null : (CardDetails) data.getParcelableExtra(DATA_CARD_DETAILS);
        callback.onResult(cardDetails != null
                ? CardEntryActivityResult.success(cardDetails)
                : CardEntryActivityResult.canceled());
    }
}
