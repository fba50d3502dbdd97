package com.ce.android.base.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.ce.android.base.app.IncentivioAplication;
import com.ce.android.base.app.R;
import com.ce.android.base.app.fragment.OrdersHistoryFragment;
import com.ce.android.base.app.fragment.TransactionHistoryFragment;
import com.ce.android.base.app.util.OrderManager;
import com.ce.android.brand.thebiggchill.TheBiggChillProperties;
import com.ce.sdk.domain.order.AddOrderItemRequest;
import com.ce.sdk.domain.order.AddOrderItemResponse;
import com.ce.sdk.domain.order.CreateOrderResponse;
import com.ce.sdk.domain.order.ItemType;
import com.ce.sdk.domain.order.Order;
import com.ce.sdk.domain.order.OrderItem;
import com.ce.sdk.domain.order.OrderStatus;
import com.ce.sdk.domain.payment.MakePaymentRequest;
import com.ce.sdk.domain.payment.MakePaymentResponse;
import com.ce.sdk.domain.payment.PaymentType;
import com.ce.sdk.exception.IncentivioException;
import com.ce.sdk.services.order.AddOrderItemListener;
import com.ce.sdk.services.order.AddOrderItemService;
import com.ce.sdk.services.order.CreateOrderService;
import com.ce.sdk.services.order.OrderCreationListener;
import com.ce.sdk.services.payment.MakePaymentListener;
import com.ce.sdk.services.payment.PaymentService;
import com.ce.testing.Dialogs;
import com.ce.testing.Host;
import com.ce.testing.Screen;
import com.ce.testing.ScreenFlow;
import com.ce.testing.SignedIn;
import com.ce.testing.StubSignIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * Job: past orders (online tab, paged from the backend's stored orders), reorder, "I'm here" and
 * in-store transactions, from PastOrdersAndTransactionActivity as MainActivity opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class PastOrdersAndTransactionActivityTest {

    /**
     * Holds the activity built by openPastOrders and stays null until it runs, so every helper
     * that reads fragments depends on that call coming first.
     */
    private AppCompatActivity screen;

    /**
     * Runs before every test, so each test starts with the demo user signed in.
     */
    @Before
    public void signIn() throws Exception {
        Host.idle();
        SignedIn.demoUser();
    }

    @Test
    public void onlineTabListsTheOrderJustPlaced() throws Exception {
        // The returned number comes from the payment response, and the expanded row must show that
        // same number.
        String orderNumber = placeOrder("item-cookie");

        openPastOrders();
        ExpandableListView list = historyList(OrdersHistoryFragment.class);
        // Only one order is placed in this test, so group 0 is that order, and expanding it shows
        // its details.
        list.expandGroup(0);
        Host.idle();
        // Texts must appear in this sequence within the whole window: heading, tab name, item,
        // store, price, then the reorder button.
        Screen.assertReadsInOrder(screen.getWindow().getDecorView(), "Past orders", "Online",
                "Chocolate Chip Cookie", "Westwood Shop", "$2.18", "Reorder");
        // The order's details lie below its row: the list is scrolled a page, as a person would.
        list.scrollListBy(list.getHeight());
        Host.idle();

        List<String> texts = Screen.visibleTexts(screen);
        assertTrue(texts.toString(), texts.contains(orderNumber));
        // The number is checked twice, once as visible text and once on the adapter's own model
        // for group 0.
        Order shown = (Order) list.getExpandableListAdapter().getGroup(0);
        assertEquals(orderNumber, shown.getOrderNumber());
    }

    @Test
    public void reorderCopiesThePastOrderIntoTheOrdersTab() throws Exception {
        placeOrder("item-cookie");
        // The store screen opened before binds the store service too: the history reaches the same one.
        Intent toStores = new Intent(IncentivioAplication.getIncentivioAplicationInstance(), FragmentHostActivity.class);
        toStores.putExtra(FragmentHostActivity.EXTRA_FRAGMENT_NAME, "StoresTabFragment");
        ScreenFlow.start(toStores);
        openPastOrders();
        ExpandableListView list = historyList(OrdersHistoryFragment.class);

        // With no group expanded, child 0 is the row of the only order, and that row holds the
        // reorder button.
        list.getChildAt(0).findViewById(R.id.reorder_button).performClick();
        Host.idle();

        // Robolectric records started activities without launching them. The click must queue
        // OrdersTabActivity with the reorder flag set and a parcelled copy of the order that keeps
        // store-1001 and its one item.
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(OrdersTabActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("intent_extra_store_is_reorder", false));
        Order copy = next.getParcelableExtra("intent_extra_store_reorder_item");
        assertEquals("store-1001", copy.getLocationId());
        assertEquals(1, copy.getOrderItems().size());

        // A brand that hides the tab strip when the store lacks one of the order types.
        IncentivioAplication.getIncentivioAplicationInstance().setBrand(new TheBiggChillProperties() {
            @Override
            public boolean isOrderTabLayoutHidden() {
                return true;
            }
        });
        // The recorded intent is replayed into a fresh OrdersTabActivity, because Robolectric
        // never launched it.
        AppCompatActivity orderScreen = Robolectric.buildActivity(OrdersTabActivity.class, next).setup().get();
        Host.idle();
        orderScreen.findViewById(R.id.order_pickup_continue_button).performClick();
        Host.idle();

        // Continuing with pickup must queue the menu screen and leave exactly the reordered item
        // in OrderManager's cart, matched by item id.
        Intent menu = shadowOf(orderScreen).getNextStartedActivity();
        assertEquals(GroupListingActivity.class.getName(), menu.getComponent().getClassName());
        List<OrderItem> cart = OrderManager.getOrderManagerInstance().getOrderItems();
        assertEquals(1, cart.size());
        assertEquals(copy.getOrderItems().get(0).getItemId(), cart.get(0).getItemId());
    }

    @Test
    public void imHereTellsTheStoreTheCustomerHasArrived() throws Exception {
        placeOrder("item-cookie");
        openPastOrders();
        ExpandableListView list = historyList(OrdersHistoryFragment.class);
        list.expandGroup(0);
        Host.idle();
        // The order's details lie below its row: the list is scrolled a page, as a person would.
        list.scrollListBy(list.getHeight());
        Host.idle();

        // The button lies inside the expanded details, so it is only on screen after the scroll
        // above.
        screen.findViewById(R.id.order_history_im_here).performClick();
        Host.idle();

        List<String> texts = Dialogs.shownTexts();
        // Counting matches, instead of testing with contains, also fails the test if the "Thanks!"
        // dialog appears twice.
        assertEquals(texts.toString(), 1, texts.stream().filter(t -> t.startsWith("Thanks!")).count());
    }

    @Test
    public void inStoreTabListsTheStoresTransactions() throws Exception {
        openPastOrders();
        // Tab index 1 is the in-store tab, and selecting it brings up TransactionHistoryFragment.
        com.google.android.material.tabs.TabLayout tabs = screen.findViewById(R.id.tab_layout);
        tabs.selectTab(tabs.getTabAt(1));
        Host.idle();

        ExpandableListView list = historyList(TransactionHistoryFragment.class);
        Order shown = (Order) list.getExpandableListAdapter().getGroup(0);
        // This test places no order, so transaction "9001" comes from data this test does not
        // create.
        assertEquals("9001", shown.getOrderNumber());
        assertEquals("In Store Order", shown.getOrderOptionName());
    }

    @Test
    public void noOrdersYetSaysSo() throws Exception {
        // No placeOrder call is made here, so the online history is empty and its empty-state text
        // must be visible.
        openPastOrders();

        assertEquals(View.VISIBLE, fragment(OrdersHistoryFragment.class).getView()
                .findViewById(R.id.no_past_orders_text_view).getVisibility());
    }

    // ------------------------------------------------------------------ helpers

    private void openPastOrders() {
        // setup() takes the activity through create, start and resume with an explicit intent, the
        // way MainActivity would open it.
        screen = Robolectric.buildActivity(PastOrdersAndTransactionActivity.class,
                new Intent(IncentivioAplication.getIncentivioAplicationInstance(), PastOrdersAndTransactionActivity.class))
                .setup().get();
        Host.idle();
    }

    /**
     * Returns the first attached fragment of the requested type. If none is found it throws
     * AssertionError, so the failure names the missing fragment.
     */
    private <T extends Fragment> T fragment(Class<T> type) {
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " shown");
    }

    private ExpandableListView historyList(Class<? extends Fragment> type) {
        // Both history fragments use the same list id, so the fragment type decides which list is
        // returned.
        return fragment(type).getView().findViewById(R.id.expandable_order_history);
    }

    /** A pickup order at store-1001, paid by card through the SDK; returns its order number. */
    private static String placeOrder(String itemId) throws IncentivioException {
        // A one-element array lets the anonymous listener hand the order id back, since captured
        // locals must be effectively final.
        final String[] orderId = new String[1];
        CreateOrderService create = Robolectric.buildService(CreateOrderService.class).create().get();
        // Every error callback throws AssertionError, so a failed step fails the test instead of
        // leaving a null id for the next call.
        create.setOrderCreationListener(new OrderCreationListener() {
            @Override
            public void onOrderCreationSuccess(CreateOrderResponse response) {
                orderId[0] = response.getOrderId();
            }

            @Override
            public void onOrderCreationError(IncentivioException exception) {
                throw new AssertionError(exception.getErrorMessage());
            }
        });
        Order order = new Order();
        order.setClientId(StubSignIn.CLIENT_ID);
        order.setLocationId("store-1001");
        order.setOrderType("PICKUP");
        order.setStatus(OrderStatus.OPEN);
        // The idle after this call lets the success callback fill orderId[0] before addOrderItem
        // uses it.
        create.createOrder(order);
        Host.idle();

        AddOrderItemService add = Robolectric.buildService(AddOrderItemService.class).create().get();
        add.setAddOrderItemListener(new AddOrderItemListener() {
            // The body is empty on purpose, because only a failure of this step matters to the
            // tests.
            @Override
            public void onOrderItemAddSuccess(AddOrderItemResponse response) {
            }

            @Override
            public void onOrderItemAddError(IncentivioException exception) {
                throw new AssertionError(exception.getErrorMessage());
            }
        });
        AddOrderItemRequest item = new AddOrderItemRequest();
        item.setItemType(ItemType.ITEM);
        item.setItemId(itemId);
        item.setQuantity(1);
        item.setItemInstructions("");
        add.addOrderItem(orderId[0], item);
        Host.idle();

        final MakePaymentResponse[] paid = new MakePaymentResponse[1];
        // The payment is made last, after the item is added, against the same order id.
        PaymentService payment = Robolectric.buildService(PaymentService.class).create().get();
        payment.setMakePaymentListener(new MakePaymentListener() {
            @Override
            public void onMakePaymentServiceSuccess(MakePaymentResponse response) {
                paid[0] = response;
            }

            @Override
            public void onMakePaymentServiceError(IncentivioException exception) {
                throw new AssertionError(exception.getErrorMessage());
            }
        });
        MakePaymentRequest request = new MakePaymentRequest();
        request.setPaymentType(PaymentType.CARD_NOT_PRESENT);
        request.setPaymentToken("tok_visa_4242");
        payment.makePayment(request, orderId[0], "en", null);
        Host.idle();
        // The order number comes from the payment response, since the create response gives only
        // the id. If the success callback never ran, paid[0] is null and this line throws.
        return paid[0].getOrderNumber();
    }
}
