/*
 * Adapts a list of OrderInfo to rows whose layout and OrderViewHolder come from
 * OrderListCellFactory for the adapter's viewType. getView creates a row only when none is
 * recycled, wires that row's check box and buttons to the current position through bindRow, and
 * then lets the holder bind the order. Check changes update the checked array and send the full
 * checked-position list to OnOrderItemChangeListener. Cancel, pay and detail taps send only the
 * position. updateCheckArray must run after the order list changes size, before rows are bound
 * again.
 */
package com.welratec.subscriber.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;

import com.welratec.subscriber.javabean.OrderInfo;
import com.welratec.subscriber.view.OrderListCellFactory;
import com.welratec.subscriber.view.OrderViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows come from OrderListCellFactory for the current viewType; selection is kept in a flag array that
 * runs parallel to the order list.
 */
public class OrderListAdapter extends BaseAdapter {
    private static final String TAG = "OrderListAdapter";

    private Context context;
    private List<OrderInfo> orders;
    private int viewType;
    /**
     * One flag per order, indexed by position. It stays null while the list is null or empty, and
     * it is resized only by updateCheckArray.
     */
    boolean[] checked;
    /**
     * May stay null; every callback checks it before use.
     */
    OnOrderItemChangeListener listener;

    public interface OnOrderItemChangeListener {
        public void onItemCancelClicked(int pos);

        public void onCheckedPositionsChanged(List<Integer> items);

        public void onItemDetailClicked(int pos);

        public void onItemPayClicked(int pos);
    }

    public void setOrderItemChangeListener(OnOrderItemChangeListener listener) {
        this.listener = listener;
    }

    public OrderListAdapter(Context context, List<OrderInfo> orders) {
        this(context, orders, 0);
    }

    public OrderListAdapter(Context context, List<OrderInfo> orders, int viewType) {
        this.context = context;
        this.orders = orders;
        this.viewType = viewType;
        // Sizes the flag array for the initial list, so a non-empty list starts with every order
        // unchecked.
        updateCheckArray();
    }

    @Override
    public int getCount() {
        return orders == null ? 0 : orders.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null when the list is null; getView casts the result directly to OrderInfo.
        return orders == null ? null : orders.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup container) {
        OrderInfo order = (OrderInfo) getItem(position);
        // The holder is attached only when a row is created, so every row made here carries an
        // OrderViewHolder as its tag.
        if (convertView == null){
            convertView = OrderListCellFactory.inflateLayout(viewType, context);
            convertView.setTag(OrderListCellFactory.createCell(convertView, viewType));
        }

        OrderViewHolder holder = (OrderViewHolder) convertView.getTag();
        // Listeners are wired before the holder binds the order, and both are redone on every call
        // because recycled rows can land on a new position.
        bindRow(holder, position);
        holder.bind(order);

        return convertView;
    }

    private void bindRow(OrderViewHolder holder, final int pos) {
        if (holder.checkBox != null) {
            // The new listener must be set before setChecked. Otherwise setChecked on a recycled
            // box would fire the listener left from its old position and write this row's flag
            // into that position's slot. With this order, any callback it triggers only rewrites
            // checked[pos] with its own value.
            holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Needs pos to be less than checked.length, which holds only if
                    // updateCheckArray ran after the list last grew.
                    checked[pos] = isChecked;
                    if (listener != null) {
                        listener.onCheckedPositionsChanged(getCheckedPositions());
                    }
                }
            });
            holder.checkBox.setChecked(checked[pos]);
        }
        // Cancel and pay each report just the position; the listener looks up the order itself.
        if (holder.cancelButton != null) {
            holder.cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) listener.onItemCancelClicked(pos);
                }
            });
        }
        if (holder.payButton != null) {
            holder.payButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) listener.onItemPayClicked(pos);
                }
            });
        }
        // Reports this row's position when its detail area is tapped.
        if (holder.detailView != null) {
            holder.detailView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        List<Integer> items = new ArrayList<Integer>();
                        items.add(pos);
                        listener.onItemDetailClicked(pos);
                    }
                }
            });
        }
    }

    /**
     * Copies existing flags by index into an array sized to the list. Example: [true, false, true]
     * becomes [true, false, true, false, false] when the list grows to 5, and [true, false] when
     * it shrinks to 2.
     */
    public void updateCheckArray() {
        // A null or empty list leaves the old array untouched instead of clearing it.
        if (orders != null && orders.size() > 0) {
            boolean[] newChecked = new boolean[orders.size()];
            if (checked != null) {
                for (int i = 0; i < orders.size() && i < checked.length; i++) {
                    newChecked[i] = checked[i];
                }
            }
            checked = newChecked;
        }
    }

    /**
     * Lists checked indices in ascending order; the result is empty when the array is null or
     * nothing is checked.
     */
    public List<Integer> getCheckedPositions() {
        List<Integer> ret = new ArrayList<Integer>();
        for (int i = 0; checked != null && i < checked.length; i++) {
            if (checked[i]) {
                ret.add(Integer.valueOf(i));
            }
        }
        return ret;
    }

    /**
     * Only rows created after this call use the new type; recycled rows keep the layout and holder
     * they were built with.
     */
    public void setViewType(int type) {
        this.viewType = type;
    }
}
