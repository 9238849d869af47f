/*
 * One grid adapter serves four modes, fixed by type at construction. Mode 0 is multi-select: a
 * boolean per item, changed through toggleChecked, setSelectedIds and clearSelection, decides
 * which privilege names are highlighted. Modes 1 to 3 are single-select: setSelectedPosition picks
 * one highlighted cell, showing period names (mode 1), prices (mode 2) or brand names (mode 3).
 * Mode 1 inflates its own layout and binds periodView, while every other mode inflates
 * itim_hot_filter_gridview and binds nameView. Each mutator calls notifyDataSetChanged, so the
 * grid redraws right after a selection change.
 */
package com.welratec.subscriber.ui.adapter.filter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welratec.subscriber.R;
import com.welratec.subscriber.entity.ObjectConfig;
import com.welratec.subscriber.ui.util.ColorUtils;

import java.util.ArrayList;
import java.util.List;

public class FilterPoputWindowMgrademAdapter extends BaseAdapter {

    /**
     * Holds the holder of the row being bound; getView overwrites it on every call, so it means
     * nothing between calls.
     */
    ViewHolder holder;
    List<ObjectConfig> items;

    private Context context;
    private ArrayList selectedIds;
    /**
     * One flag per item, sized from the list once in the constructor and indexed by position; only
     * mode 0 reads it.
     */
    private boolean[] checked;
    private int type;
    /**
     * The flag value treated as "not selected". The constructor fills every slot with it, and
     * getView compares against it.
     */
    private boolean uncheckedValue = false;
    /**
     * -1 matches no position, so no cell in modes 1 to 3 is highlighted until setSelectedPosition
     * is called.
     */
    private int selectedPosition = -1;
    public FilterPoputWindowMgrademAdapter(Context context, List<ObjectConfig> items, int type) {

        this.context = context;
        this.items = items;
        this.type = type;
        // Reads items.size() directly, so the list must be non-null here, even though getCount and
        // getItem allow null.
        checked = new boolean[items.size()];
        // 默认情况下都是未选中状态
        for (int i = 0; i < items.size(); i++) {
            checked[i] = uncheckedValue;
        }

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

        ObjectConfig bean = items.get(position);
        if (null == convertView) {
            // Only the holder field for the inflated layout is filled; the other stays null. A
            // recycled view's tag therefore matches the mode only because type never changes after
            // construction.
            if (type == 1) {
                convertView = LayoutInflater.from(context).inflate(R.layout.itim_hot_filterdq_gridview, parent, false);
                holder = new ViewHolder();
                holder.periodView = (TextView) convertView.findViewById(R.id.tv_filterdq_name);
                convertView.setTag(holder);
            } else {
                convertView = LayoutInflater.from(context).inflate(R.layout.itim_hot_filter_gridview, parent, false);
                holder = new ViewHolder();
                holder.nameView = (TextView) convertView.findViewById(R.id.tv_filter_name);
                convertView.setTag(holder);
            }

        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Mode 0 takes its highlight from the checked flags, not from selectedPosition, so several
        // cells can be lit at once.
        if (type == 0) {
            if (checked[position] != uncheckedValue) {
                highlight(holder);
            } else if (checked[position] == uncheckedValue) {
                unhighlight(holder);
            }
            holder.nameView.setText(bean.getPrivileqeName());
        }
        if (type == 1) {
            if (selectedPosition == position) {
                holder.periodView.setBackgroundResource(R.drawable.clear_history_city_hong);
                holder.periodView.setTextColor(ColorUtils.getColor(context, R.color.white));
            } else {
                holder.periodView.setBackgroundResource(R.drawable.clear_hiistory_city_white);
                holder.periodView.setTextColor(ColorUtils.getColor(context, R.color.order_txt_color));
            }
            holder.periodView.setText(bean.getPeriodName());
        }
        if (type == 2) {
            if (selectedPosition == position) {
                highlight(holder);
            } else {
                unhighlight(holder);
            }
            // Only positions 2 through 5 get the 元 suffix. For example, a price of "100" at
            // position 3 shows "100元", while the same value at position 0 or 6 shows "100".
            if (position > 1 && position < 6) {
                holder.nameView.setText(bean.getPrice() + "元");
            } else {

                holder.nameView.setText(bean.getPrice());
            }

        }
        if (type == 3) {
            if (selectedPosition == position) {
                highlight(holder);
            } else {
                unhighlight(holder);
            }

            if (type == 3) {
                holder.nameView.setText(bean.getBrandName());
            }
        }
        return convertView;
    }

    /**
     * Styles nameView, so it applies only to the layout used by modes 0, 2 and 3; in mode 1
     * nameView is null.
     */
    private void highlight(ViewHolder holder) {

        holder.nameView.setBackgroundResource(R.drawable.clear_history_city_hong);
        holder.nameView.setTextColor(ColorUtils.getColor(context, R.color.white));


    }


    private void unhighlight(ViewHolder holder) {
        holder.nameView.setBackgroundResource(R.drawable.clear_hiistory_city_white);
        holder.nameView.setTextColor(ColorUtils.getColor(context, R.color.order_txt_color));
    }

    /**
     * With isMultiMode true the flag flips, since false != true gives true and true != true gives
     * false. With isMultiMode false the expression yields the flag's own value, so nothing
     * changes. The return value is just the argument.
     */
    public boolean toggleChecked(int position, boolean isMultiMode) {
        checked[position] = checked[position] != isMultiMode;
        notifyDataSetChanged();
        return isMultiMode;
    }

    /**
     * Marks every item whose privilege id equals any id in the list, using equals, a nested pass
     * of ids times items. It never clears flags already set, so an earlier selection is kept
     * unless clearSelection runs first. Duplicate ids only set the same flag twice, and a null
     * list throws.
     */
    public void setSelectedIds(ArrayList selectedIds) {
        this.selectedIds = selectedIds;
        for (int z = 0; z < selectedIds.size(); z++) {

            for (int i = 0; i < items.size(); i++) {

                if (selectedIds.get(z).equals(items.get(i).getPrivileqeId())) {

                    checked[i] = true;
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Resets only the mode 0 flags; selectedPosition for modes 1 to 3 is left as it was.
     */
    public void clearSelection() {

        int size = getCount();
        for (int i = 0; i < size; i++) {
            checked[i] = false;
        }

        notifyDataSetChanged();
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    /**
     * Non-static, so each holder keeps a reference to the adapter that created it.
     */
    public class ViewHolder {
        TextView nameView;
        TextView periodView;
    }
}
