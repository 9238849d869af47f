/*
 * Shows a list of strings with one highlighted row, row 0 at first. The selected row gets a white
 * background, the sub_gift_name text colour and a visible divider. Every other row gets the
 * user_background colour, the inventory text colour and a hidden divider. setSelectedPosition does
 * not redraw, so the caller must refresh the list afterwards.
 */
package com.welratec.subscriber.ui.adapter.filter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welratec.subscriber.R;
import com.welratec.subscriber.ui.util.ColorUtils;

import java.util.List;

/**
 * 描述:搜索商品adapter
 */
public class SearchCommodityAdapter extends BaseAdapter {

    /**
     * Must be non-null, because getCount and getItem use it without a check.
     */
    private List<String> items;
    private Context context;
    private int selectedPosition = 0;

    public SearchCommodityAdapter(Context context, List<String> items) {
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
        ViewHolder holder;
        if (null == convertView) {
            convertView = LayoutInflater.from(context).inflate(R.layout.search_commodity_item, parent, false);
            holder = new ViewHolder();
            holder.textView = (TextView) convertView.findViewById(R.id.tv_item);
            holder.divider = convertView.findViewById(R.id.iv_xian);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.textView.setText(items.get(position));
        // Every branch sets the text colour, the background and the divider, so a recycled row
        // never keeps the look of the row it showed before.
        if (selectedPosition == position) {
            holder.textView.setTextColor(ColorUtils.getColor(context, R.color.sub_gift_name));
            holder.textView.setBackgroundResource(R.color.white);
            holder.divider.setVisibility(View.VISIBLE);

        } else {
            holder.textView.setTextColor(ColorUtils.getColor(context, R.color.inventory_txt_color));
            holder.textView.setBackgroundResource(R.color.user_background);
            holder.divider.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * Only stores the index; an index outside the list leaves no row highlighted.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public static class ViewHolder {
        TextView textView;
        View divider;
    }
}
