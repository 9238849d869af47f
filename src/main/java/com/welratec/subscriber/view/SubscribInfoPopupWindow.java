/*
 * Popup that shows a grid of strings, sized 220 by 90 dp and dismissable by outside touches.
 * setItems must run before showAtAnchor, because it builds the content view, grid adapter and
 * size. showAtAnchor shows the popup below the anchor, shifted left by half its width plus 30 dp.
 */
package com.welratec.subscriber.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.PopupWindow;

import com.welratec.subscriber.R;
import com.welratec.subscriber.adapter.SubcribInfoWindowAdapter;

import java.util.List;

/**
 * 订阅信息的弹出列表
 *
 */
public class SubscribInfoPopupWindow extends PopupWindow {

    private static final String TAG = "SubscribInfoPopWindow";
    private Context context;
    private LayoutInflater inflater;
    private GridView gridView;
    private SubcribInfoWindowAdapter adapter;
    private int popupWidth;

    public SubscribInfoPopupWindow(Context context) {
        super();
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Each call inflates a new layout and replaces both the grid and its adapter.
     */
    public void setItems(List<String> items) {
        View view = inflater.inflate(R.layout.subscribinfowindow_layout, null);
        this.setContentView(view);
        gridView = (GridView) view.findViewById(R.id.subscribInfo_gridview);
        adapter = new SubcribInfoWindowAdapter(context, items);
        gridView.setAdapter(adapter);
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        float density = displayMetrics.density;
        this.popupWidth = (int) (220 * density);
        this.setWidth(popupWidth);
        // The height is fixed at 90 dp whatever the number of items.
        this.setHeight((int) (90 * density));
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setTouchable(true);
        this.setOutsideTouchable(true);
    }

    public void showAtAnchor(View view) {
        this.update();
        float density = context.getResources().getDisplayMetrics().density;
        // At density 2.0 the width is 440, so the offset is -(220 + 60) = -280 px.
        int xOffset = -(popupWidth / 2 + (int) (30 * density));
        // The vertical offset of -3 is in raw pixels and is not scaled by density.
        this.showAsDropDown(view, xOffset, -3);
    }
}
