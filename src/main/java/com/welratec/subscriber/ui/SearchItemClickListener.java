package com.welratec.subscriber.ui;

import android.view.View;
import android.widget.AdapterView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class SearchItemClickListener implements AdapterView.OnItemClickListener {
    StoreSearchActivity activity;

    SearchItemClickListener(StoreSearchActivity context) {
        this.activity = context;
    }

    /**
     * An entry containing a comma searches only the text before the first comma. For example,
     * "tea,12" searches "tea". Other entries are searched whole, with the activity's current
     * searchType.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
        NBSEventTraceEngine.onItemClickEnter(view, position, this);
        if (((String) activity.adapter.getItem(position)).contains(",")) {
            String[] strings = ((String) activity.adapter.getItem(position)).split(",");
            SearchResultActivity.start(activity,strings[0],activity.searchType);
        } else {
            SearchResultActivity.start(activity,(String) activity.adapter.getItem(position),activity.searchType);
        }
        NBSEventTraceEngine.onItemClickExit();
    }
}
