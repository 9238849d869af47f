/*
 * Vertical list that shows one inflated label row for each PaperDetailAct and reports the tapped
 * item to one listener. setup rebuilds the rows. Clicks read the listener at click time, so it can
 * be set before or after setup.
 */
package com.welratec.subscriber.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.welratec.subscriber.R;
import com.welratec.subscriber.entity.PaperDetailAct;

import java.util.List;

/**
 * 摘要
 */
public class PaperDetailActLayout extends LinearLayout {
    private OnLabelClickListener listener;
    private List<PaperDetailAct> labels;

    public PaperDetailActLayout(Context context) {
        super(context);
        init();
    }

    public PaperDetailActLayout(Context context, AttributeSet attr) {
        super(context, attr);
        init();
    }

    public PaperDetailActLayout(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
    }

    public void setup(List<PaperDetailAct> labels) {
        this.labels = labels;
        // Each call replaces all rows, and a null or empty list leaves the layout empty.
        removeAllViews();
        if (labels != null) {
            for (int i = 0; i < labels.size(); i++) {
                addView(createLabelView(labels.get(i)));
            }
        }
    }

    private View createLabelView(final PaperDetailAct label) {
        // Inflated without a parent, so the row's root layout attributes are dropped and addView
        // applies this LinearLayout's default params.
        View v = LayoutInflater.from(getContext()).inflate(R.layout.detail_act_label, null);
        TextView tv = (TextView) v.findViewById(R.id.act_name);
        tv.setText(label.text);
        v.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tracing enter and exit calls wrap the listener call. With no listener set, a
                // tap does nothing else.
                NBSEventTraceEngine.onClickEventEnter(v, this);
                if (listener != null) {
                    listener.onLabelClick(label);
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        return v;
    }

    public void setOnLabelClickListener(OnLabelClickListener listener) {
        this.listener = listener;
    }

    public interface OnLabelClickListener {
        public void onLabelClick(PaperDetailAct act);
    }

}
