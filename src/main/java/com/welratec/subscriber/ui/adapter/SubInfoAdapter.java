/*
 * Feeds a ListView with subscription-info lines of several kinds, choosing a layout from each
 * SubInfoLineItem's type. Creating and binding holders is delegated to SubInfoAdapter2. A new row
 * gets its holder from SubInfoAdapter2.createViewHolder, and a recycled row gets the one stored in
 * its tag. The holder then binds the item and receives the current action listener. The edit-mode
 * flag is static, so every instance shares one value.
 */
package com.welratec.subscriber.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.welratec.subscriber.R;
import com.welratec.subscriber.entity.SubInfoLineItem;

import java.util.List;

public class SubInfoAdapter extends BaseAdapter {

    private Context context;
    private List<SubInfoLineItem> items;
    private OnSubInfoActionListener listener;
    /**
     * Static and public, so setEditMode on any instance changes the value that all of them read.
     */
    public static boolean editMode = false;

    public SubInfoAdapter(Context c) {
        this.context = c;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SubInfoAdapter2.SubInfoViewHolder viewHolder =
                obtainViewHolder(getItemViewType(position), convertView, parent);
        viewHolder.bindItem(position, items.get(position));
        // The listener is passed on every bind, so recycled rows also get the one most recently
        // set.
        viewHolder.setOnActionListener(listener);
        return viewHolder.itemView;
    }

    private SubInfoAdapter2.SubInfoViewHolder obtainViewHolder(int type, View contentView, ViewGroup parent) {
        if(contentView == null) {
            View itemView = LayoutInflater.from(context).inflate(getLayoutForType(type), parent, false);
            return SubInfoAdapter2.createViewHolder(context, type, itemView);
        } else {
            // Reusing a view depends on its tag holding the holder; this adapter never sets the
            // tag, so createViewHolder has to.
            return (SubInfoAdapter2.SubInfoViewHolder)contentView.getTag();
        }
    }

    /**
     * Type 0 maps to set_subinfo_item, 1 to set_subinfo_item2, and 3 to set_subinfo_item4; type 2,
     * or any other value, falls through to set_subinfo_item3.
     */
    private int getLayoutForType(int type) {
        if(type == 0) {
            return R.layout.set_subinfo_item;
        } else if(type == 1) {
            return R.layout.set_subinfo_item2;
        } else if(type == 3) {
            return R.layout.set_subinfo_item4;
        } else {//其它
            return R.layout.set_subinfo_item3;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // ListView requires each type to lie between 0 and getViewTypeCount() - 1, so item types
        // must be 0 to 3.
        return items.get(position).type;
    }

    @Override
    public int getViewTypeCount() {
        return 4;
    }

    /**
     * Replaces the list and redraws the rows; a null list gives no rows.
     */
    public void setItems(List<SubInfoLineItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void setEditMode(boolean isEdit) {
        this.editMode = isEdit;
    }

    public void setOnActionListener(OnSubInfoActionListener listener) {
        this.listener = listener;
    }

    public interface OnSubInfoActionListener {
        void onLineItemAction(int action, SubInfoLineItem item);
        void onPositionAction(int action, int position);
    }
}
