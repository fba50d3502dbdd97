/*
 * Lists delivery addresses, each row showing the alias upper-cased, a one-line address built by
 * getFullAddress, and a tick on the selected entry. The selection is stored in each
 * AddressOption's selected flag. When a row is bound and its flag is set, its position is copied
 * into selectedId. A click that passes the check in itemClickEvent moves the flag from selectedId
 * to the clicked row, redraws all rows and then reports the position to the IPickupMethodSelection
 * callback. A click that fails the check changes nothing and reaches no callback.
 */
package com.ce.android.base.app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ce.android.base.app.R;
import com.ce.android.base.app.interfaces.IPickupMethodSelection;
import com.ce.android.base.app.util.CommonUtils;
import com.ce.android.base.app.util.TextViewUtils;
import com.ce.sdk.domain.Address;
import com.ce.sdk.domain.addresses.AddressOption;
import com.facebook.FacebookSdk;

import java.util.List;

public class DeliveryWheretoAdapter extends RecyclerView.Adapter<DeliveryWheretoAdapter.ViewHolder> {

    private final IPickupMethodSelection iSelcton;
    /**
     * Holds the views for adding it to image and text
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView addressTitleText;
        public TextView addressTextView;

        public ImageView imgSelection;

        public ViewHolder(View itemView) {
            super(itemView);

            addressTitleText = (TextView) itemView.findViewById(R.id.address_title_text_view);
            addressTextView = (TextView) itemView.findViewById(R.id.address_text_view);

            imgSelection = itemView.findViewById(R.id.img_pickup_method_selection);


            // The title style is set once per holder using the application context. The address
            // line is not styled here.
            CommonUtils.setTextViewStyle(FacebookSdk.getApplicationContext(), addressTitleText, TextViewUtils.TextViewTypes.ORDER_SCREEN_PICKUP_LOCATION);


        }
    }
    // List<AddressOption> that the adapter will follow
    private final List<AddressOption> addressList;

    /**
     * Public and starting at 0. It holds the last bound selected position, and it is the index
     * whose flag a click clears before setting the new one.
     */
    public int  selectedId;
    public DeliveryWheretoAdapter(List<AddressOption> addressList, IPickupMethodSelection iSelcton) {
        this.addressList = addressList;
        this.iSelcton = iSelcton;
    }

    @Override
    public DeliveryWheretoAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);

        // Inflate the custom layout
        View contactView = inflater.inflate(R.layout.delivery_address_list_template, parent, false);

        // Return a new holder instance
        DeliveryWheretoAdapter.ViewHolder viewHolder = new DeliveryWheretoAdapter.ViewHolder(contactView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(DeliveryWheretoAdapter.ViewHolder holder, int position) {
        // Get the object based on position
        AddressOption addressOption = addressList.get(position);
        // Set item views based on your views and data model
        TextView textViewAddressTitle = holder.addressTitleText;
        textViewAddressTitle.setText(CommonUtils.getFormattedText(addressOption.getAddress().getAddressAlias().toUpperCase()));

        TextView textViewAddress = holder.addressTextView;
        textViewAddress.setText(CommonUtils.getFormattedText(getFullAddress(addressOption.getAddress())));

        if(addressOption.isSelected()){
            // If several addresses are flagged, the last row bound decides this value.
            selectedId = position;
            holder.imgSelection.setImageResource(R.drawable.round_tick_checked);
        }else{
            holder.imgSelection.setImageResource(R.drawable.round_tick_uncheck);
        }

        // The position captured at bind stays valid because every selection change redraws the
        // full list.
        holder.itemView.setOnClickListener(view -> itemClickEvent(position));
    }

    private void itemClickEvent(int i) {
        // A click goes through when it targets a row other than selectedId, or whenever selectedId
        // is 0. So clicking row 2 again while it is selected does nothing. Clicking row 0 again
        // while it is selected clears and sets its flag again, redraws, and still notifies the
        // callback.
        if(selectedId != i || selectedId  == 0) {
            addressList.get(selectedId).setSelected(false);
            addressList.get(i).setSelected(true);
            notifyDataSetChanged();
            iSelcton.onClickAction(i);
        }
    }

    @Override
    public int getItemCount() {
        return addressList.size();
    }


    /**
     * Joins the non-empty fields in the order street1, street2, city, country, apt/suite, putting
     * ", " before each part after street1. For example, street1 "A", an empty street2, city "B",
     * country "C" and no suite give "A, B, C", with the suite, when present, placed after the
     * country.
     */
    private String getFullAddress(Address address){
        String strHouse = "";
        if(!CommonUtils.isStringEmpty(address.getStreet1()))
            strHouse = address.getStreet1();

        if(!CommonUtils.isStringEmpty(address.getStreet2()))
            strHouse += ", "+address.getStreet2();

        if(!CommonUtils.isStringEmpty(address.getCity()))
            strHouse +=  ", "+address.getCity();

        if(!CommonUtils.isStringEmpty(address.getCountry()))
            strHouse +=  ", "+address.getCountry();

        if(!CommonUtils.isStringEmpty(address.getAptSuite()))
            strHouse +=  ", "+address.getAptSuite();

        return strHouse;
    } // getFullAddress

}
