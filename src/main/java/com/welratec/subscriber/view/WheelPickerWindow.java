/*
 * Bottom picker popup that shows a wheel of strings with cancel and confirm buttons. The
 * constructor inflates the content, sets the wheel's text size and wires both buttons to one
 * PickerButtonClickListener. setItems fills the wheel, and each show resets it to the first entry.
 * On confirm, the listener set through setListener receives the chosen index.
 */
package com.welratec.subscriber.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;

import com.pickerview.lib.WheelView;
import com.welratec.subscriber.R;
import com.welratec.subscriber.util.DeviceUtil;

import java.util.ArrayList;

/**
 * 轮轴选择窗口
 */
public class WheelPickerWindow extends PopupWindow {
    private static final String TAG = "PickerWindow";

    public interface PickerConfirmListener {
        void onConfirm(int pickIndex);
    }

    /**
     * Package-visible so that PickerButtonClickListener can call it on confirm; it may be null,
     * and that case is checked.
     */
    PickerConfirmListener listener;

    /**
     * Also read by PickerButtonClickListener to get the current index at confirm time.
     */
    WheelView wheelView;

    public WheelPickerWindow(Context context) {
        super(context);

        setAnimationStyle(R.style.popupAnimation);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);


        View content = LayoutInflater.from(context).inflate(R.layout.picker_window, null);
        setContentView(content);

        /** 滚轮 */
        wheelView = (WheelView) content.findViewById(R.id.pickerview);
        // 18 dp converted to pixels with the device's display metrics, e.g. 54 pixels at density
        // 3.0.
        int fontSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                18, DeviceUtil.getDisplayMetrics(context));
        wheelView.a = fontSize;

        // A background drawable is needed for outside touches to reach the popup, so
        // setOutsideTouchable can dismiss it.
        setBackgroundDrawable(new BitmapDrawable());

        setOutsideTouchable(true);

        Button cancel = (Button) content.findViewById(R.id.cancel);
        Button confirm = (Button) content.findViewById(R.id.confirm);
        PickerButtonClickListener buttonClickListener = new PickerButtonClickListener(this);
        confirm.setOnClickListener(buttonClickListener);
        cancel.setOnClickListener(buttonClickListener);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // Each show starts the wheel at index 0, so a previous pick is not kept across openings.
        wheelView.setCurrentItem(0);
        super.showAtLocation(parent, gravity, x, y);
    }

    public void setItems(ArrayList<String> items) {
        wheelView.setAdapter(new com.pickerview.lib.a_2<String>(items));
    }

    public void setListener(PickerConfirmListener listener) {
        this.listener = listener;
    }
}
