/*
 * Scrolls the classify list so that the bottom of an expanded category row comes into view.
 */
package com.welratec.subscriber.fragment;

import android.view.View;

import com.welratec.subscriber.view.ClassifyLinerLayout;

class ClassifyOpenListener implements ClassifyLinerLayout.OnOpenClickListener {
    final MagazineClassifyFragment fragment;
    ClassifyOpenListener(MagazineClassifyFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onOpen(View classifyView) {
        // Scrolls by how far the row's bottom sits below the visible area. For example, height
        // 800, scrollY 200 and bottom 1100 give scrollBy(0, 100). A row that is already fully
        // visible causes no scroll.
        if (classifyView.getBottom() > fragment.scrollView.getHeight() + fragment.scrollView.getScrollY()) {
            fragment.scrollView.scrollBy(0, classifyView.getBottom() - fragment.scrollView.getHeight() - fragment.scrollView.getScrollY());
        }
    }
}
