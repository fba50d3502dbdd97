/*
 * Shows an item's option groups as an expandable tree and turns the user's picks into the option
 * lists for order requests. buildTree walks the CustomizeOrderItem list recursively (group, then
 * its options, then their nested groups) and gives every node its own CustomizeOrderItemHolder.
 * onCreateView then returns the AndroidTreeView's view either bare or inside the dialog layout.
 * Selections live on the CustomizeOrderItem objects themselves, so the static isValidSelections
 * and the getAddOrderSubItems and getUpdateOrderSubItems helpers read the same state the rows
 * change. A failed validation is kept in static fields for the caller, and expandInvalidNode opens
 * the group that failed; the setters must run before the view is created, because buildTree reads
 * them once.
 */
package com.ce.android.base.app.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.treeview.model.TreeNode;
import com.android.treeview.view.AndroidTreeView;
import com.ce.android.base.app.activity.OrderItemDetailActivity;
import com.ce.android.base.app.databinding.CustomizeOrderDialogBinding;
import com.ce.android.base.app.holders.CustomizeOrderItemHolder;
import com.ce.android.base.app.holders.CustomizeOrderItemHolder.CustomizeOrderItem;
import com.ce.android.base.app.util.CommonUtils;
import com.ce.android.base.app.util.TextViewUtils;
import com.ce.sdk.domain.order.AddOrderItem;
import com.ce.sdk.domain.order.UpdateOrderItem;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The option groups of an item as a tree: each option group node holds its options, and each
 * option holds its own nested option groups. Rows are drawn by CustomizeOrderItemHolder, which
 * records the selections in the CustomizeOrderItem tree and reports them to
 * OrderItemDetailActivity.
 * <p>
 * Added to a container (the item detail page) the fragment's view is the tree's scroll view; shown
 * with show() (dialog mode) it is a bottom sheet with a done button.
 * <p>
 * The static helpers validate a tree against each group's minimum selections and turn the
 * selected options into the add or update requests' option lists.
 */
public class CustomizeOrderFragment extends BottomSheetDialogFragment {

    /**
     * Told when the customisation sheet closes (done, or dismissed), so the item can be priced
     * again. It gets back the edit mode the fragment was set up with.
     */
    public interface CustomizeOrderFragmentListener {
        /**
         * Called from onDismiss with isEditMode, whether or not the selections pass
         * isValidSelections.
         */
        void onCustomizeOrderDone(boolean isValidated);
    }

    /**
     * Set by the last isValidSelections call that failed: the group whose minimum was not reached,
     * and the text naming it. Both are cleared at the start of each top-level validation.
     */
    private static CustomizeOrderItem invalidSelectionItem;
    /**
     * Static, so every instance and caller shares it; read it right after isValidSelections
     * returns false, before another top-level call resets it.
     */
    private static String errorMessage;

    private CustomizeOrderFragmentListener customizeOrderFragmentListener;
    /**
     * Held as passed, not copied: buildTree sets treeViewType on these items in place, and null
     * gives an empty tree.
     */
    private List<CustomizeOrderItem> customizeOrderGroups;
    private boolean isEditMode = false;
    /**
     * Chooses in onCreateView between the bare tree view and the bottom sheet layout with a done
     * button.
     */
    private boolean isDialogMode = false;
    /**
     * Passed to every CustomizeOrderItemHolder built for the tree.
     */
    private boolean isTileViewEnabled = false;
    private boolean isAutoExpandDisabled = false;

    /**
     * Both are rebuilt on every onCreateView and are null before that, which expandInvalidNode
     * checks.
     */
    private TreeNode rootNode;
    private AndroidTreeView treeView;

    public void setCustomizeOrderFragmentListener(CustomizeOrderFragmentListener customizeOrderFragmentListener) {
        this.customizeOrderFragmentListener = customizeOrderFragmentListener;
    }

    public void setCustomizeOrderGroups(List<CustomizeOrderItem> customizeOrderGroups) {
        this.customizeOrderGroups = customizeOrderGroups;
    }

    public void setIsEditMode(boolean isEditMode) {
        this.isEditMode = isEditMode;
    }

    public void setDialogMode(boolean isDialogMode) {
        this.isDialogMode = isDialogMode;
    }

    public void setTileViewEnabled(boolean isTileViewEnabled) {
        this.isTileViewEnabled = isTileViewEnabled;
    }

    /**
     * With auto expand disabled the option groups open collapsed; otherwise every top-level group
     * opens expanded.
     */
    public void setAutoExpandDisabled(boolean isAutoExpandDisabled) {
        this.isAutoExpandDisabled = isAutoExpandDisabled;
    }

    public static CustomizeOrderItem getInvalidSelectionItem() {
        return invalidSelectionItem;
    }

    public static String getErrorMessage() {
        return errorMessage;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Must come first, because buildTree creates treeView.
        buildTree();
        View treeContentView = treeView.getView();

        if (!isDialogMode) {
            // Container mode: the tree's view goes straight into the host layout, with no done
            // button.
            return treeContentView;
        }

        CustomizeOrderDialogBinding binding = CustomizeOrderDialogBinding.inflate(inflater, container, false);
        binding.customizeOrderContainer.addView(treeContentView);
        CommonUtils.setTextViewStyle(requireContext(), binding.customizeOrderDialogDoneButton, TextViewUtils.TextViewTypes.BUTTON);
        // Dismissing ends in onDismiss, which notifies the listener.
        binding.customizeOrderDialogDoneButton.setOnClickListener(v -> dismiss());
        return binding.getRoot();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // Runs however the sheet closes, whether by the done button, a swipe or back.
        super.onDismiss(dialog);
        if (customizeOrderFragmentListener != null) {
            customizeOrderFragmentListener.onCustomizeOrderDone(isEditMode);
        }
    }

    /**
     * Builds the node tree from the groups: every group node holds its option nodes, and an option
     * holds the nodes of its nested groups. Top-level groups open expanded unless auto expand is
     * disabled, and the nested groups of an option already selected open with it.
     */
    private void buildTree() {
        rootNode = TreeNode.root();
        if (customizeOrderGroups != null) {
            for (CustomizeOrderItem group : customizeOrderGroups) {
                // Marks top-level groups so the holder can draw them as roots; createGroupNode
                // marks nested groups VIEW_TYPE_CHILD.
                group.treeViewType = CustomizeOrderItemHolder.CustomizeTreeViewType.VIEW_TYPE_ROOT;
                TreeNode groupNode = createGroupNode(group);
                groupNode.setExpanded(!isAutoExpandDisabled);
                rootNode.addChild(groupNode);
            }
        }
        // requireActivity throws if the fragment is detached, and onCreateView calls this only
        // while it is attached.
        treeView = new AndroidTreeView(requireActivity(), rootNode);
        treeView.setDefaultAnimation(false);
    }

    private TreeNode createGroupNode(CustomizeOrderItem group) {
        // Recurses through createGroupNode for every nested group, so the tree is as deep as the
        // data and each node gets its own holder.
        TreeNode groupNode = new TreeNode(group).setViewHolder(new CustomizeOrderItemHolder(requireActivity(), isTileViewEnabled));
        if (group.customizeOrderSubItems != null) {
            for (CustomizeOrderItem option : group.customizeOrderSubItems) {
                TreeNode optionNode = new TreeNode(option).setViewHolder(new CustomizeOrderItemHolder(requireActivity(), isTileViewEnabled));
                if (option.customizeOrderSubItems != null) {
                    for (CustomizeOrderItem nestedGroup : option.customizeOrderSubItems) {
                        nestedGroup.treeViewType = CustomizeOrderItemHolder.CustomizeTreeViewType.VIEW_TYPE_CHILD;
                        TreeNode nestedGroupNode = createGroupNode(nestedGroup);
                        // Nested groups always start open, so their choices show as soon as their
                        // option opens.
                        nestedGroupNode.setExpanded(true);
                        optionNode.addChild(nestedGroupNode);
                    }
                }
                // Example: a selected option with two nested groups opens; an unselected option,
                // or a selected one with no nested groups, stays closed.
                optionNode.setExpanded(option.itemSelected && !optionNode.getChildren().isEmpty());
                groupNode.addChild(optionNode);
            }
        }
        return groupNode;
    }

    /**
     * Opens the top-level group at the given position, so the user sees the group whose selection
     * is missing. With a child position, the nested group at that position under the group's
     * selected options opens as well. includeSubnodes opens everything below the group.
     */
    public void expandInvalidNode(int position, boolean includeSubnodes, int childPosition) {
        // An out-of-range position, or a call before the view exists, is ignored rather than
        // thrown.
        if (treeView == null || rootNode == null || position < 0 || position >= rootNode.getChildren().size()) {
            return;
        }
        TreeNode groupNode = rootNode.getChildren().get(position);
        treeView.expandNode(groupNode);
        if (includeSubnodes) {
            expandAllBelow(groupNode);
        }
        // childPosition indexes the nested groups under an option, not the options, and -1 skips
        // this step. Every selected option with enough nested groups opens, not just the first.
        // Example: childPosition 1 opens the second nested group of each selected option that has
        // at least two.
        if (childPosition >= 0) {
            for (TreeNode optionNode : groupNode.getChildren()) {
                CustomizeOrderItem option = (CustomizeOrderItem) optionNode.getValue();
                if (option.itemSelected && childPosition < optionNode.getChildren().size()) {
                    treeView.expandNode(optionNode);
                    treeView.expandNode(optionNode.getChildren().get(childPosition));
                }
            }
        }
    }

    /**
     * Depth first: every descendant, options and nested groups alike, is expanded.
     */
    private void expandAllBelow(TreeNode node) {
        for (TreeNode child : node.getChildren()) {
            treeView.expandNode(child);
            expandAllBelow(child);
        }
    }

    /**
     * Checks every group against its minimum (at least one when the group is mandatory), then the
     * nested groups of each selected option. On the first group that fails, its node and a text
     * naming it ("2 Toppings", or the title alone for a single choice) are kept for
     * getInvalidSelectionItem and getErrorMessage.
     *
     * @param isNested false for the top-level call, which clears the previous failure
     */
    public static boolean isValidSelections(OrderItemDetailActivity activity, List<CustomizeOrderItem> groups, boolean isNested) {
        // Recursive calls pass true, so a failure found deep in the tree is not wiped out as the
        // calls return.
        if (!isNested) {
            invalidSelectionItem = null;
            errorMessage = null;
        }
        if (groups == null) {
            return true;
        }
        for (CustomizeOrderItem group : groups) {
            // Example: minItemSelections 0 with selectionMandatory gives a minimum of 1;
            // minItemSelections 2 stays 2.
            int minimum = group.minItemSelections;
            if (group.selectionMandatory && minimum < 1) {
                minimum = 1;
            }
            int selectedCount = 0;
            if (group.customizeOrderSubItems != null) {
                for (CustomizeOrderItem option : group.customizeOrderSubItems) {
                    // Out-of-stock options don't count even when marked selected, matching what
                    // the request builders send.
                    if (option.itemSelected && !option.isOutOfStock) {
                        selectedCount++;
                    }
                }
            }
            if (selectedCount < minimum) {
                invalidSelectionItem = group;
                String title = getTitle(group);
                // Example: minimum 2 with the title "Toppings" gives "2 Toppings", and minimum 1
                // gives "Toppings". An untitled group yields "2 " or an empty string.
                errorMessage = minimum > 1 ? minimum + " " + title : title;
                return false;
            }
            // Nested groups are checked only after this group passes, and only under options that
            // count as selected; groups under unselected options are never required.
            if (group.customizeOrderSubItems != null) {
                for (CustomizeOrderItem option : group.customizeOrderSubItems) {
                    if (option.itemSelected && !option.isOutOfStock
                            && !isValidSelections(activity, getNestedGroups(option), true)) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * The selected options of the groups, nested options included, as the add item request's
     * options. Quantities are at least 1; prices are the options' unit prices in thousandths.
     */
    public List<AddOrderItem> getAddOrderSubItems(List<CustomizeOrderItem> groups) {
        // Always returns a list, never null; it is empty for null groups or when nothing is
        // selected.
        List<AddOrderItem> addOrderItems = new ArrayList<>();
        if (groups == null) {
            return addOrderItems;
        }
        for (CustomizeOrderItem group : groups) {
            if (group.customizeOrderSubItems == null) {
                continue;
            }
            for (CustomizeOrderItem option : group.customizeOrderSubItems) {
                if (option.itemSelected && !option.isOutOfStock) {
                    AddOrderItem addOrderItem = new AddOrderItem();
                    addOrderItem.setItemId(option.itemId);
                    // The option's own groupId wins; the enclosing group's id fills in when it is
                    // null.
                    addOrderItem.setGroupId(option.groupId != null ? option.groupId : group.groupId);
                    // Example: selectedItemCount 0 (a plain tick) sends 1, and 3 sends 3.
                    addOrderItem.setQuantity(Math.max(option.selectedItemCount, 1));
                    addOrderItem.setPrice(option.price);
                    // Recursion turns each option's nested selections into its own options list,
                    // so the request mirrors the tree's depth.
                    addOrderItem.setOptions(getAddOrderSubItems(getNestedGroups(option)));
                    addOrderItems.add(addOrderItem);
                }
            }
        }
        return addOrderItems;
    }

    /**
     * The same selection as getAddOrderSubItems, shaped for the update items request.
     */
    public List<UpdateOrderItem> getUpdateOrderSubItems(List<CustomizeOrderItem> groups) {
        List<UpdateOrderItem> updateOrderItems = new ArrayList<>();
        if (groups == null) {
            return updateOrderItems;
        }
        for (CustomizeOrderItem group : groups) {
            if (group.customizeOrderSubItems == null) {
                continue;
            }
            for (CustomizeOrderItem option : group.customizeOrderSubItems) {
                if (option.itemSelected && !option.isOutOfStock) {
                    UpdateOrderItem updateOrderItem = new UpdateOrderItem();
                    updateOrderItem.setItemId(option.itemId);
                    // The same groupId fallback, quantity floor and out-of-stock filter as the add
                    // list, so both requests carry the same selections.
                    updateOrderItem.setGroupId(option.groupId != null ? option.groupId : group.groupId);
                    updateOrderItem.setQuantity(Math.max(option.selectedItemCount, 1));
                    updateOrderItem.setPrice(option.price);
                    // Nested selections come through getNestedGroups, as in the add list.
                    updateOrderItem.setOptions(getUpdateOrderSubItems(getNestedGroups(option)));
                    updateOrderItems.add(updateOrderItem);
                }
            }
        }
        return updateOrderItems;
    }

    /**
     * An option's nested groups: those hanging in the tree, or, for the tile view, those moved
     * aside to customizeOrderSubItemsFiltered.
     */
    private static List<CustomizeOrderItem> getNestedGroups(CustomizeOrderItem option) {
        // A non-empty customizeOrderSubItems takes precedence; an empty list falls through to the
        // filtered list, which may be null, and every caller treats null as no groups.
        if (option.customizeOrderSubItems != null && !option.customizeOrderSubItems.isEmpty()) {
            return option.customizeOrderSubItems;
        }
        return option.customizeOrderSubItemsFiltered;
    }

    private static String getTitle(CustomizeOrderItem item) {
        // Only the first display entry's title is used, and anything missing gives an empty title.
        if (item.displayInfo != null && !item.displayInfo.isEmpty() && item.displayInfo.get(0) != null
                && item.displayInfo.get(0).getTitle() != null) {
            return CommonUtils.getFormattedText(item.displayInfo.get(0).getTitle());
        }
        return "";
    }
}
