/*
 * Lists a store's external delivery links as buttons that open in a browser. onCreateView sets up
 * the RecyclerView and calls getExternalLinks, which on its first pass only binds
 * ExternalLinksService and returns; onServiceConnected calls it again to send the request. The
 * listener refills the externalLinks list that LinkAdapter reads by position and hides the section
 * when it is empty. onDestroyView drops the binding so late callbacks skip view work, and
 * onDestroy unbinds only when a connection was made.
 */
package com.ce.android.base.app.fragment;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ce.android.base.app.R;
import com.ce.android.base.app.databinding.DeliveryExternalLinkFragmentBinding;
import com.ce.android.base.app.databinding.ExternalDeliveryButtonsBinding;
import com.ce.android.base.app.util.CommonUtils;
import com.ce.android.base.app.util.CustomAlertDialog;
import com.ce.android.base.app.util.TextViewUtils;
import com.ce.sdk.domain.stores.ExternalLink;
import com.ce.sdk.domain.stores.Store;
import com.ce.sdk.exception.IncentivioException;
import com.ce.sdk.services.stores.ExternalLinksListener;
import com.ce.sdk.services.stores.ExternalLinksService;
import com.ce.sdk.util.LocalBinder;

import java.util.ArrayList;
import java.util.List;

/**
 * Delivery tab of the order method screen when the app config sends delivery to partners
 * (deliveryExternalLinksEnabled): one button per delivery partner link of the store, opening the
 * partner's page in the browser. The links come from ExternalLinksService.
 */
public class ExternalDeliveryFragment extends RootFragment {

    private static final String TAG = "ExternalDeliveryFragment";

    /**
     * Must be set before the view is created; with no store getExternalLinks does nothing and the
     * list stays empty.
     */
    private Store store;
    private DeliveryExternalLinkFragmentBinding binding;
    private ExternalLinksService externalLinksService;
    /**
     * Set by the connection callbacks, so onDestroy unbinds only after a bind has actually
     * connected.
     */
    private boolean isServiceBound = false;
    /**
     * Final and read directly by the adapter, so it is cleared and refilled rather than replaced.
     */
    private final List<ExternalLink> externalLinks = new ArrayList<>();
    private LinkAdapter linkAdapter;

    public void setStore(Store store) {
        this.store = store;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DeliveryExternalLinkFragmentBinding.inflate(inflater, container, false);
        CommonUtils.setTextViewStyle(requireContext(), binding.deliveryExternalTextView, TextViewUtils.TextViewTypes.ORDER_SCREEN_DETAIL_TITLE);
        binding.deliveryExternalTextView.setText(CommonUtils.getFormattedText(getString(R.string.order_method_screen_delivery_order_method_text)));
        binding.rvExternalLinkButtons.setLayoutManager(new LinearLayoutManager(requireContext()));
        linkAdapter = new LinkAdapter();
        binding.rvExternalLinkButtons.setAdapter(linkAdapter);
        // Usually this first call just binds the service, and the fetch happens from
        // onServiceConnected.
        getExternalLinks();
        return binding.getRoot();
    }

    private final ServiceConnection externalLinksServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The binder is a LocalBinder that hands back the service instance itself.
            externalLinksService = ((LocalBinder<ExternalLinksService>) service).getService();
            isServiceBound = true;
            if (externalLinksService != null) {
                // Second pass of getExternalLinks: now that a service exists, it sends the request
                // instead of binding again.
                getExternalLinks();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            externalLinksService = null;
            isServiceBound = false;
        }
    };

    private final ExternalLinksListener externalLinksListener = new ExternalLinksListener() {
        @Override
        public void onExternalLinksSuccess(List<ExternalLink> links) {
            closeCustomProgressDialog();
            externalLinks.clear();
            if (links != null) {
                externalLinks.addAll(links);
            }
            // The response can arrive after onDestroyView has cleared the binding; the links are
            // still kept in the list.
            if (binding != null) {
                binding.deliveryExternal.setVisibility(externalLinks.isEmpty() ? View.GONE : View.VISIBLE);
                linkAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onExternalLinksError(IncentivioException exception) {
            closeCustomProgressDialog();
            // The alert is shown only while the fragment is attached, since it needs the fragment
            // manager and the activity.
            if (isAdded()) {
                CommonUtils.displayAlertDialog(getParentFragmentManager(), null, CustomAlertDialog.CustomAlertDialogType.CUSTOM_ERROR,
                        exception.getErrorDescription(requireActivity()));
            }
        }
    };

    private void getExternalLinks() {
        // Also stops work when onServiceConnected arrives after the fragment has detached.
        if (store == null || !isAdded()) {
            return;
        }
        // With no connection only the alert shows; nothing is bound, so nothing retries on its
        // own.
        if (!CommonUtils.isConnectionAvailable(requireContext())) {
            CommonUtils.displayAlertDialog(getParentFragmentManager(), null, CustomAlertDialog.CustomAlertDialogType.NO_INTERNET, null);
            return;
        }
        if (externalLinksService == null) {
            requireActivity().bindService(new Intent(requireActivity(), ExternalLinksService.class),
                    externalLinksServiceConnection, Context.BIND_AUTO_CREATE);
            return;
        }
        try {
            externalLinksService.setExternalLinksListener(externalLinksListener);
            externalLinksService.getExternalLinks(store.getStoreId());
            // The progress dialog opens once the request has gone out, and both listener callbacks
            // close it.
            showCustomProgressDialog(getString(R.string.prog_title_loading));
        } catch (IncentivioException e) {
            // If the request throws, the call above is skipped, so no progress dialog is left
            // open; the error is only logged.
            Log.v(TAG, "[getExternalLinks]Exception Occurred:" + e.getErrorMessage());
        }
    }

    private void openLink(ExternalLink link) {
        // A link with no URL does nothing when tapped.
        if (link.getUrl() == null || link.getUrl().isEmpty()) {
            return;
        }
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link.getUrl())));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(requireContext(), R.string.unable_to_load_the_activity_error_text, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onDestroyView() {
        // Later listener callbacks see null here and skip their view updates.
        binding = null;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Closes the progress dialog if the request never answered.
        closeCustomProgressDialog();
        if (isServiceBound && getActivity() != null) {
            getActivity().unbindService(externalLinksServiceConnection);
        }
        super.onDestroy();
    }

    private class LinkAdapter extends RecyclerView.Adapter<LinkAdapter.LinkViewHolder> {

        class LinkViewHolder extends RecyclerView.ViewHolder {
            final ExternalDeliveryButtonsBinding rowBinding;

            LinkViewHolder(ExternalDeliveryButtonsBinding rowBinding) {
                super(rowBinding.getRoot());
                this.rowBinding = rowBinding;
            }
        }

        @NonNull
        @Override
        public LinkViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new LinkViewHolder(ExternalDeliveryButtonsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull LinkViewHolder holder, int position) {
            ExternalLink link = externalLinks.get(position);
            holder.rowBinding.deliveryExternalLinkButton.setText(CommonUtils.getFormattedText(link.getTitle()));
            CommonUtils.setTextViewStyle(requireContext(), holder.rowBinding.deliveryExternalLinkButton, TextViewUtils.TextViewTypes.BUTTON);
            // The lambda captures this row's link, so a recycled row takes the new link when it is
            // bound again.
            holder.rowBinding.deliveryExternalLinkButton.setOnClickListener(v -> openLink(link));
        }

        @Override
        public int getItemCount() {
            return externalLinks.size();
        }
    }
}
