/*
 * Shows one offer and lets the user redeem it at the till, save it for later, remove it from the
 * saved offers, delete it or share it. The offer arrives either as a list item in the extras or
 * only as ids; with ids alone, loadOffer fetches the user's app offers through AppContentService
 * and onAppOffersServiceSuccess builds the item from the match. Both paths meet in openOffer,
 * which fills the card, sets up the actions and quietly marks a new offer READ. offerStatus holds
 * the current status and drives every visibility rule. Each change goes through updateOfferStatus,
 * binding DistributedOfferService first if needed. On success, offerStatus takes the requested
 * status and the actions are rebuilt.
 */
package com.ce.android.base.app.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ce.android.base.app.IncentivioAplication;
import com.ce.android.base.app.R;
import com.ce.android.base.app.adapters.MessageArrayAdaptor.AppContentArrayItem;
import com.ce.android.base.app.databinding.OfferDetailsCardMBinding;
import com.ce.android.base.app.fragment.ShareOptionFragmentBottom;
import com.ce.android.base.app.fragment.UseOfferBottomSheetFragment;
import com.ce.android.base.app.util.CommonUtils;
import com.ce.android.base.app.util.Constants;
import com.ce.android.base.app.util.CustomAlertDialog;
import com.ce.android.base.app.util.TextViewUtils;
import com.ce.android.base.app.util.brand.IBrandProperties;
import com.ce.sdk.domain.Offers.DistributedOfferStatusUpdateRequest;
import com.ce.sdk.domain.Offers.OfferDetailBrief;
import com.ce.sdk.domain.Offers.OfferStatusUpdateResponse;
import com.ce.sdk.domain.Paging;
import com.ce.sdk.domain.appcontent.AppContentRequest;
import com.ce.sdk.domain.appcontent.AppOffersResponse;
import com.ce.sdk.exception.IncentivioException;
import com.ce.sdk.services.appcontent.AppContentService;
import com.ce.sdk.services.appcontent.AppOffersListener;
import com.ce.sdk.services.offers.DistributedOfferService;
import com.ce.sdk.services.offers.DistributedOfferUpdateStatusListener;
import com.ce.sdk.util.LocalBinder;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Detail of an inbox or loyalty offer (extras "distributed_offer_id", "OfferID", "offer_status"
 * and the list item "offer_selected_content"; opened by id alone, as from a push notification, the
 * offer is read from the user's app offers). Opening a new offer marks it READ; the user can
 * use it now (its code is shown to the till in UseOfferBottomSheetFragment), save it for later
 * or take it out of the saved offers, delete it, and share it. Each status change goes through
 * DistributedOfferService and asks the offer lists to refresh.
 */
public class OfferDetailActivity extends RootActivity implements DistributedOfferUpdateStatusListener, AppOffersListener {

    /**
     * Local broadcast that makes the offer and message lists reload.
     */
    public static final String ACTION_DETAIL_VIEW_REFRESH = "com.ce.android.base.app.fragment.messages_fragment.action_detail_view_refresh";

    /**
     * Only the first page of up to 100 offers is searched when the offer arrives by id alone.
     */
    private static final int OFFERS_PAGE_SIZE = 100;
    private static final String STATUS_READ = "READ";
    private static final String STATUS_SAVED = "SAVED";
    private static final String STATUS_DELETED = "DELETED";
    /**
     * isExpired looks for this text anywhere in the status, not as the whole status.
     */
    private static final String STATUS_EXPIRED = "EXPIRED";

    private OfferDetailsCardMBinding viewBinding;
    /**
     * Either the list item from the extras, or an item that onAppOffersServiceSuccess builds from
     * the matched brief.
     */
    private AppContentArrayItem offer;
    private String distributedOfferId;
    private String offerId;
    /**
     * Comes from the extras, or from the item's status when the extras have none. After each
     * successful change it becomes the status that was sent, so isSaved and isExpired follow the
     * latest change.
     */
    private String offerStatus;
    /**
     * The status asked of the service by the request in flight.
     */
    private String requestedStatus;
    /**
     * Holds a status while DistributedOfferService is binding, and distributedOfferConnection
     * sends it once connected.
     */
    private String pendingStatus;
    private DistributedOfferService distributedOfferService;
    private AppContentService appContentService;
    private IBrandProperties brand;

    /**
     * The first loadOffer only binds, so the connection calls it again now that the service field
     * is set.
     */
    private final ServiceConnection appContentConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            appContentService = ((LocalBinder<AppContentService>) service).getService();
            loadOffer();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            appContentService = null;
        }
    };

    /**
     * Closes the screen when the offer cannot be shown, whether the user presses OK or dismisses
     * the dialog.
     */
    private final CustomAlertDialog.CustomAlertDialogListener closeOnOkListener = (event, type) -> {
        if (event == CustomAlertDialog.ButtonEvent.OK || event == CustomAlertDialog.ButtonEvent.DISMISS) {
            finish();
        }
    };

    /**
     * Clears the pending status before sending it, so a later reconnection does not repeat the
     * request.
     */
    private final ServiceConnection distributedOfferConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            distributedOfferService = ((LocalBinder<DistributedOfferService>) service).getService();
            if (pendingStatus != null) {
                String status = pendingStatus;
                pendingStatus = null;
                updateOfferStatus(status);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            distributedOfferService = null;
        }
    };

    /**
     * Only OK opens the code sheet; any other button leaves the offer as it is.
     */
    private final CustomAlertDialog.CustomAlertDialogListener useOfferDialogListener = (event, type) -> {
        if (event == CustomAlertDialog.ButtonEvent.OK) {
            showOfferCode();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.AppThemeMaterial);
        super.onCreate(savedInstanceState);
        viewBinding = OfferDetailsCardMBinding.inflate(getLayoutInflater());
        setContentView(viewBinding.getRoot());
        brand = IncentivioAplication.getIncentivioAplicationInstance().getBrand();

        // The list item is read as a Serializable extra and cast to AppContentArrayItem.
        offer = (AppContentArrayItem) getIntent().getSerializableExtra("offer_selected_content");
        distributedOfferId = getIntent().getStringExtra(Constants.DISTRIBUTED_OFFER_ID_KEY);
        offerId = getIntent().getStringExtra(Constants.OFFER_ID_KEY);
        offerStatus = getIntent().getStringExtra("offer_status");
        // With neither an item nor an id there is nothing to look up, so the screen closes before
        // any view is set up.
        if (offer == null && offerId == null && distributedOfferId == null) {
            finish();
            return;
        }

        initToolbar();
        // Without an item the offer must be fetched first, so openOffer runs from the load
        // callback instead.
        if (offer == null) {
            viewBinding.detailsProgress.setVisibility(View.VISIBLE);
            loadOffer();
        } else {
            openOffer();
        }
    }

    /**
     * Runs once the item is known. If no distributed id was passed, it is taken from the item,
     * because every status update is sent by that id.
     */
    private void openOffer() {
        if (distributedOfferId == null) {
            distributedOfferId = offer.distributedItemID;
        }
        showOffer();
        setUpActions();

        // A new offer counts as read once opened.
        if (offerStatus != null && (offerStatus.equalsIgnoreCase("DISTRIBUTED") || offerStatus.equalsIgnoreCase("NEW"))) {
            updateOfferStatus(STATUS_READ);
        }
    }

    /**
     * Reads the user's app offers and picks the one named by id; binds the service on first use.
     */
    private void loadOffer() {
        if (!CommonUtils.isConnectionAvailable(this)) {
            CommonUtils.displayAlertDialog(getSupportFragmentManager(), closeOnOkListener,
                    CustomAlertDialog.CustomAlertDialogType.NO_INTERNET, null);
            return;
        }
        if (appContentService == null) {
            bindService(new Intent(this, AppContentService.class), appContentConnection, Context.BIND_AUTO_CREATE);
            return;
        }
        Paging paging = new Paging();
        paging.setCount(OFFERS_PAGE_SIZE);
        paging.setCurrentPage(1);
        try {
            appContentService.setAppOffersListener(this);
            appContentService.getAppOffers(new AppContentRequest(
                    IncentivioAplication.getIncentivioAplicationInstance().getLanguageCode(), paging), false);
        } catch (IncentivioException e) {
            onAppOffersServiceError(e);
        }
    }

    /**
     * Matches by distributed id when one is known, otherwise by offer id. offerId cannot be null
     * on that branch, because onCreate only reaches this load when no item was passed and at least
     * one id was present. A brief with no match leaves offer null and the not-available dialog
     * closes the screen.
     */
    @Override
    public void onAppOffersServiceSuccess(AppOffersResponse response) {
        viewBinding.detailsProgress.setVisibility(View.GONE);
        if (response != null && response.getOffers() != null) {
            for (OfferDetailBrief brief : response.getOffers()) {
                if (distributedOfferId != null ? distributedOfferId.equals(brief.getDistributedOfferId())
                        : offerId.equals(brief.getOfferId())) {
                    offer = CommonUtils.getSelectedOffer(null, null, brief);
                    break;
                }
            }
        }
        if (offer == null) {
            CommonUtils.displayAlertDialog(getSupportFragmentManager(), closeOnOkListener,
                    CustomAlertDialog.CustomAlertDialogType.CUSTOM_ERROR, getString(R.string.offer_not_available_text));
            return;
        }
        // A status from the extras is kept. Otherwise the fetched item's status decides whether
        // openOffer marks the offer READ.
        if (offerStatus == null) {
            offerStatus = offer.itemStatus;
        }
        openOffer();
    }

    /**
     * Any load failure shows a generic error, and closing that dialog closes the screen.
     */
    @Override
    public void onAppOffersServiceError(IncentivioException exception) {
        viewBinding.detailsProgress.setVisibility(View.GONE);
        CommonUtils.displayAlertDialog(getSupportFragmentManager(), closeOnOkListener,
                CustomAlertDialog.CustomAlertDialogType.GENERIC_ERROR, null);
    }

    /**
     * Only connections that have delivered a service are unbound, and any exception from unbinding
     * is dropped.
     */
    @Override
    protected void onDestroy() {
        if (appContentService != null) {
            try {
                unbindService(appContentConnection);
            } catch (Exception ignore) {
            }
        }
        if (distributedOfferService != null) {
            try {
                unbindService(distributedOfferConnection);
            } catch (Exception ignore) {
            }
        }
        super.onDestroy();
    }

    private void initToolbar() {
        setSupportActionBar(viewBinding.toolbarDetails);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("");
        }
        viewBinding.toolbarDetails.setNavigationOnClickListener(v -> onBackPressed());
    }

    private boolean isExpired() {
        // Upper-cased with Locale.US so the match does not depend on the device locale. For
        // example, "expired" becomes "EXPIRED" and matches.
        return offerStatus != null && offerStatus.toUpperCase(Locale.US).contains(STATUS_EXPIRED);
    }

    private boolean isSaved() {
        // Matches statuses that end in SAVED, such as "saved" once upper-cased; a status where
        // SAVED is not at the end does not count as saved.
        return offerStatus != null && offerStatus.toUpperCase(Locale.US).endsWith(STATUS_SAVED);
    }

    private void showOffer() {
        CommonUtils.setTextViewStyle(this, viewBinding.offerTitle, TextViewUtils.TextViewTypes.TITLE);
        CommonUtils.setTextViewStyle(this, viewBinding.offerDetail, TextViewUtils.TextViewTypes.LONG_DESCRIPTION);
        CommonUtils.setTextViewStyle(this, viewBinding.offerExpireDate, TextViewUtils.TextViewTypes.LABELS);
        CommonUtils.setTextViewStyle(this, viewBinding.offerDuration, TextViewUtils.TextViewTypes.LABELS);

        viewBinding.offerTitle.setText(offer.itemTitle);
        viewBinding.offerDetail.setText(!CommonUtils.isStringEmpty(offer.longDescription) ? offer.longDescription : offer.shortDescription);
        viewBinding.offerWebViewVideo.setVisibility(View.GONE);
        viewBinding.messageDetailShareRow.setVisibility(View.GONE);

        // An expired offer shows the expired label instead of its date. Otherwise the redemption
        // date is shown as MM/dd/yyyy, and with no date the label is hidden.
        if (isExpired()) {
            viewBinding.offerExpireDate.setText(getString(R.string.expire_label_expired_text));
        } else if (offer.itemRedemptionDate != null) {
            String date = new SimpleDateFormat("MM/dd/yyyy", Locale.getDefault()).format(offer.itemRedemptionDate);
            viewBinding.offerExpireDate.setText(getString(R.string.expires_on_text, date));
        } else {
            viewBinding.offerExpireDate.setVisibility(View.GONE);
        }

        // A loyalty reward shows what it costs in points.
        if (offer.pointCost > 0) {
            viewBinding.offerDuration.setText(getResources().getQuantityString(R.plurals.point_count, offer.pointCost, offer.pointCost));
        } else {
            viewBinding.offerDuration.setVisibility(View.GONE);
        }

        // Prefers the medium image, then the small one. The spinner shown here is handed to the
        // image loader; with no image both the spinner and the image frame are hidden.
        String image = !CommonUtils.isStringEmpty(offer.itemMediumImage) ? offer.itemMediumImage : offer.itemSmallImage;
        if (!CommonUtils.isStringEmpty(image)) {
            viewBinding.detailsProgress.setVisibility(View.VISIBLE);
            CommonUtils.setGifImageView(this, CommonUtils.generateImageUri(image), viewBinding.offerImage, viewBinding.detailsProgress);
        } else {
            viewBinding.detailsProgress.setVisibility(View.GONE);
            viewBinding.offerDetailImageContainerFrameLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Runs again after every successful status change, so the visible buttons follow the new
     * offerStatus. Listeners set again replace the earlier ones.
     */
    private void setUpActions() {
        CommonUtils.setTextViewStyle(this, viewBinding.txtRedeem, TextViewUtils.TextViewTypes.OFFER_DETAILS_ACTIONS);
        CommonUtils.setTextViewStyle(this, viewBinding.txtFavorite, TextViewUtils.TextViewTypes.OFFER_DETAILS_ACTIONS);
        CommonUtils.setTextViewStyle(this, viewBinding.txtDelete, TextViewUtils.TextViewTypes.OFFER_DETAILS_ACTIONS);
        CommonUtils.setTextViewStyle(this, viewBinding.txtShare, TextViewUtils.TextViewTypes.OFFER_DETAILS_ACTIONS);
        CommonUtils.setTextViewStyle(this, viewBinding.btnStartRedeemOffer, TextViewUtils.TextViewTypes.REDEEM_OFFER_BUTTON);
        CommonUtils.setTextViewStyle(this, viewBinding.btnUseNow, TextViewUtils.TextViewTypes.BUTTON);
        CommonUtils.setTextViewStyle(this, viewBinding.btnSaveLater, TextViewUtils.TextViewTypes.BUTTON);
        viewBinding.txtRedeem.setText(CommonUtils.getFormattedText(getString(R.string.offer_action_redeem_text)));
        viewBinding.txtDelete.setText(CommonUtils.getFormattedText(getString(R.string.offer_action_delete_text)));
        viewBinding.txtShare.setText(CommonUtils.getFormattedText(getString(R.string.share_option_title)));

        // Redeeming needs an offer that has not expired, a non-empty offer code, and a brand that
        // does not hide the redeem button.
        boolean canRedeem = !isExpired() && !CommonUtils.isStringEmpty(offer.offerCode) && !brand.hideRedeemOfferButton();
        // A new offer is used now or saved for later; a saved one is redeemed.
        viewBinding.btnUseNow.setVisibility(canRedeem && !isSaved() ? View.VISIBLE : View.GONE);
        viewBinding.btnSaveLater.setVisibility(canRedeem && !isSaved() ? View.VISIBLE : View.GONE);
        viewBinding.btnStartRedeemOffer.setVisibility(canRedeem && isSaved() ? View.VISIBLE : View.GONE);
        // The separate redeem view also needs the brand's redeem flag, on top of canRedeem.
        viewBinding.viewRedeem.setVisibility(canRedeem && brand.isRedeemButtonEnabled() ? View.VISIBLE : View.GONE);
        viewBinding.viewFavorite.setVisibility(!isExpired() && brand.isOfferMessageFavoriteButtonEnable() ? View.VISIBLE : View.GONE);
        viewBinding.viewDelete.setVisibility(brand.isOfferMessageDeleteButtonEnable() ? View.VISIBLE : View.GONE);
        viewBinding.viewShare.setVisibility(!isExpired() && brand.isAllowShareOfferOnSocialMedia() ? View.VISIBLE : View.GONE);
        updateFavoriteText();

        View.OnClickListener redeemListener = v -> CommonUtils.displayAlertDialog(getSupportFragmentManager(),
                useOfferDialogListener, CustomAlertDialog.CustomAlertDialogType.USE_OFFER, null);
        viewBinding.btnUseNow.setOnClickListener(redeemListener);
        viewBinding.btnStartRedeemOffer.setOnClickListener(redeemListener);
        viewBinding.viewRedeem.setOnClickListener(redeemListener);
        viewBinding.btnSaveLater.setOnClickListener(v -> updateOfferStatus(STATUS_SAVED));
        // Acts as a toggle. A saved offer goes back to READ, and any other status is sent as
        // SAVED.
        viewBinding.viewFavorite.setOnClickListener(v -> updateOfferStatus(isSaved() ? STATUS_READ : STATUS_SAVED));
        viewBinding.viewDelete.setOnClickListener(v -> updateOfferStatus(STATUS_DELETED));
        viewBinding.viewShare.setOnClickListener(v -> showShareOptions());
    }

    /**
     * The label follows isSaved, so it has to be refreshed after offerStatus changes; setUpActions
     * does this.
     */
    private void updateFavoriteText() {
        viewBinding.txtFavorite.setText(CommonUtils.getFormattedText(getString(isSaved()
                ? R.string.offer_action_unfavorite_text : R.string.offer_action_favorite_text)));
    }

    /**
     * Shows the offer code to scan at the till.
     */
    private void showOfferCode() {
        Bundle bundle = new Bundle();
        bundle.putString(Constants.OFFER_CODE_KEY, offer.offerCode);
        bundle.putString(Constants.DISTRIBUTED_OFFER_ID_KEY, distributedOfferId);
        bundle.putString(Constants.CODE_FORMAT_KEY, offer.codeFormat);
        bundle.putString(Constants.OFFER_ID_KEY, offerId);
        UseOfferBottomSheetFragment useOfferSheet = new UseOfferBottomSheetFragment();
        useOfferSheet.setArguments(bundle);
        useOfferSheet.show(getSupportFragmentManager(), "use_offer_bottom_sheet");
    }

    /**
     * Sends the offer's new status; binds the service on first use, and the connection sends it.
     */
    private void updateOfferStatus(String status) {
        if (distributedOfferId == null) {
            return;
        }
        if (!CommonUtils.isConnectionAvailable(this)) {
            CommonUtils.displayAlertDialog(getSupportFragmentManager(), null,
                    CustomAlertDialog.CustomAlertDialogType.NO_INTERNET, null);
            return;
        }
        // While the service is binding the status waits in pendingStatus, and
        // distributedOfferConnection sends it once connected.
        if (distributedOfferService == null) {
            pendingStatus = status;
            bindService(new Intent(this, DistributedOfferService.class), distributedOfferConnection, Context.BIND_AUTO_CREATE);
            return;
        }
        requestedStatus = status;
        // Marking as read happens quietly; the user's own actions show progress.
        if (!STATUS_READ.equals(status) || isSaved()) {
            showCustomProgressDialog(getString(STATUS_DELETED.equals(status) ? R.string.prog_title_delete_offer : R.string.prog_title_loading));
        }
        try {
            distributedOfferService.setDistributedOfferUpdateStatusListener(this);
            distributedOfferService.updateDistributedOfferStatus(new DistributedOfferStatusUpdateRequest(distributedOfferId, status));
        } catch (IncentivioException e) {
            onDistributedOfferUpdateStatusError(e);
        }
    }

    /**
     * Every success broadcasts ACTION_DETAIL_VIEW_REFRESH so the lists reload. A delete shows a
     * toast and closes the screen. Any other change becomes the new offerStatus and rebuilds the
     * actions.
     */
    @Override
    public void onDistributedOfferUpdateStatusSuccess(OfferStatusUpdateResponse response) {
        closeCustomProgressDialog();
        String status = requestedStatus;
        requestedStatus = null;
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent(ACTION_DETAIL_VIEW_REFRESH));
        if (STATUS_DELETED.equals(status)) {
            Toast.makeText(this, getString(R.string.toast_offer_deleted_successfully_message), Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        // For example, after an unsave, offerStatus becomes READ, isSaved turns false, and Use now
        // and Save later reappear.
        offerStatus = status;
        if (STATUS_SAVED.equals(status)) {
            Toast.makeText(this, getString(R.string.promo_code_saved), Toast.LENGTH_SHORT).show();
        }
        setUpActions();
    }

    /**
     * offerStatus is left as it was, so the buttons still show the state from before the failed
     * request.
     */
    @Override
    public void onDistributedOfferUpdateStatusError(IncentivioException exception) {
        closeCustomProgressDialog();
        String status = requestedStatus;
        requestedStatus = null;
        // A failed read mark is not the user's doing, so it is not reported.
        if (STATUS_READ.equals(status) && !isSaved()) {
            return;
        }
        // Shows the exception's own description unless there is none or its error message contains
        // INTERNAL_SERVER_ERROR; then a generic error is shown instead.
        String description = exception != null ? exception.getErrorDescription(this) : null;
        if (description != null && (exception.getErrorMessage() == null || !exception.getErrorMessage().contains("INTERNAL_SERVER_ERROR"))) {
            CommonUtils.displayAlertDialog(getSupportFragmentManager(), null,
                    CustomAlertDialog.CustomAlertDialogType.CUSTOM_ERROR, description);
        } else {
            CommonUtils.displayAlertDialog(getSupportFragmentManager(), null,
                    CustomAlertDialog.CustomAlertDialogType.GENERIC_ERROR, null);
        }
    }

    private void showShareOptions() {
        // A sheet that is already showing under this tag blocks a second one.
        if (getSupportFragmentManager().findFragmentByTag(ShareOptionFragmentBottom.TAG) != null) {
            return;
        }
        // Sharing leaves the app, so the user confirms first; the dialog reports "continue" as
        // CANCEL.
        new ShareOptionFragmentBottom(socialShareType -> {
            // Sharing leaves the app, so the user confirms first; "continue" is reported as CANCEL.
            CommonUtils.displayAlertDialog(getSupportFragmentManager(), (event, type) -> {
                if (event == CustomAlertDialog.ButtonEvent.CANCEL) {
                    share(socialShareType);
                }
            }, CustomAlertDialog.CustomAlertDialogType.CONTINUE_SHARE, null);
        }).show(getSupportFragmentManager(), ShareOptionFragmentBottom.TAG);
    }

    /**
     * Opens the network's share page in the browser with the offer's title and the brand's site.
     */
    private void share(ShareOptionFragmentBottom.SocialShareType socialShareType) {
        String link = brand.getBrandUrl() != null ? brand.getBrandUrl() : "";
        Uri shareUri;
        if (socialShareType == ShareOptionFragmentBottom.SocialShareType.FACEBOOK) {
            shareUri = Uri.parse("https://www.facebook.com/sharer/sharer.php").buildUpon()
                    .appendQueryParameter("u", link)
                    .appendQueryParameter("quote", offer.itemTitle)
                    .build();
        } else if (socialShareType == ShareOptionFragmentBottom.SocialShareType.TWITTER) {
            shareUri = Uri.parse("https://twitter.com/intent/tweet").buildUpon()
                    .appendQueryParameter("text", offer.itemTitle + " " + link)
                    .build();
        } else {
            return;
        }
        // The catch turns a missing app to handle the share page into a generic error.
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, shareUri));
        } catch (android.content.ActivityNotFoundException e) {
            CommonUtils.displayAlertDialog(getSupportFragmentManager(), null,
                    CustomAlertDialog.CustomAlertDialogType.GENERIC_ERROR, null);
        }
    }

    /**
     * The back transition runs after super.finish(), including closes after a delete or an error
     * dialog.
     */
    @Override
    public void finish() {
        super.finish();
        CommonUtils.makeScreenBackTransitionAnimation(this);
    }
}
