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

/**
 * Lets the user pick a gift and returns it under EXTRA_SELECTED_GIFT with RESULT_OK. A list passed
 * in is shown as is; otherwise the list is fetched.
 */
public class SubscribeGiftActivity extends BaseActivity {
    
    SubscribegiftView giftView;
    
    public static final int REQUEST_GIFT = 1100;
    public static final String EXTRA_GIFT_LIST = "giftList";
    public static final String EXTRA_PAPER_ID = "paperId";
    /**
     * The key string is spelled "peroid", so callers must use this constant rather than retype it.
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
        // Falls back to -1 when no position was passed.
        selectedPos = intent.getIntExtra(EXTRA_SELECTED_POS, -1);
        period = intent.getStringExtra(EXTRA_PERIOD);
        // Subscribe mode is on whenever a period was passed, and then the chosen gift must match
        // that period.
        subscribeMode = !TextUtils.isEmpty(period);
    }
    
    private void initViews() {
        initLoadStateView(findViewById(R.id.loadcontent), true);
        setLoadStateListener(new LoadStateListener() {
            
            @Override
            public void reLoadListener() {
                loadGiftList();
            }
        });
        giftView = (SubscribegiftView) findViewById(R.id.parent_linerLayout);
        giftView.setOnGiftSelectedListener(new OnGiftSelectedListener() {
            
            @Override
            public void onGiftSelected(GiftInfo gift) {
                // Outside subscribe mode any gift is accepted.
                if (subscribeMode && !checkGift(gift)) {
                   return;
                }
                Intent data = new Intent();
                data.putExtra(EXTRA_SELECTED_GIFT, gift);
                setResult(RESULT_OK, data);
                finish();
            }
        });
        if (giftList == null || giftList.size() <= 0) {
            loadGiftList();
        } else {
            giftView.setGiftList(giftList, subscribeMode);
        }
    }
    
    /**
     * Returns true only when the gift's period equals the requested period. Otherwise a toast is
     * shown and false returned.
     */
    private boolean checkGift(GiftInfo gift) {
        boolean success = false;
        String peroid = gift.getPeroid();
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
        // A missing paper id is sent as an empty string.
        if (TextUtils.isEmpty(paperId)) {
            paperId = "";
        }
        MainApplication.getDataManager().getGiftList(this, paperId, period, "",
                new RequestCallback<GiftList>(GiftList.class) {

                    @Override
                    public void processPretreatedResult(GiftList result, boolean isCache) {
                        if (isCache) {
                            if (result == null) {
                                showErrorView();
                                return;
                            }

                            // The fetched list replaces giftList, which processExecuted checks
                            // afterwards.
                            giftList = result.getGiftList();
                            if (Utils.isEmpty(giftList)) {
                                showEmptyView();
                                return;
                            }
                            if (subscribeMode) {
                                GiftInfo gift = null;
                                for (GiftInfo mGift : giftList) {
                                    // In subscribe mode the first gift with rebate 1 moves to the
                                    // front. For example, [A, B(rebate 1), C] becomes [B, A, C].
                                    if (mGift.rebate == 1) {
                                        gift = mGift;
                                        break;
                                    }
                                }
                                if (gift != null) {
                                    giftList.remove(gift);
                                    giftList.add(0, gift);
                                }
                            }
                            giftView.setGiftList(giftList, subscribeMode);
                        }
                    }
                    
                    @Override
                    public void processResult(LXCallbackData callBackData) {
                        NotificationUtils.showShortToast(SubscribeGiftActivity.this, callBackData.response.errorMsg);
                        super.processResult(callBackData);
                    }
                    
                    @Override
                    public void processExecuted(LXCallbackData callBackData) {
                        // Runs after the other callbacks. With no gifts held it shows the error
                        // view, replacing any empty view set above.
                        if(Utils.isEmpty(giftList)){
                            showErrorView();
                        }
                        super.processExecuted(callBackData);
                    }

                });
    }
}
