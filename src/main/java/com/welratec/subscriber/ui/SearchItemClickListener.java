/*
 * Turns a tap on a row of the search activity's hotWordAdapter into a search: it reads the tapped
 * entry, keeps only the text before the first comma if there is one, and opens the result screen
 * through ActivityNavigator. The work runs between NBSEventTraceEngine enter and exit calls.
 */
package com.welratec.subscriber.ui;

import android.view.View;
import android.widget.AdapterView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.welratec.subscriber.SearchActivity;
import com.welratec.subscriber.app.ActivityNavigator;

@NBSInstrumented
class SearchItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * Shared with the activity; its hotWordAdapter must hold String items, because each lookup
     * casts to String.
     */
    SearchActivity activity;

    SearchItemClickListener(SearchActivity context) {
        this.activity = context;
    }

    /**
     * An entry containing a comma searches only the text before the first comma. For example,
     * "tea,12" searches "tea". Other entries are searched whole.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
        NBSEventTraceEngine.onItemClickEnter(view, position, this);
        if (((String) activity.hotWordAdapter.getItem(position)).contains(",")) {
            // The first element is the text before the first comma. For example, "tea," gives
            // ["tea"], while ",tea" gives ["", "tea"], so the search text becomes empty.
            String[] strings = ((String) activity.hotWordAdapter.getItem(position)).split(",");
            ActivityNavigator.openSearchResult(activity,strings[0]);
        } else {
            ActivityNavigator.openSearchResult(activity,(String) activity.hotWordAdapter.getItem(position));
        }
        NBSEventTraceEngine.onItemClickExit();
    }
}
