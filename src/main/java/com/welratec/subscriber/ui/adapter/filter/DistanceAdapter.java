/*
 * Shows a list of strings, one dtype_item row per entry, and reuses convertView when the list
 * supplies one. The first row always shows the check image and the selected text colour. All other
 * rows hide the check and use the black text colour, so the marked row never moves.
 */
package com.welratec.subscriber.ui.adapter.filter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.welratec.subscriber.R;
import com.welratec.subscriber.ui.util.ColorUtils;

import java.util.List;

public class DistanceAdapter extends BaseAdapter {

    /**
     * Must not be null, because getCount calls size on it without a check.
     */
    private List<String> items;
    private Context context;

    public DistanceAdapter(List<String> items, Context context) {

        this.context = context;
        this.items = items;
    }


    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.dtype_item, parent, false);
        }
        // No holder is stored in the tag, so both views are looked up again on every bind, and
        // both ids must exist in dtype_item.
        TextView nameView = (TextView) convertView.findViewById(R.id.dtype_name);
        ImageView checkView = (ImageView) convertView.findViewById(R.id.dtype_selected_img);
        nameView.setText(items.get(position));
        // Both branches set visibility and colour, so a recycled row that was showing row 0 does
        // not keep its check mark at another position.
        if (0 == position) {
            checkView.setVisibility(View.VISIBLE);
            nameView.setTextColor(ColorUtils.getColor(context, R.color.selected_txt));
        } else {
            checkView.setVisibility(View.GONE);
            nameView.setTextColor(ColorUtils.getColor(context, R.color.black_txt));
        }
        return convertView;
    }

}
