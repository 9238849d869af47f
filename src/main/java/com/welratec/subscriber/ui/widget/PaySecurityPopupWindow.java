/*
 * Full-screen popup that only displays the secure-payment explanation layout. It sets no
 * background, focus or touch handling, so the caller decides when to dismiss it.
 */
package com.welratec.subscriber.ui.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.welratec.subscriber.R;

/**
 * 安全支付说明
 * */
public class PaySecurityPopupWindow extends PopupWindow{

    private LayoutInflater inflater;
    private Context context;

    public PaySecurityPopupWindow(Context context) {
        super(context);
        this.context = context;
        inflater = LayoutInflater.from(context);
        initView();
    }

    private void initView(){
        // Both dimensions match the parent, so the content covers the whole area the popup is
        // shown in.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setContentView(inflater.inflate(R.layout.pay_security_popwindow, null));
    }
}
