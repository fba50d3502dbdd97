/*
 * Shows a store's menu as a horizontal strip of groups above a vertical list of the selected
 * group's items, fed by two bound services. onCreate reads the store and mode, wires both lists
 * and calls loadCatalogs. The catalog callback runs showCatalog, which fills groups and calls
 * selectGroup. A group that has neither items nor sub groups goes through loadGroup and the group
 * callback first, and then showGroupItems rebuilds menuEntries for the item list. Both adapters
 * read groups, menuEntries and selectedGroupPosition straight from the activity, so every change
 * to them must be followed by a notify call. The error flags and pendingGroupId let the shared
 * alert listener repeat the request that failed.
 */
package com.ce.android.base.app.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcelable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ce.android.base.app.IncentivioAplication;
import com.ce.android.base.app.R;
import com.ce.android.base.app.databinding.GroupListLayoutBinding;
import com.ce.android.base.app.databinding.SingleGroupBlockCardBinding;
import com.ce.android.base.app.databinding.SingleItemBlockCardBinding;
import com.ce.android.base.app.fragment.OrdersBaseFragment;
import com.ce.android.base.app.fragment.TimePickerFragment;
import com.ce.android.base.app.util.CommonUtils;
import com.ce.android.base.app.util.CustomAlertDialog;
import com.ce.android.base.app.util.OrderManager;
import com.ce.android.base.app.util.TextViewUtils;
import com.ce.sdk.domain.mobilelist.CatalogResponse;
import com.ce.sdk.domain.mobilelist.DisplayInfo;
import com.ce.sdk.domain.mobilelist.GroupResponse;
import com.ce.sdk.domain.mobilelist.Item;
import com.ce.sdk.domain.mobilelist.SubGroup;
import com.ce.sdk.domain.stores.OutOfStockResponse;
import com.ce.sdk.domain.stores.Store;
import com.ce.sdk.exception.IncentivioException;
import com.ce.sdk.services.mobilelist.CatalogRetrievalListener;
import com.ce.sdk.services.mobilelist.CatalogRetrievalService;
import com.ce.sdk.services.mobilelist.GroupRetrievalListener;
import com.ce.sdk.services.mobilelist.GroupRetrievalService;
import com.ce.sdk.util.LocalBinder;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The menu of a store: the groups of the chosen catalog across the top and the items of the
 * selected group below. Tapping an item opens OrderItemDetailActivity.
 * <p>
 * Opened from OrdersTabActivity once the order exists (ordering mode: the pickup or delivery
 * details row and the checkout bar show, and the bar opens the cart), or through the
 * ACTION_OPEN_CATEGORY_LIST intent action for a store that does not take orders (browse mode:
 * the item screen opens read only).
 * <p>
 * The catalogs come from CatalogRetrievalService (the cached catalog endpoint when the brand uses
 * cached catalog services). A group that arrives without its items is loaded through
 * GroupRetrievalService.
 */
public class GroupListingActivity extends RootActivity {

    private static final String TAG = "GroupListingActivity";
    /**
     * Matched in onActivityResult so that only results from the item screen refresh the checkout
     * bar.
     */
    private static final int REQUEST_CODE_ORDER_ITEM_DETAIL = 2001;

    private GroupListLayoutBinding binding;
    /**
     * Taken from the extras, else from OrderManager's selected store; it can still be null, and
     * then loadCatalogs only shows an alert and getStoreTitle returns an empty title.
     */
    private Store store;
    /**
     * Defaults to false, so an intent without the extra opens browse mode; it gates the order
     * details row, the checkout bar and changeOrderDetails, and is passed on to the item screen
     * and the cart.
     */
    private boolean isStoreHasOrderCapability = false;

    /**
     * Null until onServiceConnected sets it; while it is null, loadCatalogs binds the service
     * instead of sending a request.
     */
    private CatalogRetrievalService catalogRetrievalService;
    private GroupRetrievalService groupRetrievalService;
    /**
     * Set only once a connection has arrived; onDestroy unbinds a connection only when its flag is
     * true.
     */
    private boolean isCatalogServiceBound = false;
    private boolean isGroupServiceBound = false;

    /**
     * The groups of the chosen catalog in filtered order, and also GroupAdapter's data; an entry
     * is replaced in place when its full group arrives from the group service.
     */
    private final List<GroupResponse> groups = new ArrayList<>();
    /**
     * The rows of ItemAdapter, cleared and rebuilt whenever a group's items are shown.
     */
    private final List<MenuEntry> menuEntries = new ArrayList<>();
    private GroupAdapter groupAdapter;
    private ItemAdapter itemAdapter;
    /**
     * Index into groups; it survives a pull to refresh and is reset to 0 when the new list is too
     * short to hold it.
     */
    private int selectedGroupPosition = 0;
    /**
     * The last group id passed to loadGroup, kept so the service connection and the retry button
     * can repeat that load; the shown code never clears it.
     */
    private String pendingGroupId;

    /**
     * Tells the retry listener which request to repeat; the catalog flag is checked first, so a
     * catalog failure wins over a group failure.
     */
    private boolean isCatalogError = false;
    private boolean isGroupError = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = GroupListLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // These key strings must match what the opening screens put into the intent.
            store = extras.getParcelable("location.store");
            isStoreHasOrderCapability = extras.getBoolean("intent_extra_store_has_order_capability", false);
            // A reorder carries the earlier order's tip into the new cart.
            if (extras.containsKey("gratuity_key")) {
                OrderManager.getOrderManagerInstance().setTipAmount(extras.getInt("gratuity_key"));
            }
        }
        // Covers callers that pass no store extra.
        if (store == null) {
            store = OrderManager.getOrderManagerInstance().getSelectedStore();
        }

        setupActionBar();

        // Groups scroll sideways as a strip of cards; items use the default vertical layout.
        binding.groupListRecycleView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        groupAdapter = new GroupAdapter();
        binding.groupListRecycleView.setAdapter(groupAdapter);

        binding.groupItemsListRecycleView.setLayoutManager(new LinearLayoutManager(this));
        itemAdapter = new ItemAdapter();
        binding.groupItemsListRecycleView.setAdapter(itemAdapter);

        // The swipe spinner is turned off at once, and the progress dialog from loadCatalogs shows
        // the wait instead.
        binding.groupListSwipeToRefresh.setOnRefreshListener(() -> {
            binding.groupListSwipeToRefresh.setRefreshing(false);
            loadCatalogs();
        });

        binding.checkOutLayout.setOnClickListener(v -> openCart());
        // The edit icon and the whole row lead to the same place; in browse mode
        // changeOrderDetails returns at once, so these taps do nothing.
        binding.llPickupDetailsContainerEditIcon.setOnClickListener(v -> changeOrderDetails());
        binding.orderDetailsContainerLayout.setOnClickListener(v -> changeOrderDetails());

        // On the first call the service is not bound yet, so this only binds, and the request
        // follows from onServiceConnected.
        loadCatalogs();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshed on every resume because the cart, order type or time can change on other
        // screens.
        updateOrderDetails();
        updateCheckoutLayout();
    }

    private void setupActionBar() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.nav_back);
            getSupportActionBar().setTitle(CommonUtils.getFormattedText(getStoreTitle()));
        }
    }

    /**
     * Prefers the title of the store's first display info, then the store's own title, then an
     * empty string; for example, an empty display info list falls through to store.getTitle().
     */
    private String getStoreTitle() {
        if (store == null) {
            return "";
        }
        if (store.getDisplayInfo() != null && !store.getDisplayInfo().isEmpty() && store.getDisplayInfo().get(0) != null
                && store.getDisplayInfo().get(0).getTitle() != null) {
            return store.getDisplayInfo().get(0).getTitle();
        }
        return store.getTitle() != null ? store.getTitle() : "";
    }

    /**
     * Ordering mode shows "Pickup at Store - time" (or Delivery) above the menu; browse mode hides
     * the row.
     */
    private void updateOrderDetails() {
        // Browse mode hides every piece of the row, the pieces included, so no stale text shows.
        if (!isStoreHasOrderCapability) {
            binding.llPickupDetailsContainer.setVisibility(View.GONE);
            binding.orderDetailsContainerLayout.setVisibility(View.GONE);
            binding.llPickupDetailsContainerEditIcon.setVisibility(View.GONE);
            binding.tvPickUp.setVisibility(View.GONE);
            binding.tvAtText.setVisibility(View.GONE);
            binding.tvStoreText.setVisibility(View.GONE);
            binding.tvHyphenText.setVisibility(View.GONE);
            binding.tvPickUpTime.setVisibility(View.GONE);
            return;
        }
        OrderManager orderManager = OrderManager.getOrderManagerInstance();
        // Any order type other than delivery is shown as pickup.
        boolean isDelivery = orderManager.getOrderType() == OrdersBaseFragment.OrderType.ORDER_TYPE_DELIVERY;
        binding.tvPickUp.setText(CommonUtils.getFormattedText(getString(isDelivery
                ? R.string.order_tab_layout_delivery_button_title : R.string.order_tab_layout_pickup_button_title)));
        binding.tvAtText.setText(" @ ");
        binding.tvStoreText.setText(CommonUtils.getFormattedText(getStoreTitle()));
        binding.tvHyphenText.setText(" - ");
        // A null time for the current type is shown as the ASAP text instead of a formatted time.
        java.util.Calendar orderTime = isDelivery ? orderManager.getDeliveryTime() : orderManager.getPickupTime();
        if (orderTime != null) {
            binding.tvPickUpTime.setText(CommonUtils.getFormattedText(TimePickerFragment.getItemDisplayTitle(orderTime, this)));
        } else {
            binding.tvPickUpTime.setText(CommonUtils.getFormattedText(getString(R.string.asap_text)));
        }
        CommonUtils.setTextViewStyle(this, binding.tvPickUp, TextViewUtils.TextViewTypes.LABELS);
        CommonUtils.setTextViewStyle(this, binding.tvAtText, TextViewUtils.TextViewTypes.LABELS);
        CommonUtils.setTextViewStyle(this, binding.tvStoreText, TextViewUtils.TextViewTypes.LABELS);
        CommonUtils.setTextViewStyle(this, binding.tvHyphenText, TextViewUtils.TextViewTypes.LABELS);
        CommonUtils.setTextViewStyle(this, binding.tvPickUpTime, TextViewUtils.TextViewTypes.LABELS);
    }

    /**
     * Back to the order method screen to change the store, type or time of this order.
     */
    private void changeOrderDetails() {
        if (!isStoreHasOrderCapability) {
            return;
        }
        // The change flag and the current store tell OrdersTabActivity to reopen with this order's
        // details for editing.
        Intent intent = new Intent(this, OrdersTabActivity.class);
        intent.putExtra("intent_extra_change_pickup_time", true);
        intent.putExtra("location.store", store);
        startActivity(intent);
        // Finishing removes this menu from the back stack, so the menu is rebuilt after the
        // details change.
        finish();
    }

    /**
     * The checkout bar shows the cart's item count and total in ordering mode, once the cart holds
     * something.
     */
    private void updateCheckoutLayout() {
        int itemCount = OrderManager.getOrderManagerInstance().getTotalItemCount();
        // The bar stays hidden in browse mode and while the cart count is zero or below.
        if (!isStoreHasOrderCapability || itemCount <= 0) {
            binding.checkOutLayout.setVisibility(View.GONE);
            return;
        }
        binding.checkOutLayout.setVisibility(View.VISIBLE);
        // These views belong to the included checkout layout, so they are looked up by id under
        // checkOutLayout.
        TextView countTextView = binding.checkOutLayout.findViewById(R.id.custom_checkout_layout_total_count_text_view);
        TextView totalTextView = binding.checkOutLayout.findViewById(R.id.custom_checkout_layout_total_value_text_view);
        TextView captionTextView = binding.checkOutLayout.findViewById(R.id.custom_checkout_layout_view_order_checkout_text_view);
        countTextView.setText(String.valueOf(itemCount));
        // The total comes from OrderManager and is formatted with the pattern "#0.00" behind a
        // fixed dollar sign.
        totalTextView.setText("$" + CommonUtils.getLocale("#0.00").format(OrderManager.getOrderManagerInstance().getDisplayTotalAmount()));
        captionTextView.setText(CommonUtils.getFormattedText(getString(R.string.checkout)));
    }

    private void openCart() {
        // Vibrates as touch feedback, then opens the cart with the same mode flag and store this
        // screen holds.
        CommonUtils.vibrateTheDevice(this);
        Intent intent = new Intent(this, ViewOrderCart.class);
        Bundle extras = new Bundle();
        extras.putBoolean("intent_extra_store_has_order_capability", isStoreHasOrderCapability);
        extras.putParcelable("location.store", store);
        intent.putExtras(extras);
        startActivity(intent);
    }

    // region Catalog

    private final ServiceConnection catalogRetrievalServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The binder is a LocalBinder, so the service object is taken directly from it.
            catalogRetrievalService = ((LocalBinder<CatalogRetrievalService>) service).getService();
            isCatalogServiceBound = true;
            // Sends the catalog request that triggered the binding.
            if (catalogRetrievalService != null) {
                loadCatalogs();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // With the field null again, the next loadCatalogs binds afresh.
            catalogRetrievalService = null;
            isCatalogServiceBound = false;
        }
    };

    private final CatalogRetrievalListener catalogRetrievalListener = new CatalogRetrievalListener() {
        @Override
        public void onSuccess(CatalogResponse[] catalogResponse) {
            closeCustomProgressDialog();
            isCatalogError = false;
            // The full, unfiltered array is kept in the application object before this screen
            // filters it.
            IncentivioAplication.getIncentivioAplicationInstance().setAllCatalogs(catalogResponse);
            showCatalog(catalogResponse);
        }

        @Override
        public void onError(IncentivioException exception) {
            closeCustomProgressDialog();
            // The flag makes the retry button in this alert reload the catalogs.
            isCatalogError = true;
            Log.v(TAG, "Catalog error: " + exception.getErrorMessage());
            CommonUtils.displayAlertDialog(getSupportFragmentManager(), customAlertDialogListener,
                    CustomAlertDialog.CustomAlertDialogType.CUSTOM_ERROR, exception.getErrorDescription(GroupListingActivity.this));
        }
    };

    /**
     * Checks run in order: a store must exist, the device must be online, and the service must be
     * bound. Only then does the request go out, and its result arrives in
     * catalogRetrievalListener.
     */
    private void loadCatalogs() {
        if (store == null) {
            CommonUtils.displayAlertDialog(getSupportFragmentManager(), null,
                    CustomAlertDialog.CustomAlertDialogType.CUSTOM_ERROR, getString(R.string.store_is_not_selected));
            return;
        }
        if (!CommonUtils.isConnectionAvailable(this)) {
            // Offline counts as a catalog error, so retry in the no internet alert calls this
            // method again.
            isCatalogError = true;
            CommonUtils.displayAlertDialog(getSupportFragmentManager(), customAlertDialogListener,
                    CustomAlertDialog.CustomAlertDialogType.NO_INTERNET, null);
            return;
        }
        if (catalogRetrievalService == null) {
            // Binds and stops here; onServiceConnected calls this method again once the service
            // object exists.
            bindService(new Intent(this, CatalogRetrievalService.class), catalogRetrievalServiceConnection, Context.BIND_AUTO_CREATE);
            return;
        }
        try {
            // The listener is set again before each request, so the result always reaches this
            // activity's callbacks.
            catalogRetrievalService.setCatalogRetrievalListener(catalogRetrievalListener);
            // The brand setting chooses the cached catalog endpoint or the plain one; both take
            // the store id.
            if (IncentivioAplication.getIncentivioAplicationInstance().getBrand().isApplicationUseCachedCatalogServices()) {
                catalogRetrievalService.getCacheCatalogs(store.getStoreId());
            } else {
                catalogRetrievalService.loadCatalog(store.getStoreId());
            }
            showCustomProgressDialog(getString(R.string.prog_title_retrieving_catalog));
        } catch (IncentivioException e) {
            Log.v(TAG, "[loadCatalogs]Exception Occurred:" + e.getErrorMessage());
        }
    }

    /**
     * Shows the groups of the chosen catalog: the one picked earlier (selected catalog id) when it
     * is still among the visible catalogs, else the first by display rank, which becomes the
     * chosen one.
     */
    private void showCatalog(CatalogResponse[] catalogResponses) {
        // Catalogs are filtered first and then sorted by ascending display rank; ranks 3, 1, 2
        // become 1, 2, 3, and the rank 1 catalog is the fallback choice.
        List<CatalogResponse> catalogs = CommonUtils.getFilteredCatalogList(catalogResponses);
        groups.clear();
        if (!catalogs.isEmpty()) {
            Collections.sort(catalogs, (c1, c2) -> Integer.compare(c1.getDisplayRank(), c2.getDisplayRank()));
            String selectedCatalogId = IncentivioAplication.getIncentivioAplicationInstance().getSelectedCatalogId();
            CatalogResponse selectedCatalog = catalogs.get(0);
            for (CatalogResponse catalog : catalogs) {
                // A null or unknown saved id matches nothing, so the first catalog by rank is
                // used.
                if (catalog.getCatalogId() != null && catalog.getCatalogId().equals(selectedCatalogId)) {
                    selectedCatalog = catalog;
                    break;
                }
            }
            // Saving the choice makes the next load pick the same catalog while it is still
            // listed.
            IncentivioAplication.getIncentivioAplicationInstance().setSelectedCatalogId(selectedCatalog.getCatalogId());
            // A catalog without groups leaves the list empty and leads to the empty branch below.
            List<GroupResponse> catalogGroups = selectedCatalog.getGroups() != null
                    ? CommonUtils.getFilteredGroupList(selectedCatalog) : null;
            if (catalogGroups != null) {
                groups.addAll(catalogGroups);
            }
        }
        // With no groups, both lists are cleared and an alert is shown; returning here keeps
        // selectGroup from calling groups.get on an empty list.
        if (groups.isEmpty()) {
            menuEntries.clear();
            groupAdapter.notifyDataSetChanged();
            itemAdapter.notifyDataSetChanged();
            CommonUtils.displayAlertDialog(getSupportFragmentManager(), null,
                    CustomAlertDialog.CustomAlertDialogType.CUSTOM_ERROR, getString(R.string.item_not_available_message));
            return;
        }
        // Keeps the earlier selection across a refresh when it still fits; for example, a position
        // of 4 with only 3 groups falls back to 0.
        if (selectedGroupPosition >= groups.size()) {
            selectedGroupPosition = 0;
        }
        groupAdapter.notifyDataSetChanged();
        selectGroup(selectedGroupPosition);
    }

    // endregion

    // region Groups

    private void selectGroup(int position) {
        // The whole group adapter is refreshed so that the old row loses its highlight and the new
        // one gains it.
        selectedGroupPosition = position;
        groupAdapter.notifyDataSetChanged();
        binding.groupListRecycleView.scrollToPosition(position);
        GroupResponse group = groups.get(position);
        // A group counts as loaded when it has items or sub groups; only a group with neither is
        // fetched.
        boolean hasItems = group.getItems() != null && !group.getItems().isEmpty();
        boolean hasSubGroups = group.getSubGroups() != null && !group.getSubGroups().isEmpty();
        if (hasItems || hasSubGroups) {
            showGroupItems(group);
        } else {
            // The catalog came without this group's items: load the group itself.
            loadGroup(group.getGroupId());
        }
    }

    /**
     * Lists the group's own items, then each sub group's items under the sub group's title.
     */
    private void showGroupItems(GroupResponse group) {
        // Rows are rebuilt from scratch: first the group's own items, then a heading and the items
        // for each sub group that has items.
        menuEntries.clear();
        addItems(group);
        if (group.getSubGroups() != null) {
            for (GroupResponse subGroup : group.getSubGroups()) {
                // Sub groups without items get no heading at all, and only one level of sub groups
                // is walked.
                if (subGroup.getItems() != null && !subGroup.getItems().isEmpty()) {
                    // A heading entry carries only a title; its null item is what ItemAdapter
                    // checks to draw a heading.
                    menuEntries.add(new MenuEntry(getTitle(subGroup.getDisplayInfo()), null, null));
                    addItems(subGroup);
                }
            }
        }
        itemAdapter.notifyDataSetChanged();
        // Each newly shown group starts at the top of the list.
        binding.groupItemsListRecycleView.scrollToPosition(0);
    }

    private void addItems(GroupResponse group) {
        if (group.getItems() == null) {
            return;
        }
        // Sorting a copy leaves the order of the group's own item list untouched; items with lower
        // display ranks come first.
        List<Item> items = new ArrayList<>(group.getItems());
        Collections.sort(items, (i1, i2) -> Integer.compare(i1.getDisplayRank(), i2.getDisplayRank()));
        for (Item item : items) {
            // Each entry keeps the group that holds it (the sub group for sub group items), so
            // openItemDetail sends that group's option groups.
            menuEntries.add(new MenuEntry(null, item, group));
        }
    }

    private final ServiceConnection groupRetrievalServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // Same binder pattern as the catalog connection.
            groupRetrievalService = ((LocalBinder<GroupRetrievalService>) service).getService();
            isGroupServiceBound = true;
            // Resumes the load that triggered the binding, but only when a group id is waiting.
            if (groupRetrievalService != null && pendingGroupId != null) {
                loadGroup(pendingGroupId);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            groupRetrievalService = null;
            isGroupServiceBound = false;
        }
    };

    private final GroupRetrievalListener groupRetrievalListener = new GroupRetrievalListener() {
        @Override
        public void onSuccess(GroupResponse groupResponse) {
            closeCustomProgressDialog();
            isGroupError = false;
            // A null result just closes the dialog and changes nothing on screen.
            if (groupResponse == null) {
                return;
            }
            // The loaded group replaces the bare one, so coming back to it needs no new call.
            for (int i = 0; i < groups.size(); i++) {
                // Matched by group id. If the user picked another group while this one was
                // loading, the list entry is updated but not shown; for example, a group at index
                // 2 loaded while index 0 is selected is only stored.
                if (groups.get(i).getGroupId() != null && groups.get(i).getGroupId().equals(groupResponse.getGroupId())) {
                    groups.set(i, groupResponse);
                    if (i == selectedGroupPosition) {
                        showGroupItems(groupResponse);
                    }
                    break;
                }
            }
        }

        @Override
        public void onError(IncentivioException exception) {
            closeCustomProgressDialog();
            isGroupError = true;
            Log.v(TAG, "Group error: " + exception.getErrorMessage());
            CommonUtils.displayAlertDialog(getSupportFragmentManager(), customAlertDialogListener,
                    CustomAlertDialog.CustomAlertDialogType.CUSTOM_ERROR, exception.getErrorDescription(GroupListingActivity.this));
        }
    };

    /**
     * The id is recorded before any check, so a no internet retry or a later service connection
     * can repeat this exact load.
     */
    private void loadGroup(String groupId) {
        pendingGroupId = groupId;
        if (!CommonUtils.isConnectionAvailable(this)) {
            isGroupError = true;
            CommonUtils.displayAlertDialog(getSupportFragmentManager(), customAlertDialogListener,
                    CustomAlertDialog.CustomAlertDialogType.NO_INTERNET, null);
            return;
        }
        if (groupRetrievalService == null) {
            bindService(new Intent(this, GroupRetrievalService.class), groupRetrievalServiceConnection, Context.BIND_AUTO_CREATE);
            return;
        }
        try {
            groupRetrievalService.setGroupRetrievalListener(groupRetrievalListener);
            if (IncentivioAplication.getIncentivioAplicationInstance().getBrand().isApplicationUseCachedCatalogServices()) {
                // The cached variant also needs the store id; the plain one takes the group id
                // alone.
                groupRetrievalService.getCachedGroupDetailsWithOptions(store.getStoreId(), groupId);
            } else {
                groupRetrievalService.getGroupDetails(groupId);
            }
            showCustomProgressDialog(getString(R.string.prog_title_retrieving_group_items));
        } catch (IncentivioException e) {
            Log.v(TAG, "[loadGroup]Exception Occurred:" + e.getErrorMessage());
        }
    }

    // endregion

    // region Items

    private boolean isItemOutOfStock(Item item) {
        // An item counts as out of stock if it is flagged itself or if its id is in the
        // application's out of stock list; an item without an id relies on its own flag only.
        if (item.isOutOfStock()) {
            return true;
        }
        OutOfStockResponse outOfStockResponse = IncentivioAplication.getIncentivioAplicationInstance().getOutOfStockResponse();
        return outOfStockResponse != null && outOfStockResponse.getOutOfStockItemList() != null
                && item.getItemId() != null && outOfStockResponse.getOutOfStockItemList().contains(item.getItemId());
    }

    /**
     * Opens the item screen. The item travels through OrderManager; its group's option groups go
     * along for items that inherit them.
     */
    private void openItemDetail(Item item, GroupResponse group) {
        // The item object reaches the next screen through OrderManager, while its id and its group
        // id travel as extras.
        OrderManager.getOrderManagerInstance().setSelectedItem(item);
        Intent intent = new Intent(this, OrderItemDetailActivity.class);
        intent.putExtra("intent_extra_store_has_order_capability", isStoreHasOrderCapability);
        intent.putExtra("intent_extra_store_selected_item_id", item.getItemId());
        intent.putExtra("intent_extra_store_selected_group_id", group.getGroupId());
        if (group.getOptionGroups() != null && !group.getOptionGroups().isEmpty()) {
            // The option groups are copied into a Parcelable list because the intent extra needs
            // one.
            ArrayList<Parcelable> parentOptionGroups = new ArrayList<>();
            for (SubGroup subGroup : group.getOptionGroups()) {
                parentOptionGroups.add(subGroup);
            }
            intent.putParcelableArrayListExtra("intent_extra_store_selected_group_item_options", parentOptionGroups);
        }
        // Started for a result so that a successful add can refresh the checkout bar here.
        startActivityForResult(intent, REQUEST_CODE_ORDER_ITEM_DETAIL);
        CommonUtils.makeScreenUpTransitionAnimation(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the item screen counts; a cancelled screen leaves the bar as it
        // was.
        if (requestCode == REQUEST_CODE_ORDER_ITEM_DETAIL && resultCode == RESULT_OK) {
            updateCheckoutLayout();
            if (data != null && data.hasExtra(OrderItemDetailActivity.EXTRAS_ADDED_ITEM_TITLE)) {
                // Announces the added quantity and title for screen readers, for example "2
                // Latte"; the quantity defaults to 1 when the extra is missing.
                CommonUtils.announceScreensAccessibility(this,
                        data.getIntExtra(OrderItemDetailActivity.EXTRAS_ADDED_ITEM_QUANTITY, 1) + " "
                                + data.getStringExtra(OrderItemDetailActivity.EXTRAS_ADDED_ITEM_TITLE));
            }
        }
    }

    // endregion

    private final CustomAlertDialog.CustomAlertDialogListener customAlertDialogListener = (event, alertDialogType) -> {
        // Only the retry button acts; any other button just closes the alert.
        if (event == CustomAlertDialog.ButtonEvent.RETRY) {
            if (isCatalogError) {
                loadCatalogs();
            } else if (isGroupError && pendingGroupId != null) {
                loadGroup(pendingGroupId);
            }
        }
    };

    /**
     * All three display helpers read only the first DisplayInfo entry; this one falls back to an
     * empty title.
     */
    private static String getTitle(List<DisplayInfo> displayInfos) {
        if (displayInfos != null && !displayInfos.isEmpty() && displayInfos.get(0) != null && displayInfos.get(0).getTitle() != null) {
            return displayInfos.get(0).getTitle();
        }
        return "";
    }

    /**
     * Returns null when there is no display info, and it can also return null when the first entry
     * has no short description.
     */
    private static String getShortDescription(List<DisplayInfo> displayInfos) {
        if (displayInfos != null && !displayInfos.isEmpty() && displayInfos.get(0) != null) {
            return displayInfos.get(0).getShortDescription();
        }
        return null;
    }

    /**
     * Returns the first small image reference, or null when there is none, so callers can hide the
     * image view.
     */
    private static String getSmallImage(List<DisplayInfo> displayInfos) {
        if (displayInfos != null && !displayInfos.isEmpty() && displayInfos.get(0) != null
                && displayInfos.get(0).getSmallImage() != null && !displayInfos.get(0).getSmallImage().isEmpty()) {
            return displayInfos.get(0).getSmallImage().get(0);
        }
        return null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes this screen like the back button.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void finish() {
        // Every exit, changeOrderDetails included, plays the back transition animation.
        super.finish();
        CommonUtils.makeScreenBackTransitionAnimation(this);
    }

    @Override
    protected void onDestroy() {
        // The progress dialog is closed before the services are unbound, so no dialog outlives the
        // activity.
        closeCustomProgressDialog();
        if (isCatalogServiceBound) {
            unbindService(catalogRetrievalServiceConnection);
        }
        if (isGroupServiceBound) {
            unbindService(groupRetrievalServiceConnection);
        }
        super.onDestroy();
    }

    /**
     * One row of the item list: a sub group heading (title only) or an item with its group.
     */
    private static class MenuEntry {
        /**
         * A null item marks a heading row; for item rows, group is the group or sub group that
         * holds the item.
         */
        final String headerTitle;
        final Item item;
        final GroupResponse group;

        MenuEntry(String headerTitle, Item item, GroupResponse group) {
            this.headerTitle = headerTitle;
            this.item = item;
            this.group = group;
        }
    }

    /**
     * Reads groups and selectedGroupPosition straight from the activity, so it has no list of its
     * own to keep in sync.
     */
    private class GroupAdapter extends RecyclerView.Adapter<GroupAdapter.GroupViewHolder> {

        class GroupViewHolder extends RecyclerView.ViewHolder {
            final SingleGroupBlockCardBinding rowBinding;

            GroupViewHolder(SingleGroupBlockCardBinding rowBinding) {
                super(rowBinding.getRoot());
                this.rowBinding = rowBinding;
            }
        }

        @NonNull
        @Override
        public GroupViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new GroupViewHolder(SingleGroupBlockCardBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull GroupViewHolder holder, int position) {
            GroupResponse group = groups.get(position);
            SingleGroupBlockCardBinding row = holder.rowBinding;
            row.groupItemTitleTextView.setText(CommonUtils.getFormattedText(getTitle(group.getDisplayInfo())));
            if (IncentivioAplication.getIncentivioAplicationInstance().getBrand().isGroupAndItemTitleAllCaps()) {
                // Caps are set only when the brand asks for all caps titles, and even then they
                // follow CommonUtils' upper case setting.
                row.groupItemTitleTextView.setAllCaps(CommonUtils.isUpperCaseTitlesEnabled());
            }
            CommonUtils.setTextViewStyle(GroupListingActivity.this, row.groupItemTitleTextView, TextViewUtils.TextViewTypes.MENU_GROUP_ITEM_TITLE);
            String description = getShortDescription(group.getDisplayInfo());
            if (description != null && !description.isEmpty()) {
                row.groupItemDescriptionTextView.setVisibility(View.VISIBLE);
                row.groupItemDescriptionTextView.setText(description);
                CommonUtils.setTextViewStyle(GroupListingActivity.this, row.groupItemDescriptionTextView, TextViewUtils.TextViewTypes.GROUP_ITEM_SHORT_DESCRIPTION);
            } else {
                row.groupItemDescriptionTextView.setVisibility(View.GONE);
            }
            // The loading overlay inside the card is always hidden on this screen.
            row.singleItemBlockLoadingLayout.setVisibility(View.GONE);
            String image = getSmallImage(group.getDisplayInfo());
            if (image != null) {
                row.groupItemImageView.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().displayImage(CommonUtils.generateImageUri(image), row.groupItemImageView);
            } else {
                row.groupItemImageView.setVisibility(View.GONE);
            }
            // The badge shows how many sub groups the group has, and it is hidden when there are
            // none.
            if (group.getSubGroups() != null && !group.getSubGroups().isEmpty()) {
                row.subGroupItemCountCardView.setVisibility(View.VISIBLE);
                row.subGroupItemCountTextView.setText(String.valueOf(group.getSubGroups().size()));
            } else {
                row.subGroupItemCountCardView.setVisibility(View.GONE);
            }
            // The selected card is marked as selected and drawn at full opacity; the other cards
            // are dimmed to 0.6.
            row.getRoot().setSelected(position == selectedGroupPosition);
            row.getRoot().setAlpha(position == selectedGroupPosition ? 1f : 0.6f);
            row.getRoot().setOnClickListener(v -> {
                // The position is read when the card is tapped, not when it is bound, so the card
                // still maps to the right group after updates; tapping the group already selected
                // does nothing.
                int adapterPosition = holder.getAdapterPosition();
                if (adapterPosition != RecyclerView.NO_POSITION && adapterPosition != selectedGroupPosition) {
                    selectGroup(adapterPosition);
                }
            });
        }

        @Override
        public int getItemCount() {
            return groups.size();
        }
    }

    private class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.ItemViewHolder> {

        class ItemViewHolder extends RecyclerView.ViewHolder {
            final SingleItemBlockCardBinding rowBinding;

            ItemViewHolder(SingleItemBlockCardBinding rowBinding) {
                super(rowBinding.getRoot());
                this.rowBinding = rowBinding;
            }
        }

        @NonNull
        @Override
        public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ItemViewHolder(SingleItemBlockCardBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
            // Rows are recycled, so every view's visibility, alpha and click listener is set again
            // on each bind, for headings and items alike.
            MenuEntry entry = menuEntries.get(position);
            SingleItemBlockCardBinding row = holder.rowBinding;
            // The loading overlay and the direct add button are always hidden on this screen.
            row.singleItemBlockLoadingLayout.setVisibility(View.GONE);
            row.buttonDirectAddItem.setVisibility(View.GONE);

            // A heading hides everything but the title and clears the click listener, so a
            // recycled item row cannot open an item.
            if (entry.item == null) {
                // A sub group heading: its title alone.
                row.groupItemTitleTextView.setText(CommonUtils.getFormattedText(entry.headerTitle));
                CommonUtils.setTextViewStyle(GroupListingActivity.this, row.groupItemTitleTextView, TextViewUtils.TextViewTypes.SECTION_HEADING_TITLE);
                row.groupItemDescriptionTextView.setVisibility(View.GONE);
                row.groupItemPriceTextView.setVisibility(View.GONE);
                row.groupItemImageView.setVisibility(View.GONE);
                row.singleItemNotInStore.setVisibility(View.GONE);
                row.getRoot().setOnClickListener(null);
                row.getRoot().setAlpha(1f);
                return;
            }

            Item item = entry.item;
            row.groupItemTitleTextView.setText(CommonUtils.getFormattedText(getTitle(item.getDisplayInfo())));
            if (IncentivioAplication.getIncentivioAplicationInstance().getBrand().isGroupAndItemTitleAllCaps()) {
                row.groupItemTitleTextView.setAllCaps(CommonUtils.isUpperCaseTitlesEnabled());
            }
            CommonUtils.setTextViewStyle(GroupListingActivity.this, row.groupItemTitleTextView, TextViewUtils.TextViewTypes.GROUP_ITEM_TITLE);

            String description = getShortDescription(item.getDisplayInfo());
            if (description != null && !description.isEmpty()) {
                row.groupItemDescriptionTextView.setVisibility(View.VISIBLE);
                row.groupItemDescriptionTextView.setText(description);
                CommonUtils.setTextViewStyle(GroupListingActivity.this, row.groupItemDescriptionTextView, TextViewUtils.TextViewTypes.GROUP_ITEM_SHORT_DESCRIPTION);
            } else {
                row.groupItemDescriptionTextView.setVisibility(View.GONE);
            }

            // Prices are in thousandths: 8990 shows as $8.99. Free items show no price.
            if (item.getPrice() > 0) {
                row.groupItemPriceTextView.setVisibility(View.VISIBLE);
                // Dividing by 1000.0 rather than 1000 keeps the fraction before formatting to two
                // places.
                row.groupItemPriceTextView.setText("$" + CommonUtils.getLocale("#0.00").format(item.getPrice() / 1000.0));
                CommonUtils.setTextViewStyle(GroupListingActivity.this, row.groupItemPriceTextView, TextViewUtils.TextViewTypes.PRICE);
            } else {
                row.groupItemPriceTextView.setVisibility(View.GONE);
            }

            String image = getSmallImage(item.getDisplayInfo());
            if (image != null) {
                row.groupItemImageView.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().displayImage(CommonUtils.generateImageUri(image), row.groupItemImageView);
            } else {
                row.groupItemImageView.setVisibility(View.GONE);
            }

            // An out of stock item is dimmed to 0.5 with the not in store label, and tapping it
            // shows the unavailable alert instead of opening it.
            boolean isOutOfStock = isItemOutOfStock(item);
            row.singleItemNotInStore.setVisibility(isOutOfStock ? View.VISIBLE : View.GONE);
            row.getRoot().setAlpha(isOutOfStock ? 0.5f : 1f);
            if (isOutOfStock) {
                row.getRoot().setOnClickListener(v -> CommonUtils.displayAlertDialog(getSupportFragmentManager(), null,
                        CustomAlertDialog.CustomAlertDialogType.CUSTOM_ERROR, getString(R.string.item_not_available_message)));
            } else {
                // Passes the group stored in the entry, which for sub group items is the sub group
                // and not the selected top group.
                row.getRoot().setOnClickListener(v -> openItemDetail(item, entry.group));
            }
        }

        @Override
        public int getItemCount() {
            // Counts headings and items together, since both are rows.
            return menuEntries.size();
        }
    }
}
