/*
 * Runs the sign-in screen, which signs a user in with email and password, with a stored refresh
 * token, or with Google or Apple, and then opens the home screen. Each request goes through a
 * bound SDK service, and its result comes back through the listener callbacks this fragment
 * implements. The authentication service is bound only after the app reports that reCAPTCHA config
 * is available, through isRecaptchaDataRetrieved and initRecaptcha; until then, password and token
 * sign-in do nothing. The social login, resend code and user management services are bound lazily:
 * the first call binds the service, and the connection callback calls the same method again to
 * send the request. After a successful sign-in, credentials are saved, user details are optionally
 * loaded, and loadHomePage navigates; an unverified account instead shows a verification sheet or
 * a resend countdown.
 */
package com.ce.android.base.app.fragment;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.text.Html;
import android.text.Spannable;
import android.text.method.PasswordTransformationMethod;
import android.text.method.SingleLineTransformationMethod;
import android.text.style.BackgroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.ce.android.base.app.IncentivioAplication;
import com.ce.android.base.app.R;
import com.ce.android.base.app.activity.MainActivity;
import com.ce.android.base.app.util.CommonUtils;
import com.ce.android.base.app.util.CustomAlertDialog;
import com.ce.android.base.app.util.CustomAlertDialog.CustomAlertDialogType;
import com.ce.android.base.app.util.FacebookEventManager;
import com.ce.android.base.app.util.IntercomManager;
import com.ce.android.base.app.util.SocialSignInData;
import com.ce.android.base.app.util.TextViewUtils;
import com.ce.android.base.app.util.Validator;
import com.ce.android.base.app.util.brand.AppConfigs;
import com.ce.android.base.app.util.brand.IBrandProperties;
import com.ce.android.base.app.util.recaptcha.RecaptchaObserver;
import com.ce.android.base.app.util.recaptcha.RecaptchaSensor;
import com.ce.sdk.domain.appconfig.AppConfigResponse.UserAccountVerificationType;
import com.ce.sdk.domain.appconfig.Recaptcha;
import com.ce.sdk.domain.oauth.AuthenticationRequest;
import com.ce.sdk.domain.oauth.AuthenticationResponse;
import com.ce.sdk.domain.oauth.RefreshAuthenticationRequest;
import com.ce.sdk.domain.user.UpdateUserDetailsResponse;
import com.ce.sdk.domain.user.UserDetailsResponse;
import com.ce.sdk.exception.IncentivioException;
import com.ce.sdk.services.oauth.AuthenticationService;
import com.ce.sdk.services.oauth.AuthenticationServiceListener;
import com.ce.sdk.services.oauth.ResendCodeListener;
import com.ce.sdk.services.oauth.ResendCodeService;
import com.ce.sdk.services.oauth.SocialLoginService;
import com.ce.sdk.services.oauth.SocialLoginServiceListener;
import com.ce.sdk.services.user.UserManagementListener;
import com.ce.sdk.services.user.UserManagementService;
import com.ce.sdk.util.LocalBinder;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.recaptcha.RecaptchaHandle;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseAuthWebException;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.OAuthCredential;
import com.google.firebase.auth.OAuthProvider;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import static com.ce.android.base.app.util.CommonUtils.displayAlertDialog;
import static com.ce.android.base.app.util.CommonUtils.isConnectionAvailable;
import static com.ce.android.base.app.util.CommonUtils.isStringEmpty;
import static com.ce.android.base.app.util.CommonUtils.setContentDescriptionWithHint;
import static com.ce.android.base.app.util.CommonUtils.setContentDescriptionWithOutHint;
import static com.ce.android.base.app.util.CommonUtils.setTextViewStyle;
import static com.ce.android.base.app.util.CommonUtils.setupSurface;
import static com.ce.android.base.app.util.CommonUtils.showSocialSignUpErrorDialog;
import static com.ce.android.base.app.util.CustomAlertDialog.CustomAlertDialogType.CUSTOM_ERROR;
import static com.ce.android.base.app.util.TextViewUtils.TextViewTypes.EDIT_TEXT;
import static com.ce.android.base.app.util.TextViewUtils.TextViewTypes.EDIT_TEXT_HEADER_TEXT;
import static com.ce.android.base.app.util.captcha.CaptchaManager.closeCaptcha;
import static com.ce.android.base.app.util.captcha.CaptchaManager.getCaptchaToken;
import static com.ce.android.base.app.util.captcha.CaptchaManager.initCaptcha;

public class SignInFragment extends BaseFragment implements View.OnClickListener,
        AuthenticationServiceListener, UserManagementListener, SocialLoginServiceListener, RecaptchaObserver {

    /**
     * Request code for the Google sign-in intent; onActivityResult handles only results carrying
     * this code and passes everything else to super alone.
     */
    private static final int REQ_ONE_TAP_GOOGLE_SIGN_IN = 23242;

    public static final String SIGN_IN_FRG_TAG = "SignInFragment";
    /**
     * Boolean key read from the host activity's intent in the default login flow, or from the
     * fragment arguments in other flows; true puts the screen into the verification-pending state
     * with the resend countdown running.
     */
    public static final String SIGN_IN_FRG_ARG_IS_SIGN_UP = "isSignUp";
    /**
     * Key for the email that resendCode sends to after a sign-up; the fragment arguments also
     * supply it to fill the email field for an automatic sign-in that has no refresh token.
     */
    public static final String SIGN_UP_EMAIL = "signUpEmail";
    public static final String SIGN_UP_PASSWORD = "signUpPassword";

    private Button signInButton;
    private Button signInButtonGoogle;
    private Button signInButtonApple;
    private EditText usernameEditText, passwordEditText;
    private GoogleSignInClient mGoogleSignInClient;
    private AuthenticationService authenticationService;
    private ResendCodeService mResendCodeService;
    private TextView mResendCodeTextView, emailVerificationText;
    private ImageView passwordToggleImage;
    private CircularProgressBar resendCodeProgressBar;
    private TextView resendCodeTimeTextView;
    private ConstraintLayout resendEmailLinkContainer;
    private SocialLoginService socialLoginService;
    private UserManagementService userManagementService;
    private SharedPreferences sharedPreferences;
    private boolean isRememberMe;
    private UserDetailsResponse userData;
    private SocialSignInData socialLoginData;
    private RecaptchaHandle recaptchaHandle;
    private static final String TAG = "SignInFragment";
    /**
     * Counts retries after a RECAPTCHA_TOKEN_NOT_FOUND error; up to three are made, and the
     * counter is then reset to zero when the error dialog is shown.
     */
    private int retryCount = 0;
    /**
     * Address that resendCode passes to the service; it comes from the sign-up extras or
     * arguments, or from the trimmed email field after a "user not verified" error.
     */
    private String emailForLinkVerificationResend;
    /**
     * Makes isRecaptchaDataRetrieved act only once per fragment instance, so repeated
     * notifications don't start a second captcha init or a second service binding.
     */
    private boolean recaptureDataIsObserved =false;
    /**
     * mResendCodeTimer holds the seconds left in the resend countdown and starts at
     * sMaxTimeToResendCode, which is read from resources in onCreateView; deviceHeight is passed
     * on to Intercom registration.
     */
    private int mResendCodeTimer, sMaxTimeToResendCode = 0, deviceHeight;

    private String appEnv;
    private Handler mResendCodeHandler;

    /**
     * Set when the screen opens after a sign-up; while it is true, the Google and Apple buttons
     * are not made visible in onCreateView.
     */
    private boolean isVerificationRequired = false;
    /**
     * True only while the latest attempt is a refresh-token sign-in; onAuthenticationServiceError
     * reads it to decide whether an invalid_grant error should clear the stored login.
     */
    private boolean isSignInWithToken = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Screen height in pixels, kept for IntercomManager.registerIntercomChat once user details
        // arrive.
        deviceHeight = getResources().getDisplayMetrics().heightPixels;
        // The environment name defaults to "Production" both when the key is absent and when the
        // stored value is null.
        appEnv = getActivity().getSharedPreferences("myPreference", Context.MODE_PRIVATE)
                .getString("app_environment", "Production");
        if (appEnv == null) {
            appEnv = "Production";
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view ;
        // The brand's UI type chooses between two layouts. Most views looked up below are used
        // without null checks, so both layouts have to provide them; only the sign-up link and the
        // reset link are null-checked.
        if( IncentivioAplication.getIncentivioAplicationInstance().getBrand().getSignUpSignInUiType()== IBrandProperties.SignUpSignInUiType.DEFAULT) {
            view = inflater.inflate(R.layout.sign_in_card, container, false);
        }else {
            view = inflater.inflate(R.layout.sign_in_lagacy_card, container, false);
        }
        ((IncentivioAplication) requireActivity().getApplication()).registerForRecaptureDataObserve(this);
        // Countdown length in seconds, used both as the timer's start value and as the denominator
        // of the progress percentage.
        sMaxTimeToResendCode = requireContext().getResources().getInteger(R.integer.max_time_resend_code);

        LinearLayout layout = view.findViewById(R.id.signInRootView);
        setupSurface(layout, getActivity());

        signInButton = view.findViewById(R.id.sign_in_button);
        setTextViewStyle(getActivity().getApplicationContext(), signInButton, TextViewUtils.TextViewTypes.BUTTON);
        signInButton.setOnClickListener(this);

        signInButtonApple = view.findViewById(R.id.sign_in_button_apple);
        setTextViewStyle(getActivity().getApplicationContext(), signInButtonApple, TextViewUtils.TextViewTypes.BUTTON_APPLE);
        signInButtonApple.setOnClickListener(this);

        signInButtonGoogle = view.findViewById(R.id.sign_in_button_google);
        setTextViewStyle(getActivity().getApplicationContext(), signInButtonGoogle, TextViewUtils.TextViewTypes.BUTTON_GOOGLE);
        signInButtonGoogle.setOnClickListener(this);

        usernameEditText = view.findViewById(R.id.email);
        TextView emailLabel = view.findViewById(R.id.emailLbl);
        setTextViewStyle(getActivity().getApplicationContext(), usernameEditText, EDIT_TEXT);
        setTextViewStyle(getActivity().getApplicationContext(), emailLabel, EDIT_TEXT_HEADER_TEXT);

        passwordEditText =  view.findViewById(R.id.password);
        TextView passwordLabel = view.findViewById(R.id.passwordLbl);
        setTextViewStyle(getActivity().getApplicationContext(), passwordEditText, EDIT_TEXT);
        setTextViewStyle(getActivity().getApplicationContext(), passwordLabel, EDIT_TEXT_HEADER_TEXT);

        emailVerificationText = view.findViewById(R.id.emailVerification);
        setTextViewStyle(getActivity().getApplicationContext(), emailVerificationText, TextViewUtils.TextViewTypes.LABELS);

        final TextView linkToSignUpScreen = view.findViewById(R.id.sign_in_link_to_sign_up);
        setTextViewStyle(getActivity().getApplicationContext(), linkToSignUpScreen, TextViewUtils.TextViewTypes.LINKS);

        passwordToggleImage = view.findViewById(R.id.password_toggle_image);
        passwordToggleImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setupPasswordVisibility();
            }
        });
        EditText mResendCodeEdit = view.findViewById(R.id.et_code);
        resendCodeProgressBar =  view.findViewById(R.id.pb_resend_code);
        mResendCodeTextView = view.findViewById(R.id.tv_resend_code_text);
        resendCodeTimeTextView = view.findViewById(R.id.tv_resend_code_time);
        resendEmailLinkContainer = view.findViewById(R.id.resend_email_link_container);
        // Hidden by default; only the sign-up and unverified-account paths show it, and each of
        // those starts the countdown at the same time.
        resendEmailLinkContainer.setVisibility(View.GONE);
        // The fragment's onClick routes taps on this text to resendCode; the countdown turns its
        // clickability off at the start and back on at zero.
        mResendCodeTextView.setOnClickListener(this);


        // If link to sign up is present on this screen...
        if (linkToSignUpScreen != null) {

            linkToSignUpScreen.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    // On tap, the link text gets a full-length background colour span and is made
                    // unclickable, so a second tap cannot ask the host again; the host listener
                    // does the actual screen change.
                    Spannable newText = Spannable.Factory.getInstance().newSpannable(Html.fromHtml(getString(R.string.sign_in_fragment_link_to_sign_up_fragment_text)));
                    newText.setSpan(new BackgroundColorSpan(0xFF00A3CC), 0, newText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    linkToSignUpScreen.setText(newText);
                    linkToSignUpScreen.setClickable(false);

                    if (baseFragmentStatusListener != null) {
                        baseFragmentStatusListener.requestLoadFragment(LinkType.SIGN_UP);
                    }
                }
            });
        }

        final TextView linkToResetPasswordScreen = view.findViewById(R.id.sign_in_link_to_reset_password_link);
        setTextViewStyle(getActivity().getApplicationContext(), linkToResetPasswordScreen, TextViewUtils.TextViewTypes.LINKS);
        final TextView signInOrText = view.findViewById(R.id.sign_in_or_text);
        // The reset-password link follows the same pattern as the sign-up link: it sets its HTML
        // text, highlights on tap, becomes unclickable, and asks the host to load the
        // forgot-password screen.
        if (linkToResetPasswordScreen != null) {
            final String linkText = getString(R.string.link_to_request_password_reset_fragment_text);
            linkToResetPasswordScreen.setText(Html.fromHtml(linkText));
            linkToResetPasswordScreen.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Spannable newText = Spannable.Factory.getInstance().newSpannable(Html.fromHtml(linkText));
                    newText.setSpan(new BackgroundColorSpan(0xFF00A3CC), 0, newText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    linkToResetPasswordScreen.setText(newText);
                    linkToResetPasswordScreen.setClickable(false);
                    if (baseFragmentStatusListener != null) {
                        baseFragmentStatusListener.requestLoadFragment(LinkType.SIGN_IN_SCR_LINK_FORGOT_PWD);
                    }
                }
            });
        }

        // Same private "myPreference" file read in onCreate; it also holds remember_me,
        // automatic_sign_in, refresh_token, is_social_login and the reset-password hand-off keys
        // used in this class.
        sharedPreferences = getActivity().getSharedPreferences("myPreference", Context.MODE_PRIVATE);

        // Load values from preferences if "Remember me" was enable for previous sign in
        isRememberMe = sharedPreferences.getBoolean("remember_me", false);
        // One-shot hand-off from the password reset screen: the saved reset email fills the email
        // field, and the flag is then cleared with a synchronous commit so later creations of this
        // screen don't fill it again.
        boolean isComingFromRequestPasswordSuccessScreen = sharedPreferences.getBoolean("is_coming_from_request_pwd", false);
        if (isComingFromRequestPasswordSuccessScreen) {
            String resetEmail = sharedPreferences.getString("reset_email", "");
            usernameEditText.setText(resetEmail);
            sharedPreferences.edit().putBoolean("is_coming_from_request_pwd", false).commit();
        }

        // incentivio flow default login flow
        if(IncentivioAplication.getIncentivioAplicationInstance().getBrand().getLoginFlow()== IBrandProperties.LoginFlow.DEFAULT) {
            if (linkToSignUpScreen!=null){
                linkToSignUpScreen.setVisibility(View.GONE);
            }
            Intent intent = getActivity().getIntent();
            if (intent.hasExtra(SIGN_IN_FRG_ARG_IS_SIGN_UP)) {
                boolean isSignUp = intent.getBooleanExtra(SIGN_IN_FRG_ARG_IS_SIGN_UP, false);
                if (isSignUp){
                    // Only SMS_LINK verification replaces the message; every other verification
                    // type keeps the text set by the layout.
                    if (AppConfigs.getUserAccountVerificationType().equalsIgnoreCase(UserAccountVerificationType.SMS_LINK.toString())) {
                        emailVerificationText.setText(R.string.sign_in_sms_verification);
                    }
                    // Marking verification as required keeps the social buttons hidden further
                    // down, and the countdown starts at once, so resending stays disabled until it
                    // reaches zero.
                    isVerificationRequired = true;
                    emailVerificationText.setVisibility(View.VISIBLE);
                    emailForLinkVerificationResend = intent.getStringExtra(SIGN_UP_EMAIL);
                    resendEmailLinkContainer.setVisibility(View.VISIBLE);
                    setUpResendCodeTimer();
                }
            }
         }else{
            if (linkToSignUpScreen!=null){
                linkToSignUpScreen.setText(Html.fromHtml(getString(R.string.sign_in_fragment_link_to_sign_up_fragment_text)));
            }
            Bundle bundle = getArguments();
            if (bundle != null && bundle.containsKey(SIGN_IN_FRG_ARG_IS_SIGN_UP)) {
                boolean isSignUp = bundle.getBoolean(SIGN_IN_FRG_ARG_IS_SIGN_UP, false);
                if (isSignUp){
                    // Same verification-pending setup as the default flow, but the flag and email
                    // come from the fragment arguments instead of the activity intent.
                    if (AppConfigs.getUserAccountVerificationType().equalsIgnoreCase(UserAccountVerificationType.SMS_LINK.toString())) {
                        emailVerificationText.setText(R.string.sign_in_sms_verification);
                    }
                    isVerificationRequired = true;
                    emailVerificationText.setVisibility(View.VISIBLE);
                    emailForLinkVerificationResend = bundle.getString(SIGN_UP_EMAIL);
                    resendEmailLinkContainer.setVisibility(View.VISIBLE);
                    setUpResendCodeTimer();
                }
            }
        }

        // Show Google and Apple sign in buttons unless account verification is pending.
        if (AppConfigs.isSocialLoginEnabled() && !isVerificationRequired) {
            signInButtonGoogle.setVisibility(View.VISIBLE);
            signInButtonApple.setVisibility(View.VISIBLE);
        }
        //Add accessibility to the EditText
        //email
        setContentDescriptionWithOutHint(usernameEditText, getString(R.string.accessability_email_mandatory), getActivity());
        //password
        setContentDescriptionWithHint(passwordEditText, getString(R.string.accessibility_paasword_mandatory), getString(R.string.sign_up_password_label_caption_ada), getActivity());

        return view;
    }

    // ------------------------------ For apple sign - Start ------------------------------

    private void initAppleSignIn() {
        // Clears the refresh-token flag, because this attempt is not a token sign-in.
        isSignInWithToken = false;
        // Runs Firebase's web-based OAuth flow for the "apple.com" provider and asks for the email
        // and name scopes; the double-brace initializer builds the scope list as an anonymous
        // ArrayList subclass.
        OAuthProvider.Builder provider = OAuthProvider.newBuilder("apple.com");
        List<String> scopes = new ArrayList<String>() {{
            add("email");
            add("name");
        }};
        provider.setScopes(scopes);
        FirebaseAuth.getInstance().startActivityForSignInWithProvider(getActivity(), provider.build())
                .addOnSuccessListener(authResult -> {
                    // The result must carry a Firebase user with an email and a non-empty OAuth ID
                    // token; if any is missing, the social error dialog is shown (false marks
                    // Apple, whereas the Google path passes true). requireNonNull throws if no
                    // credential came back.
                    FirebaseUser firebaseUser = authResult.getUser();
                    AuthCredential credential = authResult.getCredential();
                    Objects.requireNonNull(credential);
                    String idToken = ((OAuthCredential) credential).getIdToken();
                    if (firebaseUser == null || isStringEmpty(firebaseUser.getEmail()) || isStringEmpty(idToken)) {
                        showSocialSignUpErrorDialog(getFragmentManager(), getActivity(), false);
                        return;
                    }
                    // The Apple ID token becomes the JWT sent to the backend, the Firebase email
                    // becomes the username, and the provider is tagged APPLE before socialSignIn
                    // sends the request.
                    socialLoginData = new SocialSignInData();
                    socialLoginData.setJwt(idToken);
                    socialLoginData.setUserName(firebaseUser.getEmail());
                    setFirstNameLastName(firebaseUser.getDisplayName());
                    socialLoginData.setAuthenticationProvider(SocialLoginService.LOGIN_TYPES.APPLE.name());
                    socialSignIn();
                })
                .addOnFailureListener(e -> {
                    // A Firebase web exception with the code ERROR_WEB_CONTEXT_CANCELED shows
                    // nothing; any other web error shows the social error dialog, and other
                    // failure types show the support error without retry.
                    if (e instanceof FirebaseAuthWebException) {
                        if (!((FirebaseAuthWebException) e).getErrorCode().equals("ERROR_WEB_CONTEXT_CANCELED")) {
                            showSocialSignUpErrorDialog(getFragmentManager(), getActivity(), false);
                        }
                    } else {
                        e.printStackTrace();
                        displayAlertDialog(getFragmentManager(), null, CustomAlertDialogType.SUPPORT_ERROR_WITHOUT_RETRY, null);
                    }
                });
    }

    /**
     * Splits a display name at its first space when the word-run split yields more than one piece.
     * For example, "Jo Ann Lee" splits into three pieces, so the first name is "Jo" and the last
     * name is "Ann Lee"; a single word such as "Kim" becomes the first name and no last name is
     * set. A null name leaves both fields unset.
     */
    private void setFirstNameLastName(String firstNameAndLastName) {
        if (firstNameAndLastName == null) return;
        int size = firstNameAndLastName.split("\\w+").length;
        if (size > 1 && firstNameAndLastName.contains(" ")) {
            socialLoginData.setFirstName(firstNameAndLastName.substring(0, firstNameAndLastName.indexOf(" ")));
            socialLoginData.setLastName(firstNameAndLastName.substring(firstNameAndLastName.indexOf(" ") + 1));
        } else {
            // A name without a space is used as the first name as a whole
            socialLoginData.setFirstName(firstNameAndLastName.contains(" ")
                    ? firstNameAndLastName.substring(0, firstNameAndLastName.indexOf(" "))
                    : firstNameAndLastName);
        }
    }

    // ------------------------------ For Google Sign - Start ------------------------------

    /**
     * Starts Google sign in, requesting the ID token and email address.
     * The result is delivered to onActivityResult.
     */
    private void initGoogleSignIn() {
        // Clears the refresh-token flag, because this is a social sign-in.
        isSignInWithToken = false;
        // The brand's server client id is passed to requestIdToken, so that the returned account
        // carries an ID token that can be sent to the backend as the JWT.
        String serverClientId = IncentivioAplication.getIncentivioAplicationInstance().getBrand().getServerClientIdForGoogleSignUp();
        GoogleSignInOptions googleSignInOptions = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(serverClientId)
                .requestEmail().build();
        mGoogleSignInClient = GoogleSignIn.getClient(getActivity(), googleSignInOptions);
        Intent signInIntent = mGoogleSignInClient.getSignInIntent();
        // Started through the fragment, not the activity, so the result is delivered to this
        // fragment's onActivityResult under REQ_ONE_TAP_GOOGLE_SIGN_IN.
        startActivityForResult(signInIntent, REQ_ONE_TAP_GOOGLE_SIGN_IN);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQ_ONE_TAP_GOOGLE_SIGN_IN) {
            try {
                // getResult throws ApiException when the sign-in failed. A missing account, email
                // or ID token shows the social error dialog with true, which marks the Google
                // flow.
                GoogleSignInAccount account = GoogleSignIn.getSignedInAccountFromIntent(data).getResult(ApiException.class);
                if (account == null || isStringEmpty(account.getEmail()) || isStringEmpty(account.getIdToken())) {
                    showSocialSignUpErrorDialog(getFragmentManager(), getActivity(), true);
                } else {
                    socialLoginData = new SocialSignInData();
                    socialLoginData.setJwt(account.getIdToken());
                    socialLoginData.setUserName(account.getEmail());
                    // Given and family names are copied as Google returns them and may be null;
                    // only the email and ID token are checked.
                    socialLoginData.setFirstName(account.getGivenName());
                    socialLoginData.setLastName(account.getFamilyName());
                    socialLoginData.setAuthenticationProvider(SocialLoginService.LOGIN_TYPES.GOOGLE.name());
                    socialSignIn();
                }
            } catch (ApiException e) {
                // A status whose text contains "CANCELED" is ignored silently; any other failure
                // code shows the social error dialog.
                if (!e.getStatus().toString().contains("CANCELED")) {
                    showSocialSignUpErrorDialog(getFragmentManager(), getActivity(), true);
                }
            }
            // Signs the Google client out after every result, success or failure, clearing its
            // cached account so the next tap asks for an account again instead of silently reusing
            // the last one.
            if (mGoogleSignInClient != null) mGoogleSignInClient.signOut();
        }
    }
    // ------------------------------ For Google Sign - End ------------------------------


    /**
     * to attach fragmet to sensor as a obeserver
     * @param captchaClient
     */
    public void attacheRecaptureObserver(RecaptchaSensor captchaClient) {
        // Attaches this fragment to the given sensor, which then reports through
        // isRecaptchaDataRetrieved.
        captchaClient.attach(this);
    }

    /**
     * make a call to initRecaptch when capture data on server is receive
     */
    @Override
    public void isRecaptchaDataRetrieved() {
        if (!recaptureDataIsObserved) {
            Log.d(TAG, "web app config is retrieved");
            // Passes false so that only the captcha setup and the authentication service binding
            // happen; no sign-in is started here.
            initRecaptcha(false);
            recaptureDataIsObserved = true;
        }
    }

    @Override
    public void onStop() {
        // Closes any progress dialog and unbinds the user management service when the screen
        // stops. Unbinding a connection that was never bound throws, so the failure is caught and
        // only logged; the other service connections are unbound in onDestroy.
        super.onStop();
        stopProgressDialog();
        try {
            getActivity().unbindService(userManagementServiceConnection);
        } catch (Exception e) {
            Log.v(TAG, "Error Occurred: " + e.getMessage());
        }
    }

    @Override
    public void onClick(View v) {
        // Routes clicks by view identity: password sign-in runs only when both fields pass
        // isSignInDataValid, the social buttons start their provider flows, and the resend text
        // calls resendCode.
        if (v == signInButton) {
            if (isSignInDataValid()) {
                signIn();
            }
        } else if (v == signInButtonGoogle) {
            initGoogleSignIn();
        }else if (v == signInButtonApple) {
            initAppleSignIn();
        } else if (v == mResendCodeTextView) {
            resendCode();
        }
    }

    /**
     * Sends an email and password sign-in. With no connection, a toast is shown; while the
     * authentication service is not yet bound, nothing happens at all. The email is trimmed but
     * the password is not. With a captcha handle, the token is fetched asynchronously and the
     * request is sent from that callback; otherwise the token is null. Results arrive at
     * onAuthenticationServiceSuccess or onAuthenticationServiceError, and a synchronous
     * IncentivioException only closes the progress dialog.
     */
    private void signIn() {

        if (CommonUtils.isConnectionAvailable(getActivity())) {
            isSignInWithToken = false;
            if (authenticationService != null) {
                showProgressDialog();
                final AuthenticationRequest authenticationRequest = new AuthenticationRequest(usernameEditText.getText().toString().trim(), passwordEditText.getText().toString());
                if (recaptchaHandle!=null) {
                    // show security check....
                    getCaptchaToken(getActivity(), recaptchaHandle, (token) -> {
                        try {
                            authenticationService.requestAuthenticationToken(authenticationRequest, token);
                        } catch (IncentivioException e) {
                            stopProgressDialog();
                            e.printStackTrace();
                        }
                    });
                }else {
                    try {
                        authenticationService.requestAuthenticationToken(authenticationRequest, null);
                    } catch (IncentivioException e) {
                        stopProgressDialog();
                        e.printStackTrace();
                    }
                }
            }
        } else {
            Toast.makeText(IncentivioAplication.getContext(), getString(R.string.no_internet_connection_available_text), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Works like signIn but sends a refresh-token request. It sets isSignInWithToken before any
     * check, so a later invalid_grant error is recognised as a failed token sign-in.
     */
    private void signInWithToken(String refreshToken) {

        if (CommonUtils.isConnectionAvailable(getActivity())) {
            isSignInWithToken = true;
            if (authenticationService != null) {
                showProgressDialog();
                final RefreshAuthenticationRequest refreshAuthToken = new RefreshAuthenticationRequest(refreshToken);
                if (recaptchaHandle!=null) {
                    // show security check....
                    getCaptchaToken(getActivity(), recaptchaHandle, (token) -> {
                        try {
                            authenticationService.refreshAuthenticationToken(refreshAuthToken, token);
                            Log.d(TAG, "token generated");
                        } catch (IncentivioException e) {
                            stopProgressDialog();
                            e.printStackTrace();
                        }
                    });
                }else {
                    try {
                        authenticationService.refreshAuthenticationToken(refreshAuthToken,null);
                        Log.d(TAG, "token not generated: "+ null);
                    } catch (IncentivioException e) {
                        stopProgressDialog();
                        e.printStackTrace();
                    }
                }
            }
        } else {
            Toast.makeText(IncentivioAplication.getContext(), getString(R.string.no_internet_connection_available_text), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Sends the collected socialLoginData to the backend, so that data must be filled before this
     * is called. On the first call the service is not bound yet, so the method only binds it;
     * socialLoginServiceConnection then calls this method again, and that second pass shows
     * progress and sends the request, with a reCAPTCHA token when a handle exists.
     */
    private void socialSignIn() {

        if (CommonUtils.isConnectionAvailable(getActivity())) {
            if (socialLoginService != null) {
                showProgressDialog();
                if (recaptchaHandle!=null) {
                    getCaptchaToken(getActivity(),
                            recaptchaHandle,
                            (token) -> {
                                try {
                                    socialLoginService.requestSocialSignIn(socialLoginData.getUserName(),
                                            socialLoginData.getAuthenticationProvider(),
                                            socialLoginData.getJwt(), token);
                                } catch (IncentivioException e) {
                                    stopProgressDialog();
                                    e.printStackTrace();
                                }
                            });
                }else {
                    try {
                        socialLoginService.requestSocialSignIn(socialLoginData.getUserName(),
                                socialLoginData.getAuthenticationProvider(), socialLoginData.getJwt(), null);
                    } catch (IncentivioException e) {
                        stopProgressDialog();
                        e.printStackTrace();
                    }
                }
            } else {
                Intent socialLoginServiceIntent = new Intent(getActivity().getApplicationContext(), SocialLoginService.class);
                getActivity().bindService(socialLoginServiceIntent, socialLoginServiceConnection, Context.BIND_AUTO_CREATE);
            }
        } else {
            Toast.makeText(IncentivioAplication.getContext(), getString(R.string.no_internet_connection_available_text), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * When the authentication service connects, this fragment registers as its listener and closes
     * any progress dialog. If "remember me" and automatic sign-in are both stored, it signs in
     * straight away: with the stored refresh token when there is one, otherwise with the email and
     * password taken from the fragment arguments.
     */
    private final ServiceConnection authenticationServiceServiceConnection = new ServiceConnection() {

        public void onServiceConnected(ComponentName name, IBinder service) {
            authenticationService = ((LocalBinder<AuthenticationService>) service).getService();
            if (authenticationService != null) {
                authenticationService.setAuthenticationServiceListener(SignInFragment.this);
            }
            stopProgressDialog();
            if (isRememberMe && sharedPreferences.getBoolean("automatic_sign_in", false)) {
                String refreshToken = sharedPreferences.getString("refresh_token", null);
                if(!isStringEmpty(refreshToken)){
                    signInWithToken(refreshToken);
                }else {
                    Bundle bundle = getArguments();
                    usernameEditText.setText(bundle.getString(SIGN_UP_EMAIL));
                    passwordEditText.setText(bundle.getString(SIGN_UP_PASSWORD));
                    signIn();
                }
            }
        }

        public void onServiceDisconnected(ComponentName name) {
            // Once the service is null, signIn and signInWithToken do nothing until it is bound
            // again.
            authenticationService = null;
        }
    };

    /**
     * On connect, stores the service, registers this fragment for the social login callbacks, and
     * calls socialSignIn again so the pending request is actually sent.
     */
    private final ServiceConnection socialLoginServiceConnection = new ServiceConnection() {

        public void onServiceConnected(ComponentName name, IBinder service) {
            socialLoginService = ((LocalBinder<SocialLoginService>) service).getService();
            if (socialLoginService != null) {
                socialLoginService.setSocialSignInListener(SignInFragment.this);
            }
            socialSignIn();
        }

        public void onServiceDisconnected(ComponentName name) {
            socialLoginService = null;
        }
    };

    /**
     * On connect, requests the account details at once. Both detail callbacks end in loadHomePage,
     * and a synchronous SDK failure opens the home page directly, so every outcome after binding
     * navigates.
     */
    private final ServiceConnection userManagementServiceConnection = new ServiceConnection() {

        public void onServiceConnected(ComponentName name, IBinder service) {
            userManagementService = ((LocalBinder<UserManagementService>) service).getService();
            if (userManagementService != null) {
                userManagementService.setUserManagementListener(SignInFragment.this);
                try {
                    userManagementService.getUserAccountDetails();
                } catch (IncentivioException e) {
                    e.printStackTrace();
                    loadHomePage();
                }
            }
        }

        public void onServiceDisconnected(ComponentName name) {
            userManagementService = null;
        }
    };

    /**
     * A null response only closes the dialog and leaves the screen as it is. Otherwise the
     * credentials are saved under the social account's email, and the application processes the
     * tokens before any navigation. With the drawer profile enabled, details are loaded first, and
     * nothing further happens if the fragment is no longer added.
     */
    @Override
    public void onSocialLoginSuccess(AuthenticationResponse authResponse) {
        stopProgressDialog();

        if (authResponse != null) {
            // Social logins are saved with the social flag set to true and the email of the social
            // account, because the username field is not filled by the social flow.
            CommonUtils.saveUserCredentials(socialLoginData.getUserName(), true, authResponse);
            IncentivioAplication.getIncentivioAplicationInstance().processAuthenticationSuccess(authResponse);

            // Load user account details for drawer screen?
            if (IncentivioAplication.getIncentivioAplicationInstance().getBrand().isDrawerProfileEnabled()) {
                if (getActivity() != null && isAdded()) {
                    loadUserDetailsFromService();
                }
            } else {
                // Load home screen
                loadHomePage();
            }
            // The Facebook registration event is logged with "Signin" after navigation has
            // started, and only when the brand enables it and an activity is still available.
            if (IncentivioAplication.getIncentivioAplicationInstance().getBrand().isFacebookEventManagerEnabled()) {
                FragmentActivity activity = getActivity();
                if (activity != null) {
                    FacebookEventManager.getInstance().logCompleteRegistrationEvent(activity, "Signin");
                }
            }
        }
    }

    @Override
    public void onSocialLoginError(IncentivioException exception) {
        stopProgressDialog();
        // An error message of "invalid_grant" is treated as a social identity with no account: the
        // collected socialLoginData goes to the host for the social sign-up screen. Other errors
        // show their description, and an error missing its message or description shows the
        // generic login-failed text.
        if (exception != null && exception.getErrorDescription() != null && exception.getErrorMessage() != null) {
            if (exception.getErrorMessage().equalsIgnoreCase("invalid_grant")) {
                if (baseFragmentStatusListener != null) {
                    baseFragmentStatusListener.requestSocialSignUpFragment(socialLoginData);
                }
            } else {
                displayAlertDialog(getFragmentManager(), null, CUSTOM_ERROR, exception.getErrorDescription());
            }
        } else {
            displayAlertDialog(getFragmentManager(), null, CUSTOM_ERROR, getResources().getString(R.string.message_login_failed));
        }
    }

    @Override
    public void onAuthenticationServiceSuccess(AuthenticationResponse authResponse) {
        stopProgressDialog();
        // The social flag is read from preferences, not from the current attempt, and is saved
        // together with the typed email.
        final boolean isSocialLogin = sharedPreferences.getBoolean("is_social_login", false);

        if (authResponse != null) {
            CommonUtils.saveUserCredentials(usernameEditText.getText().toString(), isSocialLogin, authResponse);
            IncentivioAplication.getIncentivioAplicationInstance().processAuthenticationSuccess(authResponse);

            // Load user account details for drawer screen?
            if (IncentivioAplication.getIncentivioAplicationInstance().getBrand().isDrawerProfileEnabled()) {
                if (getActivity() != null && isAdded()) {
                    loadUserDetailsFromService();
                }
            } else {
                // Load home screen
                loadHomePage();
            }
            if (IncentivioAplication.getIncentivioAplicationInstance().getBrand().isFacebookEventManagerEnabled()) {
                FragmentActivity activity = getActivity();
                if (activity != null) {
                    FacebookEventManager.getInstance().logCompleteRegistrationEvent(activity, "Signin");
                }
            }
        }

    }

    /**
     * Leaves the sign-in screen. The default login flow always starts MainActivity with clear-top,
     * single-top and new-task flags and finishes this activity. Other flows report a successful
     * SIGN_IN to the host listener, and fall back to the same activity switch when there is no
     * listener.
     */
    private void loadHomePage() {

        IBrandProperties brand = IncentivioAplication.getIncentivioAplicationInstance().getBrand();
        if (brand.getLoginFlow() == IBrandProperties.LoginFlow.DEFAULT) {
            Intent intent = new Intent(getActivity(), MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            getActivity().startActivity(intent);
            getActivity().overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);
            getActivity().finish();
        } else {
            if (baseFragmentStatusListener != null) {
                baseFragmentStatusListener.isProcessSuccessful(ProcessType.SIGN_IN, true, false, null, null);
            } else {
                Intent intent = new Intent(getActivity(), MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                getActivity().startActivity(intent);
                getActivity().overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);
                getActivity().finish();
            }
        }
    }

    /**
     * Loads user account details in the background from the SDK
     */
    private void loadUserDetailsFromService() {
        // Binds the user service for profile details. The details callback and its error callback
        // each call loadHomePage when they arrive. If binding fails, the home page opens at once.
        Intent socialLoginServiceIntent = new Intent(getActivity().getApplicationContext(), UserManagementService.class);
        if (!getActivity().bindService(socialLoginServiceIntent, userManagementServiceConnection, Context.BIND_AUTO_CREATE)) {
            loadHomePage();
        }
    }

    @Override
    public void onGetUserDetailsSuccess(UserDetailsResponse userDetailsResponse) {

        // Even a null response reaches loadHomePage. A non-null one is cached under
        // "user_details_cache" and, when the brand has Intercom chat data, registers Intercom with
        // the environment and screen height.
        stopProgressDialog();
        if (userDetailsResponse != null) {
            this.userData = userDetailsResponse;

            IncentivioAplication.getIncentivioAplicationInstance().getSimpleCacheManager().put("user_details_cache", userDetailsResponse);

            if (IncentivioAplication.getIncentivioAplicationInstance().getBrand().getIntercomChatData() != null) {
                IntercomManager.registerIntercomChat(appEnv,userDetailsResponse, IncentivioAplication.getIncentivioAplicationInstance().getBrand().getIntercomChatData(), deviceHeight);
            }
        }
        loadHomePage();

    }

    /**
     * This fragment makes no update calls, so there is nothing to handle here.
     */
    @Override
    public void onUpdateUserDetailsSuccess(UpdateUserDetailsResponse userDetailsResponse) {

    }

    @Override
    public void onGetUserDetailsError(IncentivioException exception) {
        // Navigates only while an activity is attached, because loadHomePage uses getActivity.
        stopProgressDialog();
        final FragmentActivity activity = getActivity();
        if (activity != null) {
            loadHomePage();
        }
    }

    @Override
    public void onUpdateUserDetailsError(IncentivioException exception) {
    }


    /**
     * Sorts authentication errors by description and message. "user not verified", matched
     * case-insensitively, stores the typed email for resending and then branches on the
     * verification type. Code-based types open the verification sheet and an alert together.
     * Link-based types stop any running countdown first, and restore the resend row and restart
     * the countdown from the dialog listener, so the timer starts once the alert is acted on.
     */
    @Override
    public void onAuthenticationServiceError(IncentivioException exception) {
        stopProgressDialog();
        if (exception != null && exception.getErrorDescription() != null) {

            if (exception.getErrorDescription().equalsIgnoreCase("user not verified")) {
                emailForLinkVerificationResend = usernameEditText.getText().toString().trim();

                if (AppConfigs.getUserAccountVerificationType().equalsIgnoreCase(UserAccountVerificationType.EMAIL_CODE.toString())) {
                    showAccountVerificationDialog();
                    signInButtonGoogle.setVisibility(View.GONE);
                    signInButtonApple.setVisibility(View.GONE);
                    displayAlertDialog(getFragmentManager(), null, CUSTOM_ERROR, getResources().getString(R.string.sign_in_email_code_verification));
                } else if (AppConfigs.getUserAccountVerificationType().equalsIgnoreCase(UserAccountVerificationType.SMS_CODE.toString())) {
                    showAccountVerificationDialog();
                    signInButtonGoogle.setVisibility(View.GONE);
                    signInButtonApple.setVisibility(View.GONE);
                    displayAlertDialog(getFragmentManager(), null, CUSTOM_ERROR, getResources().getString(R.string.sign_in_sms_code_verification));
                } else if (AppConfigs.getUserAccountVerificationType().equalsIgnoreCase(UserAccountVerificationType.SMS_LINK.toString())) {
                    if (isAttachedToActivity()) {
                        killResendCodeTimer();
                        displayAlertDialog(getFragmentManager(),
                                (event, alertDialogType) -> {
                                    emailVerificationText.setVisibility(View.VISIBLE);
                                    resendEmailLinkContainer.setVisibility(View.VISIBLE);
                                    signInButtonGoogle.setVisibility(View.GONE);
                                    signInButtonApple.setVisibility(View.GONE);
                                    setUpResendCodeTimer();
                                }, CUSTOM_ERROR, getResources().getString(R.string.sign_in_sms_verification));
                    }
                } else { // for email link
                    if (isAttachedToActivity()) {
                        killResendCodeTimer();
                        displayAlertDialog(getFragmentManager(),
                                (event, alertDialogType) -> {
                                    emailVerificationText.setVisibility(View.VISIBLE);
                                    resendEmailLinkContainer.setVisibility(View.VISIBLE);
                                    signInButtonGoogle.setVisibility(View.GONE);
                                    signInButtonApple.setVisibility(View.GONE);
                                    setUpResendCodeTimer();
                                }, CUSTOM_ERROR, getResources().getString(R.string.sign_in_email_verification));
                    }
                }

            } else if (exception.getErrorMessage() != null && exception.getErrorMessage().equals("RECAPTCHA_TOKEN_NOT_FOUND")) {
                // RECAPTCHA_TOKEN_NOT_FOUND is retried up to three times. Without a handle,
                // initRecaptcha(true) creates one and then calls signIn; with a handle, signIn is
                // called again. For example, the counter goes 0 to 1, 1 to 2 and 2 to 3 across the
                // retries; the next failure shows the error and resets it to 0.
                if (retryCount < 3) {
                    retryCount++;
                    if (recaptchaHandle==null) {
                        initRecaptcha(true);
                    }else {
                        signIn();
                    }
                } else {
                    retryCount = 0;
                    displayAlertDialog(getFragmentManager(), null, CUSTOM_ERROR, exception.getErrorDescription());
                }

            } else {
                // A refresh-token sign-in rejected with invalid_grant clears the stored login when
                // automatic sign-in is on; the error description is shown in every case.
                if (isSignInWithToken && exception.getErrorMessage() != null && exception.getErrorMessage().equals("invalid_grant")) {
                    handleAuthFailed();
                }
                displayAlertDialog(getFragmentManager(), null, CUSTOM_ERROR, exception.getErrorDescription());
            }
        } else {
            displayAlertDialog(getFragmentManager(), null, CUSTOM_ERROR, getResources().getString(R.string.message_login_failed));
        }
    }


    /**
     * Opens the code-verification bottom sheet for the untrimmed email field text. The sheet
     * drives this fragment's progress dialog through its callbacks; a successful verification does
     * nothing on this screen.
     */
    private void showAccountVerificationDialog() {
        String emailPassed = usernameEditText.getText().toString();
        AccountVerificationBottomSheetFragment accountVerificationFragment = new AccountVerificationBottomSheetFragment();
        accountVerificationFragment.setData(emailPassed, null,
                new AccountVerificationBottomSheetFragment.OnAccountVerificationActionListener() {
                    @Override
                    public void showProgress() {
                        showProgressDialog();
                    }

                    @Override
                    public void hideProgress() {
                        stopProgressDialog();
                    }

                    @Override
                    public void onVerifySuccess() {

                    }
                });
        if (getActivity() != null) {
            accountVerificationFragment.show(getActivity().getSupportFragmentManager(), "AccountVerificationBottomSheetFragment");
        }
    }

    /**
     * Dialog button handler: on RETRY for any dialog type other than CUSTOM_ERROR,
     * signs in again with the stored refresh token.
     */
    private final CustomAlertDialog.CustomAlertDialogListener customAlertDialogListenerForAuthFail = (event, alertDialogType) -> {
        if (alertDialogType != CustomAlertDialogType.CUSTOM_ERROR) {
            if (event == CustomAlertDialog.ButtonEvent.RETRY) {
               signInWithToken(sharedPreferences.getString("refresh_token", null));
            }
        }
    };

    /**
     * Clears the stored login credentials only when automatic sign-in is enabled; otherwise
     * nothing is removed.
     */
    private void handleAuthFailed() {

        if (sharedPreferences.getBoolean("automatic_sign_in", false)){
            CommonUtils.clearLoginCredentials(IncentivioAplication.getIncentivioAplicationInstance());
        }
    }

    /**
     * Uses reCAPTCHA only when the config is active, has a non-empty key id and is enabled for
     * login. In that case the handle arrives asynchronously, the authentication service is bound
     * if the fragment is still added, and a retry call then repeats signIn. Without captcha the
     * service is bound directly, recaptchaHandle stays null, and requests are sent with a null
     * token.
     */
    private void initRecaptcha(boolean isCalledFromRetry) {
        Recaptcha recaptcha = AppConfigs.getRecaptcha();
        if (recaptcha != null && recaptcha.getIsActive() && recaptcha.getKeyId() != null && !recaptcha.getKeyId().isEmpty() && recaptcha.getEnableFor() != null && recaptcha.getEnableFor().isLogin()) {
            initCaptcha(getActivity(), recaptcha.getKeyId(), (captcha) -> {
                recaptchaHandle = captcha;
                if (isAdded()) {
                    Intent authenticationServiceIntent = new Intent(requireActivity().getApplicationContext(), AuthenticationService.class);
                    requireActivity().bindService(authenticationServiceIntent, authenticationServiceServiceConnection, Context.BIND_AUTO_CREATE);
                }
                if (isCalledFromRetry) {
                    signIn();
                }
            });
        } else {
            Intent authenticationServiceIntent = new Intent(requireActivity().getApplicationContext(), AuthenticationService.class);
            requireActivity().bindService(authenticationServiceIntent, authenticationServiceServiceConnection, Context.BIND_AUTO_CREATE);
        }
    }

    /** Set up Resend Code Timer.**/
    private void setUpResendCodeTimer(){
        // Resets the countdown to its full length and posts the first tick one second later. The
        // Handler is created lazily on the calling thread's looper. For example, with a 30-second
        // resource the ticks show 30, 29 and so on down to 0, roughly one per second, starting a
        // second after the call.
        mResendCodeTimer = sMaxTimeToResendCode;
        if (mResendCodeHandler==null){
            mResendCodeHandler =  new Handler();
        }
        mResendCodeHandler.postDelayed(resendCodeRunnable, 1000);
    }

    /** Kill Resend Code Timer.**/
    private void killResendCodeTimer(){
        // Removes any pending tick and drops the Handler, so the next setUpResendCodeTimer creates
        // a new one.
        if (mResendCodeHandler!=null){
            mResendCodeHandler.removeCallbacks(resendCodeRunnable);
            mResendCodeHandler = null;
        }
    }

    /** Set Resend Code Timer Text and ProgressBar.**/
    private void setResendCodeTimerTextAndProgress(int timer) {
        // Progress is the elapsed share of the countdown in percent: with a maximum of 30, a timer
        // of 15 gives 50, 30 gives 0 and 0 gives 100. The float cast prevents integer division
        // from rounding every value down to 0.
        float profile = (timer / (float) sMaxTimeToResendCode) * 100;
        resendCodeProgressBar.setProgress(100 - profile);
        // Pads single-digit values, so 5 shows as "05s" and 12 as "12s".
        if (String.valueOf(timer).length() < 2) {
            resendCodeTimeTextView.setText("0" + timer + "s");
        } else {
            resendCodeTimeTextView.setText(timer + "s");
        }

        // Only the two endpoints change state: the full value disables resend and shows the
        // progress ring and time, and zero enables resend and hides them. Ticks in between update
        // only the text and progress.
        if (timer == sMaxTimeToResendCode) {
            mResendCodeTextView.setClickable(false);
            mResendCodeTextView.setTextColor(getResources().getColor(R.color.account_verification_resend_code_disable_text_color));
            resendCodeProgressBar.setVisibility(View.VISIBLE);
            resendCodeTimeTextView.setVisibility(View.VISIBLE);
        } else if (timer == 0) {
            mResendCodeTextView.setClickable(true);
            mResendCodeTextView.setTextColor(getResources().getColor(R.color.account_verification_resend_code_text_color));
            resendCodeProgressBar.setVisibility(View.INVISIBLE);
            resendCodeTimeTextView.setVisibility(View.INVISIBLE);
        }
    }

    final private Runnable resendCodeRunnable = new Runnable() {
        @Override
        public void run() {
            // Each tick displays the value before decrementing it, so 0 is shown once before the
            // timer is killed.
            setResendCodeTimerTextAndProgress(mResendCodeTimer);

            if (mResendCodeTimer > 0) {
                mResendCodeTimer--;
                mResendCodeHandler.postDelayed(resendCodeRunnable, 1000);
            } else {
             killResendCodeTimer();
            }
        }
    };

    /** Call API for Resend Code. **/
    private void resendCode() {
        if (isConnectionAvailable(getActivity())) {
            try {
                if (mResendCodeService!=null){
                    mResendCodeService.setResendCodeListener(new ResendCodeListener() {

                        @Override
                        public void onResendCodeSuccess() {
                            stopProgressDialog();
                            setUpResendCodeTimer();
                        }

                        @Override
                        public void onResendCodError(String errorDescription) {
                            stopProgressDialog();
                            if (!isStringEmpty(errorDescription)) {
                                Toast.makeText(getActivity(), errorDescription, Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                    mResendCodeService.resendCode(emailForLinkVerificationResend);
                    showProgressDialog();
                }else{
                    Intent resendCodeServiceIntent = new Intent(getActivity().getApplicationContext(), ResendCodeService.class);
                    getActivity().bindService(resendCodeServiceIntent, resendCodeServiceConnection, Context.BIND_AUTO_CREATE);
                }

            } catch (IncentivioException e) {
                e.printStackTrace();
                stopProgressDialog();
            }
        } else {
            displayAlertDialog(getFragmentManager(), null, CustomAlertDialogType.NO_INTERNET, null);
        }
    }

    /** Place resendCodeService into ServiceConnection. **/
    private final ServiceConnection resendCodeServiceConnection = new ServiceConnection() {

        // On connect, stores the service and repeats resendCode so the pending request is sent.
        public void onServiceConnected(ComponentName name, IBinder service) {
            mResendCodeService = ((LocalBinder<ResendCodeService>) service).getService();
            resendCode();
        }

        public void onServiceDisconnected(ComponentName name) {
            mResendCodeService = null;
        }
    };

    @Override
    public void onDestroy() {
        // Stops the countdown first, so no queued tick runs against views after destruction.
        killResendCodeTimer();
        // Unbinding a connection that was never bound throws, so each unbind is tried on its own.
        if(getActivity()!=null) {
            try{
                getActivity().unbindService(resendCodeServiceConnection);
            }catch (Exception e){
                e.printStackTrace();
            }
            try{
                getActivity().unbindService(authenticationServiceServiceConnection);
            }catch (Exception e){
                e.printStackTrace();
            }
            try{
                getActivity().unbindService(socialLoginServiceConnection);
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        // Closes the captcha handle only if initRecaptcha created one; the observer registration
        // made in onCreateView is removed afterwards.
        if (recaptchaHandle!=null) {
            closeCaptcha(getActivity(), recaptchaHandle);
        }
        ((IncentivioAplication) requireActivity().getApplication()).unregisterForRecaptureDataObserve(this);
        super.onDestroy();
    }

    private void showProgressDialog() {
        showCustomProgressDialog(getString(R.string.progress_title_signin));
    }

    private void stopProgressDialog() {
        closeCustomProgressDialog();
    }

    /**
     * Checks both fields before returning, so both errors can show at once. Only emptiness is
     * checked, not email format. The email is trimmed before the check but the password is not, so
     * a password made only of spaces passes.
     */
    private boolean isSignInDataValid() {

        boolean isValid = true;

        if (usernameEditText.getText() == null || Validator.isEmpty(usernameEditText.getText().toString().trim())) {
            usernameEditText.setError(getString(R.string.sign_up_email_label_error));
            isValid = false;
        }
        if (passwordEditText.getText() == null || Validator.isEmpty(passwordEditText.getText().toString())) {
            passwordEditText.setError(getString(R.string.sign_up_password_label_error));
            isValid = false;
        }
        return isValid;
    }

    /**
     * Also requires the fragment to be visible, so the link-verification alerts in
     * onAuthenticationServiceError are skipped while it is hidden.
     */
    public boolean isAttachedToActivity() {
        return isVisible() && getActivity() != null;
    }

    /**
     * Show user password as regular text or mask it depending on the transformation method currently enabled
     */
    private void setupPasswordVisibility() {
        // Compares the simple class name of the current transformation: a masked field is switched
        // to plain single-line text with the "show" icon, and any other state is masked again with
        // the "hide" icon.
        if (passwordEditText.getTransformationMethod().getClass().getSimpleName().equals("PasswordTransformationMethod")) {
            passwordEditText.setTransformationMethod(new SingleLineTransformationMethod());
            passwordToggleImage.setImageDrawable(getResources().getDrawable(R.drawable.password_show_image));
        } else {
            passwordEditText.setTransformationMethod(new PasswordTransformationMethod());
            passwordToggleImage.setImageDrawable(getResources().getDrawable(R.drawable.password_hide_image));
        }

        // Sync cursor with user typed text
        passwordEditText.setSelection((passwordEditText.getText().length()));
    }
}
