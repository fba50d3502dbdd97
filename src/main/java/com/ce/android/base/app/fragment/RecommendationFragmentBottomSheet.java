/*
 * Shows recommended items in a horizontal list inside a bottom sheet and passes the user's choices
 * to a RecommendationActionListener. The caller hands over the list with setRecommendationList and
 * the listener with setActionListener. The adapter is built in onCreateView from whatever list is
 * held at that moment. Tapping an item opens its detail page. The add action adds the item
 * directly, or routes to the detail page when an option group needs a selection. Every dismissal,
 * including the next button, reports continueOrdering to the listener.
 */
package com.ce.android.base.app.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ce.android.base.app.IncentivioAplication;
import com.ce.android.base.app.R;
import com.ce.android.base.app.adapters.RecommendationRecyclerAdaptor;
import com.ce.android.base.app.util.CommonUtils;
import com.ce.android.base.app.util.HeapEvents;
import com.ce.android.base.app.util.SegmentEvents;
import com.ce.android.base.app.util.TextViewUtils;
import com.ce.sdk.domain.mobilelist.Item;
import com.ce.sdk.domain.mobilelist.SubGroup;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;

import java.util.List;

public class RecommendationFragmentBottomSheet extends BottomSheetDialogFragment implements View.OnClickListener {

    private RecyclerView itemsRecyclerView;
    private TextView messageTextView;
    private List<Item> items;
    private RecommendationActionListener actionListener;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The dialog exists by this callback, so its window can take the slide animation style
        // here.
        getDialog().getWindow().getAttributes().windowAnimations = R.style.bottomDialogAnimation;
        // Posting with zero delay runs the expansion after the show pass, once the sheet container
        // is laid out, so the sheet opens fully expanded instead of at its peek height.
        getDialog().setOnShowListener(dialog -> new Handler().postDelayed(() -> {
            BottomSheetDialog d = (BottomSheetDialog) dialog;
            // design_bottom_sheet is the Material library's id for the frame that hosts the sheet
            // content.
            FrameLayout bottomSheet = d.findViewById(R.id.design_bottom_sheet);
            BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
        }, 0));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View containerView = inflater.inflate(R.layout.fragment_bottom_sheet_recommendations, container);
        Context context = getContext();

        itemsRecyclerView = containerView.findViewById(R.id.items_recycler_view);
        messageTextView = containerView.findViewById(R.id.item_message_text_view);

        TextView tvTitle = containerView.findViewById(R.id.items_title);
        TextView tvSubTitle = containerView.findViewById(R.id.items_sub_title);
        MaterialButton nextButton = containerView.findViewById(R.id.items_next_button);

        nextButton.setOnClickListener(this);
        CommonUtils.setTextViewStyle(context, messageTextView, TextViewUtils.TextViewTypes.LABELS);
        CommonUtils.setTextViewStyle(context, tvTitle, TextViewUtils.TextViewTypes.TITLE);
        CommonUtils.setTextViewStyle(context, tvSubTitle, TextViewUtils.TextViewTypes.LABELS);
        CommonUtils.setTextViewStyle(context, nextButton, TextViewUtils.TextViewTypes.BUTTON);

        // Must run after itemsRecyclerView is assigned above, because the adapter and layout
        // manager are attached to it.
        setupItemAdapter();

        return containerView;
    }

    private void setupItemAdapter() {
        // Horizontal orientation with no reversal, so recommendations scroll left to right in list
        // order.
        LinearLayoutManager layoutManager =
                new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);
        itemsRecyclerView.setLayoutManager(layoutManager);

        RecommendationRecyclerAdaptor recommendationRecyclerAdaptor = new RecommendationRecyclerAdaptor(getActivity(), items,
                new RecommendationRecyclerAdaptor.RecommendationItemClickListener() {
                    @Override
                    public void onItemClick(Item item, int position) {
                        // Without a listener, item taps are ignored rather than failing.
                        if (actionListener != null) {
                            actionListener.viewItemDetailPage(item, position);
                        }
                    }

                    @Override
                    public void onItemAdd(Item item, int position) {
                        if (actionListener != null) {
                            CommonUtils.vibrateTheDevice(requireActivity());
                            // Own option groups are checked first; parent groups count only when
                            // the item has none and inherits them. Example: an item with no groups
                            // of its own, inheriting a parent group whose minimum selection is 1,
                            // goes to the detail page instead of being added.
                            if (item.getOptionGroups() != null && !item.getOptionGroups().isEmpty()) {
                                if (isMandatoryOptions(item.getOptionGroups())) {
                                    actionListener.viewItemDetailPage(item, position);
                                } else {
                                    actionListener.addItemToOrder(item, position);
                                }
                            } else if (item.isInheritParentOptions()) {
                                if (item.getParentOptionGroups() != null && !item.getParentOptionGroups().isEmpty()) {
                                    if (isMandatoryOptions(item.getParentOptionGroups())) {
                                        actionListener.viewItemDetailPage(item, position);
                                    } else {
                                        actionListener.addItemToOrder(item, position);
                                    }
                                } else {
                                    // Inheriting from a parent that has no option groups leaves
                                    // nothing to choose, so the item is added directly.
                                    actionListener.addItemToOrder(item, position);
                                }
                            } else {
                                actionListener.addItemToOrder(item, position);
                            }
                        }
                    }
                });
        itemsRecyclerView.setAdapter(recommendationRecyclerAdaptor);

        // The two analytics calls depend on separate brand flags, so either, both or neither may
        // fire each time the adapter is set up.
        if (IncentivioAplication.getIncentivioAplicationInstance().getBrand().isSegmentEventsTrackEnabled()) {
            SegmentEvents.getInstance().callRecommendationView(getContext());
        }
        if (IncentivioAplication.getIncentivioAplicationInstance().getBrand().isHeapAnalyticsEnabled()) {
            HeapEvents.getInstance().callRecommendationView();
        }
    }

    /**
     * Returns true as soon as any group requires at least one selection. An empty list returns
     * false, so the item can be added without options.
     */
    private boolean isMandatoryOptions(List<SubGroup> subGroups) {
        for (SubGroup subGroup : subGroups) {
            if (subGroup.getMinItemSelections() > 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.items_next_button) {
            CommonUtils.vibrateTheDevice(requireActivity());
            // dismiss leads to onDismiss, which is where continueOrdering is reported, so the next
            // button needs no callback of its own.
            dismiss();
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // This runs for every way the sheet closes, not only the next button.
        if (actionListener != null) {
            actionListener.continueOrdering();
        }
        super.onDismiss(dialog);
    }

    /**
     * Call only after onCreateView, since messageTextView is assigned there. The format string
     * receives the item count first and the entity name second.
     */
    public void setMessageData(String entityName, int itemCount) {
        messageTextView.setVisibility(View.VISIBLE);
        String text = getString(R.string.recommendation_add_message, itemCount, entityName);
        messageTextView.setText(text);
    }

    public void setRecommendationList(List<Item> items) {
        this.items = items;
    }

    public void setActionListener(RecommendationActionListener actionListener) {
        this.actionListener = actionListener;
    }

    /**
     * Callbacks raised by the sheet: add directly, open details when options must be chosen, and
     * resume ordering on close.
     */
    public interface RecommendationActionListener {
        void addItemToOrder(Item item, int position);

        void viewItemDetailPage(Item item, int position);

        void continueOrdering();
    }
}
