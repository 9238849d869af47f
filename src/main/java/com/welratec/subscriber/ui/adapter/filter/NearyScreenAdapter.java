/*
 * Shows a list of strings in dtype_item rows with exactly one marked row: the check image is
 * visible and the text uses the selected colour. The mark starts on the first row.
 * setSelectedPosition only records the new index and does not redraw, so the caller must call
 * notifyDataSetChanged before the change appears.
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

/**
 * 描述：附近筛选适配器
 */
public class NearyScreenAdapter extends BaseAdapter {
    /**
     * Starts at 0, so the first row is marked before any selection is made.
     */
    int selectedPosition = 0;
    private Context context;
    List<String> items;

    public NearyScreenAdapter(Context context, List<String> itemdate) {

        this.context = context;
        items = itemdate;
    }

    @Override
    public int getCount() {
        return null == items ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return null == items ? null : items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (null == convertView) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.dtype_item,
                    parent, false);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The views are looked up again on every bind, after the holder is fetched, so the
        // holder's fields are refreshed each time instead of being cached at inflation.
        holder.nameView = (TextView) convertView.findViewById(R.id.dtype_name);
        holder.checkView = (ImageView) convertView
                .findViewById(R.id.dtype_selected_img);
        holder.nameView.setText(items.get(position));
        // Both branches set visibility and colour, so a recycled row drops the mark of the row it
        // showed before.
        if (selectedPosition == position) {
            holder.checkView.setVisibility(View.VISIBLE);
            holder.nameView
                    .setTextColor(ColorUtils.getColor(context, R.color.selected_txt));
        } else {
            holder.checkView.setVisibility(View.GONE);
            holder.nameView
                    .setTextColor(ColorUtils.getColor(context, R.color.black_txt));
        }

        return convertView;
    }

    /**
     * Any int is accepted; a value outside the list simply leaves no row marked.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public static class ViewHolder {
        TextView nameView;
        ImageView checkView;
    }

}
