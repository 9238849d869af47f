/*
 * Builds each filter group from the filter_item layout. The group's sub_parent_linearLayout gets
 * one sub_filter_item row per title, each row's string tag records whether it is checked, and the
 * group's own title and value lists are stored on that container as keyed tags. Row taps are wired
 * to FilterItemClickListener and the group button to FilterToggleListener, both given this layout.
 * updateSelection flips the checkmarks and rewrites the shared selection. Adding a non-empty group
 * at once selects its first row, so after several addItems calls the selection is the first row of
 * the last group added.
 */
package com.welratec.subscriber.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welratec.subscriber.R;

import java.util.List;

/**
 * Vertical stack of filter groups, one per addItems call, each a titled list of single-choice
 * sub-items. Each group keeps its own lists as tags on its sub-parent; the selection fields are
 * shared by all groups, so a tap in any group overwrites the selection.
 */
public class FilterLinearLayout extends LinearLayout{
    /**
     * A row's check state is kept as its view tag, "1" for checked and "0" for unchecked, compared
     * with equals.
     */
    private final String checkedTag="1";
    private final String uncheckedTag="0";
    private LayoutInflater inflater;
    private List<String> values;
    private List<String> titles;
    private String selectedTitle;
    private String selectedValue;
    String moreText;
    String foldText;

    public FilterLinearLayout(Context context) {
        super(context);
        init(context);
    }

    public FilterLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FilterLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public  void init(Context context) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        setOrientation(LinearLayout.VERTICAL);
        moreText = getResources().getString(R.string.more);
        foldText = getResources().getString(R.string.fold);
    }

    /**
     * values must hold at least as many entries as titles, since the value at index i goes with
     * title i. A shorter list throws IndexOutOfBoundsException as soon as that row is selected,
     * and for index 0 that happens during this call.
     */
    public void addItems(List<String> values,List<String> titles,String name) {
        this.values = values;
        this.titles = titles;
        int childCount = titles.size();
        View view = inflater.inflate(R.layout.filter_item, null);
        LinearLayout subParent = (LinearLayout) view.findViewById(R.id.sub_parent_linearLayout);
        // setTag with a key needs a resource id, so two view ids serve as keys. Storing the lists
        // here lets updateSelection read this group's own lists even after later addItems calls
        // replace the fields.
        subParent.setTag(R.id.title_textview, titles);
        subParent.setTag(R.id.sub_parent_linearLayout, values);
        TextView titleTextView = (TextView) view.findViewById(R.id.title_textview);
        titleTextView.setText(name);
        addSubItems(childCount, subParent);
        Button button =(Button) view.findViewById(R.id.button);
        button.setOnClickListener(new FilterToggleListener(this, button, subParent));
        addView(view);
    }

    private void addSubItems(int childCount, LinearLayout subParent) {
        for (int i = 0; i < childCount; i++) {
            View subView = inflater.inflate(R.layout.sub_filter_item, null);
            TextView subTitleTextView = (TextView) subView.findViewById(R.id.sub_title_textview);
            // titles here is the field addItems has just set, so this must only run from addItems.
            subTitleTextView.setText(titles.get(i));
            // only the first three items are shown until expanded
            if (2 <i) {
                subView.setVisibility(View.GONE);
            }
            // Every row starts unchecked. updateSelection treats any tag other than "0" as
            // checked, so a missing tag would make the first tap uncheck the row instead of
            // checking it.
            subView.setTag(uncheckedTag);
            subView.setOnClickListener(new FilterItemClickListener(this,childCount,subParent));
            subParent.addView(subView);
        }
        if (0 < childCount) {
            View subView = subParent.getChildAt(0);
            // Toggling the still-unchecked first row checks it: for titles [A, B] and values [a,
            // b] the selection becomes A and a.
            updateSelection(childCount,subParent,subView);
        }
    }


    /**
     * Toggles pointView and unchecks every other row of the same group. Rows in other groups keep
     * their checkmarks, although the selection fields now describe this group. Tapping a row that
     * is already checked unchecks it and sets both selections to null.
     */
    void updateSelection(int childCount,LinearLayout subParent,View pointView){
        String tag = (String)pointView.getTag();
        for (int i = 0; i < childCount; i++) {
            View subView = subParent.getChildAt(i);
            if (pointView.equals(subView)) {
                if (uncheckedTag.equals(tag)) {
                    subView.findViewById(R.id.checkbox_imageview).setVisibility(View.VISIBLE);
                    subView.setTag(checkedTag);
                    selectedTitle = ((List<String>) subParent.getTag(R.id.title_textview)).get(i);
                    selectedValue = ((List<String>) subParent.getTag(R.id.sub_parent_linearLayout)).get(i);
                } else {
                    subView.findViewById(R.id.checkbox_imageview).setVisibility(View.INVISIBLE);
                    subView.setTag(uncheckedTag);
                    selectedTitle = null;
                    selectedValue = null;
                }
            } else {
                subView.findViewById(R.id.checkbox_imageview).setVisibility(View.INVISIBLE);
                subView.setTag(uncheckedTag);
            }
        }
    }

    public String getSelectedTitle()
    {
        return selectedTitle;
    }

    public String getSelectedValue()
    {
        return selectedValue;
    }
}
