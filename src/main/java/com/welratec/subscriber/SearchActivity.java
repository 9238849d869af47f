/*
 * Search entry screen. It shows a hot-word list loaded from the data manager and a search box that
 * gets the keyboard shortly after opening. Running a search opens the result screen for
 * REQUEST_SEARCH, and coming back from it reopens the keyboard. Cancel, editor actions and
 * hot-word taps are handled by separate listener classes.
 */
package com.welratec.subscriber;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ListView;

import com.welratec.subscriber.app.ActivityNavigator;
import com.welratec.subscriber.app.MainApplication;
import com.welratec.subscriber.javabean.SearchKeyWordResult;

/**
 * 搜索页面
 */
public class SearchActivity extends BaseActivity {

    private static final int REQUEST_SEARCH = 1009;

    private EditText searchEdit; // 搜索输入框
    public ListView hotWordListView; // 热门列表
    public HotWordListAdapter hotWordAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_activity);
        initNaviBar(null, null, false);

        bindViews();
        loadHotWords();
    }

    private void bindViews() {
        findViewById(R.id.cancel_textview).setOnClickListener(
                new SearchCancelClickListener(this));

        searchEdit = (EditText) findViewById(R.id.search_edittext);
        searchEdit.setOnEditorActionListener(new SearchEditorActionListener(this));
        showKeyboardDelayed(searchEdit);

        initHotWords();
    }

    /**
     * An empty keyword does nothing; the text is passed as typed, so a keyword of only spaces is
     * still searched.
     */
    final void doSearch() {
        String keyword = searchEdit.getText() + "";
        if (!TextUtils.isEmpty(keyword)) { // 执行搜索
            ActivityNavigator.openSearchResultForResult(SearchActivity.this, keyword, REQUEST_SEARCH);
        }
    }

    // 初始化热词列表
    private void initHotWords() {
        hotWordListView = (ListView) findViewById(R.id.hotword_listview);
        // The adapter starts with null data, so the list is attached before the hot words arrive.
        hotWordAdapter = new HotWordListAdapter(this, null);
        hotWordListView.setAdapter(hotWordAdapter);
        hotWordListView.setOnItemClickListener(new SearchItemClickListener(this));
    }

    // 热词
    private void loadHotWords() {
        SearchKeywordCallback callback
                = new SearchKeywordCallback(this, SearchKeyWordResult.class);
        MainApplication.getDataManager().getSearchKeywords(this, callback);
    }

    @Override
    protected String getPageName() {
        return "SearchActivity";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code, including a cancel, brings the keyboard back.
        if (requestCode == REQUEST_SEARCH) {
            showKeyboardDelayed(searchEdit);
        }
    }
}
