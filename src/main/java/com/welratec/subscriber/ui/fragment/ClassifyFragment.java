/*
 * Fetches a category tree for the type passed to newInstance and shows it as one ListView, in
 * which a top-level title row is followed by a row holding a GridView of that category's
 * subcategories. loadCategories requests the data off the main thread, and bindCategories flattens
 * the result into items, which both the list adapter and the click handling read. Tapping a grid
 * cell logs an analytics event. It then hands the sub-item, its title row item, the type and the
 * cell index to OnClassifySelectedListener, which the host activity becomes automatically when it
 * implements that interface.
 */
package com.welratec.subscriber.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.welratec.lib.common.TextViewUtils;
import com.welratec.subscriber.R;
import com.welratec.subscriber.entity.CategoryResult;
import com.welratec.subscriber.entity.ClassifyItem;
import com.welratec.subscriber.entity.SubCategoryInfo;
import com.welratec.subscriber.params.ApiCallback;
import com.welratec.subscriber.params.ApiRequests;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClassifyFragment extends BaseFragment {

    private static final String ARG_DATA = "data";
    private static final String ARG_TYPE = "type";

    private OnClassifySelectedListener classifyListener;

    private ListView listView;

    private ClassifyListAdapter listAdapter;

    /**
     * Replaced by the argument in onCreateView, and passed back to the listener on every
     * selection.
     */
    private String categoryType = "";

    /**
     * Flattened rows built by bindCategories. The field is null until the first successful
     * response, and the list adapter counts that as zero rows.
     */
    private List<ClassifyItem> items;

    public static ClassifyFragment newInstance(String type) {
        ClassifyFragment fragment = new ClassifyFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        FragmentActivity activity = getActivity();
        // An activity that implements the interface is registered automatically; any other host
        // must call setClassifyListener itself.
        if (activity instanceof OnClassifySelectedListener) {
            setClassifyListener((OnClassifySelectedListener) activity);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        listView = (ListView) inflater.inflate(R.layout.fragment_classify, null);

        // Expects the arguments set by newInstance; without them getArguments() returns null and
        // this line throws.
        categoryType = getArguments().getString(ARG_TYPE);

        listAdapter = new ClassifyListAdapter();
        listView.setAdapter(listAdapter);


        // The request is sent on every view creation, so a re-created view loads the categories
        // again.
        loadCategories(categoryType);


        return listView;
    }

    private void loadCategories(String type) {
        // The request subscribes on the IO scheduler and delivers results on the main thread, so
        // bindCategories may touch the views. The subscription is handed to addSubscription.
        addSubscription(apiService.getCategoryList(ApiRequests.buildCatalogVersionParams(type)).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(new ApiCallback<CategoryResult>() {
            @Override
            public void onSuccess(String tag, CategoryResult data) {
                bindCategories(data);
            }

            @Override
            public void onFailure(String tag, String msg) {

            }
        }));
    }

    // Each level-1 category is followed by one item holding its subcategories.
    private void bindCategories(CategoryResult category) {
        // Builds a fresh list for each response rather than appending. Example: category A with
        // subcategories a1 and a2, and category B whose subcategory list is null, give items [A,
        // group(a1, a2), B]. B gets no grid row, while a non-null empty list would still add an
        // empty grid row.
        items = new ArrayList<>();
        if (category != null && category.getCategorys() != null) {
            List<SubCategoryInfo> dataList = category.getCategorys();
            for (int level1 = 0; level1 < dataList.size(); level1++) {
                items.add(new ClassifyItem(dataList.get(level1).getCategoryId(),dataList.get(level1).getCategoryname(),dataList.get(level1).getPic()));

                if (dataList.get(level1).getSubcategory() != null) {
                    List<SubCategoryInfo> level2List = dataList.get(level1).getSubcategory();
                    List<ClassifyItem> list = new ArrayList<>();
                    for (int level2 = 0; level2 < level2List.size(); level2++) {
                        list.add(new ClassifyItem(level2List.get(level2).getCategoryId(),level2List.get(level2).getCategoryName(),level2List.get(level2).getPic()));
                    }
                    items.add(new ClassifyItem(list));
                }

            }
        }

        // The adapter reads the items field directly, so a notify is enough after the field is
        // replaced.
        listAdapter.notifyDataSetChanged();

    }

    public void setClassifyListener(OnClassifySelectedListener l) {
        this.classifyListener = l;
    }

    private class ClassifyListAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return items == null ? 0 : items.size();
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
        public int getItemViewType(int position) {
            // Rows with a null group list are titles and map to type 0; all other rows are grids
            // and map to type 1. These two values match getViewTypeCount, so a recycled
            // convertView always comes from a row of the same type and the casts below hold.
            return items.get(position).getGroupList() == null ? 0 : 1;
        }

        @Override
        public int getViewTypeCount() {
            return 2;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final ClassifyItem item = items.get(position);
            if (getItemViewType(position) == 0) {
                if (convertView == null) {
                    convertView = LayoutInflater.from(getActivity()).inflate(R.layout.classfiy_level1_item, parent, false);
                }
                TextView tv = (TextView) convertView.findViewById(R.id.classify_group_title);
                tv.setText(item.getName());
            }
            else {
                // The row before a grid row is always its level-1 title, because bindCategories
                // adds each group immediately after its title; that is also why position here is
                // at least 1.
                final ClassifyItem parentItem = items.get(position - 1);

                GridView gridView;

                if (convertView == null) {
                    gridView = (GridView) LayoutInflater.from(getActivity()).inflate(R.layout.classify_level2_item, parent, false);
                    convertView = gridView;
                }
                else {
                    gridView = (GridView) convertView;
                }

                // The listener is replaced on every bind because item and parentItem change when
                // this GridView is recycled for another row. The inner position is the cell index
                // within the sub-list, not the list row.
                gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        NBSEventTraceEngine.onItemClickEnter(view, position, this);
                        if (classifyListener != null) {

                            Map<String,String> map = new HashMap<String, String>();
                            map.put("name",item.getName());
                            map.put("id",item.getId());
                            map.put("itimid",item.getGroupList().get(position).toString());
                            // The event records the grid row item's own name and id, plus the
                            // tapped sub-item's string form, before the selection is forwarded.
                            com.umeng.analytics.MobclickAgent.onEvent(getActivity(),"classif",map);

                            classifyListener.onClassifySelected(item.getGroupList().get(position),parentItem, categoryType, position);

                        }
                        NBSEventTraceEngine.onItemClickExit();
                    }
                });

                List<ClassifyItem> sublist = item.getGroupList();
                // A recycled GridView keeps its adapter, which then only receives the new sub-list
                // instead of being rebuilt.
                if (gridView.getAdapter() == null) {
                    gridView.setAdapter(new CategoryGridAdapter(getActivity(), sublist));
                }
                else {
                    ((CategoryGridAdapter) gridView.getAdapter()).setItems(sublist);
                }
            }
            return convertView;
        }
    }


    /**
     * Binds one row's subcategories as grid cells; setItems swaps the list and refreshes the grid
     * in place.
     */
    private class CategoryGridAdapter extends BaseAdapter {
        private Context context;
        private List<ClassifyItem> items;

        public CategoryGridAdapter(Context context, List<ClassifyItem> items) {
            this.context = context;
            this.items = items;
        }

        public void setItems(List<ClassifyItem> items) {
            this.items = items;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return items == null ? 0 : items.size();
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
            ClassifyViewHolder holder;
            // A holder is created once per inflated cell and stored as the view tag, so recycled
            // cells skip the findViewById lookups.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.classifylevel2_grid_item, parent, false);

                holder = new ClassifyViewHolder();
                holder.titleView = (TextView) convertView.findViewById(R.id.classify_tv);
                holder.iconView = (ImageView) convertView.findViewById(R.id.im_classify);
                convertView.setTag(holder);
            }
            else {
                holder = (ClassifyViewHolder) convertView.getTag();
            }

            TextViewUtils.setTextOrEmpty(holder.titleView, items.get(position).getName());


            // Glide loads the icon from a fixed image host path plus the item's pic value. It
            // shows the divider colour until the image arrives, then cross-fades it in.
            com.bumptech.glide.Glide.with(context).load("http://pic.images.example/pic/" + items.get(position).getPic()).placeholder(R.color.divider).crossFade().into(holder.iconView);

            com.bumptech.glide.Glide.with(context).load("http://pic.images.example/pic/" + items.get(position).getPic()).placeholder(R.color.divider).crossFade().into(holder.iconView);


            return convertView;
        }

        private boolean isValidPosition(int index) {
            return index + 1 != 0 && index + 1 != getCount();
        }
    }

    static class ClassifyViewHolder {
        TextView titleView;
        ImageView iconView;
    }

    /**
     * index is the tapped cell's position within the sub-list that follows parentItem; type is the
     * category type this fragment was created with.
     */
    public interface OnClassifySelectedListener {
        void onClassifySelected(ClassifyItem item,ClassifyItem parentItem, String type, int index);
    }

}
