/*
 * Supplies tag views to a FloatingLayout and keeps one of them styled as selected. getView
 * inflates a dmethod_item row per tag and styles its first child as selected or not.
 * setSelectedIndex moves the selected style by unstyling the remembered TextView and fetching the
 * new one through getChildView. selectedIndex starts at 0, and setTags resets it to 0 before
 * calling refresh.
 */
package com.welratec.subscriber.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welratec.subscriber.R;
import com.welratec.subscriber.ui.widget.FloatingLayout;

import java.util.List;

public class TagAdapter extends FloatingLayout.Adapter{

    /**
     * Set by getView when it builds the row at selectedIndex, so setSelectedIndex can unstyle the
     * old selection without a lookup.
     */
    private TextView selectedView;
    private int selectedIndex;
    private Context context;
    private List<String> tags;


    public TagAdapter(Context context, List<String> tags) {
        this.context = context;
        this.tags = tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
        selectedIndex = 0;
        refresh();
    }
    @Override
    protected int getCount() {
        return tags == null ? 0 :tags.size();
    }

    @Override
    protected View getView(int position) {
        // With a null parent, the root's layout_ attributes from the XML are not applied at
        // inflation.
        LinearLayout layout = (LinearLayout)LayoutInflater.from(context)
                .inflate(R.layout.dmethod_item, null, false);
        TextView textView = (TextView) layout.getChildAt(0);
        textView.setText(tags.get(position));
        boolean selected = position == selectedIndex;
        applyStyle(textView, selected);
        if (selected) {
            selectedView = textView;
        }
        return layout;
    }

    private void applyStyle(TextView textView, boolean selected) {
        if (textView == null) {
            return;
        }
        if (selected) {
            textView.setBackgroundResource(R.drawable.sub_btn_selected);
            textView.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            textView.setBackgroundResource(R.drawable.sub_btn_unselected);
            textView.setTextColor(context.getResources().getColor(R.color.sub_txt));
        }
    }
    public void setSelectedIndex(int index) {
        // An equal index is a no-op, so setSelectedIndex(0) on a new adapter keeps getView's
        // styling. Moving from 0 to 2 unstyles tag 0, then styles the first child of child view 2,
        // which must be a ViewGroup.
        if (selectedIndex != index) {
            if (selectedView != null) {
                applyStyle(selectedView, false);
            }
            selectedView = (TextView)((ViewGroup)getChildView(index)).getChildAt(0);
            applyStyle(selectedView, true);
            selectedIndex = index;
        }
    }

    public int getSelectedIndex() {
        return  selectedIndex;
    }
}
