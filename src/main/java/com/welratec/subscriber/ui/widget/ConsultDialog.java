/*
 * Shows a screen-wide dialog along the bottom edge with three choices: dial the given phone
 * number, open a chat with the given target, or close. The constructor stores the four strings,
 * inflates the layout and wires the three rows to onClick. onCreate later sizes and animates the
 * window. onClick dispatches on the clicked view id, and only the cancel row dismisses the dialog.
 */
package com.welratec.subscriber.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.welratec.lib.common.ScreenHelper;
import com.welratec.subscriber.R;
import com.welratec.subscriber.ui.ChatActivity;

/**
 * 咨询电话选择对话框
 */
@NBSInstrumented
public class ConsultDialog extends Dialog implements View.OnClickListener {
    private TextView callConsultView;
    private TextView chatConsultView;
    private TextView cancelConsultView;

    private String chatTarget;
    /** 电话 */
    private String phone;
    private String chatExtra;
    private String chatTitle;
    /**
     * The chat branch starts its activity from this stored context, while the dial branch uses
     * getContext().
     */
    private Context context;

    public ConsultDialog(Context context, String chatTarget, String phone, String chatExtra, String chatTitle) {
        super(context, R.style.dlg_theme);
        this.context = context;
        this.chatTarget = chatTarget;
        this.phone = phone;
        this.chatExtra = chatExtra;
        this.chatTitle = chatTitle;
        // Inflated with a null parent because the dialog has no root yet; setContentView then
        // attaches it. initViews must follow so the three rows exist to receive listeners.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.informati_tel, null);
        setContentView(view);
        initViews(view);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window = getWindow();
        // Bottom gravity, a width taken from the screen rectangle and a WRAP_CONTENT height make
        // the dialog a full-width sheet along the bottom edge, only as tall as its content.
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dlg_anim);
        Rect rect = ScreenHelper.getScreenRect(getContext());
        window.setLayout(rect.width(), ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private void initViews(View view) {
        callConsultView = (TextView) view.findViewById(R.id.call_consult);
        chatConsultView = (TextView) view.findViewById(R.id.chat_consult);
        cancelConsultView = (TextView) view.findViewById(R.id.cancel_consult);

        callConsultView.setOnClickListener(this);
        chatConsultView.setOnClickListener(this);
        cancelConsultView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.call_consult:
                // ACTION_DIAL only opens the dialer with the number filled in, and the user still
                // has to press call. The number is appended unchanged after "tel:", and the dialog
                // stays open afterwards.
                Intent call = new Intent(Intent.ACTION_DIAL);
                Uri uri = Uri.parse("tel:" + phone);
                call.setData(uri);
                getContext().startActivity(call);
                break;
            case R.id.chat_consult:
                ChatActivity.start(context, chatTarget, chatExtra, null, chatTitle);
                break;
            case R.id.cancel_consult:
                dismiss();
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
