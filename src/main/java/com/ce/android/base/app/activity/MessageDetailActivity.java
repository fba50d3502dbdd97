/*
 * Shows one inbox message, found by its ids among the user's app messages, and lets the user
 * delete or share it. The message is not passed in: loadMessage fetches it through
 * AppContentService, and onAppMessagesServiceSuccess picks the match, fills the card and marks an
 * unread message READ. Both SDK services are bound on first use. Each connection callback finishes
 * the step that started the binding: the content connection re-runs loadMessage, and the status
 * connection sends the held pendingStatus. requestedStatus carries the status of the request in
 * flight to the callbacks, which use it to choose between closing, staying quiet or showing an
 * error.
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

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ce.android.base.app.IncentivioAplication;
import com.ce.android.base.app.R;
import com.ce.android.base.app.databinding.MessageDetailsCardBinding;
import com.ce.android.base.app.fragment.ShareOptionFragmentBottom;
import com.ce.android.base.app.util.CommonUtils;
import com.ce.android.base.app.util.Constants;
import com.ce.android.base.app.util.CustomAlertDialog;
import com.ce.android.base.app.util.TextViewUtils;
import com.ce.android.base.app.util.brand.IBrandProperties;
import com.ce.sdk.domain.Paging;
import com.ce.sdk.domain.appcontent.AppContentRequest;
import com.ce.sdk.domain.appcontent.AppMessagesResponse;
import com.ce.sdk.domain.message.MessageDetailBrief;
import com.ce.sdk.exception.IncentivioException;
import com.ce.sdk.services.appcontent.AppContentService;
import com.ce.sdk.services.appcontent.AppMessagesListener;
import com.ce.sdk.services.message.MessageStatusListener;
import com.ce.sdk.services.message.MessageStatusService;
import com.ce.sdk.util.LocalBinder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Detail of an inbox message (extras "distributed_message_id", "MessageID" and, from the home
 * list, "message_expiration_date" in milliseconds). The message is read from the user's app
 * messages; an unread one is marked READ. Where the brand allows it the user can delete the
 * message and share it. Status changes ask the inbox lists to refresh.
 */
public class MessageDetailActivity extends RootActivity implements AppMessagesListener, MessageStatusListener {

    /**
     * Only the first page is read, so a message that is not among the first 100 returned is
     * reported as not available.
     */
    private static final int MESSAGES_PAGE_SIZE = 100;
    /**
     * Compared case-insensitively with the server's status, but sent exactly as written.
     */
    private static final String STATUS_READ = "READ";
    private static final String STATUS_DELETED = "DELETED";

    private MessageDetailsCardBinding viewBinding;
    private String distributedMessageId;
    private String messageId;
    private long expirationDate;
    private MessageDetailBrief message;
    private IBrandProperties brand;

    private AppContentService appContentService;
    private MessageStatusService messageStatusService;
    /**
     * Set by each request that is sent and cleared by whichever status callback answers it.
     */
    private String requestedStatus;
    /**
     * Holds the status while MessageStatusService is still binding; another call made before the
     * connection arrives replaces it.
     */
    private String pendingStatus;

    /**
     * The first loadMessage only binds and returns, so the connection calls it again once the
     * service field is set; this second call sends the request.
     */
    private final ServiceConnection appContentConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            appContentService = ((LocalBinder<AppContentService>) service).getService();
            loadMessage();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            appContentService = null;
        }
    };

    private final ServiceConnection messageStatusConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            messageStatusService = ((LocalBinder<MessageStatusService>) service).getService();
            // The field is cleared before the resend, so a later reconnection does not send the
            // same status twice.
            if (pendingStatus != null) {
                String status = pendingStatus;
                pendingStatus = null;
                updateMessageStatus(status);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            messageStatusService = null;
        }
    };

    /**
     * Used where the screen has nothing to show, such as offline, a missing message or a load
     * failure; OK or dismissing the dialog closes the activity.
     */
    private final CustomAlertDialog.CustomAlertDialogListener closeOnOkListener = (event, type) -> {
        if (event == CustomAlertDialog.ButtonEvent.OK || event == CustomAlertDialog.ButtonEvent.DISMISS) {
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate so it applies to the window and the inflated
        // layout.
        setTheme(R.style.AppThemeMaterial);
        super.onCreate(savedInstanceState);
        viewBinding = MessageDetailsCardBinding.inflate(getLayoutInflater());
        setContentView(viewBinding.getRoot());
        brand = IncentivioAplication.getIncentivioAplicationInstance().getBrand();

        distributedMessageId = getIntent().getStringExtra(Constants.DISTRIBUTED_MESSAGE_ID_KEY);
        messageId = getIntent().getStringExtra(Constants.MESSAGE_ID_KEY);
        // Holds 0 when the extra is absent, and showMessage then falls back to the message's
        // distributed end date.
        expirationDate = getIntent().getLongExtra(Constants.MESSAGE_EXPIRATION_DATE, 0L);

        // The toolbar and hidden views must exist before loadMessage, which may show the progress
        // spinner or a dialog.
        initToolbar();
        initViews();
        loadMessage();
    }

    /**
     * Only connections that have delivered a service are unbound, and any exception from unbinding
     * is dropped so that teardown always completes.
     */
    @Override
    protected void onDestroy() {
        if (appContentService != null) {
            try {
                unbindService(appContentConnection);
            } catch (Exception ignore) {
            }
        }
        if (messageStatusService != null) {
            try {
                unbindService(messageStatusConnection);
            } catch (Exception ignore) {
            }
        }
        super.onDestroy();
    }

    private void initToolbar() {
        setSupportActionBar(viewBinding.toolbarMessageDetails);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("");
        }
        viewBinding.toolbarMessageDetails.setNavigationOnClickListener(v -> onBackPressed());
    }

    /**
     * Styles the card and hides every part of it; showMessage reveals the block and the actions
     * once a message has been found.
     */
    private void initViews() {
        CommonUtils.setTextViewStyle(this, viewBinding.messageTitle, TextViewUtils.TextViewTypes.TITLE);
        CommonUtils.setTextViewStyle(this, viewBinding.messageDetail, TextViewUtils.TextViewTypes.LONG_DESCRIPTION);
        CommonUtils.setTextViewStyle(this, viewBinding.messageExpireDate, TextViewUtils.TextViewTypes.LABELS);
        CommonUtils.setTextViewStyle(this, viewBinding.messageDuration, TextViewUtils.TextViewTypes.LABELS);
        CommonUtils.setTextViewStyle(this, viewBinding.txtDelete, TextViewUtils.TextViewTypes.SHARE_MSG_DETAILS_ACTIONS);
        CommonUtils.setTextViewStyle(this, viewBinding.txtShare, TextViewUtils.TextViewTypes.SHARE_MSG_DETAILS_ACTIONS);
        viewBinding.txtDelete.setText(CommonUtils.getFormattedText(getString(R.string.offer_action_delete_text)));
        viewBinding.txtShare.setText(CommonUtils.getFormattedText(getString(R.string.share_option_title)));

        viewBinding.messageWebViewVideo.setVisibility(View.GONE);
        viewBinding.messageDetailShareRow.setVisibility(View.GONE);
        // Messages have no saved list, so there is nothing to mark as a favourite.
        viewBinding.viewFavorite.setVisibility(View.GONE);
        viewBinding.viewDelete.setVisibility(View.GONE);
        viewBinding.viewShare.setVisibility(View.GONE);
        viewBinding.messageBlock.setVisibility(View.GONE);

        // Delete goes through the same status update as the read mark, and
        // onMessageStatusUpdateSuccess closes the screen when the update succeeds.
        viewBinding.viewDelete.setOnClickListener(v -> updateMessageStatus(STATUS_DELETED));
        viewBinding.viewShare.setOnClickListener(v -> showShareOptions());
    }

    /**
     * Reads the user's app messages and picks this one; binds the service on first use.
     */
    private void loadMessage() {
        // Without a connection the dialog's listener closes the screen, because there is nothing
        // else to show.
        if (!CommonUtils.isConnectionAvailable(this)) {
            CommonUtils.displayAlertDialog(getSupportFragmentManager(), closeOnOkListener,
                    CustomAlertDialog.CustomAlertDialogType.NO_INTERNET, null);
            return;
        }
        // The first call only starts the binding; appContentConnection calls this method again
        // once the service is available.
        if (appContentService == null) {
            bindService(new Intent(this, AppContentService.class), appContentConnection, Context.BIND_AUTO_CREATE);
            return;
        }
        viewBinding.progressMessageDetails.setVisibility(View.VISIBLE);
        Paging paging = new Paging();
        paging.setCount(MESSAGES_PAGE_SIZE);
        paging.setCurrentPage(1);
        try {
            // The listener is set before the request so that the result or the error comes back to
            // this activity.
            appContentService.setAppMessagesListener(this);
            appContentService.getAppMessages(new AppContentRequest(
                    IncentivioAplication.getIncentivioAplicationInstance().getLanguageCode(), paging));
        } catch (IncentivioException e) {
            onAppMessagesServiceError(e);
        }
    }

    /**
     * Prefers the distributed id. The message id is used only when no distributed id was passed.
     * For example, with no distributed id and messageId "m-7", the first message whose
     * getMessageId is "m-7" is chosen. A null response or list leaves message null, and the screen
     * offers to close.
     */
    @Override
    public void onAppMessagesServiceSuccess(AppMessagesResponse response) {
        viewBinding.progressMessageDetails.setVisibility(View.GONE);
        message = null;
        if (response != null && response.getMessages() != null) {
            for (MessageDetailBrief brief : response.getMessages()) {
                if ((distributedMessageId != null && distributedMessageId.equals(brief.getDistributedMessageId()))
                        || (distributedMessageId == null && messageId != null && messageId.equals(brief.getMessageId()))) {
                    message = brief;
                    break;
                }
            }
        }
        if (message == null) {
            CommonUtils.displayAlertDialog(getSupportFragmentManager(), closeOnOkListener,
                    CustomAlertDialog.CustomAlertDialogType.CUSTOM_ERROR, getString(R.string.message_not_available_text));
            return;
        }
        // Status updates are sent by distributed id, so a message opened by its message id takes
        // that id from the match.
        if (distributedMessageId == null) {
            distributedMessageId = message.getDistributedMessageId();
        }
        showMessage();
        String status = message.getStatus();
        // A null status counts as unread. A message that is already READ or DELETED is not updated
        // again.
        if (status == null || !(status.equalsIgnoreCase(STATUS_READ) || status.equalsIgnoreCase(STATUS_DELETED))) {
            updateMessageStatus(STATUS_READ);
        }
    }

    @Override
    public void onAppMessagesServiceError(IncentivioException exception) {
        viewBinding.progressMessageDetails.setVisibility(View.GONE);
        showError(exception, closeOnOkListener);
    }

    /**
     * Uses the long description when present, otherwise the short one. A missing date or image
     * hides its view instead of leaving it blank.
     */
    private void showMessage() {
        viewBinding.messageBlock.setVisibility(View.VISIBLE);
        viewBinding.messageTitle.setText(message.getTitle());
        viewBinding.messageDetail.setText(!CommonUtils.isStringEmpty(message.getLongDescription())
                ? message.getLongDescription() : message.getShortDescription());

        // The time span is measured from the distributed date, or from the updated date when there
        // is none. The label is hidden when neither one gives a date.
        Date received = CommonUtils.getDate(message.getDistributedDate() != null ? message.getDistributedDate() : message.getUpdatedDate());
        if (received != null) {
            viewBinding.messageDuration.setText(CommonUtils.getTimeSpan(received));
        } else {
            viewBinding.messageDuration.setVisibility(View.GONE);
        }

        // A positive expiry from the extras wins. Otherwise the distributed end date is used. For
        // example, with an extra of 0 and no end date, expiry is null and the label is hidden. The
        // date is formatted as MM/dd/yyyy.
        Date expiry = expirationDate > 0 ? new Date(expirationDate)
                : (message.getDistributedEndDate() != null ? CommonUtils.getDate(message.getDistributedEndDate()) : null);
        if (expiry != null) {
            String date = new SimpleDateFormat("MM/dd/yyyy", Locale.getDefault()).format(expiry);
            viewBinding.messageExpireDate.setText(getString(R.string.expires_on_text, date));
        } else {
            viewBinding.messageExpireDate.setVisibility(View.GONE);
        }

        // Prefers the medium image, then the small one. The spinner is passed to the image loader
        // and is also shown here while the image loads.
        String image = !CommonUtils.isStringEmpty(message.getMediumImage()) ? message.getMediumImage() : message.getSmallImage();
        if (!CommonUtils.isStringEmpty(image)) {
            CommonUtils.setGifImageView(this, CommonUtils.generateImageUri(image), viewBinding.messageImage, viewBinding.progressMessageDetails);
            viewBinding.progressMessageDetails.setVisibility(View.VISIBLE);
        } else {
            viewBinding.messageDetailImageContainerFrameLayout.setVisibility(View.GONE);
        }

        // Delete and share appear only when the brand enables them, and only after a message has
        // been found.
        viewBinding.viewDelete.setVisibility(brand.isOfferMessageDeleteButtonEnable() ? View.VISIBLE : View.GONE);
        viewBinding.viewShare.setVisibility(brand.isAllowShareOfferOnSocialMedia() ? View.VISIBLE : View.GONE);
    }

    /**
     * Sends the message's new status; binds the service on first use, and the connection sends it.
     */
    private void updateMessageStatus(String status) {
        // Nothing is sent until a distributed id is known, either from the extras or from the
        // matched message.
        if (distributedMessageId == null) {
            return;
        }
        // Offline, an automatic read mark is dropped silently. A delete shows the no-internet
        // dialog without closing the screen.
        if (!CommonUtils.isConnectionAvailable(this)) {
            if (!STATUS_READ.equals(status)) {
                CommonUtils.displayAlertDialog(getSupportFragmentManager(), null,
                        CustomAlertDialog.CustomAlertDialogType.NO_INTERNET, null);
            }
            return;
        }
        // While the service is binding the status waits in pendingStatus, and
        // messageStatusConnection sends it once connected.
        if (messageStatusService == null) {
            pendingStatus = status;
            bindService(new Intent(this, MessageStatusService.class), messageStatusConnection, Context.BIND_AUTO_CREATE);
            return;
        }
        requestedStatus = status;
        // Only a delete shows a progress dialog; the read mark runs in the background.
        if (STATUS_DELETED.equals(status)) {
            showCustomProgressDialog(getString(R.string.prog_title_loading));
        }
        try {
            messageStatusService.setMessageStatusListener(this);
            messageStatusService.updateMessageStatus(distributedMessageId, status);
        } catch (IncentivioException e) {
            onMessageStatusUpdateError(e);
        }
    }

    /**
     * Broadcasts the refresh action defined by OfferDetailActivity so the inbox lists reload. The
     * screen closes only after a successful delete.
     */
    @Override
    public void onMessageStatusUpdateSuccess() {
        closeCustomProgressDialog();
        String status = requestedStatus;
        requestedStatus = null;
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent(OfferDetailActivity.ACTION_DETAIL_VIEW_REFRESH));
        if (STATUS_DELETED.equals(status)) {
            finish();
        }
    }

    @Override
    public void onMessageStatusUpdateError(IncentivioException exception) {
        closeCustomProgressDialog();
        // Takes the status of the failed request and clears it, so that a later request starts
        // clean.
        String status = requestedStatus;
        requestedStatus = null;
        // A failed read mark is not the user's doing, so it is not reported.
        if (!STATUS_READ.equals(status)) {
            showError(exception, null);
        }
    }

    /**
     * A sheet that is already showing under this tag blocks a second one, for example on a double
     * tap.
     */
    private void showShareOptions() {
        if (getSupportFragmentManager().findFragmentByTag(ShareOptionFragmentBottom.TAG) != null) {
            return;
        }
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
     * Opens the network's share page in the browser with the message's title and the brand's site.
     */
    private void share(ShareOptionFragmentBottom.SocialShareType socialShareType) {
        // Share is ignored until a message has been loaded.
        if (message == null) {
            return;
        }
        // A brand without a URL shares with an empty link.
        String link = brand.getBrandUrl() != null ? brand.getBrandUrl() : "";
        Uri shareUri;
        // Types other than the two handled here leave without sharing.
        if (socialShareType == ShareOptionFragmentBottom.SocialShareType.FACEBOOK) {
            shareUri = Uri.parse("https://www.facebook.com/sharer/sharer.php").buildUpon()
                    .appendQueryParameter("u", link)
                    .appendQueryParameter("quote", message.getTitle())
                    .build();
        } else if (socialShareType == ShareOptionFragmentBottom.SocialShareType.TWITTER) {
            shareUri = Uri.parse("https://twitter.com/intent/tweet").buildUpon()
                    .appendQueryParameter("text", message.getTitle() + " " + link)
                    .build();
        } else {
            return;
        }
        try {
            // The share page opens through an ACTION_VIEW intent. The catch turns a missing app to
            // handle it into a generic error.
            startActivity(new Intent(Intent.ACTION_VIEW, shareUri));
        } catch (android.content.ActivityNotFoundException e) {
            CommonUtils.displayAlertDialog(getSupportFragmentManager(), null,
                    CustomAlertDialog.CustomAlertDialogType.GENERIC_ERROR, null);
        }
    }

    /**
     * Shows the exception's own description unless there is none or its error message contains
     * INTERNAL_SERVER_ERROR; in those cases a generic error is shown. The listener decides whether
     * dismissing the dialog also closes the screen.
     */
    private void showError(IncentivioException exception, CustomAlertDialog.CustomAlertDialogListener listener) {
        String description = exception != null ? exception.getErrorDescription(this) : null;
        if (description != null && (exception.getErrorMessage() == null || !exception.getErrorMessage().contains("INTERNAL_SERVER_ERROR"))) {
            CommonUtils.displayAlertDialog(getSupportFragmentManager(), listener,
                    CustomAlertDialog.CustomAlertDialogType.CUSTOM_ERROR, description);
        } else {
            CommonUtils.displayAlertDialog(getSupportFragmentManager(), listener,
                    CustomAlertDialog.CustomAlertDialogType.GENERIC_ERROR, null);
        }
    }

    /**
     * Every close, whether through back, a dialog or a delete, passes through here, so the back
     * transition runs after super.finish() each time.
     */
    @Override
    public void finish() {
        super.finish();
        CommonUtils.makeScreenBackTransitionAnimation(this);
    }
}
