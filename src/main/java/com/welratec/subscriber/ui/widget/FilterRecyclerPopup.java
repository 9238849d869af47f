/*
 * Shows a popup holding a vertical RecyclerView of text filters, with the first entry selected at
 * the start. The popup registers itself as the adapter's listener, so a tap reported by the
 * adapter comes back through onFilterSelected and moves the adapter's selected position.
 */
package com.welratec.subscriber.ui.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.welratec.subscriber.R;
import com.welratec.subscriber.ui.adapter.FilterAdapter;

import java.util.List;

public class FilterRecyclerPopup extends PopupWindow implements FilterAdapter.OnFilterSelectedListener {
    private FilterAdapter adapter;
    private RecyclerView recyclerView;
    private List<String> items;
    private Context context;
    private LayoutInflater inflater;

    public FilterRecyclerPopup(Context context, List<String> items) {
        super(context);

        this.context = context;
        inflater = LayoutInflater.from(context);
        this.items = items;
        // items and inflater must be set before setupView, which builds the adapter from them.
        setupView();
    }

    private void setupView() {
        // Full width, with height fitting the list.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        View contentView = inflater.inflate(R.layout.filter_recycler, null);
        setContentView(contentView);

        if (adapter == null)
            adapter = new FilterAdapter(context, items);

        recyclerView = (RecyclerView) contentView.findViewById(R.id.filter_recycler);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        // Position 0 is marked selected before any tap.
        adapter.setSelectedPosition(0);
        adapter.setOnFilterSelectedListener(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onFilterSelected(int position) {
        // Sends the tapped position back to the adapter, so the adapter alone tracks and draws the
        // selection.
        adapter.setSelectedPosition(position);
    }
}
