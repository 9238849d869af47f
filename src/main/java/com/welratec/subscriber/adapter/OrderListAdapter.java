package com.welratec.subscriber.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;

import com.welratec.subscriber.javabean.OrderInfo;
import com.welratec.subscriber.view.ItemViewFactory;
import com.welratec.subscriber.view.OrderItemHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows come from ItemViewFactory for the current viewType; selection is kept in a flag array that
 * runs parallel to the order list.
 */
public class OrderListAdapter extends BaseAdapter {
    private static final String TAG = "OrderListAdapter";

    private Context context;
    private List<OrderInfo> orders;
    private int viewType;
    /**
     * One flag per order, indexed by position. It stays null while the list is null or empty, and
     * it is resized only by syncChecked.
     */
    boolean[] checked;
    OrderListListener listener;

    public interface OrderListListener {
        public void onCheckChanged(int pos);

        public void onBatchChecked(List<Integer> items);

        public void onDelete(int pos);

        public void onPay(int pos);
    }

    public void setListener(OrderListListener listener) {
        this.listener = listener;
    }

    public OrderListAdapter(Context context, List<OrderInfo> orders) {
        this(context, orders, 0);
    }

    public OrderListAdapter(Context context, List<OrderInfo> orders, int viewType) {
        this.context = context;
        this.orders = orders;
        this.viewType = viewType;
        // Sizes the flags to the list as given at construction.
        syncChecked();
    }

    @Override
    public int getCount() {
        return orders == null ? 0 : orders.size();
    }

    @Override
    public Object getItem(int arg0) {
        return orders == null ? null : orders.get(arg0);
    }

    @Override
    public long getItemId(int arg0) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup container) {
        OrderInfo order = (OrderInfo) getItem(position);
        // The holder is attached only when a row is created, so every row made here carries an
        // OrderItemHolder as its tag.
        if (convertView == null){
            convertView = ItemViewFactory.createView(viewType, context);
            convertView.setTag(ItemViewFactory.createHolder(convertView, viewType));
        }

        OrderItemHolder holder = (OrderItemHolder) convertView.getTag();
        bindRow(holder, position);
        holder.bind(order);

        return convertView;
    }

    private void bindRow(OrderItemHolder holder, final int pos) {
        if (holder.checkBox != null) {
            // The listener is replaced before setChecked. A recycled box still holds the old row's
            // listener, and setting the state first would write this row's value into the other
            // position's flag.
            holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    checked[pos] = isChecked;
                    if (listener != null) {
                        listener.onCheckChanged(pos);
                    }
                }
            });
            holder.checkBox.setChecked(checked[pos]);
        }
        if (holder.deleteView != null) {
            holder.deleteView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) listener.onDelete(pos);
                }
            });
        }
        if (holder.payView != null) {
            holder.payView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) listener.onPay(pos);
                }
            });
        }
        // Reports just this row's position as a one-element list.
        if (holder.batchView != null) {
            holder.batchView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        List<Integer> items = new ArrayList<Integer>();
                        items.add(pos);
                        listener.onBatchChecked(items);
                    }
                }
            });
        }
    }

    /**
     * Call after the list changes size. Flags follow position, not order: existing flags are
     * copied and new positions start unchecked, e.g. 3 flags and 5 orders give flags 0..2 copied
     * and 3..4 false. An empty or null list leaves the old array as it is.
     */
    public void syncChecked() {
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
     * Positions come back in ascending order.
     */
    public List<Integer> getCheckedPositions() {
        List<Integer> ret = new ArrayList<Integer>();
        for (int i = 0; i < checked.length; i++) {
            if (checked[i]) {
                ret.add(Integer.valueOf(i));
            }
        }
        return ret;
    }

    /**
     * This affects only rows created afterwards; recycled views keep the layout of the type they
     * were made with.
     */
    public void setViewType(int type) {
        this.viewType = type;
    }
}
