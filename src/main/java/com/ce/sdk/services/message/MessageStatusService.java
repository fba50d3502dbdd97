/*
 * Validates a distributed message id and a status string, hands them to
 * MessageStatusIntentService, and turns its local result broadcast into a call on the registered
 * listener. Callers bind, set the listener, then call updateMessageStatus. The listener field is
 * read at both ends of the round trip. Success is a true boolean in the broadcast, not a payload,
 * so the listener learns only that the update went through.
 */
package com.ce.sdk.services.message;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.IBinder;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ce.sdk.configs.BroadcastKeys;
import com.ce.sdk.configs.Constants;
import com.ce.sdk.core.services.message.MessageStatusIntentService;
import com.ce.sdk.exception.IncentivioException;
import com.ce.sdk.util.LocalBinder;

/**
 * Bound service that changes the status of one of the user's distributed inbox messages (READ,
 * DELETED) and reports the result to one listener.
 */
public class MessageStatusService extends Service {

    private LocalBinder<MessageStatusService> binder = null;
    /**
     * One listener only; a later setter call replaces it for results still pending.
     */
    private MessageStatusListener messageStatusListener = null;

    @Override
    public void onCreate() {
        super.onCreate();
        binder = new LocalBinder<>(this);
        LocalBroadcastManager.getInstance(this).registerReceiver(broadcastReceiver,
                new IntentFilter(Constants.BROADCAST_ACTION_MESSAGES_STATUS));
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public void setMessageStatusListener(MessageStatusListener messageStatusListener) {
        this.messageStatusListener = messageStatusListener;
    }

    /**
     * @param distributedMessageId the user's copy of the message
     * @param status               the new status, e.g. "READ" or "DELETED"
     * @throws IncentivioException 1000 when an argument is missing, 1002 when no listener is set
     */
    public void updateMessageStatus(String distributedMessageId, String status) throws IncentivioException {
        // Empty strings fail like null, so "" throws 1000 before the listener is even checked.
        if (distributedMessageId == null || distributedMessageId.isEmpty()) {
            throw new IncentivioException(1000, "Distributed message id is null",
                    "Distributed message id parameter should be provided.");
        }
        // The status text is not matched against known values; any non-empty string, such as
        // "READ", is sent as given.
        if (status == null || status.isEmpty()) {
            throw new IncentivioException(1000, "Message status is null", "Message status parameter should be provided.");
        }
        if (messageStatusListener == null) {
            throw new IncentivioException(1002, "MessageStatusListener is null", "MessageStatusListener is not set.");
        }
        Intent intent = new Intent(getApplicationContext(), MessageStatusIntentService.class);
        // The id travels under a shared Constants key, while the status uses the intent service's
        // own key.
        intent.putExtra(Constants.EXTRA_MESSAGE_ID, distributedMessageId);
        intent.putExtra(MessageStatusIntentService.EXTRA_STATUS, status);
        startService(intent);
    }

    private final BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A result that arrives with no listener set is dropped.
            if (messageStatusListener == null) {
                return;
            }
            Bundle extras = intent.getExtras();
            // Only an explicit true error flag enters this branch, since a missing boolean reads
            // as false.
            if (extras != null && extras.getBoolean(BroadcastKeys.IS_ERROR_KEY)) {
                // The backend code key, even when it holds null, selects 1004 with the trace id; a
                // failure without that key becomes 1003 with the exception's messages.
                if (extras.containsKey(BroadcastKeys.INCENTIVIO_CODE_KEY)) {
                    messageStatusListener.onMessageStatusUpdateError(new IncentivioException(1004,
                            extras.getString(BroadcastKeys.INCENTIVIO_CODE_KEY),
                            extras.getString(BroadcastKeys.INCENTIVIO_MESSAGE_KEY),
                            extras.getString(BroadcastKeys.TRACE_ID_KEY)));
                } else {
                    messageStatusListener.onMessageStatusUpdateError(new IncentivioException(1003,
                            extras.getString(BroadcastKeys.EXCEPTION_lOCALIZED_MESSAGE_KEY),
                            extras.getString(BroadcastKeys.EXCEPTION_MESSAGE_KEY)));
                }
            } else if (extras != null && extras.getBoolean(BroadcastKeys.RESPONSE_KEY)) {
                messageStatusListener.onMessageStatusUpdateSuccess();
            } else {
                // No extras, or a false response flag, ends as a 1003 empty-response error.
                messageStatusListener.onMessageStatusUpdateError(new IncentivioException(1003,
                        "Empty Response", "Message status update response is empty."));
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver);
    }
}
