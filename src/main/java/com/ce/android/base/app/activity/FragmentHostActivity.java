/*
 * Shows one fragment, chosen by name from the launching intent, inside a host screen with an up
 * button. onCreate first forwards a push-notification intent that carries a message or offer id to
 * the matching detail activity. It then maps the fragment name to a fragment and passes a copy of
 * the extras as arguments. Most fragments are placed at once, but the milestone screen first binds
 * PointService and fetches the point balance; only then is the fragment built, and an alert whose
 * retry repeats the fetch covers failures. A local broadcast from the stores screen updates the
 * title when its tab changes, and onDestroy releases both the receiver and the binding.
 */
package com.ce.android.base.app.activity;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ce.android.base.app.IncentivioAplication;
import com.ce.android.base.app.R;
import com.ce.android.base.app.databinding.ActivityFragmentHostBinding;
import com.ce.android.base.app.fragment.CheckInCodeFragment;
import com.ce.android.base.app.fragment.CustomLoyaltyPunchFragment;
import com.ce.android.base.app.fragment.LocationsAndMapFragment;
import com.ce.android.base.app.fragment.MilestoneFragment;
import com.ce.android.base.app.fragment.SettingsDeleteAccountFragment;
import com.ce.android.base.app.fragment.SettingsPaymentsFragment;
import com.ce.android.base.app.fragment.StoresTabFragment;
import com.ce.android.base.app.util.CommonUtils;
import com.ce.android.base.app.util.CustomAlertDialog;
import com.ce.sdk.domain.point.PointBalanceResponse;
import com.ce.sdk.exception.IncentivioException;
import com.ce.sdk.services.point.PointBalanceListener;
import com.ce.sdk.services.point.PointService;
import com.ce.sdk.util.LocalBinder;

/**
 * Hosts one full-screen fragment, named by the "bottom_tab_navigation_fragment" extra; the other
 * extras become the fragment's arguments. Opened from a push notification, it opens the message or
 * offer the notification names.
 */
public class FragmentHostActivity extends RootActivity {

    /**
     * This key is stripped from the arguments handed to the hosted fragment.
     */
    public static final String EXTRA_FRAGMENT_NAME = "bottom_tab_navigation_fragment";
    /**
     * Every fragment uses this one tag and replaces the same container, so the host holds a single
     * fragment at a time.
     */
    private static final String HOSTED_FRAGMENT_TAG = "hosted_fragment";

    private ActivityFragmentHostBinding viewBinding;
    private PointService pointService;
    /**
     * Holds the result of bindService, so onDestroy unbinds only a binding that was actually made.
     */
    private boolean isPointServiceBound = false;
    /**
     * Taken from the stores arguments; getStoresTitle reads it to choose the browse-menu title
     * over the locations title.
     */
    private boolean isMenuBrowsing = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewBinding = ActivityFragmentHostBinding.inflate(getLayoutInflater());
        setContentView(viewBinding.getRoot());
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // The receiver is registered before any fragment loads, so title broadcasts from the
        // stores screen are caught from the start; onDestroy unregisters it.
        LocalBroadcastManager.getInstance(this).registerReceiver(changeLocationTitleReceiver,
                new IntentFilter("com.ce.android.base.app.fragment.change_location_title"));

        // Notification content opens only on a fresh start, not on recreation, so rotating the
        // device does not open the detail screen again.
        boolean isNotificationOpened = savedInstanceState == null && openNotificationContent(getIntent());
        String fragmentName = getIntent().getStringExtra(EXTRA_FRAGMENT_NAME);
        // With no fragment name there is nothing to host; after a notification detail screen
        // opens, the host finishes so that back does not return to an empty screen.
        if (fragmentName == null) {
            if (isNotificationOpened) {
                finish();
            }
            return;
        }
        // After recreation the fragment manager restores the hosted fragment, so loading it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            loadFragment(fragmentName);
        }
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(changeLocationTitleReceiver);
        if (isPointServiceBound) {
            unbindService(pointServiceConnection);
        }
        super.onDestroy();
    }

    private Bundle getFragmentArguments() {
        // The extras are copied, so removing the name leaves the intent untouched; with no extras
        // the fragment gets an empty bundle.
        Bundle arguments = getIntent().getExtras() != null ? new Bundle(getIntent().getExtras()) : new Bundle();
        arguments.remove(EXTRA_FRAGMENT_NAME);
        return arguments;
    }

    private void loadFragment(String fragmentName) {
        Bundle arguments = getFragmentArguments();
        // Any name not listed finishes the activity. For example, "StoresTabFragment" is shown as
        // a LocationsAndMapFragment, and "MilestoneFragment" waits for the point balance.
        switch (fragmentName) {
            case "StoresTabFragment": {
                // The list and the map are laid out by LocationsAndMapFragment, which hosts
                // StoresTabFragment with these arguments and listens to it.
                isMenuBrowsing = arguments.getBoolean(StoresTabFragment.IS_MENU_BROWSE, false);
                LocationsAndMapFragment fragment = new LocationsAndMapFragment();
                fragment.setArguments(arguments);
                // The catering flag maps true to position 1 and false to 0, the numbering the
                // tab-change broadcast also uses, so the first title matches what later broadcasts
                // give.
                replaceFragment(fragment, HOSTED_FRAGMENT_TAG, getStoresTitle(arguments.getBoolean("is_catering", false) ? 1 : 0), false, false);
                break;
            }
            case "CheckInCodeFragment": {
                CheckInCodeFragment fragment = new CheckInCodeFragment();
                fragment.setArguments(arguments);
                replaceFragment(fragment, HOSTED_FRAGMENT_TAG, getString(R.string.check_in_code_page_header), false, false);
                break;
            }
            // These three fragments are created without the intent arguments; only the stores and
            // check-in screens receive them.
            case "SettingsPaymentsFragment":
                replaceFragment(new SettingsPaymentsFragment(), HOSTED_FRAGMENT_TAG, getString(R.string.drawer_menu_payments), false, false);
                break;
            case "SettingsDeleteAccountFragment":
                replaceFragment(new SettingsDeleteAccountFragment(), HOSTED_FRAGMENT_TAG, getString(R.string.drawer_menu_delete_account), false, false);
                break;
            case "CustomLoyaltyPunchFragment":
                replaceFragment(new CustomLoyaltyPunchFragment(), HOSTED_FRAGMENT_TAG, getString(R.string.title_loyalty), false, false);
                break;
            case "MilestoneFragment":
                // The milestone screen is built from the user's point balance and tier.
                setActionBarTitle(getString(R.string.title_loyalty));
                // The title is set right away so the screen is labelled while the balance loads,
                // since no fragment exists yet.
                loadPointBalance();
                break;
            default:
                finish();
                break;
        }
    }

    /**
     * Replaces the hosted fragment and sets the title.
     *
     * @param addToBackStack true to come back to the current fragment with back
     * @param isAnimated     true to slide the new fragment in
     */
    public void replaceFragment(Fragment fragment, String tag, String title, boolean addToBackStack, boolean isAnimated) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (isAnimated) {
            transaction.setCustomAnimations(R.anim.slide_left_in, R.anim.slide_left_out);
        }
        transaction.replace(R.id.content_frame, fragment, tag);
        if (addToBackStack) {
            transaction.addToBackStack(tag);
        }
        // Allowing state loss lets a replace made from an asynchronous reply, such as the point
        // balance, go through after state was saved; that change can then be lost if the activity
        // is recreated.
        transaction.commitAllowingStateLoss();
        setActionBarTitle(title);
    }

    public void setActionBarTitle(String title) {
        // Both the activity title and the support action bar title are set, so whichever one is
        // shown stays in step.
        setTitle(title);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
        }
    }

    /**
     * The stores screen's second tab lists the catering locations.
     */
    private String getStoresTitle(int viewPagerPosition) {
        // A position equal to StoresTabFragment.TAB_ID_MAP gives the catering title; any other
        // position gives the browse-menu or locations title, chosen by isMenuBrowsing.
        if (viewPagerPosition == StoresTabFragment.TAB_ID_MAP) {
            return getString(R.string.home_bottom_tab_catering);
        }
        return getString(isMenuBrowsing ? R.string.home_button_text_browse_menu : R.string.home_bottom_tab_locations);
    }

    private final BroadcastReceiver changeLocationTitleReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast without a position counts as position 0.
            setActionBarTitle(getStoresTitle(intent.getIntExtra("view_pager_position_key", 0)));
        }
    };

    private void loadPointBalance() {
        // The first call only binds and returns; onServiceConnected calls this again once the
        // service exists. The connectivity check therefore runs on that second pass, after the
        // bind.
        if (pointService == null) {
            isPointServiceBound = bindService(new Intent(this, PointService.class), pointServiceConnection, Context.BIND_AUTO_CREATE);
            return;
        }
        if (!CommonUtils.isConnectionAvailable(this)) {
            CommonUtils.displayAlertDialog(getSupportFragmentManager(), customAlertDialogListener,
                    CustomAlertDialog.CustomAlertDialogType.NO_INTERNET, null);
            return;
        }
        try {
            // The progress dialog is shown before the request and closed by either callback, or by
            // the catch block when the call throws.
            showCustomProgressDialog(getString(R.string.prog_title_loading));
            pointService.setPointBalanceListener(pointBalanceListener);
            pointService.getPointBalance(true);
        } catch (IncentivioException e) {
            closeCustomProgressDialog();
            CommonUtils.displayAlertDialog(getSupportFragmentManager(), customAlertDialogListener,
                    CustomAlertDialog.CustomAlertDialogType.GENERIC_ERROR, null);
        }
    }

    private final PointBalanceListener pointBalanceListener = new PointBalanceListener() {
        @Override
        public void onPointBalanceServiceSuccess(PointBalanceResponse response) {
            closeCustomProgressDialog();
            if (response == null) {
                CommonUtils.displayAlertDialog(getSupportFragmentManager(), customAlertDialogListener,
                        CustomAlertDialog.CustomAlertDialogType.GENERIC_ERROR, null);
                return;
            }
            // The tier id is converted to camel case before it goes to the fragment, and it stays
            // null when the response has none.
            String tierId = response.getLoyaltyTierId() != null
                    ? CommonUtils.convertToCamelCase(response.getLoyaltyTierId()) : null;
            // The milestone fragment is built only now, from the confirmed points, the tier and
            // the brand's background flag.
            MilestoneFragment fragment = MilestoneFragment.newInstance(response.getConfirmedPoints(), tierId,
                    IncentivioAplication.getIncentivioAplicationInstance().getBrand().showMilestoneLoyaltyBackground());
            replaceFragment(fragment, HOSTED_FRAGMENT_TAG, getString(R.string.title_loyalty), false, false);
        }

        @Override
        public void onPointBalanceServiceError(IncentivioException exception) {
            closeCustomProgressDialog();
            // The server's description is shown only when present; otherwise, and for a null
            // exception, the generic error is used.
            if (exception != null && exception.getErrorDescription() != null) {
                CommonUtils.displayAlertDialog(getSupportFragmentManager(), customAlertDialogListener,
                        CustomAlertDialog.CustomAlertDialogType.CUSTOM_ERROR, exception.getErrorDescription());
            } else {
                CommonUtils.displayAlertDialog(getSupportFragmentManager(), customAlertDialogListener,
                        CustomAlertDialog.CustomAlertDialogType.GENERIC_ERROR, null);
            }
        }
    };

    private final ServiceConnection pointServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // Once the service arrives the balance request starts at once, which completes the
            // call that triggered the bind.
            pointService = ((LocalBinder<PointService>) service).getService();
            if (pointService != null) {
                loadPointBalance();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // With the reference cleared, the next loadPointBalance binds again;
            // isPointServiceBound is left as it was, so onDestroy still unbinds.
            pointService = null;
        }
    };

    /**
     * Retry reloads the point balance; any other answer leaves the screen, which has nothing to
     * show without it.
     */
    private final CustomAlertDialog.CustomAlertDialogListener customAlertDialogListener = (event, type) -> {
        if (event == CustomAlertDialog.ButtonEvent.RETRY) {
            loadPointBalance();
        } else {
            finish();
        }
    };

    /**
     * Opens the message or offer of a tapped push notification.
     *
     * @return true when a detail screen was opened
     */
    private boolean openNotificationContent(Intent intent) {
        if (intent.getExtras() == null) {
            return false;
        }
        // MessageID is checked before OfferID, so an intent carrying both opens the message. All
        // extras are copied to the detail screen, the fragment name included.
        if (intent.hasExtra("MessageID")) {
            Intent messageIntent = new Intent(this, MessageDetailActivity.class);
            messageIntent.putExtras(intent.getExtras());
            startActivity(messageIntent);
            return true;
        } else if (intent.hasExtra("OfferID")) {
            Intent offerIntent = new Intent(this, OfferDetailActivity.class);
            offerIntent.putExtras(intent.getExtras());
            startActivity(offerIntent);
            return true;
        }
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow behaves like back, so it pops a back-stack entry if one exists and
        // otherwise leaves the screen.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
