/*
 * Offers sign-in with email and password, with Google or with Apple, plus sign-up and guest entry.
 * The sign-up and guest buttons are handed to baseFragmentStatusListener. Email sign-in goes
 * through AuthenticationService. Google and Apple results are copied into socialLoginData and sent
 * through SocialLoginService. Each service is bound the first time it is needed: its connection
 * callback stores the instance and calls signIn or socialSignIn again, which then sends the
 * request, adding a reCAPTCHA token when initRecaptcha (run from onCreate) has produced a handle.
 * An unverified account leads to a verification bottom sheet or to a resend link with a per-second
 * countdown driven by a Handler. onDestroy unbinds both services, stops the countdown and closes
 * the captcha.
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ce.android.base.app.IncentivioAplication;
import com.ce.android.base.app.R;
import com.ce.android.base.app.util.CommonUtils;
import com.ce.android.base.app.util.CustomAlertDialog;
import com.ce.android.base.app.util.FacebookEventManager;
import com.ce.android.base.app.util.SocialSignInData;
import com.ce.android.base.app.util.TextViewUtils;
import com.ce.android.base.app.util.Validator;
import com.ce.android.base.app.util.brand.AppConfigs;
import com.ce.android.base.app.util.captcha.CaptchaListener;
import com.ce.android.base.app.util.captcha.CaptchaManager;
import com.ce.sdk.domain.appconfig.AppConfigResponse;
import com.ce.sdk.domain.appconfig.Recaptcha;
import com.ce.sdk.domain.oauth.AuthenticationRequest;
import com.ce.sdk.domain.oauth.AuthenticationResponse;
import com.ce.sdk.exception.IncentivioException;
import com.ce.sdk.services.oauth.AuthenticationService;
import com.ce.sdk.services.oauth.AuthenticationServiceListener;
import com.ce.sdk.services.oauth.SocialLoginService;
import com.ce.sdk.services.oauth.SocialLoginServiceListener;
import com.ce.sdk.util.LocalBinder;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.recaptcha.RecaptchaHandle;
import com.google.android.gms.tasks.Task;
import com.google.android.material.button.MaterialButton;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseAuthWebException;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.OAuthCredential;
import com.google.firebase.auth.OAuthProvider;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Start-up screen that lets the user sign in with email and password, sign in with Google or Apple,
 * sign up, or continue as guest.
 * To create instance of this class use {@code #newInstance}.
 *
 */
public class GuestOrSignUpFragment extends BaseFragment implements View.OnClickListener, SocialLoginServiceListener {

    /**
     * {@code String} constant which represents {@code GuestOrSignUpFragment} tag which can be used to find or locate
     * {@code GuestOrSignUpFragment} if needed.
     */
    public static final String GUEST_OR_SIGN_UP_FRG_TAG = "GuestOrSignUpFragment";
    /**
     * Email {@link EditText}
     */
    private EditText usernameEditText;
    /**
     * Resend-link countdown views, shown and updated only by setResendCodeTimerTextAndProgress
     * once an unverified-account dialog starts the timer.
     */
    private TextView resendCodeTimeTextView;
    private TextView mResendCodeTextView;
    /**
     * Password {@link EditText}
     */
    private EditText passwordEditText;

    /**
     * Filled by the Google or Apple result handler. socialSignIn and onSocialLoginSuccess read it,
     * and on an invalid_grant error it is passed on to the social sign-up screen.
     */
    private SocialSignInData socialLoginData;

    /**
     * Made visible, together with resendEmailLinkContainer, only in the link-based verification
     * branches of onAuthenticationServiceError.
     */
    private TextView emailVerificationText;

    private Button signInButtonGoogle;

    private Button signInButtonApple;

    private TextView linkToResetPasswordScreen;

    private ImageView passwordToggleImage;

    /**
     * Fills as the countdown runs: setResendCodeTimerTextAndProgress sets it to 100 minus the
     * share of time left.
     */
    private CircularProgressBar resendCodeProgressBar;

    /**
     * Hidden in onCreateView and revealed only after the user dismisses a link-verification
     * dialog.
     */
    private ConstraintLayout resendEmailLinkContainer;

    /**
     * Request code that onActivityResult matches to pick out the Google sign-in result from other
     * activity results.
     */
    private final static int REQ_CODE_GOOGLE_SIGN_IN = 23245;

    /**
     * Built on each Google button press and kept so onActivityResult can sign it out after
     * handling the result.
     */
    private GoogleSignInClient mGoogleSignInClient;

    /**
     * Length of the countdown in seconds, read from an integer resource in onCreateView; it stays
     * 0 until then.
     */
    private int sMaxTimeToResendCode = 0;
    /**
     * Seconds left in the running countdown; reset to sMaxTimeToResendCode by setUpResendCodeTimer
     * and decremented by resendCodeRunnable.
     */
    private int mResendCodeTimer;
    /**
     * Null whenever no countdown is running; killResendCodeTimer sets it back to null after
     * removing the pending runnable.
     */
    private Handler mResendCodeHandler;

    /**
     * Null until socialLoginServiceConnection connects; socialSignIn uses this null check to
     * choose between binding and sending the request.
     */
    private SocialLoginService socialLoginService;

    /**
     * Variable to hold instance of {@link AuthenticationService} for making authentication Service calls.
     */
    private AuthenticationService authenticationService;

    /**
     * reCAPTCHA handle, set once captcha is initialized for login.
     */
    private RecaptchaHandle recaptchaHandle;

    /**
     * This method initializes Apple Sign in and starts the SignIn process
     */
    private void initAppleSignIn() {
        // Firebase runs the Apple flow in a web context started from the activity. The provider id
        // and the email and name scopes are passed to it through this builder.
        OAuthProvider.Builder builder = OAuthProvider.newBuilder("apple.com");
        // Anonymous subclass with an instance initializer, used to build the two-element scope
        // list inline.
        ArrayList<String> scopes = new ArrayList<String>() {{
            add("email");
            add("name");
        }};
        builder.setScopes(scopes);

        FirebaseAuth auth = FirebaseAuth.getInstance();

        // The task completes asynchronously with either the success or the failure listener below,
        // not on this call.
        Task<AuthResult> task = auth.startActivityForSignInWithProvider(this.getActivity(), builder.build());
        task.addOnSuccessListener(authResult -> {

            FirebaseUser user = authResult.getUser();
            AuthCredential fetchCredential = authResult.getCredential();
            // Throws NullPointerException before the cast if Firebase returned no credential.
            // Otherwise the credential is cast to OAuthCredential to read the Apple identity
            // token.
            Objects.requireNonNull(fetchCredential);
            String jwtToken = ((OAuthCredential) fetchCredential).getIdToken();

            // A missing user, email or token makes the result unusable for the backend call, so
            // the social error dialog is shown and nothing is stored.
            if (user == null || CommonUtils.isStringEmpty(user.getEmail()) || CommonUtils.isStringEmpty(jwtToken)) {
                CommonUtils.showSocialSignUpErrorDialog(getFragmentManager(), this.getActivity(), false);
                return;
            }

            // A fresh object per attempt, so data from an earlier Google or Apple attempt never
            // mixes in. The display name is split into first and last names by
            // setFirstNameLastName.
            socialLoginData = new SocialSignInData();
            socialLoginData.setJwt(jwtToken);
            socialLoginData.setUserName(user.getEmail());
            setFirstNameLastName(user.getDisplayName());
            socialLoginData.setAuthenticationProvider(SocialLoginService.LOGIN_TYPES.APPLE.name());

            // Perform silent social sign in, if user already exists
            socialSignIn();

        }).addOnFailureListener(e -> {

            // Handle failure.
            if (e instanceof FirebaseAuthWebException) {
                // Only a cancelled web context is treated silently; every other web error shows
                // the social sign-up error dialog.
                String authErrorCode = ((FirebaseAuthWebException) e).getErrorCode();
                if (!authErrorCode.equals("ERROR_WEB_CONTEXT_CANCELED")) {
                    CommonUtils.showSocialSignUpErrorDialog(getFragmentManager(), this.getActivity(), false);
                }
            } else {
                // Any failure that is not a FirebaseAuthWebException gets the support error dialog
                // without a retry option.
                CommonUtils.displayAlertDialog(getFragmentManager(), null, CustomAlertDialog
                        .CustomAlertDialogType.SUPPORT_ERROR_WITHOUT_RETRY, null);
            }

        });
    }

    /**
     * Set First Name and Last Name to social login data
     *
     * @param fullName
     */
    private void setFirstNameLastName(String fullName) {
        // A null display name leaves both name fields unset on socialLoginData.
        if (fullName == null) {
            return;
        }
        // The first single space splits the name, so "Ann Marie Lee" gives first name "Ann" and
        // last name "Marie Lee", while "Ann" alone sets only the first name.
        if (fullName.split("\\s+").length > 1) {
            socialLoginData.setFirstName(fullName.substring(0, fullName.indexOf(" ")));
            socialLoginData.setLastName(fullName.substring(fullName.indexOf(" ") + 1));
        } else {
            socialLoginData.setFirstName(fullName);
        }
    }

    /**
     * This method init Google Login and start SignIn process
     */
    private void initGoogleSignIn() {
        // The brand's server client id is used to request an ID token, so the Google account
        // result carries a token the backend can check, along with the email.
        String serverClientId = IncentivioAplication.getIncentivioAplicationInstance().getBrand().getServerClientIdForGoogleSignUp();
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(serverClientId)
                .requestEmail()
                .build();

        // Build a GoogleSignInClient with the options specified by gso.
        mGoogleSignInClient = GoogleSignIn.getClient(this.getActivity(), gso);

        // The result comes back through onActivityResult under REQ_CODE_GOOGLE_SIGN_IN.
        Intent signInIntent = mGoogleSignInClient.getSignInIntent();
        startActivityForResult(signInIntent, REQ_CODE_GOOGLE_SIGN_IN);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for other request codes only go to the superclass.
        if (requestCode == REQ_CODE_GOOGLE_SIGN_IN) {
            /*
             * The Task returned from this call is always completed, no need to attach a listener.
             */
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            // getResult throws ApiException when Google sign-in failed, so the catch below handles
            // errors and cancellation.
            try {
                GoogleSignInAccount account = task.getResult(ApiException.class);
                // Email and ID token are both required because socialSignIn sends them as username
                // and JWT; the given and family names may be null and are copied as they are.
                if (account == null || CommonUtils.isStringEmpty(account.getEmail()) || CommonUtils.isStringEmpty(account.getIdToken())) {
                    CommonUtils.showSocialSignUpErrorDialog(getFragmentManager(), this.getActivity(), true);
                } else {
                    socialLoginData = new SocialSignInData();
                    socialLoginData.setJwt(account.getIdToken());
                    socialLoginData.setUserName(account.getEmail());
                    socialLoginData.setFirstName(account.getGivenName());
                    socialLoginData.setLastName(account.getFamilyName());
                    socialLoginData.setAuthenticationProvider(SocialLoginService.LOGIN_TYPES.GOOGLE.name());

                    // Perform silent social sign in, if user already exists
                    socialSignIn();
                }

            } catch (ApiException e) {
                // Show the social sign up error dialog unless the user cancelled
                if (!e.getStatus().toString().contains("CANCELED")) {
                    // A status whose text contains "CANCELED" means the user backed out, so no
                    // dialog is shown for it.
                    CommonUtils.showSocialSignUpErrorDialog(getFragmentManager(), this.getActivity(), true);
                }
            }
            // Sign out of the Google client after handling the result
            if (mGoogleSignInClient != null) {
                // Runs after every Google result, success or failure; the email and token have
                // already been copied into socialLoginData.
                mGoogleSignInClient.signOut();
            }
        }
    }

    /**
     * This method checks for Internet availability using {@code CommonUtils.isConnectionAvailable(Context)} and if
     * Internet is available then it binds service else displays alert stating that Internet is not available.
     */
    private void socialSignIn() {
        // Needs socialLoginData to be set by the Google or Apple handler before it is called.
        if (CommonUtils.isConnectionAvailable(getActivity())) {
            if (socialLoginService != null) {
                // Display progress dialog
                showProgressDialog(getString(R.string.prog_title_signin));
                // With a captcha handle the request is sent from the token callback, so it waits
                // for the token. Without one it is sent at once with a null token.
                if (recaptchaHandle != null) {
                    CaptchaManager.getCaptchaToken(getActivity(), recaptchaHandle, captchaToken -> {
                        try {
                            socialLoginService.requestSocialSignIn(socialLoginData.getUserName(), socialLoginData.getAuthenticationProvider(),
                                    socialLoginData.getJwt(), captchaToken);
                        } catch (IncentivioException signInException) {
                            stopProgressDialog();
                            signInException.printStackTrace();
                        }
                    });
                } else {
                    try {
                        socialLoginService.requestSocialSignIn(socialLoginData.getUserName(), socialLoginData.getAuthenticationProvider(),
                                socialLoginData.getJwt(), null);
                    } catch (IncentivioException signInException) {
                        stopProgressDialog();
                        signInException.printStackTrace();
                    }
                }
            } else {
                // Binding service
                Intent mServiceIntent = new Intent(getActivity().getApplicationContext(), SocialLoginService.class);
                // Binding is asynchronous; socialLoginServiceConnection.onServiceConnected calls
                // socialSignIn again, and that second pass sends the request.
                getActivity().bindService(mServiceIntent, socialLoginServiceConnection, Context.BIND_AUTO_CREATE);
            }
        } else {
            // No progress dialog is shown on this path, so nothing needs closing.
            Toast.makeText(IncentivioAplication.getContext(), getString(R.string.no_internet_connection_available_text), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onSocialLoginSuccess(AuthenticationResponse response) {
        stopProgressDialog();
        // Social sign in stores the email of the social account, because the social flow never
        // fills the email field.
        CommonUtils.saveUserCredentials(socialLoginData.getUserName(), true, response);

        // Hands the response to the application-wide authentication handling before navigation is
        // requested.
        IncentivioAplication.getIncentivioAplicationInstance().processAuthenticationSuccess(response);

        // Notify the listener that sign in from this page succeeded
        if (baseFragmentStatusListener != null) {
            // The listener decides what screen follows a sign-in started from this page.
            baseFragmentStatusListener.requestLoadFragment(LinkType.SIGN_IN_FROM_GUEST_OR_SIGN_UP_PAGE);
        }

        // Facebook event "Signin"
        if (IncentivioAplication.getIncentivioAplicationInstance().getBrand().isFacebookEventManagerEnabled()) {
            FacebookEventManager.getInstance().logCompleteRegistrationEvent(getActivity(), "Signin");
        }
    }

    /*
        Handles errors received on Social login API call
     */
    @Override
    public void onSocialLoginError(IncentivioException authenticationException) {
        // The progress dialog opened in socialSignIn is closed here on every error path.
        stopProgressDialog();

        // Error details are displayed based on the message received in the exception object from Authentication Service.
        if (authenticationException != null && authenticationException.getErrorDescription() != null && authenticationException.getErrorMessage() != null) {
            /*
             An "invalid_grant" error leads to the social sign up screen.
             */
            if (authenticationException.getErrorMessage().equalsIgnoreCase("invalid_grant")) {

                // socialLoginData carries the social email, names, token and provider to the
                // sign-up screen.
                if (baseFragmentStatusListener != null) {
                    baseFragmentStatusListener.requestSocialSignUpFragment(socialLoginData);
                }

            } else {
                // Any other error with a description and a message shows the server's description
                // as it is.
                CommonUtils.displayAlertDialog(getFragmentManager(), null, CustomAlertDialog.CustomAlertDialogType.CUSTOM_ERROR, authenticationException.getErrorDescription());
            }
        } else {
            // A null exception or a missing description or message falls back to the generic
            // login-failed text.
            CommonUtils.displayAlertDialog(getFragmentManager(), null, CustomAlertDialog.CustomAlertDialogType.CUSTOM_ERROR, this.getResources().
                    getString(R.string.message_login_failed));
        }
    }

    /**
     * Function to instantiate {@code AccountVerificationBottomSheetFragment} and pre-populate the entered username
     */
    private void showAccountVerificationDialog() {
        // Prefilled with the email field's current text; the verify-success callback does nothing
        // here.
        final AccountVerificationBottomSheetFragment fragment = new AccountVerificationBottomSheetFragment();
        // The progress callbacks reuse this fragment's progress dialog, so the sheet shows and
        // hides the same spinner as sign-in.
        fragment.setData(usernameEditText.getText().toString(), null, new AccountVerificationBottomSheetFragment
                .OnAccountVerificationActionListener() {
            @Override
            public void showProgress() {
                showProgressDialog("");
            }

            @Override
            public void hideProgress() {
                stopProgressDialog();
            }

            @Override
            public void onVerifySuccess() {
            }
        });
        // Shown only while an activity exists, because the sheet needs its fragment manager.
        if (getActivity() != null) {
            fragment.show(getActivity().getSupportFragmentManager(), "AccountVerificationBottomSheetFragment");
        }

    }

    /**
     * Connection to {@link #authenticationService}; once connected, attaches an {@code AuthenticationServiceListener}
     * that handles authentication responses and errors, then starts sign in.
     *
     */
    private ServiceConnection authenticationServiceServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            // The service is local, so its IBinder can be cast to get the service instance.
            authenticationService = (AuthenticationService) ((LocalBinder) service).getService();
            // The listener is attached right after connecting, before signIn below sends the first
            // request, so no response can arrive without it.
            if (authenticationService != null) {
                authenticationService.setAuthenticationServiceListener(new AuthenticationServiceListener() {
                    /**
                     * Callback method invoked on success response from server.
                     *
                     * @param response
                     */
                    @Override
                    public void onAuthenticationServiceSuccess(AuthenticationResponse response) {

                        // Stop showing progress dialog
                        stopProgressDialog();

                        // Stores the email field's text as the username with the social flag
                        // false, unlike the social path, which stores the social account's email
                        // with true.
                        CommonUtils.saveUserCredentials(usernameEditText.getText().toString(), false, response);

                        IncentivioAplication.getIncentivioAplicationInstance().processAuthenticationSuccess(response);

                        if (baseFragmentStatusListener != null) {
                            baseFragmentStatusListener.requestLoadFragment(LinkType.SIGN_IN_FROM_GUEST_OR_SIGN_UP_PAGE);
                        }

                        // Facebook event "Signin"
                        if (IncentivioAplication.getIncentivioAplicationInstance().getBrand().isFacebookEventManagerEnabled()) {
                            FacebookEventManager.getInstance().logCompleteRegistrationEvent(getActivity(), "Signin");
                        }
                    }

                    /**
                     * Callback method invoked on error response from server.
                     *
                     * @param authenticationException
                     */
                    @Override
                    public void onAuthenticationServiceError(IncentivioException authenticationException) {

                        // Stop showing progress dialog
                        stopProgressDialog();

                        // Error details are displayed based on the message received in the exception object from Authentication Service.
                        if (authenticationException != null) {

                            // The description is matched case-insensitively against "user not
                            // verified"; the app-wide verification type then picks the dialog.
                            if (authenticationException.getErrorDescription() != null && authenticationException.getErrorDescription()
                                    .equalsIgnoreCase("user not verified")) {

                                // Both code-based types open the verification bottom sheet and
                                // hide the social buttons. They differ only in the alert text.
                                if (AppConfigs.getUserAccountVerificationType().equalsIgnoreCase(AppConfigResponse.UserAccountVerificationType
                                        .EMAIL_CODE.toString())) {
                                    showAccountVerificationDialog();
                                    signInButtonGoogle.setVisibility(View.GONE);
                                    signInButtonApple.setVisibility(View.GONE);
                                    CommonUtils.displayAlertDialog(getFragmentManager(), null, CustomAlertDialog.CustomAlertDialogType.CUSTOM_ERROR, getResources()
                                            .getString(R.string.sign_in_email_code_verification));
                                } else if (AppConfigs.getUserAccountVerificationType().equalsIgnoreCase(AppConfigResponse.UserAccountVerificationType
                                        .SMS_CODE.toString())) {
                                    showAccountVerificationDialog();
                                    signInButtonGoogle.setVisibility(View.GONE);
                                    signInButtonApple.setVisibility(View.GONE);
                                    CommonUtils.displayAlertDialog(getFragmentManager(), null, CustomAlertDialog.CustomAlertDialogType.CUSTOM_ERROR, getResources()
                                            .getString(R.string.sign_in_sms_code_verification));
                                } else if (AppConfigs.getUserAccountVerificationType().equalsIgnoreCase(AppConfigResponse.UserAccountVerificationType
                                        .SMS_LINK.toString())) {
                                    // The link-based branches run only while the fragment is
                                    // visible and has an activity, because the dialog callback
                                    // touches this fragment's views.
                                    if (GuestOrSignUpFragment.this.isAttachedToActivity()) {
                                        // Stops any countdown still running before the dialog
                                        // callback starts a new one, because setUpResendCodeTimer
                                        // posts without removing earlier callbacks.
                                        killResendCodeTimer();
                                        CommonUtils.displayAlertDialog(getFragmentManager(), (i, b) -> {
                                            emailVerificationText.setVisibility(View.VISIBLE);
                                            resendEmailLinkContainer.setVisibility(View.VISIBLE);
                                            signInButtonGoogle.setVisibility(View.GONE);
                                            signInButtonApple.setVisibility(View.GONE);
                                            // The countdown starts only after the user dismisses
                                            // the dialog, not when the error arrives.
                                            setUpResendCodeTimer();
                                        }, CustomAlertDialog.CustomAlertDialogType.CUSTOM_ERROR, getResources
                                                ().getString(R.string.sign_in_sms_verification));

                                    }
                                } else {
                                    if (GuestOrSignUpFragment.this.isAttachedToActivity()) {
                                        killResendCodeTimer();
                                        CommonUtils.displayAlertDialog(getFragmentManager(), (i, b) -> {
                                            resendEmailLinkContainer.setVisibility(View.VISIBLE);
                                            emailVerificationText.setVisibility(View.VISIBLE);
                                            signInButtonGoogle.setVisibility(View.GONE);
                                            signInButtonApple.setVisibility(View.GONE);
                                            setUpResendCodeTimer();
                                        }, CustomAlertDialog.CustomAlertDialogType.CUSTOM_ERROR, getResources
                                                ().getString(R.string.sign_in_email_verification));
                                    }
                                }
                            } else {
                                // Any other server error shows the generic failure text and clears
                                // the stored automatic sign-in flag.
                                CommonUtils.displayAlertDialog(getFragmentManager(), null, CustomAlertDialog.CustomAlertDialogType.CUSTOM_ERROR, getResources()
                                        .getString(R.string.message_login_failed));

                                // Also runs when the exception itself is null, in the else branch
                                // below.
                                handleAuthFailed();
                            }
                        } else {

                            CommonUtils.displayAlertDialog(getFragmentManager(), null, CustomAlertDialog.CustomAlertDialogType.CUSTOM_ERROR, getResources()
                                    .getString(R.string.message_login_failed));

                            handleAuthFailed();
                        }


                    }

                });
            }
            signIn();
        }

        @Override
        public void onServiceDisconnected(ComponentName arg0) {
            authenticationService = null;
        }
    };

    /**
     * Removes the stored automatic sign in flag after a failed sign in
     */
    private void handleAuthFailed() {
        // apply writes asynchronously; only the "automatic_sign_in" key in the "myPreference" file
        // is removed.
        SharedPreferences sharedpreferences = IncentivioAplication.getContext().getSharedPreferences(
                "myPreference", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.remove("automatic_sign_in");
        editor.apply();
    }

    public GuestOrSignUpFragment() {
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment.
     *
     * @return A new instance of fragment GuestOrSignUpFragment.
     */
    public static GuestOrSignUpFragment newInstance() {
        // The arguments bundle is empty; the fragment reads nothing from it.
        GuestOrSignUpFragment fragment = new GuestOrSignUpFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_guest_or_sign_in, container, false);
        // Read here rather than in onCreate, so sMaxTimeToResendCode is set before any countdown
        // can start from a sign-in response.
        sMaxTimeToResendCode = requireContext().getResources().getInteger(R.integer.max_time_resend_code);

        // Every input, label and button gets its text style from CommonUtils.setTextViewStyle
        // according to its role.
        usernameEditText = (EditText) view.findViewById(R.id.email);
        TextView emailHeaderTextView = (TextView) view.findViewById(R.id.emailLbl);
        CommonUtils.setTextViewStyle(getActivity().getApplicationContext(), usernameEditText, TextViewUtils.TextViewTypes.EDIT_TEXT);
        CommonUtils.setTextViewStyle(getActivity().getApplicationContext(), emailHeaderTextView, TextViewUtils.TextViewTypes.EDIT_TEXT_HEADER_TEXT);

        passwordEditText = (EditText) view.findViewById(R.id.password);
        TextView passwordHeaderTextView = (TextView) view.findViewById(R.id.passwordLbl);
        CommonUtils.setTextViewStyle(getActivity().getApplicationContext(), passwordEditText, TextViewUtils.TextViewTypes.EDIT_TEXT);
        CommonUtils.setTextViewStyle(getActivity().getApplicationContext(), passwordHeaderTextView, TextViewUtils.TextViewTypes.EDIT_TEXT_HEADER_TEXT);

        Button signInButton = (Button) view.findViewById(R.id.sign_in_button);
        CommonUtils.setTextViewStyle(getActivity().getApplicationContext(), signInButton, TextViewUtils.TextViewTypes.BUTTON);
        signInButton.setOnClickListener(this);

        emailVerificationText = (TextView) view.findViewById(R.id.emailVerification);
        CommonUtils.setTextViewStyle(getActivity().getApplicationContext(), emailVerificationText, TextViewUtils.TextViewTypes.LABELS);

        signInButtonGoogle = (Button) view.findViewById(R.id.sign_in_button_google);
        CommonUtils.setTextViewStyle(getActivity().getApplicationContext(), signInButtonGoogle, TextViewUtils.TextViewTypes.BUTTON_GOOGLE);
        signInButtonGoogle.setOnClickListener(this);

        signInButtonApple = (Button) view.findViewById(R.id.sign_in_button_apple);
        CommonUtils.setTextViewStyle(getActivity().getApplicationContext(), signInButtonApple, TextViewUtils.TextViewTypes.BUTTON_APPLE);
        signInButtonApple.setOnClickListener(this);
        // The countdown views are looked up here but change only when
        // setResendCodeTimerTextAndProgress runs.
        resendCodeProgressBar = view.findViewById(R.id.pb_resend_code);
        mResendCodeTextView = view.findViewById(R.id.tv_resend_code_text);
        resendCodeTimeTextView = view.findViewById(R.id.tv_resend_code_time);
        resendEmailLinkContainer = view.findViewById(R.id.resend_email_link_container);
        resendEmailLinkContainer.setVisibility(View.GONE);
        // The Google and Apple buttons are made visible only when social login is enabled in the
        // app configs.
        if (AppConfigs.isSocialLoginEnabled()) {
            signInButtonGoogle.setVisibility(View.VISIBLE);
            signInButtonApple.setVisibility(View.VISIBLE);
        }
        Button signUpButton = (Button) view.findViewById(R.id.sign_up_button);
        CommonUtils.setTextViewStyle(getActivity().getApplicationContext(), signUpButton, TextViewUtils.TextViewTypes.BUTTON);
        signUpButton.setOnClickListener(this);

        MaterialButton continueAsGuest = view.findViewById(R.id.continue_guest_button);
        CommonUtils.setTextViewStyle(getActivity().getApplicationContext(), continueAsGuest, TextViewUtils.TextViewTypes.BUTTON);
        continueAsGuest.setOnClickListener(this);

        TextView orCaption1 = view.findViewById(R.id.or_caption_1);
        TextView orCaption2 = view.findViewById(R.id.or_caption_2);

        linkToResetPasswordScreen = view.findViewById(R.id.sign_in_link_to_reset_password_link);
        // The reset link may not be found in this layout, so styling and the click listener are
        // applied only when it is.
        if (linkToResetPasswordScreen != null) {
            CommonUtils.setTextViewStyle(getActivity().getApplicationContext(), linkToResetPasswordScreen, TextViewUtils.TextViewTypes.LINKS);
            linkToResetPasswordScreen.setText(Html.fromHtml(getString(R.string.link_to_request_password_reset_fragment_text)));
            linkToResetPasswordScreen.setOnClickListener(this);
        }

        // Password visibility toggle
        passwordToggleImage = (ImageView) view.findViewById(R.id.password_toggle_image);
        // Each tap flips the password between masked and plain text through
        // setupPasswordVisibility.
        passwordToggleImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setupPasswordVisibility();
            }
        });

        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Captcha initialization
        initRecaptcha();
    }

    @Override
    public void onDestroy() {
        try {
            // Un-Binding service once Fragment is destroyed
            if (getActivity() != null) {
                // Each unbind throws if that connection was never bound. The first one has its own
                // catch so it does not skip the second, and the outer catch keeps a throw from
                // ending onDestroy early.
                try {
                    getActivity().unbindService(authenticationServiceServiceConnection);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                getActivity().unbindService(socialLoginServiceConnection);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Removes any pending countdown tick so the runnable does not run against this fragment's
        // views after it is destroyed.
        killResendCodeTimer();
        // The handle exists only if initRecaptcha's callback delivered one, so it is closed only
        // in that case.
        if (recaptchaHandle != null) {
            CaptchaManager.closeCaptcha(getActivity(), recaptchaHandle);
        }
        super.onDestroy();
    }

    /**
     * Requests an authentication token with the entered credentials, binding {@link #authenticationService} first
     * if needed.
     */
    private void signIn() {
        if (CommonUtils.isConnectionAvailable(getActivity())) {
            // As in socialSignIn, the first call binds the service and
            // authenticationServiceServiceConnection calls signIn again to send the request.
            if (authenticationService != null) {

                // Display progress dialog
                showProgressDialog(getString(R.string.prog_title_signin));
                // The email is trimmed but the password is sent exactly as typed, since spaces may
                // be part of it. Both are read now, so edits made while a captcha token is fetched
                // are not used.
                final AuthenticationRequest authenticationRequestData = new AuthenticationRequest(
                        usernameEditText.getText().toString().trim(),
                        passwordEditText.getText().toString()
                );
                // With a captcha handle the request waits for the token callback; without one it
                // goes at once with a null token.
                if (recaptchaHandle != null) {
                    CaptchaManager.getCaptchaToken(getActivity(), recaptchaHandle, captchaToken -> {
                        try {
                            authenticationService.requestAuthenticationToken(authenticationRequestData, captchaToken);
                        } catch (IncentivioException signInException) {
                            stopProgressDialog();
                            signInException.printStackTrace();
                        }
                    });
                } else {
                    try {
                        authenticationService.requestAuthenticationToken(authenticationRequestData, null);
                    } catch (IncentivioException signInException) {
                        stopProgressDialog();
                        signInException.printStackTrace();
                    }
                }
            } else {
                // Binding service
                Intent mServiceIntent = new Intent(getActivity().getApplicationContext(), AuthenticationService.class);
                // The same connection object is passed to unbindService in onDestroy.
                getActivity().bindService(mServiceIntent, authenticationServiceServiceConnection, Context.BIND_AUTO_CREATE);
            }
        } else {
            Toast.makeText(IncentivioAplication.getContext(), getString(R.string.no_internet_connection_available_text), Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Validates whether any of the fields in this {@code Fragment} are empty or not.
     *
     * @return true if all the fields are validated or else false.
     */
    private boolean isSignInDataValid() {
        // Both fields are checked in every call, so empty email and empty password errors show
        // together rather than one at a time.
        boolean signInFieldsValidated = true;
        // Whitespace-only email counts as empty because it is trimmed. The password is checked
        // untrimmed, so a password made only of spaces passes.
        if (usernameEditText.getText() != null && !Validator.isEmpty(usernameEditText.getText().toString().trim())) {
        } else {
            usernameEditText.setError(getString(R.string.sign_up_email_label_error));
            signInFieldsValidated = false;
        }

        if (passwordEditText.getText() != null && !Validator.isEmpty(passwordEditText.getText().toString())) {

        } else {
            passwordEditText.setError(getString(R.string.sign_up_password_label_error));
            signInFieldsValidated = false;
        }
        return signInFieldsValidated;
    }

    /**
     * Callback function onClick it calls a specific method based on the {@code View}.
     *
     * @param view
     */
    @Override
    public void onClick(View view) {
        // Each branch matches one view id; clicks from any other view do nothing.
        if (view.getId() == R.id.sign_up_button) {
            baseFragmentStatusListener.requestLoadFragment(LinkType.SIGN_UP);
        } else if (view.getId() == R.id.sign_in_button) {
            // Validations
            if (!isSignInDataValid()) {
                return;
            }

            signIn();
        } else if (view.getId() == R.id.sign_in_button_google) {
            initGoogleSignIn();
        } else if (view.getId() == R.id.sign_in_button_apple) {
            initAppleSignIn();
        } else if (view.getId() == R.id.continue_guest_button) {
            baseFragmentStatusListener.requestLoadFragment(LinkType.GUEST);
        } else if (view.getId() == R.id.sign_in_link_to_reset_password_link) {

            // Rebuilds the link text with a background colour span over its full length and makes
            // the link unclickable. The listener is then asked to load the forgot password screen.
            Spannable Color = Spannable.Factory.getInstance().newSpannable
                    (Html.fromHtml(getString(R.string.link_to_request_password_reset_fragment_text)));
            Color.setSpan(new BackgroundColorSpan(0xff00a3cc), 0, Color.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            linkToResetPasswordScreen.setText(Color);
            linkToResetPasswordScreen.setClickable(false);

            // Ask the listener to load the forgot password screen
            if (baseFragmentStatusListener != null) {
                baseFragmentStatusListener.requestLoadFragment(LinkType.SIGN_IN_SCR_LINK_FORGOT_PWD);
            }
        }

    }

    /**
     * This method calls {@code showCustomProgressDialog(String)}.
     *
     * @param message message to be displayed in the {@code ProgressDialog}.
     */
    private void showProgressDialog(final String message) {
        showCustomProgressDialog(message);
    }

    /**
     * This method calls {@code closeCustomProgressDialog()}.
     */
    private void stopProgressDialog() {
        closeCustomProgressDialog();
    }

    /**
     * Captcha is set up only when the config is active, has a non-empty key id and is enabled for
     * login; otherwise recaptchaHandle stays null and sign-in requests carry a null token.
     */
    private void initRecaptcha() {
        Recaptcha recaptcha = AppConfigs.getRecaptcha();
        // Check for recaptcha enabled for login
        if (recaptcha != null && recaptcha.getIsActive()
                && recaptcha.getKeyId() != null && !recaptcha.getKeyId().isEmpty()
                && recaptcha.getEnableFor() != null && recaptcha.getEnableFor().isLogin()) {

            // Initialization is asynchronous, so a sign-in started before the callback runs goes
            // without a token.
            CaptchaManager.initCaptcha(getActivity(), recaptcha.getKeyId(), new CaptchaListener.onCaptchaInitListener() {
                @Override
                public void onCaptchaInit(@Nullable RecaptchaHandle handle) {
                    // The handle may be null, which leaves later requests without a captcha token.
                    recaptchaHandle = handle;
                }
            });
        }
    }

    /**
     * Connection to {@link #socialLoginService}; once connected, registers this fragment as its
     * {@code SocialLoginServiceListener} and starts social sign in.
     */
    private final ServiceConnection socialLoginServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            // The service is local, so its IBinder can be cast to get the service instance.
            socialLoginService = (SocialLoginService) ((LocalBinder) service).getService();
            // Registers this fragment, so onSocialLoginSuccess and onSocialLoginError receive the
            // service's results.
            if (socialLoginService != null) {
                socialLoginService.setSocialSignInListener(GuestOrSignUpFragment.this);
            }
            // Calls socialSignIn again now that socialLoginService is set, so this pass sends the
            // request instead of binding.
            socialSignIn();
        }

        @Override
        public void onServiceDisconnected(ComponentName arg0) {
            socialLoginService = null;
        }
    };


    /**
     * Toggles the password field between hidden and visible text
     */
    private void setupPasswordVisibility() {
        // Masking is detected by the class's simple name. A PasswordTransformationMethod switches
        // to single-line plain text and the show icon; anything else switches to masking and the
        // hide icon.
        if (passwordEditText.getTransformationMethod().getClass().getSimpleName().equals("PasswordTransformationMethod")) {
            passwordEditText.setTransformationMethod(new SingleLineTransformationMethod());
            passwordToggleImage.setImageDrawable(getResources().getDrawable(R.drawable.password_show_image));
        } else {
            passwordEditText.setTransformationMethod(new PasswordTransformationMethod());
            passwordToggleImage.setImageDrawable(getResources().getDrawable(R.drawable.password_hide_image));
        }
        // Puts the cursor at the end of the text after the transformation method is replaced.
        passwordEditText.setSelection(passwordEditText.getText().length());
    }

    /**
     * Starts {@link #mResendCodeHandler} and {@link #resendCodeRunnable}
     */
    private void setUpResendCodeTimer() {
        // Reset {@link #mResendCodeTimer} timer and start its handler
        mResendCodeTimer = sMaxTimeToResendCode;
        // A handler left from an earlier countdown is reused; killResendCodeTimer nulls it
        // whenever a countdown is stopped.
        if (mResendCodeHandler == null) {
            mResendCodeHandler = new Handler();
        }
        // The first tick runs one second later and shows the full time; later ticks are posted by
        // resendCodeRunnable itself.
        mResendCodeHandler.postDelayed(resendCodeRunnable, 1 * 1000);
    }

    /**
     * Stop {@link #mResendCodeHandler} and {@link #resendCodeRunnable}
     */
    private void killResendCodeTimer() {
        // Remove handler callbacks
        if (mResendCodeHandler != null) {
            // Removing the callbacks and clearing the handler together ends the countdown; a later
            // setUpResendCodeTimer creates a new handler.
            mResendCodeHandler.removeCallbacks(resendCodeRunnable);
            // Setting null here is what setUpResendCodeTimer checks to decide whether to create a
            // new handler.
            mResendCodeHandler = null;
        }
    }

    /**
     * Set resend code timer text and resend code progress bar
     *
     * @param remainingTime seconds left before the code can be resent, up to {@link #sMaxTimeToResendCode}
     */
    private void setResendCodeTimerTextAndProgress(int remainingTime) {
        // Calculate progress percentage
        float progress = (float) remainingTime / sMaxTimeToResendCode * 100;

        // Set progress in circular progress bar
        resendCodeProgressBar.setProgress(100 - progress);

        // Set resend code timer text
        if (String.valueOf(remainingTime).length() < 2) {
            // Single-digit values get a leading zero, so 7 shows as "07s" and 12 as "12s". With a
            // maximum of 30 and 12 left, progress is 40 and the bar is set to 60.
            resendCodeTimeTextView.setText("0" + remainingTime + "s");
        } else {
            resendCodeTimeTextView.setText(remainingTime + "s");
        }

        // If timer equal to max time to resend code, change visibilities accordingly
        if (remainingTime == sMaxTimeToResendCode) {
            // The first tick, at full time, disables the resend link and shows the bar and timer
            // text; the ticks in between change only the text and the bar.
            mResendCodeTextView.setClickable(false);
            mResendCodeTextView.setTextColor(getResources().getColor(R.color.account_verification_resend_code_disable_text_color));
            resendCodeProgressBar.setVisibility(View.VISIBLE);
            resendCodeTimeTextView.setVisibility(View.VISIBLE);
        } else if (remainingTime == 0) { // Enable resend and hide timer and progress
            // At zero the resend link is enabled again and the timer views are hidden but keep
            // their layout space.
            mResendCodeTextView.setClickable(true);
            mResendCodeTextView.setTextColor(getResources().getColor(R.color.account_verification_resend_code_text_color));
            resendCodeProgressBar.setVisibility(View.INVISIBLE);
            resendCodeTimeTextView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Counts down the resend code timer once per second
     */
    private final Runnable resendCodeRunnable = new Runnable() {
        @Override
        public void run() {

            // Shows the current value before decrementing, so a countdown from N shows N, N-1 and
            // so on down to 0, one per second.
            setResendCodeTimerTextAndProgress(mResendCodeTimer);

            // Check if timer value not equal 0 and post handler again else remove handler callbacks
            if (mResendCodeTimer > 0) {
                // Reposts itself only while time remains; the tick that shows 0 stops the handler
                // instead.
                mResendCodeTimer--;
                mResendCodeHandler.postDelayed(resendCodeRunnable, 1 * 1000);
            } else {
                // Clears mResendCodeHandler, so a later countdown starts from a new handler.
                killResendCodeTimer();
            }

        }
    };

    /**
     * Checks if this {@code Fragment} is attached to Activity or not.
     *
     * @return true if this {@code Fragment} is attached to {@code Activity} else false.
     */
    public boolean isAttachedToActivity() {
        // isVisible is false when the fragment is hidden or not added, so the link-verification
        // dialogs are skipped in that state even if an activity exists.
        return this.isVisible() && getActivity() != null;
    }

}
