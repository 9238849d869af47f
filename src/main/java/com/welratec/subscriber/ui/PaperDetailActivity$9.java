/*
 * Tells the detail screen's drag-zoom frame when it may take over a drag. Dragging is allowed only
 * while the nested scroll layout sits at scroll offset zero, and only for touches left of the
 * favourites icon.
 */
package com.welratec.subscriber.ui;

import com.welratec.subscriber.subscriberup.ui.activity.PaperDetailActivity;
import com.welratec.subscriber.ui.widget.DragZoomFrameLayout;

class PaperDetailActivity$9 extends DragZoomFrameLayout.DragHandler {
    final PaperDetailActivity activity;

    PaperDetailActivity$9(PaperDetailActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    protected boolean shouldInterceptDrag(int x, int y) {
        boolean result = true;
        // Touches at or to the right of the favourite icon's left edge are not intercepted for dragging.
        if (this.activity.addFavoritesImg.getLeft() <= x) {
            result = false;
        }

        return result;
    }

    @Override
    public boolean canDrag() {
        boolean result = true;
        // Any scroll offset other than zero, in either direction, blocks dragging.
        if (this.activity.nestedScrollLayout.getScrollY() != 0) {
            result = false;
        }

        return result;
    }
}
