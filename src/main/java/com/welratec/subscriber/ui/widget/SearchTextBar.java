/*
 * TextView counterpart of SearchBar. It sets a single line, vertical centering, an optional left
 * search icon and a compound padding taken from the clear icon's width.
 */
package com.welratec.subscriber.ui.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.welratec.subscriber.R;

public class SearchTextBar extends TextView {

    private boolean showClearIcon;
    private Drawable clearIcon;
    private boolean hideSearchIcon;
    private int clearIconPadding;
    private boolean disableEdit;

    public SearchTextBar(Context context) {
        super(context);
        init(context);
    }

    public SearchTextBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Reuses SearchBar's styleable. Index 0 is the hide flag, and it is read before init so
        // the search-icon choice sees it.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SearchBar);
        hideSearchIcon = typedArray.getBoolean(0, false);
        typedArray.recycle();
        init(context);
    }

    private void init(Context context) {
        setSingleLine();
        setGravity(Gravity.CENTER_VERTICAL);
        Resources res = context.getResources();
        clearIcon = res.getDrawable(R.drawable.btn_share_delete);
        clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());
        if (!hideSearchIcon) {
            Drawable searchIcon = res.getDrawable(R.drawable.btn_search);
            searchIcon.setBounds(0, 0, searchIcon.getIntrinsicWidth(), searchIcon.getIntrinsicHeight());
            setCompoundDrawables(searchIcon,null,null,null);
        }
        // The padding is two thirds of the clear icon's width; a 36 px icon gives 24 px.
        setCompoundDrawablePadding(clearIcon.getIntrinsicWidth() * 2 / 3);
        clearIconPadding = clearIcon.getIntrinsicWidth() * 2 / 3;
    }

    /**
     * 禁用编辑
     */
    public void setDisableEdit(boolean disableEdit) {
        this.disableEdit = disableEdit;
    }
}
