/*
 * Shows a list of ProvinceInfo records as rows that each hold one name. getView inflates
 * dprovince_item for a new row and lets ProvinceViewHolder find the name view and attach itself as
 * the row's tag. On later calls for a reused row, the holder comes back through that tag.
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

public class DProvinceAdapter extends BaseAdapter {

    private static final String TAG = "DProvinceAdapter";

    private List<ProvinceInfo> provinces;
    private Context context;
    private LayoutInflater inflater;

    public DProvinceAdapter(Context context, List<ProvinceInfo> provinces) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.provinces = provinces;
    }

    @Override
    public int getCount() {
        // The list passed to the constructor may be null, which counts as zero rows.
        return provinces == null ? 0 : provinces.size();
    }

    @Override
    public Object getItem(int position) {
        return provinces == null ? null : provinces.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View root = convertView;
        ProvinceViewHolder vh;
        if (root == null) {
            root = inflater.inflate(R.layout.dprovince_item, null);
            root.findViewById(R.id.province_tv);
            vh = new ProvinceViewHolder(root);
        } else {
            vh = (ProvinceViewHolder) root.getTag();
        }
        ProvinceInfo item = (ProvinceInfo) getItem(position);
        // A null entry is shown as an empty name, so a reused row does not keep the previous
        // province's text.
        String name = item == null ? "" : item.getName();
        TextViewUtils.setTextOrEmpty(vh.nameTxt, name);
        return root;
    }

    private class ProvinceViewHolder {
        private TextView nameTxt;

        /**
         * Storing the holder as the tag is what lets getView cast root.getTag() on reused rows.
         */
        public ProvinceViewHolder(View view) {
            nameTxt = (TextView) view.findViewById(R.id.province_tv);
            view.setTag(this);
        }
    }
}
