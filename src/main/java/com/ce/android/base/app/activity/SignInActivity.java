/*
 * Runs the sign-in flow in one content frame, swapping SignInFragment,
 * RequestPasswordResetFragment and SignUpFragment as the hosted fragment reports link taps through
 * requestLoadFragment and requestSocialSignUpFragment. Every fragment it opens gets this activity
 * as its status listener, so results come back through isProcessSuccessful. A successful sign-in
 * sends a local broadcast and opens MainActivity. A successful sign-up restarts this activity with
 * the new account's details. Only the sign-up form goes on the back stack, while the reset screen
 * replaces without an entry and is found by tag in onBackPressed. The action bar's up button uses
 * the same back handling.
 */
package com.ce.android.base.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ce.android.base.app.IncentivioAplication;
import com.ce.android.base.app.R;
import com.ce.android.base.app.databinding.ActivitySignInBinding;
import com.ce.android.base.app.fragment.BaseFragment;
import com.ce.android.base.app.fragment.RequestPasswordResetFragment;
import com.ce.android.base.app.fragment.SignInFragment;
import com.ce.android.base.app.fragment.SignUpFragment;
import com.ce.android.base.app.util.SocialSignInData;
import com.ce.android.base.app.util.brand.IBrandProperties;

/**
 * Sign-in screen: hosts SignInFragment and the screens its links lead to (password reset, and the
 * sign-up form for a new social account or in the home-first login flow). The extras
 * ("isSignUp", "signUpEmail", "signUpPassword") are passed on to SignInFragment.
 */
public class SignInActivity extends RootActivity implements BaseFragment.BaseFragmentStatusListener {

    /**
     * Holds the inflated layout; only its root is used.
     */
    private ActivitySignInBinding viewBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewBinding = ActivitySignInBinding.inflate(getLayoutInflater());
        setContentView(viewBinding.getRoot());
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // A restored activity keeps the fragments the FragmentManager recreated, so the sign-in
        // form is added only on a fresh start; otherwise a new form would replace the restored
        // screen.
        if (savedInstanceState == null) {
            openSignInFragment();
        }
    }

    private void openSignInFragment() {
        SignInFragment signInFragment = new SignInFragment();
        signInFragment.setBaseFragmentStatusListener(this);
        // The fragment always gets a non-null bundle: a copy of the launch extras, or an empty
        // bundle when the intent carries none.
        signInFragment.setArguments(getIntent().getExtras() != null ? new Bundle(getIntent().getExtras()) : new Bundle());
        // Clears the whole back stack first, so after returning to sign-in from the sign-up form
        // no entry is left for back to pop into.
        getSupportFragmentManager().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        // Committed allowing state loss because this also runs from onBackPressed and fragment
        // callbacks; the other screens use a plain commit.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.activity_sign_in_content_frame, signInFragment, SignInFragment.SIGN_IN_FRG_TAG)
                .commitAllowingStateLoss();
        setTitle(getString(R.string.fragment_sign_in_title_text));
    }

    private void openResetPasswordFragment(boolean isFromSignUp) {
        RequestPasswordResetFragment resetPasswordFragment = new RequestPasswordResetFragment();
        resetPasswordFragment.setBaseFragmentStatusListener(this);
        Bundle bundle = new Bundle();
        // The return key tells the reset screen which form led to it: sign-up when called with
        // true, sign-in when called with false.
        bundle.putString(RequestPasswordResetFragment.REQ_PWD_RESET_FRG_ARG_KEY_RETURN_FRG, isFromSignUp
                ? RequestPasswordResetFragment.REQ_PWD_RESET_FRG_ARG_RETURN_FRG_SIGN_UP
                : RequestPasswordResetFragment.REQ_PWD_RESET_FRG_ARG_RETURN_FRG_SIGN_IN);
        resetPasswordFragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.activity_sign_in_content_frame, resetPasswordFragment, RequestPasswordResetFragment.REQ_PWD_RESET_FRG_TAG)
                .commit();
        setTitle(getString(R.string.fragment_request_password_reset_title_text));
    }

    private void openSignUpFragment(SocialSignInData socialSignInData) {
        SignUpFragment signUpFragment = new SignUpFragment();
        signUpFragment.setBaseFragmentStatusListener(this);
        // With null the form opens without social data; the data is handed over only when present.
        if (socialSignInData != null) {
            signUpFragment.setSocialSignInData(socialSignInData);
        }
        // Added to the back stack so back pops to the sign-in form underneath.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.activity_sign_in_content_frame, signUpFragment, SignUpFragment.SIGN_UP_FRG_TAG)
                .addToBackStack(null)
                .commit();
        setTitle(getString(R.string.fragment_sign_up_title_text));
    }

    @Override
    public void requestLoadFragment(BaseFragment.LinkType linkType) {
        // Link types not listed, such as SIGN_IN_FROM_GUEST_OR_SIGN_UP_PAGE, fall to the default
        // branch and are ignored.
        switch (linkType) {
            case SIGN_IN_SCR_LINK_FORGOT_PWD:
                openResetPasswordFragment(false);
                break;
            case SIGN_UP_SCR_LINK_FORGOT_PWD:
                openResetPasswordFragment(true);
                break;
            case SIGN_UP:
                openSignUpFragment(null);
                break;
            case SIGN_IN:
                openSignInFragment();
                break;
            case LOAD_HOME:
                openHomeScreen();
                break;
            default:
                break;
        }
    }

    @Override
    public void requestSocialSignUpFragment(SocialSignInData socialSignInData) {
        openSignUpFragment(socialSignInData);
    }

    @Override
    public void isProcessSuccessful(BaseFragment.ProcessType processType, boolean isSuccess,
                                    boolean isVerificationPending, String email, String password) {
        // A failed process changes nothing on this screen.
        if (!isSuccess) {
            return;
        }
        if (processType == BaseFragment.ProcessType.SIGN_IN) {
            // The "open_sign_in_success" action goes out before the home screen opens, so local
            // receivers registered for it learn of the sign-in.
            LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent().setAction("open_sign_in_success"));
            openHomeScreen();
        } else if (processType == BaseFragment.ProcessType.SIGN_UP) {
            // A new account signs in from a fresh sign-in screen, which shows the verification
            // notice when the account still has to be verified.
            Intent intent = new Intent(this, SignInActivity.class);
            // For example, a sign-up with verification pending, an email and a password starts a
            // new SignInActivity whose extras become SignInFragment's arguments in
            // openSignInFragment; finish removes this instance so back cannot return to the old
            // form.
            intent.putExtra(SignInFragment.SIGN_IN_FRG_ARG_IS_SIGN_UP, isVerificationPending);
            intent.putExtra(SignInFragment.SIGN_UP_EMAIL, email);
            intent.putExtra(SignInFragment.SIGN_UP_PASSWORD, password);
            startActivity(intent);
            finish();
        }
    }

    private void openHomeScreen() {
        Intent intent = new Intent(this, MainActivity.class);
        // CLEAR_TOP with SINGLE_TOP brings an existing MainActivity forward and clears activities
        // above it instead of stacking a new one; finish then drops this screen as well.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up behaves exactly like back.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * With nothing left to go back to on this screen, the default login flow returns to the start
     * screen without signing in automatically again; the home-first flow returns to the screen
     * below.
     */
    @Override
    public void onBackPressed() {
        // The reset screen is not kept on the back stack, so that sign-in opens anew after it,
        // pre-filled with the email of the request.
        if (getSupportFragmentManager().findFragmentByTag(RequestPasswordResetFragment.REQ_PWD_RESET_FRG_TAG) != null) {
            openSignInFragment();
            return;
        }
        // Only the sign-up form adds entries, so one pop always lands on sign-in, which is why the
        // title is reset to the sign-in title.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
            setTitle(getString(R.string.fragment_sign_in_title_text));
            return;
        }
        // The start screen is opened only in the default flow; finish runs in every flow.
        if (IncentivioAplication.getIncentivioAplicationInstance().getBrand().getLoginFlow() == IBrandProperties.LoginFlow.DEFAULT) {
            Intent intent = new Intent(this, StarterActivity.class);
            intent.putExtra("is_auto_sign_in_skip", true);
            startActivity(intent);
        }
        finish();
    }
}
