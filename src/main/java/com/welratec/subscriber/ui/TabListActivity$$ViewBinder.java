package com.welratec.subscriber.ui;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.welratec.subscriber.R;
import com.welratec.subscriber.ui.widget.DropDownTabLayout;

/**
 * Binds the tab layout, list and top bar of a TabListActivity by id, and clears all three on
 * unbind. topBar is stored without a cast because it is typed as a plain View.
 */
public class TabListActivity$$ViewBinder<T extends TabListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.tabLayout = finder.castView(finder.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'"), R.id.tab_layout, "field 'tabLayout'");
    target.listView = finder.castView(finder.findRequiredView(source, R.id.listview, "field 'listView'"), R.id.listview, "field 'listView'");
    target.topBar = finder.findRequiredView(source, R.id.top_bar, "field 'topBar'");
  }

  @Override public void unbind(T target) {
    target.tabLayout = null;
    target.listView = null;
    target.topBar = null;
  }
}
