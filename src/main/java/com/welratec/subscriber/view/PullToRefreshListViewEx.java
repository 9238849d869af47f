/*
 * Pull-to-refresh list from the handmark library whose inner list is a ListViewCompat, created in
 * createListView, instead of a plain ListView.
 */
package com.welratec.subscriber.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class PullToRefreshListViewEx extends PullToRefreshListView {

	public PullToRefreshListViewEx(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected ListView createListView(Context context, AttributeSet attrs) {
		return new ListViewCompat(context, attrs); // 替换ListView
	}
}
