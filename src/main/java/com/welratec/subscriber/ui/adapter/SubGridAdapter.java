/*
 * Backs a grid of text cells in which the cell at selectedPosition is highlighted. getView reuses
 * convert views through a holder stored as the view's tag, and sets the background and text color
 * by position. Both setItems and setSelectedPosition redraw the whole grid.
 */
package com.welratec.subscriber.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welratec.subscriber.R;

import java.util.List;

public class SubGridAdapter extends BaseAdapter {

    private Context context;
    private List<String> items;
    /**
     * Defaults to 0, so the first cell is highlighted until setSelectedPosition is called.
     */
    private int selectedPosition;

    public SubGridAdapter(Context context,List<String> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        // No item object is exposed, and getItemId returns 0 for every position.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GridItemHolder holder;
        // A new view gets a holder that tags itself onto the view; a recycled view hands its
        // holder back through that tag.
        if(convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.provincegridview_item,parent,false);
            holder = new GridItemHolder(convertView);
        } else {
            holder =  (GridItemHolder)convertView.getTag();
        }
        // Both branches set the background and the text color, because a recycled view may still
        // show the other state.
        if(position == selectedPosition){
            convertView.setBackgroundResource(R.drawable.sub_btn_selected);
            holder.label.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            convertView.setBackgroundResource(R.drawable.sub_btn_unselected);
            holder.label.setTextColor(context.getResources().getColor(R.color.sub_txt));
        }
        holder.label.setText(items.get(position));
        return convertView;
    }

    public void setItems(List<String> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    class GridItemHolder{

        TextView label;

        public GridItemHolder(View convertView) {
            convertView.setTag(this);
            label = (TextView)convertView.findViewById(R.id.textview);
        }
    }
}
