/*
 * Serves three kinds of rows, chosen by type at construction. Type 1 inflates list rows with a
 * check image and a separator and shows distance names. Types 2 and 3 share a grid cell layout and
 * show region names or city names. One selectedPosition, starting at -1 (no match), decides which
 * row is styled as selected. setSelectedPosition does not redraw by itself.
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
import com.welratec.subscriber.entity.ObjectConfig;
import com.welratec.subscriber.ui.util.ColorUtils;

import java.util.List;

public class RegionAdapter extends BaseAdapter {
    private int type;
    private Context context;
    /**
     * -1 equals no position, so nothing is styled as selected until a caller sets an index.
     */
    private int selectedPosition = -1;
    List<ObjectConfig> items;


    public RegionAdapter(Context context, List<ObjectConfig> items, int type) {

        this.context = context;
        this.items = items;
        this.type = type;

    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }


    @Override
    public int getCount() {
        return null == items ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        // Unlike getCount, this does not check for null, so it must only be called while the list
        // exists.
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ObjectConfig bean = items.get(position);
        ViewHolder holder;

        if (null == convertView) {
            // Only the holder fields for the inflated layout are set, so the type decides which
            // fields are safe to read later. This stays consistent because type never changes
            // after construction.
            holder = new ViewHolder();

            if (type == 1) {
                convertView = LayoutInflater.from(context).inflate(R.layout.region_dtype_item, parent, false);
                holder.nameView = (TextView) convertView.findViewById(R.id.dtype_name);
                holder.checkView = (ImageView) convertView.findViewById(R.id.dtype_selected_img);
                holder.separatorView = convertView.findViewById(R.id.separation_line);
            } else {
                convertView = LayoutInflater.from(context).inflate(R.layout.region_grdaview_itim, parent, false);
                holder.gridText = (TextView) convertView.findViewById(R.id.tv_hot_city_name);
            }
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (type == 1) {
            if (selectedPosition == position) {
                holder.checkView.setVisibility(View.VISIBLE);
                holder.nameView.setTextColor(ColorUtils.getColor(context, R.color.selected_txt));
            } else {
                holder.checkView.setVisibility(View.GONE);
                holder.nameView.setTextColor(ColorUtils.getColor(context, R.color.black_txt));
            }
            // The separator is hidden only under the last row. For example, with 5 items it is
            // gone at position 4 and visible at positions 0 to 3. Both branches set it because a
            // recycled view may have been the last row before.
            if (position == items.size() - 1) {
                holder.separatorView.setVisibility(View.GONE);
            } else {
                holder.separatorView.setVisibility(View.VISIBLE);
            }
            holder.nameView.setText(bean.getDistanceName());
        } else if (type == 2) {
            if (selectedPosition == position) {
                holder.gridText.setBackgroundResource(R.drawable.region_hong_hong);
                holder.gridText.setTextColor(ColorUtils.getColor(context, R.color.white));
            } else {
                holder.gridText.setBackgroundResource(R.drawable.region_history_shape);
                holder.gridText.setTextColor(ColorUtils.getColor(context, R.color.order_txt_color));
            }
            holder.gridText.setText(bean.getRegionName());
        } else if (type == 3) {
            if (selectedPosition == position) {
                holder.gridText.setBackgroundResource(R.drawable.region_hong_hong);
                holder.gridText.setTextColor(ColorUtils.getColor(context, R.color.white));
            } else {
                holder.gridText.setBackgroundResource(R.drawable.region_history_shape);
                holder.gridText.setTextColor(ColorUtils.getColor(context, R.color.order_txt_color));
            }
            holder.gridText.setText(bean.getCitiesName());
        }


        return convertView;
    }

    /**
     * Shared by both layouts; each view fills only the fields that its layout has.
     */
    public static class ViewHolder {
        TextView nameView;
        TextView gridText;
        ImageView checkView;
        View separatorView;
    }

}
