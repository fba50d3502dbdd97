/*
 * Shows the user's saved payment cards in two swipeable pagers, credit cards and gift cards, each
 * with a row of dot indicators, and lets the user add, edit, delete, view or mark a card as
 * default. When the view is created it asks a card list service and a payment service for data; if
 * a service is not yet bound, the method binds it and its connection callback calls the same
 * method again, which then uses the bound service. The card list response is split so that
 * gift-type entries fill the gift pager and the rest fill the credit pager. Adding a credit card
 * relies on the init-payment response, whose attributes pick the hosted page for the brand's
 * payment provider. Results from bottom-sheet dialogs and started activities all go through one
 * handler, which usually reloads the list.
 */
package com.ce.android.base.app.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.ce.android.base.app.IncentivioAplication;
import com.ce.android.base.app.R;
import com.ce.android.base.app.activity.GiftCardPurchaseActivity;
import com.ce.android.base.app.activity.GiftCardViewActivity;
import com.ce.android.base.app.activity.PaymentSquareEmptyActivity;
import com.ce.android.base.app.activity.PaymentStripeActivity;
import com.ce.android.base.app.activity.PaymentWebViewActivity;
import com.ce.android.base.app.activity.SpreedlyPaymentActivity;
import com.ce.android.base.app.adapters.CreditCardsPagerAdapter;
import com.ce.android.base.app.util.CommonUtils;
import com.ce.android.base.app.util.CustomAlertDialog;
import com.ce.android.base.app.util.TextViewUtils;
import com.ce.android.base.app.util.brand.IBrandProperties;
import com.ce.sdk.domain.appconfig.AppConfigResponse;
import com.ce.sdk.domain.payment.CardListResponse;
import com.ce.sdk.domain.payment.CreditCard;
import com.ce.sdk.domain.payment.InitPaymentRequest;
import com.ce.sdk.domain.payment.InitPaymentResponse;
import com.ce.sdk.exception.IncentivioException;
import com.ce.sdk.services.payment.CardListListener;
import com.ce.sdk.services.payment.CardListService;
import com.ce.sdk.services.payment.InitPaymentListener;
import com.ce.sdk.services.payment.PaymentService;
import com.ce.sdk.util.LocalBinder;
import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Fragment for the settings payments screen; it holds its view references and card lists in fields
 * that the service callbacks update.
 */
public class SettingsPaymentsFragment extends RootFragment {

    /**
     * These three tags record which section started the last user action; STARTUP means no action
     * has happened since the view was created.
     */
    private static final int CARD_VIEW_STARTUP = 100;
    private static final int CARD_VIEW_CREDIT = 101;
    private static final int CARD_VIEW_GIFT = 102;
    /**
     * When true, filterCreditCard removes plain card types instead of splitting out gift cards,
     * and the flag is also handed to the credit pager adapter.
     */
    private boolean isOtherCardsSelected;
    private List<CreditCard> cardListCredits;
    private List<CreditCard> cardListGift;
    private LinearLayout dotViewCredit;
    private LinearLayout dotViewGifts;
    private TextView txtMyCards;
    private TextView txtGiftCards;
    private TextView txtNoCardMsg;
    private TextView txtNoGiftCardMsg;
    private View view;
    private ProgressBar progress;
    private Context context;
    private FragmentActivity activity;
    private LinearLayout layoutCardListViews;
    private CreditCardsPagerAdapter pagerAdapterCreditCards;
    private CreditCardsPagerAdapter pagerAdapterGiftCards;
    private ViewPager viewpagerCreditCards;
    private ViewPager viewpagerGiftCards;
    private MaterialButton addBtn;
    private MaterialButton addNewCreditBtn;
    private MaterialButton addNewGiftBtn;
    private LinearLayout layoutNoGiftCardMessage;
    private LinearLayout layoutCreditCards;
    private LinearLayout layoutGiftCards;
    private LinearLayout layoutNoCreditCardMessage;
    private CreditCard defaultCreditCard;
    private CreditCard defaultGiftCard;
    private CardListService cardListService = null;
    private AppConfigResponse appConfig;
    /**
     * Set to CARD_VIEW_STARTUP on view creation and to the section of each edit, delete or add;
     * setUpGiftCardList rebuilds the gift pager only when this is STARTUP or GIFT, so a reload
     * after a credit-card action keeps the old gift adapter.
     */
    private int LAST_ACTION_VIEW;
    private String paymentMethod;
    private InitPaymentResponse initPaymentResponse;
    /**
     * Derived from the credit adapter's page count in setPagerAdapterCreditCards, and forced to
     * false when the card list response is empty.
     */
    private boolean isCreditCardsAvailable;
    private PaymentService paymentService = null;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_settings_payments, container, false);
        context = getContext();
        activity = getActivity();
        // The config may be null; every gift-card visibility decision below null-checks it and its
        // gift card entry before reading isIsActive.
        appConfig = IncentivioAplication.getIncentivioAplicationInstance().getAppConfigs();
        // Reset on each view creation; editCard copies this value unchanged into the edit bottom
        // sheet's arguments.
        paymentMethod = null;
        LAST_ACTION_VIEW = CARD_VIEW_STARTUP;
        // Initiate views
        init();
        // Set fonts
        setFonts();
        // Page listeners are attached before any adapter exists, so the dots are redrawn from the
        // first page change onward.
        setupViewPagerCardList();
        setupViewPagerGiftsList();
        // Runs last, after the pagers and dot containers are ready for the list callbacks to fill.
        getCardsRequestProcess();
        return view;
    }

    /**
     * Gives the credit pager a 20-pixel gap between pages and redraws the credit dots whenever a
     * page is selected, so the highlighted dot follows the visible card.
     */
    private void setupViewPagerCardList() {
        int pageMargin = 20;
        viewpagerCreditCards.setPageMargin(pageMargin);
        viewpagerCreditCards.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(final int position, final float positionOffset,
                                       final int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(final int position) {
                drawPageSelectionIndicators(position);
            }

            @Override
            public void onPageScrollStateChanged(final int state) {
            }
        });
    }

    private void setupViewPagerGiftsList() {
        int pageMargin = 20;
        // The gift pager is wired only when gift cards are active in the app config; otherwise the
        // title, list, empty message and add button are all hidden, and the gift section stays
        // hidden for the life of this view.
        if (appConfig != null && appConfig.getGiftCard() != null && appConfig.getGiftCard().isIsActive()) {
            viewpagerGiftCards.setPageMargin(pageMargin);
            viewpagerGiftCards.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(final int position, final float positionOffset,
                                           final int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(final int position) {
                    drawPageSelectionIndicatorsGift(position);
                }

                @Override
                public void onPageScrollStateChanged(final int state) {
                }
            });
        } else {
            txtGiftCards.setVisibility(View.GONE);
            layoutGiftCards.setVisibility(View.GONE);
            layoutNoGiftCardMessage.setVisibility(View.GONE);
            addNewGiftBtn.setVisibility(View.GONE);
        }

    }

    /**
     * Rebuilds the credit dots from scratch: one ImageView per card, with the selected drawable at
     * the given position. For example, 3 cards and position 1 gives unselected, selected,
     * unselected. It reads cardListCredits, so it assumes setUpCreditCardList has already stored a
     * list.
     */
    private void drawPageSelectionIndicators(int position) {
        int count = cardListCredits.size();
        if (dotViewCredit != null) {
            dotViewCredit.removeAllViews();
        }

        ImageView[] dots = new ImageView[count];
        for (int i = 0; i < count; i++) {
            dots[i] = new ImageView(context);
            if (i == position) {
                dots[i].setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.credit_card_item_selected));
            } else {
                dots[i].setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.credit_card_item_unselected));
            }

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // Four pixels on each side keeps neighbouring dots apart; there is no vertical margin.
            params.setMargins(4, 0, 4, 0);

            dotViewCredit.addView(dots[i], params);
        }
    }

    /**
     * Gift-card counterpart of drawPageSelectionIndicators, built from cardListGift into
     * dotViewGifts with the same drawables and margins.
     */
    private void drawPageSelectionIndicatorsGift(int position) {
        int count = cardListGift.size();
        if (dotViewGifts != null) {
            dotViewGifts.removeAllViews();
        }
        ImageView[] dots = new ImageView[count];
        for (int i = 0; i < count; i++) {
            dots[i] = new ImageView(context);
            if (i == position) {
                dots[i].setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.credit_card_item_selected));
            } else {
                dots[i].setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.credit_card_item_unselected));
            }
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(4, 0, 4, 0);

            dotViewGifts.addView(dots[i], params);
        }
    }

    /**
     * The isEdit flag from the adapter selects the action. When true, it opens the add/edit bottom
     * sheet with the card, the payment method and request code 1231, and passes
     * setOnActivityResultsAction as the callback so the sheet's result takes the same path as
     * activity results. When false, it only marks the card as default in the local list of the
     * given section and redraws that pager.
     */
    private void editCard(int view, CreditCard creditCard, boolean isEdit) {
        LAST_ACTION_VIEW = view;
        if (isEdit) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("key_card_to_edit", creditCard);
            bundle.putString("extra_payment_method", paymentMethod);
            bundle.putInt("extra_request_code", 1231);
            CreditCardAddEditFragmentBottom creditCardsEditFragment = new CreditCardAddEditFragmentBottom(this::setOnActivityResultsAction);
            creditCardsEditFragment.setArguments(bundle);
            // The edit sheet is shown through the child fragment manager, while deleteCard uses
            // getFragmentManager.
            creditCardsEditFragment.show(getChildFragmentManager(), "AddEditCardBottomDialog");
        } else {
            if (view == CARD_VIEW_CREDIT) {
                makeAsDefaultCreditCard(creditCard);
            } else if (view == CARD_VIEW_GIFT) {
                makeAsDefaultGiftCard(creditCard);
            }
        }
    }

    /**
     * Stores the list, records its default card, and builds a credit adapter whose callbacks send
     * every action back here tagged as CARD_VIEW_CREDIT, then attaches it without first clearing
     * the pager.
     */
    private void setUpCreditCardList(final List<CreditCard> cardList) {
        cardListCredits = cardList;
        setDefaultCreditCard(cardListCredits);
        pagerAdapterCreditCards = new CreditCardsPagerAdapter(context,
                cardListCredits, new CreditCardsPagerAdapter.CreditCardActionsListener() {
            @Override
            public void editCreditCard(final CreditCard creditCard, final boolean f) {
                editCard(CARD_VIEW_CREDIT, creditCard, f);
            }

            @Override
            public void deleteCreditCard(final CreditCard creditCard) {
                deleteCard(CARD_VIEW_CREDIT, creditCard);
            }

            @Override
            public void viewCard(final CreditCard creditCard) {
                viewCardNow(creditCard);
            }

            @Override
            public void selectCard(final CreditCard creditCard) {
            }

            @Override
            public void smoothScroll(final int position) {
                // Dots are redrawn before the page changes; the page listener then redraws them
                // again for the same position.
                drawPageSelectionIndicators(position);
                viewpagerCreditCards.setCurrentItem(position);
            }
        }, isOtherCardsSelected, null);

        setPagerAdapterCreditCards(false);
    }

    /**
     * The guard skips the whole rebuild after a credit-card action, so cardListGift,
     * defaultGiftCard and the gift pager keep their earlier values.
     */
    private void setUpGiftCardList(final List<CreditCard> cardList) {
        if (LAST_ACTION_VIEW == CARD_VIEW_STARTUP || LAST_ACTION_VIEW == CARD_VIEW_GIFT) {
            cardListGift = cardList;
            setDefaultGiftCard(cardListGift);
            pagerAdapterGiftCards = new CreditCardsPagerAdapter(context,
                    cardListGift, new CreditCardsPagerAdapter.CreditCardActionsListener() {
                @Override
                public void editCreditCard(final CreditCard creditCard, final boolean f) {
                    editCard(CARD_VIEW_GIFT, creditCard, f);
                }

                @Override
                public void deleteCreditCard(final CreditCard creditCard) {
                    deleteCard(CARD_VIEW_GIFT, creditCard);
                }

                @Override
                public void viewCard(final CreditCard creditCard) {
                    viewCardNow(creditCard);
                }

                @Override
                public void selectCard(final CreditCard creditCard) {
                }

                @Override
                public void smoothScroll(final int position) {
                    drawPageSelectionIndicatorsGift(position);
                    viewpagerGiftCards.setCurrentItem(position);
                }
            }, true, null);
            setPagerAdapterGiftCards(false);
        }
    }

    /**
     * Opens the card detail screen with the card's payment instrument id and its default flag; it
     * is started without a request code, so returning from it does not reload the list.
     */
    @SuppressLint({"IntentWithNullActionLaunch", "VisibleForTests"})
    private void viewCardNow(CreditCard creditCard) {
        Intent intent = new Intent(context, GiftCardViewActivity.class);
        intent.putExtra("extra_card_to_view", creditCard.getPaymentInstrumentId());
        intent.putExtra("is_default_gift_card", creditCard.getIsDefault());
        startActivity(intent);
    }

    /**
     * Records the section, then shows the delete bottom sheet with the card and request code 1231;
     * its result goes to setOnActivityResultsAction, which reloads the card list.
     */
    private void deleteCard(int view, CreditCard creditCard) {
        LAST_ACTION_VIEW = view;
        Bundle bundle = new Bundle();
        bundle.putParcelable("key_card_to_edit", creditCard);
        bundle.putInt("extra_request_code", 1231);
        CreditCardDeleteFragmentBottom creditCardsDeleteFragment = new CreditCardDeleteFragmentBottom(this::setOnActivityResultsAction);
        creditCardsDeleteFragment.setArguments(bundle);
        creditCardsDeleteFragment.show(getFragmentManager(), "DeleteCardBottomDialog");
    }

    /**
     * Marks the chosen card as default and clears the flag on every other card by comparing
     * payment instrument ids case-insensitively. For example, with cards A, B and C and B chosen,
     * the flags become false, true, false. The pager is then cleared and reattached so every page
     * redraws. Nothing here sends the change to a service.
     */
    private void makeAsDefaultCreditCard(CreditCard card) {
        defaultCreditCard = card;
        card.setIsDefault(true);
        for (int i = 0; i < cardListCredits.size(); i++) {
            cardListCredits.get(i).setIsDefault(card.getPaymentInstrumentId().equalsIgnoreCase(cardListCredits.get(i).getPaymentInstrumentId()));
        }
        setPagerAdapterCreditCards(true);
    }

    /**
     * Gift-card counterpart of makeAsDefaultCreditCard, applied to cardListGift and the gift
     * pager.
     */
    private void makeAsDefaultGiftCard(CreditCard card) {
        defaultGiftCard = card;
        card.setIsDefault(true);
        for (int i = 0; i < cardListGift.size(); i++) {
            cardListGift.get(i).setIsDefault(card.getPaymentInstrumentId().equalsIgnoreCase(cardListGift.get(i).getPaymentInstrumentId()));
        }
        setPagerAdapterGiftCards(true);
    }

    /**
     * The first card flagged as default wins and the loop stops there. Flags [false, true] set the
     * field to null and then to the second card, and a list with no default leaves it null. An
     * empty list never enters the loop, so the previous value stays.
     */
    private void setDefaultCreditCard(List<CreditCard> cardListCredit) {
        for (int i = 0; i < cardListCredit.size(); i++) {
            if (cardListCredit.get(i).getIsDefault()) {
                defaultCreditCard = cardListCredit.get(i);
                break;
            } else {
                defaultCreditCard = null;
            }
        }
    }

    /**
     * Same first-default-wins search over the gift list; an empty list likewise leaves
     * defaultGiftCard unchanged.
     */
    private void setDefaultGiftCard(List<CreditCard> cardListGift) {
        for (int i = 0; i < cardListGift.size(); i++) {
            if (cardListGift.get(i).getIsDefault()) {
                defaultGiftCard = cardListGift.get(i);
                break;
            } else {
                defaultGiftCard = null;
            }
        }
    }

    private void setPagerAdapterCreditCards(boolean isClear) {
        // The available flag comes from the adapter's count, not from the list field.
        int count = pagerAdapterCreditCards.getCount();
        isCreditCardsAvailable = count > 0;
        if (isClear) {
            // Detaching first makes the ViewPager drop its existing pages, so a reused adapter
            // rebuilds every card view.
            viewpagerCreditCards.setAdapter(null);
        }
        // The offscreen limit equals the card count, so all card pages stay created; ViewPager
        // treats a limit below 1 as 1, so an empty list still works.
        viewpagerCreditCards.setOffscreenPageLimit(cardListCredits.size());
        viewpagerCreditCards.setAdapter(pagerAdapterCreditCards);
        if (isCreditCardsAvailable) {
            layoutCreditCards.setVisibility(View.VISIBLE);
            layoutNoCreditCardMessage.setVisibility(View.GONE);
        } else {
            layoutCreditCards.setVisibility(View.GONE);
            layoutNoCreditCardMessage.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Reattaches the gift adapter the same way as the credit pager, but changes the section's
     * visibility only when gift cards are active. It also switches the add button text between the
     * add-another and add-new strings depending on whether any gift card exists.
     */
    private void setPagerAdapterGiftCards(boolean isClear) {
        boolean isCardsAvailable = pagerAdapterGiftCards.getCount() > 0;
        if (isClear) {
            viewpagerGiftCards.setAdapter(null);
        }
        viewpagerGiftCards.setOffscreenPageLimit(cardListGift.size());
        viewpagerGiftCards.setAdapter(pagerAdapterGiftCards);
        if (appConfig != null && appConfig.getGiftCard() != null && appConfig.getGiftCard().isIsActive()) {
            if (isCardsAvailable) {
                layoutGiftCards.setVisibility(View.VISIBLE);
                layoutNoGiftCardMessage.setVisibility(View.GONE);
                addNewGiftBtn.setText(CommonUtils.getFormattedText(getString(R.string.add_another_gift_card)));
            } else {
                layoutGiftCards.setVisibility(View.GONE);
                layoutNoGiftCardMessage.setVisibility(View.VISIBLE);
                addNewGiftBtn.setText(CommonUtils.getFormattedText(getString(R.string.add_new_gift_card)));
            }
        }

    }

    /**
     * The section titles and both empty-list messages share the payment-title style; the three add
     * buttons share the button style.
     */
    private void setFonts() {
        CommonUtils.setTextViewStyle(context, txtMyCards,
                TextViewUtils.TextViewTypes.SETTINGS_PAYMENT_TITLE);
        CommonUtils.setTextViewStyle(context, txtGiftCards,
                TextViewUtils.TextViewTypes.SETTINGS_PAYMENT_TITLE);
        CommonUtils.setTextViewStyle(context, addBtn,
                TextViewUtils.TextViewTypes.BUTTON);
        CommonUtils.setTextViewStyle(context, addNewCreditBtn,
                TextViewUtils.TextViewTypes.BUTTON);
        CommonUtils.setTextViewStyle(context, addNewGiftBtn,
                TextViewUtils.TextViewTypes.BUTTON);
        CommonUtils.setTextViewStyle(context, txtNoCardMsg,
                TextViewUtils.TextViewTypes.SETTINGS_PAYMENT_TITLE);
        CommonUtils.setTextViewStyle(context, txtNoGiftCardMsg,
                TextViewUtils.TextViewTypes.SETTINGS_PAYMENT_TITLE);
    }

    /**
     * Looks up every view used by this fragment and wires the two add buttons. The progress bar
     * and the list container are found before initPayment runs, because initPayment shows the
     * progress bar.
     */
    private void init() {
        progress = view.findViewById(R.id.progress_payments);
        layoutCardListViews = view.findViewById(R.id.layout_card_list_views);
        txtMyCards = view.findViewById(R.id.txt_mycards);
        txtNoCardMsg = view.findViewById(R.id.txt_no_card_msg);
        txtNoGiftCardMsg = view.findViewById(R.id.txt_no_gift_card_msg);
        txtGiftCards = view.findViewById(R.id.txt_giftcards);
        viewpagerCreditCards = view.findViewById(R.id.viewpager_credit_cards);
        viewpagerGiftCards = view.findViewById(R.id.viewpager_gift_cards);
        dotViewCredit = view.findViewById(R.id.dotview_credit_cards);
        dotViewGifts = view.findViewById(R.id.dotview_gift_cards);
        addBtn = view.findViewById(R.id.btn_add_card);
        addNewCreditBtn = view.findViewById(R.id.btn_add_new_credit_card);
        addNewGiftBtn = view.findViewById(R.id.btn_add_new_gift_card);
        layoutCreditCards = view.findViewById(R.id.layout_credit_card_list);
        layoutGiftCards = view.findViewById(R.id.layout_gift_card_list);
        layoutNoCreditCardMessage = view.findViewById(R.id.layout_credit_card_no_msg);
        layoutNoGiftCardMessage = view.findViewById(R.id.layout_gift_card_no_msg);

        addNewCreditBtn.setOnClickListener(view -> addNewCard(CARD_VIEW_CREDIT));
        addNewGiftBtn.setOnClickListener(view -> addNewCard(CARD_VIEW_GIFT));
        // Starts the payment init request here, so it runs alongside the card list request made
        // later in onCreateView.
        initPayment();
    }

    /**
     * A credit add goes to the provider-specific flow in startAddCardProcess. A gift add opens the
     * purchase screen with request code 1233, and its result triggers a reload. The
     * default-gift-card extra is added only when defaultCreditCard is set.
     */
    private void addNewCard(int view) {
        LAST_ACTION_VIEW = view;
        if (view == CARD_VIEW_CREDIT) {
            startAddCardProcess();
        } else {
            Intent intent = new Intent(activity, GiftCardPurchaseActivity.class);
            intent.putExtra("is_from_wallet", true);
            if (defaultCreditCard != null) {
                intent.putExtra("is_default_gift_card", true);
            }
            startActivityForResult(intent, 1233);
        }
    }

    /**
     * Two-phase request. If the card list service is not bound yet, it binds it and returns;
     * onServiceConnected then calls this method again and takes the bound branch. The progress bar
     * is shown only after getCardList returns without throwing.
     */
    private void getCardsRequestProcess() {

        if (CommonUtils.isConnectionAvailable(activity)) {
            if (cardListService != null) {
                cardListService.setCardListListener(cardListListener);
                try {
                    cardListService.getCardList();
                    showProgressDialog();
                } catch (IncentivioException e) {
                    e.printStackTrace();
                    CommonUtils.displayAlertDialog(getFragmentManager(), null, CustomAlertDialog.CustomAlertDialogType.GENERIC_ERROR, null);
                }

            } else {
                Intent intent = new Intent(activity, CardListService.class);
                activity.bindService(intent, cardListConnection, Context.BIND_AUTO_CREATE);
            }
        } else {
            stopProgressDialog();
            CommonUtils.displayAlertDialog(getFragmentManager(), null, CustomAlertDialog.CustomAlertDialogType.NO_INTERNET, null);
        }
    }

    /**
     * Receives the user's saved card list, or the error if fetching it failed.
     */
    private final CardListListener cardListListener = new CardListListener() {
        @Override
        public void onGetOCardListSuccess(CardListResponse response) {
            stopProgressDialog();
            if (response != null && response.getPaymentInstruments() != null && !response.getPaymentInstruments().isEmpty()) {
                setUpCreditCardList(filterCreditCard(response.getPaymentInstruments()));
            } else {
                setUpCreditCardList(new ArrayList<>(0));
                setUpGiftCardList(new ArrayList<>(0));
                isCreditCardsAvailable = false;
            }
        }

        @Override
        public void onGetCardListError(IncentivioException error) {
            stopProgressDialog();
            txtMyCards.setVisibility(View.GONE);
            txtGiftCards.setVisibility(View.GONE);
            layoutNoCreditCardMessage.setVisibility(View.VISIBLE);
            addNewCreditBtn.setVisibility(View.GONE);
            txtNoCardMsg.setText(activity.getString(R.string.toast_card_no_cards_available_text));
        }
    };

    /**
     * ServiceConnection used to bind CardListService
     */
    private final ServiceConnection cardListConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(final ComponentName name, final IBinder binder) {
            cardListService = ((LocalBinder<CardListService>) binder).getService();
            if (null != cardListService) {
                cardListService.setCardListListener(cardListListener);
            }
            getCardsRequestProcess();
        }


        @Override
        public void onServiceDisconnected(final ComponentName name) {
            cardListService = null;
        }
    };

    /**
     * Binds PaymentService in the same way; once connected it sets the listener and re-runs
     * initPayment, which now sends the request.
     */
    private final ServiceConnection paymentServiceConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(final ComponentName name, final IBinder service) {
            paymentService = ((LocalBinder<PaymentService>) service).getService();
            if (null != paymentService) {
                paymentService.setInitPaymentListener(initPaymentListener);
            }
            initPayment();
        }

        @Override
        public void onServiceDisconnected(final ComponentName name) {
            paymentService = null;
        }
    };

    /**
     * Success stores the init response and reveals the add-credit button, and startAddCardProcess
     * later reads the stored attributes. Alerts are shown only while the fragment is attached,
     * because the callback can arrive after it is detached.
     */
    private final InitPaymentListener initPaymentListener = new InitPaymentListener() {

        @Override
        public void onInitPaymentServiceSuccess(final InitPaymentResponse response) {
            stopProgressDialog();
            if (response != null) {
                initPaymentResponse = response;
                addNewCreditBtn.setVisibility(View.VISIBLE);
            } else {
                if (isAdded() && getActivity() != null) {
                    CommonUtils.displayAlertDialog(getActivity().getSupportFragmentManager(), null, CustomAlertDialog.CustomAlertDialogType.GENERIC_ERROR, null);
                }
            }
        }

        @Override
        public void onInitPaymentServiceError(final IncentivioException error) {
            stopProgressDialog();
            if (isAdded() && getActivity() != null) {
                CommonUtils.displayAlertDialog(getActivity().getSupportFragmentManager(), null, CustomAlertDialog.CustomAlertDialogType.GENERIC_ERROR, null);
            }
        }
    };

    /**
     * Changes the given list in place through the iterator, which allows removal while iterating,
     * and returns that same list as the credit cards. By default any payment type containing
     * "Gift", "gift" or "GIFT" is moved to the gift list. For example, types Credit Card, Gift
     * Card and eGift give one credit card and two gift cards. When isOtherCardsSelected is true,
     * "Card" and "Credit Card" entries (ignoring case) are removed instead, and the gift list
     * stays empty.
     */
    private List<CreditCard> filterCreditCard(List<CreditCard> cardList) {
        List<CreditCard> giftCardList = new ArrayList<>();

        for (Iterator<CreditCard> iterator = cardList.iterator(); iterator.hasNext(); ) {
            CreditCard creditCard = iterator.next();
            if (isOtherCardsSelected) {
                if (creditCard.getPaymentType().equalsIgnoreCase("Card") || creditCard.getPaymentType().equalsIgnoreCase("Credit Card")) {
                    iterator.remove();
                }
            } else {
                if (creditCard.getPaymentType().contains("Gift") || creditCard.getPaymentType().contains("gift") || creditCard.getPaymentType().contains("GIFT")) {
                    giftCardList.add(creditCard);
                    iterator.remove();
                }
            }
        }

        // The gift pager is filled here as a side effect of filtering, before the credit list is
        // returned. appConfig and its gift card entry are null-checked here, as in
        // setupViewPagerGiftsList.
        if (appConfig != null && appConfig.getGiftCard() != null && appConfig.getGiftCard().isIsActive()) {
            setUpGiftCardList(giftCardList);
        }
        return cardList;
    }

    /**
     * Swaps the card lists for the progress bar. The card list and init-payment requests share
     * this one indicator, so whichever callback arrives first hides it.
     */
    private void showProgressDialog() {
        progress.setVisibility(View.VISIBLE);
        layoutCardListViews.setVisibility(View.GONE);
    }

    private void stopProgressDialog() {
        // Acts only while the progress bar is visible and the activity is not finishing, so extra
        // calls from the second callback do nothing.
        if (!activity.isFinishing() && progress.getVisibility() == View.VISIBLE) {
            progress.setVisibility(View.GONE);
            layoutCardListViews.setVisibility(View.VISIBLE);
        }
    }

    /**
     * When fragment view is destroyed it unbinds the card list and payment services.
     */
    @Override
    public void onDestroyView() {
        // unbindService throws if this connection was never bound, for example when the device was
        // offline, so each unbind is in its own try; the second unbind still runs when the first
        // throws.
        try {

            activity.unbindService(cardListConnection);
        } catch (Exception ignore) {

        }

        try {
            activity.unbindService(paymentServiceConnection);
        } catch (Exception ignore) {

        }
        // Clearing both references makes a recreated view bind again instead of calling a service
        // from the destroyed view.
        cardListService = null;
        paymentService = null;

        super.onDestroyView();
    }

    /**
     * Results of provider add-card screens (1231) and gift purchase (1233) arrive here and go to
     * the same handler the bottom sheets call directly.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        setOnActivityResultsAction(requestCode, resultCode, data);

    }

    /**
     * Request 1242 only stores the returned default card. Request 1231 (add, edit or delete) shows
     * a success message when the data says a card was deleted, then reloads. Request 1233 reloads.
     * A cancel with any request code just hides the progress bar, and other result codes do
     * nothing.
     */
    private void setOnActivityResultsAction(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && requestCode == 1242) {
            defaultCreditCard = data.getParcelableExtra("get_add_card_default_object");
        } else if (resultCode == Activity.RESULT_OK && requestCode == 1231) {
            if (data != null && data.getBooleanExtra("credit_card_deleted_key", false)) {
                CommonUtils.displayAlertDialog(getFragmentManager(), null, CustomAlertDialog.CustomAlertDialogType.CUSTOM_ERROR, getString(R.string.card_delete_success_message));
            }
            getCardsRequestProcess();
        } else if (resultCode == Activity.RESULT_OK && requestCode == 1233) {
            getCardsRequestProcess();
        } else if (resultCode == Activity.RESULT_CANCELED) {
            stopProgressDialog();
        }
    }

    /**
     * Uses the same bind-then-retry pattern as the card list request. The settings always carry
     * the client id; for a STRIPE brand they also carry an empty USER_ID and mode "setup". The
     * merchant and location are the fixed pool-account ids.
     */
    private void initPayment() {
        if (CommonUtils.isConnectionAvailable(getActivity())) {
            if (null != paymentService) {
                paymentService.setInitPaymentListener(initPaymentListener);
                try {
                    showProgressDialog();

                    HashMap<String, String> paymentSettings = new HashMap<>();
                    paymentSettings.put("CLIENT_ID", IncentivioAplication.getIncentivioAplicationInstance().getClientID());
                    if (IncentivioAplication.getIncentivioAplicationInstance().getBrand().getPaymentMethod() == IBrandProperties.PaymentMethod.STRIPE) {
                        paymentSettings.put("USER_ID", "");
                        paymentSettings.put("mode", "setup");
                    }

                    InitPaymentRequest mInitPaymentRequest = new InitPaymentRequest(paymentSettings, getPoolAccountMerchantId(), getPoolAccountLocationId(), null);
                    paymentService.initPaymentOrder(mInitPaymentRequest);
                } catch (IncentivioException e) {
                    stopProgressDialog();
                    if (isAdded() && getActivity() != null) {
                        CommonUtils.displayAlertDialog(getActivity().getSupportFragmentManager(), null, CustomAlertDialog.CustomAlertDialogType.GENERIC_ERROR, null);
                    }
                }
            } else {
                // While unbound and detached, nothing happens, and no later retry is scheduled
                // here.
                if (isAdded() && getActivity() != null) {
                    Intent paymentIntent = new Intent(getActivity(), PaymentService.class);
                    getActivity().bindService(paymentIntent, paymentServiceConnection, Context.BIND_AUTO_CREATE);
                }
            }
        } else {
            if (isAdded() && getActivity() != null) {
                CommonUtils.displayAlertDialog(getActivity().getSupportFragmentManager(), null, CustomAlertDialog.CustomAlertDialogType.NO_INTERNET, null);
            }
        }
    }

    /**
     * Chooses the add-card screen from the brand's payment method. SPREEDLY, CLOVER and STRIPE
     * each need a specific attribute in the stored init response, and read initPaymentResponse
     * without a null check, so they depend on the init call having succeeded. If the attribute is
     * absent, a generic error is shown instead. SQUARE needs no attributes. Every screen uses
     * request code 1231, so a successful return reloads the list. Any other payment method does
     * nothing.
     */
    private void startAddCardProcess() {
        if (IncentivioAplication.getIncentivioAplicationInstance().getBrand().getPaymentMethod() == IBrandProperties.PaymentMethod.SPREEDLY) {
            if (initPaymentResponse.getAttributes() != null && initPaymentResponse.getAttributes().size() > 0
                    && initPaymentResponse.getAttributes().containsKey("hostedPaymentPageHtml") && initPaymentResponse.getAttributes().get("hostedPaymentPageHtml") != null) {
                // The attribute value is cast to String and passed on as the HTML content of the
                // hosted page.
                String htmlString = (String) initPaymentResponse.getAttributes().get("hostedPaymentPageHtml");
                Intent spreedlyIntent = new Intent(getActivity(), SpreedlyPaymentActivity.class);
                spreedlyIntent.putExtra("extra_html_content", htmlString);
                spreedlyIntent.putExtra("extra_location_id", getPoolAccountLocationId());
                spreedlyIntent.putExtra("extra_from_settings", true);
                startActivityForResult(spreedlyIntent, 1231);
            } else {
                stopProgressDialog();
                if (isAdded() && getActivity() != null) {
                    CommonUtils.displayAlertDialog(getActivity().getSupportFragmentManager(), null, CustomAlertDialog.CustomAlertDialogType.GENERIC_ERROR, null);
                }
            }
        } else if (IncentivioAplication.getIncentivioAplicationInstance().getBrand().getPaymentMethod() == IBrandProperties.PaymentMethod.CLOVER) {
            if (initPaymentResponse.getAttributes() != null && initPaymentResponse.getAttributes().size() > 0
                    && initPaymentResponse.getAttributes().containsKey("hostedPaymentUrl") && initPaymentResponse.getAttributes().get("hostedPaymentUrl") != null) {
                // The CLOVER flow loads this URL in a web view and is told its payment method by
                // the enum name.
                String url = (String) initPaymentResponse.getAttributes().get("hostedPaymentUrl");
                Intent mPaymentIntent = new Intent(getActivity(), PaymentWebViewActivity.class);
                mPaymentIntent.putExtra("extra_location_id", getPoolAccountLocationId());
                mPaymentIntent.putExtra("extra_payment_url", url);
                mPaymentIntent.putExtra("extra_payment_method", IBrandProperties.PaymentMethod.CLOVER.name());
                mPaymentIntent.putExtra("extra_from_settings", true);
                startActivityForResult(mPaymentIntent, 1231);
            } else {
                stopProgressDialog();
                if (isAdded() && getActivity() != null) {
                    CommonUtils.displayAlertDialog(getActivity().getSupportFragmentManager(), null, CustomAlertDialog.CustomAlertDialogType.GENERIC_ERROR, null);
                }
            }
        } else if (IncentivioAplication.getIncentivioAplicationInstance().getBrand().getPaymentMethod() == IBrandProperties.PaymentMethod.STRIPE) {
            if (initPaymentResponse.getAttributes() != null && initPaymentResponse.getAttributes().size() > 0
                    && initPaymentResponse.getAttributes().containsKey("clientSecret") && initPaymentResponse.getAttributes().get("clientSecret") != null) {
                // The STRIPE screen receives the client secret returned by the init request.
                String clientSecret = (String) initPaymentResponse.getAttributes().get("clientSecret");
                Intent stripPaymentIntent = new Intent(getActivity(), PaymentStripeActivity.class);
                stripPaymentIntent.putExtra("extra_from_settings", true);
                stripPaymentIntent.putExtra("strip_add_card_client_secret", clientSecret);
                stripPaymentIntent.putExtra("extra_location_id", getPoolAccountLocationId());
                startActivityForResult(stripPaymentIntent, 1231);
            } else {
                stopProgressDialog();
                if (isAdded() && getActivity() != null) {
                    CommonUtils.displayAlertDialog(getActivity().getSupportFragmentManager(), null, CustomAlertDialog.CustomAlertDialogType.GENERIC_ERROR, null);
                }
            }
        } else if (IncentivioAplication.getIncentivioAplicationInstance().getBrand().getPaymentMethod() == IBrandProperties.PaymentMethod.SQUARE) {
            // This branch starts its screen whether or not the init request has finished.
            Intent squarePaymentIntent = new Intent(getActivity(), PaymentSquareEmptyActivity.class);
            squarePaymentIntent.putExtra("extra_location_id", getPoolAccountLocationId());
            startActivityForResult(squarePaymentIntent, 1231);
        }
    }

    /**
     * Fixed location id sent to every add-card screen.
     */
    private String getPoolAccountLocationId() {
        return "POOL_ACCOUNT";
    }

    /**
     * Fixed merchant id, used only in the init payment request.
     */
    private String getPoolAccountMerchantId() {
        return "POOL_ACCOUNT_MERCHANT";
    }
}
