/*
 * Pairs the book and periodical detail page with an abstract Presenter based on
 * BasePresenter<PaperDetailView>. loadData gets the Activity, launch Intent and coordinates. The
 * presenter pushes each section to the page through setters that mostly take ready text or a
 * visibility value. Clicks come back as view ids through onStoreClick and onBottomClick, and
 * results of screens it opens come back through handleActivityResult. The Dtype calls span both
 * sides: the presenter has loadDtypeList, selectDtype and changeDtype, while the page has
 * showDtypeDialog, showDtypeList, setDtypeDialogText and getDTypeText.
 */
package com.welratec.subscriber.subscriberup.contract;

import android.app.Activity;
import android.content.Intent;

import com.welratec.subscriber.entity.BkMsgInfo;
import com.welratec.subscriber.entity.DtypeInfo;
import com.welratec.subscriber.entity.GiftsInfo;
import com.welratec.subscriber.entity.PaperDetailAct;
import com.welratec.subscriber.entity.PaperDetailInfo;
import com.welratec.subscriber.entity.PaperInfo;
import com.welratec.subscriber.entity.PressActivityInfo;
import com.welratec.subscriber.subscriberup.base.BasePresenter;
import com.welratec.subscriber.subscriberup.base.BaseView;

import java.util.List;

/**
 * 书刊详情页与其展示者之间的约定。
 */
public interface PaperDetailContract {

    /**
     * 页面一侧：图片、标题价格、店铺、赠品活动、热销、配送方式和底部按钮各栏。
     */
    interface PaperDetailView extends BaseView {
        /**
         * The article id, article order and notice are passed on for the page to build its detail
         * fragments.
         */
        void showDetailFragments(String articleId, String articleOrder, BkMsgInfo notice);

        /**
         * Each entry is one picture address, the same shape PaperPagerAdapter.setPictures takes.
         */
        void showPagerImages(String[] pictures);

        /**
         * The price here is a CharSequence, as in setPrice, so styled text can be passed.
         */
        void setTitleAndDescription(String title, String des, CharSequence price);

        void setPrice(CharSequence price);

        void setAuthor(CharSequence author, boolean hasAuthor);

        void setSubInfoText(CharSequence subInfo);

        void setCartCountVisible(boolean isVisible);

        void setCartCountText(CharSequence count);

        void animateCartCount(boolean isForward);

        void setFavoriteSelected(boolean selected);

        void setCollectionText(CharSequence collected);

        void setCollectionStyle(int style);

        void setAddCartText(CharSequence text);

        void setAddCartEnabled(boolean enabled);

        void setAddCartBackground(int id);

        void setBuyButtonVisible(boolean visible);

        void setOfftheshelfVisibility(int visibility);

        void setBuyLayoutVisibility(int visibility);

        void setDeliveryStoreVisibility(int visibility);

        void setDeliveryStoreText(CharSequence text);

        void setDeliveryDisText(CharSequence text);

        void setDeliveryLinVisibility(int visibility);

        void showFloatingLayerIfNeeded();

        void setDeliveryDesText(CharSequence text);

        void setTvDetailStoreText(CharSequence text);

        void setPaperDetailShopVisibility(int visibility);

        void setStoreNameText(CharSequence text);

        void setRankStars(float rank);

        void setStoreFlowerText(CharSequence text);

        void setNewCommodityText(CharSequence text);

        void setHotGoodsText(CharSequence text);

        void setGiftLayoutVisibility(int visibility);

        void setGiftListVisibility(int visibility);

        void setGifts(List<GiftsInfo> gifts);

        void setActivities(PaperDetailInfo paperDetailInfo, List<PaperDetailAct> acts);

        void setHotSellItems(List<PaperInfo> infos);

        void setSellingLayoutVisibility(int visibility);

        void addDiscountLabels(List<PressActivityInfo> data);

        void showUnfollowed();

        void showFollowed();

        void clearLabels();

        void showDtypeDialog();

        void setDtypeDialogText(CharSequence type);

        String getDTypeText();

        /**
         * Despite its name, showSubResult takes a visibility int, like the other visibility
         * setters.
         */
        void showSubResult(int visibility);

        void setSubResults(String[] results, String[] titles);

        void setBuyEnabled(boolean enabled);

        void showDtypeList(List<DtypeInfo> list);
    }

    /**
     * 展示者一侧：加载详情，收藏、关注、进店，加入购物车和购买，选择配送方式。
     */
    abstract class Presenter extends BasePresenter<PaperDetailView> {
        /**
         * Coordinates arrive as strings, next to the Activity and launch Intent.
         */
        public abstract void loadData(Activity activity, Intent intent, String longtitude, String latitude);

        public abstract void handleActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

        public abstract void selectSubscription(Activity activity);

        /**
         * Both click methods receive the Activity and the id of the clicked view, so one handler
         * covers several buttons.
         */
        public abstract void onStoreClick(Activity activity, int viewId);

        public abstract void onBottomClick(Activity activity, int viewId);

        public abstract void loadDtypeList();

        public abstract void selectDtype(DtypeInfo info);

        public abstract void changeDtype(DtypeInfo info);
    }
}
