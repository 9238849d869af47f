/*
 * Adapts a list of paired strings to logistics step rows: the first value is shown as the step
 * state and the second as its time, and the first row gets a distinct icon. getView reuses rows
 * through DetailHolder, which stores the row's original icon so reused rows can get it back.
 * setLogistics supplies the list without notifying the view, so the list is set before the adapter
 * is attached.
 */
package com.welratec.subscriber.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.welratec.subscriber.R;
import com.welratec.subscriber.entity.SwappedPair;

import java.util.List;

public class ListViewAdapter extends BaseAdapter {
    private List<SwappedPair> logistics;
    private Context context;
    private LayoutInflater inflater;

    public ListViewAdapter(Context c) {
        this.context = c;
        inflater = LayoutInflater.from(c);
    }

    @Override
    public int getCount() {
        return logistics != null ? logistics.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DetailHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.logistics_detail_item, null);
            holder = new DetailHolder(convertView);
        } else {
            holder = (DetailHolder) convertView.getTag();
        }
        // Position 0 gets its own icon; other rows get back the layout's icon.
        if(position ==0){
            holder.icon.setImageResource(R.drawable.bg_logistics_ser);
        } else {
            holder.icon.setImageDrawable(holder.defaultIcon);
        }
        // A null entry leaves the reused row's texts and no-logistics view as they were; a
        // non-null entry hides the no-logistics view and fills the state and time.
        SwappedPair item = logistics.get(position);
        if (item != null) {
            holder.noLogistics.setVisibility(View.GONE);
            holder.state.setText(item.getFirst());
            holder.time.setText(item.getSecond());

        }
        return convertView;
    }

    public List<SwappedPair> getLogistics() {
        return logistics;
    }

    public void setLogistics(List<SwappedPair> logistics) {
        this.logistics = logistics;
    }

    /**
     * Caches the row's views and tags itself on the row. defaultIcon is read from the freshly
     * inflated layout before getView ever replaces it, which is why it must be captured here.
     */
    class DetailHolder {
        private TextView site;
        private TextView state;
        private TextView time;
        private TextView noLogistics;
        private ImageView icon;
        private Drawable defaultIcon;
        public DetailHolder(View convertView) {
            icon = (ImageView) convertView.findViewById(R.id.detail_img);
            defaultIcon = icon.getDrawable();
            site = (TextView) convertView.findViewById(R.id.logistic_detail_site);
            state = (TextView) convertView.findViewById(R.id.logistic_detail_state);
            time = (TextView) convertView.findViewById(R.id.logistic_detail_time);
            noLogistics = (TextView) convertView.findViewById(R.id.no_logistics);
            convertView.setTag(this);
        }
    }
}
