/*
 * Developer settings screen for choosing which backend environment the app talks to and for
 * sending a test push to this device. A spinner offers four fixed environment names plus "Other";
 * choosing "Other" fetches dynamic environments from a bound service, auto-selects one, and lets
 * the user change it through a bottom sheet. Save writes the choice to the "myPreference" shared
 * preferences, then starts a chain: unregister the device from push, log out through the
 * authentication service, clear credentials, and schedule StarterActivity to start again before
 * finishing. The spinner handler, the service callbacks and the bottom sheet all read and write
 * the shared selection fields (selectedAppEnvironment, selectedDynamicEnvironment,
 * dynamicEnvironmentsResponse).
 */
package com.ce.android.base.app.activity;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.ce.android.base.app.IncentivioAplication;
import com.ce.android.base.app.R;
import com.ce.android.base.app.fragment.DynamicEnvironmentsBottomSheet;
import com.ce.android.base.app.util.CommonUtils;
import com.ce.android.base.app.util.CustomAlertDialog;
import com.ce.android.base.app.util.HeapEvents;
import com.ce.android.base.app.util.ServiceConnectionsHolder;
import com.ce.android.base.app.util.TextViewUtils;
import com.ce.sdk.domain.dynamicenvironments.DynamicEnvironmentsResponse;
import com.ce.sdk.domain.push.TriggerPushRequest;
import com.ce.sdk.domain.user.UserDetailsResponse;
import com.ce.sdk.exception.IncentivioException;
import com.ce.sdk.services.devicemanager.GCMDeviceUnregisterListener;
import com.ce.sdk.services.devicemanager.GCMDeviceUnregisterService;
import com.ce.sdk.services.dynamicenvironment.DynamicEnvironmentListener;
import com.ce.sdk.services.dynamicenvironment.DynamicEnvironmentService;
import com.ce.sdk.services.oauth.AuthenticationService;
import com.ce.sdk.services.oauth.LogoutServiceListener;
import com.ce.sdk.services.push.TriggerPushListener;
import com.ce.sdk.services.push.TriggerPushService;
import com.ce.sdk.util.LocalBinder;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own listener for four roles: clicks on the back and trigger buttons, spinner
 * selection, push trigger results, and picks made in the dynamic environment bottom sheet.
 */
public class AppEnvActivity extends RootActivity implements View.OnClickListener, AdapterView.OnItemSelectedListener, TriggerPushListener, DynamicEnvironmentsBottomSheet.DynamicEnvironmentSelectListener {

    public static final String TAG = AppEnvActivity.class.getSimpleName();
    /**
     * These labels are stored as the "app_environment" preference and matched back ignoring case
     * in onCreate; their order in envList fixes spinner positions 0 to 4, and onItemSelected
     * relies on "Other" being position 4.
     */
    public static final String ENV_PROD = "Production";
    public static final String ENV_DEV = "Development";
    public static final String ENV_QA = "QA";
    public static final String ENV_STAGE = "Staging";
    public static final String ENV_OTHER = "Other";
    /**
     * Null until the push service connects and again after it disconnects; triggerPushNotification
     * sends nothing while it is null.
     */
    private TriggerPushService triggerPushService;
    private List<String> envList;
    private DynamicEnvironmentsBottomSheet dynamicEnvironmentsBottomSheet;
    /**
     * Holds the list from the last successful fetch; it is null before any fetch and is reset
     * whenever a fixed environment is chosen, and the bottom sheet button ignores taps while it is
     * null.
     */
    private List<DynamicEnvironmentsResponse> dynamicEnvironmentsResponse;
    /**
     * Written only by onItemSelected from envList; the Save handler reads it to decide what to
     * store.
     */
    private String selectedAppEnvironment;
    private Button selectOtherEnvironmentsButton;
    private TextView selectedOtherEnvironmentTextview;
    private Button saveButton;
    /**
     * Set either by the automatic pick after a fetch or by a bottom sheet choice; Save stores its
     * base URL when "Other" is selected.
     */
    private DynamicEnvironmentsResponse selectedDynamicEnvironment;
    private boolean isFirstTime = true;
    /**
     * Filled from ServiceConnectionsHolder either in logoutUser or once the holder reports the
     * service connected; requestLogout calls through it.
     */
    private AuthenticationService authenticationService = null;
    private DynamicEnvironmentService dynamicEnvironmentService = null;
    private IncentivioAplication incentivioAplication;

    public AppEnvActivity() {
        // Read at construction so logoutUser can later ask the application to bind the
        // authentication service.
        incentivioAplication = IncentivioAplication.getIncentivioAplicationInstance();
    }


    //connect to the service
    private ServiceConnection triggerPushServiceConnection = new ServiceConnection() {

        public void onServiceConnected(ComponentName className, IBinder service) {
            // Registers this activity as the push listener so onPushTriggerSuccess and
            // onPushTriggerError can close the progress dialog.
            LocalBinder binder = (LocalBinder) service;
            triggerPushService = (TriggerPushService) binder.getService();
            if (triggerPushService != null) {
                triggerPushService.setTriggerPushListener(AppEnvActivity.this);
                Log.d(TAG, "push service conected");
            }
        }

        public void onServiceDisconnected(ComponentName arg0) {
            // Clearing the reference makes triggerPushNotification skip sending until the service
            // connects again.
            triggerPushService = null;
        }
    };

    private final ServiceConnection dynamicEnvironmentServiceConnection = new ServiceConnection() {

        public void onServiceConnected(ComponentName className, IBinder service) {
            LocalBinder binder = (LocalBinder) service;
            dynamicEnvironmentService = (DynamicEnvironmentService) binder.getService();
            if (dynamicEnvironmentService != null) {
                // The first fetch starts as soon as the service binds; its result comes back
                // through dynamicEnvironmentListener.
                dynamicEnvironmentService.getDynamicEnvironments();
                dynamicEnvironmentService.setDynamicEnvironmentListener(dynamicEnvironmentListener);
            }
        }
        public void onServiceDisconnected(ComponentName arg0) {
            dynamicEnvironmentService = null;
        }
    };

    private final DynamicEnvironmentListener dynamicEnvironmentListener = new DynamicEnvironmentListener() {
        @Override
        public void onDynamicEnvironmentServiceSuccess(ArrayList<DynamicEnvironmentsResponse> dynamicEnvironmentsResponses) {
            // Closes the progress dialog opened in onItemSelected when "Other" was chosen.
            stopProgressDialog();
            dynamicEnvironmentsResponse = dynamicEnvironmentsResponses;
            SharedPreferences sharedPreferences = getSharedPreferences("myPreference", MODE_PRIVATE);

            // A base URL saved earlier pre-selects the matching entry; for example, if the stored
            // URL equals the third entry's base URL, that entry is shown. If no entry matches,
            // nothing is shown and selectedDynamicEnvironment keeps whatever value it had.
            if(sharedPreferences.contains("dynamic_environment_base_url")){

                String baseUrl = sharedPreferences.getString("dynamic_environment_base_url", "");

                for(DynamicEnvironmentsResponse dynamicEnvironmentsResponse : dynamicEnvironmentsResponses){
                    if(dynamicEnvironmentsResponse.getBaseUrl().equals(baseUrl)){
                        DynamicEnvironmentsResponse env = dynamicEnvironmentsResponse;
                        setOtherEnvironmentName(env);
                        break;
                    }
                }

            }else {

                // Without a saved URL the first entry becomes the default; on an empty list get(0)
                // throws IndexOutOfBoundsException.
                DynamicEnvironmentsResponse env = dynamicEnvironmentsResponses.get(0);
                setOtherEnvironmentName(env);
            }
        }

        @Override
        public void onDynamicEnvironmentServiceError(IncentivioException incentivioException) {
            stopProgressDialog();
            // Closes the dialog and shows the exception's localized message in an error alert.
            CommonUtils.displayAlertDialog(getSupportFragmentManager(), null, CustomAlertDialog.CustomAlertDialogType.CUSTOM_ERROR, incentivioException.getLocalizedMessage());
        }
    };

    /**
     * Builds the label as name plus "-" plus description, or the name alone when description is
     * null; for example "qa2" with "Second QA" shows "qa2-Second QA". Also records the selection
     * and reveals the button and label.
     */
    private void setOtherEnvironmentName(DynamicEnvironmentsResponse dynamicEnvironmentsResponse) {

        String name;
        if(dynamicEnvironmentsResponse.getEnvironmentDescription() != null){
            name = dynamicEnvironmentsResponse.getEnvironmentName() + "-" + dynamicEnvironmentsResponse.getEnvironmentDescription();
        }else {
            name = dynamicEnvironmentsResponse.getEnvironmentName();
        }

        selectedDynamicEnvironment = dynamicEnvironmentsResponse;
        selectedOtherEnvironmentTextview.setText(name);
        selectOtherEnvironmentsButton.setVisibility(View.VISIBLE);
        selectedOtherEnvironmentTextview.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is applied after super.onCreate but before setContentView, so the layout
        // inflates with it.
        setTheme(R.style.AppThemeMaterial);
        setContentView(R.layout.activity_app_env);

        initActionBar();

        // Insertion order defines the spinner positions used by setSelection below and by
        // onItemSelected.
        envList = new ArrayList<>();
        envList.add(ENV_PROD);
        envList.add(ENV_DEV);
        envList.add(ENV_QA);
        envList.add(ENV_STAGE);
        envList.add(ENV_OTHER);

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(this,
                R.layout.spinner_item_app_env, envList);

        // The open dropdown uses the platform layout, while the closed spinner uses the app's own
        // item layout.
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        Spinner appEnvSpinner = findViewById(R.id.app_spinner);
        selectOtherEnvironmentsButton = findViewById(R.id.other_environment_button);
        selectedOtherEnvironmentTextview = findViewById(R.id.selected_environment);
        saveButton = findViewById(R.id.save_button);

        appEnvSpinner.setAdapter(dataAdapter);
        Button trigger = findViewById(R.id.trigger_button);

        trigger.setOnClickListener(this);

        SharedPreferences sharedPreferences = getSharedPreferences("myPreference", MODE_PRIVATE);
        // Falls back to Production when no environment has been saved.
        String preSelectedSpinnerVal = sharedPreferences.getString("app_environment", ENV_PROD);

        // Maps the saved name to its index; a value matching none of the five leaves the spinner
        // at its default position.
        if (preSelectedSpinnerVal.equalsIgnoreCase(ENV_PROD)) {
            appEnvSpinner.setSelection(0);
        } else if (preSelectedSpinnerVal.equalsIgnoreCase(ENV_DEV)) {
            appEnvSpinner.setSelection(1);
        } else if (preSelectedSpinnerVal.equalsIgnoreCase(ENV_QA)) {
            appEnvSpinner.setSelection(2);
        } else if (preSelectedSpinnerVal.equalsIgnoreCase(ENV_STAGE)) {
            appEnvSpinner.setSelection(3);
        } else if (preSelectedSpinnerVal.equalsIgnoreCase(ENV_OTHER)) {
            appEnvSpinner.setSelection(4);
        }

        // The listener is attached after the saved position has been restored.
        appEnvSpinner.setOnItemSelectedListener(this);
        //bind Push service to this activity to interact
        bindService(new Intent(getApplicationContext(), TriggerPushService.class), triggerPushServiceConnection,
                Context.BIND_AUTO_CREATE);

        // Only attaches the click handlers for the bottom sheet and Save buttons; nothing runs
        // until they are tapped.
        onClickSelectDynamicEnvironmentButton();

        onClickSaveButton();
    }

    private void initActionBar() {

        // The system action bar is hidden because the layout supplies its own title view and back
        // button.
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        TextView title = findViewById(R.id.action_bar_title);
        CommonUtils.setTextViewStyle(getApplicationContext(), title, TextViewUtils.TextViewTypes.ACTION_BAR);
        title.setText("DEV TESTING SETTINGS");

        if (CommonUtils.isUpperCaseTitlesEnabled()) {
            title.setAllCaps(true);
        }

        // This check runs after the all-caps one, so when both flags are on, camel case wins and
        // all-caps is turned off again.
        if (IncentivioAplication.getIncentivioAplicationInstance().getBrand()
                .isCamelCaseInActionBarTextEnabled()) {
            title.setAllCaps(false);
            title.setText(CommonUtils.convertToCamelCase(title
                    .getText().toString()));
        }

        ImageButton backImageButton = findViewById(R.id.action_bar_back_image_button);
        backImageButton.setOnClickListener(this);
    }

    public void onClickSelectDynamicEnvironmentButton(){
        // The bottom sheet is built once per fetched list and reused on later taps; onItemSelected
        // drops it when a fixed environment is chosen, so the next "Other" builds a new one from
        // the new list.
        selectOtherEnvironmentsButton.setOnClickListener(v -> {

            if(dynamicEnvironmentsResponse != null) {

                if (dynamicEnvironmentsBottomSheet == null) {
                    dynamicEnvironmentsBottomSheet = DynamicEnvironmentsBottomSheet.newInstance(dynamicEnvironmentsResponse);
                    dynamicEnvironmentsBottomSheet.show(getSupportFragmentManager(), "dynamic_environment_tag");
                    dynamicEnvironmentsBottomSheet.setDynamicEnvironmentSelectListener(AppEnvActivity.this);
                } else {
                    dynamicEnvironmentsBottomSheet.show(getSupportFragmentManager(), "dynamic_environment_tag");
                }
            }
        });
    }

    public void onClickSaveButton(){
        // Steps run in this order: stage the environment name, stage or remove the base URL, show
        // the dialog, start the unregister and logout chain, then apply the edits. The early
        // return below skips apply, so in that case the environment name is not saved either.
        saveButton.setOnClickListener(v -> {

            // Uses the application context but the same "myPreference" file that onCreate reads.
            Context activityContext = IncentivioAplication.getContext();
            SharedPreferences sharedPreferences = activityContext.getSharedPreferences("myPreference", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("app_environment", selectedAppEnvironment);

            // Saving "Other" needs selectedDynamicEnvironment, set either by
            // setOtherEnvironmentName or by the bottom sheet; until then Save does nothing. Any
            // other choice removes the stored base URL, so a later start does not pick up a stale
            // dynamic environment.
            if(selectedAppEnvironment.equalsIgnoreCase(ENV_OTHER)){
                if(selectedDynamicEnvironment == null){
                    return;
                }
                editor.putString("dynamic_environment_base_url", selectedDynamicEnvironment.getBaseUrl());
            }else{
                editor.remove("dynamic_environment_base_url");
            }

            showProgressDialog(getString(R.string.prog_title_change_app_envionment));
            unregisterFromGCM();
            editor.apply();
        });
    }

    @Override
    public void onClick(View view) {

        // Back or close ends the screen; the trigger button sends the test push.
        if (view.getId() == R.id.action_bar_back_image_button || view.getId() == R.id.btn_close){
            finish();
        }else if(view.getId() == R.id.trigger_button)
            triggerPushNotification();
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        // The position indexes envList directly, so it always yields one of the five labels.
        selectedAppEnvironment = envList.get(position);

        // Position 4 is ENV_OTHER. Choosing it fetches the list, binding the dynamic environment
        // service first if it is not bound yet. The progress dialog shown here is closed by the
        // success or error callback of dynamicEnvironmentListener.
        if(position == 4){

            if(dynamicEnvironmentService != null){
                dynamicEnvironmentService.getDynamicEnvironments();
            }else{
                bindService(new Intent(this, DynamicEnvironmentService.class), dynamicEnvironmentServiceConnection,
                        Context.BIND_AUTO_CREATE);
            }

            showProgressDialog(null);

        }else{
            // Dropping the list and the sheet forces a fresh fetch next time "Other" is chosen.
            // selectedDynamicEnvironment is left as it is, but Save removes the base URL for any
            // fixed choice.
            dynamicEnvironmentsResponse = null;
            dynamicEnvironmentsBottomSheet = null;
            selectedOtherEnvironmentTextview.setText("");
            selectOtherEnvironmentsButton.setVisibility(View.GONE);
            selectedOtherEnvironmentTextview.setVisibility(View.GONE);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }

    /**
     * Sends a test message to this device only when the push service is bound; the progress dialog
     * is closed by the push listener callbacks.
     */
    private void triggerPushNotification() {

        if (triggerPushService != null) {
            showProgressDialog(getString(R.string.prog_title_trigger_push_notification));

            // The device id in the request is the FCM token stored under "fcm.token".
            String fcmToken = CommonUtils.getStringPreference(this, "fcm.token");

            TriggerPushRequest triggerPushRequest = new TriggerPushRequest();

            triggerPushRequest.setMessage(getString(R.string.string_test_push_txt));
            triggerPushRequest.setDeviceType("android");
            triggerPushRequest.setDeviceId(fcmToken);

            try {
                triggerPushService.trigger(triggerPushRequest);
            } catch (Exception e) {
                Log.d(TAG, e.getMessage());
            }
        }
    }

    /**
     * Reads push ids from the "DeviceIdStore" preferences. Every path ends in logoutUser: no
     * stored deviceId, no unregister service, unregister success, unregister error, or an
     * exception. After an unregister attempt the "gcmRegisteredWithServer" flag is set to false,
     * whatever the outcome.
     */
    private void unregisterFromGCM() {

        SharedPreferences sharedPreferences = getSharedPreferences("DeviceIdStore", MODE_PRIVATE);
        String deviceId = sharedPreferences.getString("deviceId", null);
        String deviceUniqueID = sharedPreferences.getString("deviceUniqueId", null);

        if (deviceId != null) {
            GCMDeviceUnregisterService gcmDeviceUnregisterService = ServiceConnectionsHolder.getInstance().getGcmDeviceUnregisterService();

            if (gcmDeviceUnregisterService != null) {
                gcmDeviceUnregisterService.setGCMDeviceUnregisterListener(new GCMDeviceUnregisterListener() {

                    @Override
                    public void onUnregisterDeviceSuccess() {
                        CommonUtils.saveBooleanPreference(AppEnvActivity.this, "gcmRegisteredWithServer", false);
                        logoutUser();
                    }

                    @Override
                    public void onUnregisterError(IncentivioException incentivioException) {
                        CommonUtils.saveBooleanPreference(AppEnvActivity.this, "gcmRegisteredWithServer", false);
                        logoutUser();
                    }
                });

                try {
                    // Falls back to a generated unique device id when none was stored.
                    if (deviceUniqueID == null) {
                        deviceUniqueID = CommonUtils.getUniqueDeviceID(this);
                    }
                    gcmDeviceUnregisterService.unregisterDevice(deviceUniqueID);
                } catch (IncentivioException incentivioException) {
                    incentivioException.printStackTrace();
                    CommonUtils.saveBooleanPreference(AppEnvActivity.this, "gcmRegisteredWithServer", false);
                    logoutUser();
                }
            } else {
                logoutUser();
            }
        } else {
            logoutUser();
        }
    }

    private void logoutUser() {

        // An already connected authentication service is used directly; otherwise the holder
        // listener is registered and the service is bound, and serviceConnectionsHolderListener
        // continues the logout once it connects.
        if (ServiceConnectionsHolder.getInstance().isAuthenticationServiceConnected()) {
            authenticationService = ServiceConnectionsHolder.getInstance().getAuthenticationService();
            if (authenticationService != null) {
                authenticationService.setLogoutServiceListener(logoutServiceListener);
                requestLogout();
            }
        } else {
            ServiceConnectionsHolder.getInstance().setServiceConnectionsHolderListener(serviceConnectionsHolderListener);
            // 16 is the authentication service code
            incentivioAplication.bindService(16);
        }
    }

    /**
     * A failure while sending the request goes straight to exitApp; the server's answer arrives
     * through logoutServiceListener, which also ends in exitApp.
     */
    private void requestLogout() {
        try {
            authenticationService.requestLogout();
        } catch (IncentivioException e) {
            e.printStackTrace();
            exitApp();
        } catch (Exception e) {
            exitApp();
            e.printStackTrace();
        }
    }

    /**
     * The last step of the Save chain, which every logout path reaches.
     */
    private void exitApp() {

        CommonUtils.clearLoginCredentials(IncentivioAplication.getIncentivioAplicationInstance());

        // FLAG_CANCEL_CURRENT cancels any existing pending intent with the same request code
        // before creating this one, so only one restart is scheduled.
        PendingIntent restartIntent = PendingIntent.getActivity(this, 123456,
                new Intent(this, StarterActivity.class),
                PendingIntent.FLAG_CANCEL_CURRENT);
        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        if (alarmManager != null) {
            // restart the app shortly after finishing
            alarmManager.set(AlarmManager.RTC, System.currentTimeMillis() + 100, restartIntent);
        }
        finish();
    }

    /**
     * Both outcomes end in exitApp; on success a sign-out analytics event is recorded first when
     * the brand enables it.
     */
    private LogoutServiceListener logoutServiceListener = new LogoutServiceListener() {

        @Override
        public void onLogoutServiceSuccess(int i) {

            //Heap analytics code
            if (IncentivioAplication.getIncentivioAplicationInstance().getBrand().isHeapAnalyticsEnabled()) {
                // Uses the cached user details when present and empty strings otherwise, so the
                // event is still sent.
                UserDetailsResponse userDetailsResponse = (UserDetailsResponse) IncentivioAplication.getIncentivioAplicationInstance().getSimpleCacheManager().get("user_details_cache");
                if (userDetailsResponse != null) {
                    HeapEvents.getInstance().callSignOut(userDetailsResponse.getEmail(), userDetailsResponse.getUserId(), "App Environment Changed", null);
                } else {
                    HeapEvents.getInstance().callSignOut("", "", "App Environment Changed", null);
                }
            }

            exitApp();
        }

        @Override
        public void onLogoutServiceError(IncentivioException e) {
            exitApp();
        }
    };

    /**
     * Continues logoutUser after binding: on connect it fetches the service and requests logout;
     * on disconnect it exits without logging out.
     */
    private ServiceConnectionsHolder.ServiceConnectionsHolderListener serviceConnectionsHolderListener = new ServiceConnectionsHolder.ServiceConnectionsHolderListener() {

        @Override
        public void onServiceConnected(int connectedServiceCode) {
            authenticationService = ServiceConnectionsHolder.getInstance().getAuthenticationService();
            if (authenticationService != null) {
                authenticationService.setLogoutServiceListener(logoutServiceListener);
                requestLogout();
            }
        }

        @Override
        public void onServiceDisconnected(int disconnectedServiceCode) {
            exitApp();
        }
    };

    @Override
    public void onDynamicEnvironmentSelected(DynamicEnvironmentsResponse dynamicEnvironment) {

        String name;
        if(dynamicEnvironment.getEnvironmentDescription() != null){
            name = dynamicEnvironment.getEnvironmentName() + "-" + dynamicEnvironment.getEnvironmentDescription();
        }else {
            name = dynamicEnvironment.getEnvironmentName();
        }

        selectedOtherEnvironmentTextview.setText(name);
        selectedDynamicEnvironment = dynamicEnvironment;
    }

    private void showProgressDialog(String msg) {
        // Wraps the base class dialog; a null message is passed through when the spinner starts a
        // fetch.
        showCustomProgressDialog(msg);
    }

    private void stopProgressDialog() {
        closeCustomProgressDialog();
    }

    /**
     * Push service callback that closes the dialog opened in triggerPushNotification.
     */
    public void onPushTriggerSuccess() {
        stopProgressDialog();
        Log.d(TAG, "onPushTriggerSuccess");
    }

    public void onPushTriggerError() {
        // Error path of the same callback; it only closes the dialog and logs.
        stopProgressDialog();
        Log.d(TAG, "onPushTriggerError");
    }
}
