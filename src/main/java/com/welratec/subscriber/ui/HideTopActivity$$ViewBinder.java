/*
 * Binds the required listview and top_bar views onto the activity. top_bar is assigned without a
 * cast because its field is a plain View. unbind clears both references.
 */
package com.welratec.subscriber.ui;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.welratec.subscriber.R;

public class HideTopActivity$$ViewBinder<T extends HideTopActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listview, "field 'listView'");
    target.listView = finder.castView(view, R.id.listview, "field 'listView'");
    view = finder.findRequiredView(source, R.id.top_bar, "field 'topBar'");
    target.topBar = view;
  }

  @Override public void unbind(T target) {
    target.listView = null;
    target.topBar = null;
  }
}
