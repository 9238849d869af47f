/*
 * Shows a full-screen popup that offers to dial a service number or to cancel. The constructor
 * inflates the layout and wires the listeners through initView. The call button opens the dialer
 * with the number from the tel string resource. The cancel button, or a tap anywhere else on the
 * content view, dismisses the popup.
 */
package com.welratec.subscriber.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.welratec.subscriber.R;

@NBSInstrumented
public class PhoneServicePopup extends PopupWindow implements View.OnClickListener {

    private LayoutInflater inflater;
    private Context context;
    private TextView callButton;
    private TextView cancelButton;

    /**
     * The context is kept so that onClick can read the phone number string and start the dial
     * activity from it.
     */
    public PhoneServicePopup(Context context) {
        super(context);
        this.context = context;
        inflater = LayoutInflater.from(context);
        initView();
    }

    private void initView() {
        View view = inflater.inflate(R.layout.service_tel, null);
        this.setContentView(view);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // A background drawable is set so that, together with setOutsideTouchable, a touch outside
        // the content can dismiss the window; the drawable has no visible image.
        this.setBackgroundDrawable(new BitmapDrawable());
        this.callButton = (TextView) view.findViewById(R.id.call_phone);
        this.cancelButton = (TextView) view.findViewById(R.id.cancel);
        this.callButton.setOnClickListener(this);
        this.cancelButton.setOnClickListener(this);
        this.setAnimationStyle(R.style.popupAnimation);
        this.setOutsideTouchable(true);
        this.setFocusable(true);
        // A tap on the content view that lands outside the two buttons dismisses the popup,
        // because each button handles its own click first.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                dismiss();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.call_phone:
                // ACTION_DIAL only opens the dialer with the number filled in, so no call
                // permission is needed and the user still has to press call; the popup stays open
                // afterwards.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + context.getString(R.string.tel)));
                context.startActivity(intent);
                break;
            case R.id.cancel:
                dismiss();
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
