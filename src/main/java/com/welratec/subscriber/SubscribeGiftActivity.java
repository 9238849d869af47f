/*
 * Lets the user pick a gift for a paper subscription. The gift list comes from the intent, or is
 * fetched with getGiftList when it is missing or empty, and SubscribegiftView shows it. A
 * selection goes to SubscribeGiftSelectListener. checkGift accepts a gift only when its period
 * matches the subscription period passed in the intent.
 */
package com.welratec.subscriber;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.welratec.subscriber.app.MainApplication;
import com.welratec.subscriber.javabean.GiftInfo;
import com.welratec.subscriber.javabean.GiftList;
import com.welratec.subscriber.javabean.PaperPeriodFormatter;
import com.welratec.subscriber.util.NotificationUtils;
import com.welratec.subscriber.view.SubscribegiftView;

import java.util.List;

public class SubscribeGiftActivity extends BaseActivity {
    
    SubscribegiftView giftView;
    
    public static final int REQUEST_GIFT = 1100;
    public static final String EXTRA_GIFT_LIST = "giftList";
    public static final String EXTRA_PAPER_ID = "paperId";
    /**
     * The key string is spelled peroid, so callers must use this constant rather than typing the
     * word.
     */
    public static final String EXTRA_PERIOD = "peroid";
    public static final String EXTRA_SELECTED_POS = "selectedPos";
    public static final String EXTRA_SELECTED_GIFT = "selectedGift";
    private List<GiftInfo> giftList;
    private String paperId;
    private int selectedPos;
    private String period;
    boolean subscribeMode;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.subscribegift_activity);
        
        initNaviBar(getResources().getString(R.string.subscribe_gift), "", false);
        readIntent();
        initViews();
        
    }

    private void readIntent(){
        Intent intent = getIntent();
        giftList = (List<GiftInfo>) intent.getSerializableExtra(EXTRA_GIFT_LIST);
        paperId = intent.getStringExtra(EXTRA_PAPER_ID);
        // -1 means no gift position was preselected.
        selectedPos = intent.getIntExtra(EXTRA_SELECTED_POS, -1);
        period = intent.getStringExtra(EXTRA_PERIOD);
        // Subscribe mode is on only when a period was passed; the view receives this flag together
        // with the list.
        subscribeMode = !TextUtils.isEmpty(period);
    }
    
    private void initViews() {
        initLoadStateView(findViewById(R.id.loadcontent), true);
        setLoadStateListener(new SubscribeGiftRetryListener(this));
        giftView = (SubscribegiftView) findViewById(R.id.parent_linerLayout);
        giftView.setOnGiftSelectedListener(new SubscribeGiftSelectListener(this));
        if (giftList == null || giftList.size() <= 0) {
            loadGiftList();
        } else {
            giftView.setGiftList(giftList, subscribeMode);
        }
    }
    
    boolean checkGift(GiftInfo gift) {
        boolean success = false;
        String peroid = gift.getPeroid();
        // An empty screen period gives the empty-subscription toast. A gift whose period is null
        // or differs from the screen's gives the unsupported-mode toast. Only an exact string
        // match returns true.
        if (TextUtils.isEmpty(period)) {
            NotificationUtils.showShortToast(this, getString(R.string.empty_subinfo));
        } else if (!period.equals(peroid)) {
            PaperPeriodFormatter.getLabel(peroid);
            NotificationUtils.showToast(this, "该礼品不支持此订阅模式");
        } else {
            success = true;
        }
        return success;
    }

    @Override
    protected String getPageName() {
        return "SubscribeGiftActivity";
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
        case R.id.navi_back_click:
            finish();
            break;
            
        default:
            break;
        }
    }
    
    final void loadGiftList() {
        // A missing paper id is sent as an empty string; the reply goes to SubscribeGiftCallback.
        if (TextUtils.isEmpty(paperId)) {
            paperId = "";
        }
        MainApplication.getDataManager().getGiftList(this, paperId, period, "",
                new SubscribeGiftCallback(this, GiftList.class));
    }
}
