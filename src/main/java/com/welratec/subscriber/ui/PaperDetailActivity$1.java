/*
 * Decides whether the detail screen's nested scroll layout may scroll. This depends on the content
 * of the activity's current fragment.
 */
package com.welratec.subscriber.ui;

import com.welratec.subscriber.subscriberup.ui.activity.PaperDetailActivity;
import com.welratec.subscriber.ui.widget.NestedScrollLayout;
import com.welratec.subscriber.ui.widget.ScrollUtils;

class PaperDetailActivity$1 implements NestedScrollLayout.ScrollHandler {
    final PaperDetailActivity activity;

    PaperDetailActivity$1(PaperDetailActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public boolean canScroll() {
        // With no current fragment, scrolling is allowed. Otherwise scrolling is allowed only when
        // ScrollUtils reports the fragment's root view at its top.
        return this.activity.currentFragment == null ? true : ScrollUtils.isAtTop(this.activity.currentFragment.getView());
    }
}
