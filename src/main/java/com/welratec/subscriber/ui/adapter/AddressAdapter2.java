/*
 * Shows a read-only list of AddressInfo rows in a RecyclerView. Each row inflates the
 * delivery_item layout and has the address fields copied into its cached text views, while the
 * edit icon and default button are hidden on every bind. onCreateViewHolder and onBindViewHolder
 * only delegate to createHolder and bindHolder. The constructor stores the caller's list
 * reference, so later changes to that list appear only after the caller notifies the adapter.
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

import com.welratec.lib.common.TextViewUtils;
import com.welratec.subscriber.R;
import com.welratec.subscriber.entity.AddressInfo;

import java.util.List;

public class AddressAdapter2 extends RecyclerView.Adapter<AddressAdapter2.AddressViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    private List<AddressInfo> addresses;
    /**
     * Overwritten on every bind with the item fetched for that position.
     */
    private AddressInfo lastItem;

    @Override
    public AddressViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(AddressViewHolder holder, int position) {
        bindHolder(holder, position);
    }

    /**
     * Caches the eight child views of one delivery_item row. They are looked up once per holder,
     * so later binds need no findViewById calls.
     */
    class AddressViewHolder extends RecyclerView.ViewHolder{
        public TextView nameView;
        public TextView mobileView;
        public ImageView editView;
        public Button defaultButton;
        public TextView provinceView;
        public TextView cityView;
        public TextView regionView;
        public TextView addressView;


        public AddressViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.name_tv);
            mobileView = (TextView) itemView.findViewById(R.id.mobile_tv);
            editView = (ImageView) itemView.findViewById(R.id.edit_btn);
            defaultButton = (Button) itemView.findViewById(R.id.default_btn);

            provinceView = (TextView)itemView.findViewById(R.id.province_tv);
            cityView = (TextView)itemView.findViewById(R.id.city_tv);
            regionView = (TextView)itemView.findViewById(R.id.region_tv);
            addressView = (TextView)itemView.findViewById(R.id.detail_address_tv);
        }
    }

    public AddressViewHolder createHolder(ViewGroup parent, int viewType){
        View view = null;
        // attachToRoot is false because the RecyclerView adds the row itself. The parent is still
        // passed so the layout attributes from the XML root are kept.
        view = inflater.inflate(R.layout.delivery_item, parent, false);
        return new AddressViewHolder(view);
    }

    public void bindHolder(AddressViewHolder holder, int position) {
        // Position comes from the RecyclerView and stays below getItemCount, so a null list yields
        // zero rows and this line is never reached.
        lastItem = addresses.get(position);
        bindAddress(lastItem, holder);
    }

    public AddressAdapter2(Context context, List<AddressInfo> addresses) {
        this.context = context;
        this.addresses = addresses;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return addresses == null ? 0 : addresses.size();
    }

    /**
     * When info is null the text views are left untouched. The two control views are hidden in
     * either case.
     */
    private void bindAddress(AddressInfo info, AddressViewHolder holder){
        if (info != null) {
            TextViewUtils.setTextOrEmpty(holder.mobileView, info.getPhone());
            TextViewUtils.setTextOrEmpty(holder.cityView, info.getCity());
            TextViewUtils.setTextOrEmpty(holder.provinceView, info.getProvince());
            TextViewUtils.setTextOrEmpty(holder.regionView, info.getRegion());
            TextViewUtils.setTextOrEmpty(holder.addressView, info.getAddress());
            TextViewUtils.setTextOrEmpty(holder.nameView, info.getName());

        }
        // Hidden on every bind, so rows from this adapter never offer edit or set-default actions,
        // even in a recycled holder.
        holder.defaultButton.setVisibility(View.GONE);
        holder.editView.setVisibility(View.GONE);
    }
}
