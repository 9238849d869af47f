/*
 * Lists filter options as radio buttons in a RecyclerView and shows the one at selectedPosition as
 * checked. A tap on a row only reports its position to the listener. The checked row changes only
 * when the caller passes a new position to setSelectedPosition, which rebinds every row. Checking
 * a radio button fires its change listener, which adds the check drawable and the selected text
 * color; unchecking it removes both.
 */
package com.welratec.subscriber.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.welratec.subscriber.R;

import java.util.List;

public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.FilterViewHolder> {

    private Context context;

    private List<String> items;

    private LayoutInflater inflater;

    private OnFilterSelectedListener listener;

    /**
     * Starts at 0, so the first option shows as checked until setSelectedPosition is called.
     */
    private int selectedPosition = 0;

    private Drawable selectedDrawable;

    public FilterAdapter(Context context, List<String> items) {
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public FilterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = inflater.inflate(R.layout.filter_recycler_item, parent, false);
        return new FilterViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(FilterViewHolder viewHolder, int position) {
        FilterViewHolder vh = viewHolder;
        // The check drawable is loaded and sized again on every bind. setCompoundDrawables draws
        // nothing unless the drawable has bounds, which is why setBounds gives it its minimum
        // size.
        selectedDrawable = context.getResources().getDrawable(R.drawable.btn_screening_choose);
        selectedDrawable.setBounds(0, 0, selectedDrawable.getMinimumWidth(), selectedDrawable.getMinimumHeight());

        // Listeners go on before setChecked so that a newly created row, which has no change
        // listener yet, is still styled when it becomes checked. setChecked fires the listener
        // only when the state actually changes.
        bindListeners(vh, position);
        if (position == selectedPosition) {
            vh.radioButton.setChecked(true);
        } else {
            vh.radioButton.setChecked(false);
        }

        vh.radioButton.setText(items.get(position));
    }

    /**
     * The click handler sits on the row layout and only reports the position; it does not change
     * selectedPosition itself.
     */
    private void bindListeners(FilterViewHolder vh, final int position) {
        vh.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                if (listener != null) {
                    listener.onFilterSelected(position);
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        vh.radioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // A checked button shows the drawable on its right side and switches to the
                    // selected text color.
                    buttonView.setCompoundDrawables(null, null, selectedDrawable, null);
                    buttonView.setTextColor(context.getResources().getColor(R.color.selected_txt));
                } else {
                    buttonView.setCompoundDrawables(null, null, null, null);
                    buttonView.setTextColor(Color.BLACK);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    class FilterViewHolder extends RecyclerView.ViewHolder {

        private RadioButton radioButton;

        private LinearLayout itemLayout;

        public FilterViewHolder(View itemView) {
            super(itemView);
            radioButton = (RadioButton) itemView.findViewById(R.id.filter_radio);
            itemLayout = (LinearLayout) itemView.findViewById(R.id.filter_item_lin);
        }
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Any int is stored. A value outside 0 to count-1 leaves no row checked. notifyDataSetChanged
     * rebinds every row, which unchecks the previous selection.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    public void setOnFilterSelectedListener(OnFilterSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnFilterSelectedListener {
        void onFilterSelected(int position);
    }
}
