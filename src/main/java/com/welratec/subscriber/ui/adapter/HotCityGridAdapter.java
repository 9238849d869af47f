/*
 * Feeds a grid of city names and highlights one selected position. That cell gets the red-variant
 * background and white text, while the others use the normal background and the city_itim color.
 * Cells are reused through a CityViewHolder kept in each view's tag.
 */
package com.welratec.subscriber.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welratec.subscriber.R;
import com.welratec.subscriber.ui.util.ColorUtils;

import java.util.List;

/**
 * 热门城市gridview适配器
 */
public class HotCityGridAdapter extends BaseAdapter{
    private Context context;

    private List<String> cities;
    /**
     * Defaults to 0, so the first city is highlighted until setSelectedIndex is called; an index
     * outside the list highlights no cell.
     */
    private int selectedIndex = 0;

    public HotCityGridAdapter(Context context, List<String> cities){
        this.context = context;
        this.cities = cities;
    }

    @Override
    public int getCount() {
        return cities == null ? 0 : cities.size();
    }

    @Override
    public String getItem(int position) {
        return getCity(position);
    }

    public String getCity(int position){
        // Returns null when there is no list; an out-of-range position still throws from List.get.
        return cities == null ? null : cities.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, so an id follows the slot, not the city, when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CityViewHolder holder;

        // A recycled convertView already carries its holder in the tag, which skips inflating and
        // findViewById.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_hot_city_gridview, parent,false);
            holder = new CityViewHolder();
            holder.label = (TextView) convertView.findViewById(R.id.tv_hot_city_name);
            convertView.setTag(holder);
        } else {
            holder = (CityViewHolder) convertView.getTag();
        }
        // Both branches set the background and the color, so a reused cell never keeps the
        // highlight of its previous position.
        if (selectedIndex == position){
            holder.label.setBackgroundResource(R.drawable.clear_history_city_hong);
            holder.label.setTextColor(ColorUtils.getColor(context, R.color.white));
        }else{
            holder.label.setBackgroundResource(R.drawable.clear_history_city);
            holder.label.setTextColor(ColorUtils.getColor(context, R.color.city_itim));
        }
        holder.label.setText(cities.get(position));
        return convertView;
    }

    /**
     * Does not refresh the grid; the caller must call notifyDataSetChanged for the new highlight
     * to appear.
     */
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public static class CityViewHolder{
        TextView label;
    }
}
