/*
 * Wraps a RecyclerView adapter so its items sit between a list of header views and a list of
 * footer views. Positions run headers first, then the wrapped items, then footers; each method
 * shifts a position by the header count before delegating. Header and footer rows use view types
 * -1 and -2, and their holders just wrap the stored view. lastPosition, written in
 * getItemViewType, is shared state that onCreateViewHolder reads to choose which header or footer
 * view to wrap.
 */
package com.welratec.subscriber.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class HeaderFooterWrapperAdapter extends RecyclerView.Adapter implements AdapterProvider {
    /**
     * Shared empty list substituted for a null header or footer list, so the count methods never
     * see null.
     */
    final static ArrayList<View> EMPTY_VIEWS = new ArrayList<>();

    private ArrayList<View> headerViews;
    private ArrayList<View> footerViews;
    private RecyclerView.Adapter wrappedAdapter;
    /**
     * Position last passed to getItemViewType.
     */
    private int lastPosition;

    public HeaderFooterWrapperAdapter(ArrayList<View> headerViews, ArrayList<View> footerViews, RecyclerView.Adapter wrappedAdapter) {
        this.wrappedAdapter = wrappedAdapter;

        if (headerViews == null) {
            this.headerViews = EMPTY_VIEWS;
        } else {
            this.headerViews = headerViews;
        }
        if (footerViews == null) {
            this.footerViews = EMPTY_VIEWS;
        } else {
            this.footerViews = footerViews;
        }
    }

    public int getHeaderCount() {
        return headerViews.size();
    }

    public int getFooterCount() {
        return footerViews.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // RecyclerView asks for the holder right after the type of its position, so lastPosition
        // picks the header or footer view that belongs there.
        if (viewType == -1) {
            return new HeaderFooterViewHolder(headerViews.get(lastPosition));
        } else if (viewType == -2) {
            // The footer index is the position minus the number of rows before the footers; with 2
            // headers, 5 items and 1 footer there are 8 rows, and position 7 maps to 7 - (8 - 1) =
            // 0.
            return new HeaderFooterViewHolder(footerViews.get(lastPosition - (getItemCount() - getFooterCount())));
        } else {
            return wrappedAdapter.onCreateViewHolder(parent, viewType);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int numHeaders = getHeaderCount();
        // Header and footer rows need no binding since their views are already built; only
        // positions inside the wrapped range are passed on, shifted by the header count.
        if (position >= numHeaders) {
            final int adjPosition = position - numHeaders;

            if (wrappedAdapter == null) {
                return;
            }
            int adapterCount = wrappedAdapter.getItemCount();
            if (adjPosition < adapterCount) {
            	wrappedAdapter.onBindViewHolder(holder, adjPosition);
            }
        }
    }

    public void notifyRemoved(int removePop) {
        if (wrappedAdapter != null) {
            // The position is in this adapter's own numbering, headers included.
            notifyItemRemoved(removePop);
        }
    }

    public void notifyInserted(int position) {
        if (wrappedAdapter != null) {
            notifyItemInserted(position);
            // Rows from position onward are also marked changed because their positions shifted;
            // the range length used is the wrapped adapter's item count.
            notifyItemRangeChanged(position, wrappedAdapter.getItemCount());
        }
    }

    @Override
    public int getItemCount() {
        if (wrappedAdapter != null) {
            // Example: 1 header, 2 footers and 10 wrapped items give 13 rows.
            return getHeaderCount() + getFooterCount() + wrappedAdapter.getItemCount();
        } else {
            return getHeaderCount() + getFooterCount();
        }
    }

    @Override
    public int getItemViewType(int position) {
        lastPosition = position;
        final int numHeaders = getHeaderCount();
        if (position < numHeaders) {
            // The wrapped adapter's view types must stay clear of -1 and -2, since those values
            // are taken by header and footer rows.
            return -1;
        } else {
            final int adjPosition = position - numHeaders;
            if (wrappedAdapter != null) {
                final int adapterCount = wrappedAdapter.getItemCount();
                if (adjPosition < adapterCount) {
                    return wrappedAdapter.getItemViewType(adjPosition);
                }
            }
            // Reached for every position past the wrapped items, and for all non-header positions
            // when there is no wrapped adapter.
            return -2;
        }
    }

    @Override
    public long getItemId(int position) {
        final int numHeaders = getHeaderCount();
        if (wrappedAdapter != null && position >= numHeaders) {
            final int adjPosition = position - numHeaders;
            int adapterCount = wrappedAdapter.getItemCount();
            if (adjPosition < adapterCount) {
                return wrappedAdapter.getItemId(adjPosition);
            }
        }
        // Headers, footers and a missing wrapped adapter all report -1 as the id.
        return -1;
    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        return wrappedAdapter;
    }

    private static class HeaderFooterViewHolder extends RecyclerView.ViewHolder {

        public HeaderFooterViewHolder(View itemView) {
            super(itemView);

        }
    }

}
