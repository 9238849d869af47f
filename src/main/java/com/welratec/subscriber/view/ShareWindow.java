/*
 * Popup with three share rows that is 143 dp wide and as tall as its content. The constructor
 * inflates share_popwindow through initView. A tap on any row shows a toast naming that target and
 * then dismisses the window. showAsDropDownAt places the window below an anchor, shifted left.
 */
package com.welratec.subscriber.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.welratec.subscriber.R;
import com.welratec.subscriber.util.DeviceUtil;

/**
 * 点击分享时出现的PopUpWindow
 *
 */
public class ShareWindow extends PopupWindow implements View.OnClickListener {

    private LayoutInflater inflater;
    private Context context;

    public ShareWindow(Context context) {
        super(context);
        this.context = context;
        // Kept so initView can inflate the layout.
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        initView();
    }

    /**
     * Each call inflates a new view and replaces the current content.
     */
    public void initView() {
        View view = inflater.inflate(R.layout.share_popwindow, null);
        view.findViewById(R.id.wxshare_relativelayout).setOnClickListener(this);
        view.findViewById(R.id.qqshare_relativelayout).setOnClickListener(this);
        view.findViewById(R.id.xlshare_relativelayout).setOnClickListener(this);
        this.setContentView(view);
        float density = DeviceUtil.getDensity(context);
        // 143 dp in pixels; at density 2.0 this gives 286.
        int width = (int) (143 * density);
        this.setWidth(width);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setTouchable(true);
    }

    /**
     * 显示在指定位置上
     */
    public void showAsDropDownAt(View v) {
        float density = DeviceUtil.getDensity(context);
        // Shifts the window 98 dp left of the anchor's left edge, so -294 px at density 3.0.
        int left = -(int) (98 * density);
        this.showAsDropDown(v, left, 0);
    }

    @Override
    public void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        switch (v.getId()) {
            case R.id.wxshare_relativelayout:
                Toast.makeText(context, "微信分享", 2000).show();
                break;
            case R.id.xlshare_relativelayout:
                Toast.makeText(context, "新浪分享", 2000).show();
                break;
            case R.id.qqshare_relativelayout:
                Toast.makeText(context, "qq分享", 2000).show();
                break;
            default:
                break;
        }
        // The window is dismissed for every click, including ids the switch does not match.
        dismiss();

    }

}
