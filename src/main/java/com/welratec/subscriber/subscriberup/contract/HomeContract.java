/*
 * Pairs a home page View with an abstract Presenter based on BasePresenter<View>, so the presenter
 * reaches the page only through its view field, between attach and detach. The View side only
 * takes ready data, labels and visibility values. Loading, the countdown and click handling belong
 * to the Presenter side.
 */
package com.welratec.subscriber.subscriberup.contract;

import android.app.Activity;

import com.welratec.subscriber.entity.AdvertisementInfo;
import com.welratec.subscriber.entity.CategoryInfo;
import com.welratec.subscriber.entity.RankInfo;
import com.welratec.subscriber.entity.StoresInfo;
import com.welratec.subscriber.subscriberup.base.BasePresenter;
import com.welratec.subscriber.subscriberup.base.BaseView;
import com.welratec.subscriber.ui.widget.CountDownTimeView;

import java.util.List;

/**
 * 首页与其展示者之间的约定。
 */
public interface HomeContract {

    /**
     * 页面一侧：活动标签、横幅、搜索词、杂志榜、推荐分类和推荐门店的显示，以及打开专题。
     */
    interface View extends BaseView {
        /**
         * Within HomeContract the simple name View, as in Presenter's BasePresenter<View>, means
         * this nested interface rather than android.view.View.
         */
        void setTimeLimitLabel(String text);

        void setHotTopicLabel(String text);

        void setMagazineRankLabel(String text);

        void showTopBanner(List<AdvertisementInfo> list);

        void showBottomBanner(List<AdvertisementInfo> list);

        void setBottomBannerVisibility(int visibility);

        void setSearchText(String text);

        void showRankItems(List<RankInfo> rankItems);

        void showRecommendCategories(List<CategoryInfo> categories);

        void setGoodStoresVisibility(int visibility);

        void setGoodStoresVisibilityAlt(int visibility);

        void showRecommendStores(List<StoresInfo> stores);

        void openSubjectList(String subjectId, String subjectName, String subjectImgPath);
    }

    /**
     * 展示者一侧：取首页活动信息和按定位取的首页内容，限时抢购倒计时，横幅和杂志榜的点击。
     */
    abstract class Presenter extends BasePresenter<View> {
        public abstract void loadHomeData();

        /**
         * The countdown widget is handed to the presenter directly rather than reached through a
         * View method.
         */
        public abstract void startCountDown(CountDownTimeView countDownView);

        /**
         * Coordinates arrive as strings, alongside the city name.
         */
        public abstract void loadLocationData(String city, String longitude, String latitude);

        /**
         * Both banner handlers receive the clicked entry together with the Activity.
         */
        public abstract void onTopBannerClick(AdvertisementInfo info, Activity activity);

        public abstract void onBottomBannerClick(AdvertisementInfo info, Activity activity);

        public abstract void openFirstRank();

        public abstract void openSecondRank();

        public abstract void openThirdRank();
    }
}
