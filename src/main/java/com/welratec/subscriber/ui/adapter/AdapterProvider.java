package com.welratec.subscriber.ui.adapter;

import android.support.v7.widget.RecyclerView;

/**
 * Providers for adapter.
 */
public interface AdapterProvider {
  /**
   * Provides adapter.
   */
  RecyclerView.Adapter getAdapter();
}
