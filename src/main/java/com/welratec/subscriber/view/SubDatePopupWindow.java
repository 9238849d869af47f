/*
 * Popup that lists dates under an anchor view. setDates must run before showAtAnchor, because it
 * builds the content view, size and background. A date click reaches SubDateSelectListener, which
 * looks up the date string in the same list and passes it to the OnDateSelectedListener. Selecting
 * a date does not dismiss the popup; callers use dismissPopup.
 */
package com.welratec.subscriber.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.welratec.subscriber.R;
import com.welratec.subscriber.adapter.SubDateAdapter;
import com.welratec.subscriber.util.DeviceUtil;

import java.util.List;

/**
 * 选择订阅的日期PopUpWindow
 *
 */
@SuppressLint("InflateParams")
public class SubDatePopupWindow extends PopupWindow {

    public interface OnDateSelectedListener {
        void onDateSelected(String date);
    }

    private Context context;
    private LayoutInflater inflater;
    private int popupWidth;
    /**
     * Package-private so that SubDateSelectListener can read it directly.
     */
    OnDateSelectedListener listener;

    public SubDatePopupWindow(Context context) {
        super();
        this.context = context;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Each call inflates a new list view and replaces the earlier content.
     */
    public void setDates(List<String> selectDates) {
        View contentView = inflater.inflate(R.layout.subdatepop, null);
        ListView listView = (ListView) contentView
                .findViewById(R.id.subdate_listview);
        SubDateAdapter adapter = new SubDateAdapter(context, selectDates);
        listView.setAdapter(adapter);
        // The adapter and the select listener share one list instance, so a click position indexes
        // the same dates shown on screen.
        adapter.setListener(new SubDateSelectListener(this, selectDates));
        this.setContentView(contentView);
        float density = DeviceUtil.getDensity(context);
        // 200 dp in pixels; at density 2.0 this gives 400.
        this.popupWidth = (int) (200 * density);
        this.setWidth(popupWidth);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setTouchable(true);
    }

    public OnDateSelectedListener getListener() {
        return listener;
    }

    public void setListener(OnDateSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * 在某个组件下方显示列表。
     *
     * @param targetView 目标组件
     */
    public void showAtAnchor(View targetView) {
        this.update();
        float denisty = DeviceUtil.getDensity(context);
        // Shifts the popup 126 dp left of the anchor, so -378 px at density 3.0.
        int xOffset = -(int) (126 * denisty);
        this.showAsDropDown(targetView, xOffset, 0);
    }

    public void dismissPopup() {
        this.dismiss();
    }
}
