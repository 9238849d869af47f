/*
 * Moves the drawer's top layout in step with a scroll view, starting only once the scroll passes a
 * fifth of contentHeight.
 */
package com.welratec.subscriber.view;

class DrawerScrollListener implements ExScrollView.OnScrollListener {
    final BounceDrawerLayout drawer;

    DrawerScrollListener(BounceDrawerLayout drawer) {
        this.drawer = drawer;
    }

    @Override
	public void onScrolled(int left, int top, int oldLeft,
			int oldTop) {
		// 当前位置相对最开始位置的便宜量
		int offset = top - drawer.contentHeight / 5;
		// 单次移动位移
		int delta = top - oldTop;
		// Scrolling down: with contentHeight 1000 the threshold is 200, so top 250 moves the top
		// layout to 50. A move whose oldTop is under 200 leaves it where it is.
		if (delta > 0) {
			if (oldTop < drawer.contentHeight / 5)
				return;
			drawer.topLayout.scrollTo(0, offset);
			return;
		}

		// Scrolling up, or a zero delta, clamps the offset at 0, so the top layout never scrolls
		// above its start.
		if (offset <= 0)
			offset = 0;
		drawer.topLayout.scrollTo(0, offset);
	}
}
