/*
 * Lists ProvinceInfo names in choose_province_item rows. A new row gets a DistrictViewHolder,
 * which stores itself as the row's tag. Every call, whether the row is new or reused, reads the
 * holder back from that tag before writing the name.
 */
package com.welratec.subscriber.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welratec.lib.common.TextViewUtils;
import com.welratec.subscriber.R;
import com.welratec.subscriber.entity.ProvinceInfo;

import java.util.List;

public class DeliveryDistrictionAdapter extends BaseAdapter {
    private static final String TAG = "DeliveryDistrictionAdapter";
    private Context context;
    private List<ProvinceInfo> provinces;

    public DeliveryDistrictionAdapter(Context context, List<ProvinceInfo> provinces) {
        this.context = context;
        this.provinces = provinces;
    }

    @Override
    public int getCount() {
        // A null list reports zero rows, so the list never asks for a position in it.
        return provinces != null ? provinces.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return provinces.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        View convertView = view;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.choose_province_item, null);
            // The holder is created only for its side effect: its constructor sets the tag that
            // the next line reads back.
            new DistrictViewHolder(convertView);
        }
        DistrictViewHolder districtViewHolder = (DistrictViewHolder) convertView.getTag();
        ProvinceInfo provinceInfo = provinces.get(position);
        // The name is written on every call, so a reused row never keeps the previous province.
        TextViewUtils.setTextOrEmpty(districtViewHolder.nameTv, provinceInfo.getName());
        return convertView;
    }

    private class DistrictViewHolder {
        public TextView nameTv;

        public DistrictViewHolder(View view) {
            nameTv = (TextView) view.findViewById(R.id.province_textview);
            view.setTag(this);
        }
    }
}
