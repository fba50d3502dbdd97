/*
 * Hosts the order-flow sign-in, sign-up, guest choice, guest details, password reset and
 * post-sign-in "more info" screens as fragments swapped inside one container, then hands the
 * outcome back to the calling activity through setResult. onCreate picks the first fragment from
 * the intent extras. After that, fragments drive navigation by calling back into three listener
 * fields, which either open the next fragment or finish. The fields isAuthenticated,
 * isComingFromSignUp and redirectType are shared by those callbacks and decide whether a
 * successful sign-in finishes at once or shows the more-info step. Every exit puts isAuthenticated
 * into the result intent: RESULT_OK comes from success paths and RESULT_CANCELED from back
 * navigation.
 */
package com.ce.android.base.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.JobIntentService;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ce.android.base.app.IncentivioAplication;
import com.ce.android.base.app.R;
import com.ce.android.base.app.fcm.GCMRegistrationIntentService;
import com.ce.android.base.app.fragment.BaseFragment;
import com.ce.android.base.app.fragment.GuestDetailsFragment;
import com.ce.android.base.app.fragment.GuestOrSignUpFragment;
import com.ce.android.base.app.fragment.OrderAuthenticationMoreFragment;
import com.ce.android.base.app.fragment.RequestPasswordResetFragment;
import com.ce.android.base.app.fragment.SignInFragment;
import com.ce.android.base.app.fragment.SignUpFragment;
import com.ce.android.base.app.util.CommonUtils;
import com.ce.android.base.app.util.FacebookEventManager;
import com.ce.android.base.app.util.OrderManager;
import com.ce.android.base.app.util.SocialSignInData;
import com.ce.android.base.app.util.TextViewUtils;
import com.ce.android.base.app.util.brand.AppConfigs;

/**
 * Authentication activity responsible for handling the sign in & sign up process
 * in order flow
 *
 */
public class OrderAuthenticationActivity extends AppCompatActivity {

    /**
     * Used in both directions: a caller passing true skips sign-in and opens the more-info screen,
     * and every result intent carries this key with the current isAuthenticated value.
     */
    public static final String EXTRA_ORDER_AUTHENTICATION_STATUS = "extra_order_authentication_status";

    /**
     * Visible title of the custom action bar. It is assigned in onCreate before any helper runs,
     * because every open*Fragment helper writes to it.
     */
    private TextView activityTitle;
    /**
     * Set true only after a successful sign-up and never reset. It makes the following sign-in
     * success finish straight away instead of showing more info.
     */
    private boolean isComingFromSignUp = false;
    /**
     * Becomes true when launched with the status extra or on either sign-in success path. It is
     * copied into the result by sendSuccessResponse and onBackPressed.
     */
    private boolean isAuthenticated = false;

    //Flag determining which Activity to redirect User from OrderAuthenticationActivity
    public static final String EXTRA_REDIRECT_TYPE = "extra_order_redirect_type";
    /**
     * Redirect value that starts on the sign-in screen. It also makes a later sign-in success
     * finish without the more-info step.
     */
    public static final int EXTRA__VALUE_SIGN_IN = 1;
    /**
     * Redirect value for sign-up. When guest checkout is enabled it still shows the
     * guest-or-sign-up screen, just like the default 0.
     */
    public static final int EXTRA__VALUE_SIGN_UP = 2;

    // If Guest CheckOut is enabled then Guest/SignUp screen will be shown by default on starting
    // Order Authentication activity. So Initially, redirectType = 0; i.e. neither SignIn nor SignUp.
    private int redirectType = 0;

    /**
     * Send response with data to Calling Activity
     */
    private void sendSuccessResponse() {
        // Always reports RESULT_OK, whatever isAuthenticated holds. The guest continue path does
        // not set the flag itself, so the caller can get RESULT_OK with false.
        Intent mIntent = new Intent();
        mIntent.putExtra(EXTRA_ORDER_AUTHENTICATION_STATUS, isAuthenticated);
        setResult(RESULT_OK, mIntent);
        // Goes through the overridden finish, so the back transition animation runs on success
        // exits too.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is applied before super.onCreate and setContentView so that the inflated
        // layout uses it.
        setTheme(R.style.AppThemeMaterial);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_authentication);
        // The system action bar is hidden because the layout provides its own back button and
        // title view.
        if (getSupportActionBar() != null)
            getSupportActionBar().hide();
        //Sets up back button
        ImageButton backButton = (ImageButton) findViewById(R.id.action_bar_back_image_button);
        // The back arrow finishes the whole activity via onBackPressed with RESULT_CANCELED; it
        // does not pop the fragment back stack.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        activityTitle = (TextView) findViewById(R.id.action_bar_title);
        CommonUtils.setTextViewStyle(this, activityTitle,
                TextViewUtils.TextViewTypes.ACTION_BAR);

        // A caller that is already authenticated goes straight to more info. redirectType stays 0
        // on this path.
        if (getIntent().getBooleanExtra(EXTRA_ORDER_AUTHENTICATION_STATUS, false)) {
            isAuthenticated = true;
            openMoreInformationFragment();
        } else {
            //open Sign In or Sign Up or Guest checkout based on Intent Extra.
            redirectType = getIntent().getIntExtra(EXTRA_REDIRECT_TYPE, redirectType);
            // A missing extra keeps the default 0. For example, 1 opens sign-in; 0 or 2 open
            // guest-or-sign-up when guest checkout is enabled and sign-up otherwise; any other
            // value, such as 3, opens no fragment at all.
            switch (redirectType) {
                case EXTRA__VALUE_SIGN_IN:
                    // Opened without prefilled credentials and with isSignUp false.
                    openSignInFragment(false, null, null);
                    break;
                case 0:
                case EXTRA__VALUE_SIGN_UP:
                    if (AppConfigs.isGuestCheckoutEnabled()) {
                        openGuestOrSignUpFragment();
                    } else {
                        openSignUpFragment(null);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Helper method to Open Sign In Fragment
     *
     * @param isSignUp       - true if it is redirected from SignUpFragment
     * @param signUpEmail    - hold email id entered in sign up form
     * @param signUpPassword - hold password entered in sign up form
     */
    public void openSignInFragment(boolean isSignUp,
                                   String signUpEmail,
                                   String signUpPassword) {
        // No existing instance is looked up by tag, so each call adds a fresh sign-in fragment and
        // a back-stack entry. The method is public, unlike the other helpers.
        FragmentManager fragmentManager = getSupportFragmentManager();
        SignInFragment signInFragment = new SignInFragment();
        signInFragment.setBaseFragmentStatusListener(baseFragmentStatusListener);
        Bundle bundle = new Bundle();
        // Argument keys read by SignInFragment. After a sign-up, isSignUp receives the
        // isComingFromSocialProfile value and the email and password are passed through; otherwise
        // null strings are stored.
        bundle.putBoolean("isSignUp", isSignUp);
        bundle.putString("signUpEmail", signUpEmail);
        bundle.putString("signUpPassword", signUpPassword);
        signInFragment.setArguments(bundle);
        // commitAllowingStateLoss lets this run even after the activity has saved its state, where
        // a plain commit would throw IllegalStateException.
        fragmentManager.beginTransaction().replace(R.id.activity_order_authentication_container,
                signInFragment, "SignInFragment")
                .addToBackStack(null)
                .commitAllowingStateLoss();
        // setTitle changes the activity's own title, while the visible label shown is
        // activityTitle. The two use different string resources.
        setTitle(getResources().getString(R.string.fragment_sign_in_title_text));
        activityTitle.setText(getResources().getString(R.string.order_authentication_sign_in_text));
    }

    /**
     * Helper method to open sign up fragment
     */
    private void openSignUpFragment(SocialSignInData data) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        SignUpFragment signUpFragment = new SignUpFragment();
        signUpFragment.setBaseFragmentStatusListener(baseFragmentStatusListener);

        // Social profile data is attached only when given. The plain sign-up links pass null.
        if(data != null){
            signUpFragment.setSocialSignInData(data);
        }

        // Marks the fragment as running inside order authentication, as opposed to other contexts
        // that share the same fragment.
        signUpFragment.setFragmentMode(BaseFragment.FragmentMode.ORDER_AUTHENTICATION);
        // Unlike sign-in, this uses commit, so it must be called while the activity state has not
        // yet been saved.
        fragmentManager.beginTransaction().replace(R.id.activity_order_authentication_container
                , signUpFragment, "SignUpFragment")
                .addToBackStack(null)
                .commit();
        setTitle(getResources().getString(R.string.fragment_sign_up_title_text));
        activityTitle.setText(getResources().getString(R.string.order_authentication_sign_up_text));

        // Prefills the address from the current OrderManager order. Each key is added only when
        // its value is non-null and non-empty, so an empty address or suite leaves that key out
        // entirely.
        Bundle bundle = new Bundle();
        if (OrderManager.getOrderManagerInstance().getFullAddress() != null &&
                !OrderManager.getOrderManagerInstance().getFullAddress().equals(""))
            bundle.putString("extras_sign_up_frg_order_address", OrderManager.getOrderManagerInstance().getFullAddress());
        if (OrderManager.getOrderManagerInstance().getAptSuite() != null &&
                !OrderManager.getOrderManagerInstance().getAptSuite().equals(""))
            bundle.putString("extras_sign_up_frg_order_apt", OrderManager.getOrderManagerInstance().getAptSuite());
        signUpFragment.setArguments(bundle);
    }

    /**
     * Helper method to open Guest checkout or sign up fragment
     */
    private void openGuestOrSignUpFragment() {
        // If a fragment with this tag already exists, the method does nothing at all, including
        // the title update. The transaction is not added to the back stack, so this screen acts as
        // the root.
        FragmentManager fragmentManager = getSupportFragmentManager();

        Fragment mGuestOrSignUpFragment = fragmentManager.findFragmentByTag("GuestOrSignUpFragment");
        if (mGuestOrSignUpFragment == null) {
            // This fragment reports to authTypeSelectedListener rather than
            // baseFragmentStatusListener, so its own sign-in success arrives as the
            // SIGN_IN_FROM_GUEST_OR_SIGN_UP_PAGE link request.
            mGuestOrSignUpFragment = GuestOrSignUpFragment.newInstance();
            ((GuestOrSignUpFragment) mGuestOrSignUpFragment).setBaseFragmentStatusListener(authTypeSelectedListener);
            ((GuestOrSignUpFragment) mGuestOrSignUpFragment).setFragmentMode(BaseFragment.FragmentMode.ORDER_AUTHENTICATION);
            fragmentManager.beginTransaction()
                    .replace(R.id.activity_order_authentication_container, mGuestOrSignUpFragment, "GuestOrSignUpFragment")
                    .commit();
            setTitle(getResources().getString(R.string.fragment_sign_in_guest_checkout_title_text));
            activityTitle.setText(getResources().getString(R.string.fragment_sign_in_guest_checkout_title_text));
            // When the brand enables camel case, all-caps is turned off first so the converted
            // text is shown as written. The conversion uses the title text just set.
            if (IncentivioAplication.getIncentivioAplicationInstance().getBrand().isCamelCaseInActionBarTextEnabled()) {
                activityTitle.setAllCaps(false);
                String formattedString = CommonUtils.convertToCamelCase(activityTitle.getText().toString());
                activityTitle.setText(formattedString);
            }
            // Uses the same address keys and non-empty checks as the sign-up fragment's arguments.
            Bundle bundle = new Bundle();
            if (OrderManager.getOrderManagerInstance().getFullAddress() != null &&
                    !OrderManager.getOrderManagerInstance().getFullAddress().equals("")) {
                bundle.putString("extras_sign_up_frg_order_address", OrderManager.getOrderManagerInstance().getFullAddress());
            }
            if (OrderManager.getOrderManagerInstance().getAptSuite() != null &&
                    !OrderManager.getOrderManagerInstance().getAptSuite().equals(""))
                bundle.putString("extras_sign_up_frg_order_apt", OrderManager.getOrderManagerInstance().getAptSuite());
            mGuestOrSignUpFragment.setArguments(bundle);
        }
    }

    /**
     * Method to open guest order details fragment
     */
    private void openGuestDetailsFragment() {
        // Reuses an existing instance by tag, and only builds and shows a new one when none
        // exists. The transaction goes on the back stack, though the activity's own back handling
        // finishes instead of popping it.
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment mGuestDetailsFragment = fragmentManager.findFragmentByTag("GuestDetailsFragment");

        if (mGuestDetailsFragment == null) {
            mGuestDetailsFragment = new GuestDetailsFragment();
            ((GuestDetailsFragment) mGuestDetailsFragment).setGuestContinueListener(guestContinueListener);
            ((GuestDetailsFragment) mGuestDetailsFragment).setFragmentMode(BaseFragment.FragmentMode.ORDER_AUTHENTICATION);
            fragmentManager.beginTransaction()
                    .replace(R.id.activity_order_authentication_container, mGuestDetailsFragment, "GuestDetailsFragment")
                    .addToBackStack(null)
                    .commit();
            // The activity title is always upper case. The visible title is left as written when
            // CommonUtils.isLowerCaseTimePickerEnabled is true and upper-cased otherwise.
            setTitle(CommonUtils.getFormattedText(getString(R.string.guest_checkout).toUpperCase()));
            if (CommonUtils.isLowerCaseTimePickerEnabled()) {
                activityTitle.setText(CommonUtils.getFormattedText(getResources().getString(R.string.guest_checkout)));
            } else {
                activityTitle.setText(CommonUtils.getFormattedText(getResources().getString(R.string.guest_checkout).toUpperCase()));
            }
            // The brand camel-case conversion runs last and replaces whichever case the previous
            // branch chose.
            if (IncentivioAplication.getIncentivioAplicationInstance().getBrand().isCamelCaseInActionBarTextEnabled()) {
                activityTitle.setAllCaps(false);
                String formattedString = CommonUtils.convertToCamelCase(activityTitle.getText().toString());
                activityTitle.setText(formattedString);
            }
            Bundle bundle = new Bundle();
            if (OrderManager.getOrderManagerInstance().getFullAddress() != null &&
                    !OrderManager.getOrderManagerInstance().getFullAddress().equals("")) {
                bundle.putString("extras_sign_up_frg_order_address", OrderManager.getOrderManagerInstance().getFullAddress());
            }
            if (OrderManager.getOrderManagerInstance().getAptSuite() != null &&
                    !OrderManager.getOrderManagerInstance().getAptSuite().equals(""))
                bundle.putString("extras_sign_up_frg_order_apt", OrderManager.getOrderManagerInstance().getAptSuite());
            mGuestDetailsFragment.setArguments(bundle);
        }

    }

    //Helper method to open ResetPasswordFragment
    private void openResetPasswordFragment(boolean isSignUp) {
        // isSignUp picks which screen the reset fragment names as its return target: true comes
        // from the sign-up screen's forgot-password link, false from sign-in's.
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment mResetPasswordFragment = fragmentManager.findFragmentByTag("RequestPasswordResetFragment");

        // While a reset fragment with this tag exists, further requests are ignored. The new one
        // replaces the current fragment without a back-stack entry.
        if (mResetPasswordFragment == null) {
            mResetPasswordFragment = new RequestPasswordResetFragment();
            ((RequestPasswordResetFragment) mResetPasswordFragment).setBaseFragmentStatusListener(baseFragmentStatusListener);
            Bundle bundle = new Bundle();
            if (isSignUp) {
                bundle.putString("req_pwd_reset_frg_key_return_frg", "req_pwd_reset_frg_return_frg_sign_up");
            } else {
                bundle.putString("req_pwd_reset_frg_key_return_frg", "req_pwd_reset_frg_return_frg_sign_in");
            }
            mResetPasswordFragment.setArguments(bundle);
            fragmentManager.beginTransaction()
                    .replace(R.id.activity_order_authentication_container, mResetPasswordFragment, "RequestPasswordResetFragment")
                    .commit();
            setTitle(getResources().getString(R.string.fragment_request_password_reset_title_text));
            activityTitle.setText(getResources().getString(R.string.fragment_request_password_reset_title_text));
            if (IncentivioAplication.getIncentivioAplicationInstance().getBrand().isCamelCaseInActionBarTextEnabled()) {
                activityTitle.setAllCaps(false);
                String formattedString = CommonUtils.convertToCamelCase(activityTitle.getText().toString());
                activityTitle.setText(formattedString);
            }
        }
    }

    //Helper method to open " More Info " Fragment after successful sign in
    private void openMoreInformationFragment() {
        // Opened from onCreate and from both sign-in success paths. The tag lookup keeps it from
        // being added twice.
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment moreInfoFragment = fragmentManager.findFragmentByTag("order_auth_more_info_frg_tag");
        if (moreInfoFragment == null) {
            moreInfoFragment = new OrderAuthenticationMoreFragment();
            ((OrderAuthenticationMoreFragment) moreInfoFragment)
                    .setBaseFragmentStatusListener(baseFragmentStatusListener);
            ((OrderAuthenticationMoreFragment) moreInfoFragment)
                    .setOrderAuthenticationMoreInfoListener(orderAuthenticationMoreInfoListener);
            // commitAllowingStateLoss allows this to run even after state has been saved. Only the
            // visible title is changed here, not setTitle.
            fragmentManager.beginTransaction()
                    .replace(R.id.activity_order_authentication_container, moreInfoFragment, "order_auth_more_info_frg_tag")
                    .commitAllowingStateLoss();
            activityTitle.setText(CommonUtils.getFormattedText(getResources().
                    getString(R.string.order_authentication_more_info_text)));
            if (IncentivioAplication.getIncentivioAplicationInstance().getBrand().isCamelCaseInActionBarTextEnabled()) {
                activityTitle.setAllCaps(false);
                String formattedString = CommonUtils.convertToCamelCase(activityTitle.getText().toString());
                activityTitle.setText(formattedString);
            }
        }
    }

    /*Status listener to handle responses from SignInFragment and SignUpFragment*/
    private BaseFragment.BaseFragmentStatusListener baseFragmentStatusListener = new BaseFragment.BaseFragmentStatusListener() {
        @Override
        public void requestLoadFragment(BaseFragment.LinkType linkType) {
            // Link requests from the sign-in, sign-up, reset and more-info fragments. The two
            // forgot-password links differ only in the return target passed to the reset screen.
            switch (linkType) {
                case SIGN_UP_SCR_LINK_FORGOT_PWD:
                    openResetPasswordFragment(true);
                    break;
                case SIGN_IN_SCR_LINK_FORGOT_PWD:
                    openResetPasswordFragment(false);
                    break;
                case SIGN_UP:
                    openSignUpFragment(null);
                    break;
                case SIGN_IN:
                    openSignInFragment(false, null, null);
                    break;
                default:
                    //Do Nothing
                    break;
            }
        }

        // Social sign-up requests are ignored on this listener; only authTypeSelectedListener
        // handles them.
        @Override
        public void requestSocialSignUpFragment(SocialSignInData data) {
            //Do nothing
        }

        @Override
        public void isProcessSuccessful(BaseFragment.ProcessType processType,
                                        boolean isSuccessful,
                                        boolean isComingFromSocialProfile,
                                        String emailAddress,
                                        String password) {
            // Only SIGN_IN and SIGN_UP outcomes are acted on, and failures fall through with no
            // action.
            switch (processType) {
                case SIGN_IN:
                    if (isSuccessful) {
                        // The flag is set before any sendSuccessResponse call, so the result
                        // intent carries true.
                        isAuthenticated = true;

                        // Broadcast LocalBroadcastReceiver
                        Intent updateIntent = new Intent().setAction("open_sign_in_success");
                        // Sent with LocalBroadcastManager, so only receivers registered in this
                        // process for the "open_sign_in_success" action get it.
                        LocalBroadcastManager.getInstance(OrderAuthenticationActivity.this).sendBroadcast(updateIntent);

                        // Checked in this order: a preceding sign-up finishes; otherwise
                        // redirectType 1 or 2 finishes; otherwise more info opens. For example, a
                        // launch with redirect 2 and guest checkout disabled goes sign-up success,
                        // then sign-in opened, then sign-in success with isComingFromSignUp true,
                        // then RESULT_OK.
                        if (isComingFromSignUp) {
                            sendSuccessResponse();
                        } else if (redirectType == EXTRA__VALUE_SIGN_UP || redirectType == EXTRA__VALUE_SIGN_IN) {
                            //Don't show "more info" screen when redirected to Sign In or Sign Up
                            sendSuccessResponse();
                        } else {
                            //Open more info fragment after successful sign in
                            openMoreInformationFragment();
                        }
                        // This runs after finish has been requested, because finish does not stop
                        // the method. It uses the application context so it does not depend on the
                        // finishing activity.
                        boolean isPrefGCMEnabled = CommonUtils.getGCMUserPreference(getApplicationContext());
                        boolean isRegisteredWithServer = CommonUtils.
                                getBooleanPreference(getApplicationContext(), "gcmRegisteredWithServer");
                        if (isPrefGCMEnabled && !isRegisteredWithServer) {
                            Intent gcmRegistrationIntent = new Intent(getApplicationContext(), GCMRegistrationIntentService.class);
                            // JobIntentService needs the same job id for every enqueue of a given
                            // service class; here that id is 1000.
                            JobIntentService.enqueueWork(getApplicationContext(),
                                    GCMRegistrationIntentService.class,
                                    1000,
                                    gcmRegistrationIntent);
                        }
                    }
                    break;
                case SIGN_UP:
                    if (isSuccessful) {
                        // The flag is set before opening sign-in so that the later sign-in success
                        // takes the direct-finish branch.
                        isComingFromSignUp = true;
                        // Passes the new account's email and password on so the sign-in screen can
                        // be prefilled.
                        openSignInFragment(isComingFromSocialProfile, emailAddress, password);
                    }
                    break;
                default:
                    //Do Nothing
                    break;
            }
        }

    };

    /*Handles Actions for authTypeSelected provided from GuestOrSignUpFragment*/
    BaseFragment.BaseFragmentStatusListener authTypeSelectedListener = new BaseFragment.BaseFragmentStatusListener() {

        @Override
        public void requestSocialSignUpFragment(SocialSignInData data) {
            // Social profile data chosen on the guest-or-sign-up screen opens sign-up prefilled
            // with it.
            openSignUpFragment(data);
        }

        @Override
        public void requestLoadFragment(BaseFragment.LinkType linkType) {
            switch (linkType) {
                case SIGN_IN:
                    openSignInFragment(false, null, null);
                    break;
                case SIGN_UP:
                    openSignUpFragment(null);
                    break;
                // GUEST opens the guest details form, whose continue button ends the flow.
                case GUEST:
                    openGuestDetailsFragment();
                    break;
                case SIGN_IN_FROM_GUEST_OR_SIGN_UP_PAGE:
                    // Sign-in completed directly on the guest-or-sign-up screen. It is handled
                    // like a SIGN_IN success, but without the isComingFromSignUp check.
                    isAuthenticated = true;

                    // Broadcast LocalBroadcastReceiver
                    Intent updateIntent = new Intent().setAction("open_sign_in_success");
                    LocalBroadcastManager.getInstance(OrderAuthenticationActivity.this).sendBroadcast(updateIntent);

                    // With redirect 0, the usual case when guest checkout opened this screen, the
                    // user is shown more info before finishing.
                    if (redirectType == EXTRA__VALUE_SIGN_UP || redirectType == EXTRA__VALUE_SIGN_IN) {
                        //Don't show "more info" screen when redirected to Sign In or Sign Up
                        sendSuccessResponse();
                    } else {
                        //Open more info fragment after successful sign in
                        openMoreInformationFragment();
                    }
                    // Same push-registration step as the other sign-in path. The service is
                    // enqueued only when the user preference is on and the stored
                    // "gcmRegisteredWithServer" flag is false.
                    boolean isPrefGCMEnabled = CommonUtils.getGCMUserPreference(getApplicationContext());
                    boolean isRegisteredWithServer = CommonUtils.
                            getBooleanPreference(getApplicationContext(), "gcmRegisteredWithServer");
                    if (isPrefGCMEnabled && !isRegisteredWithServer) {
                        Intent gcmRegistrationIntent = new Intent(getApplicationContext(), GCMRegistrationIntentService.class);
                        JobIntentService.enqueueWork(getApplicationContext(),
                                GCMRegistrationIntentService.class,
                                1000,
                                gcmRegistrationIntent);
                    }
                    break;
                case SIGN_IN_SCR_LINK_FORGOT_PWD:
                    openResetPasswordFragment(false);
                    break;
                default:
                    // Do nothing
                    break;
            }
        }

        // Process results are ignored here, because this screen reports sign-in through the link
        // request above.
        @Override
        public void isProcessSuccessful(BaseFragment.ProcessType processType, boolean isSuccessful,
                                        boolean isComingFromSocialProfile, String mEmailAddressExtra,
                                        String mPasswordExtra) {
            // Do nothing
        }

    };

    /**
     * Listener in response of Done button click of OrderAuthenticationMoreFragment
     */
    private OrderAuthenticationMoreFragment.OrderAuthenticationMoreInfoListener orderAuthenticationMoreInfoListener =
            new OrderAuthenticationMoreFragment.OrderAuthenticationMoreInfoListener() {
                @Override
                public void onDoneButtonClicked() {
                    // Reaching more info always means isAuthenticated was set true first, so this
                    // returns RESULT_OK with true.
                    sendSuccessResponse();
                }
            };

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any options item, home included, is treated as back. The activity is already finishing
        // when super runs.
        onBackPressed();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back ends the whole flow instead of returning to the previous fragment. The result still
        // carries isAuthenticated, so a caller sees a completed sign-in even if the user backs out
        // of more info.
        Intent mIntent = new Intent();
        mIntent.putExtra(EXTRA_ORDER_AUTHENTICATION_STATUS, isAuthenticated);
        setResult(RESULT_CANCELED, mIntent);
        finish();
    }

    /**
     * Invoked when moving away from Order Authentication activity
     */
    @Override
    public void finish() {
        // Every exit, from both sendSuccessResponse and onBackPressed, passes through here. The
        // back transition animation is applied after super.finish.
        super.finish();
        CommonUtils.makeScreenBackTransitionAnimation(this);
    }

    /*Guest Continue Listener*/
    private GuestDetailsFragment.GuestContinueListener guestContinueListener = new GuestDetailsFragment.GuestContinueListener() {
        @Override
        public void onContinueButtonClicked() {
            // The guest registration event is logged only when the brand enables the Facebook
            // event manager.
            if (IncentivioAplication.getIncentivioAplicationInstance().getBrand().isFacebookEventManagerEnabled()) {
                FacebookEventManager.getInstance().logCompleteRegistrationEvent(OrderAuthenticationActivity.this, "Guest User");
            }
            // This listener does not change isAuthenticated, so the caller gets RESULT_OK with
            // whatever the flag already holds, normally false.
            sendSuccessResponse();
        }
    };
}
