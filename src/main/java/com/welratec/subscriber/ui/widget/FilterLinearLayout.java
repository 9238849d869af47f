/*
 * Stacks filter groups vertically, each made of a title, a list of options and a toggle button,
 * and tracks one selected option at a time. addFilter stores the group's keys and labels on the
 * instance and inflates the group. addSubItems adds the option rows, hides all but the first three
 * and selects the first one. A tap on an option restores that group's lists and calls
 * selectSubItem, which sets the check marks and records the label and key that getSelectString and
 * getSelectKey return. The selection fields are shared by all groups, so the most recent selection
 * in any group replaces the previous one.
 */
package com.welratec.subscriber.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.welratec.subscriber.R;

import java.util.List;

/**
 * 筛选选项布局
 */
public class FilterLinearLayout extends LinearLayout {

    /**
     * keys and labels hold the lists of whichever group was added or tapped last; selectSubItem
     * reads them by index, so they must belong to the group whose views it is toggling.
     */
    private List<String> keys;

    private List<String> labels;
    private LayoutInflater inflater;
    /**
     * Label and key of the current selection; both become null when the selected option is tapped
     * again.
     */
    private String selectString;
    private String selectKey;
    private String moreText;
    private String foldText;

    public FilterLinearLayout(Context context) {
        super(context);
        init(context);
    }

    public FilterLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FilterLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Every constructor calls this, and it loads the two button captions that the toggle listener
     * compares against.
     */
    public void init(Context context) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        setOrientation(LinearLayout.VERTICAL);
        moreText = getResources().getString(R.string.more);
        foldText = getResources().getString(R.string.fold);
    }

    /**
     * keys and values are read at the same index, so keys needs at least values.size() entries.
     * Each call also selects the new group's first option, which replaces any earlier selection.
     */
    public void addFilter(List<String> keys, List<String> values, String title) {
        this.keys = keys;
        this.labels = values;
        final int count = values.size();
        // With a null root the layout_* attributes on the item's root are not applied; addView
        // later gives it this layout's default params.
        View filterItem = inflater.inflate(R.layout.filter_item, null);
        LinearLayout subLayout = (LinearLayout) filterItem.findViewById(R.id.sub_parent_linearLayout);
        TextView title_textview = (TextView) filterItem.findViewById(R.id.title_textview);
        title_textview.setText(title);
        addSubItems(count, subLayout);
        final Button button = (Button) filterItem.findViewById(R.id.button);
        final LinearLayout finalSubLayout = subLayout;
        button.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                String text = button.getText().toString();
                // If the caption is the "more" text, every hidden option is shown. Otherwise every
                // option after index 2 is hidden, so with 5 options indexes 3 and 4 go GONE.
                if (moreText.equals(text)) {
                    for (int i = 0; i < finalSubLayout.getChildCount(); i++) {
                        View childItem = finalSubLayout.getChildAt(i);
                        if (childItem.getVisibility() == View.GONE) {
                            childItem.setVisibility(View.VISIBLE);
                        }
                    }
                    button.setText(foldText);
                } else {
                    for (int i = 0; i < finalSubLayout.getChildCount(); i++) {
                        View childItem = finalSubLayout.getChildAt(i);
                        if (i > 2) {
                            childItem.setVisibility(View.GONE);
                        }
                    }
                    button.setText(moreText);
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        addView(filterItem);
    }

    /**
     * Captures this group's lists so each option's listener can put them back into the shared
     * fields before selectSubItem indexes into them.
     */
    private void addSubItems(final int count, final LinearLayout subLayout) {
        final List<String> blockLabels = labels;
        final List<String> blockKeys = keys;
        for (int i = 0; i < count; i++) {
            View subItem = inflater.inflate(R.layout.sub_filter_item, null);
            TextView title_textview = (TextView) subItem.findViewById(R.id.sub_title_textview);

            title_textview.setText(labels.get(i));
            // Options 0 to 2 start visible and later ones start GONE, matching the collapsed state
            // that the toggle button restores.
            if (i > 2) {
                subItem.setVisibility(View.GONE);
            }
            // Starting unselected means the call below flips option 0 to selected instead of
            // clearing it.
            subItem.setTag(TAG_UNSELECTED);
            subItem.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    labels = blockLabels;
                    keys = blockKeys;
                    selectSubItem(count, subLayout, v);
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
            subLayout.addView(subItem);
        }
        // With no options nothing is selected, and selectString and selectKey keep their earlier
        // values.
        if (count > 0) {
            selectSubItem(count, subLayout, subLayout.getChildAt(0));
        }
    }

    /**
     * Walks the first count rows and clears every row except the tapped one, which flips state.
     * For example, if row 1 is selected, tapping row 1 clears the selection to null, while tapping
     * row 2 selects row 2 and clears row 1.
     */
    private void selectSubItem(final int count, final LinearLayout subLayout, final View view) {
        String tag = (String) (view.getTag());
        for (int i = 0; i < count; i++) {
            View item = subLayout.getChildAt(i);
            if (view.equals(item)) {
                if (TAG_UNSELECTED.equals(tag)) {
                    item.findViewById(R.id.checkbox_imageview).setVisibility(View.VISIBLE);
                    item.setTag(TAG_SELECTED);
                    selectString = labels.get(i);
                    selectKey = keys.get(i);
                } else {
                    item.findViewById(R.id.checkbox_imageview).setVisibility(View.INVISIBLE);
                    item.setTag(TAG_UNSELECTED);
                    selectString = null;
                    selectKey = null;
                }
            } else {
                item.findViewById(R.id.checkbox_imageview).setVisibility(View.INVISIBLE);
                item.setTag(TAG_UNSELECTED);
            }
        }
    }

    public String getSelectString() {
        return selectString;
    }

    public String getSelectKey() {
        return selectKey;
    }

    /**
     * These tags are compared with equals in selectSubItem and encode a row's selection state.
     */
    private final String TAG_SELECTED = "1";
    private final String TAG_UNSELECTED = "0";
}
