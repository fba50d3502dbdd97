// Stand-in for com.google.android.gms.wallet.PaymentsClient (play-services-wallet). Google Pay
// needs Google Play services and a Google account on the phone: this client answers "not ready"
// and fails payment data requests unless a test sets otherwise.
package com.google.android.gms.wallet;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class PaymentsClient {

    private static boolean readyToPayForTest;
    private static String paymentDataJsonForTest;

    public Task<Boolean> isReadyToPay(IsReadyToPayRequest request) {
        // The request is not read, so every request gets the same answer; the real client checks
        // the payment methods it lists against the phone and account.
        return Tasks.forResult(readyToPayForTest);
    }

    public Task<PaymentData> loadPaymentData(PaymentDataRequest request) {
        if (paymentDataJsonForTest != null) {
            return Tasks.forResult(PaymentData.fromJson(paymentDataJsonForTest));
        }
        return Tasks.forException(new ApiException(
                new Status(CommonStatusCodes.API_NOT_CONNECTED, "Google Pay is not available")));
    }

    /** For tests: what isReadyToPay answers (false by default). */
    public static void setReadyToPayForTest(boolean ready) {
        readyToPayForTest = ready;
    }

    /** For tests: the payment data JSON loadPaymentData returns; null makes it fail again. */
    public static void setPaymentDataForTest(String json) {
        paymentDataJsonForTest = json;
    }
}
