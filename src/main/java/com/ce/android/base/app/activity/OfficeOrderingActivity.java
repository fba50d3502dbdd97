/*
 * Shows a preset order that was looked up by code, and lets the user start ordering from it once
 * its store has loaded. onCreate reads the preset from the "easy_order_key" extra and the code
 * from EXTRA_EASY_ORDER_CODE, fills the code, time and note fields, and then calls getStore.
 * getStore binds OrderLocationService when it is not yet connected, and the connection callback
 * calls getStore again, which then asks the service for the store. The listener keeps the result,
 * shows its title and enables the button, and startEasyOrder writes the preset and store into
 * OrderManager before opening OrdersTabActivity.
 */
package com.ce.android.base.app.activity;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.ce.android.base.app.R;
import com.ce.android.base.app.databinding.ActivityOfficeOrderingBinding;
import com.ce.android.base.app.fragment.OrdersBaseFragment;
import com.ce.android.base.app.fragment.TimePickerFragment;
import com.ce.android.base.app.util.CommonUtils;
import com.ce.android.base.app.util.CustomAlertDialog;
import com.ce.android.base.app.util.OrderManager;
import com.ce.android.base.app.util.TextViewUtils;
import com.ce.sdk.domain.order.easyOrder.PresetOrderConfig;
import com.ce.sdk.domain.stores.Store;
import com.ce.sdk.exception.IncentivioException;
import com.ce.sdk.services.order.OrderLocationDetailListener;
import com.ce.sdk.services.order.OrderLocationService;
import com.ce.sdk.util.LocalBinder;

import java.util.Calendar;

/**
 * The preset order found by its code (EasyCodeActivity): its code, store, time and note. The
 * store is loaded through OrderLocationService; continuing starts the order in easy order mode on
 * OrdersTabActivity.
 */
public class OfficeOrderingActivity extends RootActivity {

    private static final String TAG = "OfficeOrderingActivity";
    /**
     * Intent key for the code text; the preset itself arrives under the literal key
     * "easy_order_key".
     */
    public static final String EXTRA_EASY_ORDER_CODE = "easy_order_code";

    private ActivityOfficeOrderingBinding binding;
    /**
     * Null when the intent carried no preset; showPresetOrder, getStore and startEasyOrder then do
     * nothing.
     */
    private PresetOrderConfig presetOrderConfig;
    /**
     * Stays null until the location detail call succeeds, and that success is what enables the
     * continue button.
     */
    private Store store;
    private OrderLocationService orderLocationService;
    /**
     * True only between onServiceConnected and onServiceDisconnected; onDestroy unbinds only while
     * it is set.
     */
    private boolean isServiceBound = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityOfficeOrderingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        presetOrderConfig = getIntent().getParcelableExtra("easy_order_key");
        String code = getIntent().getStringExtra(EXTRA_EASY_ORDER_CODE);

        binding.actionBar.actionBarTitle.setText(CommonUtils.getFormattedText(getString(R.string.home_button_text_enter_code)));
        CommonUtils.setTextViewStyle(this, binding.actionBar.actionBarTitle, TextViewUtils.TextViewTypes.ACTION_BAR);
        binding.actionBar.actionBarBackImageButton.setOnClickListener(v -> finish());
        binding.actionBar.config.setVisibility(View.GONE);
        binding.actionBar.orderCartItemCount.setVisibility(View.GONE);

        CommonUtils.setTextViewStyle(this, binding.officeCodeLb, TextViewUtils.TextViewTypes.LABELS);
        CommonUtils.setTextViewStyle(this, binding.locationLb, TextViewUtils.TextViewTypes.LABELS);
        CommonUtils.setTextViewStyle(this, binding.timeLb, TextViewUtils.TextViewTypes.LABELS);
        CommonUtils.setTextViewStyle(this, binding.orderNoteLb, TextViewUtils.TextViewTypes.LABELS);
        CommonUtils.setTextViewStyle(this, binding.descriptionLb, TextViewUtils.TextViewTypes.SHORT_DESCRIPTION);
        CommonUtils.setTextViewStyle(this, binding.orderCodeEditText, TextViewUtils.TextViewTypes.ORDER_SCREEN_OPTIONS);
        CommonUtils.setTextViewStyle(this, binding.locationText, TextViewUtils.TextViewTypes.ORDER_SCREEN_PICKUP_LOCATION);
        CommonUtils.setTextViewStyle(this, binding.timeText, TextViewUtils.TextViewTypes.ORDER_SCREEN_OPTIONS);
        CommonUtils.setTextViewStyle(this, binding.orderNoteText, TextViewUtils.TextViewTypes.SHORT_DESCRIPTION);
        CommonUtils.setTextViewStyle(this, binding.signInButton, TextViewUtils.TextViewTypes.BUTTON);

        binding.orderCodeEditText.setText(code);
        showPresetOrder();

        // Stays disabled until onOrderLocationDetailSuccess receives a non-null store, so
        // startEasyOrder is normally reached with one.
        binding.signInButton.setEnabled(false);
        binding.signInButton.setOnClickListener(v -> startEasyOrder());

        // The first call usually finds no service and only binds; the request itself goes out from
        // onServiceConnected.
        getStore();
    }

    private void showPresetOrder() {
        if (presetOrderConfig == null) {
            return;
        }
        // A non-null result from EasyCodeActivity means the preset has a set fulfil time, which is
        // shown formatted; null means ASAP.
        Calendar fulfillTime = EasyCodeActivity.getFormattedTime(presetOrderConfig);
        if (fulfillTime != null) {
            binding.timeText.setText(CommonUtils.getFormattedText(getFormattedTime(presetOrderConfig.getRequestedFulfillTime(), this)));
            binding.todayLb.setVisibility(View.GONE);
        } else {
            binding.timeText.setText(CommonUtils.getFormattedText(getString(R.string.asap_text)));
            // The today label appears only when the date selection mode equals "TODAY" exactly;
            // any other mode, null included, hides it.
            binding.todayLb.setVisibility("TODAY".equals(presetOrderConfig.getDateSelectionMode()) ? View.VISIBLE : View.GONE);
            binding.todayLb.setText(CommonUtils.getFormattedText(getString(R.string.today_tab_text)));
        }
        // The note row is shown only for a non-null, non-empty note; an empty string hides both
        // the label and the text.
        if (presetOrderConfig.getOrderInstructions() != null && !presetOrderConfig.getOrderInstructions().isEmpty()) {
            binding.orderNoteLb.setVisibility(View.VISIBLE);
            binding.orderNoteText.setVisibility(View.VISIBLE);
            binding.orderNoteText.setText(presetOrderConfig.getOrderInstructions());
        } else {
            binding.orderNoteLb.setVisibility(View.GONE);
            binding.orderNoteText.setVisibility(View.GONE);
        }
    }

    private final ServiceConnection orderLocationServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The cast relies on the service handing back a LocalBinder from its bind.
            orderLocationService = ((LocalBinder<OrderLocationService>) service).getService();
            isServiceBound = true;
            // Retries the load now that the service exists, which completes the bind-then-request
            // path started in getStore.
            if (orderLocationService != null) {
                getStore();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            orderLocationService = null;
            isServiceBound = false;
        }
    };

    private final OrderLocationDetailListener orderLocationDetailListener = new OrderLocationDetailListener() {
        @Override
        public void onOrderLocationDetailSuccess(Store storeResponse) {
            closeCustomProgressDialog();
            store = storeResponse;
            if (store != null) {
                String title = store.getTitle();
                // The first display info entry's title wins over the store title when it exists;
                // for example, a store titled "Main" whose first entry is titled "Main St" shows
                // "Main St".
                if (store.getDisplayInfo() != null && !store.getDisplayInfo().isEmpty() && store.getDisplayInfo().get(0) != null
                        && store.getDisplayInfo().get(0).getTitle() != null) {
                    title = store.getDisplayInfo().get(0).getTitle();
                }
                binding.locationText.setText(CommonUtils.getFormattedText(title));
                binding.signInButton.setEnabled(true);
            }
        }

        @Override
        public void onOrderLocationDetailError(IncentivioException exception) {
            closeCustomProgressDialog();
            // The error dialog shares the retry listener, so RETRY reloads the store; the button
            // stays disabled meanwhile.
            CommonUtils.displayAlertDialog(getSupportFragmentManager(), customAlertDialogListener,
                    CustomAlertDialog.CustomAlertDialogType.CUSTOM_ERROR, exception.getErrorDescription(OfficeOrderingActivity.this));
        }
    };

    private final CustomAlertDialog.CustomAlertDialogListener customAlertDialogListener = (event, alertDialogType) -> {
        if (event == CustomAlertDialog.ButtonEvent.RETRY) {
            getStore();
        }
    };

    private void getStore() {
        // Without a location id there is nothing to look up, so the button is never enabled.
        if (presetOrderConfig == null || presetOrderConfig.getLocationId() == null) {
            return;
        }
        if (!CommonUtils.isConnectionAvailable(this)) {
            // While offline, no bind or request is made; the dialog's RETRY runs getStore again.
            CommonUtils.displayAlertDialog(getSupportFragmentManager(), customAlertDialogListener, CustomAlertDialog.CustomAlertDialogType.NO_INTERNET, null);
            return;
        }
        if (orderLocationService == null) {
            // Each call made while disconnected binds again, and onServiceConnected brings control
            // back here.
            bindService(new Intent(this, OrderLocationService.class), orderLocationServiceConnection, Context.BIND_AUTO_CREATE);
            return;
        }
        try {
            // The listener is set before the request so that the reply reaches this screen.
            orderLocationService.setOrderLocationDetailListener(orderLocationDetailListener);
            orderLocationService.getOrderLocationsDetail(presetOrderConfig.getLocationId());
            // The dialog is shown after the request call; if that call throws, this line is
            // skipped and the failure is only logged.
            showCustomProgressDialog(getString(R.string.prog_title_get_store_details));
        } catch (IncentivioException e) {
            Log.v(TAG, "[getStore]Exception Occurred:" + e.getErrorMessage());
        }
    }

    /**
     * Starts a new order in easy order mode for the preset's store; the order type follows the
     * preset when it names one.
     */
    private void startEasyOrder() {
        if (store == null || presetOrderConfig == null) {
            return;
        }
        OrderManager orderManager = OrderManager.getOrderManagerInstance();
        // Both clears run before any setter, so whatever they reset cannot undo the preset values
        // written below.
        orderManager.clearInstance();
        orderManager.clearDeliveryData();
        orderManager.setEasyOrder(true);
        orderManager.setPresetOrderConfig(presetOrderConfig);
        orderManager.setSelectedStore(store);
        // Matches the delivery type's name case-insensitively; any other value, null included,
        // gives pick-up.
        if (OrdersBaseFragment.OrderType.ORDER_TYPE_DELIVERY.toString().equalsIgnoreCase(presetOrderConfig.getOrderType())) {
            orderManager.setOrderType(OrdersBaseFragment.OrderType.ORDER_TYPE_DELIVERY);
        } else {
            orderManager.setOrderType(OrdersBaseFragment.OrderType.ORDER_TYPE_PICK_UP);
        }
        // A null note leaves the manager's note as the clears left it; an empty one is still set.
        if (presetOrderConfig.getOrderInstructions() != null) {
            orderManager.setOrderNote(presetOrderConfig.getOrderInstructions());
        }

        Intent intent = new Intent(this, OrdersTabActivity.class);
        // Uses the same preset key that onCreate reads, plus the store and the easy-order flag for
        // the order screens.
        intent.putExtra("easy_order_key", presetOrderConfig);
        intent.putExtra("is_easy_order", true);
        intent.putExtra("location.store", store);
        startActivity(intent);
        CommonUtils.makeScreenUpTransitionAnimation(this);
    }

    /**
     * A fulfil time ("yyyy-MM-dd'T'HH:mm:ss") as shown on the order screens, for example
     * "Today 10:30 AM"; the text itself when it does not parse.
     */
    public static String getFormattedTime(String fulfillTime, Activity activity) {
        // A null calendar means the text did not parse, so the raw text, possibly null, is
        // returned.
        Calendar calendar = EasyCodeActivity.parseDateTime(fulfillTime);
        if (calendar == null) {
            return fulfillTime;
        }
        return TimePickerFragment.getItemDisplayTitle(calendar,
                activity instanceof AppCompatActivity ? (AppCompatActivity) activity : null);
    }

    @Override
    public void finish() {
        super.finish();
        // The back transition runs on every finish, including the one from the back arrow.
        CommonUtils.makeScreenBackTransitionAnimation(this);
    }

    @Override
    protected void onDestroy() {
        // Closes a dialog still open from a pending request so that it does not outlive the
        // screen.
        closeCustomProgressDialog();
        if (isServiceBound) {
            unbindService(orderLocationServiceConnection);
        }
        super.onDestroy();
    }
}
