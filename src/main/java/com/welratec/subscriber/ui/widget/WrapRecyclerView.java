/*
 * Provides a RecyclerView that can show one header view and one footer view by wrapping the given
 * adapter in a HeaderFooterWrapperAdapter. Headers and footers may be added before or after
 * setAdapter. When added before, setAdapter wraps the adapter straight away. When added after, the
 * adapter is wrapped on the first add.
 */
package com.welratec.subscriber.ui.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import com.welratec.subscriber.ui.adapter.HeaderFooterWrapperAdapter;

import java.util.ArrayList;

/**
 * 实现addHeaderView 和 addFooterView 的RecyclerView
 */
public class WrapRecyclerView extends RecyclerView {

    /**
     * Each holds at most one view, because each add clears the list first. The same list objects
     * are handed to every wrapper that is built.
     */
    private ArrayList<View> headers = new ArrayList<>();
    private ArrayList<View> footers = new ArrayList<>();

    /**
     * The adapter actually installed, which is the wrapper once any header or footer exists.
     */
    private Adapter wrappedAdapter;

    public WrapRecyclerView(Context context) {
        super(context);
    }

    public WrapRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WrapRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void addHeaderView(View view) {
        // Replaces any earlier header. If the installed adapter is already a wrapper, no new
        // wrapper is built and no change notification is sent.
        this.headers.clear();
        this.headers.add(view);
        if(wrappedAdapter != null) {
            if(!(wrappedAdapter instanceof HeaderFooterWrapperAdapter)) {
                wrappedAdapter = new HeaderFooterWrapperAdapter(headers, footers, wrappedAdapter);
                super.setAdapter(wrappedAdapter);
                wrappedAdapter.notifyDataSetChanged();
            }
        }
    }

    public void addFooterView(View view) {
        // Replaces any earlier footer, with the same wrapping rule as addHeaderView.
        this.footers.clear();
        this.footers.add(view);
        if(wrappedAdapter != null) {
            if(!(wrappedAdapter instanceof HeaderFooterWrapperAdapter)) {
                wrappedAdapter = new HeaderFooterWrapperAdapter(headers, footers, wrappedAdapter);
                super.setAdapter(wrappedAdapter);
                wrappedAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // Without a header or footer the adapter is installed as it is. Otherwise it is wrapped
        // first, and the installed one is remembered for the add methods.
        if (this.headers.isEmpty() && this.footers.isEmpty()) {
            super.setAdapter(adapter);
        } else {
            adapter = new HeaderFooterWrapperAdapter(headers, footers, adapter);
            super.setAdapter(adapter);
        }
        this.wrappedAdapter = adapter;
    }
}
