/*
 * Dialog along the bottom edge with five share-channel icons and a cancel row. onClick maps the
 * clicked icon to a channel number from 0 to 4, passes it to the ShareListener if one is set, and
 * dismisses the dialog. The cancel row has its own listener that only dismisses. onCreate places
 * and sizes the window like the other bottom dialogs.
 */
package com.welratec.subscriber.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.welratec.lib.common.ScreenHelper;
import com.welratec.subscriber.R;

/**
 * 分享弹窗
 */
@NBSInstrumented
public class ShareDialog extends Dialog implements View.OnClickListener {

    /**
     * Optional; with no listener, a channel click still closes the dialog.
     */
    private ShareListener listener;

    public ShareDialog(Context context) {
        super(context, R.style.dlg_theme);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.share_popupwindow, null);
        setContentView(view);
        initViews(view);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dlg_anim);
        Rect rect = ScreenHelper.getScreenRect(getContext());
        window.setLayout(rect.width(), ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private void initViews(View view) {
        // Cancel goes through this separate listener, so it never reaches onClick and never
        // reports a channel.
        View.OnClickListener cancelListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                ShareDialog.this.dismiss();
                NBSEventTraceEngine.onClickEventExit();
            }
        };
        view.findViewById(R.id.cancel_textview).setOnClickListener(cancelListener);
        view.findViewById(R.id.wx_imageview).setOnClickListener(this);
        view.findViewById(R.id.pyq_imageview).setOnClickListener(this);
        view.findViewById(R.id.xl_imageview).setOnClickListener(this);
        view.findViewById(R.id.qq_imageview).setOnClickListener(this);
        view.findViewById(R.id.zone_imageview).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // -1 marks an id that none of the cases below matches. Such a click reports nothing but
        // still dismisses the dialog.
        int channel = -1;
        switch (v.getId()) {
            case R.id.wx_imageview:
                // The numbers follow the ShareListener contract: wx is 0, pyq 1, xl 2, qq 3 and
                // zone 4.
                channel = 0;
                break;
            case R.id.pyq_imageview:
                channel = 1;
                break;
            case R.id.xl_imageview:
                channel = 2;
                break;
            case R.id.qq_imageview:
                channel = 3;
                break;
            case R.id.zone_imageview:
                channel = 4;
                break;
        }

        if (null != listener && channel != -1) {
            listener.onShareSelected(channel);
        }

        // Dismisses after the callback, so the listener runs while the dialog is still showing.
        this.dismiss();
        NBSEventTraceEngine.onClickEventExit();
    }

    public void setListener(ShareListener listener) {
        this.listener = listener;
    }

    public interface ShareListener {
        /**
         * 分享渠道选择
         *
         * @param which 0：微信大类，1：朋友圈，2：微博，3：QQ好友，4：QQ空间
         */
        public void onShareSelected(int which);
    }
}
