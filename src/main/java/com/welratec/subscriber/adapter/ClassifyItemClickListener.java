/*
 * Click handler for a ClassifyListAdapter row: after tracing the click, it reports the row
 * position fixed at construction to the adapter's listener, when one is set.
 */
package com.welratec.subscriber.adapter;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

class ClassifyItemClickListener implements View.OnClickListener {
    final int position;
    final ClassifyListAdapter adapter;
    ClassifyItemClickListener(ClassifyListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
    @Override
    public void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        if (adapter.listener != null) {
            adapter.listener.onItemClick(position);
        }
    }
}
