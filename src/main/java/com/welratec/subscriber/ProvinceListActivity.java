/*
 * Shows the province list. onCreate sets up a semi-transparent search bar and the list view, then
 * asks the data manager for provinces with a ProvinceListCallback2 handler. showProvinces puts a
 * received list on screen.
 */
package com.welratec.subscriber;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welratec.subscriber.adapter.ProvinceListAdapter;
import com.welratec.subscriber.app.MainApplication;
import com.welratec.subscriber.javabean.ProvinceInfo;
import com.welratec.subscriber.javabean.ProvinceListResult;

import java.util.List;

/**
 * 省份列表
 */
public class ProvinceListActivity extends BaseActivity {

    private TextView searchText;// 搜索文字
    private EditText searchEdit;// 搜索输入框
    private ListView provinceListView;// 省份列表
    private ProvinceListAdapter adapter;// 省份列表适配器

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.provincelist_activity);

        initViews();
        loadProvinces();
    }

    private void initViews() {
        // 透明搜索框
        RelativeLayout layout = (RelativeLayout) this.findViewById(R.id.search_layout);
        // Alpha 153 of 255 makes the search bar background about 60 percent opaque.
        layout.getBackground().setAlpha(153);
        // 搜索输入框
        searchEdit = (EditText) this.findViewById(R.id.search_edittext);
        // 搜索
        searchText = (TextView) this.findViewById(R.id.search_textview);
        searchText.setText(this.getResources().getString(R.string.search_privince));
        // 列表
        provinceListView = (ListView) this.findViewById(R.id.province_listview);
    }

    private void loadProvinces() {
        // 获取省份列表
        ProvinceListCallback2 callback = new ProvinceListCallback2(this, ProvinceListResult.class);
        MainApplication.getDataManager().getProvinces(this, callback);
    }

    // 显示
    void showProvinces(List<ProvinceInfo> list) {
        // The first call creates the adapter and attaches it. Later calls hand the new list to the
        // same adapter and refresh it, so the list view keeps a single adapter.
        if (adapter == null) {
            adapter = new ProvinceListAdapter(this, list);
            provinceListView.setAdapter(adapter);
        } else {
            adapter.setProvinces(list);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected String getPageName() {
        return "ProvinceListActivity";
    }
}
