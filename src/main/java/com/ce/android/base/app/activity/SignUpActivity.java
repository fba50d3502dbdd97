/*
 * Hosts SignUpFragment in its own frame and acts as its status listener, turning link requests and
 * the sign-up result into navigation. Sign-in links and a successful sign-up both hand over to
 * SignInActivity through openSignIn, which finishes this screen. The forgot-password links open
 * RequestPasswordResetFragment on the back stack above the form. Back pops that reset screen first
 * and otherwise leaves the sign-up flow.
 */
package com.ce.android.base.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import com.ce.android.base.app.IncentivioAplication;
import com.ce.android.base.app.R;
import com.ce.android.base.app.databinding.ActivitySignUpBinding;
import com.ce.android.base.app.fragment.BaseFragment;
import com.ce.android.base.app.fragment.RequestPasswordResetFragment;
import com.ce.android.base.app.fragment.SignInFragment;
import com.ce.android.base.app.fragment.SignUpFragment;
import com.ce.android.base.app.util.SocialSignInData;
import com.ce.android.base.app.util.brand.IBrandProperties;

/**
 * Sign-up screen: hosts SignUpFragment. A created account continues on the sign-in screen with the
 * new email and password; the link to sign in opens that screen too.
 */
public class SignUpActivity extends RootActivity implements BaseFragment.BaseFragmentStatusListener {

    private ActivitySignUpBinding viewBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewBinding = ActivitySignUpBinding.inflate(getLayoutInflater());
        setContentView(viewBinding.getRoot());
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // Only a fresh start adds the form; after recreation the FragmentManager restores it.
        if (savedInstanceState == null) {
            SignUpFragment signUpFragment = new SignUpFragment();
            signUpFragment.setBaseFragmentStatusListener(this);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.activity_sign_up_content_frame, signUpFragment, SignUpFragment.SIGN_UP_FRG_TAG)
                    .commit();
        }
        // Set outside the fresh-start check, so a recreated activity also shows the sign-up title.
        setTitle(getString(R.string.fragment_sign_up_title_text));
    }

    private void openSignIn(boolean isSignUp, String email, String password) {
        Intent intent = new Intent(this, SignInActivity.class);
        // The sign-up flag is added only when true, and the email and password only with a
        // non-null email. A plain sign-in link (false, null, null) therefore passes no extras, and
        // SignInFragment gets an empty bundle.
        if (isSignUp) {
            intent.putExtra(SignInFragment.SIGN_IN_FRG_ARG_IS_SIGN_UP, true);
        }
        if (email != null) {
            intent.putExtra(SignInFragment.SIGN_UP_EMAIL, email);
            intent.putExtra(SignInFragment.SIGN_UP_PASSWORD, password);
        }
        startActivity(intent);
        // Finishing means back from the sign-in screen does not come back to this form.
        finish();
    }

    private void openResetPasswordFragment() {
        RequestPasswordResetFragment resetPasswordFragment = new RequestPasswordResetFragment();
        resetPasswordFragment.setBaseFragmentStatusListener(this);
        Bundle bundle = new Bundle();
        // Sign-up is always the return screen here, whichever of the two forgot-password links
        // asked for the reset.
        bundle.putString(RequestPasswordResetFragment.REQ_PWD_RESET_FRG_ARG_KEY_RETURN_FRG,
                RequestPasswordResetFragment.REQ_PWD_RESET_FRG_ARG_RETURN_FRG_SIGN_UP);
        resetPasswordFragment.setArguments(bundle);
        // Unlike on the sign-in screen, the reset fragment goes on the back stack, so
        // onBackPressed pops back to the form.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.activity_sign_up_content_frame, resetPasswordFragment, RequestPasswordResetFragment.REQ_PWD_RESET_FRG_TAG)
                .addToBackStack(null)
                .commit();
        setTitle(getString(R.string.fragment_request_password_reset_title_text));
    }

    @Override
    public void requestLoadFragment(BaseFragment.LinkType linkType) {
        // Both sign-in link types open the sign-in screen without extras; SIGN_UP, LOAD_HOME and
        // any other type are ignored.
        switch (linkType) {
            case SIGN_IN:
            case SIGN_IN_FROM_GUEST_OR_SIGN_UP_PAGE:
                openSignIn(false, null, null);
                break;
            case SIGN_UP_SCR_LINK_FORGOT_PWD:
            case SIGN_IN_SCR_LINK_FORGOT_PWD:
                openResetPasswordFragment();
                break;
            default:
                break;
        }
    }

    @Override
    public void requestSocialSignUpFragment(SocialSignInData socialSignInData) {
        // The sign-up form is already on screen.
    }

    @Override
    public void isProcessSuccessful(BaseFragment.ProcessType processType, boolean isSuccess,
                                    boolean isVerificationPending, String email, String password) {
        // isVerificationPending becomes the sign-up flag. For example, true with an email and
        // password opens sign-in pre-set for an account awaiting verification. Failures and other
        // process types are ignored.
        if (isSuccess && processType == BaseFragment.ProcessType.SIGN_UP) {
            openSignIn(isVerificationPending, email, password);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * As on the sign-in screen, leaving the default login flow returns to the start screen without
     * an automatic sign-in.
     */
    @Override
    public void onBackPressed() {
        // The only entry this screen adds is the reset fragment, so one pop returns to the form,
        // and its title is restored.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
            setTitle(getString(R.string.fragment_sign_up_title_text));
            return;
        }
        if (IncentivioAplication.getIncentivioAplicationInstance().getBrand().getLoginFlow() == IBrandProperties.LoginFlow.DEFAULT) {
            Intent intent = new Intent(this, StarterActivity.class);
            intent.putExtra("is_auto_sign_in_skip", true);
            startActivity(intent);
        }
        finish();
    }
}
