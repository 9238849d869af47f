/*
 * Popup that shows the price detail layout at full width with an animation. A tap outside it or on
 * its content root dismisses it.
 */
package com.welratec.subscriber.ui.widget;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.welratec.subscriber.util.DeviceUtil;
import com.welratec.subscriber.R;

/**
 * 价格明细
 * */
public class PriceDetailPopupWindow extends PopupWindow{

    private LayoutInflater inflater;
    private Context context;

    public PriceDetailPopupWindow(Context context) {
        super(context);
        this.context = context;
        inflater = LayoutInflater.from(context);
        initView();
    }

    @SuppressWarnings("deprecation")
    private void initView(){

        View view = inflater.inflate(R.layout.activity_price_detail, null);

        this.setContentView(view);
        this.setAnimationStyle(R.style.popupAnimation);
        // The background drawable is set together with outside touch and focus so that touches
        // outside the popup close it.
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setOutsideTouchable(true);
        this.setFocusable(true);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Height is the screen height from DeviceUtil minus a fixed 115, leaving that much of the
        // screen uncovered. For example, a screen height of 1920 gives 1805.
        int h = DeviceUtil.getScreenHeight(context) - 115;
        this.setHeight(h);
        // Taps that reach the root view dismiss the popup; a child that consumes its own click
        // does not.
        view.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                PriceDetailPopupWindow.this.dismiss();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }
}
