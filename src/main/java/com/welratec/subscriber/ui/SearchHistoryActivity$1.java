package com.welratec.subscriber.ui;

import android.view.View;
import android.widget.AdapterView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class SearchHistoryActivity$1 implements AdapterView.OnItemClickListener {
    final SearchHistoryActivity activity;

    SearchHistoryActivity$1(SearchHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
        String key;
        String value;
        NBSEventTraceEngine.onItemClickEnter(view, position, this);
        // An entry may carry its search type after a comma
        if (((String) this.activity.adapter.getItem(position)).contains(",")) {
            key = ((String) this.activity.adapter.getItem(position)).split(",")[0];
            value = ((String) this.activity.adapter.getItem(position)).split(",")[1];
            if ("0".equals(value)) {
                SearchResultActivity.startSearch(this.activity, key, null, null, "", "");
            } else if ("1".equals(value)) {
                SearchResultActivity.startKeywordSearch(this.activity, key);
            }
        } else {
            // An entry without a comma is always treated as a plain search.
            SearchResultActivity.startSearch(this.activity, (String) this.activity.adapter.getItem(position), null, null, "", "");
        }
        // Closes the trace opened on entry; every branch above must reach it.
        NBSEventTraceEngine.onItemClickExit();
    }
}
