/*
 * Drives the home screen: loadHomeData fetches the activity info to set section labels and the
 * flash-sale window, and loadLocationData fetches location-based content plus the banner lists
 * from that same activity endpoint. Every request runs on the IO scheduler, reports back on the
 * main thread and is registered through addSubscription, and each result is dropped if the view
 * has detached. The sale start and end times and the countdown view are shared state: the
 * countdown starts once both the view (from startCountDown) and the times (from loadHomeData) are
 * present, in whichever order they arrive. Banner and rank clicks are routed to web pages, detail
 * screens or subject lists.
 */
package com.welratec.subscriber.subscriberup.presenter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.webkit.URLUtil;

import com.welratec.lib.common.StringUtils;
import com.welratec.subscriber.app.ActivityNavigator;
import com.welratec.subscriber.app.AppPreferences;
import com.welratec.subscriber.app.MainApplication;
import com.welratec.subscriber.app.NullSafeUtils;
import com.welratec.subscriber.entity.ActivityAdInfoResult;
import com.welratec.subscriber.entity.AdvertisementInfo;
import com.welratec.subscriber.entity.CoverInfoResult;
import com.welratec.subscriber.entity.RankInfo;
import com.welratec.subscriber.entity.SnapUpInfo;
import com.welratec.subscriber.params.ApiCallback;
import com.welratec.subscriber.params.ApiRequests;
import com.welratec.subscriber.subscriberup.contract.HomeContract;
import com.welratec.subscriber.ui.widget.CountDownTimeView;
import com.welratec.subscriber.util.DateUtil;

import java.util.Date;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 首页的展示者：取活动信息（标签、限时抢购时间）和按定位取的首页内容（横幅、搜索词、杂志榜、推荐分类、推荐门店），处理横幅和杂志榜的点击。
 */
public class HomePresenter extends HomeContract.Presenter {
    /**
     * Passed as the tag to every configure call on the countdown view.
     */
    private static final String TAG = "HomeFragment";

    /**
     * Null until startCountDown supplies it; runCountDown returns early while it is null.
     */
    private CountDownTimeView countDownView;
    /**
     * Both sale times are parsed in loadHomeData and must be non-null for the countdown to run.
     */
    private Date snapUpStart;
    private Date snapUpEnd;
    /**
     * Latest non-empty rank list from loadLocationData; openRank reads it by position, so it must
     * be loaded with enough entries before a rank is opened.
     */
    private List<RankInfo> ranks;

    @Override
    public void loadHomeData() {
        addSubscription(apiService.getActivityAndAdInfo(ApiRequests.buildVersionParams())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<ActivityAdInfoResult>() {
                    @Override
                    public void onSuccess(String result, ActivityAdInfoResult adInfo) {
                        if (isViewAttached()) {
                            // The flash-sale block is optional; without it the label and times
                            // keep their previous values and no countdown starts.
                            SnapUpInfo snapUp = adInfo.getSnapup();
                            if (snapUp != null) {
                                view.setTimeLimitLabel(snapUp.getDescription());
                                snapUpStart = DateUtil.parseDateTime(snapUp.getStartTime());
                                snapUpEnd = DateUtil.parseDateTime(snapUp.getEndTime());
                                // Covers the case where the view was handed over first; otherwise
                                // runCountDown returns early here and startCountDown starts it
                                // later.
                                runCountDown();
                            }
                            view.setHotTopicLabel(adInfo.getSpecialTopic());
                            view.setMagazineRankLabel(adInfo.getPaperRank());
                        }
                    }

                    @Override
                    public void onFailure(String result, String message) {
                    }
                }));
    }

    @Override
    public void startCountDown(CountDownTimeView countDownView) {
        this.countDownView = countDownView;
        // Covers the case where the sale times arrived before the view; if they have not,
        // runCountDown returns early and loadHomeData starts it later.
        runCountDown();
    }

    /**
     * 活动未开始时倒数到开始，开始后倒数到结束；活动时间未到或已结束时不计时。
     */
    private void runCountDown() {
        if (countDownView == null || snapUpStart == null || snapUpEnd == null) {
            return;
        }
        // runCountDown can be reached from both loadHomeData and startCountDown, so the view's
        // earlier countdown is released before a new one is configured.
        countDownView.release();
        // A non-negative value for the start selects the two-phase countdown (to the start, then
        // to the end); otherwise a non-negative value for the end counts only to the end; with
        // both negative no timer starts.
        if (DateUtil.millisUntil(snapUpStart) >= 0) {
            countDownView.configure(TAG, System.currentTimeMillis(), snapUpStart.getTime());
            countDownView.setOnFinishListener(new CountDownTimeView.OnFinishListener() {
                @Override
                public void onFinish() {
                    // On reaching the start, the same view is reused to count from the current
                    // time to the sale end.
                    countDownView.configure(TAG, System.currentTimeMillis(), snapUpEnd.getTime());
                    countDownView.startTimer();
                    // Clearing the listener keeps the end-of-sale finish from running this switch
                    // again.
                    countDownView.clearListener();
                }
            });
            countDownView.startTimer();
        } else if (DateUtil.millisUntil(snapUpEnd) >= 0) {
            countDownView.configure(TAG, System.currentTimeMillis(), snapUpEnd.getTime());
            countDownView.startTimer();
        }
    }

    @Override
    public void loadLocationData(String city, String longitude, String latitude) {
        // Two independent requests are issued; their results can arrive in either order and each
        // updates only its own parts of the view.
        addSubscription(apiService.getCoverInfo(ApiRequests.buildLocationParams(city, longitude, latitude))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<CoverInfoResult>() {
                    @Override
                    public void onSuccess(String result, CoverInfoResult coverInfo) {
                        if (isViewAttached()) {
                            // An empty keyword keeps the current search text.
                            if (!StringUtils.isEmpty(coverInfo.getKeyword())) {
                                view.setSearchText(coverInfo.getKeyword());
                            }
                            if (!NullSafeUtils.isNullOrEmpty(coverInfo.getRanks())) {
                                // Ranks are stored only when non-empty, so a later empty response
                                // keeps the earlier list for openRank.
                                ranks = coverInfo.getRanks();
                                view.showRankItems(ranks);
                            }
                            if (!NullSafeUtils.isNullOrEmpty(coverInfo.getCategory())) {
                                view.showRecommendCategories(coverInfo.getCategory());
                            }
                            // The store section is shown with its list when stores exist;
                            // otherwise it is hidden through setGoodStoresVisibilityAlt rather
                            // than setGoodStoresVisibility.
                            if (!NullSafeUtils.isNullOrEmpty(coverInfo.getStores())) {
                                view.setGoodStoresVisibility(View.VISIBLE);
                                view.showRecommendStores(coverInfo.getStores());
                            } else {
                                view.setGoodStoresVisibilityAlt(View.GONE);
                            }
                        }
                    }

                    @Override
                    public void onFailure(String result, String message) {
                    }
                }));
        addSubscription(apiService.getActivityAndAdInfo(ApiRequests.buildVersionParams())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<ActivityAdInfoResult>() {
                    @Override
                    public void onSuccess(String result, ActivityAdInfoResult adInfo) {
                        if (isViewAttached()) {
                            // Only null skips the top banner, so an empty list is still passed on,
                            // while an empty or null bottom list hides the bottom banner instead.
                            if (adInfo.getTopADs() != null) {
                                view.showTopBanner(adInfo.getTopADs());
                            }
                            if (!NullSafeUtils.isNullOrEmpty(adInfo.getBottomADs())) {
                                view.showBottomBanner(adInfo.getBottomADs());
                            } else {
                                view.setBottomBannerVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    public void onFailure(String result, String message) {
                    }
                }));
    }

    /**
     * 网页链接在登录后经客户端登录页打开，其余链接当作杂志编号打开详情。
     */
    @Override
    public void onTopBannerClick(AdvertisementInfo info, Activity activity) {
        // A banner without a URL does nothing.
        if (info == null || TextUtils.isEmpty(info.getUrl())) {
            return;
        }
        String url = info.getUrl();
        // Any non-network URL is treated as a paper id and opens the detail screen.
        if (URLUtil.isNetworkUrl(url)) {
            // Records an analytics event for the network-link click.
            com.umeng.analytics.MobclickAgent.onEvent(activity, "soujiao");
            StringBuffer sb = new StringBuffer();
            if (!MainApplication.getInstance().isLoggedIn()) {
                sb.append(url).append(url.indexOf('?') >= 0 ? "&" : "?").append("hideSource=").append("appsbt");
            } else {
                sb.append("https://m.magazine-shop.example/").append("clientLogin.jsp?").append("goUrl=")
                        .append(url.replace('?', '&')).append("&hideSource=").append("appsbt")
                        .append(ApiRequests.buildUtmQuery(AppPreferences.getUserIdStored(activity)));
            }
            ActivityNavigator.openWebView(activity, info.getTitle(), sb.toString());
        } else {
            ActivityNavigator.openPressDetail(activity, url, null, 0);
        }
    }

    @Override
    public void onBottomBannerClick(AdvertisementInfo info, Activity activity) {
        if (info == null || TextUtils.isEmpty(info.getUrl())) {
            return;
        }
        String url = info.getUrl();
        // Same routing as the top banner, but a network URL opens as is, with no login wrapping or
        // extra parameters.
        if (URLUtil.isNetworkUrl(url)) {
            com.umeng.analytics.MobclickAgent.onEvent(activity, "soujiao");
            ActivityNavigator.openWebView(activity, info.getTitle(), url);
        } else {
            ActivityNavigator.openPressDetail(activity, url, null, 0);
        }
    }

    @Override
    public void openFirstRank() {
        // The three rank slots map to indexes 0, 1 and 2 of ranks.
        openRank(0);
    }

    @Override
    public void openSecondRank() {
        openRank(1);
    }

    @Override
    public void openThirdRank() {
        openRank(2);
    }

    private void openRank(int index) {
        // Requires ranks to be loaded with at least index + 1 entries.
        RankInfo rank = ranks.get(index);
        view.openSubjectList(rank.getId(), rank.getTitle(), rank.getPicUrl());
    }
}
