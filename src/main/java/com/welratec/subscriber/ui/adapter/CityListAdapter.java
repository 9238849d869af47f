/*
 * Backs a city picker list with three row kinds. Row 0 shows the current or located city, and row
 * 1 holds a grid of fixed hot cities. Every later row is a city entry, with a letter header at the
 * start of each group. The constructor inserts two placeholder entries into the given list and
 * indexes the group starts. Taps on the grid or on a city row both report the city name to one
 * listener. A city-row tap also moves the grid's highlight to the matching hot city.
 */
package com.welratec.subscriber.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.welratec.lib.log.Logger;
import com.welratec.subscriber.R;
import com.welratec.subscriber.app.AppPreferences;
import com.welratec.subscriber.entity.LocationAddress;
import com.welratec.subscriber.entity.Pair;
import com.welratec.subscriber.ui.util.CategoryUtils;
import com.welratec.subscriber.ui.widget.WrapHeightGridView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CityListAdapter extends BaseAdapter {

    /**
     * The first two type values equal the positions of the two leading rows, so getItemViewType
     * can return those positions directly.
     */
    private static final int TYPE_LOCATE = 0;
    private static final int TYPE_HOT = 1;
    private static final int TYPE_CITY = 2;
    private static final int TYPE_COUNT = 3;

    private Context context;
    private LayoutInflater inflater;

    private List<Pair> cities;
    private List<String> hotCities;
    /**
     * Maps a group key to the position of the row where that group starts. It is filled once in
     * the constructor.
     */
    private HashMap<String, Integer> cityIndex;

    /**
     * Same length as the city list, placeholders included. It holds the group key at each group's
     * first row and null everywhere else.
     */
    private String[] sectionTitles;
    /**
     * While null, row 0 falls back to the city stored in the saved location.
     */
    private String currentCity;

    /**
     * Created only when the hot row is first inflated. Both the grid and the city rows use it to
     * mark the selected hot city.
     */
    private HotCityGridAdapter hotCityAdapter;
    private CityListAdapter.OnCitySelectedListener listener;

    public CityListAdapter(Context context, List<Pair> cities) {
        this.context = context;
        this.cities = cities;
        inflater = LayoutInflater.from(context);
        if (cities == null) {
            // The placeholders are inserted into the caller's own list, not a copy, so the
            // caller's list grows by two. A null list is first replaced by a new one.
            this.cities = cities = new ArrayList<>();
        }
        // 在城市集合前插入两个占位项，分别对应“定位”和“热门”两行
        cities.add(0, new Pair("热门", "0"));
        cities.add(1, new Pair("推荐", "1"));
        // The size counts the two placeholders, so 10 cities give 12 rows.
        int size = cities.size();
        cityIndex = new HashMap<>();
        sectionTitles = new String[size];
        // A group starts wherever a row's key differs from the previous row's. For keys A, A, B at
        // positions 2 to 4, this records A→2 and B→4. If a key appears again after a different
        // key, its later start position overwrites the earlier one.
        for (int i = 0; i < size; i++) {
            String currentKey = CategoryUtils.getGroupKey(cities.get(i).getSecond());
            String previousKey = i >= 1 ? CategoryUtils.getGroupKey(cities.get(i - 1).getSecond()) : "";
            if (!TextUtils.equals(currentKey, previousKey)) {
                cityIndex.put(currentKey, i);
                sectionTitles[i] = currentKey;
            }
        }
        loadHotCities();
    }

    /**
     * The order of this list sets the grid indices that setSelectedIndex uses. For example, 广州 is
     * index 2.
     */
    private void loadHotCities() {
        hotCities = new ArrayList<>();
        hotCities.add("上海");
        hotCities.add("北京");
        hotCities.add("广州");
        hotCities.add("深圳");
        hotCities.add("杭州");
        hotCities.add("南京");
        hotCities.add("天津");
        hotCities.add("武汉");
        hotCities.add("重庆");
    }

    /**
     * Replaces the located city shown in row 0. notifyDataSetChanged makes the list redraw that
     * row.
     */
    public void setCurrentCity(String currentCity) {
        this.currentCity = currentCity;
        notifyDataSetChanged();
    }

    /**
     * Returns -1 for a key that never starts a group.
     */
    public int getSectionPosition(String section) {
        Integer position = cityIndex.get(section);
        return position == null ? -1 : position;
    }

    @Override
    public int getViewTypeCount() {
        return TYPE_COUNT;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is the locate row, position 1 the hot row, and any later position is a city
        // row.
        return position < 2 ? position : TYPE_CITY;
    }

    @Override
    public int getCount() {
        return cities == null ? 0 : cities.size();
    }

    @Override
    public Object getItem(int position) {
        return getCity(position);
    }

    /**
     * Delegates to List.get, so a position outside the list throws.
     */
    public Pair getCity(int position) {
        return cities == null ? null : cities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        switch (getItemViewType(position)) {
            // 定位
            case TYPE_LOCATE: {
                // This row is inflated anew on every call and ignores convertView.
                convertView = inflater.inflate(R.layout.view_locate_city, parent, false);
                TextView cityView = (TextView) convertView.findViewById(R.id.city_abad);
                LocationAddress locationAddress = AppPreferences.getInstance(context).getLocation();
                if (currentCity == null) {
                    String city = locationAddress.city;
                    // Removes the last character of the stored city name, so a four-character name
                    // shows three. The stored name must not be empty.
                    cityView.setText(city.substring(0, city.length() - 1));
                } else {
                    cityView.setText(currentCity);
                }
            }
            break;

            // 热门
            case TYPE_HOT: {
                // The grid, its adapter and its click listener are set up only on first inflation.
                // A recycled view keeps the grid it already has.
                if (convertView == null) {
                    convertView = inflater.inflate(R.layout.view_hot_city, parent, false);
                    CityViewHolder vh = new CityViewHolder();
                    vh.gridView = (WrapHeightGridView) convertView.findViewById(R.id.gridview_hot_city);
                    hotCityAdapter = new HotCityGridAdapter(context, hotCities);
                    vh.gridView.setAdapter(hotCityAdapter);
                    vh.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                            NBSEventTraceEngine.onItemClickEnter(view, position, this);
                            // Highlights the tapped cell, redraws the grid, and then reports the
                            // city at that cell.
                            hotCityAdapter.setSelectedIndex(position);
                            hotCityAdapter.notifyDataSetChanged();
                            if (listener != null) {
                                listener.onCitySelected(hotCityAdapter.getCity(position));
                            }
                            NBSEventTraceEngine.onItemClickExit();
                        }
                    });
                    convertView.setTag(vh);
                } else {
                    CityViewHolder vh = (CityViewHolder) convertView.getTag();
                }
            }
            break;

            // 城市项
            case TYPE_CITY: {
                CityViewHolder holder;
                if (convertView == null) {
                    convertView = inflater.inflate(R.layout.item_city_listview, parent, false);
                    holder = new CityViewHolder();
                    holder.letterView = (TextView) convertView.findViewById(R.id.tv_item_city_listview_letter);
                    holder.nameView = (TextView) convertView.findViewById(R.id.tv_item_city_listview_name);
                    convertView.setTag(holder);
                } else {
                    holder = (CityViewHolder) convertView.getTag();
                }
                if (position >= 1) {
                    final String name = cities.get(position).getFirst();
                    holder.nameView.setText(name);
                    // Logs the whole city list as JSON every time a city row is bound.
                    Logger.getInstance().log("cityname",JSONObject.toJSONString(cities));
                    String currentKey = CategoryUtils.getGroupKey(cities.get(position).getSecond());
                    // The letter header appears only on a group's first row. This uses the same
                    // comparison the constructor uses to fill cityIndex.
                    String previousKey = position >= 1 ? CategoryUtils.getGroupKey(cities.get(position - 1).getSecond()) : "";
                    if (!TextUtils.equals(currentKey, previousKey)) {
                        holder.letterView.setVisibility(View.VISIBLE);
                        holder.letterView.setText(currentKey);
                    } else {
                        holder.letterView.setVisibility(View.GONE);
                    }
                    // A new listener is attached on every bind so that it captures this row's
                    // name.
                    holder.nameView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            NBSEventTraceEngine.onClickEventEnter(view, this);
                            // 在热门城市中查找被点击城市的位置，未找到时为0
                            int idx = 0;
                            int selectedIdx = 0;
                            // No break is used, so the last matching hot city sets the index.
                            // Tapping 广州 gives 2.
                            for (String topCity : hotCities) {
                                if (topCity.equals(name)) {
                                   selectedIdx = idx;
                                }
                                idx++;
                            }
                            // The grid highlight follows the selection even when the city was
                            // picked from the list rather than the grid.
                            hotCityAdapter.setSelectedIndex(selectedIdx);
                            hotCityAdapter.notifyDataSetChanged();
                            if (listener != null) {
                                listener.onCitySelected(name);
                            }
                            NBSEventTraceEngine.onClickEventExit();
                        }
                    });
                }
            }
            break;
        }
        return convertView;
    }

    public void setOnCitySelectedListener(CityListAdapter.OnCitySelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the chosen city name from either the hot grid or a city row.
     */
    public interface OnCitySelectedListener {
        void onCitySelected(String city);
    }

    /**
     * One holder type serves both row kinds. The hot row uses only gridView, and city rows use
     * letterView and nameView.
     */
    public static class CityViewHolder {
        TextView letterView;
        TextView nameView;
        WrapHeightGridView gridView;
    }
}
