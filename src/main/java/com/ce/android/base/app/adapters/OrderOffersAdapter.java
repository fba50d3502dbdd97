/*
 * Builds the rows of a list of order offers the user picks with a radio button. Plain offers show
 * a title and image, while points-based and amount-based offers also show a seek bar when
 * selected, for how much to redeem. The constructor restores an earlier choice from an offer id
 * and an amount. getView then binds each row and keeps the adapter-wide selectedPosition,
 * selectedPoints and selectedAmount in step with the bar and text field, and callers read them
 * back through the getters. Bar limits come from the order manager's pre-discount subtotal, which
 * the helpers divide by 1000 to get currency.
 */
package com.ce.android.base.app.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ce.android.base.app.R;
import com.ce.android.base.app.util.CommonUtils;
import com.ce.android.base.app.util.CustomAlertDialog;
import com.ce.android.base.app.util.NumberTextWatcher;
import com.ce.android.base.app.util.OrderManager;
import com.ce.android.base.app.util.SquareImageView;
import com.ce.android.base.app.util.TextViewUtils;
import com.ce.sdk.domain.order.OrderOffer;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.xw.repo.BubbleSeekBar;

import java.text.NumberFormat;
import java.util.List;

/**
 * This is Adapter class for creating a list item of applicable Offers
 */
public class OrderOffersAdapter extends BaseAdapter {

    /**
     * View-type codes matched against each offer's getOfferType(); each must stay below
     * getViewTypeCount(), which is 6, for the list's view recycling.
     */
    public static final int OFFER = 3;
    public static final int POINTS = 4;
    public static final int AMOUNT = 5;

    private final Context context;
    private final LayoutInflater inflater;
    /**
     * Offers in display order; every position used in the adapter indexes this list, and the
     * adapter never modifies it.
     */
    private final List<OrderOffer> orderOffers;
    /**
     * Index of the chosen row, or -1 after construction when no offer id matched; the initializer
     * 0 is always overwritten by the constructor.
     */
    private int selectedPosition = 0;
    /**
     * One value for the whole adapter, written by the points bar listener on every reported change
     * with no fromUser check, so it only means something for the selected row.
     */
    private int selectedPoints = 0;
    /**
     * Currency amount for the selected variable-amount offer, first set by the constructor, later
     * parsed from the row's edit text.
     */
    private double selectedAmount = 0;
    /**
     * Formats amounts shown in text with two decimal digits, e.g. 12.5 is shown with two places.
     */
    private final NumberFormat formatter = CommonUtils.getLocale("#0.00");
    /**
     * Makes the first amount-text callback skip parsing so selectedAmount keeps the constructor's
     * value; it is adapter-wide, so only the first callback across all rows is skipped.
     */
    private boolean isFirstTime = true;
    /**
     * Told when a row's radio button turns on; may be null, which the listener checks.
     */
    private OfferSelectionListener offerSelectionListener;


    /**
     * Selects the first offer whose id matches offerId ignoring case, and turns amount into
     * starting points or currency for it. Amount is in thousandths of the currency unit, as the
     * division by 1000.0 shows. With a null id or no match nothing is selected and both values
     * stay zero.
     */
    public OrderOffersAdapter(final Context c,
                              final List<OrderOffer> orderOffers, String offerId, int amount, OfferSelectionListener offerSelectionListener) {
        this.context = c;
        this.offerSelectionListener = offerSelectionListener;
        this.orderOffers = orderOffers;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        selectedPosition = -1;
        if (offerId != null) {
            for (int i = 0; i < orderOffers.size(); i++) {
                if (orderOffers.get(i).getOfferId() != null && orderOffers.get(i).getOfferId().equalsIgnoreCase(offerId)) {
                    selectedPosition = i;
                    if (orderOffers.get(i).isVariablePoints()) {
                        // Integer division counts whole discounts covered by amount, then charges
                        // pointsCost for each: amount 10000, discount 5000, cost 100 gives 2 * 100
                        // = 200 points; a partial discount is dropped.
                        selectedPoints = (amount / orderOffers.get(i).getDiscountAmount()) * orderOffers.get(i).getPointsCost();
                    } else if (orderOffers.get(i).isVariableAmount()) {
                        // Thousandths to currency, e.g. 12500 becomes 12.5.
                        selectedAmount = amount / 1000.0;
                    }
                    break;
                }
            }
        }
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Re-renders only on a real change, so setting the same position again rebinds nothing.
     */
    public void setSelectedPosition(final int position) {
        if (position != selectedPosition) {
            selectedPosition = position;
            notifyDataSetChanged();
        }
    }

    public int getSelectedPoints() {
        return selectedPoints;
    }

    public double getSelectedAmount() {
        return selectedAmount;
    }

    @Override
    public int getViewTypeCount() {
        // Must exceed every value getItemViewType returns; the handled offer types are 3 to 5.
        return 6;
    }

    @Override
    public int getCount() {
        return orderOffers.size();
    }

    @Override
    public Object getItem(int position) {
        return orderOffers.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // The offer type doubles as view type, so a recycled view only comes from a row of the
        // same type and its holder has the matching fields.
        return orderOffers.get(position).getOfferType();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Used only when a row is inflated; on reuse it is replaced by the holder stored in the
        // view's tag.
        ViewHolder holder = new ViewHolder();

        int type = getItemViewType(position);

        // Listeners are set only here, when a row is inflated. They read the row's current
        // position and values from its holder, and the bar ranges are rebuilt on each bind.
        if (convertView == null) {
            switch (type) {
                case OFFER:
                case POINTS:
                case AMOUNT:
                    // Listeners below read through this holder; its position field is refreshed on
                    // every bind, so callbacks act on the row's current offer.
                    final ViewHolder finalHolder = holder;
                    convertView = inflater.inflate(R.layout.order_offer_item, null);
                    holder.applicableOffersTitleTextView = (TextView) convertView
                            .findViewById(R.id.order_offer_title);
                    holder.offerImage = (SquareImageView) convertView
                            .findViewById(R.id.apply_offer_image);
                    holder.imageLoadingLayout = (LinearLayout) convertView
                            .findViewById(R.id.image_loading_layout);
                    holder.imageLayout = (FrameLayout) convertView
                            .findViewById(R.id.image_layout);
                    holder.selectOfferButton = (RadioButton) convertView
                            .findViewById(R.id.order_offer_radio_button);
                    // Reports only that some button turned on, not which one; setChecked during
                    // binding also reaches it when a button changes to checked.
                    holder.selectOfferButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            if (offerSelectionListener != null && isChecked) {
                                offerSelectionListener.onOfferSelected();
                            }
                        }
                    });

                    holder.pointsLayout = (LinearLayout) convertView
                            .findViewById(R.id.points_layout);
                    holder.bubbleSeekBar = (BubbleSeekBar) convertView
                            .findViewById(R.id.points_bar);
                    holder.pointsUsedTextView = (TextView) convertView
                            .findViewById(R.id.points_used);
                    holder.valueEditText = (EditText) convertView
                            .findViewById(R.id.value_editText);
                    holder.amountSavedTextView = (TextView) convertView
                            .findViewById(R.id.amount_saved);

                    CommonUtils.setTextViewStyle(context,
                            holder.applicableOffersTitleTextView,
                            TextViewUtils.TextViewTypes.APPLICABLE_OFFERS_TITLE_TEXT);
                    CommonUtils.setTextViewStyle(context,
                            holder.valueEditText,
                            TextViewUtils.TextViewTypes.EDIT_TEXT);
                    CommonUtils.setTextViewStyle(context,
                            holder.pointsUsedTextView,
                            TextViewUtils.TextViewTypes.SHORT_DESCRIPTION);
                    CommonUtils.setTextViewStyle(context,
                            holder.amountSavedTextView,
                            TextViewUtils.TextViewTypes.SHORT_DESCRIPTION);

                    // This setup uses the offer at the inflation-time position; the POINTS bind
                    // later rebuilds the range for the selected row.
                    if (orderOffers.get(position).isVariablePoints()) {
                        double orderSubtotal = OrderManager.getOrderManagerInstance().getPreDiscountSubtotal() / 1000.0;
                        int pointCost = orderOffers.get(position).getPointsCost();
                        double discountAmount;
                        // A discount counts only if the subtotal covers one full discount;
                        // otherwise it is zero and every saved figure shows zero.
                        if (orderSubtotal >= orderOffers.get(position).getDiscountAmount() / 1000.0) {
                            discountAmount = orderOffers.get(position).getDiscountAmount() / 1000.0;
                        } else {
                            discountAmount = 0.0;
                        }
                        int step = getSectionCount(position, pointCost);

                        // The bar runs from 0 to step * pointCost in step sections and snaps to
                        // the marks, so progress is a multiple of the cost: 3 sections at 100
                        // points give 0, 100, 200, 300.
                        holder.bubbleSeekBar.getConfigBuilder()
                                .max(step * pointCost)
                                .min(0)
                                .sectionCount(step)
                                .seekStepSection()
                                .autoAdjustSectionMark()
                                .build();

                        holder.pointCost = pointCost;
                        holder.discountAmount = discountAmount;
                        holder.bubbleSeekBar.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListener() {
                            @Override
                            public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
                                // No fromUser check, so any change the bar reports, user or
                                // programmatic, rewrites the shared selectedPoints.
                                selectedPoints = progress;
                                finalHolder.pointsUsedTextView.setText(progress + " " + context.getString(R.string.pointUsed));
                                // Integer division turns points into whole discounts before
                                // multiplying: 250 points at cost 100 with a 5.00 discount gives 2
                                // * 5.00 = 10.00 saved.
                                finalHolder.amountSavedTextView.setText(formatter.format((progress / finalHolder.pointCost) * finalHolder.discountAmount) + " " + context.getString(R.string.pointSaved));
                            }

                            @Override
                            public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {

                            }

                            @Override
                            public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {

                            }
                        });
                    } else if (orderOffers.get(position).isVariableAmount()) {

                        // Float bar from 0 to the smaller of subtotal and available balance, cut
                        // to one decimal.
                        holder.bubbleSeekBar.getConfigBuilder()
                                .max(getMaxAmountTruncated(position))
                                .min(0)
                                .floatType()
                                .showProgressInFloat()
                                .build();

                        holder.bubbleSeekBar.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListener() {
                            @Override
                            public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
                                // Only user touches write the text field, so the watcher's own
                                // setProgress calls do not write text back and the two do not keep
                                // feeding each other.
                                if (fromUser) {
                                    finalHolder.valueEditText.setText(formatter.format(progressFloat));
                                }
                            }

                            @Override
                            public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {

                            }

                            @Override
                            public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {

                            }
                        });

                        // The watcher shows the field as currency and reports its text; the "$" is
                        // stripped before parsing.
                        holder.valueEditText.addTextChangedListener(new NumberTextWatcher(holder.valueEditText, "$,##0.00", new NumberTextWatcher.NumberTextWatcherListener() {
                            @Override
                            public void onTextChanged(final String string) {
                                try {
                                    if (!isFirstTime) {
                                        selectedAmount = Double.parseDouble(string.replace("$", ""));
                                    }
                                    isFirstTime = false;

                                    // Uses the holder's current position, not the one the row was
                                    // inflated for.
                                    double maxAmount = getMaxAmount(finalHolder.position);

                                    if (selectedAmount <= maxAmount) {
                                        // A zero amount leaves the bar untouched.
                                        if (selectedAmount != 0.0) {
                                            // Moves the bar only when the truncated value differs:
                                            // 12.37 truncates to 12.3, so nothing moves if the bar
                                            // already reads 12.3.
                                            if (getTruncatedValue(selectedAmount) != finalHolder.bubbleSeekBar.getProgressFloat()) {
                                                finalHolder.bubbleSeekBar.setProgress(getTruncatedValue(selectedAmount));
                                            }
                                        }
                                    } else {
                                        // Above the limit, the amount resets to zero in
                                        // selectedAmount, the bar and the field, and an error
                                        // dialog states the limit; the cast needs the context to
                                        // be an AppCompatActivity.
                                        selectedAmount = 0.0;
                                        finalHolder.bubbleSeekBar.setProgress(getTruncatedValue(selectedAmount));
                                        finalHolder.valueEditText.setText(formatter.format(selectedAmount));
                                        CommonUtils.displayAlertDialog(((AppCompatActivity) context).getSupportFragmentManager(), null,
                                                CustomAlertDialog.CustomAlertDialogType.CUSTOM_ERROR, "Your loyalty points can be applied for a maximum savings of $" + maxAmount + ". Please enter a number between zero and $" + maxAmount);
                                    }
                                } catch (Exception ex) {
                                    // A parse failure is printed and leaves selectedAmount at its
                                    // last value.
                                    ex.printStackTrace();
                                }
                            }
                        }));
                    }
                    break;
                default:
                    break;
            }
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Set on every bind, reused views included, because the listeners attached at inflation
        // read it.
        holder.position = position;
        switch (type) {
            case OFFER: {
                // Only plain offers force the image area visible here.
                holder.imageLayout.setVisibility(View.VISIBLE);
                if (orderOffers.get(position).getTitle() != null) {
                    holder.applicableOffersTitleTextView.setText(CommonUtils.getFormattedText(orderOffers.get(position)
                            .getTitle()));
                }
                // Loads the small image when one is named and hides the loading layout once it
                // completes; otherwise the launcher icon is shown and the loading layout hides at
                // once.
                if (orderOffers.get(position).getSmallImage() != null
                        && orderOffers.get(position).getSmallImage().length() > 0
                        && !orderOffers.get(position).equals("")) {
                    final ViewHolder tempHolder = holder;
                    ImageLoader.getInstance().displayImage(
                            CommonUtils.generateImageUri(orderOffers.get(position)
                                    .getSmallImage()), holder.offerImage,
                            new SimpleImageLoadingListener() {
                                @Override
                                public void onLoadingComplete(String imageUri,
                                                              View view, Bitmap loadedImage) {
                                    tempHolder.imageLoadingLayout
                                            .setVisibility(View.GONE);
                                }
                            });

                } else {
                    holder.offerImage.setImageResource(R.drawable.ic_launcher);
                    holder.imageLoadingLayout.setVisibility(View.GONE);
                }
                // Plain offers never show the bar area.
                holder.pointsLayout.setVisibility(View.GONE);

                // Checks only the row equal to selectedPosition; with -1 every row is unchecked.
                holder.selectOfferButton.setChecked(position == selectedPosition);
                break;
            }
            case POINTS: {
                if (orderOffers.get(position).getTitle() != null) {
                    holder.applicableOffersTitleTextView.setText(CommonUtils.getFormattedText(orderOffers.get(position)
                            .getTitle()));
                }

                if (orderOffers.get(position).getSmallImage() != null
                        && orderOffers.get(position).getSmallImage().length() > 0
                        && !orderOffers.get(position).equals("")) {
                    final ViewHolder tempHolder = holder;
                    ImageLoader.getInstance().displayImage(
                            CommonUtils.generateImageUri(orderOffers.get(position)
                                    .getSmallImage()), holder.offerImage,
                            new SimpleImageLoadingListener() {
                                @Override
                                public void onLoadingComplete(String imageUri,
                                                              View view, Bitmap loadedImage) {
                                    tempHolder.imageLoadingLayout
                                            .setVisibility(View.GONE);
                                }
                            });

                } else {
                    holder.offerImage.setImageResource(R.drawable.ic_launcher);
                    holder.imageLoadingLayout.setVisibility(View.GONE);
                }

                // The bar, labels and values appear only on the selected row; other points rows
                // keep them hidden.
                if (position == selectedPosition) {
                    // The range is rebuilt on each bind because the view may have been set up for
                    // another offer; progress is applied both in the config and by setProgress.
                    int sections = getSectionCount(position, orderOffers.get(position).getPointsCost());
                    holder.bubbleSeekBar.getConfigBuilder()
                            .max(sections * orderOffers.get(position).getPointsCost())
                            .min(0)
                            .sectionCount(sections)
                            .progress(selectedPoints)
                            .seekStepSection()
                            .autoAdjustSectionMark()
                            .build();
                    holder.bubbleSeekBar.setProgress(selectedPoints);

                    holder.pointsLayout.setVisibility(View.VISIBLE);
                    holder.pointsUsedTextView.setText(selectedPoints + " " + context.getString(R.string.pointUsed));
                    // Points rows hide the text field, which only amount rows use.
                    holder.valueEditText.setVisibility(View.GONE);
                    int pointCost = orderOffers.get(position).getPointsCost();
                    double orderSubtotal = OrderManager.getOrderManagerInstance().getPreDiscountSubtotal() / 1000.0;
                    double discountAmount;
                    if (orderSubtotal >= (orderOffers.get(position).getDiscountAmount() / 1000.0)) {
                        discountAmount = orderOffers.get(position).getDiscountAmount() / 1000.0;
                    } else {
                        discountAmount = 0.0;
                    }
                    holder.pointCost = pointCost;
                    holder.discountAmount = discountAmount;
                    // Same whole-discount math as the bar listener: 200 points at cost 100 with a
                    // 5.00 discount shows 10.00.
                    holder.amountSavedTextView.setText(formatter.format((selectedPoints / pointCost) * discountAmount) + " " + context.getString(R.string.pointSaved));
                } else {
                    holder.pointsLayout.setVisibility(View.GONE);
                }

                holder.selectOfferButton.setChecked(position == selectedPosition);
                break;
            }
            case AMOUNT: {
                if (orderOffers.get(position).getTitle() != null) {
                    holder.applicableOffersTitleTextView.setText(CommonUtils.getFormattedText(orderOffers.get(position)
                            .getTitle()));
                }

                if (orderOffers.get(position).getSmallImage() != null
                        && orderOffers.get(position).getSmallImage().length() > 0
                        && !orderOffers.get(position).equals("")) {
                    final ViewHolder tempHolder = holder;
                    ImageLoader.getInstance().displayImage(
                            CommonUtils.generateImageUri(orderOffers.get(position)
                                    .getSmallImage()), holder.offerImage,
                            new SimpleImageLoadingListener() {
                                @Override
                                public void onLoadingComplete(String imageUri,
                                                              View view, Bitmap loadedImage) {
                                    tempHolder.imageLoadingLayout
                                            .setVisibility(View.GONE);
                                }
                            });

                } else {
                    holder.offerImage.setImageResource(R.drawable.ic_launcher);
                    holder.imageLoadingLayout.setVisibility(View.GONE);
                }

                if (position == selectedPosition) {
                    holder.pointsLayout.setVisibility(View.VISIBLE);
                    // Amount rows hide the points-used label.
                    holder.pointsUsedTextView.setVisibility(View.GONE);

                    holder.bubbleSeekBar.getConfigBuilder()
                            .max(getMaxAmountTruncated(position))
                            .min(0)
                            .floatType()
                            .showProgressInFloat()
                            .build();
                    // The bar shows the amount cut to one decimal, while the field below shows two
                    // decimals.
                    holder.bubbleSeekBar.setProgress(getTruncatedValue(selectedAmount));
                    holder.valueEditText.setVisibility(View.VISIBLE);
                    // This text passes through the watcher; the first such callback in the adapter
                    // keeps selectedAmount as restored.
                    holder.valueEditText.setText(formatter.format(selectedAmount));
                    // Amount rows show the saved label with no figure.
                    holder.amountSavedTextView.setText(" " + context.getString(R.string.pointSaved));
                } else {
                    holder.pointsLayout.setVisibility(View.GONE);
                }

                holder.selectOfferButton.setChecked(position == selectedPosition);
                break;
            }
            default:
                break;
        }
        return convertView;
    }

    /**
     * Gives the number of whole discounts the points bar may offer, capped by subtotal and by
     * available points. Example: subtotal 25.00, discount 5.00, cost 100 gives finalPoint 50000
     * and step 500 points; with 300 points available, 300 < 500 so 300 / 100 = 3 sections,
     * otherwise 500 / 100 = 5. A subtotal below one discount always gives 1.
     */
    private int getSectionCount(int position, int pointCost) {
        double orderSubtotal = OrderManager.getOrderManagerInstance().getPreDiscountSubtotal() / 1000.0;
        double discountAmount;
        if (orderSubtotal >= (orderOffers.get(position).getDiscountAmount() / 1000.0)) {
            discountAmount = orderOffers.get(position).getDiscountAmount() / 1000.0;
        } else {
            discountAmount = 0.0;
        }

        // Points the subtotal is worth at this rate, times 100 before rounding up; with a zero
        // discount it is not finite, but that case is replaced by 1 below.
        double finalPoint = (orderSubtotal / discountAmount) * pointCost * 100.0;

        // The cast applies to the rounded value before the integer division, so 50000 becomes 500.
        int step = (int) Math.ceil(finalPoint) / 100;

        if (orderSubtotal < orderOffers.get(position).getDiscountAmount() / 1000.0) {
            step = 1;
        } else {
            // Available points are compared with the point total, then divided by the cost into
            // sections; integer division drops a partial discount.
            if (orderOffers.get(position).getAvailablePoints() < step) {
                step = orderOffers.get(position).getAvailablePoints() / pointCost;
            } else {
                step = step / pointCost;
            }
        }

        return step;
    }

    /**
     * Same limit as getMaxAmount, cut to one decimal for the bar's float range; the available
     * balance is compared with the subtotal as returned, without scaling.
     */
    private float getMaxAmountTruncated(int position) {
        double orderSubtotal = OrderManager.getOrderManagerInstance().getPreDiscountSubtotal() / 1000.0;
        double availableBalance = orderOffers.get(position).getAvailableBalance();
        double finalAmount;
        if (orderSubtotal < availableBalance) {
            finalAmount = orderSubtotal;
        } else {
            finalAmount = availableBalance;
        }

        return getTruncatedValue(finalAmount);
    }

    /**
     * Full-precision limit used to check typed amounts: the smaller of subtotal and available
     * balance.
     */
    private double getMaxAmount(int position) {
        double orderSubtotal = OrderManager.getOrderManagerInstance().getPreDiscountSubtotal() / 1000.0;
        double availableBalance = orderOffers.get(position).getAvailableBalance();
        double finalAmount;
        if (orderSubtotal < availableBalance) {
            finalAmount = orderSubtotal;
        } else {
            finalAmount = availableBalance;
        }

        return finalAmount;
    }

    /**
     * Cuts toward zero to one decimal: 12.37 gives 123.7, cast to 123, then 12.3.
     */
    private float getTruncatedValue(double value) {
        return (float) ((long) (value * 10) / 10.0);
    }

    /**
     * Per-row cache of looked-up views kept in the row's tag; position, pointCost and
     * discountAmount hold bind-time values that the listeners read.
     */
    public static class ViewHolder {
        private TextView applicableOffersTitleTextView;
        private SquareImageView offerImage;
        private RadioButton selectOfferButton;
        private LinearLayout imageLoadingLayout;
        private FrameLayout imageLayout;
        private LinearLayout pointsLayout;
        private BubbleSeekBar bubbleSeekBar;
        private TextView pointsUsedTextView;
        private EditText valueEditText;
        private TextView amountSavedTextView;
        private int position;
        private int pointCost;
        private double discountAmount;
    }

    /**
     * Called when a row's radio button becomes checked.
     */
    public interface OfferSelectionListener {
        void onOfferSelected();
    }
}
