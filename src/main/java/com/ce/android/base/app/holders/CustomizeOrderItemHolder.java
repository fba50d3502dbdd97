/*
 * Draws each node of the option tree on the item detail screen and applies taps to the shared
 * CustomizeOrderItem model. createNodeView picks a group header or an option row; for an option it
 * reads the node's parent group to decide between single and multi choice. A tap changes the
 * option and its group in place, redraws every sibling's holder from the model, opens or closes
 * the option's nested groups in the tree, and then reports the change to OrderItemDetailActivity.
 * Holders never talk to each other directly; the model and the tree are their only shared state.
 */
package com.ce.android.base.app.holders;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.treeview.model.TreeNode;
import com.ce.android.base.app.R;
import com.ce.android.base.app.activity.OrderItemDetailActivity;
import com.ce.android.base.app.databinding.CustomizeOrderItemHeaderBinding;
import com.ce.android.base.app.databinding.CustomizeOrderItemMultiSelectionListViewBinding;
import com.ce.android.base.app.databinding.CustomizeOrderItemMultiSelectionTileViewBinding;
import com.ce.android.base.app.databinding.CustomizeOrderItemSingleSelectionListViewBinding;
import com.ce.android.base.app.databinding.CustomizeOrderItemSingleSelectionTileViewBinding;
import com.ce.android.base.app.util.CommonUtils;
import com.ce.android.base.app.util.TextViewUtils;
import com.ce.android.base.app.util.number_picker.HorizontalNumberPicker;
import com.ce.sdk.domain.mobilelist.DisplayInfo;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;
import java.util.Map;

/**
 * Tree node view of the item customisation tree. An option group node shows a header with its
 * selection rule and an expand indicator; an option item node shows a selectable row (a single
 * choice row when its group allows one selection, a multi choice row with a quantity picker
 * otherwise), as a list row or as a tile. Selecting an option updates the CustomizeOrderItem tree
 * and tells OrderItemDetailActivity (optionItemSelected) so it can re-price the item; an option
 * whose nested groups were moved aside for the tile view gets a "customize" button that opens them
 * in a sheet.
 */
public class CustomizeOrderItemHolder extends TreeNode.BaseNodeViewHolder<CustomizeOrderItemHolder.CustomizeOrderItem> {

    /**
     * Decides which view createNodeView builds for a node.
     */
    public enum CustomizeOrderItemType {
        ORDER_ITEM_TYPE_GROUP,
        ORDER_ITEM_TYPE_ITEM
    }

    /**
     * Place of a group node in the tree: a top-level option group, or a group nested under an
     * option item.
     */
    public enum CustomizeTreeViewType {
        VIEW_TYPE_ROOT,
        VIEW_TYPE_CHILD
    }

    /**
     * One node of the customisation tree: an option group (its options in customizeOrderSubItems)
     * or an option item (its own option groups in customizeOrderSubItems, or moved to
     * customizeOrderSubItemsFiltered for the tile view and the nested-options sheet). Prices are in
     * thousandths.
     */
    public static class CustomizeOrderItem {

        /**
         * Index value passed to OrderItemDetailActivity.optionItemSelected for a multi choice
         * option: the item passed is then the option itself, not its group.
         */
        public static final int SELECTION_TYPE_MULTI = -1;

        public CustomizeOrderItemType itemType;
        public CustomizeTreeViewType treeViewType;
        public List<DisplayInfo> displayInfo;
        public String groupId;
        public String itemId;
        /**
         * The extra charge in thousandths; zero or less hides the price text.
         */
        public int price;
        /**
         * For a group, exactly 1 gives single choice rows. Above 1, the header adds a "choose up
         * to" limit. Zero or less puts no limit on multi choice ticks.
         */
        public int maxItemSelections;
        /**
         * Above zero marks the group as required in its header, and its chosen single choice
         * option cannot be cleared.
         */
        public int minItemSelections;
        /**
         * If null, or zero or less, the quantity picker keeps its own maximum.
         */
        public Integer maxQuantity;
        public Integer minQuantity;
        public boolean selectionMandatory;
        public Map<String, String> extendedAttributes;
        public boolean isOutOfStock;
        public boolean isDefault;
        public boolean isMandatory;
        /**
         * For an option it is the tick. For a group it is recomputed after every tap and is true
         * while any of its options is ticked.
         */
        public boolean itemSelected;
        /**
         * The quantity of a ticked option and 0 once cleared; single choice always sets 1.
         */
        public int selectedItemCount;
        /**
         * Tap handling reads a group's options from here, so a group whose options can be tapped
         * needs a non-null list.
         */
        public List<CustomizeOrderItem> customizeOrderSubItems;
        /**
         * A non-empty list gives a ticked option a customize button that opens these groups in a
         * sheet.
         */
        public List<CustomizeOrderItem> customizeOrderSubItemsFiltered;

        public CustomizeOrderItem() {
        }
    }

    /**
     * Set per holder; it picks tile or list layouts for option rows, while group headers look the
     * same either way.
     */
    private final boolean isTileView;

    // Views of the bound row; which are set depends on the node kind and layout.
    private ImageView headerIndicator;
    private ImageView itemExpandIndicator;
    private CheckBox selectCheckBox;
    private LinearLayout quantityPickerLayout;
    /**
     * Set only for multi choice rows; onMultiSelectionClicked reads its value as the quantity of a
     * newly ticked option.
     */
    private HorizontalNumberPicker quantityPicker;

    public CustomizeOrderItemHolder(Context context, boolean isTileView) {
        super(context);
        this.isTileView = isTileView;
    }

    @Override
    public View createNodeView(TreeNode node, CustomizeOrderItem value) {
        if (value.itemType == CustomizeOrderItemType.ORDER_ITEM_TYPE_GROUP) {
            return createGroupView(node, value);
        }
        // An option node's parent holds the option's group, and the group's limit decides the row
        // kind.
        CustomizeOrderItem group = (CustomizeOrderItem) node.getParent().getValue();
        // Only exactly 1 gives single choice; any other limit, including 0, gives the multi choice
        // row with a quantity picker.
        if (group.maxItemSelections == 1) {
            return createSingleSelectionView(node, value, group);
        }
        return createMultiSelectionView(node, value, group);
    }

    /**
     * Updates the expand indicator when the tree expands or collapses this node.
     */
    @Override
    public void toggle(boolean active) {
        if (headerIndicator != null) {
            headerIndicator.setImageResource(active ? R.drawable.ic_indicator_minus : R.drawable.ic_indicator_plus);
        }
        if (itemExpandIndicator != null) {
            itemExpandIndicator.setImageResource(active ? R.drawable.indicator_up : R.drawable.indicator_down);
        }
    }

    private View createGroupView(TreeNode node, CustomizeOrderItem group) {
        CustomizeOrderItemHeaderBinding binding = CustomizeOrderItemHeaderBinding.inflate(LayoutInflater.from(context));
        // Kept so that toggle can switch between plus and minus when the tree expands or collapses
        // this group.
        headerIndicator = binding.customizeOrderHeaderIndicator;

        binding.customizeOrderHeaderText.setText(CommonUtils.getFormattedText(getTitle(group)));
        // Top-level groups use the header style and nested groups the smaller option title style.
        CommonUtils.setTextViewStyle(context, binding.customizeOrderHeaderText,
                group.treeViewType == CustomizeTreeViewType.VIEW_TYPE_ROOT
                        ? TextViewUtils.TextViewTypes.ORDER_ITEM_OPTIONS_HEADER
                        : TextViewUtils.TextViewTypes.ORDER_ITEM_OPTIONS_TITLE);

        // Example: min 1 and max 3 gives the required text followed by "choose up to" with 3; with
        // max 1 only required or optional is shown.
        String rule = context.getString(group.minItemSelections > 0 ? R.string.customize_order_required : R.string.customize_order_optional);
        if (group.maxItemSelections > 1) {
            rule = rule + " " + context.getString(R.string.customize_order_choose_up_to, group.maxItemSelections);
        }
        binding.customizeOrderSelectableItemCount.setText(rule);
        CommonUtils.setTextViewStyle(context, binding.customizeOrderSelectableItemCount, TextViewUtils.TextViewTypes.LABELS);

        // The view may be built for a node that is already expanded, so the indicator starts in
        // the node's current state.
        toggle(node.isExpanded());
        // Inflated without a parent, the heading keeps no width of its own: it takes the tree's.
        binding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return binding.getRoot();
    }

    private View createSingleSelectionView(TreeNode node, CustomizeOrderItem item, CustomizeOrderItem group) {
        View root;
        View row;
        TextView name;
        TextView price;
        ImageView image;
        View imageFrame;
        TextView outOfStock;
        Button customize;
        View loading;
        if (isTileView) {
            CustomizeOrderItemSingleSelectionTileViewBinding binding = CustomizeOrderItemSingleSelectionTileViewBinding.inflate(LayoutInflater.from(context));
            root = binding.getRoot();
            row = binding.selectItemRootView;
            // Single choice rows leave the quantity picker and the item expand indicator unset, so
            // toggle and updateQuantityPicker skip them.
            selectCheckBox = binding.selectItemCheckBox;
            name = binding.selectItemTextView;
            price = binding.selectItemPriceTextView;
            image = binding.selectItemImageView;
            imageFrame = binding.imageFrame;
            outOfStock = binding.tvOptionOutOfStockText;
            customize = binding.btnCustomize;
            loading = binding.customizeOrderLoadingLayout;
        } else {
            CustomizeOrderItemSingleSelectionListViewBinding binding = CustomizeOrderItemSingleSelectionListViewBinding.inflate(LayoutInflater.from(context));
            root = binding.getRoot();
            row = binding.selectItemRootView;
            selectCheckBox = binding.selectItemCheckBox;
            name = binding.selectItemTextView;
            price = binding.selectItemPriceTextView;
            image = binding.selectItemImageView;
            imageFrame = binding.imageFrame;
            outOfStock = binding.tvOptionOutOfStockText;
            customize = binding.btnCustomize;
            loading = binding.customizeOrderLoadingLayout;
        }
        bindItemRow(item, name, price, image, imageFrame, outOfStock, customize, loading);
        // Taps are handled by the whole row, because bindItemRow makes the check box unclickable.
        row.setOnClickListener(view -> onSingleSelectionClicked(node, item, group));
        return root;
    }

    private View createMultiSelectionView(TreeNode node, CustomizeOrderItem item, CustomizeOrderItem group) {
        View root;
        View row;
        TextView name;
        TextView price;
        ImageView image;
        View imageFrame;
        TextView outOfStock;
        Button customize;
        View loading;
        if (isTileView) {
            CustomizeOrderItemMultiSelectionTileViewBinding binding = CustomizeOrderItemMultiSelectionTileViewBinding.inflate(LayoutInflater.from(context));
            root = binding.getRoot();
            row = binding.customizeOrderItemLayoutHorizontal;
            selectCheckBox = binding.selectRegularItemCheckBox;
            name = binding.regularSubItemName;
            price = binding.regularSubItemPrice;
            image = binding.regularSubItemImage;
            imageFrame = binding.subItemImageFrame;
            outOfStock = binding.tvOptionOutOfStockText;
            customize = binding.btnCustomize;
            loading = binding.customizeOrderLoadingLayout;
            quantityPickerLayout = binding.itemQuantityPickerLayout;
            quantityPicker = binding.itemQuantityPicker;
            itemExpandIndicator = binding.groupExpandIndicator;
        } else {
            CustomizeOrderItemMultiSelectionListViewBinding binding = CustomizeOrderItemMultiSelectionListViewBinding.inflate(LayoutInflater.from(context));
            root = binding.getRoot();
            row = binding.customizeOrderItemLayout;
            selectCheckBox = binding.selectRegularItemCheckBox;
            name = binding.regularSubItemName;
            price = binding.regularSubItemPrice;
            image = binding.regularSubItemImage;
            imageFrame = binding.subItemImageFrame;
            outOfStock = binding.tvOptionOutOfStockText;
            customize = binding.btnCustomize;
            loading = binding.customizeOrderLoadingLayout;
            quantityPickerLayout = binding.itemQuantityPickerLayout;
            quantityPicker = binding.itemQuantityPicker;
            itemExpandIndicator = binding.groupExpandIndicator;
        }
        bindItemRow(item, name, price, image, imageFrame, outOfStock, customize, loading);

        // The indicator only shows for an option whose nested groups hang below it in the tree.
        itemExpandIndicator.setVisibility(node.getChildren().isEmpty() ? View.GONE : View.VISIBLE);
        toggle(node.isExpanded());

        if (item.minQuantity != null) {
            // The picker never goes below 1, even when minQuantity is 0.
            quantityPicker.setMinValue(Math.max(item.minQuantity, 1));
        } else {
            quantityPicker.setMinValue(1);
        }
        if (item.maxQuantity != null && item.maxQuantity > 0) {
            quantityPicker.setMaxValue(item.maxQuantity);
        }
        // An unticked option shows 1, the quantity it gets if ticked.
        quantityPicker.setValue(Math.max(item.selectedItemCount, 1));
        quantityPicker.setListener((picker, value) -> {
            // A picker change counts only for a ticked option whose quantity really changes, and
            // the activity is told with the option itself.
            if (item.itemSelected && item.selectedItemCount != value) {
                item.selectedItemCount = value;
                notifyOptionSelected(item, CustomizeOrderItem.SELECTION_TYPE_MULTI, true);
            }
        });
        // The picker shows only for a ticked option whose maxQuantity is above 1.
        updateQuantityPicker(item);

        row.setOnClickListener(view -> onMultiSelectionClicked(node, item, group));
        return root;
    }

    /**
     * Fills the parts the option rows share: title, extra price, image, out-of-stock note, the
     * customize button and the tick.
     */
    private void bindItemRow(CustomizeOrderItem item, TextView name, TextView price, ImageView image, View imageFrame,
                             TextView outOfStock, Button customize, View loading) {
        name.setText(CommonUtils.getFormattedText(getTitle(item)));
        CommonUtils.setTextViewStyle(context, name, TextViewUtils.TextViewTypes.ORDER_ITEM_OPTIONS_TITLE);

        if (item.price > 0) {
            price.setVisibility(View.VISIBLE);
            // Converts thousandths to dollars: 1250 shows "+$1.25".
            price.setText("+$" + CommonUtils.getLocale("#0.00").format(item.price / 1000.0));
            CommonUtils.setTextViewStyle(context, price, TextViewUtils.TextViewTypes.PRICE);
        } else {
            price.setVisibility(View.GONE);
        }

        // The loading layer is always hidden when a row is bound.
        loading.setVisibility(View.GONE);
        String imageUrl = getSmallImage(item);
        if (imageUrl != null) {
            imageFrame.setVisibility(View.VISIBLE);
            // Uses the first small image of the first display info entry.
            ImageLoader.getInstance().displayImage(CommonUtils.generateImageUri(imageUrl), image);
        } else {
            imageFrame.setVisibility(View.GONE);
        }

        if (item.isOutOfStock) {
            outOfStock.setVisibility(View.VISIBLE);
            outOfStock.setText(R.string.customize_order_option_out_of_stock);
        } else {
            outOfStock.setVisibility(View.GONE);
        }

        if (item.customizeOrderSubItemsFiltered != null && !item.customizeOrderSubItemsFiltered.isEmpty()) {
            // Only a ticked option shows the button for opening its nested groups.
            customize.setVisibility(item.itemSelected ? View.VISIBLE : View.GONE);
            customize.setText(R.string.order_customize_text);
            CommonUtils.setTextViewStyle(context, customize, TextViewUtils.TextViewTypes.BUTTON_OPTION_CUSTOMIZE);
            customize.setOnClickListener(view -> {
                // The sheet is opened by the hosting activity; with any other context the button
                // does nothing.
                if (context instanceof OrderItemDetailActivity) {
                    ((OrderItemDetailActivity) context).openNestedOptionsAsBottomSheetDialog(item);
                }
            });
        } else {
            customize.setVisibility(View.GONE);
        }

        // The row handles taps; the check box only mirrors the selection.
        selectCheckBox.setClickable(false);
        // Out-of-stock options show a disabled box, and both click handlers ignore them as well.
        selectCheckBox.setEnabled(!item.isOutOfStock);
        selectCheckBox.setChecked(item.itemSelected);
    }

    /**
     * Single choice: the tapped option replaces the group's selection. Tapping the selected option
     * clears it only in an optional group; a locked option can't be cleared.
     */
    private void onSingleSelectionClicked(TreeNode node, CustomizeOrderItem item, CustomizeOrderItem group) {
        if (item.isOutOfStock) {
            return;
        }
        boolean isSelected;
        if (item.itemSelected) {
            // In a required group, or for a mandatory option, tapping the ticked option leaves it
            // ticked and reports nothing.
            if (group.minItemSelections > 0 || item.isMandatory) {
                return;
            }
            item.itemSelected = false;
            item.selectedItemCount = 0;
            isSelected = false;
        } else {
            // Every option is cleared, not only the one ticked before, so at most one stays
            // ticked.
            for (CustomizeOrderItem sibling : group.customizeOrderSubItems) {
                sibling.itemSelected = false;
                sibling.selectedItemCount = 0;
            }
            // Nested groups of the other options are closed, so only the chosen option's groups
            // stay open.
            for (TreeNode siblingNode : node.getParent().getChildren()) {
                if (siblingNode != node) {
                    expandOrCollapse(siblingNode, false);
                }
            }
            item.itemSelected = true;
            item.selectedItemCount = 1;
            isSelected = true;
        }
        // Recounted from the options, so a clear in single choice leaves the group unselected.
        group.itemSelected = hasSelection(group);
        refreshSiblings(node);
        expandOrCollapse(node, isSelected);
        // Single choice reports the group with the option's position in it, so the third option
        // gives 2. A clear sends the cleared option's position with false.
        notifyOptionSelected(group, group.customizeOrderSubItems.indexOf(item), isSelected);
    }

    /**
     * Multi choice: the tapped option is toggled, as long as the group's maximum is not passed and
     * a locked option stays selected.
     */
    private void onMultiSelectionClicked(TreeNode node, CustomizeOrderItem item, CustomizeOrderItem group) {
        if (item.isOutOfStock) {
            return;
        }
        boolean isSelected = !item.itemSelected;
        // A mandatory option cannot be unticked; the tap is dropped with no report.
        if (!isSelected && item.isMandatory) {
            return;
        }
        // With a maximum of 2 and two options already ticked, a third tap is ignored; unticking is
        // always allowed.
        if (isSelected && group.maxItemSelections > 0 && getSelectedCount(group) >= group.maxItemSelections) {
            return;
        }
        item.itemSelected = isSelected;
        // The quantity comes from this row's picker, which never starts below 1.
        item.selectedItemCount = isSelected ? (quantityPicker != null ? quantityPicker.getValue() : 1) : 0;
        group.itemSelected = hasSelection(group);
        refreshSiblings(node);
        expandOrCollapse(node, isSelected);
        // Multi choice reports the option itself, marked by SELECTION_TYPE_MULTI instead of an
        // index.
        notifyOptionSelected(item, CustomizeOrderItem.SELECTION_TYPE_MULTI, isSelected);
    }

    /**
     * Redraws the tick (and quantity picker) of every option of the tapped option's group.
     */
    private void refreshSiblings(TreeNode node) {
        // Only holders whose views exist are redrawn; the others read the model when their views
        // are created.
        for (TreeNode sibling : node.getParent().getChildren()) {
            if (sibling.getViewHolder() instanceof CustomizeOrderItemHolder && sibling.getViewHolder().isInitialized()) {
                ((CustomizeOrderItemHolder) sibling.getViewHolder()).updateSelection((CustomizeOrderItem) sibling.getValue());
            }
        }
    }

    private void updateSelection(CustomizeOrderItem item) {
        if (selectCheckBox != null) {
            selectCheckBox.setChecked(item.itemSelected);
        }
        updateQuantityPicker(item);
    }

    /**
     * The quantity picker shows for a selected option that may be ordered more than once.
     */
    private void updateQuantityPicker(CustomizeOrderItem item) {
        if (quantityPickerLayout != null) {
            // maxQuantity has to be above 1, so null or 1 hides the picker even for a ticked
            // option.
            boolean canRepeat = item.maxQuantity != null && item.maxQuantity > 1;
            quantityPickerLayout.setVisibility(item.itemSelected && canRepeat ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * An option's nested groups (list view) open when it is selected and close when it is cleared.
     */
    private void expandOrCollapse(TreeNode node, boolean isSelected) {
        // Nothing to do when the option has no nested groups or the holder has no tree view yet.
        if (node.getChildren().isEmpty() || getTreeView() == null) {
            return;
        }
        if (isSelected) {
            getTreeView().expandNode(node);
        } else {
            getTreeView().collapseNode(node);
        }
    }

    private void notifyOptionSelected(CustomizeOrderItem item, int index, boolean isSelected) {
        // Reports only when the context is OrderItemDetailActivity; in any other host the tree
        // changes without a report.
        if (context instanceof OrderItemDetailActivity) {
            ((OrderItemDetailActivity) context).optionItemSelected(item, index, isSelected);
        }
    }

    private static boolean hasSelection(CustomizeOrderItem group) {
        return getSelectedCount(group) > 0;
    }

    private static int getSelectedCount(CustomizeOrderItem group) {
        int count = 0;
        // Counts ticks, not quantities, so an option with quantity 3 counts once against
        // maxItemSelections.
        for (CustomizeOrderItem subItem : group.customizeOrderSubItems) {
            if (subItem.itemSelected) {
                count++;
            }
        }
        return count;
    }

    private static String getTitle(CustomizeOrderItem item) {
        // Gives an empty title when display info is null, empty or starts with a null entry.
        if (item.displayInfo != null && !item.displayInfo.isEmpty() && item.displayInfo.get(0) != null) {
            return item.displayInfo.get(0).getTitle();
        }
        return "";
    }

    private static String getSmallImage(CustomizeOrderItem item) {
        if (item.displayInfo != null && !item.displayInfo.isEmpty() && item.displayInfo.get(0) != null
                && item.displayInfo.get(0).getSmallImage() != null && !item.displayInfo.get(0).getSmallImage().isEmpty()) {
            // Null means no image, and bindItemRow then hides the image frame.
            return item.displayInfo.get(0).getSmallImage().get(0);
        }
        return null;
    }
}
