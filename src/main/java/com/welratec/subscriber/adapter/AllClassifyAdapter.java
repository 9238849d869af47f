/*
 * Supplies category names to a list widget. getCount treats a null list as empty. getView inflates
 * the row layout only for a new row and keeps its name TextView in the row's tag, so a recycled
 * row skips the view lookup and only has its text replaced.
 */
package com.welratec.subscriber.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welratec.subscriber.R;
import com.welratec.subscriber.javabean.MazinePagerCategoryInfo;

import java.util.List;

/**
 * List of category names shown in the category popup.
 */
public class AllClassifyAdapter extends BaseAdapter {

    private List<MazinePagerCategoryInfo> categories;
    private LayoutInflater inflater;

    public AllClassifyAdapter(Context context, List<MazinePagerCategoryInfo> categories) {
        this.categories = categories;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return categories != null ? categories.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return categories.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView nameView;
        if (convertView == null) {
            // Inflated with no parent, so the layout_* attributes on the item's root have no
            // parent to apply against.
            convertView = inflater.inflate(R.layout.allclassify_popwindow_item, null);
            nameView = (TextView) convertView.findViewById(R.id.classify_name_textview);
            convertView.setTag(nameView);
        } else {
            nameView = (TextView) convertView.getTag();
        }
        // Set on every call, because a recycled row still shows the category it was last bound to.
        nameView.setText(categories.get(position).getCategoryName());
        return convertView;
    }
}
