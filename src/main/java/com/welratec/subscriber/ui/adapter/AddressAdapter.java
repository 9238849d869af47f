/*
 * Shows delivery addresses in a RecyclerView, one delivery_item row for each AddressInfo. Rows
 * report taps on the whole row, on the edit icon and on the default button, each by adapter
 * position. The list comes from setAddresses and is read only while binding. Both listener
 * interfaces are optional, and every click handler checks for null before calling out. Each bind
 * attaches all three handlers again, so a recycled row reports the position it was last bound to.
 */
package com.welratec.subscriber.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.welratec.lib.common.TextViewUtils;
import com.welratec.subscriber.R;
import com.welratec.subscriber.entity.AddressInfo;

import java.util.List;

public class AddressAdapter extends RecyclerView.Adapter<AddressAdapter.AddressViewHolder> {

    private Context context;

    private List<AddressInfo> addresses;

    /**
     * Holds the address of the most recently bound row; each bind overwrites it.
     */
    private AddressInfo boundAddress;

    private LayoutInflater inflater;

    private OnAddressActionListener listener;

    private OnItemClickListener itemClickListener;

    /**
     * The inflater is created once from the context and reused for every row that is created.
     */
    public AddressAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public AddressViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View paymentView = inflater.inflate(R.layout.delivery_item, parent, false);
        return new AddressViewHolder(paymentView);
    }

    @Override
    public void onBindViewHolder(final AddressViewHolder viewHolder, final int position) {
        // The position must fall inside the list given to setAddresses; getItemCount returns 0
        // while that list is null, so no bind happens then.
        boundAddress = addresses.get(position);
        bindAddress(boundAddress, viewHolder);

        // Setting the handler here replaces the one from the row's previous use; the handler
        // captures the position passed to this bind.
        viewHolder.editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                if (listener != null) {
                    listener.onEditClick(position);
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position);
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        // An isDefault of "0" marks the default address; a null isDefault compares false, so that
        // row shows as not default. For example, "0" gives the gray button labelled 默认地址 (default
        // address), and "1" gives the oval button labelled 设为默认 (set as default).
        final boolean equals = "0".equals(boundAddress.isDefault);
        viewHolder.defaultButton.setText(equals ? "默认地址" : "设为默认");
        viewHolder.defaultButton.setBackgroundResource(equals ? R.drawable.address_btn_gray : R.drawable.oval_rect_shape);
        viewHolder.defaultButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // A tap on the button of the row that is already the default is ignored; only the
                // other rows report onSetDefaultClick.
                if (!equals){
                    if (listener != null) {
                        listener.onSetDefaultClick(position);
                    }
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }

    /**
     * Fills the six text views through setTextOrEmpty; with a null address none of them is
     * touched.
     */
    private void bindAddress(AddressInfo address, AddressViewHolder viewHolder) {
        if (address != null) {
            TextViewUtils.setTextOrEmpty(viewHolder.mobileText, address.getPhone());//手机号
            TextViewUtils.setTextOrEmpty(viewHolder.cityText, address.getCity());//城市
            TextViewUtils.setTextOrEmpty(viewHolder.provinceText,address.getProvince());
            TextViewUtils.setTextOrEmpty(viewHolder.regionText,address.getRegion());
            TextViewUtils.setTextOrEmpty(viewHolder.detailText, address.getAddress());//详细地址
            TextViewUtils.setTextOrEmpty(viewHolder.nameText, address.getName());//名字
        }
    }

    @Override
    public int getItemCount() {
        return addresses != null ? addresses.size() : 0;
    }

    /**
     * Finds the row's child views once, when the holder is created, so binding does no view
     * lookups.
     */
    class AddressViewHolder extends RecyclerView.ViewHolder {

        public TextView nameText;

        public TextView mobileText;

        public ImageView editButton;

        public Button defaultButton;

        public TextView provinceText;

        public TextView cityText;

        public TextView regionText;

        public TextView detailText;

        public AddressViewHolder(View itemView) {
            super(itemView);
            nameText = (TextView) itemView.findViewById(R.id.name_tv);
            mobileText = (TextView) itemView.findViewById(R.id.mobile_tv);
            editButton = (ImageView) itemView.findViewById(R.id.edit_btn);
            defaultButton = (Button) itemView.findViewById(R.id.default_btn);

            provinceText = (TextView) itemView.findViewById(R.id.province_tv);
            cityText = (TextView) itemView.findViewById(R.id.city_tv);
            regionText = (TextView) itemView.findViewById(R.id.region_tv);
            detailText = (TextView) itemView.findViewById(R.id.detail_address_tv);
        }
    }

    public List<AddressInfo> getAddresses() {
        return addresses;
    }

    /**
     * Stores the list reference without notifying the RecyclerView, so the caller must call a
     * notify method for the change to appear.
     */
    public void setAddresses(List<AddressInfo> addresses) {
        this.addresses = addresses;
    }

    public void setOnAddressActionListener(OnAddressActionListener listener) {
        this.listener = listener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * Each callback receives the adapter position captured when the row was bound.
     */
    public interface OnAddressActionListener {
        void onEditClick(int position);
        void onSetDefaultClick(int position);
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
