/*
 * Shows a bottom sheet of payment choices and reports the button the user picks to a registered
 * listener. The host sets the dialog type, listener and flags through the setters before the view
 * is built. onCreateView combines those flags with the app config, the default gift card held by
 * OrderManager and the authentication session to decide which buttons are visible and wired to the
 * shared click listener. That listener and onDismiss share the dismissFromBackPress flag, so a
 * button choice closes the sheet quietly while any other dismissal forwards a back press to the
 * activity.
 */
package com.ce.android.base.app.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ce.android.base.app.IncentivioAplication;
import com.ce.android.base.app.R;
import com.ce.android.base.app.util.CommonUtils;
import com.ce.android.base.app.util.OrderManager;
import com.ce.android.base.app.util.TextViewUtils;
import com.ce.android.base.app.util.payment.googlepay.PaymentsUtil;
import com.ce.sdk.domain.appconfig.AppConfigResponse;
import com.google.android.gms.wallet.button.ButtonOptions;
import com.google.android.gms.wallet.button.PayButton;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;

public class PaymentSelectionBottomSheetFragment extends BottomSheetDialogFragment {

    public static String TAG = "PaymentSelectionBottomSheetFragment";

    /**
     * Receives the pressed button together with the dialog type that was active when the sheet was
     * built.
     */
    public interface PaymentPopupDialogListener
    {
        void onPaymentDialogClicked(ButtonEvent buttonEvent, PaymentDialogType paymentDialogType);
    }

    /**
     * Selects the button set: the WITHOUT_GOOGLE_PAY type always hides the Google Pay button, and
     * the click listener ignores Google Pay clicks under it.
     */
    public enum PaymentDialogType
    {
        CHOOSE_PAYMENT_METHOD,
        CHOOSE_PAYMENT_METHOD_WITHOUT_GOOGLE_PAY;
    }

    /**
     * One value per button, matched by view id in the click listener; PAY_IN_STORE is what the
     * pay-later button reports.
     */
    public enum  ButtonEvent
    {
        GOOGLE_PAY,
        PAYMENT_METHOD,
        PAY_IN_STORE,
        MY_CARD,
        OTHER_CARD
    }

    private PaymentPopupDialogListener paymentPopupDialogListener;
    /**
     * Must be set before onCreateView runs, because switching on a null enum throws a
     * NullPointerException.
     */
    private PaymentDialogType paymentDialogType;
    /**
     * Only read for CHOOSE_PAYMENT_METHOD, where it controls the Google Pay button's visibility.
     */
    private boolean isGooglePayEnabled;
    private boolean isPaymentOptional;
    /**
     * When true, the gift card buttons are never touched, so they keep their layout visibility and
     * get no click listener.
     */
    private boolean isFromGiftCard;
    /**
     * Starts true and is cleared only by the click listener, which lets onDismiss tell a button
     * choice apart from a swipe, an outside tap or a back press.
     */
    private boolean dismissFromBackPress = true;
    /**
     * Cached so the layout is inflated once per fragment instance; visibility and listeners are
     * still applied on every onCreateView call.
     */
    private View rootView;

    @Override
    public void onActivityCreated(Bundle arg0) {
        super.onActivityCreated(arg0);
        getDialog().getWindow().getAttributes().windowAnimations = R.style.bottomDialogAnimation;
        // The sheet is expanded in the show listener because the design_bottom_sheet container
        // only exists once the dialog is shown.
        getDialog().setOnShowListener((dialog) ->
        {
            // A zero-delay post runs the expansion on the next turn of the current looper, after
            // the show work in progress. This forces the sheet fully open instead of stopping at
            // its peek height.
            new Handler().postDelayed(() ->
            {
                BottomSheetDialog d = (BottomSheetDialog) dialog;
                FrameLayout bottomSheet = (FrameLayout) d
                        .findViewById(R.id.design_bottom_sheet);
                BottomSheetBehavior.from(bottomSheet).setState(
                        BottomSheetBehavior.STATE_EXPANDED);
            }, 0);

        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        if (rootView == null)
        {
            rootView = inflater.inflate(R.layout.fragment_payment_selection_bottom_sheet, container, false);
        }

        TextView lblChoosePaymentMethodTitle = rootView
                .findViewById(R.id.lbl_heading_choose_payment_method_title);

        MaterialButton btnCreditORDebitCard = rootView
                .findViewById(R.id.btn_credit_or_debit_card);

        PayButton payButton = rootView
                .findViewById(R.id.google_pay_button);

        MaterialButton btnMyCard = rootView.findViewById(R.id.btn_my_card);

        MaterialButton btnOtherCard =  rootView.findViewById(R.id.btn_other_card);

        MaterialButton btnPayLater =  rootView.findViewById(R.id.btn_pay_later);

        CommonUtils.setTextViewStyle(getActivity(), lblChoosePaymentMethodTitle, TextViewUtils.TextViewTypes.TITLE);
        CommonUtils.setTextViewStyle(getActivity(), btnCreditORDebitCard, TextViewUtils.TextViewTypes.BUTTON);
        CommonUtils.setTextViewStyle(getActivity(), btnMyCard, TextViewUtils.TextViewTypes.BUTTON);
        CommonUtils.setTextViewStyle(getActivity(), btnOtherCard, TextViewUtils.TextViewTypes.BUTTON);
        CommonUtils.setTextViewStyle(getActivity(), btnPayLater, TextViewUtils.TextViewTypes.BUTTON);
        // The allowed payment methods JSON from PaymentsUtil is passed as a string. The button
        // type and theme are passed as raw numbers.
        payButton.initialize(ButtonOptions.newBuilder()
                .setAllowedPaymentMethods(PaymentsUtil.INSTANCE.getAllowedPaymentMethods().toString())
                .setButtonType(6)
                .setButtonTheme(1)
                .build());

        switch (paymentDialogType)
        {
            case CHOOSE_PAYMENT_METHOD:
                // The listener is attached even when the button is GONE; a hidden button simply
                // cannot be clicked.
                payButton.setVisibility(isGooglePayEnabled ? View.VISIBLE : View.GONE);
                payButton.setOnClickListener(listener);
                btnCreditORDebitCard.setOnClickListener(listener);
                // Pay later is shown only when payment is optional, so otherwise it keeps its
                // layout visibility and has no listener.
                if (isPaymentOptional)
                {
                    btnPayLater.setVisibility(View.VISIBLE);
                    btnPayLater.setOnClickListener(listener);
                }
                // Gift card buttons appear only when the gift card config exists, is active and
                // allows purchases, and a session exists. With a default gift card that has an
                // identifier, "my card" is shown and "other card" follows the brand flag. Without
                // one, only "other card" can appear.
                if(!isFromGiftCard) {
                    AppConfigResponse appConfigResponse = IncentivioAplication.getIncentivioAplicationInstance().getAppConfigs();
                    if (OrderManager.getOrderManagerInstance().getDefaultGiftCard() != null && OrderManager.getOrderManagerInstance().getDefaultGiftCard().getCardIdentifier() != null) {
                        if (appConfigResponse != null && appConfigResponse.getGiftCard() != null && appConfigResponse.getGiftCard().isIsActive() && appConfigResponse.getGiftCard().isPurchaseWithGiftCard() && IncentivioAplication.getIncentivioAplicationInstance().getAuthenticationSession() != null) {
                            // The localized title is taken at the index that
                            // getIndexForLocalization derives from the supported languages and the
                            // title list size. A null title list leaves the layout's text.
                            if (appConfigResponse.getGiftCard().getGiftCardTitle() != null)
                                btnMyCard.setText(CommonUtils.getFormattedText(appConfigResponse.getGiftCard().getGiftCardTitle().get(CommonUtils.getIndexForLocalization(appConfigResponse.getLanguagesSupported(), appConfigResponse.getGiftCard().getGiftCardTitle().size()))));
                            btnMyCard.setVisibility(View.VISIBLE);
                            btnMyCard.setOnClickListener(listener);
                            // The brand can suppress "other card" even when every gift card
                            // condition holds.
                            if (IncentivioAplication.getIncentivioAplicationInstance().getBrand().hideOtherGiftCardButtonFromPaymentSelection()) {
                                btnOtherCard.setVisibility(View.GONE);
                            } else {
                                btnOtherCard.setVisibility(View.VISIBLE);
                                btnOtherCard.setOnClickListener(listener);
                            }
                        }
                    } else {
                        // This is the same gift card condition as above, used here for the case
                        // with no default card, where only "other card" is decided.
                        if (appConfigResponse != null && appConfigResponse.getGiftCard() != null && appConfigResponse.getGiftCard().isIsActive() && appConfigResponse.getGiftCard().isPurchaseWithGiftCard() && IncentivioAplication.getIncentivioAplicationInstance().getAuthenticationSession() != null) {
                            if (IncentivioAplication.getIncentivioAplicationInstance().getBrand().hideOtherGiftCardButtonFromPaymentSelection()) {
                                btnOtherCard.setVisibility(View.GONE);
                            } else {
                                btnOtherCard.setVisibility(View.VISIBLE);
                                btnOtherCard.setOnClickListener(listener);
                            }
                        }
                    }
                }
                break;

            // This is the same logic as the first case, except that the Google Pay button is
            // always hidden and gets no listener.
            case CHOOSE_PAYMENT_METHOD_WITHOUT_GOOGLE_PAY:
                payButton.setVisibility(View.GONE);
                btnCreditORDebitCard.setOnClickListener(listener);

                if (isPaymentOptional)
                {
                    btnPayLater.setVisibility(View.VISIBLE);
                    btnPayLater.setOnClickListener(listener);
                }
                if(!isFromGiftCard) {
                    AppConfigResponse appConfigResponse = IncentivioAplication.getIncentivioAplicationInstance().getAppConfigs();
                    if (OrderManager.getOrderManagerInstance().getDefaultGiftCard() != null && OrderManager.getOrderManagerInstance().getDefaultGiftCard().getCardIdentifier() != null) {
                        if (appConfigResponse != null && appConfigResponse.getGiftCard() != null && appConfigResponse.getGiftCard().isIsActive() && appConfigResponse.getGiftCard().isPurchaseWithGiftCard() && IncentivioAplication.getIncentivioAplicationInstance().getAuthenticationSession() != null) {
                            if (appConfigResponse.getGiftCard().getGiftCardTitle() != null)
                                btnMyCard.setText(CommonUtils.getFormattedText(appConfigResponse.getGiftCard().getGiftCardTitle().get(CommonUtils.getIndexForLocalization(appConfigResponse.getLanguagesSupported(), appConfigResponse.getGiftCard().getGiftCardTitle().size()))));
                            btnMyCard.setVisibility(View.VISIBLE);
                            btnMyCard.setOnClickListener(listener);
                            if (IncentivioAplication.getIncentivioAplicationInstance().getBrand().hideOtherGiftCardButtonFromPaymentSelection()) {
                                btnOtherCard.setVisibility(View.GONE);
                            } else {
                                btnOtherCard.setVisibility(View.VISIBLE);
                                btnOtherCard.setOnClickListener(listener);
                            }
                        }
                    } else {
                        if (appConfigResponse != null && appConfigResponse.getGiftCard() != null && appConfigResponse.getGiftCard().isIsActive() && appConfigResponse.getGiftCard().isPurchaseWithGiftCard() && IncentivioAplication.getIncentivioAplicationInstance().getAuthenticationSession() != null) {
                            if (IncentivioAplication.getIncentivioAplicationInstance().getBrand().hideOtherGiftCardButtonFromPaymentSelection()) {
                                btnOtherCard.setVisibility(View.GONE);
                            } else {
                                btnOtherCard.setVisibility(View.VISIBLE);
                                btnOtherCard.setOnClickListener(listener);
                            }
                        }
                    }
                }
                break;
        }

        return rootView;
    }

    /**
     * The flag is cleared before dismiss() so that onDismiss sees a button choice and does not
     * call onBackPressed. The sheet closes first, then the event is reported.
     */
    private final View.OnClickListener listener = v -> {
        dismissFromBackPress = false;
        dismiss();
        if(v.getId() == R.id.google_pay_button)
        {
            // Under CHOOSE_PAYMENT_METHOD_WITHOUT_GOOGLE_PAY a Google Pay click only closes the
            // sheet.
            if(paymentDialogType==PaymentDialogType.CHOOSE_PAYMENT_METHOD) {
                // With no listener registered, any button press only closes the sheet.
                if (paymentPopupDialogListener != null)
                    paymentPopupDialogListener.onPaymentDialogClicked(ButtonEvent.GOOGLE_PAY, paymentDialogType);
            }

        }
        else if(v.getId()==R.id.btn_credit_or_debit_card)
        {
            // This check covers both enum values, so it passes for every non-null dialog type. The
            // same holds for the checks below.
            if(paymentDialogType==PaymentDialogType.CHOOSE_PAYMENT_METHOD || paymentDialogType==PaymentDialogType.CHOOSE_PAYMENT_METHOD_WITHOUT_GOOGLE_PAY) {
                if (paymentPopupDialogListener != null)
                    paymentPopupDialogListener.onPaymentDialogClicked(ButtonEvent.PAYMENT_METHOD, paymentDialogType);
            }
        }
        else if(v.getId()==R.id.btn_pay_later)
        {
            if(paymentDialogType==PaymentDialogType.CHOOSE_PAYMENT_METHOD || paymentDialogType==PaymentDialogType.CHOOSE_PAYMENT_METHOD_WITHOUT_GOOGLE_PAY) {
                if (paymentPopupDialogListener != null)
                    paymentPopupDialogListener.onPaymentDialogClicked(ButtonEvent.PAY_IN_STORE, paymentDialogType);
            }
        }
        else if(v.getId()==R.id.btn_my_card)
        {
            if(paymentDialogType==PaymentDialogType.CHOOSE_PAYMENT_METHOD || paymentDialogType==PaymentDialogType.CHOOSE_PAYMENT_METHOD_WITHOUT_GOOGLE_PAY) {
                if (paymentPopupDialogListener != null)
                    paymentPopupDialogListener.onPaymentDialogClicked(ButtonEvent.MY_CARD, paymentDialogType);
            }
        }
        else if(v.getId()==R.id.btn_other_card)
        {
            if(paymentDialogType==PaymentDialogType.CHOOSE_PAYMENT_METHOD || paymentDialogType==PaymentDialogType.CHOOSE_PAYMENT_METHOD_WITHOUT_GOOGLE_PAY) {
                if (paymentPopupDialogListener != null)
                    paymentPopupDialogListener.onPaymentDialogClicked(ButtonEvent.OTHER_CARD, paymentDialogType);
            }
        }
    };

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // This is true for every dismissal except one caused by a button press, and then a back
        // press is forwarded to the host activity.
        if(dismissFromBackPress) {
            getActivity().onBackPressed();
        }
    }

    /**
     * Optional; if it is never set, button presses still dismiss the sheet but report nothing.
     */
    public void setPaymentPopupDialogListener(PaymentPopupDialogListener paymentPopupDialogListener)
    {
        this.paymentPopupDialogListener = paymentPopupDialogListener;
    }

    /**
     * Required before the view is created, because onCreateView switches on this value.
     */
    public void setPaymentDialogType(PaymentDialogType paymentDialogType) {
        this.paymentDialogType = paymentDialogType;
    }

    /**
     * Read only under CHOOSE_PAYMENT_METHOD.
     */
    public void setIsGooglePayEnabled(boolean isGooglePayEnabled) {
        this.isGooglePayEnabled = isGooglePayEnabled;
    }

    /**
     * Controls whether the pay-later button is shown and wired.
     */
    public void setIsPaymentOptional(boolean isPaymentOptional) { this.isPaymentOptional = isPaymentOptional; }

    /**
     * True skips all gift card button setup.
     */
    public void setIsFromGiftCard(boolean isFromGiftCard) { this.isFromGiftCard = isFromGiftCard; }
}
