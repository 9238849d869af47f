/*
 * Keeps an opened classification section in view by scrolling the fragment's ScrollView down when
 * the section's bottom edge lies below the visible area.
 */
package com.welratec.subscriber.fragment;

import android.view.View;

import com.welratec.subscriber.view.ClassifyLinerLayout;

class ClassifyOpenListener2 implements ClassifyLinerLayout.OnOpenClickListener {
	final ClassifyFragment fragment;

	ClassifyOpenListener2(ClassifyFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onOpen(View view) {
		// scroll so that the opened view is fully visible
		if (view.getBottom() > fragment.scrollView.getHeight() + fragment.scrollView.getScrollY()) {
			// Scrolls by exactly the overflow. For example, bottom 1500, height 1000 and scrollY
			// 300 give 200 pixels, which puts the bottom on the viewport edge.
			fragment.scrollView.scrollBy(0, view.getBottom() - fragment.scrollView.getHeight() - fragment.scrollView.getScrollY());
		}
	}
}
