/*
 * Lists strings as stacked tabs in shop_tab_home_item rows, with dedicated top and bottom shape
 * drawables on the first and last rows. The holder caches the TextView together with the
 * background it had right after inflation, so a recycled view can be given back its plain look.
 */
package com.welratec.subscriber.ui.adapter.filter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welratec.subscriber.R;

import java.util.List;

public class ShopTabAdapter extends BaseAdapter {
    private Context context;
    private List<String> items;


    public ShopTabAdapter(Context context, List<String> items) {
        this.items = items;
        this.context = context;

    }

    @Override
    public int getCount() {
        // The list must be non-null, because getCount, getItem and getView use it without a check.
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
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.shop_tab_home_item, parent, false);
            holder = new ViewHolder();
            holder.textView = (TextView) convertView.findViewById(R.id.tv_classification);
            // Captured before any setBackgroundResource call, so it is the inflated background. If
            // it were read later, a recycled view would carry a top or bottom shape into the
            // middle rows.
            holder.defaultBackground = holder.textView.getBackground();
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Position 0 is checked first, so with a single item only the top shape is applied. Middle
        // rows get the layout's own background back.
        if (position == 0) {
            holder.textView.setBackgroundResource(R.drawable.shop_home_shape_topitem);
        } else if (position == items.size() - 1) {
            holder.textView.setBackgroundResource(R.drawable.shop_home_shape_botomitem);
        } else {
            holder.textView.setBackgroundDrawable(holder.defaultBackground);
        }
        // The text is set after the background, so every row shows its own string whichever shape
        // it gets.
        holder.textView.setText(items.get(position));
        return convertView;
    }

    private static class ViewHolder {
        TextView textView;
        android.graphics.drawable.Drawable defaultBackground;
    }
}
