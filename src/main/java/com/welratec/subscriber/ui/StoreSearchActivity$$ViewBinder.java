package com.welratec.subscriber.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welratec.subscriber.R;

/**
 * Wires a StoreSearchActivity to its layout. bind stores searchBar, cancelBtn, clearBtn, listView
 * and historyLayout, and sends cancel_btn clicks through a debouncing listener to
 * target.onCancelClick. unbind clears those five fields and leaves the listener on its view.
 */
public class StoreSearchActivity$$ViewBinder<T extends StoreSearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.searchBar = finder.castView(finder.findRequiredView(source, R.id.searchBar, "field 'searchBar'"), R.id.searchBar, "field 'searchBar'");
    view = finder.findRequiredView(source, R.id.cancel_btn, "field 'cancelBtn' and method 'onCancelClick'");
    target.cancelBtn = finder.castView(view, R.id.cancel_btn, "field 'cancelBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onCancelClick(p0);
      }
    });
    // clearBtn gets no click listener here.
    target.clearBtn = finder.castView(finder.findRequiredView(source, R.id.clear_btn, "field 'clearBtn'"), R.id.clear_btn, "field 'clearBtn'");
    target.listView = finder.castView(finder.findRequiredView(source, R.id.listview, "field 'listView'"), R.id.listview, "field 'listView'");
    // historyLayout is stored without castView because the field takes the view as a plain View.
    target.historyLayout = finder.findRequiredView(source, R.id.history_layout, "field 'historyLayout'");
  }

  @Override public void unbind(T target) {
    target.searchBar = null;
    target.cancelBtn = null;
    target.clearBtn = null;
    target.listView = null;
    target.historyLayout = null;
  }
}
