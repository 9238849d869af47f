/*
 * Opens the search screen when the category page's search bar is tapped; it records the click for
 * tracing first and uses the host fragment's activity to navigate.
 */
package com.welratec.subscriber.fragment;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.welratec.subscriber.app.ActivityNavigator;

class SearchClickListener implements View.OnClickListener {

    final ClassifyFragment2 fragment;

    SearchClickListener(ClassifyFragment2 fragment){
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        NBSEventTrace.onClickEvent(view);
        ActivityNavigator.openSearch(fragment.getActivity());
    }
}
