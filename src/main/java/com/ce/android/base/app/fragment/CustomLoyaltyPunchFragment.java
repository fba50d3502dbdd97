/*
 * Shows a loyalty punch card: the user's confirmed point balance as text and as a grid of earned
 * and unearned punch slots, plus a horizontal list of loyalty offers. A refresh can come from
 * resume, a swipe or a dialog retry. It hides the offer list and grid and asks PointService for
 * the balance. Only when that request ends, in success or error, does makeUIShowHide(false) show
 * the grid again and ask AppContentService for offers, which are filtered, sorted and put into a
 * new adapter. Across these callbacks the fragment shares isPointZero, which is set whenever the
 * points text is built and read when offers are shown or opened, and the flags isLoading and
 * isPointBalanceLoaded, which keep overlapping offer requests and retries apart.
 */
package com.ce.android.base.app.fragment;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.BounceInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ce.android.base.app.IncentivioAplication;
import com.ce.android.base.app.R;
import com.ce.android.base.app.activity.OfferDetailActivity;
import com.ce.android.base.app.adapters.CustomLoyaltyPunchAdaptor;
import com.ce.android.base.app.adapters.HomeOffersAdapter;
import com.ce.android.base.app.adapters.HomeOffersAdapter.HomeOffersItem;
import com.ce.android.base.app.adapters.LoyaltyOffersAdapter;
import com.ce.android.base.app.adapters.MessageArrayAdaptor.AppContentArrayItem;
import com.ce.android.base.app.util.CommonUtils;
import com.ce.android.base.app.util.CustomAlertDialog.ButtonEvent;
import com.ce.android.base.app.util.CustomAlertDialog.CustomAlertDialogListener;
import com.ce.android.base.app.util.CustomAlertDialog.CustomAlertDialogType;
import com.ce.android.base.app.util.ServiceConnectionsHolder;
import com.ce.android.base.app.util.TextViewUtils;
import com.ce.android.base.app.util.brand.IBrandProperties;
import com.ce.sdk.domain.Offers.OfferDetailBrief;
import com.ce.sdk.domain.Paging;
import com.ce.sdk.domain.appconfig.AppConfigResponse;
import com.ce.sdk.domain.appcontent.AppContentRequest;
import com.ce.sdk.domain.appcontent.AppOffersResponse;
import com.ce.sdk.domain.point.PointBalanceResponse;
import com.ce.sdk.exception.IncentivioException;
import com.ce.sdk.services.appcontent.AppContentService;
import com.ce.sdk.services.appcontent.AppOffersListener;
import com.ce.sdk.services.point.PointBalanceListener;
import com.ce.sdk.services.point.PointService;
import com.google.android.material.button.MaterialButton;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Acts as its own click, swipe-refresh, point-balance and offers listener, so every service
 * callback lands on this instance and works on the same fields.
 */
public class CustomLoyaltyPunchFragment extends BaseFragment implements View.OnClickListener,
        PointBalanceListener, SwipeRefreshLayout.OnRefreshListener, AppOffersListener {

    private static final String TAG = "CustomLoyaltyPunchFragment";

    private TextView loyaltyPointsTextView;
    private MaterialButton memberCardButton;
    private RecyclerView recyclerLoyaltyOffer, punchGrid;

    private TextView viewDetailsTextView;
    /**
     * Slot states of the last grid built: 1 for an earned punch, 0 for an unearned one. It stays
     * null until the first successful balance response, which the scroll indicator click checks.
     */
    private int[] punchCountData;
    /**
     * Fetched once in onCreate; when it is null no balance is requested, so the grid and the
     * offers are never loaded.
     */
    private PointService pointService;
    private LoyaltyOffersAdapter loyaltyOffersAdapter;
    private List<AppContentArrayItem> loyaltyOfferList;
    private AppContentService appContentService;
    private SwipeRefreshLayout swipeLayout;
    /**
     * False while a balance request is in flight; the dialog Retry only refreshes when this is
     * true, so a retry cannot start a second balance request on top of a pending one.
     */
    private boolean isPointBalanceLoaded;
    private LinearLayout layoutTopHeaderPoint, layoutTopHeaderBoba;
    private ImageView imgCup, scrollIndicator;
    private GridLayoutManager mLayoutManager;
    private TextView punchScreenBuyText, punchScreenBuySubText, customPunchAmount, punchScreenFreeAmountText, pointDescriptionText;
    private TextView pointDescriptionTitleText, pointDescriptionTitleText2, pointDescriptionTitleText3;

    /**
     * Paging service parameter.
     */
    private Paging paging;

    /**
     * Flag used to lock service requests for additional pages if one is in progress.
     */
    private boolean isLoading;

    /**
     * Set as a side effect of getPointsCountText; it is true after a zero balance, a null response
     * or a balance error, and then offers cannot be opened and the adapter is told so.
     */
    private boolean isPointZero;
    /**
     * Slot count for brands that define one; copied from the brand in
     * setVisibilityBrandLevelViews, so it is 0 until the view has been created.
     */
    private int defaultPunchPointCount;
    private IBrandProperties brandProperties;

    /**
     * Creates the offer list up front so the first offers response can clear it without a null
     * check.
     */
    public CustomLoyaltyPunchFragment() {
        this.loyaltyOfferList = new ArrayList<AppContentArrayItem>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initializeAppContentService();
        // brandProperties has to be set here, before onCreateView, because getLoyaltyView reads it
        // to choose the layout.
        brandProperties = IncentivioAplication.getIncentivioAplicationInstance().getBrand();
        pointService = ServiceConnectionsHolder.getInstance().getPointService();
        if (pointService != null) {
            // Registers for balance callbacks early; loadPointBalance registers again before each
            // request and onDetach removes the listener.
            pointService.setPointBalanceListener(this);
        }
    }


    private void initializeAppContentService() {
        appContentService = ServiceConnectionsHolder.getInstance().getAppContentService();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // init must run before the other steps because each of them uses the views it looks up.
        // setVisibilityBrandLevelViews also stores defaultPunchPointCount, which the balance
        // callbacks read later.
        View view = getLoyaltyView(inflater, container);

        init(view);
        setupPunchGridAdapter();
        setupSwipeLayout();
        setupClickListener();
        setFontTypes();
        setVisibilityBrandLevelViews();
        setLoyaltyCardVisibility();
        return view;
    }

    private View getLoyaltyView(LayoutInflater inflater, ViewGroup container) {
        if (brandProperties.isScrollableLoyaltyCustomPunchesView()) {
            return inflater.inflate(R.layout.loyalty_custom_punches_scrollable_fragment, container, false);
        } else {
            return inflater.inflate(R.layout.loyalty_custom_punches_fragment, container, false);
        }
    }

    /**
     * The scrollable variant forces the header, cup image and description visible and hides the
     * offer list. Otherwise the offer list shows and the description follows the brand's disable
     * flag. onRefresh and setupLoyaltyOffers change the offer list visibility again later.
     */
    private void setVisibilityBrandLevelViews() {
        defaultPunchPointCount = brandProperties.getDefaultPunchesPointCount();
        if (brandProperties.isScrollableLoyaltyCustomPunchesView()) {
            layoutTopHeaderBoba.setVisibility(View.VISIBLE);
            imgCup.setVisibility(View.VISIBLE);
            pointDescriptionText.setVisibility(View.VISIBLE);
            recyclerLoyaltyOffer.setVisibility(View.GONE);
        } else {
            recyclerLoyaltyOffer.setVisibility(View.VISIBLE);
            setVisibilityPointDescription();
        }


    }

    private void setVisibilityPointDescription() {
        if (IncentivioAplication.getIncentivioAplicationInstance().getBrand().isPointsDescriptionTextDisabled()) {
            pointDescriptionText.setVisibility(View.GONE);
        } else {
            pointDescriptionText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Initialize Views and other variable objects
     */
    private void init(View view) {
        layoutTopHeaderPoint = (LinearLayout) view.findViewById(R.id.layout_top_hedaer_points);
        layoutTopHeaderBoba = (LinearLayout) view.findViewById(R.id.layout_top_hedaer_boba_times);
        imgCup = view.findViewById(R.id.img_cup);
        scrollIndicator = view.findViewById(R.id.iv_scroll_indicator);
        memberCardButton = view.findViewById(R.id.btn_loyalty_card);
        punchGrid = view.findViewById(R.id.rv_punch);
        loyaltyPointsTextView = view.findViewById(R.id.tv_loyalty_points);
        viewDetailsTextView = view.findViewById(R.id.tv_view_details);
        recyclerLoyaltyOffer = view.findViewById(R.id.recycler_loyalty_offer);
        swipeLayout = view.findViewById(R.id.points_swipe_container);
        punchScreenBuyText = view.findViewById(R.id.buy_text);
        customPunchAmount = view.findViewById(R.id.customPunchAmount);
        punchScreenBuySubText = view.findViewById(R.id.buy_sub_text);
        punchScreenFreeAmountText = view.findViewById(R.id.customPunchFreeAmount);
        pointDescriptionTitleText = view.findViewById(R.id.points_description_title_text);
        pointDescriptionTitleText2 = view.findViewById(R.id.points_description_title_text2);
        pointDescriptionTitleText3 = view.findViewById(R.id.points_description_title_text3);
        pointDescriptionText = view.findViewById(R.id.points_description_text);

    }

    /**
     * Runs only when loyalty is not removed for the brand. The card button hides only if the
     * config explicitly says false, so a null setting leaves it visible. With loyalty removed, the
     * button keeps the visibility set by the layout.
     */
    private void setLoyaltyCardVisibility() {
        AppConfigResponse appConfigs = IncentivioAplication
                .getIncentivioAplicationInstance().getAppConfigs();
        if (!IncentivioAplication
                .getIncentivioAplicationInstance().getBrand().isLoyaltyRemoved()) {
            if (appConfigs.isLoyaltyCard() != null && !appConfigs.isLoyaltyCard()) {
                memberCardButton.setVisibility(View.GONE);
            } else {
                memberCardButton.setVisibility(View.VISIBLE);
            }
        }
    }

    private void setFontTypes() {
        CommonUtils.setTextViewStyle(getActivity(), viewDetailsTextView, TextViewUtils.TextViewTypes.LOYALTY_SCREEN_VIEW_DETAILS);
        viewDetailsTextView.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        CommonUtils.setTextViewStyle(getActivity(), memberCardButton, TextViewUtils.TextViewTypes.BUTTON);
        CommonUtils.setTextViewStyle(getActivity(), loyaltyPointsTextView, TextViewUtils.TextViewTypes.POINTS_NUMBER);
        CommonUtils.setTextViewStyle(getActivity(), pointDescriptionText, TextViewUtils.TextViewTypes.SHORT_DESCRIPTION);
        CommonUtils.setTextViewStyle(getActivity(), punchScreenBuyText, TextViewUtils.TextViewTypes.BOBA_TIME_LOYALTY_DESCRIPTION);
        CommonUtils.setTextViewStyle(getActivity(), customPunchAmount, TextViewUtils.TextViewTypes.BOBA_TIME_LOYALTY_DESCRIPTION);
        CommonUtils.setTextViewStyle(getActivity(), punchScreenBuySubText, TextViewUtils.TextViewTypes.BOBA_TIME_LOYALTY_DESCRIPTION);
        CommonUtils.setTextViewStyle(getActivity(), punchScreenFreeAmountText, TextViewUtils.TextViewTypes.BOBA_TIME_LOYALTY_DESCRIPTION);
        CommonUtils.setTextViewStyle(getActivity(), pointDescriptionTitleText, TextViewUtils.TextViewTypes.BOBA_TIME_LOYALTY_DESCRIPTION);
        CommonUtils.setTextViewStyle(getActivity(), pointDescriptionTitleText2, TextViewUtils.TextViewTypes.BOBA_TIME_LOYALTY_DESCRIPTION);
        CommonUtils.setTextViewStyle(getActivity(), pointDescriptionTitleText3, TextViewUtils.TextViewTypes.BOBA_TIME_LOYALTY_DESCRIPTION);

    }

    /**
     * setting clicklisteners
     */
    private void setupClickListener() {
        memberCardButton.setOnClickListener(this);
        scrollIndicator.setOnClickListener(this);
        viewDetailsTextView.setOnClickListener(this);
    }

    /**
     * setting swipe container
     */
    private void setupSwipeLayout() {
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(R.color.progress_black, R.color.progress_gray,
                R.color.progress_black, R.color.progress_gray);
    }

    /**
     * Setup punch grid adapter
     */
    private void setupPunchGridAdapter() {
        // The column count is read from the punch_grid_column integer resource. The scroll
        // listener drives the scroll indicator from this same layout manager.
        mLayoutManager = new GridLayoutManager(getActivity(), getResources()
                .getInteger(R.integer.punch_grid_column));
        punchGrid.setLayoutManager(mLayoutManager);
        punchGrid.setHasFixedSize(true);
        punchGrid.setOnScrollListener(mScrollListener);
    }

    /**
     * Click handling
     *
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public void onClick(View v) {
        // Views are compared by identity. The card sheet is shown on the child fragment manager,
        // and the details sheet on the manager this fragment belongs to.
        if (v == memberCardButton) {
            LoyaltyCardBottomSheetFragment pointsDetailsBottomSheet = new LoyaltyCardBottomSheetFragment();
            pointsDetailsBottomSheet.show(getChildFragmentManager(), "cardBottomSheetFragment");
        } else if (v == viewDetailsTextView) {
            CustomLoyaltyPunchesDetailsBottomSheetFragment pointsDetailsBottomSheet = new CustomLoyaltyPunchesDetailsBottomSheetFragment();
            pointsDetailsBottomSheet.show(requireFragmentManager(), "pointsBottomSheetFragment");
        } else if (v == scrollIndicator) {
            // Scrolls to the last punch slot once the grid has been built, because
            // punchCountData is set only in setUpPunchGridView.
            if (punchCountData != null && punchCountData.length > 0) {
                mLayoutManager.scrollToPosition(punchCountData.length - 1);
            }
        }
    }

    /**
     * Opens the offer at the given position if it is not expired, eligible and the user has points.
     *
     * @param item position in the loyalty offer list
     */
    private void viewLoyaltyOffer(int item) {
        // item is the adapter position. It indexes loyaltyOfferList because the adapter was built
        // from that same sorted list.
        AppContentArrayItem offer = loyaltyOfferList.get(item);
        // Status is matched ignoring case. isPointZero comes from the most recent points text, so
        // a zero balance blocks opening any offer.
        if (!offer.itemStatus.equalsIgnoreCase("EXPIRED") && !isPointZero && offer.eligible) {
            Intent intent = new Intent(getActivity(), OfferDetailActivity.class);
            intent.putExtra("distributed_offer_id", offer.distributedItemID);
            intent.putExtra("OfferID", offer.itemID);
            intent.putExtra("offer_status", offer.itemStatus);
            intent.putExtra("offer_selected_content", offer);
            getActivity().startActivity(intent);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Always refresh data when the fragment is resumed.
        onRefresh();

    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clears the balance listener so a response that arrives after detach is not delivered to
        // this fragment.
        if (this.pointService != null) {
            this.pointService.setPointBalanceListener(null);
        }
    }


    /**
     * Every scroll of the punch grid re-checks whether the last slot is on screen.
     */
    RecyclerView.OnScrollListener mScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            scrollShowHide();
        }
    };

    private void scrollShowHide() {
        int visibleItemCount = mLayoutManager.getChildCount();
        int totalItemCount = mLayoutManager.getItemCount();
        int pastVisiblesItems = mLayoutManager.findFirstVisibleItemPosition();

        // The end counts as reached when the first visible position plus the number of attached
        // children reaches the item count. For example, 15 slots with first visible 8 and 7
        // children gives 15 >= 15, so the indicator hides.
        if (pastVisiblesItems + visibleItemCount >= totalItemCount) {
            if (scrollIndicator.getVisibility() == View.VISIBLE) {
                scrollIndicator.clearAnimation();
                scrollIndicator.setVisibility(View.INVISIBLE);
            }
        } else {
            // The bounce starts only on the change from INVISIBLE, so a stream of scroll events
            // does not restart the animation.
            if (scrollIndicator.getVisibility() == View.INVISIBLE) {
                scrollIndicator.clearAnimation();
                // Slides down from 80dp above its resting place over one second after a 100 ms
                // delay, bouncing at the end; fill-after keeps it at the final position.
                TranslateAnimation animation = new TranslateAnimation(0, 0, -CommonUtils.dpToPx(80, requireActivity()), 0);
                animation.setStartOffset(100);
                animation.setDuration(1000);
                animation.setFillAfter(true);
                animation.setInterpolator(new BounceInterpolator());
                scrollIndicator.startAnimation(animation);
                scrollIndicator.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Retrieves the app content from the model.
     */
    private void getAppOffers() {
        // isLoading drops calls made while a request is outstanding. It is cleared in both offers
        // callbacks, on exception, when the service is missing and when offline.
        if (CommonUtils.isConnectionAvailable(getActivity())) {
            if (isLoading)
                return;

            try {
                if (appContentService != null) {
                    isLoading = true;
                    // Every request fetches page 1 with a count of 100, so each refresh starts
                    // again at page 1.
                    if (paging == null) {
                        paging = new Paging();
                        paging.setCount(100);
                        paging.setCurrentPage(1);
                    } else {
                        paging.setCurrentPage(1);
                    }
                    AppContentRequest appContentRequest = new AppContentRequest(
                            IncentivioAplication.getIncentivioAplicationInstance()
                                    .getLanguageCode(), paging);
                    // Clears the general content listener and registers only for offers, so the
                    // response arrives in onAppOffersServiceSuccess or onAppOffersServiceError.
                    appContentService.setAppContentListener(null);
                    appContentService.setAppOffersListener(this);
                    appContentService.getAppOffers(appContentRequest, true);
                } else {
                    isLoading = false;
                }

            } catch (IncentivioException exception) {
                exception.printStackTrace();
                isLoading = false;
            }
        } else {
            // When offline, shows the no-internet dialog, whose Retry is handled by
            // customAlertDialogListener.
            CommonUtils.displayAlertDialog(getFragmentManager(),
                    customAlertDialogListener, CustomAlertDialogType.NO_INTERNET, null);
            isLoading = false;
        }

    }


    /**
     * Requests the point balance from the point service.
     */
    private void loadPointBalance() {
        if (CommonUtils.isConnectionAvailable(getActivity())) {
            if (this.pointService != null) {
                try {
                    // Hides the grid, starts the spinner and marks the balance as not loaded until
                    // a callback calls makeUIShowHide(false).
                    makeUIShowHide(true);
                    pointService.setPointBalanceListener(this);
                    pointService.getPointBalance(false);
                } catch (IncentivioException exception) {
                    // If the request cannot start, the UI goes straight to the loaded state, which
                    // also requests offers.
                    makeUIShowHide(false);
                }
            }
        } else {
            // Marking the balance as loaded lets the no-internet dialog's Retry call onRefresh;
            // this path requests neither the grid nor offers.
            isPointBalanceLoaded = true;
            CommonUtils.displayAlertDialog(getFragmentManager(),
                    customAlertDialogListener, CustomAlertDialogType.NO_INTERNET, null);
        }
    }

    /**
     * Switches between two states: loading and loaded. The loaded state is the only place offers
     * are requested, so an offers request always follows a finished balance request.
     */
    private void makeUIShowHide(boolean show) {
        if (show) {
            punchGrid.setVisibility(View.GONE);
            swipeLayout.setRefreshing(true);
            isPointBalanceLoaded = false;
        } else {
            punchGrid.setVisibility(View.VISIBLE);
            swipeLayout.setRefreshing(false);
            isPointBalanceLoaded = true;
            getAppOffers();
        }
    }

    @Override
    public void onPointBalanceServiceSuccess(PointBalanceResponse response) {
        if (response != null) {
            int pointCount = response.getConfirmedPoints();
            String pointText = getPointsCountText(pointCount);
            loyaltyPointsTextView.setText(pointText);
            if (getActivity() != null && !getActivity().isFinishing()) {
                // For a 15-slot brand the count is capped at 15, so 20 points fills all 15 slots;
                // any other brand passes the raw count. The grid is skipped when the activity is
                // gone or finishing.
                setUpPunchGridView((defaultPunchPointCount == 15 && pointCount > 15) ? defaultPunchPointCount : pointCount);
            }
        } else {
            // TODO - show alert.
            loyaltyPointsTextView.setText(getPointsCountText(0));
            Log.d(TAG, "PointBalanceService response not available.");
        }
        makeUIShowHide(false);
    }

    @Override
    public void onPointBalanceServiceError(IncentivioException exception) {
        // To handle global HTTP errors.
        if (exception != null) {
            // Only invalid_token and unauthorized, matched ignoring case, go to the auth-failure
            // flow; any other description, or a null exception, shows the generic dialog.
            if ((exception.getErrorDescription() != null && exception
                    .getErrorDescription().equalsIgnoreCase(
                            "invalid_token"))
                    || (exception.getErrorDescription() != null && exception
                    .getErrorDescription().equalsIgnoreCase(
                            "unauthorized"))) {
                // To handle invalid token or un auth errors.
                CommonUtils.goToBackOnAuthFailed(getActivity(),
                        getFragmentManager());
            } else {
                CommonUtils.displayAlertDialog(getFragmentManager(),
                        customAlertDialogListener,
                        CustomAlertDialogType.GENERIC_ERROR, null);
            }
        } else {
            CommonUtils.displayAlertDialog(getFragmentManager(),
                    customAlertDialogListener,
                    CustomAlertDialogType.GENERIC_ERROR, null);
        }
        // After any error the balance reads as zero, so offers cannot be opened. The UI still
        // moves to the loaded state, which requests offers.
        loyaltyPointsTextView.setText(getPointsCountText(0));
        makeUIShowHide(false);
    }

    /**
     * Builds the count plus a unit string and records whether the count is zero. Zero uses the
     * plural string, values below 2 (1 and any negative value) use the singular string, and all
     * others use the plural. For example, 1 gives "1 " followed by number_of_punch_text.
     */
    private String getPointsCountText(int pointCount) {
        String text;
        if (pointCount == 0) {
            isPointZero = true;
            text = String.valueOf(pointCount) + " " + getString(R.string.number_of_punches_text);
        } else if (pointCount < 2) {
            isPointZero = false;
            text = String.valueOf(pointCount) + " " + getString(R.string.number_of_punch_text);
        } else {
            isPointZero = false;
            text = String.valueOf(pointCount) + " " + getString(R.string.number_of_punches_text);
        }
        return text;
    }

    @Override
    public void onRefresh() {
        // Offers stay hidden until an offers response with at least one unredeemed offer rebuilds
        // the list.
        recyclerLoyaltyOffer.setVisibility(View.GONE);
        loadPointBalance();
    }

    /**
     * Update punch count data to adapter.
     *
     * @param punches- punch count
     */
    private void setUpPunchGridView(int punches) {
        int offset = 0;
        // With a brand default, the grid always has defaultPunchPointCount slots and offset counts
        // the unearned ones. Without one, there is one slot per punch and every slot is earned.
        if (brandProperties.getDefaultPunchesPointCount() > 0) {
            punchCountData = new int[defaultPunchPointCount];
            offset = defaultPunchPointCount - punches;
        } else {
            punchCountData = new int[punches];
        }
        int i = 0;
        // Marks every slot as earned first; i ends equal to the array length, and the next loop
        // counts down from there.
        for (int punchCount : punchCountData) {
            punchCountData[i] = 1;
            i++;
        }

        // set not gained punch holes
        if (offset > 0) {
            for (int j = 0; j < offset; j++) {
                punchCountData[--i] = 0;
            }
        }

        // A new adapter is created on each successful balance response rather than updating the
        // old one.
        CustomLoyaltyPunchAdaptor adaptor = new CustomLoyaltyPunchAdaptor(
                getActivity(), punchCountData);
        punchGrid.setAdapter(adaptor);
    }

    private void setupLoyaltyOffers() {
        if (loyaltyOfferList != null) {
            // Builds a horizontal list and a new adapter on every call, using the current list and
            // zero-points state; a tap passes the adapter position to viewLoyaltyOffer.
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);
            recyclerLoyaltyOffer.setLayoutManager(layoutManager);
            loyaltyOffersAdapter = new LoyaltyOffersAdapter(getActivity(), loyaltyOfferList,HomeOffersAdapter.ViewMode.VIEW_LOYALTY);
            loyaltyOffersAdapter.setClickListener((view, item) -> viewLoyaltyOffer(item));
            loyaltyOffersAdapter.setPointsStatus(isPointZero);
            recyclerLoyaltyOffer.setAdapter(loyaltyOffersAdapter);
            recyclerLoyaltyOffer.setVisibility(View.VISIBLE);
        } else {
            recyclerLoyaltyOffer.setVisibility(View.GONE);
            swipeLayout.setVisibility(View.GONE);
        }
    }


    @Override
    public void onAppOffersServiceSuccess(AppOffersResponse appContentResponse) {
        // A null response rolls the page back, unlocks requests and stops the spinner, leaving the
        // offer list unchanged and hidden.
        if (appContentResponse == null) {
            // TODO - show alert.
            isLoading = false;
            paging.setCurrentPage(paging.getCurrentPage() - 1);
            swipeLayout.setRefreshing(false);
            return;
        } else {
            // Old offers are cleared first. On page 1 the list is also replaced by a new instance,
            // so an adapter built earlier keeps the old, now empty, list until setupLoyaltyOffers
            // builds a new one.
            loyaltyOfferList.clear();

            if (appContentResponse.getPaging() != null) {
                if (appContentResponse.getPaging().getCurrentPage() == 1) {
                    loyaltyOfferList = new ArrayList<AppContentArrayItem>();
                }
            }

            List<AppContentArrayItem> appContentItems = getAppContentItems(appContentResponse);

            // Only a response with at least one unredeemed offer rebuilds and shows the list; if
            // all of those offers are expired, the list is shown empty.
            if (appContentItems.size() > 0) {
// REMOVE EXPIRED ITEMS FROM LIST
                List<AppContentArrayItem> list = new ArrayList<AppContentArrayItem>();
                for (AppContentArrayItem item : appContentItems) {
                    // Items without a redemption date are kept; dated ones are dropped once that
                    // date has passed.
                    if (item.getItemRedemptionDate() != null && isOfferExpired(item.getItemRedemptionDate())) {
                        continue;
                    }
                    list.add(item);
                }
                loyaltyOfferList.addAll(list);

                // Sorts by the items' natural ordering, so adapter positions follow this sorted
                // order.
                Collections.sort(loyaltyOfferList);

                setupLoyaltyOffers();
            }

            isLoading = false;
            swipeLayout.setRefreshing(false);
        }
    }

    /**
     * Converts each offer whose status is neither USER_REDEEMED nor SYSTEM_REDEEMED (compared
     * ignoring case) into a list item. A null or empty offers list gives an empty result, never
     * null.
     */
    private List<AppContentArrayItem> getAppContentItems(
            AppOffersResponse appContentItemResponse) {

        List<AppContentArrayItem> appContentArrayItems = new ArrayList<AppContentArrayItem>();
        // get the app contents
        if (appContentItemResponse.getOffers() != null) {
            if (appContentItemResponse.getOffers() != null && appContentItemResponse.getOffers().size() > 0) {
                for (OfferDetailBrief appContent : appContentItemResponse.getOffers()) {
                    if (!appContent.getStatus().equalsIgnoreCase("USER_REDEEMED") && !appContent.getStatus().equalsIgnoreCase("SYSTEM_REDEEMED"))
                        appContentArrayItems.add(CommonUtils.getSelectedOffer(null, null, appContent));
                }
            }
        }
        return appContentArrayItems;
    }

    /**
     * Parses the offer's redemption end date through CommonUtils.getDate and counts the offer as
     * expired when that date lies strictly before the current time.
     */
    private boolean isOfferExpired(OfferDetailBrief item) {
        Date currentDate = Calendar.getInstance().getTime();
        Date expirationDate = CommonUtils.getDate(item.getRedemptionEndDate());

        if (expirationDate.before(currentDate)) {
            return true;
        }
        return false;
    }

    @Override
    public void onAppOffersServiceError(IncentivioException exception) {
        // Rolls the page back, unlocks further requests, stops the spinner and shows the generic
        // error; the offer list stays hidden, as onRefresh left it.
        paging.setCurrentPage(paging.getCurrentPage() - 1);
        isLoading = false;
        swipeLayout.setRefreshing(false);
        CommonUtils.displayAlertDialog(getFragmentManager(), customAlertDialogListener, CustomAlertDialogType.GENERIC_ERROR, null);
    }

    public void setLoyaltyOfferList(List<HomeOffersItem> offerList) {

    }


    private boolean isOfferExpired(Date redemptionDate) {
        // The redemption instant is read as a UTC wall-clock time and compared with
        // LocalDateTime.now(), which uses the device's default zone; equal times count as not
        // expired.
        LocalDateTime localDateTime = redemptionDate.toInstant().atZone(ZoneId.of("UTC")).toLocalDateTime();
        LocalDateTime now = LocalDateTime.now();
        if (now.isAfter(localDateTime)) {
            return true;
        }
        return false;
    }

    /**
     * AlertViewListener instance
     */
    private final CustomAlertDialogListener customAlertDialogListener = new CustomAlertDialogListener() {
        public void onCustomAlertDialogClicked(ButtonEvent event,
                                               CustomAlertDialogType alertType) {
            // Retry from any dialog except CUSTOM_ERROR refreshes, but only when no balance
            // request is pending; other buttons do nothing.
            if (alertType != CustomAlertDialogType.CUSTOM_ERROR) {
                switch (event) {
                    case RETRY:
                        if (isPointBalanceLoaded) {
                            onRefresh();
                        }
                        break;

                    default:
                        break;
                }
            }
        }
    };

}
