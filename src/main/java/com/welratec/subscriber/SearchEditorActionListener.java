/*
 * Starts a search from the keyboard: the typed text opens the search results screen, and this
 * screen closes.
 */
package com.welratec.subscriber;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.welratec.subscriber.app.ActivityNavigator;

class SearchEditorActionListener implements TextView.OnEditorActionListener {
    final SearchActivity activity;

    SearchEditorActionListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // Fires on a key-down event or when no event is given, provided the action is Search or
        // the key is Enter. For example, Search with a null event opens results, while the key-up
        // half of an Enter press is skipped.
        if ((event == null || event.getAction() == KeyEvent.ACTION_DOWN)
                && (actionId == EditorInfo.IME_ACTION_SEARCH
                || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER))) {
            ActivityNavigator.openSearchResult(activity, view.getText() + "");
            activity.finish();
        }
        // Always returns true, so the action counts as handled even when no search starts.
        return true;
    }
}
