/*
 * Sends an easy order code and language to EasyOrderIntentService and turns the local broadcast it
 * answers with into a call on one EasyOrderListener. The receiver is registered in onCreate and
 * removed in onDestroy. The listener is read when the broadcast arrives, so it must be set before
 * getPresetOrder and kept until the answer comes. Server errors reach it as 1004 with code,
 * message and trace id; local failures and empty replies arrive as 1003.
 */
package com.ce.sdk.services.order;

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
import com.ce.sdk.core.services.order.EasyOrderIntentService;
import com.ce.sdk.domain.order.easyOrder.PresetOrderConfig;
import com.ce.sdk.exception.IncentivioException;
import com.ce.sdk.util.LocalBinder;

/**
 * Bound service that looks up a preset ("easy" / office) order by the code the user typed and
 * hands it to its one listener.
 */
public class EasyOrderService extends Service {

    /**
     * Created once in onCreate and returned from every onBind.
     */
    private LocalBinder<EasyOrderService> binder = null;
    /**
     * Only one listener is kept; a later set replaces it for results still on the way.
     */
    private EasyOrderListener easyOrderListener = null;

    @Override
    public void onCreate() {
        super.onCreate();
        binder = new LocalBinder<>(this);
        LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(easyOrderBroadcastReceiver,
                new IntentFilter(Constants.BROADCAST_ACTION_EASY_ORDER));
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public void setEasyOrderListener(EasyOrderListener easyOrderListener) {
        this.easyOrderListener = easyOrderListener;
    }

    /**
     * @param code         the easy order code
     * @param languageCode language of the texts in the answer
     * @throws IncentivioException 1002 when no listener is set, 1000 when the code is null
     */
    public void getPresetOrder(String code, String languageCode) throws IncentivioException {
        // The listener is checked before the code, so getPresetOrder(null, lang) with no listener
        // throws 1002.
        if (easyOrderListener == null) {
            throw new IncentivioException(1002, "EasyOrderListener not available", "EasyOrderListener is not set");
        }
        if (code == null) {
            throw new IncentivioException(1000, "Easy order code not available", "Easy order code is required.");
        }
        Intent intent = new Intent(getApplicationContext(), EasyOrderIntentService.class);
        intent.putExtra(EasyOrderIntentService.CODE_DATA_KEY, code);
        // languageCode is not checked and may be passed on as null.
        intent.putExtra(EasyOrderIntentService.LANGUAGE_CODE_DATA_KEY, languageCode);
        startService(intent);
    }

    private final BroadcastReceiver easyOrderBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Without a listener the lookup result is discarded.
            if (easyOrderListener == null) {
                return;
            }
            Bundle extras = intent.getExtras();
            if (extras != null && extras.getBoolean(BroadcastKeys.IS_ERROR_KEY)) {
                // The presence of INCENTIVIO_CODE_KEY separates a server error from a local
                // exception.
                if (extras.containsKey(BroadcastKeys.INCENTIVIO_CODE_KEY)) {
                    easyOrderListener.onEasyOrderError(new IncentivioException(1004,
                            extras.getString(BroadcastKeys.INCENTIVIO_CODE_KEY),
                            extras.getString(BroadcastKeys.INCENTIVIO_MESSAGE_KEY),
                            extras.getString(BroadcastKeys.TRACE_ID_KEY)));
                } else {
                    easyOrderListener.onEasyOrderError(new IncentivioException(1003,
                            extras.getString(BroadcastKeys.EXCEPTION_lOCALIZED_MESSAGE_KEY),
                            extras.getString(BroadcastKeys.EXCEPTION_MESSAGE_KEY)));
                }
            } else if (extras != null && extras.getParcelable(BroadcastKeys.RESPONSE_KEY) != null) {
                // A non-null PresetOrderConfig under RESPONSE_KEY is the only success case.
                PresetOrderConfig presetOrderConfig = extras.getParcelable(BroadcastKeys.RESPONSE_KEY);
                easyOrderListener.onEasyOrderSuccess(presetOrderConfig);
            } else {
                // Covers null extras and extras with neither an error flag nor a response.
                easyOrderListener.onEasyOrderError(new IncentivioException(1003, "Empty Response", "Preset order response is empty."));
            }
        }
    };

    @Override
    public void onDestroy() {
        // Removes the receiver before super.onDestroy so no lookup result reaches the listener
        // after the service is gone.
        LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(easyOrderBroadcastReceiver);
        super.onDestroy();
    }
}
