/*
 * Fetches the user's payment instruments through a bound CardListService, keeps either only the
 * gift cards or only the other cards, picks the default card (or marks the first), and shows them
 * in a ViewPager. In the payment flow, which needs a payment method extra, the screen switches
 * between a summary of the card that will pay and the list, and pay now returns that card's
 * instrument id. Services are bound lazily: getCardList, saveNewCard and
 * makeSelectedGiftCardDefault start the bind and return, and the connection callbacks call them
 * again. A new card comes back from a card entry screen and is either saved and the list fetched
 * again, or passed on to pay this order once.
 */
package com.ce.android.base.app.activity;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.ce.android.base.app.R;
import com.ce.android.base.app.adapters.CreditCardsPagerAdapter;
import com.ce.android.base.app.databinding.ActivityCreditCardPaymentMaterialBinding;
import com.ce.android.base.app.fragment.CreditCardAddEditFragmentBottom;
import com.ce.android.base.app.fragment.CreditCardDeleteFragmentBottom;
import com.ce.android.base.app.util.CommonUtils;
import com.ce.android.base.app.util.CustomAlertDialog;
import com.ce.android.base.app.util.OrderManager;
import com.ce.android.base.app.util.TextViewUtils;
import com.ce.android.base.app.util.brand.IBrandProperties;
import com.ce.sdk.domain.payment.CardListResponse;
import com.ce.sdk.domain.payment.CreditCard;
import com.ce.sdk.exception.IncentivioException;
import com.ce.sdk.services.giftcard.GiftCardResponse;
import com.ce.sdk.services.payment.AddCardListener;
import com.ce.sdk.services.payment.AddCardService;
import com.ce.sdk.services.payment.CardListListener;
import com.ce.sdk.services.payment.CardListService;
import com.ce.sdk.util.LocalBinder;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import sqip.CardEntry;

/**
 * Pays with one of the signed-in user's saved cards, or picks one of their gift cards.
 * <p>
 * From the payment screen (extras "extra_payment_method", "extra_amount", ...) it shows the card
 * that will pay, with "change" to pick another from the saved cards and "add new" to enter a card
 * through the brand's gateway screen; "pay now" returns the card to the payment screen as
 * {@link OrderPaymentActivity#EXTRA_PAYMENT_CARD_TOKEN} (its payment instrument id) and friends.
 * With "extra_other_gift_card" the list holds the user's gift cards instead of credit cards.
 * <p>
 * From the gift card screen ("extra_other_gift_card" without a payment method) the chosen gift
 * card becomes the default card, and the screen closes with RESULT_OK.
 */
public class CreditCardPaymentActivity extends RootActivity {

    /**
     * Each screen or bottom sheet launched from here has its own request code, so the result
     * handlers can tell the results apart.
     */
    private static final int REQUEST_CODE_ADD_NEW_CARD = 1241;
    private static final int REQUEST_CODE_SQUARE_CARD_ENTRY = 1242;
    private static final int REQUEST_CODE_CARD_ACTION = 1231;
    /**
     * Also forced to false in the extras passed on to a card entry screen.
     */
    private static final String EXTRA_OTHER_GIFT_CARD = "extra_other_gift_card";

    private ActivityCreditCardPaymentMaterialBinding viewBinding;
    /**
     * Decides which instruments the list keeps: true keeps only gift cards, false keeps all the
     * others.
     */
    private boolean isOtherGiftCard;
    /**
     * True whenever a payment method extra was given, whether or not gift card mode is on.
     */
    private boolean isPaymentFlow;
    private String paymentMethod;
    /**
     * Refilled in place on every fetch; the pager adapter is given this same list object.
     */
    private final List<CreditCard> cardList = new ArrayList<>();
    /**
     * The card shown in the summary and returned by pay now. It is chosen again on every
     * successful fetch.
     */
    private CreditCard selectedCard;
    private CreditCardsPagerAdapter pagerAdapter;
    private CardListService cardListService;
    private AddCardService addCardService;
    /**
     * Set only when a returned new card is to be saved. The add-card connection uses it to choose
     * between saving that card and making a gift card the default.
     */
    private CreditCard cardToSave;

    private final ServiceConnection cardListConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The first fetch was put off until the bind finished, so it is started here.
            cardListService = ((LocalBinder<CardListService>) service).getService();
            getCardList();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            cardListService = null;
        }
    };

    private final ServiceConnection addCardConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            addCardService = ((LocalBinder<AddCardService>) service).getService();
            // One of two callers started this bind: a pending card to save means saveNewCard,
            // otherwise the gift card default update.
            if (cardToSave != null) {
                saveNewCard();
            } else {
                makeSelectedGiftCardDefault();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            addCardService = null;
        }
    };

    private final CardListListener cardListListener = new CardListListener() {
        @Override
        public void onGetOCardListSuccess(CardListResponse response) {
            closeCustomProgressDialog();
            // Cleared before refilling, so fetching again never duplicates cards.
            cardList.clear();
            if (response != null && response.getPaymentInstruments() != null) {
                for (CreditCard creditCard : response.getPaymentInstruments()) {
                    // Keeps a card only when its gift status matches the mode. In gift mode, for
                    // example, only cards whose payment type contains "gift", in any case, are
                    // kept.
                    if (isOtherGiftCard == isGiftCard(creditCard)) {
                        cardList.add(creditCard);
                    }
                }
            }
            // The first card in list order that reports itself as default becomes the selected
            // card.
            selectedCard = null;
            for (CreditCard creditCard : cardList) {
                if (creditCard.getIsDefault()) {
                    selectedCard = creditCard;
                    break;
                }
            }
            // With no default card, the first card is selected and marked as default only in this
            // local list; nothing is sent to the server.
            if (selectedCard == null && !cardList.isEmpty()) {
                selectedCard = cardList.get(0);
                markSelected(selectedCard);
            }
            setUpCardPager();
            // The payment flow opens on the card that will pay; choosing a gift card, or having no
            // card to pay with, opens on the list.
            if (isPaymentFlow && selectedCard != null) {
                showPaymentSummary();
            } else {
                showCardList();
            }
        }

        @Override
        public void onGetCardListError(IncentivioException error) {
            closeCustomProgressDialog();
            // A failed fetch closes the screen once the dialog is acknowledged.
            showError(error, true);
        }
    };

    private final AddCardListener defaultCardListener = new AddCardListener() {
        @Override
        public void onAddCardSuccess(Boolean success) {
            closeCustomProgressDialog();
            if (success != null && success) {
                // The gift card flow ends here; the caller gets RESULT_OK with no data.
                setResult(RESULT_OK);
                finish();
            } else {
                CommonUtils.displayAlertDialog(getSupportFragmentManager(), null,
                        CustomAlertDialog.CustomAlertDialogType.CUSTOM_ERROR, getString(R.string.credit_card_update_error));
            }
        }

        @Override
        public void onAddCardError(IncentivioException error) {
            closeCustomProgressDialog();
            showError(error, false);
        }
    };

    /**
     * A new card kept to the account: the list is fetched again and opens on it, as the default card.
     */
    private final AddCardListener newCardListener = new AddCardListener() {
        @Override
        public void onAddCardSuccess(Boolean success) {
            closeCustomProgressDialog();
            if (success != null && success) {
                // On success the list is only fetched again; the screen stays open so the user can
                // pay from the new list.
                getCardList();
            } else {
                CommonUtils.displayAlertDialog(getSupportFragmentManager(), null,
                        CustomAlertDialog.CustomAlertDialogType.CUSTOM_ERROR, getString(R.string.credit_card_add_error));
            }
        }

        @Override
        public void onAddCardError(IncentivioException error) {
            closeCustomProgressDialog();
            showError(error, false);
        }
    };

    /**
     * OK on a failed card list leaves the screen, as a cancel.
     */
    private final CustomAlertDialog.CustomAlertDialogListener closeOnOkListener = (event, type) -> {
        // Dismissing the dialog counts as OK, so the user is never left on a screen without a
        // list.
        if (event == CustomAlertDialog.ButtonEvent.OK || event == CustomAlertDialog.ButtonEvent.DISMISS) {
            onBackPressed();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.AppThemeMaterial);
        super.onCreate(savedInstanceState);
        viewBinding = ActivityCreditCardPaymentMaterialBinding.inflate(getLayoutInflater());
        setContentView(viewBinding.getRoot());

        isOtherGiftCard = getIntent().getBooleanExtra(EXTRA_OTHER_GIFT_CARD, false);
        paymentMethod = getIntent().getStringExtra("extra_payment_method");
        // The method extra alone decides the flow; gift card mode can be on in either flow.
        isPaymentFlow = paymentMethod != null;

        initActionBar();
        initViews();
        // The first call usually only binds the service; the connection callback then makes the
        // real request.
        getCardList();
    }

    @Override
    protected void onDestroy() {
        // Only services that connected are unbound, and any failure while unbinding is ignored.
        if (cardListService != null) {
            try {
                unbindService(cardListConnection);
            } catch (Exception ignore) {
            }
        }
        if (addCardService != null) {
            try {
                unbindService(addCardConnection);
            } catch (Exception ignore) {
            }
        }
        super.onDestroy();
    }

    private void initActionBar() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        CommonUtils.setTextViewStyle(getApplicationContext(), viewBinding.actionbarView.actionBarTitle,
                TextViewUtils.TextViewTypes.ACTION_BAR);
        viewBinding.actionbarView.actionBarTitle.setText(CommonUtils.getFormattedText(
                getString(isOtherGiftCard ? R.string.gift_card_header : R.string.checkout)));
        if (CommonUtils.isUpperCaseTitlesEnabled()) {
            viewBinding.actionbarView.actionBarTitle.setAllCaps(true);
        }
        viewBinding.actionbarView.actionBarBackImageButton.setOnClickListener(v -> onBackPressed());
    }

    private void initViews() {
        CommonUtils.setTextViewStyle(this, viewBinding.tvPaymentSummaryPayWith, TextViewUtils.TextViewTypes.LABELS);
        CommonUtils.setTextViewStyle(this, viewBinding.tvCardNickname, TextViewUtils.TextViewTypes.CREDIT_CARD_TITLE);
        CommonUtils.setTextViewStyle(this, viewBinding.tvPaymentSummaryChange, TextViewUtils.TextViewTypes.LINKS);
        CommonUtils.setTextViewStyle(this, viewBinding.txtNoCardMsg, TextViewUtils.TextViewTypes.SETTINGS_PAYMENT_TITLE);
        CommonUtils.setTextViewStyle(this, viewBinding.btnPayNow, TextViewUtils.TextViewTypes.BUTTON);
        CommonUtils.setTextViewStyle(this, viewBinding.btnAddNew, TextViewUtils.TextViewTypes.BUTTON);
        CommonUtils.setTextViewStyle(this, viewBinding.btnDone, TextViewUtils.TextViewTypes.BUTTON);

        viewBinding.tvPaymentSummaryPayWith.setText(CommonUtils.getFormattedText(getString(R.string.pay_with_text)));
        viewBinding.tvPaymentSummaryChange.setText(CommonUtils.getFormattedText(getString(R.string.change_text)));
        String amount = getIntent().getStringExtra("extra_amount");
        if (amount != null) {
            // Without an amount extra, the pay-now button keeps its text from the layout.
            viewBinding.btnPayNow.setText(CommonUtils.getFormattedText(getString(R.string.pay_now_amount_text, amount)));
        }

        // Change switches to the list without fetching again.
        viewBinding.tvPaymentSummaryChange.setOnClickListener(v -> showCardList());
        viewBinding.btnPayNow.setOnClickListener(v -> payWithSelectedCard());
        viewBinding.btnDone.setOnClickListener(v -> onDoneSelection());
        // A new gift card is bought or added on the gift card screens, so the gift card list offers
        // no "add new".
        viewBinding.btnAddNew.setVisibility(isPaymentFlow && !isOtherGiftCard ? View.VISIBLE : View.GONE);
        viewBinding.btnAddNew.setOnClickListener(v -> addNewCard());

        // ViewPager page margins are given in pixels.
        viewBinding.viewpagerCreditCards.setPageMargin(20);
        viewBinding.viewpagerCreditCards.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                drawPageIndicators(position);
            }
        });
    }

    /**
     * Binds the card list service on first use; the connection calls back in here.
     */
    private void getCardList() {
        // Offline, OK on the dialog closes the screen through closeOnOkListener.
        if (!CommonUtils.isConnectionAvailable(this)) {
            CommonUtils.displayAlertDialog(getSupportFragmentManager(), closeOnOkListener,
                    CustomAlertDialog.CustomAlertDialogType.NO_INTERNET, null);
            return;
        }
        // On first use the service is only bound; the connection's callback calls this method
        // again.
        if (cardListService == null) {
            bindService(new Intent(this, CardListService.class), cardListConnection, Context.BIND_AUTO_CREATE);
            return;
        }
        try {
            showCustomProgressDialog(getString(R.string.prog_title_loading));
            // The listener is set again before every request.
            cardListService.setCardListListener(cardListListener);
            cardListService.getCardList();
        } catch (IncentivioException e) {
            // If the request cannot be started, a generic error is shown, and OK on it closes the
            // screen.
            closeCustomProgressDialog();
            CommonUtils.displayAlertDialog(getSupportFragmentManager(), closeOnOkListener,
                    CustomAlertDialog.CustomAlertDialogType.GENERIC_ERROR, null);
        }
    }

    private void setUpCardPager() {
        // The old adapter shows the same list, now refilled: the pager lets go of it first.
        viewBinding.viewpagerCreditCards.setAdapter(null);
        String defaultGiftCardId = null;
        GiftCardResponse defaultGiftCard = OrderManager.getOrderManagerInstance().getDefaultGiftCard();
        // Only gift card mode passes the default gift card's id to the adapter; otherwise it gets
        // null.
        if (isOtherGiftCard && defaultGiftCard != null) {
            defaultGiftCardId = defaultGiftCard.getPaymentInstrumentId();
        }
        pagerAdapter = new CreditCardsPagerAdapter(this, cardList, new CreditCardsPagerAdapter.CreditCardActionsListener() {
            @Override
            public void editCreditCard(CreditCard creditCard, boolean isFullEditMode) {
                Bundle bundle = new Bundle();
                bundle.putParcelable("key_card_to_edit", creditCard);
                bundle.putString("extra_payment_method", paymentMethod);
                bundle.putInt("extra_request_code", REQUEST_CODE_CARD_ACTION);
                CreditCardAddEditFragmentBottom editFragment = new CreditCardAddEditFragmentBottom(
                        CreditCardPaymentActivity.this::onCardActionResult);
                editFragment.setArguments(bundle);
                editFragment.show(getSupportFragmentManager(), "AddEditCardBottomDialog");
            }

            @Override
            public void selectCard(CreditCard creditCard) {
                // Marks the tapped card as default in the local list and resets the adapter, so
                // every page redraws its selected state.
                selectedCard = creditCard;
                markSelected(creditCard);
                viewBinding.viewpagerCreditCards.setAdapter(null);
                viewBinding.viewpagerCreditCards.setAdapter(pagerAdapter);
            }

            @Override
            public void smoothScroll(int position) {
                drawPageIndicators(position);
                viewBinding.viewpagerCreditCards.setCurrentItem(position);
            }

            @Override
            public void viewCard(CreditCard creditCard) {
                Intent intent = new Intent(CreditCardPaymentActivity.this, GiftCardViewActivity.class);
                intent.putExtra("extra_card_to_view", creditCard.getPaymentInstrumentId());
                intent.putExtra("is_default_gift_card", creditCard.getIsDefault());
                startActivity(intent);
            }

            @Override
            public void deleteCreditCard(CreditCard creditCard) {
                Bundle bundle = new Bundle();
                bundle.putParcelable("key_card_to_edit", creditCard);
                bundle.putInt("extra_request_code", REQUEST_CODE_CARD_ACTION);
                CreditCardDeleteFragmentBottom deleteFragment = new CreditCardDeleteFragmentBottom(
                        CreditCardPaymentActivity.this::onCardActionResult);
                deleteFragment.setArguments(bundle);
                deleteFragment.show(getSupportFragmentManager(), "DeleteCardBottomDialog");
            }
        }, isOtherGiftCard, defaultGiftCardId);
        // Keeps all card pages in memory, and at least one even when the list is empty.
        viewBinding.viewpagerCreditCards.setOffscreenPageLimit(Math.max(1, cardList.size()));
        viewBinding.viewpagerCreditCards.setAdapter(pagerAdapter);

        boolean hasCards = !cardList.isEmpty();
        // With no cards only the message is shown, and Done is hidden, so nothing can be chosen.
        viewBinding.viewpagerCreditCards.setVisibility(hasCards ? View.VISIBLE : View.GONE);
        viewBinding.sliderDotView.setVisibility(hasCards ? View.VISIBLE : View.GONE);
        viewBinding.btnDone.setVisibility(hasCards ? View.VISIBLE : View.GONE);
        viewBinding.txtNoCardMsg.setVisibility(hasCards ? View.GONE : View.VISIBLE);
        viewBinding.txtNoCardMsg.setText(getString(R.string.toast_card_no_cards_available_text));
    }

    /**
     * Edits and deletes made from the list come back here; the list is fetched again.
     */
    private void onCardActionResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or unrelated results are ignored, and nothing is fetched again.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_CARD_ACTION) {
            // A delete is confirmed with a message, shown through the custom error dialog type,
            // before the list is fetched again.
            if (data != null && data.getBooleanExtra("credit_card_deleted_key", false)) {
                CommonUtils.displayAlertDialog(getSupportFragmentManager(), null,
                        CustomAlertDialog.CustomAlertDialogType.CUSTOM_ERROR, getString(R.string.card_delete_success_message));
            }
            getCardList();
        }
    }

    private void markSelected(CreditCard card) {
        for (CreditCard creditCard : cardList) {
            // Ids are compared ignoring case. A card without an id is never made default, and
            // every other card's flag is set to false.
            creditCard.setIsDefault(creditCard.getPaymentInstrumentId() != null
                    && creditCard.getPaymentInstrumentId().equalsIgnoreCase(card.getPaymentInstrumentId()));
        }
    }

    private void showPaymentSummary() {
        // The summary and the list take turns on screen: each method hides the other's views.
        viewBinding.layoutCardList.setVisibility(View.GONE);
        viewBinding.llDefaultCard.setVisibility(View.VISIBLE);
        viewBinding.btnPayNow.setVisibility(View.VISIBLE);
        viewBinding.tvPaymentSummaryPayWith.setVisibility(View.VISIBLE);
        viewBinding.tvPaymentSummaryChange.setVisibility(View.VISIBLE);
        if (selectedCard != null) {
            // An empty nickname falls back to the card's last four digits.
            viewBinding.tvCardNickname.setText(CommonUtils.isStringEmpty(selectedCard.getNickname())
                    ? selectedCard.getLastFour() : selectedCard.getNickname());
            setCardImage(viewBinding.imgCardImage, selectedCard);
        }
    }

    private void showCardList() {
        viewBinding.llDefaultCard.setVisibility(View.GONE);
        viewBinding.btnPayNow.setVisibility(View.GONE);
        viewBinding.tvPaymentSummaryPayWith.setVisibility(View.GONE);
        viewBinding.tvPaymentSummaryChange.setVisibility(View.GONE);
        viewBinding.layoutCardList.setVisibility(View.VISIBLE);
    }

    /**
     * Done on the list: in the payment flow the chosen card becomes the one to pay with; from the
     * gift card screen the chosen gift card is made the default card.
     */
    private void onDoneSelection() {
        // Nothing happens until a card has been chosen.
        if (selectedCard == null) {
            return;
        }
        if (isPaymentFlow) {
            showPaymentSummary();
        } else {
            makeSelectedGiftCardDefault();
        }
    }

    /**
     * Returns the chosen saved card to the payment screen to pay with.
     */
    private void payWithSelectedCard() {
        if (selectedCard == null) {
            return;
        }
        // A saved card pays by its payment instrument id, not by a gateway token, and not as a
        // one-time payment.
        setResult(RESULT_OK, paymentData(selectedCard, selectedCard.getPaymentInstrumentId(), false));
        finish();
    }

    /**
     * The card to pay with, under the payment screen's keys: a saved card by its payment instrument
     * id, a new card once by its gateway token.
     */
    private static Intent paymentData(CreditCard card, String token, boolean isOneTimePayment) {
        Intent data = new Intent();
        data.putExtra(OrderPaymentActivity.EXTRA_PAYMENT_CARD_TOKEN, token);
        // Gift cards are labelled with the fixed "Gift Card" type; other cards pass their own
        // type.
        data.putExtra(OrderPaymentActivity.EXTRA_CARD_TYPE, isGiftCard(card) ? "Gift Card" : card.getCardType());
        data.putExtra(OrderPaymentActivity.EXTRA_NICK_NAME_CARD, card.getNickname());
        // The expiry year and month are added only when positive, so a card without them leaves
        // those extras out.
        if (card.getExpirationYear() > 0) {
            data.putExtra(OrderPaymentActivity.EXTRA_EXPIRATION_YEAR, card.getExpirationYear());
        }
        if (card.getExpirationMonth() > 0) {
            data.putExtra(OrderPaymentActivity.EXTRA_EXPIRATION_MONTH, card.getExpirationMonth());
        }
        data.putExtra(OrderPaymentActivity.EXTRA_IS_ONETIME_PAYMENT, isOneTimePayment);
        // Never asks for a save: a card returned here is either already saved or was not meant to
        // be kept.
        data.putExtra(OrderPaymentActivity.EXTRA_IS_SAVE_CARD, false);
        return data;
    }

    /**
     * Saves the new card the user chose to keep to the account; binds the service on first use.
     */
    private void saveNewCard() {
        if (!CommonUtils.isConnectionAvailable(this)) {
            CommonUtils.displayAlertDialog(getSupportFragmentManager(), null,
                    CustomAlertDialog.CustomAlertDialogType.NO_INTERNET, null);
            return;
        }
        // On first use the service is only bound; the add-card connection sees cardToSave and
        // calls this method again.
        if (addCardService == null) {
            bindService(new Intent(this, AddCardService.class), addCardConnection, Context.BIND_AUTO_CREATE);
            return;
        }
        try {
            showCustomProgressDialog(getString(R.string.prog_title_add_card));
            addCardService.setAddCardListener(newCardListener);
            addCardService.addCard(cardToSave, null);
        } catch (IncentivioException e) {
            closeCustomProgressDialog();
            showError(e, false);
        }
    }

    /**
     * Saves the chosen gift card as the default card; binds the service on first use.
     */
    private void makeSelectedGiftCardDefault() {
        if (selectedCard == null) {
            return;
        }
        if (!CommonUtils.isConnectionAvailable(this)) {
            CommonUtils.displayAlertDialog(getSupportFragmentManager(), null,
                    CustomAlertDialog.CustomAlertDialogType.NO_INTERNET, null);
            return;
        }
        if (addCardService == null) {
            bindService(new Intent(this, AddCardService.class), addCardConnection, Context.BIND_AUTO_CREATE);
            return;
        }
        // Copies only the selected card's id, type, nickname and last four digits into a new
        // object, with the default flag set.
        CreditCard defaultCard = new CreditCard();
        defaultCard.setPaymentInstrumentId(selectedCard.getPaymentInstrumentId());
        defaultCard.setPaymentType(selectedCard.getPaymentType());
        defaultCard.setCardType(selectedCard.getCardType());
        defaultCard.setNickname(selectedCard.getNickname());
        defaultCard.setLastFour(selectedCard.getLastFour());
        defaultCard.setIsDefault(true);
        try {
            showCustomProgressDialog(getString(R.string.prog_title_edit_card));
            addCardService.setAddCardListener(defaultCardListener);
            addCardService.updateCard(defaultCard);
        } catch (IncentivioException e) {
            closeCustomProgressDialog();
            showError(e, false);
        }
    }

    /**
     * Opens the brand's card entry screen for a card to pay with; what it returns goes on to the
     * payment screen. Square's card entry answers with a nonce that pays this order once.
     */
    private void addNewCard() {
        // SQUARE uses the library's card entry screen under its own request code, and its result
        // goes through a separate branch of onActivityResult.
        if (IBrandProperties.PaymentMethod.SQUARE.name().equals(paymentMethod)) {
            CardEntry.startCardEntryActivity(this, true, REQUEST_CODE_SQUARE_CARD_ENTRY);
            return;
        }
        Intent intent;
        if (IBrandProperties.PaymentMethod.VANTIV.name().equals(paymentMethod)
                || IBrandProperties.PaymentMethod.CLOVER.name().equals(paymentMethod)) {
            intent = new Intent(this, PaymentWebViewActivity.class);
        } else if (IBrandProperties.PaymentMethod.SPREEDLY.name().equals(paymentMethod)) {
            intent = new Intent(this, SpreedlyPaymentActivity.class);
            // The payment key extra is passed under the HTML content key of that screen.
            intent.putExtra(SpreedlyPaymentActivity.EXTRA_KEY_HTML_CONTENT, getIntent().getStringExtra("extra_payment_key"));
        } else if (IBrandProperties.PaymentMethod.STRIPE.name().equals(paymentMethod)) {
            intent = new Intent(this, PaymentStripeActivity.class);
        } else {
            // Any other method uses the in-app card form.
            intent = new Intent(this, AddCreditCardActivity.class);
        }
        if (getIntent().getExtras() != null) {
            intent.putExtras(getIntent().getExtras());
        }
        // All incoming extras are passed on, but gift card mode is forced off for the entry
        // screen.
        intent.putExtra(EXTRA_OTHER_GIFT_CARD, false);
        startActivityForResult(intent, REQUEST_CODE_ADD_NEW_CARD);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_SQUARE_CARD_ENTRY && resultCode == RESULT_OK) {
            // Only a successful entry continues, with the entry's result value passed to the
            // one-time payment helper; any other result leaves the screen as it was.
            CardEntry.handleActivityResult(data, result -> {
                if (result.isSuccess()) {
                    CommonUtils.proceedToSquareOneTimePayment(this, result.getSuccessValue());
                }
            });
        } else if (requestCode == REQUEST_CODE_ADD_NEW_CARD && resultCode == RESULT_OK) {
            // A card in CARD_DETAILS decides the first two branches below; results without one
            // fall through to the extras checks.
            CreditCard newCard = data != null ? data.getParcelableExtra(PaymentWebViewActivity.CARD_DETAILS) : null;
            // data is never null here, because newCard is only non-null when data is.
            if (newCard != null && data.getBooleanExtra(PaymentWebViewActivity.SAVE_CARD_EXTRA, false)) {
                // Clover's and Stripe's card to keep: saved to the account, it then pays as a saved card.
                cardToSave = newCard;
                saveNewCard();
            } else if (newCard != null) {
                // Clover's card not kept: it pays this order once, by its token.
                setResult(RESULT_OK, paymentData(newCard, newCard.getPaymentToken(), true));
                finish();
            } else if (data != null && data.getExtras() != null && !data.getExtras().isEmpty()) {
                // The entered card goes on to the payment screen as it came back.
                setResult(RESULT_OK, data);
                finish();
            } else {
                // The card was saved to the account: list the cards again.
                getCardList();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back from the list returns to the card that pays, when there is one.
        if (isPaymentFlow && selectedCard != null && viewBinding.layoutCardList.getVisibility() == View.VISIBLE) {
            showPaymentSummary();
            return;
        }
        // Any other back cancels, in the gift card flow as well.
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        CommonUtils.makeScreenBackTransitionAnimation(this);
    }

    private static boolean isGiftCard(CreditCard creditCard) {
        // A substring test on the lower-cased payment type; a null type is never a gift card.
        return creditCard.getPaymentType() != null && creditCard.getPaymentType().toLowerCase().contains("gift");
    }

    private void setCardImage(ImageView imageView, CreditCard creditCard) {
        // Underscores become spaces and the text is lower-cased, so "AMERICAN_EXPRESS" matches
        // "american".
        String cardType = creditCard.getCardType() != null ? creditCard.getCardType().replace("_", " ").toLowerCase() : "";
        if (isGiftCard(creditCard)) {
            // Gift cards show their own image from the card's image value through the image
            // loader; this is checked before any type match.
            ImageLoader.getInstance().displayImage(creditCard.getImage(), imageView);
        } else if (cardType.contains("visa")) {
            imageView.setImageResource(R.drawable.visa_card);
        } else if (cardType.contains("master")) {
            imageView.setImageResource(R.drawable.mastercard);
        } else if (cardType.contains("amex") || cardType.contains("american")) {
            imageView.setImageResource(R.drawable.amex_card);
        } else if (cardType.contains("discover")) {
            imageView.setImageResource(R.drawable.ic_card_discover);
        } else {
            imageView.setImageResource(R.drawable.ic_card_default);
        }
    }

    private void drawPageIndicators(int position) {
        LinearLayout dotView = viewBinding.sliderDotView;
        // Rebuilt from scratch on each page change: one dot per card, with only the dot at
        // position shown as selected.
        dotView.removeAllViews();
        for (int i = 0; i < cardList.size(); i++) {
            ImageView dot = new ImageView(this);
            dot.setImageDrawable(ContextCompat.getDrawable(this, i == position
                    ? R.drawable.credit_card_item_selected : R.drawable.credit_card_item_unselected));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // Margins are in pixels, on the left and right of each dot.
            params.setMargins(4, 0, 4, 0);
            dotView.addView(dot, params);
        }
    }

    private void showError(IncentivioException error, boolean closeOnOk) {
        String description = error != null ? error.getErrorDescription(this) : null;
        // The server's description is shown unless the error message mentions
        // INTERNAL_SERVER_ERROR. In that case, or when there is no description or no error at all,
        // the generic error dialog appears.
        if (description != null && (error.getErrorMessage() == null || !error.getErrorMessage().contains("INTERNAL_SERVER_ERROR"))) {
            CommonUtils.displayAlertDialog(getSupportFragmentManager(), closeOnOk ? closeOnOkListener : null,
                    CustomAlertDialog.CustomAlertDialogType.CUSTOM_ERROR, description);
        } else {
            CommonUtils.displayAlertDialog(getSupportFragmentManager(), closeOnOk ? closeOnOkListener : null,
                    CustomAlertDialog.CustomAlertDialogType.GENERIC_ERROR, null);
        }
    }
}
