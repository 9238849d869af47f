/*
 * Lists point records, one my_integral_item row each showing description, date and a signed point
 * amount. setRecords only stores the list, so the caller has to notify the adapter for the change
 * to show.
 */
package com.welratec.subscriber.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welratec.lib.common.TextViewUtils;
import com.welratec.subscriber.R;
import com.welratec.subscriber.javabean.PointRecords;

import java.util.List;

public class PointRecordAdapter extends RecyclerView.Adapter {

    private Context context;
    private LayoutInflater inflater;

    /**
     * Null until setRecords; getItemCount then reports zero rows.
     */
    private List<PointRecords> records;

    public PointRecordAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }
    
    public List<PointRecords> getRecords() {
		return records;
	}

	public void setRecords(List<PointRecords> records) {
		this.records = records;
	}
	
    public PointRecordViewHolder createRecordHolder(ViewGroup parent, int type) {
       return new PointRecordViewHolder(inflater.inflate(R.layout.my_integral_item, parent, false));
    }

    public void bindRecord(PointRecordViewHolder holder, final int position) {

    	holder.description.setText(records.get(position).getDescription());
        // The date goes through TextViewUtils.setIntegerText rather than being set as plain text.
        TextViewUtils.setIntegerText(holder.date, records.get(position).getDate());
        // A minus sign anywhere in the text counts as negative and is shown as is; anything else
        // gets a plus, so "20" shows "+20" and "-5" shows "-5".
        if (records.get(position).getPoints().contains("-")) {
        	holder.points.setText(records.get(position).getPoints());
		} else {
			holder.points.setText("+"+records.get(position).getPoints());
		}
    }
     
	@Override
	public int getItemCount() {
		return records != null ? records.size() : 0;
	}
	
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		bindRecord((PointRecordViewHolder)holder, position);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// A single layout is used whatever view type is passed.
		return createRecordHolder(parent, viewType);
	}
	
    class PointRecordViewHolder extends RecyclerView.ViewHolder {
        private TextView description;
        private TextView date;
        private TextView points;

        public PointRecordViewHolder(View view) {
            super(view);
            description = (TextView) view.findViewById(R.id.integral_category);
            date = (TextView) view.findViewById(R.id.integral_time);
            points = (TextView) view.findViewById(R.id.integral_amount);
        }
    }

}
