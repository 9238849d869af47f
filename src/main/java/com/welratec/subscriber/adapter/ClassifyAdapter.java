/*
 * Supplies second-level category names to a grid. A null list counts as zero cells, so the grid
 * then asks for no views. A new cell is inflated once and caches its name TextView as the view
 * tag; a recycled cell reads the TextView back from the tag and only gets new text.
 */
package com.welratec.subscriber.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welratec.subscriber.R;
import com.welratec.subscriber.javabean.SubClassifyInfo;

import java.util.List;

/**
 * Grid of second-level category names shown under an opened category row.
 */
public class ClassifyAdapter extends BaseAdapter {

    private List<SubClassifyInfo> subClassifyList;
    private LayoutInflater inflater;

    public ClassifyAdapter(Context context, List<SubClassifyInfo> subClassifyList) {
        this.subClassifyList = subClassifyList;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // The grid calls getItem and getView only for positions below this count, so with a null
        // list those methods are never called.
        return subClassifyList != null ? subClassifyList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return subClassifyList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView nameView;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.classify_gridview_item, null);
            nameView = (TextView) convertView.findViewById(R.id.classify_name_textview);
            convertView.setTag(nameView);
        } else {
            nameView = (TextView) convertView.getTag();
        }
        // A reused cell still holds the previous sub-category's name, so the text is written on
        // every call.
        nameView.setText(subClassifyList.get(position).getSubCategoryName());
        return convertView;
    }
}
