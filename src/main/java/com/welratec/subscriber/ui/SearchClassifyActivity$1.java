/*
 * Tells a NestedScrollLayout whether it may scroll: yes only when the activity's current fragment
 * has a view that ScrollUtils reports as scrolled to its top, and no whenever there is no current
 * fragment.
 */
package com.welratec.subscriber.ui;

import com.welratec.subscriber.SearchResultActivity;
import com.welratec.subscriber.ui.widget.NestedScrollLayout;
import com.welratec.subscriber.ui.widget.ScrollUtils;

class SearchClassifyActivity$1 implements NestedScrollLayout.ScrollHandler {
    final SearchResultActivity activity;
      SearchClassifyActivity$1(SearchResultActivity activity) {
          this.activity = activity;
      }
      @Override
      public boolean canScroll() {
          if(activity.currentFragment != null) {
              return ScrollUtils.isAtTop(activity.currentFragment.getView());
          }
          else {
              return false;
          }
      }
}
