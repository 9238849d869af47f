/*
 * Handles taps on the hot-word list of a SearchActivity: it reads the tapped adapter entry and
 * opens the search result screen for it through ActivityNavigator. The trace engine's enter and
 * exit calls bracket the whole handler.
 */
package com.welratec.subscriber.ui;

import android.view.View;
import android.widget.AdapterView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.welratec.subscriber.SearchActivity;
import com.welratec.subscriber.app.ActivityNavigator;

@NBSInstrumented
class SearchHistoryActivity$1 implements AdapterView.OnItemClickListener {
    final SearchActivity activity;

    SearchHistoryActivity$1(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
        String key;
        String value;
        NBSEventTraceEngine.onItemClickEnter(view, position, this);
        // An entry may carry its search type after a comma
        if (((String) this.activity.hotWordAdapter.getItem(position)).contains(",")) {
            // split with limit -1 keeps trailing empty strings, so "shoes," gives key "shoes" and
            // value "" instead of an array too short for index 1; anything after a second comma is
            // ignored.
            key = ((String) this.activity.hotWordAdapter.getItem(position)).split(",", -1)[0];
            value = ((String) this.activity.hotWordAdapter.getItem(position)).split(",", -1)[1];
            // Only the suffixes "0" and "1" lead to navigation, both with the key alone; any other
            // suffix, including an empty one, opens no new screen.
            if ("0".equals(value)) {
                ActivityNavigator.openSearchResult(this.activity, key);
            } else if ("1".equals(value)) {
                ActivityNavigator.openSearchResult(this.activity, key);
            }
        } else {
            // An entry without a comma is passed whole as the search key.
            ActivityNavigator.openSearchResult(this.activity, (String) this.activity.hotWordAdapter.getItem(position));
        }
        NBSEventTraceEngine.onItemClickExit();
    }
}
