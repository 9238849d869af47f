/*
 * Dialog along the bottom edge that offers to dial the service number stored in the R.string.tel
 * resource, or to cancel. The constructor inflates the layout and wires both rows to onClick.
 * onCreate then pins the window to the bottom edge, sets its animation and makes it as wide as the
 * screen. Dialing leaves the dialog open; only cancel dismisses it.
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

/**
 * 启动服务电话窗口
 */
@NBSInstrumented
public class ServiceTelDialog extends Dialog implements View.OnClickListener {

    private TextView callPhoneView;
    private TextView cancelView;

    public ServiceTelDialog(Context context) {
        super(context, R.style.dlg_theme);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.service_tel, null);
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
        // Width comes from ScreenHelper's screen rectangle and height wraps the content, so the
        // sheet spans the screen from edge to edge.
        window.setLayout(rect.width(), ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private void initViews(View view) {
        callPhoneView = (TextView) view.findViewById(R.id.call_phone);
        cancelView = (TextView) view.findViewById(R.id.cancel);

        callPhoneView.setOnClickListener(this);
        cancelView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.cancel:
                this.dismiss();
                break;
            case R.id.call_phone:
                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call; the user confirms it there.
                Intent call = new Intent(Intent.ACTION_DIAL);
                Uri uri = Uri.parse("tel:" + getContext().getString(R.string.tel));
                call.setData(uri);
                getContext().startActivity(call);
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
