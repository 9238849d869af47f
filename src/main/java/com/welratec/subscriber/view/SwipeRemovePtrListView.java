/*
 * Pull-to-refresh list whose inner list is a SwipeRemoveListView built from the same XML
 * attributes, so rows can be swiped open inside the refresh wrapper.
 */
package com.welratec.subscriber.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class SwipeRemovePtrListView extends PullToRefreshListView {

	public SwipeRemovePtrListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected ListView createListView(Context context, AttributeSet attrs) {
		return new SwipeRemoveListView(context, attrs);
	}
}
