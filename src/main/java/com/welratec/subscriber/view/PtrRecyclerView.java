package com.welratec.subscriber.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

/**
 * Pull-to-refresh frame around the RecyclerView it holds in its layout. A pull reports onRefresh;
 * item taps and paging stay with the list's adapter and scroll listener.
 */
public class PtrRecyclerView extends PtrClassicFrameLayout {

	public PtrRecyclerView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setPtrListener(final OnPtrListener listener) {
		setPtrHandler(new PtrHandler() {
			@Override
			public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
				return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
			}

			@Override
			public void onRefreshBegin(PtrFrameLayout frame) {
				if (listener != null) {
					listener.onRefresh();
				}
			}
		});
	}

	/**
	 * 结束下拉刷新
	 */
	public void finishPull() {
		refreshComplete();
	}

	/**
	 * 回到列表顶部
	 */
	public void reset() {
		getRecyclerView().scrollToPosition(0);
	}

	public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
		getRecyclerView().setLayoutManager(layoutManager);
	}

	/**
	 * This frame adds no header rows to the list.
	 */
	public int getHeaderCount() {
		return 0;
	}

	private RecyclerView getRecyclerView() {
		return (RecyclerView) getContentView();
	}

	public interface OnPtrListener {
		void onRefresh();

		void onItemClick(View view, int position);

		void loadMore();
	}
}
