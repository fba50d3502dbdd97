/*
 * Shows saved payment cards as ViewPager pages, one per entry in cardList, and passes user actions
 * on each page to a CreditCardActionsListener. instantiateItem inflates a page, init stores that
 * page's views in the adapter's shared fields, setFonts styles them and bindViews fills them.
 * These three must run in that order for the same page, and afterwards the fields point at the
 * most recently created page. The constructor and bindViews both ask the listener to scroll to the
 * default card.
 */
package com.ce.android.base.app.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;

import com.ce.android.base.app.IncentivioAplication;
import com.ce.android.base.app.R;
import com.ce.android.base.app.util.CommonUtils;
import com.ce.android.base.app.util.TextViewUtils;
import com.ce.sdk.domain.appconfig.AppConfigResponse;
import com.ce.sdk.domain.payment.CreditCard;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.List;

public class CreditCardsPagerAdapter extends PagerAdapter {

    private final Context context;
    private final List<CreditCard> cardList;
    private final CreditCardActionsListener cardActionsListener;
    private final LayoutInflater mLayoutInflater;
    /**
     * These view fields are overwritten by every init call and describe only the page being built
     * at that moment.
     */
    public ImageView cardImage;
    public ImageView selectCardButton;
    public TextView txtCardName;
    public TextView txtCardExpDate;
    public TextView txtEditCard;
    public TextView txtViewCard;
    /**
     * Marks the gift card flow; together with isScanToPayEnabled it decides whether the view-card
     * link appears.
     */
    boolean isFromGiftCard;
    public TextView txtDeleteCard;
    public CardView cardView;
    /**
     * When set, names the gift card whose delete link is hidden; when null, the card's own default
     * flag decides instead.
     */
    private String defaultPaymentInstrumentId;
    private final AppConfigResponse appConfig;

    /**
     * Computed once in the constructor, so later config changes do not reach this adapter.
     */
    private boolean isScanToPayEnabled;

    /**
     * Public constructor
     */
    public CreditCardsPagerAdapter(Context context, List<CreditCard> cardList, CreditCardActionsListener cardActionsListener,
                                   boolean isFromGiftCard, String defaultPaymentInstrumentId) {
        this.context = context;
        this.cardList = cardList;
        this.cardActionsListener = cardActionsListener;
        this.isFromGiftCard = isFromGiftCard;
        this.defaultPaymentInstrumentId = defaultPaymentInstrumentId;
        mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        appConfig = IncentivioAplication.getIncentivioAplicationInstance().getAppConfigs();
        isScanToPayEnabled = (appConfig != null && appConfig.getClientConfig().getScanToPay() != null && appConfig.getClientConfig().getScanToPay().getEnabled());
        // Runs after all fields are set, because it calls back into cardActionsListener.
        centerSelectedCard();
    }

    /**
     * This method centers the position of selected card in the list.
     */
    private void centerSelectedCard() {
        // i is incremented before the check, so i - 1 is the zero-based index of the match: for
        // cards A, B (default), C the loop stops at i = 2 and scrolls to 1. Only the first default
        // card counts; with no default, or an empty list, it scrolls to 0.
        int i = 0;
        boolean isDefaultPaymentMethodSet = false;
        for (CreditCard creditCard : cardList) {
            i++;
            if (creditCard.getIsDefault()) {
                isDefaultPaymentMethodSet = true;
                cardActionsListener.smoothScroll(i - 1);
                break;
            }
        }
        if (!isDefaultPaymentMethodSet) {
            cardActionsListener.smoothScroll(0);
        }
    }

    @Override
    public int getCount() {
        return cardList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Requires the object returned by instantiateItem to be a CardView, so the root of
        // credit_cards_list_item_material must be one; destroyItem makes the same cast.
        return view == ((CardView) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // attachToRoot is false; the page is added to the container explicitly below.
        View itemView = mLayoutInflater.inflate(R.layout.credit_cards_list_item_material, container, false);
        init(itemView);
        setFonts();
        bindViews(position);
        container.addView(itemView);
        return itemView;
    }

    public void bindViews(final int position) {
        // The click lambdas at the end capture these final locals, so each page's buttons act on
        // that page's own card.
        final CreditCard creditCard = cardList.get(position);

        //Show the view card option only in the gift card flow when scan to pay is disabled
        if( isFromGiftCard && ! isScanToPayEnabled)
            txtViewCard.setVisibility(View.VISIBLE);
        else
            txtViewCard.setVisibility(View.GONE);

        // An empty nickname falls back to the last four digits.
        if (CommonUtils.isStringEmpty(creditCard.getNickname())) {
            txtCardName.setText(creditCard.getLastFour());
        } else {
            txtCardName.setText(creditCard.getNickname());
        }
        String cardExpDateInfo;
        // For a last four of 1234, a gift card reads "Ending in 1234", while other cards add " –
        // Expires " followed by the month and year joined by a slash.
        if (creditCard.getCardType() != null && creditCard.getCardType().equals("Gift Card")) {
            cardExpDateInfo = "Ending in " + creditCard.getLastFour();
        } else {
            cardExpDateInfo = "Ending in " + creditCard.getLastFour() + " – Expires " + creditCard.getExpirationMonth() + "/" + creditCard.getExpirationYear();
        }

        // Only a gift card can lose its delete link. With an explicit default instrument id, the
        // gift card with that id hides it; without one, a gift card flagged as default hides it.
        // Every other card shows delete.
        if (defaultPaymentInstrumentId != null) {
            if (creditCard.getCardType() != null && creditCard.getCardType().equals("Gift Card") && creditCard.getPaymentInstrumentId().equals(defaultPaymentInstrumentId))
            {
                txtDeleteCard.setVisibility(View.GONE);
            }
            else
                txtDeleteCard.setVisibility(View.VISIBLE);
        }
        else {
            if (creditCard.getCardType() != null && creditCard.getCardType().equals("Gift Card") && creditCard.getIsDefault())
                txtDeleteCard.setVisibility(View.GONE);
            else
                txtDeleteCard.setVisibility(View.VISIBLE);
        }

        txtCardExpDate.setText(cardExpDateInfo);
        // The default card gets the checked tick, a white background and the selected border, and
        // it asks for another smoothScroll to its position each time its page is instantiated.
        if (creditCard.getIsDefault()) {
            selectCardButton.setImageResource(R.drawable.round_tick_checked);
            cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.white));
            cardView.setForeground(ContextCompat.getDrawable(context, R.drawable.bg_credit_card_border_select));
            cardActionsListener.smoothScroll(position);
        } else {
            selectCardButton.setImageResource(R.drawable.round_tick_uncheck);
            cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.off_white));
            cardView.setForeground(ContextCompat.getDrawable(context, R.drawable.bg_credit_card_border_unselect));
        }
        // A null card type leaves the image view as it was inflated.
        if (creditCard.getCardType() != null) {
            setCardTypeImage(creditCard.getCardType(),creditCard.getImage());
        }
        txtEditCard.setOnClickListener(view -> cardActionsListener.editCreditCard(creditCard, true));
        txtViewCard.setOnClickListener(view -> cardActionsListener.viewCard(creditCard));
        txtDeleteCard.setOnClickListener(view -> cardActionsListener.deleteCreditCard(creditCard));
        cardView.setOnClickListener(view -> cardActionsListener.selectCard(creditCard));
    }

    /**
     * Sets the card brand image and its content description.
     */
    private void setCardTypeImage(String cardType,String imageUrl) {
        // Underscores become spaces before matching, so "Gift_Card" matches "Gift Card" here,
        // while the checks in bindViews compare the unmodified type.
        cardType = cardType.replace("_", " ");
        CommonUtils.setContentDescriptionForView(cardImage, cardType + " " + this.context.getResources().getString(R.string.credit_card), this.context);
        // Matching is case-sensitive and the first match wins, so "american_express" becomes
        // "american express" and hits the amex check; anything unmatched gets ic_card_default.
        if(cardType.equals("Gift Card"))
        {
            // Gift cards load their image from the card's URL through Universal Image Loader, and
            // the content description set above is replaced with the gift card string.
            ImageLoader.getInstance().displayImage(imageUrl,cardImage,new SimpleImageLoadingListener(){
                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    super.onLoadingComplete(imageUri,view,loadedImage);

                }
            });
            CommonUtils.setContentDescriptionForView(cardImage, this.context.getResources().getString(R.string.gift_card), this.context);

        }        else if (cardType.contains("visa")) {
            cardImage.setImageResource(R.drawable.visa_card);
        } else if (cardType.contains("master")) {
            cardImage.setImageResource(R.drawable.mastercard);
        } else if (cardType.contains("amex") || cardType.contains("american")) {
            cardImage.setImageResource(R.drawable.amex_card);
        } else if (cardType.contains("dinersclub") || cardType.contains("diners")) {
            cardImage.setImageResource(R.drawable.ic_card_dinersclub);
        } else if (cardType.contains("discover")) {
            cardImage.setImageResource(R.drawable.ic_card_discover);
        } else if (cardType.contains("jcb")) {
            cardImage.setImageResource(R.drawable.ic_card_jcb);
        } else if (cardType.contains("laser")) {
            cardImage.setImageResource(R.drawable.ic_card_laser);
        } else if (cardType.contains("maestro")) {
            cardImage.setImageResource(R.drawable.ic_card_maestro);
        } else {
            cardImage.setImageResource(R.drawable.ic_card_default);
        }

    }

    /**
     * Finds this page's views and stores them in the shared fields; the three action links are
     * drawn underlined.
     */
    private void init(View rootView) {
        cardView = rootView.findViewById(R.id.card_credit_card);
        cardImage = rootView.findViewById(R.id.img_card_image);
        selectCardButton = rootView.findViewById(R.id.rb_select_payment_method);
        txtCardName = rootView.findViewById(R.id.tv_card_nickname);
        txtCardExpDate = rootView.findViewById(R.id.txt_card_exp_date);
        txtEditCard = rootView.findViewById(R.id.tv_edit_card_details);
        txtViewCard = rootView.findViewById(R.id.tv_view_card_details);
        txtDeleteCard = rootView.findViewById(R.id.txt_card_delete);
        txtEditCard.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        txtViewCard.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        txtDeleteCard.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
    }

    private void setFonts() {
        CommonUtils.setTextViewStyle(context, txtCardName, TextViewUtils.TextViewTypes.CREDIT_CARD_TITLE);
        CommonUtils.setTextViewStyle(context, txtCardExpDate, TextViewUtils.TextViewTypes.LABELS);
        CommonUtils.setTextViewStyle(context, txtEditCard, TextViewUtils.TextViewTypes.CREDIT_CARD_OPTION);
        CommonUtils.setTextViewStyle(context, txtViewCard, TextViewUtils.TextViewTypes.CREDIT_CARD_OPTION);
        CommonUtils.setTextViewStyle(context, txtDeleteCard, TextViewUtils.TextViewTypes.CREDIT_CARD_OPTION);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Casts to CardView, as isViewFromObject does, to match the view returned by
        // instantiateItem.
        container.removeView((CardView) object);
    }

    /**
     * Callbacks for page actions; this adapter always passes true for isFullEditMode, and
     * smoothScroll receives zero-based page indexes.
     */
    public interface CreditCardActionsListener {
        void editCreditCard(CreditCard creditCard, boolean isFullEditMode);

        void selectCard(CreditCard creditCard);

        void smoothScroll(int position);

        void viewCard(CreditCard creditCard);

        void deleteCreditCard(CreditCard creditCard);
    }
}
