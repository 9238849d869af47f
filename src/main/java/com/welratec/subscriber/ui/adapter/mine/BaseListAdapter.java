/*
 * Base RecyclerView adapter that holds an untyped item list and a parallel list of per-row
 * expanded flags. The flag list gets one false entry per item. The constructor and updateData both
 * rebuild the flags after the list changes, so every refresh collapses all rows. Subclasses must
 * supply holders and binding, because the base versions return null and do nothing.
 */
package com.welratec.subscriber.ui.adapter.mine;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 可展开详情的列表Adapter的父类
 */
public class BaseListAdapter<T extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<T> {

    protected LayoutInflater inflater;
    protected Context context;
    protected List items;
    protected boolean itemClickable;
    /**
     * Indexed by adapter position and kept the same length as items; subclasses read and write it
     * directly.
     */
    protected List<Boolean> expandedStates;

    public BaseListAdapter(Context context, List items, boolean itemClickable) {
        this.context = context;
        this.items = items;
        this.itemClickable = itemClickable;
        inflater = LayoutInflater.from(context);
        expandedStates = new ArrayList<>();
        initExpandedStates();
    }

    /**
     * 初始化展示详情的flag列表
     */
    private void initExpandedStates() {
        if (expandedStates != null && !expandedStates.isEmpty()) expandedStates.clear();
        // A null list counts as empty, giving no flags and an item count of zero.
        int count = items == null ? 0 : items.size();
        for (int i = 0; i < count; i++) {
            expandedStates.add(false);
        }
    }

    /**
     * 更新列表
     *
     * @param items  :待更新列表
     * @param append :是否追加到现有列表
     */
    public void updateData(List items, boolean append) {
        if (append) {
            if (items != null) {
                if (this.items == null) {
                    this.items = new ArrayList<>();
                }
                // Appending calls addAll on the list object already held, so a list passed in
                // earlier also grows.
                this.items.addAll(items);
            }
        } else {
            // Replacing accepts null, which the adapter then treats as an empty list.
            this.items = items;
        }
        initExpandedStates();
    }

    @Override
    public T onCreateViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(T viewHolder, int position) {
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so a row's id changes whenever rows shift.
        return position;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
}
