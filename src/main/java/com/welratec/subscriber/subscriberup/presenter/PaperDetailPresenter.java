/*
 * Backs the paper detail screen: loadData reads the paper and store ids from the intent, fetches
 * the detail with the location and user id, and showPaperDetail fills pictures, text, gifts, store
 * rows and detail fragments. The stored paperDetailInfo feeds the dtype list, the store name and
 * the getters, which return null or do nothing until the first load succeeds. Bookmarking, adding
 * to the cart and buying first open login with REQUEST_LOGIN when logged out, and a successful
 * login reloads the detail through handleActivityResult. The dtype picked in the dialog is
 * attached to the next cart request.
 */
package com.welratec.subscriber.subscriberup.presenter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.welratec.lib.common.ToastUtils;
import com.welratec.subscriber.R;
import com.welratec.subscriber.app.ActivityNavigator;
import com.welratec.subscriber.app.AppContext;
import com.welratec.subscriber.app.AppPreferences;
import com.welratec.subscriber.entity.AddCartItemResult;
import com.welratec.subscriber.entity.BaseBean;
import com.welratec.subscriber.entity.BookMarkResult;
import com.welratec.subscriber.entity.DtypeInfo;
import com.welratec.subscriber.entity.PaperDetailInfo;
import com.welratec.subscriber.javabean.CartItemInfo;
import com.welratec.subscriber.params.ApiCallback;
import com.welratec.subscriber.params.ApiRequests;
import com.welratec.subscriber.subscriberup.contract.PaperDetailContract;
import com.welratec.subscriber.subscriberup.ui.activity.PaperDetailActivity;
import com.welratec.subscriber.ui.ShopHomePageActivity;
import com.welratec.subscriber.util.DeviceUtil;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 书刊详情的展示者：加载详情并填到页面，收藏、关注、进店，加入购物车或立即购买，选择配送方式。
 */
public class PaperDetailPresenter extends PaperDetailContract.Presenter {
    /**
     * Prefix joined to each comma-separated picture name.
     */
    private static final String PIC_URL = "http://pic.example/pic/";
    /**
     * Request code for the login screen; handleActivityResult reloads only for this code together
     * with RESULT_OK.
     */
    private static final int REQUEST_LOGIN = 4097;
    private String paperId;
    /**
     * Taken from the intent when given; otherwise filled from the loaded detail.
     */
    private String storeId;
    /**
     * Kept so a reload after login reuses the same location.
     */
    private String longtitude;
    private String latitude;
    private PaperDetailInfo paperDetailInfo;
    /**
     * Null until the user picks a dtype; then its id goes into cart requests.
     */
    private DtypeInfo selectedDtype;
    /**
     * Held only in this presenter and starts false.
     */
    private boolean followed;

    @Override
    public void loadData(final Activity activity, Intent intent, String longtitude, String latitude) {
        // The paper id key comes from PaperDetailActivity; the store id uses a plain literal key.
        paperId = intent.getStringExtra(PaperDetailActivity.paperIdExtra);
        storeId = intent.getStringExtra("storeId");
        this.longtitude = longtitude;
        this.latitude = latitude;
        Map<String, String> params = new HashMap<>();
        ApiRequests.putCommonParams(params);
        params.put(ApiRequests.PAPER_ID, paperId);
        params.put(ApiRequests.USER_ID, AppPreferences.getUserIdStored(activity));
        params.put(ApiRequests.LONGTITUDE, longtitude);
        params.put(ApiRequests.LATITUDE, latitude);
        // Signed after every other parameter is in the map, so the signature is computed from the
        // full set.
        params.put(ApiRequests.SIGN, ApiRequests.sign(params));
        addSubscription(apiService.getPaperInfo(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<PaperDetailInfo>() {
                    @Override
                    public void onSuccess(String result, PaperDetailInfo info) {
                        if (isViewAttached()) {
                            showPaperDetail(info);
                        }
                    }

                    @Override
                    public void onFailure(String result, String message) {
                        if (isViewAttached()) {
                            view.showError(message);
                        }
                    }
                }));
    }

    private void showPaperDetail(PaperDetailInfo info) {
        paperDetailInfo = info;
        // A store id from the intent takes priority over the one in the detail.
        if (TextUtils.isEmpty(storeId)) {
            storeId = info.getStoreId();
        }
        if (!TextUtils.isEmpty(info.getPictures())) {
            // Example: a.jpg,b.jpg becomes PIC_URL + a.jpg and PIC_URL + b.jpg; an empty or null
            // value leaves the pager untouched.
            String[] pictures = info.getPictures().split(",");
            for (int i = 0; i < pictures.length; i++) {
                pictures[i] = PIC_URL + pictures[i];
            }
            view.showPagerImages(pictures);
        }
        view.setTitleAndDescription(info.getTitle(), info.getDescription(),
                info.getPrice() == null ? null : "¥" + info.getPrice());
        boolean hasGifts = info.getGifts() != null && !info.getGifts().isEmpty();
        // Null or empty gifts hide the layout, but the gifts are still passed to setGifts either
        // way.
        view.setGiftLayoutVisibility(hasGifts ? View.VISIBLE : View.GONE);
        view.setGifts(info.getGifts());
        // Both store rows depend on the store name alone.
        view.setPaperDetailShopVisibility(TextUtils.isEmpty(info.getStoreName()) ? View.GONE : View.VISIBLE);
        view.setDeliveryStoreVisibility(TextUtils.isEmpty(info.getStoreName()) ? View.GONE : View.VISIBLE);
        view.setStoreNameText(info.getStoreName());
        view.showDetailFragments(info.getArticleId(), info.getArticleOrder(), info.getNotice());
        view.showContent();
        view.showFloatingLayerIfNeeded();
    }

    /**
     * 登录回来后重新加载详情（收藏状态随用户变）。
     */
    @Override
    public void handleActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_LOGIN && resultCode == Activity.RESULT_OK) {
            // Reloads with the activity's own intent and the coordinates saved by the first load.
            loadData(activity, activity.getIntent(), longtitude, latitude);
        }
    }

    @Override
    public void selectSubscription(Activity activity) {
        view.showDtypeDialog();
    }

    @Override
    public void loadDtypeList() {
        // Does nothing before the detail has loaded.
        if (paperDetailInfo != null) {
            view.showDtypeList(paperDetailInfo.getDtypes());
        }
    }

    @Override
    public void selectDtype(DtypeInfo info) {
        // Unlike changeDtype, this also updates the dialog text.
        selectedDtype = info;
        view.setDtypeDialogText(info.getDescription());
    }

    @Override
    public void changeDtype(DtypeInfo info) {
        selectedDtype = info;
    }

    @Override
    public void onStoreClick(Activity activity, int viewId) {
        switch (viewId) {
            case R.id.tv_Collection:
                // Bookmarking needs login; after login the page reloads rather than bookmarking
                // automatically.
                if (!AppContext.getInstance().isLoggedIn()) {
                    ActivityNavigator.openLoginForResult(activity, REQUEST_LOGIN);
                } else {
                    bookmarkPaper(activity);
                }
                break;
            case R.id.tv_follow:
                // ApiService2 has no path to follow a store, so following shows on this page only.
                followed = !followed;
                if (followed) {
                    view.showFollowed();
                } else {
                    view.showUnfollowed();
                }
                break;
            case R.id.tv_get_into:
                // storeId and the store name are still null here if no id was in the intent and
                // the detail has not loaded.
                ShopHomePageActivity.start(activity, storeId, getStoreName());
                break;
            default:
                break;
        }
    }

    private void bookmarkPaper(final Activity activity) {
        Map<String, String> params = new HashMap<>();
        ApiRequests.putCommonParams(params);
        params.put(ApiRequests.USER_ID, AppPreferences.getUserIdStored(activity));
        params.put(ApiRequests.PAPER_ID, paperId);
        // Signed last, as in loadData.
        params.put(ApiRequests.SIGN, ApiRequests.sign(params));
        addSubscription(apiService.bookmarkPaper(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<BookMarkResult>() {
                    @Override
                    public void onSuccess(String result, BookMarkResult bookMarkResult) {
                        if (isViewAttached()) {
                            // Marks the favourite as selected; cancelBookmark is the path that
                            // clears it.
                            view.setFavoriteSelected(true);
                        }
                    }

                    @Override
                    public void onFailure(String result, String message) {
                        if (isViewAttached()) {
                            ToastUtils.show(activity, message);
                        }
                    }
                }));
    }

    /**
     * 取消收藏这份书刊。
     */
    public void cancelBookmark(final Activity activity) {
        // Unlike bookmarkPaper, the parameters come from ApiRequests.buildBookmarkParams, with the
        // literal 0 as its first argument.
        addSubscription(apiService.cancelBookmarkPaper(ApiRequests.buildBookmarkParams("0",
                AppPreferences.getUserIdStored(activity), paperId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<BaseBean>() {
                    @Override
                    public void onSuccess(String result, BaseBean baseBean) {
                        if (isViewAttached()) {
                            view.setFavoriteSelected(false);
                        }
                    }

                    @Override
                    public void onFailure(String result, String message) {
                        if (isViewAttached()) {
                            ToastUtils.show(activity, message);
                        }
                    }
                }));
    }

    /**
     * 加入购物车（ordernow 为 "1"）或立即购买（"0"，成功后进购物车结算）；未登录先登录。
     */
    @Override
    public void onBottomClick(final Activity activity, int viewId) {
        // Both bottom buttons need login; the click is not replayed after login.
        if (!AppContext.getInstance().isLoggedIn()) {
            ActivityNavigator.openLoginForResult(activity, REQUEST_LOGIN);
            return;
        }
        // Any view id other than the buy button is treated as add-to-cart.
        final boolean buyNow = viewId == R.id.buy_btn;
        CartItemInfo item = new CartItemInfo();
        item.setPaperId(paperId);
        // Each click adds one copy; the dtype is included only if one was picked.
        item.setQuantity("1");
        if (selectedDtype != null) {
            item.setdTypeId(selectedDtype.getId());
        }
        item.setOrdernow(buyNow ? "0" : "1");
        // The request carries the stored user id, the item and the value from
        // DeviceUtil.getUniqueId.
        addSubscription(apiService.addCartItem(ApiRequests.buildCartItemParams(AppPreferences.getUserIdStored(activity),
                item, DeviceUtil.getUniqueId(activity)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<AddCartItemResult>() {
                    @Override
                    public void onSuccess(String result, AddCartItemResult addResult) {
                        if (!isViewAttached()) {
                            return;
                        }
                        if (buyNow) {
                            // Buying now skips the badge update and goes straight to the cart.
                            ActivityNavigator.openTrolley(activity);
                        } else {
                            // The badge is visible only for a positive count, e.g. 3 shows 3,
                            // while 0 hides it though its text is still set.
                            view.setCartCountVisible(addResult.getCartCount() > 0);
                            view.setCartCountText(String.valueOf(addResult.getCartCount()));
                            view.animateCartCount(true);
                        }
                    }

                    @Override
                    public void onFailure(String result, String message) {
                        if (isViewAttached()) {
                            ToastUtils.show(activity, message);
                        }
                    }
                }));
    }

    /**
     * 分享图用第一张图片。
     */
    public String getShareImageUrl(String picUrl) {
        // Example: a.jpg,b.jpg gives a.jpg, and a value without a comma is returned whole; picUrl
        // must be non-null.
        int comma = picUrl.indexOf(',');
        return comma < 0 ? picUrl : picUrl.substring(0, comma);
    }

    public PaperDetailInfo getPaperDetailInfo() {
        return paperDetailInfo;
    }

    public String getPaperId() {
        return paperId;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getStoreName() {
        // These detail-backed getters return null until the first load succeeds.
        return paperDetailInfo == null ? null : paperDetailInfo.getStoreName();
    }

    public String getSellerId() {
        return paperDetailInfo == null ? null : paperDetailInfo.getSellerId();
    }

    public String getSellerName() {
        return paperDetailInfo == null ? null : paperDetailInfo.getSellerName();
    }

    public String getSellerPhone() {
        return paperDetailInfo == null ? null : paperDetailInfo.getSellerPhone();
    }

    public String getSellerAvatar() {
        return paperDetailInfo == null ? null : paperDetailInfo.getSellerAvatar();
    }
}
