/*
 * Builds and shows a configurable alert dialog and reports each tap to a listener as a
 * (ButtonEvent, CustomAlertDialogType) pair. onCreateDialog inflates custom_dialog_layout into a
 * Material dialog and fills the two default horizontal buttons. It then reads the type from the
 * arguments and relabels those buttons, or hides them and switches to the vertical list of
 * numbered buttons. Every wired button shares one click handler, which dismisses first and then
 * turns the view id, the current type and sometimes the view tag into a ButtonEvent. The three
 * boolean setters and the listener setter must be called before the dialog is created, because
 * they are only read while it is built and clicked. The isShowing flag is kept by show, dismiss
 * and onCancel.
 */
package com.ce.android.base.app.util;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.UnderlineSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ce.android.base.app.IncentivioAplication;
import com.ce.android.base.app.R;
import com.ce.sdk.domain.appconfig.AppConfigResponse;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.text.DecimalFormat;
import java.text.NumberFormat;

public class CustomAlertDialog extends DialogFragment {
    /**
     * Fragment tag constant offered to callers for show(); this class never reads it itself.
     */
    public final static String CUSTOM_ALERT_DIALOG_TAG = "custom_alert_dialog_tag";
    /**
     * Argument key for the dialog type. onCreateDialog casts whatever is stored here to
     * CustomAlertDialogType, so a value of any other class throws ClassCastException. A missing or
     * null value falls back to GENERIC_ERROR.
     */
    public final static String CUSTOM_ALERT_DIALOG_ARGS_TYPE = "custom_alert_dialog_type";
    /**
     * Argument key for the message text. CUSTOM_ERROR (and SUPPORT_ERROR_WITHOUT_RETRY through
     * fall-through) parses it as HTML. REQUEST_AUTHENTICATION, both choose-payment types,
     * SMS_NOTIFICATION and EASY_ORDER show it as plain text.
     */
    public final static String CUSTOM_ALERT_MESSAGE_ARGS_TEXT = "custom_alert_dialog_message_text";
    public final static String CUSTOM_ALERT_MESSAGE_ARGS_TITLE = "custom_alert_dialog_message_title";
    /**
     * Set true as soon as show() commits its transaction, and false in dismiss() and onCancel().
     * It is a plain field, so a recreated fragment starts from false.
     */
    private boolean isShowing = false;
    /**
     * Only changes which label button one gets in CHOOSE_PAYMENT_METHOD. That button is shown and
     * wired either way.
     */
    private boolean isGooglePayEnabled = false;
    /**
     * When true, both choose-payment types reveal vertical button four as the pay-in-store row.
     */
    private boolean isPaymentOptional = false;
    /**
     * When true, both choose-payment types skip the whole gift-card block, so the my-card and
     * other-card rows (five and six) stay as the layout defines them.
     */
    private boolean isFromGiftCard = false;
    /**
     * May be null. Every dispatch checks for null, so a tap without a listener only dismisses the
     * dialog.
     */
    private CustomAlertDialogListener customAlertDialogListener = null;
    /**
     * Replaced in onCreateDialog from the arguments. With no arguments bundle it stays
     * GENERIC_ERROR, but the switch is skipped: the dialog shows the default title, message and
     * OK/cancel labels, and the handler maps OK to DISMISS and cancel to RETRY.
     */
    private CustomAlertDialogType customAlertDialogType = CustomAlertDialogType.GENERIC_ERROR;
    /**
     * Shared click handler for every wired button. dismiss() runs before any callback, so the
     * listener already sees isShowing as false. The branches below compare view ids, because the
     * same ButtonEvent can come from different buttons depending on the type.
     */
    private final View.OnClickListener listener = v -> {
		dismiss();
		// Horizontal OK button. The confirm-style types report OK and SMS_NOTIFICATION reports
		// SMS_NOTIFICATION_ALLOW. Any type not named here, such as NO_INTERNET, GENERIC_ERROR or
		// NO_ITEM_ERROR, reports DISMISS. Labels do not decide the event: in CHANGE_STORE this
		// button shows the cancel text but still reports OK.
		if (v.getId() == R.id.custom_dialog_button_ok) {
			if (customAlertDialogType == CustomAlertDialogType.DELETE_CREDIT_CARD) {
				if (customAlertDialogListener != null) {
					customAlertDialogListener.onCustomAlertDialogClicked(ButtonEvent.OK, customAlertDialogType);
				}
			} else if (customAlertDialogType == CustomAlertDialogType.CANCEL_ORDER) {
				if (customAlertDialogListener != null) {
					customAlertDialogListener.onCustomAlertDialogClicked(ButtonEvent.OK, customAlertDialogType);
				}
			}else if (customAlertDialogType == CustomAlertDialogType.CHANGE_STORE) {
				if (customAlertDialogListener != null) {
					customAlertDialogListener.onCustomAlertDialogClicked(ButtonEvent.OK, customAlertDialogType);
				}
			} else if (customAlertDialogType == CustomAlertDialogType.CALL_STORE) {
				if (customAlertDialogListener != null) {
					customAlertDialogListener.onCustomAlertDialogClicked(ButtonEvent.OK, customAlertDialogType);
				}
			} else if (customAlertDialogType == CustomAlertDialogType.CONTINUE_SHARE) {
				if (customAlertDialogListener != null) {
					customAlertDialogListener.onCustomAlertDialogClicked(ButtonEvent.OK, customAlertDialogType);
				}
			} else if (customAlertDialogType == CustomAlertDialogType.USE_OFFER) {
				if (customAlertDialogListener != null) {
					customAlertDialogListener.onCustomAlertDialogClicked(ButtonEvent.OK, customAlertDialogType);
				}
			} else if (customAlertDialogType == CustomAlertDialogType.GIFT_CARD_PAY) {
				if (customAlertDialogListener != null) {
					customAlertDialogListener.onCustomAlertDialogClicked(ButtonEvent.OK, customAlertDialogType);
				}
			} else if (customAlertDialogType == CustomAlertDialogType.SMS_NOTIFICATION) {
				if (customAlertDialogListener != null) {
					customAlertDialogListener.onCustomAlertDialogClicked(ButtonEvent.SMS_NOTIFICATION_ALLOW, customAlertDialogType);
				}
			} else if (customAlertDialogType == CustomAlertDialogType.CUSTOM_ERROR) {
				if (customAlertDialogType == CustomAlertDialogType.EASY_ORDER) {
					if (customAlertDialogListener != null) {
						customAlertDialogListener.onCustomAlertDialogClicked(ButtonEvent.OK, customAlertDialogType);
					}
				} else {
					if (customAlertDialogListener != null) {
						customAlertDialogListener.onCustomAlertDialogClicked(ButtonEvent.OK, customAlertDialogType);
					}
				}
			} else {
				if (customAlertDialogListener != null) {
					customAlertDialogListener.onCustomAlertDialogClicked(ButtonEvent.DISMISS, customAlertDialogType);
				}
			}

		} else if (v.getId() == R.id.custom_dialog_button_cancel) {
			if (customAlertDialogType == CustomAlertDialogType.NO_ITEM_ERROR) {
				if (customAlertDialogListener != null) {
					customAlertDialogListener.onCustomAlertDialogClicked(ButtonEvent.SHOW_LOCATIONS, customAlertDialogType);
				}
			} else if (customAlertDialogType == CustomAlertDialogType.DELETE_CREDIT_CARD) {
				if (customAlertDialogListener != null) {
					customAlertDialogListener.onCustomAlertDialogClicked(ButtonEvent.CANCEL, customAlertDialogType);
				}
			} else if (customAlertDialogType == CustomAlertDialogType.CANCEL_ORDER) {
				if (customAlertDialogListener != null) {
					customAlertDialogListener.onCustomAlertDialogClicked(ButtonEvent.CANCEL, customAlertDialogType);
				}
			}else if (customAlertDialogType == CustomAlertDialogType.CHANGE_STORE) {
				if (customAlertDialogListener != null) {
					customAlertDialogListener.onCustomAlertDialogClicked(ButtonEvent.CANCEL, customAlertDialogType);
				}
			} else if (customAlertDialogType == CustomAlertDialogType.CALL_STORE) {
				if (customAlertDialogListener != null) {
					customAlertDialogListener.onCustomAlertDialogClicked(ButtonEvent.CANCEL, customAlertDialogType);
				}
			} else if (customAlertDialogType == CustomAlertDialogType.CONTINUE_SHARE) {
				if (customAlertDialogListener != null) {
					customAlertDialogListener.onCustomAlertDialogClicked(ButtonEvent.CANCEL, customAlertDialogType);
				}
			} else if (customAlertDialogType == CustomAlertDialogType.USE_OFFER) {
				if (customAlertDialogListener != null) {
					customAlertDialogListener.onCustomAlertDialogClicked(ButtonEvent.CANCEL, customAlertDialogType);
				}
			} else if (customAlertDialogType == CustomAlertDialogType.GIFT_CARD_PAY) {
				if (customAlertDialogListener != null) {
					customAlertDialogListener.onCustomAlertDialogClicked(ButtonEvent.CANCEL, customAlertDialogType);
				}
			} else if (customAlertDialogType == CustomAlertDialogType.SMS_NOTIFICATION) {
				if (customAlertDialogListener != null) {
					customAlertDialogListener.onCustomAlertDialogClicked(ButtonEvent.SMS_NOTIFICATION_DONT_ALLOW, customAlertDialogType);
				}
			} else if (customAlertDialogType == CustomAlertDialogType.CUSTOM_ERROR) {
				if (customAlertDialogType != CustomAlertDialogType.EASY_ORDER) {
					if (customAlertDialogListener != null) {
						customAlertDialogListener.onCustomAlertDialogClicked(ButtonEvent.CANCEL, customAlertDialogType);
					}
				}
			} else {
				if (customAlertDialogListener != null) {
					customAlertDialogListener.onCustomAlertDialogClicked(ButtonEvent.RETRY, customAlertDialogType);
				}
			}

		} else if (v.getId() == R.id.custom_dialog_vertical_layout_button_one) {
			if (customAlertDialogType == CustomAlertDialogType.REQUEST_AUTHENTICATION) {
				if (customAlertDialogListener != null) {
					customAlertDialogListener.onCustomAlertDialogClicked(ButtonEvent.SIGN_UP, customAlertDialogType);
				}
			} else if (customAlertDialogType == CustomAlertDialogType.CHOOSE_PAYMENT_METHOD) {
				if (customAlertDialogListener != null) {
					customAlertDialogListener.onCustomAlertDialogClicked(ButtonEvent.GOOGLE_PAY, customAlertDialogType);
				}
			} else if (customAlertDialogType == CustomAlertDialogType.PROFILE_IMAGE_UPLOAD) {
				if (customAlertDialogListener != null) {
					customAlertDialogListener.onCustomAlertDialogClicked(ButtonEvent.GALLERY, customAlertDialogType);
				}
			} else if (customAlertDialogType == CustomAlertDialogType.GIFT_CARD_PAY) {
				if (customAlertDialogListener != null) {
					if (v.getTag() == ButtonEvent.GIFT_CARD_WALLET_OPTION) {
						customAlertDialogListener.onCustomAlertDialogClicked(ButtonEvent.GIFT_CARD_WALLET_OPTION, customAlertDialogType);
					} else {
						customAlertDialogListener.onCustomAlertDialogClicked(ButtonEvent.OTHER_PAYMENT_OPTIONS, customAlertDialogType);
					}

				}
			}
		} else if (v.getId() == R.id.custom_dialog_vertical_layout_button_two) {
			if (customAlertDialogType == CustomAlertDialogType.REQUEST_AUTHENTICATION) {
				if (customAlertDialogListener != null) {
					customAlertDialogListener.onCustomAlertDialogClicked(ButtonEvent.SIGN_IN, customAlertDialogType);
				}
			} else if (customAlertDialogType == CustomAlertDialogType.CHOOSE_PAYMENT_METHOD
					|| customAlertDialogType == CustomAlertDialogType.CHOOSE_PAYMENT_METHOD_WITHOUT_ANDROID_PAY) {
				if (customAlertDialogListener != null) {
					customAlertDialogListener.onCustomAlertDialogClicked(ButtonEvent.PAYMENT_METHOD, customAlertDialogType);
				}
			} else if (customAlertDialogType == CustomAlertDialogType.PROFILE_IMAGE_UPLOAD) {
				if (customAlertDialogListener != null) {
					customAlertDialogListener.onCustomAlertDialogClicked(ButtonEvent.CAMERA, customAlertDialogType);
				}
			} else if (customAlertDialogType == CustomAlertDialogType.GIFT_CARD_PAY) {
                if (customAlertDialogListener != null) {
                    if (v.getTag() == ButtonEvent.OK) {
                        customAlertDialogListener.onCustomAlertDialogClicked(ButtonEvent.OK, customAlertDialogType);
                    } else {
                        customAlertDialogListener.onCustomAlertDialogClicked(ButtonEvent.TOP_UP_GIFT_CARD, customAlertDialogType);
                    }
                }
            }
		} else if (v.getId() == R.id.custom_dialog_vertical_layout_button_four) {
			if (customAlertDialogType == CustomAlertDialogType.CHOOSE_PAYMENT_METHOD
					|| customAlertDialogType == CustomAlertDialogType.CHOOSE_PAYMENT_METHOD_WITHOUT_ANDROID_PAY) {
				if (customAlertDialogListener != null) {
					customAlertDialogListener.onCustomAlertDialogClicked(ButtonEvent.PAY_IN_STORE, customAlertDialogType);
				}
			} else if (customAlertDialogType == CustomAlertDialogType.GIFT_CARD_PAY) {
				if (customAlertDialogListener != null) {
					customAlertDialogListener.onCustomAlertDialogClicked(ButtonEvent.GIFT_CARD_WALLET_OPTION, customAlertDialogType);
				}
			}
		} else if (v.getId() == R.id.custom_dialog_vertical_layout_button_five) {
			if (customAlertDialogType == CustomAlertDialogType.CHOOSE_PAYMENT_METHOD
					|| customAlertDialogType == CustomAlertDialogType.CHOOSE_PAYMENT_METHOD_WITHOUT_ANDROID_PAY) {
				if (customAlertDialogListener != null) {
					customAlertDialogListener.onCustomAlertDialogClicked(ButtonEvent.MY_CARD, customAlertDialogType);
				}
			}
		} else if (v.getId() == R.id.custom_dialog_vertical_layout_button_six) {
			if (customAlertDialogType == CustomAlertDialogType.CHOOSE_PAYMENT_METHOD
					|| customAlertDialogType == CustomAlertDialogType.CHOOSE_PAYMENT_METHOD_WITHOUT_ANDROID_PAY) {
				if (customAlertDialogListener != null) {
					customAlertDialogListener.onCustomAlertDialogClicked(ButtonEvent.OTHER_CARD, customAlertDialogType);
				}
			}
		} else if (v.getId() == R.id.custom_dialog_vertical_layout_button_three) {
			if (customAlertDialogType == CustomAlertDialogType.REQUEST_AUTHENTICATION
					|| customAlertDialogType == CustomAlertDialogType.CHOOSE_PAYMENT_METHOD
					|| customAlertDialogType == CustomAlertDialogType.CHOOSE_PAYMENT_METHOD_WITHOUT_ANDROID_PAY
					|| customAlertDialogType == CustomAlertDialogType.PROFILE_IMAGE_UPLOAD
					|| customAlertDialogType == CustomAlertDialogType.GIFT_CARD_PAY) {
				if (customAlertDialogListener != null) {
					customAlertDialogListener.onCustomAlertDialogClicked(ButtonEvent.CANCEL, customAlertDialogType);
				}
			}
		} else if (v.getId() == R.id.custom_dialog_vertical_layout_button_seven) {
			if (customAlertDialogType == CustomAlertDialogType.REQUEST_AUTHENTICATION
					|| customAlertDialogType == CustomAlertDialogType.CHOOSE_PAYMENT_METHOD
					|| customAlertDialogType == CustomAlertDialogType.CHOOSE_PAYMENT_METHOD_WITHOUT_ANDROID_PAY
					|| customAlertDialogType == CustomAlertDialogType.PROFILE_IMAGE_UPLOAD
					|| customAlertDialogType == CustomAlertDialogType.GIFT_CARD_PAY) {
				if (customAlertDialogListener != null) {
					customAlertDialogListener.onCustomAlertDialogClicked(ButtonEvent.CANCEL, customAlertDialogType);
				}
			}
		}
	};


    /**
     * Read only while onCreateDialog builds CHOOSE_PAYMENT_METHOD, so it must be set before
     * show().
     */
    public void setIsGooglePayEnabled(boolean isGooglePayEnabled) {
        this.isGooglePayEnabled = isGooglePayEnabled;
    }

    /**
     * Read only during onCreateDialog. It must be set before show() to have any effect.
     */
    public void setIsPaymentOptional(boolean isPaymentOptional) {
        this.isPaymentOptional = isPaymentOptional;
    }

    /**
     * Read only during onCreateDialog by both choose-payment types. It must be set before show().
     */
    public void setIsFromGiftCard(boolean isFromGiftCard) {
        this.isFromGiftCard = isFromGiftCard;
    }

    /**
     * Reflects only calls made through this class's show, dismiss and onCancel, not the dialog
     * window's own state.
     */
    public boolean isShowing() {
        return isShowing;
    }

    @Override
    public void dismiss() {
        isShowing = false;
        super.dismiss();
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        isShowing = false;
        super.onCancel(dialog);
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        FragmentTransaction fragmentTransaction = manager.beginTransaction();
        fragmentTransaction.add(this, tag);
        fragmentTransaction.commitAllowingStateLoss();
        isShowing = true;
    }

    /**
     * Events passed to the listener. They describe the action chosen, not which view was pressed:
     * CANCEL, for example, can come from the horizontal cancel button or from vertical buttons
     * three and seven.
     */
    public enum ButtonEvent {
        OK, CANCEL, DISMISS, RETRY, SIGN_IN, SIGN_UP, GOOGLE_PAY, PAYMENT_METHOD, PAY_IN_STORE,
        MY_CARD, OTHER_CARD, CAMERA, GALLERY, SHOW_LOCATIONS,
        TOP_UP_GIFT_CARD, OTHER_PAYMENT_OPTIONS, GIFT_CARD_WALLET_OPTION,
        SMS_NOTIFICATION_ALLOW, SMS_NOTIFICATION_DONT_ALLOW
    }

    /**
     * Selects both the layout branch in onCreateDialog and the event mapping in the click handler,
     * so any new constant needs handling in both places.
     */
    public enum CustomAlertDialogType {NO_INTERNET, GENERIC_ERROR, CUSTOM_ERROR, REQUEST_AUTHENTICATION,
        CHOOSE_PAYMENT_METHOD, CHOOSE_PAYMENT_METHOD_WITHOUT_ANDROID_PAY, PROFILE_IMAGE_UPLOAD, NO_ITEM_ERROR, DELETE_CREDIT_CARD,
        CANCEL_ORDER, USE_OFFER, EASY_ORDER, GIFT_CARD_PAY, CHANGE_STORE, CONTINUE_SHARE, SMS_NOTIFICATION, SUPPORT_ERROR_WITHOUT_RETRY, CALL_STORE}

    /**
     * Plain field and not saved with fragment state, so after the fragment is recreated it is null
     * until set again.
     */
    public void setCustomAlertDialogListener(CustomAlertDialogListener customAlertDialogListener) {
        this.customAlertDialogListener = customAlertDialogListener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Changes the host activity's theme, not just this dialog's, before the builder is created
        // from the context.
        getActivity().setTheme(R.style.AppThemeMaterialTranslucentStatus);
        MaterialAlertDialogBuilder materialAlertDialogBuilder = new MaterialAlertDialogBuilder(getContext());
        AlertDialog dialog = materialAlertDialogBuilder.create();
        View view = LayoutInflater.from(getContext()).inflate(R.layout.custom_dialog_layout, null);
        dialog.setView(view);
        // show() is called here so that AlertDialog installs its content view. Without it, the
        // findViewById calls below return null and the setText calls throw.
        dialog.show();
        Button okButton = dialog
                .findViewById(R.id.custom_dialog_button_ok);
        // OK and cancel start with generic labels and are wired to the shared handler. Cases that
        // keep the horizontal layout only relabel or hide them.
        okButton.setText(R.string.custom_dialog_alert_ok_button_text);
        okButton.setOnClickListener(listener);
        Button cancelButton = dialog
                .findViewById(R.id.custom_dialog_button_cancel);
        cancelButton.setText(R.string.custom_dialog_alert_cancel_button_text);
        cancelButton.setOnClickListener(listener);
        View divider = dialog.findViewById(R.id.divider);
        TextView titleTextView = dialog.findViewById(R.id.custom_dialog_title);
        TextView messageTextView = dialog.findViewById(R.id.custom_dialog_text);
        // When the brand enables it, the title and message both take the custom-dialog description
        // text style.
        if (IncentivioAplication.getIncentivioAplicationInstance()
                .getBrand().isCustomDialogDescriptionFontEnabled()) {
            CommonUtils.setTextViewStyle(getActivity(), titleTextView,
                    TextViewUtils.TextViewTypes.CUSTOM_DIALOG_DESCRIPTION);
            CommonUtils.setTextViewStyle(getActivity(), messageTextView,
                    TextViewUtils.TextViewTypes.CUSTOM_DIALOG_DESCRIPTION);
        }
        // Defaults that stay visible when there are no arguments or a case does not override them,
        // for example SMS_NOTIFICATION without a message argument.
        titleTextView.setText(R.string.custom_dialog_alert_default_title_text);
        messageTextView.setText(R.string.custom_dialog_alert_default_message_text);
        LinearLayout horizontalButtonsLayout = dialog.findViewById(R.id.custom_dialog_horizontal_buttons_layout);
        LinearLayout verticalButtonsLayout = dialog.findViewById(R.id.custom_dialog_vertical_buttons_layout);
        // With a null bundle the whole switch is skipped and the dialog keeps the defaults above.
        Bundle args = getArguments();
        if (args != null) {
            // Bundle.get returns Object, so the stored enum is cast back here.
            customAlertDialogType = (CustomAlertDialogType) args.get(CUSTOM_ALERT_DIALOG_ARGS_TYPE);
            if (customAlertDialogType == null) {
                customAlertDialogType = CustomAlertDialogType.GENERIC_ERROR;
            }
            switch (customAlertDialogType) {
                case NO_INTERNET:
                    titleTextView.setVisibility(View.GONE);
                    messageTextView.setText(R.string.custom_dialog_alert_no_internet_message_text);
                    // Dismiss
                    okButton.setText(R.string.custom_dialog_alert_dismiss_button_text);
                    // Retry
                    cancelButton.setText(R.string.custom_dialog_alert_retry_button_text);
                    break;
                case GENERIC_ERROR:
                    // Shows the support message with a clickable mail link and relabels the
                    // buttons Dismiss and Retry.
                    supportErrorDialog(titleTextView, messageTextView, okButton, cancelButton, true);
                    break;
                // There is no break here. After the support text and Dismiss label are set, the
                // CUSTOM_ERROR steps also run: the cancel button is hidden and outside-touch
                // cancel is turned off. A message argument, if present, then overwrites the
                // support text.
                case SUPPORT_ERROR_WITHOUT_RETRY:
                    supportErrorDialog(titleTextView, messageTextView, okButton, cancelButton, false);
                    // continues with the custom error setup below

                case CUSTOM_ERROR:
                    titleTextView.setVisibility(View.GONE);
                    // If the text is null, the message set before it stays. FROM_HTML_MODE_LEGACY
                    // needs API 24 (N), so older devices use the one-argument form.
                    String customErrorText = args.getString(CUSTOM_ALERT_MESSAGE_ARGS_TEXT);
                    if (customErrorText != null) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            messageTextView.setText(Html.fromHtml(customErrorText, Html.FROM_HTML_MODE_LEGACY));
                        } else {
                            messageTextView.setText(Html.fromHtml(customErrorText));
                        }
                    }
                    okButton.setText(R.string.custom_dialog_alert_ok_button_text);
                    cancelButton.setVisibility(View.GONE);
                    // Only stops touches outside the dialog from cancelling it. The back key can
                    // still cancel, which goes through onCancel with no listener event.
                    dialog.setCanceledOnTouchOutside(false);

                    break;
                // Switches to the vertical list with sign up on button one, sign in on button two
                // and cancel on button three.
                case REQUEST_AUTHENTICATION:
                    titleTextView.setText(R.string.custom_dialog_alert_request_authentication_title_text);
                    String notSignedInCustomText = args.getString(CUSTOM_ALERT_MESSAGE_ARGS_TEXT);
                    if (notSignedInCustomText != null) {
                        messageTextView.setText(notSignedInCustomText);
                    } else {
                        messageTextView.setText(R.string.custom_dialog_alert_request_authentication_message_text);
                    }
                    horizontalButtonsLayout
                            .setVisibility(View.GONE);
                    verticalButtonsLayout
                            .setVisibility(View.VISIBLE);
                    // Sign in
                    final Button signInButton = dialog
                            .findViewById(R.id.custom_dialog_vertical_layout_button_two);
                    signInButton.setText(R.string.custom_dialog_alert_sign_in_button_text);
                    // Sign up
                    final Button signUpButton = dialog
                            .findViewById(R.id.custom_dialog_vertical_layout_button_one);
                    signUpButton.setText(R.string.custom_dialog_alert_sign_up_button_text);
                    signUpButton.setOnClickListener(listener);
                    signInButton.setOnClickListener(listener);
                    divider.setVisibility(View.VISIBLE);
                    // Cancel
                    final Button rAuthCancelButton = dialog
                            .findViewById(R.id.custom_dialog_vertical_layout_button_three);
                    rAuthCancelButton.setText(R.string.custom_dialog_alert_cancel_button_text);
                    rAuthCancelButton.setOnClickListener(listener);
                    break;
                // Vertical payment list: button one for the wallet option, button two for the card
                // payment method, button three for cancel. Rows four to six are only made visible
                // under the conditions below.
                case CHOOSE_PAYMENT_METHOD:
                    titleTextView.setText(R.string.custom_dialog_alert_choose_payment_method_title_text);
                    // A null message argument hides the message view instead of keeping the
                    // default text.
                    String choosePaymentMethodCustomText = args.getString(CUSTOM_ALERT_MESSAGE_ARGS_TEXT);
                    if (choosePaymentMethodCustomText != null) {
                        messageTextView.setText(choosePaymentMethodCustomText);
                    } else {
                        messageTextView.setVisibility(View.GONE);
                    }
                    horizontalButtonsLayout
                            .setVisibility(View.GONE);
                    verticalButtonsLayout
                            .setVisibility(View.VISIBLE);
                    divider.setVisibility(View.VISIBLE);

                    // Google Pay
                    final Button googlePayButton = dialog
                            .findViewById(R.id.custom_dialog_vertical_layout_button_one);
                    // The button is wired either way. Only its label changes with
                    // isGooglePayEnabled, and the handler still reports GOOGLE_PAY.
                    if (isGooglePayEnabled) {
                        googlePayButton.setText(R.string.custom_dialog_alert_google_pay_button_text);
                    } else {
                        googlePayButton.setText(R.string.custom_dialog_alert_google_pay_setup_button_text);
                    }
                    googlePayButton.setOnClickListener(listener);
                    // Payment Method
                    final Button paymentMethodButton = dialog
                            .findViewById(R.id.custom_dialog_vertical_layout_button_two);
                    paymentMethodButton.setText(R.string.custom_dialog_alert_brain_tree_button_text);
                    paymentMethodButton.setOnClickListener(listener);

                    //MY CARD
                    //OTHER CARD//pay in store

                    if (isPaymentOptional) {
                        final View payInStoreDivider = dialog
                                .findViewById(R.id.custom_dialog_vertical_layout_divider_four);
                        final Button payInStoreButton = dialog
                                .findViewById(R.id.custom_dialog_vertical_layout_button_four);
                        payInStoreButton.setText(R.string.custom_dialog_alert_pay_in_store_button_text);
                        payInStoreButton.setOnClickListener(listener);
                        payInStoreButton.setVisibility(View.VISIBLE);
                        payInStoreDivider.setVisibility(View.VISIBLE);
                    }


                    // The my-card row needs a default gift card with an identifier, plus an active
                    // gift-card config and a signed-in session. The other-card row needs only the
                    // config and session. For example, a signed-in user with an active config but
                    // no default card sees row six and not row five.
                    if (!isFromGiftCard) {
                        AppConfigResponse appConfigResponse = IncentivioAplication.getIncentivioAplicationInstance().getAppConfigs();
                        if (OrderManager.getOrderManagerInstance().getDefaultGiftCard() != null &&
                                OrderManager.getOrderManagerInstance().getDefaultGiftCard().getCardIdentifier() != null) {
                            if (appConfigResponse != null && appConfigResponse.getGiftCard() != null &&
                                    appConfigResponse.getGiftCard().isIsActive() &&
                                    IncentivioAplication.getIncentivioAplicationInstance().getAuthenticationSession() != null) {
                                final View myCardDivider = dialog
                                        .findViewById(R.id.custom_dialog_vertical_layout_divider_five);
                                final Button myCardButton = dialog
                                        .findViewById(R.id.custom_dialog_vertical_layout_button_five);
                                // The localized title list is indexed by
                                // CommonUtils.getIndexForLocalization, using the supported
                                // languages and the list's size. If the list is null, the string
                                // resource label is used.
                                if (appConfigResponse.getGiftCard().getGiftCardTitle() != null) {
                                    myCardButton.setText(appConfigResponse.getGiftCard().
                                            getGiftCardTitle().get(CommonUtils.getIndexForLocalization(appConfigResponse.getLanguagesSupported(),
                                                    appConfigResponse.getGiftCard().getGiftCardTitle().size())));
                                } else {
                                    myCardButton.setText(R.string.custom_dialog_alert_my_card_button_text);
                                }
                                myCardButton.setOnClickListener(listener);
                                myCardButton.setVisibility(View.VISIBLE);
                                myCardDivider.setVisibility(View.VISIBLE);

                                final View otherCardDivider = dialog
                                        .findViewById(R.id.custom_dialog_vertical_layout_divider_six);
                                final Button otherCardButton = dialog
                                        .findViewById(R.id.custom_dialog_vertical_layout_button_six);
                                otherCardButton.setText(R.string.custom_dialog_alert_other_card_button_text);
                                otherCardButton.setOnClickListener(listener);
                                otherCardButton.setVisibility(View.VISIBLE);
                                otherCardDivider.setVisibility(View.VISIBLE);
                            }
                        } else {
                            if (appConfigResponse != null && appConfigResponse.getGiftCard() != null &&
                                    appConfigResponse.getGiftCard().isIsActive() &&
                                    IncentivioAplication.getIncentivioAplicationInstance().getAuthenticationSession() != null) {
                                final View otherCardDivider = dialog
                                        .findViewById(R.id.custom_dialog_vertical_layout_divider_six);
                                final Button otherCardButton = dialog
                                        .findViewById(R.id.custom_dialog_vertical_layout_button_six);
                                otherCardButton.setText(R.string.custom_dialog_alert_other_card_button_text);
                                otherCardButton.setOnClickListener(listener);
                                otherCardButton.setVisibility(View.VISIBLE);
                                otherCardDivider.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                    // Cancel
                    final Button cpmCancelButton = dialog
                            .findViewById(R.id.custom_dialog_vertical_layout_button_three);
                    cpmCancelButton.setText(R.string.custom_dialog_alert_cancel_button_text);
                    cpmCancelButton.setOnClickListener(listener);
                    break;
                // Same payment list as CHOOSE_PAYMENT_METHOD, but button one is hidden, so no
                // wallet event can come from this dialog.
                case CHOOSE_PAYMENT_METHOD_WITHOUT_ANDROID_PAY:
                    titleTextView.setText(R.string.custom_dialog_alert_choose_payment_method_title_text);
                    String chooseCustomText2 = args.getString(CUSTOM_ALERT_MESSAGE_ARGS_TEXT);
                    if (chooseCustomText2 != null) {
                        messageTextView.setText(chooseCustomText2);
                    } else {
                        messageTextView.setVisibility(View.GONE);
                    }
                    horizontalButtonsLayout
                            .setVisibility(View.GONE);
                    verticalButtonsLayout
                            .setVisibility(View.VISIBLE);
                    divider.setVisibility(View.VISIBLE);

                    // Remove Google Pay




                    final View googlePayButton2 = dialog
                            .findViewById(R.id.custom_dialog_vertical_layout_button_one);
                    googlePayButton2.setVisibility(View.GONE);
                    // Payment Method
                    Button paymentMethodButton2 = dialog
                            .findViewById(R.id.custom_dialog_vertical_layout_button_two);

                    //MY CARD
                    //OTHER CARD//pay in store
                    final Button payInStoreButton2 = dialog
                            .findViewById(R.id.custom_dialog_vertical_layout_button_four);
                    final Button myCardButton2 = dialog
                            .findViewById(R.id.custom_dialog_vertical_layout_button_five);
                    final Button otherCardButton2 = dialog
                            .findViewById(R.id.custom_dialog_vertical_layout_button_six);

                    // Cancel
                    Button cpmCancelButton2 = dialog
                            .findViewById(R.id.custom_dialog_vertical_layout_button_three);
                    // With this brand flag, the rows are left-aligned and restyled, and cancel
                    // moves from button three to button seven. The handler treats both as CANCEL
                    // for this type.
                    if (IncentivioAplication.getIncentivioAplicationInstance()
                            .getBrand().isFlyPieUIEnabled()) {
                        paymentMethodButton2.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                        paymentMethodButton2.setPadding(50, 0, 0, 0);
                        paymentMethodButton2.setTextSize(20);
                        paymentMethodButton2.setTextColor(Color.parseColor("#262000"));
                        payInStoreButton2.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                        payInStoreButton2.setPadding(50, 0, 0, 0);
                        payInStoreButton2.setTextSize(20);
                        payInStoreButton2.setTextColor(Color.parseColor("#262000"));
                        myCardButton2.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                        myCardButton2.setPadding(50, 0, 0, 0);
                        myCardButton2.setTextSize(20);
                        myCardButton2.setTextColor(Color.parseColor("#262000"));
                        otherCardButton2.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                        otherCardButton2.setPadding(50, 0, 0, 0);
                        otherCardButton2.setTextSize(20);
                        otherCardButton2.setTextColor(Color.parseColor("#262000"));
                        // The same view as button three, hidden here because button seven takes
                        // over the cancel role.
                        final Button googleCancelButton2 = dialog
                                .findViewById(R.id.custom_dialog_vertical_layout_button_three);
                        googleCancelButton2.setVisibility(View.GONE);
                        // The cancel action moves to the seventh button
                        cpmCancelButton2 = dialog
                                .findViewById(R.id.custom_dialog_vertical_layout_button_seven);
                        cpmCancelButton2.setVisibility(View.VISIBLE);
                        CommonUtils.setTextViewStyle(getActivity(),
                                paymentMethodButton2, TextViewUtils.TextViewTypes.BUTTON);
                        CommonUtils.setTextViewStyle(getActivity(),
                                payInStoreButton2, TextViewUtils.TextViewTypes.BUTTON);
                        CommonUtils.setTextViewStyle(getActivity(),
                                myCardButton2, TextViewUtils.TextViewTypes.BUTTON);
                        CommonUtils.setTextViewStyle(getActivity(),
                                otherCardButton2, TextViewUtils.TextViewTypes.BUTTON);
                        CommonUtils.setTextViewStyle(getActivity(),
                                cpmCancelButton2, TextViewUtils.TextViewTypes.BUTTON);
                    }
                    // The label and handler are set after the styling branch, so they apply in
                    // both styles.
                    paymentMethodButton2.setText(R.string.custom_dialog_alert_brain_tree_button_text);
                    paymentMethodButton2.setOnClickListener(listener);

                    // Unlike CHOOSE_PAYMENT_METHOD, this case hides divider four while showing the
                    // pay-in-store button.
                    if (isPaymentOptional) {
                        final View payInStoreDivider = dialog
                                .findViewById(R.id.custom_dialog_vertical_layout_divider_four);
                        payInStoreButton2.setText(R.string.custom_dialog_alert_pay_in_store_button_text);
                        payInStoreButton2.setOnClickListener(listener);
                        payInStoreButton2.setVisibility(View.VISIBLE);
                        payInStoreDivider.setVisibility(View.GONE);
                    }

                    // Same gift-card conditions as in CHOOSE_PAYMENT_METHOD, applied to the
                    // buttons looked up earlier.
                    if (!isFromGiftCard) {
                        AppConfigResponse appConfigResponse = IncentivioAplication.getIncentivioAplicationInstance().getAppConfigs();
                        if (OrderManager.getOrderManagerInstance().getDefaultGiftCard() != null &&
                                OrderManager.getOrderManagerInstance().getDefaultGiftCard().getCardIdentifier() != null) {
                            if (appConfigResponse != null && appConfigResponse.getGiftCard() != null &&
                                    appConfigResponse.getGiftCard().isIsActive() &&
                                    IncentivioAplication.getIncentivioAplicationInstance().getAuthenticationSession() != null) {
                                final View myCardDivider = dialog
                                        .findViewById(R.id.custom_dialog_vertical_layout_divider_five);
                                if (appConfigResponse.getGiftCard().getGiftCardTitle() != null) {
                                    myCardButton2.setText(appConfigResponse.getGiftCard().
                                            getGiftCardTitle().get(CommonUtils.getIndexForLocalization(appConfigResponse.getLanguagesSupported(),
                                                    appConfigResponse.getGiftCard().getGiftCardTitle().size())));
                                } else {
                                    myCardButton2.setText(R.string.custom_dialog_alert_my_card_button_text);
                                }
                                myCardButton2.setOnClickListener(listener);
                                myCardButton2.setVisibility(View.VISIBLE);
                                myCardDivider.setVisibility(View.VISIBLE);

                                final View otherCardDivider = dialog
                                        .findViewById(R.id.custom_dialog_vertical_layout_divider_six);
                                otherCardButton2.setText(R.string.custom_dialog_alert_other_card_button_text);
                                otherCardButton2.setOnClickListener(listener);
                                otherCardButton2.setVisibility(View.VISIBLE);
                                otherCardDivider.setVisibility(View.VISIBLE);
                            }
                        } else {
                            if (appConfigResponse != null && appConfigResponse.getGiftCard() != null &&
                                    appConfigResponse.getGiftCard().isIsActive() &&
                                    IncentivioAplication.getIncentivioAplicationInstance().getAuthenticationSession() != null) {
                                final View otherCardDivider = dialog
                                        .findViewById(R.id.custom_dialog_vertical_layout_divider_six);
                                otherCardButton2.setText(R.string.custom_dialog_alert_other_card_button_text);
                                otherCardButton2.setOnClickListener(listener);
                                otherCardButton2.setVisibility(View.VISIBLE);
                                otherCardDivider.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                    cpmCancelButton2.setText(R.string.custom_dialog_alert_cancel_button_text);
                    cpmCancelButton2.setOnClickListener(listener);
                    break;

                // Vertical list with gallery on button one, camera on button two and cancel on
                // button three. There is no message text.
                case PROFILE_IMAGE_UPLOAD:
                    titleTextView.setText(R.string.profile_image_upload_dialog_title);
                    horizontalButtonsLayout
                            .setVisibility(View.GONE);
                    verticalButtonsLayout
                            .setVisibility(View.VISIBLE);
                    divider.setVisibility(View.VISIBLE);
                    messageTextView.setVisibility(View.GONE);

                    final Button cameraButton = dialog
                            .findViewById(R.id.custom_dialog_vertical_layout_button_two);
                    cameraButton.setText(R.string.use_camera_text);
                    cameraButton.setOnClickListener(listener);
                    final Button galleryButton = dialog
                            .findViewById(R.id.custom_dialog_vertical_layout_button_one);
                    galleryButton.setText(R.string.choose_from_gallery_text);
                    galleryButton.setOnClickListener(listener);

                    // Cancel
                    final Button cancelButtonProfile = dialog
                            .findViewById(R.id.custom_dialog_vertical_layout_button_three);
                    cancelButtonProfile.setText(R.string.custom_dialog_alert_cancel_button_text);
                    cancelButtonProfile.setOnClickListener(listener);
                    break;
                // The labels are swapped: OK shows "no" and reports DISMISS, while cancel shows
                // "yes" and reports SHOW_LOCATIONS.
                case NO_ITEM_ERROR:
                    titleTextView.setVisibility(View.GONE);
                    messageTextView.setText(getResources().getString(R.string.item_not_available_message));

                    okButton.setText(getResources().
                            getString(R.string.custom_alert_dialog_no_button));
                    cancelButton.setText(getResources().
                            getString(R.string.custom_alert_dialog_yes_button));
                    break;
                // OK shows "yes" and reports OK, which confirms the deletion. Cancel shows "no"
                // and reports CANCEL.
                case DELETE_CREDIT_CARD:
                    titleTextView.setVisibility(View.GONE);
                    messageTextView.setText(getResources().
                            getString(R.string.credit_card_delete_message));
                    okButton.setText(getResources().
                            getString(R.string.custom_alert_dialog_yes_button));
                    cancelButton.setText(getResources().
                            getString(R.string.custom_alert_dialog_no_button));
                    break;
                // OK carries the cancel-order label and reports OK. Cancel carries the stay label
                // and reports CANCEL.
                case CANCEL_ORDER:
                    titleTextView.setVisibility(View.GONE);
                    messageTextView.setText(getResources().
                            getString(R.string.order_cancel_message));
                    okButton.setText(getResources().
                            getString(R.string.custom_alert_dialog_cancel_button));
                    cancelButton.setText(getResources().
                            getString(R.string.custom_alert_dialog_stay_button));
                    break;
                case USE_OFFER:
                    titleTextView.setVisibility(View.GONE);
                    messageTextView.setText(getResources().
                            getString(R.string.use_offer_message));
                    okButton.setText(getResources().
                            getString(R.string.user_offer_dialog_yes_button));
                    cancelButton.setText(getResources().
                            getString(R.string.user_offer_dialog_no_button));
                    break;
                // OK is labelled cancel yet reports OK, and cancel is labelled continue yet
                // reports CANCEL. Listeners must decide by event and type, not by what the user
                // read.
                case CHANGE_STORE:
                    titleTextView.setVisibility(View.GONE);
                    messageTextView.setText(getResources().
                            getString(R.string.store_change_message));
                    okButton.setText(getResources().
                            getString(R.string.custom_dialog_alert_cancel_button_text));
                    cancelButton.setText(getResources().
                            getString(R.string.custom_dialog_alert_continue_button_text));
                    break;
                // Without a message argument the default message stays. The buttons report
                // SMS_NOTIFICATION_ALLOW and SMS_NOTIFICATION_DONT_ALLOW.
                case SMS_NOTIFICATION:
                    titleTextView.setVisibility(View.GONE);
                    String smsNotificationText = args.getString(CUSTOM_ALERT_MESSAGE_ARGS_TEXT);
                    if (smsNotificationText != null) {
                        messageTextView.setText(smsNotificationText);
                    }
                    okButton.setText(getResources().
                            getString(R.string.custom_alert_sms_dialog_yes_button));
                    cancelButton.setText(getResources().
                            getString(R.string.custom_alert_sms_dialog_no_button));
                    break;
                // Same swapped labelling as CHANGE_STORE: the continue action is on the cancel
                // button and reports CANCEL.
                case CONTINUE_SHARE:
                    titleTextView.setVisibility(View.GONE);
                    messageTextView.setText(getResources().
                            getString(R.string.continue_share_message));
                    cancelButton.setText(getResources().
                            getString(R.string.custom_dialog_alert_continue_button_text));
                    okButton.setText(getResources().
                            getString(R.string.custom_dialog_alert_cancel_button_text));
                    break;
                case EASY_ORDER:
                    titleTextView.setVisibility(View.GONE);
                    // Not null-checked, so a missing argument sets the message to empty text
                    // instead of keeping the default.
                    String easyOrderText = args.getString(CUSTOM_ALERT_MESSAGE_ARGS_TEXT);
                    messageTextView.setText(easyOrderText);
                    // Yes
                    okButton.setText(R.string.button_text_yes);
                    // No
                    cancelButton.setText(R.string.button_text_no);
                    break;
                // The brand getters used here return the text itself. The catering value wins over
                // the contact-us value, and when both are null the default message stays. The call
                // action is on the cancel button and reports CANCEL.
                case CALL_STORE:
                    titleTextView.setVisibility(View.GONE);
                    if (IncentivioAplication.getIncentivioAplicationInstance().
                            getBrand().isCustomPhoneNumberForCateringEnabled() != null) {
                        messageTextView.setText(IncentivioAplication.getIncentivioAplicationInstance().getBrand().isCustomPhoneNumberForCateringEnabled());
                    } else if (IncentivioAplication.getIncentivioAplicationInstance().getBrand().
                            isCustomPhoneNumberForContactUsEnabled() != null) {
                        messageTextView.setText(IncentivioAplication.getIncentivioAplicationInstance().getBrand().isCustomPhoneNumberForContactUsEnabled());
                    }
                    okButton.setText(getResources().
                            getString(R.string.custom_dialog_alert_cancel_button_text));
                    cancelButton.setText(getResources().
                            getString(R.string.custom_dialog_alert_call_button_text));
                    break;
                // Confirms paying the order with the default gift card, or offers other options
                // when its balance is too low. A default gift card must be set before this dialog
                // is shown, because the lookup below runs outside the try block.
                case GIFT_CARD_PAY:
                    messageTextView.setVisibility(View.GONE);
                    titleTextView.setVisibility(View.VISIBLE);
                    final View cardLayout = dialog.findViewById(R.id.custom_dialog_card_layout);
                    cardLayout.setVisibility(View.VISIBLE);
                    String cardNo = OrderManager.getOrderManagerInstance().
                            getDefaultGiftCard().getCardIdentifier();
                    TextView cardNoTextView = dialog.findViewById(R.id.custom_dialog_card_no);
                    // The card identifier is shown grouped with single spaces by
                    // CommonUtils.getFormattedCardNo.
                    cardNoTextView.setText(CommonUtils.getFormattedCardNo(cardNo, " "));
                    try {
                        // "#0.00" always prints two decimals and at least one integer digit, so 5
                        // becomes "5.00" and 0.5 becomes "0.50".
                        NumberFormat formatter = new DecimalFormat("#0.00");
                        double totalAmount = OrderManager.getOrderManagerInstance().getDisplayTotalAmount();
                        TextView totalTextView = dialog.findViewById(R.id.custom_dialog_total);
                        totalTextView.setText(
                                "$" + formatter.format(totalAmount));
                        // A null or non-numeric balance string throws here and lands in the catch
                        // below, before any layout switch.
                        double giftCardAmount = Double.parseDouble(OrderManager.getOrderManagerInstance().
                                getDefaultGiftCard().getCardAccountBalance());
                        TextView giftCardTextView = dialog.findViewById(R.id.custom_dialog_card_balance);
                        giftCardTextView.setText(
                                "$" + formatter.format(giftCardAmount));
                        // Strictly greater: a total of 20.00 against a balance of 20.00 goes to
                        // the confirmation layout, while 20.01 against 20.00 goes to the
                        // insufficient-funds layout.
                        if (totalAmount > giftCardAmount) {
                            titleTextView.setText(getResources().
                                    getString(R.string.alert_dialog_add_gift_card_insufficient_funds_title));
                            horizontalButtonsLayout
                                    .setVisibility(View.GONE);
                            verticalButtonsLayout
                                    .setVisibility(View.VISIBLE);
                            divider.setVisibility(View.VISIBLE);


                            // Pay with other card/wallet option
                            final Button payWithOtherButton = dialog
                                    .findViewById(R.id.custom_dialog_vertical_layout_button_one);
                            payWithOtherButton.setText(R.string.
                                    alert_dialog_add_gift_card_insufficient_funds_btn_other);
                            payWithOtherButton.setOnClickListener(listener);


                            // Top up gift card
                            AppConfigResponse appConfigResponse = IncentivioAplication.getIncentivioAplicationInstance().getAppConfigs();
                            final Button topUpButton = dialog
                                    .findViewById(R.id.custom_dialog_vertical_layout_button_two);
                            // The top-up row is offered only when the gift-card config allows
                            // reloading. Otherwise button two is hidden.
                            if (appConfigResponse != null && appConfigResponse.getGiftCard() != null &&
                                    appConfigResponse.getGiftCard().isReloadGiftCard()) {
                                topUpButton.setText(R.string.alert_dialog_add_gift_card_insufficient_funds_btn_topup);
                                topUpButton.setOnClickListener(listener);
                            } else {
                                topUpButton.setVisibility(View.GONE);
                            }

                            // The other-gift-cards row uses button four, which the handler reports
                            // as GIFT_CARD_WALLET_OPTION. Its text colour is copied from button
                            // one so the rows match.
                            if (IncentivioAplication.getIncentivioAplicationInstance().
                                    getBrand().showOtherGiftCardsOnPaymentDialogs()) {
                                final View payInStoreDivider = dialog
                                        .findViewById(R.id.custom_dialog_vertical_layout_divider_four);
                                payInStoreDivider.setVisibility(View.VISIBLE);


                                final Button payWithOtherOption = dialog
                                        .findViewById(R.id.custom_dialog_vertical_layout_button_four);
                                payWithOtherOption.setText(R.string.other_gift_card_button_text);
                                payWithOtherOption.setTextColor(payWithOtherButton.getCurrentTextColor());
                                payWithOtherOption.setVisibility(View.VISIBLE);
                                payWithOtherOption.setOnClickListener(listener);
                            }

                            final Button cpmCancelButton3 = dialog
                                    .findViewById(R.id.custom_dialog_vertical_layout_button_three);
                            cpmCancelButton3.setText(R.string.custom_dialog_alert_cancel_button_text);
                            cpmCancelButton3.setOnClickListener(listener);

                        } else {
                            titleTextView.setText(getResources().
                                    getString(R.string.gift_card_pay_confirmation_alert_title));
                            horizontalButtonsLayout
                                    .setVisibility(View.GONE);
                            verticalButtonsLayout
                                    .setVisibility(View.VISIBLE);
                            divider.setVisibility(View.VISIBLE);
                            // Yes
                            final Button yesButton = dialog
                                    .findViewById(R.id.custom_dialog_vertical_layout_button_two);
                            // The OK tag tells the handler that button two means "pay with this
                            // card" here, not top-up.
                            yesButton.setTag(ButtonEvent.OK);
                            yesButton.setText(R.string.gift_card_pay_confirmation_alert_yes);
                            yesButton.setOnClickListener(listener);

                            // Button one is reused as the other-gift-cards row. Its tag makes the
                            // handler report GIFT_CARD_WALLET_OPTION instead of
                            // OTHER_PAYMENT_OPTIONS.
                            if (IncentivioAplication.getIncentivioAplicationInstance().
                                    getBrand().showOtherGiftCardsOnPaymentDialogs()) {
                                final Button payWithOtherButton = dialog
                                        .findViewById(R.id.custom_dialog_vertical_layout_button_one);
                                payWithOtherButton.setText(R.string.other_gift_card_button_text);
                                payWithOtherButton.setTag(ButtonEvent.GIFT_CARD_WALLET_OPTION);
                                payWithOtherButton.setVisibility(View.VISIBLE);
                                payWithOtherButton.setOnClickListener(listener);
                                payWithOtherButton.setTextColor(yesButton.getCurrentTextColor());
                            } else {
                                dialog.findViewById(R.id.custom_dialog_vertical_layout_button_one)
                                        .setVisibility(View.GONE);
                            }

                            // Cancel
                            final Button noButton = dialog
                                    .findViewById(R.id.custom_dialog_vertical_layout_button_three);
                            noButton.setText(R.string.custom_dialog_alert_cancel_button_text);
                            noButton.setOnClickListener(listener);
                        }
                    } catch (Exception e) {
                        titleTextView.setText("ERROR");
                        okButton.setVisibility(View.GONE);
                        cancelButton.setText(getResources().
                                getString(R.string.gift_card_pay_confirmation_alert_no));
                    }
                    break;
                default:
                    break;
            }
        }
        return dialog;
    }

    /**
     * Hides the title and shows the support message from HTML resources. Each underlined run
     * becomes a tappable link that opens an email chooser. The boolean b decides whether the
     * cancel button is relabelled Retry; when false it keeps the cancel label set earlier.
     */
    private void supportErrorDialog(TextView titleTextView, TextView messageTextView, Button okButton, Button cancelButton, boolean b) {
        titleTextView.setVisibility(View.GONE);
        Spanned spanned;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // FROM_HTML_MODE_COMPACT exists only from API 24 (N), so older devices use the
            // deprecated one-argument form.
            spanned = Html.fromHtml(getString(R.string.custom_dialog_alert_default_error_message_text), Html.FROM_HTML_MODE_COMPACT);
        } else {
            spanned = Html.fromHtml(getString(R.string.custom_dialog_alert_default_error_message_text));
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(spanned);
        // Underlined runs come from underline markup in the string resource. If there are none,
        // the message is shown with nothing clickable.
        UnderlineSpan[] underlinedSpans = builder.getSpans(0, spanned.length(), UnderlineSpan.class);
        //For each of those spans, make them clickable/tappable...
        for (UnderlineSpan originalSpan : underlinedSpans) {
            int spanStart = builder.getSpanStart(originalSpan);
            int spanEnd = builder.getSpanEnd(originalSpan);
            int spanFlags = builder.getSpanFlags(originalSpan);
            // The ClickableSpan is added over the same range with the same flags and the
            // UnderlineSpan is left in place, so the text stays underlined.
            builder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    // ACTION_SEND with type message/rfc822 makes the chooser list email apps.
                    // EXTRA_EMAIL must be a String array, so the single support address is wrapped
                    // in one.
                    Intent i = new Intent(Intent.ACTION_SEND);
                    i.putExtra(Intent.EXTRA_EMAIL,
                            new String[]{getString(R.string.brand_app_support_url)});
                    i.putExtra(Intent.EXTRA_SUBJECT,
                            getString(R.string.brand_app_support_subject)
                                    + " " + getString(R.string.app_name));
                    i.setType("message/rfc822");
                    startActivity(Intent.createChooser(i,
                            getString(R.string.brand_app_support_title)));

                }
            }, spanStart, spanEnd, spanFlags);
        }
        messageTextView.setText(builder);
        // ClickableSpan only receives taps when the TextView uses LinkMovementMethod. The
        // transparent highlight removes the pressed colour behind the link.
        messageTextView.setLinksClickable(true);
        messageTextView.setMovementMethod(LinkMovementMethod.getInstance());
        messageTextView.setHighlightColor(Color.TRANSPARENT);
        // Dismiss
        okButton.setText(R.string.custom_dialog_alert_dismiss_button_text);
        // Retry
        if (b) {
            cancelButton.setText(R.string.custom_dialog_alert_retry_button_text);
        }
    }

    /**
     * Called at most once per tap, after the dialog has already been dismissed, with the event
     * chosen by the shared click handler.
     */
    public interface CustomAlertDialogListener {

        void onCustomAlertDialogClicked(ButtonEvent event, CustomAlertDialogType type);
    }

}
