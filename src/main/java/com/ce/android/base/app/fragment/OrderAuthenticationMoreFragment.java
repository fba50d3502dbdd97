/*
 * Collects the first name, last name and phone number an order needs from a signed-in user.
 * onCreate seeds userDetails from the app cache and binds UserManagementService; once connected it
 * asks for fresh account details, and onGetUserDetailsSuccess caches them and fills any fields
 * that are still empty. Done checks the visible fields, writes a Customer into OrderManager, then
 * calls the listener. The brand config can hide the phone field, and then the profile's number is
 * sent instead.
 */
package com.ce.android.base.app.fragment;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.text.InputType;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ce.android.base.app.IncentivioAplication;
import com.ce.android.base.app.R;
import com.ce.android.base.app.databinding.FragmentOrderAuthenticationMoreCardBinding;
import com.ce.android.base.app.util.CommonUtils;
import com.ce.android.base.app.util.OrderManager;
import com.ce.android.base.app.util.TextViewUtils;
import com.ce.android.base.app.util.Validator;
import com.ce.sdk.domain.order.Customer;
import com.ce.sdk.domain.user.UpdateUserDetailsResponse;
import com.ce.sdk.domain.user.UserDetailsResponse;
import com.ce.sdk.exception.IncentivioException;
import com.ce.sdk.services.user.UserManagementListener;
import com.ce.sdk.services.user.UserManagementService;
import com.ce.sdk.util.LocalBinder;

/**
 * Asks a signed-in user for the details an order needs and the profile lacks (first name, last
 * name, phone number). Done stores them, with the profile's email and id, as the order's
 * customer and tells the listener.
 */
public class OrderAuthenticationMoreFragment extends BaseFragment implements UserManagementListener {

    private static final String TAG = "OrderAuthMoreFragment";

    /**
     * Told when the details are complete and stored.
     */
    public interface OrderAuthenticationMoreInfoListener {
        void onDoneButtonClicked();
    }

    private FragmentOrderAuthenticationMoreCardBinding viewBinding;
    private OrderAuthenticationMoreInfoListener orderAuthenticationMoreInfoListener;
    private UserManagementService userManagementService;
    /**
     * Starts from the cache and is replaced when the service answers; it stays null if neither has
     * it.
     */
    private UserDetailsResponse userDetails;

    public void setOrderAuthenticationMoreInfoListener(OrderAuthenticationMoreInfoListener orderAuthenticationMoreInfoListener) {
        this.orderAuthenticationMoreInfoListener = orderAuthenticationMoreInfoListener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The same key that onGetUserDetailsSuccess writes; the cast expects a UserDetailsResponse
        // to be stored there.
        userDetails = (UserDetailsResponse) IncentivioAplication.getIncentivioAplicationInstance()
                .getSimpleCacheManager().get("user_details_cache");
        Intent serviceIntent = new Intent(requireActivity().getApplicationContext(), UserManagementService.class);
        // Bound in onCreate so the request can start before the view exists; fillUserDetails waits
        // for viewBinding.
        requireActivity().bindService(serviceIntent, userManagementServiceConnection, Context.BIND_AUTO_CREATE);
    }

    @Override
    public void onDestroy() {
        try {
            // Unbinding a connection that is not bound throws IllegalArgumentException, so the
            // error is caught and only logged.
            requireActivity().unbindService(userManagementServiceConnection);
        } catch (Exception e) {
            Log.v(TAG, "Error Occurred: " + e.getMessage());
        }
        super.onDestroy();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        viewBinding = FragmentOrderAuthenticationMoreCardBinding.inflate(inflater, container, false);
        CommonUtils.setupSurface(viewBinding.llContainer, getActivity());

        Context context = requireActivity().getApplicationContext();
        CommonUtils.setTextViewStyle(context, viewBinding.descriptionText, TextViewUtils.TextViewTypes.LABELS);
        CommonUtils.setTextViewStyle(context, viewBinding.firstNameLbl, TextViewUtils.TextViewTypes.EDIT_TEXT_HEADER_TEXT);
        CommonUtils.setTextViewStyle(context, viewBinding.lastNameLbl, TextViewUtils.TextViewTypes.EDIT_TEXT_HEADER_TEXT);
        CommonUtils.setTextViewStyle(context, viewBinding.phoneNumberLabel, TextViewUtils.TextViewTypes.EDIT_TEXT_HEADER_TEXT);
        CommonUtils.setTextViewStyle(context, viewBinding.fragmentAuthMoreInfoFirstNameEditText, TextViewUtils.TextViewTypes.EDIT_TEXT);
        CommonUtils.setTextViewStyle(context, viewBinding.fragmentAuthMoreInfoLastNameEditText, TextViewUtils.TextViewTypes.EDIT_TEXT);
        CommonUtils.setTextViewStyle(context, viewBinding.fragmentAuthMoreInfoPhoneNumberMaskedEditText, TextViewUtils.TextViewTypes.EDIT_TEXT);
        CommonUtils.setTextViewStyle(context, viewBinding.fragmentAuthMoreInfoDoneButton, TextViewUtils.TextViewTypes.BUTTON);

        // Phone keypad input; getPhoneNumber strips any formatting characters later.
        viewBinding.fragmentAuthMoreInfoPhoneNumberMaskedEditText.setInputType(InputType.TYPE_CLASS_PHONE);
        // A hidden phone field is neither checked nor read, and saveCustomer falls back to the
        // profile's number.
        boolean isPhoneHidden = IncentivioAplication.getIncentivioAplicationInstance().getBrand().isPhoneNumberHiddenOnSignUp();
        viewBinding.phoneNumberLabel.setVisibility(isPhoneHidden ? View.GONE : View.VISIBLE);
        viewBinding.fragmentAuthMoreInfoPhoneNumberMaskedEditText.setVisibility(isPhoneHidden ? View.GONE : View.VISIBLE);

        CommonUtils.setContentDescriptionWithOutHint(viewBinding.fragmentAuthMoreInfoFirstNameEditText, getString(R.string.accessibility_fistname_mandatory), getActivity());
        CommonUtils.setContentDescriptionWithOutHint(viewBinding.fragmentAuthMoreInfoLastNameEditText, getString(R.string.accessibilty_lastname_mandatory), getActivity());
        CommonUtils.setContentDescriptionWithOutHint(viewBinding.fragmentAuthMoreInfoPhoneNumberMaskedEditText, getString(R.string.accessibility_phone_mandatory), getActivity());

        // Fills from the cached details now; the service result may fill more later.
        fillUserDetails();

        viewBinding.fragmentAuthMoreInfoDoneButton.setOnClickListener(v -> {
            CommonUtils.hideSoftKeyboard(getActivity());
            // The listener is called only after every check passes and the customer is stored.
            if (isDetailsValid()) {
                saveCustomer();
                if (orderAuthenticationMoreInfoListener != null) {
                    orderAuthenticationMoreInfoListener.onDoneButtonClicked();
                }
            }
        });
        return viewBinding.getRoot();
    }

    /**
     * Shows what the profile already holds; empty fields are left for the user.
     */
    private void fillUserDetails() {
        // Called from onCreateView and from the service callback, which can arrive before the view
        // exists.
        if (viewBinding == null || userDetails == null) {
            return;
        }
        // Only empty fields are filled, so text the user typed before the service answers is never
        // overwritten.
        if (isEmpty(viewBinding.fragmentAuthMoreInfoFirstNameEditText.getText().toString()) && userDetails.getFirstName() != null) {
            viewBinding.fragmentAuthMoreInfoFirstNameEditText.setText(userDetails.getFirstName().trim());
        }
        if (isEmpty(viewBinding.fragmentAuthMoreInfoLastNameEditText.getText().toString()) && userDetails.getLastName() != null) {
            viewBinding.fragmentAuthMoreInfoLastNameEditText.setText(userDetails.getLastName().trim());
        }
        if (isEmpty(viewBinding.fragmentAuthMoreInfoPhoneNumberMaskedEditText.getText().toString()) && userDetails.getPhoneNumber() != null) {
            viewBinding.fragmentAuthMoreInfoPhoneNumberMaskedEditText.setText(userDetails.getPhoneNumber().trim());
        }
    }

    private static boolean isEmpty(String text) {
        // Trims first, so a field holding only spaces counts as empty.
        return Validator.isEmpty(text == null ? null : text.trim());
    }

    private String getPhoneNumber() {
        // Example: "(555) 123-4567" becomes "5551234567".
        return viewBinding.fragmentAuthMoreInfoPhoneNumberMaskedEditText.getText().toString().replaceAll("[^0-9]", "");
    }

    private boolean isDetailsValid() {
        // Checks every field instead of stopping at the first, so all the errors show at once.
        boolean isValid = true;
        if (isEmpty(viewBinding.fragmentAuthMoreInfoFirstNameEditText.getText().toString())) {
            viewBinding.fragmentAuthMoreInfoFirstNameEditText.setError(getString(R.string.first_name_empty_error));
            isValid = false;
        }
        if (isEmpty(viewBinding.fragmentAuthMoreInfoLastNameEditText.getText().toString())) {
            viewBinding.fragmentAuthMoreInfoLastNameEditText.setError(getString(R.string.last_name_empty_error));
            isValid = false;
        }
        // A hidden phone field is skipped.
        if (viewBinding.fragmentAuthMoreInfoPhoneNumberMaskedEditText.getVisibility() == View.VISIBLE
                && !Validator.isValidPhoneNumber(getPhoneNumber())) {
            viewBinding.fragmentAuthMoreInfoPhoneNumberMaskedEditText.setError(getString(R.string.phone_number_invalid_error));
            isValid = false;
        }
        return isValid;
    }

    private void saveCustomer() {
        Customer customer = new Customer();
        // Email and id come only from the profile; without one they stay unset.
        if (userDetails != null) {
            customer.setEmail(userDetails.getEmail());
            customer.setCustomerId(userDetails.getUserId());
        }
        customer.setFirstName(viewBinding.fragmentAuthMoreInfoFirstNameEditText.getText().toString().trim());
        customer.setLastName(viewBinding.fragmentAuthMoreInfoLastNameEditText.getText().toString().trim());
        if (viewBinding.fragmentAuthMoreInfoPhoneNumberMaskedEditText.getVisibility() == View.VISIBLE) {
            customer.setPhone(getPhoneNumber());
        } else if (userDetails != null) {
            customer.setPhone(userDetails.getPhoneNumber());
        }
        // The customer is stored on the OrderManager instance.
        OrderManager.getOrderManagerInstance().setCustomer(customer);
    }

    private final ServiceConnection userManagementServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            userManagementService = ((LocalBinder<UserManagementService>) service).getService();
            // With no connection no request is made, and the cached details stay in use.
            if (userManagementService != null && CommonUtils.isConnectionAvailable(getActivity())) {
                userManagementService.setUserManagementListener(OrderAuthenticationMoreFragment.this);
                try {
                    userManagementService.getUserAccountDetails();
                } catch (IncentivioException e) {
                    Log.v(TAG, "Error Occurred: " + e.getMessage());
                }
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            userManagementService = null;
        }
    };

    @Override
    public void onGetUserDetailsSuccess(UserDetailsResponse userDetailsResponse) {
        if (userDetailsResponse != null) {
            userDetails = userDetailsResponse;
            // Refreshes the cache under the key onCreate reads.
            IncentivioAplication.getIncentivioAplicationInstance().getSimpleCacheManager().put("user_details_cache", userDetailsResponse);
            fillUserDetails();
        }
    }

    @Override
    public void onGetUserDetailsError(IncentivioException exception) {
        // A failed load only logs; any cached details stay, and the user fills in the rest.
        Log.v(TAG, "User details not loaded: " + (exception != null ? exception.getErrorMessage() : null));
    }

    @Override
    public void onUpdateUserDetailsSuccess(UpdateUserDetailsResponse response) {
    }

    @Override
    public void onUpdateUserDetailsError(IncentivioException exception) {
    }
}
