/*
 * Click handler for a grid cell that acts only when the adapter's selectable flag is on. It makes
 * this cell the selected position and redraws the grid through notifyDataSetChanged. It then
 * passes the position and the parent view to the adapter's listener, if one is set.
 */
package com.welratec.subscriber.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

class ProvinceItemClickListener implements View.OnClickListener {
    final ProvinceGridViewAdapter adapter;
    final int position;
    final ViewGroup parent;

    ProvinceItemClickListener(ProvinceGridViewAdapter adapter, int position, ViewGroup parent)
    {
      this.adapter = adapter;
      this.position = position;
      this.parent = parent;
    }

    public void onClick(View view)
    {
      NBSEventTrace.onClickEvent(view);

      if (this.adapter.selectable) {
        this.adapter.selectedPosition = this.position;
        this.adapter.notifyDataSetChanged();
        if (this.adapter.listener != null)
          this.adapter.listener.onItemClick(this.position, this.parent);
      }
    }
}
