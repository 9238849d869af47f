/*
 * Opens search results for a tapped hot word and closes the search screen, so Back does not return
 * to it.
 */
package com.welratec.subscriber;

import android.view.View;
import android.widget.AdapterView;

import com.welratec.subscriber.app.ActivityNavigator;

class SearchItemClickListener implements AdapterView.OnItemClickListener {
    final SearchActivity activity;

    SearchItemClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter item at the tapped position is cast to String and used as the search
        // keyword.
        ActivityNavigator.openSearchResult(activity, (String) activity.hotWordAdapter.getItem(position));
        activity.finish();
    }
}
