/*
 * Local ApiService2 implementation that needs no network for the fixed cover-info call.
 * getCoverInfoFixed returns a lazy Observable; each subscription blocks the subscribing thread for
 * five seconds, then emits one empty CoverInfoResult and completes. The methods share no state and
 * need no call order, and none of the parameterised methods reads its arguments.
 */
package com.welratec.subscriber.params;

import android.util.Log;

import com.welratec.subscriber.entity.AccountDetailResult;
import com.welratec.subscriber.entity.ActivityAdInfoResult;
import com.welratec.subscriber.entity.AddAddressResult;
import com.welratec.subscriber.entity.AddCartItemResult;
import com.welratec.subscriber.entity.AddressesResult;
import com.welratec.subscriber.entity.AdvertisementListResult;
import com.welratec.subscriber.entity.AliWap;
import com.welratec.subscriber.entity.AlipayJPayResult;
import com.welratec.subscriber.entity.AttentionStoreResult;
import com.welratec.subscriber.entity.BaseBean;
import com.welratec.subscriber.entity.BindMobileResult;
import com.welratec.subscriber.entity.BindVoucherResult;
import com.welratec.subscriber.entity.BookMarkResult;
import com.welratec.subscriber.entity.CartItemResult;
import com.welratec.subscriber.entity.CartRetailResult;
import com.welratec.subscriber.entity.CategoryResult;
import com.welratec.subscriber.entity.ClassificationResult;
import com.welratec.subscriber.entity.CollectPaperResult;
import com.welratec.subscriber.entity.CommentResult;
import com.welratec.subscriber.entity.CoverInfoResult;
import com.welratec.subscriber.entity.CreateOrderResult;
import com.welratec.subscriber.entity.DataSourceResult;
import com.welratec.subscriber.entity.DeleteCartItemResult;
import com.welratec.subscriber.entity.EMCResult;
import com.welratec.subscriber.entity.EveryOrderGiftListResult;
import com.welratec.subscriber.entity.FeedBackTypesResult;
import com.welratec.subscriber.entity.GenerateOrderInfoResult;
import com.welratec.subscriber.entity.GetCodeResult;
import com.welratec.subscriber.entity.HotProductList;
import com.welratec.subscriber.entity.HotSubjectList;
import com.welratec.subscriber.entity.LogisticsResult;
import com.welratec.subscriber.entity.McnspayResult;
import com.welratec.subscriber.entity.MyFriendsResult;
import com.welratec.subscriber.entity.MyMessageResult;
import com.welratec.subscriber.entity.MyPointsResult;
import com.welratec.subscriber.entity.NearByStoreResult;
import com.welratec.subscriber.entity.OpenMemberLoginResult;
import com.welratec.subscriber.entity.OrderDetailResult;
import com.welratec.subscriber.entity.OrderListResult;
import com.welratec.subscriber.entity.OrderPayInfoResult;
import com.welratec.subscriber.entity.OrderStatusResult;
import com.welratec.subscriber.entity.PaperDetailInfo;
import com.welratec.subscriber.entity.PaySuccessType;
import com.welratec.subscriber.entity.PaymentDYQResult;
import com.welratec.subscriber.entity.PaymentSpiderCardResult;
import com.welratec.subscriber.entity.PaymentSpiderYuanResult;
import com.welratec.subscriber.entity.PaymentWapResult;
import com.welratec.subscriber.entity.ProvinceListResult;
import com.welratec.subscriber.entity.RedrainResult;
import com.welratec.subscriber.entity.RetailListResult;
import com.welratec.subscriber.entity.SearchConfig;
import com.welratec.subscriber.entity.SendPhoneVerifyCodeResult;
import com.welratec.subscriber.entity.SetPayPasswordResult;
import com.welratec.subscriber.entity.SinaAccToken;
import com.welratec.subscriber.entity.SnapupListResult;
import com.welratec.subscriber.entity.StoreConfigResult;
import com.welratec.subscriber.entity.StoreHomeInfo;
import com.welratec.subscriber.entity.StorePaperResult;
import com.welratec.subscriber.entity.SubItemListResult;
import com.welratec.subscriber.entity.SwitchList;
import com.welratec.subscriber.entity.ThirdPInfo;
import com.welratec.subscriber.entity.UserInfoResult;
import com.welratec.subscriber.entity.UserLoginResult;
import com.welratec.subscriber.entity.ValidPaytypeResult;
import com.welratec.subscriber.entity.VoucherListResult;
import com.welratec.subscriber.entity.WeiXinPayResult;
import com.welratec.subscriber.wxapi.WXTokenEntity;
import com.welratec.subscriber.wxapi.WXUInfoEntity;
import com.squareup.okhttp.RequestBody;

import java.util.Map;

import retrofit.http.FieldMap;
import retrofit.http.Part;
import retrofit.http.PartMap;
import retrofit.http.Query;
import retrofit.http.QueryMap;

import rx.Subscriber;

/**
 * Only getCoverInfoFixed builds an Observable here; every other method returns null.
 */
public class ApiServiceImpl implements ApiService2 {
    // 模拟耗时5秒后返回空的封面信息
    @Override
    public rx.Observable<CoverInfoResult> getCoverInfoFixed() {
        // Observable.create defers all work until subscribe, and each new subscriber repeats the
        // five-second wait; without subscribeOn the wait runs on the subscribing thread, so
        // subscribing from the Android main thread would block it.
        return rx.Observable.create(new rx.Observable.OnSubscribe<CoverInfoResult>() {
            @Override
            public void call(Subscriber<? super CoverInfoResult> subscriber) {
                // Passes the subscriber on unchanged, so emission order and threading are decided
                // entirely in emitCoverInfo.
                emitCoverInfo(subscriber);
            }

            public void emitCoverInfo(Subscriber<? super CoverInfoResult> subscriber){
                // Logging the thread ID before and after the wait shows which thread carried out
                // the subscription.
                Log.d("mainActivity","getCoverInfo"+Thread.currentThread().getId());
                try {
                    // 5000 ms is a five-second delay before anything is emitted.
                    Thread.sleep(5000);
                }catch (InterruptedException e){
                    // An interrupt only shortens the wait: the exception is logged and emission
                    // still goes ahead, and the thread's interrupted status stays cleared because
                    // sleep clears it when it throws.
                    Log.d("mainActivity","interrupted");
                }
                Log.d("mainActivity","getCoverInfo onnext"+Thread.currentThread().getId());
                // Emits exactly one freshly built, empty CoverInfoResult and then completes;
                // onError is never called on this path.
                subscriber.onNext(new CoverInfoResult());
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public rx.Observable<CoverInfoResult> getCoverInfo(@QueryMap Map<String, String> params) {
        return null;
    }

    /**
     * The QQ, Alipay and Sina/Weibo lookups below read nothing from their maps, so keys such as
     * tokens or user IDs placed there have no effect.
     */
    @Override
    public rx.Observable<ThirdPInfo> getQqUserInfo(@QueryMap Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<AliWap> alipayMd5(@QueryMap Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<SinaAccToken> getSinaAccessToken(@QueryMap Map<String, String> accessTokenParams) {
        return null;
    }

    @Override
    public rx.Observable<ThirdPInfo> getWeiboUserInfo(@QueryMap Map<String, String> params) {
        return null;
    }

    /**
     * This verification-code pair takes a query map, unlike sendPhoneVerifyCode further down,
     * which takes a single userId.
     */
    @Override
    public rx.Observable<SendPhoneVerifyCodeResult> sendPhoneVerifyCodeMerch(@QueryMap Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<BaseBean> judgeVerifyCode(@QueryMap Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<UserInfoResult> getAppUserInfo(@QueryMap Map<String, String> params) {
        return null;
    }

    /**
     * The order methods below each declare their own result type; cancelOrder uses plain BaseBean,
     * whose result code SSResultHelper.isSuccess compares with "0".
     */
    @Override
    public rx.Observable<OrderListResult> getOrderList(@QueryMap Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<OrderStatusResult> getOrderStatus(@QueryMap Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<BaseBean> cancelOrder(@QueryMap Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<GetCodeResult> deliver(@QueryMap Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<ValidPaytypeResult> getValidPaytypeList(@QueryMap Map<String, String> params) {
        return null;
    }

    /**
     * The address methods below cover listing, adding, deleting and changing addresses; only
     * addAddress declares a dedicated result type, while delete and change use BaseBean.
     */
    @Override
    public rx.Observable<AddressesResult> getAddresses(@QueryMap Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<AddAddressResult> addAddress(@QueryMap Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<BaseBean> deleteAddress(@QueryMap Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<BaseBean> changeAddress(@QueryMap Map<String, String> params) {
        return null;
    }

    /**
     * System parameters are typed as SwitchList, so a caller that swaps in a network
     * implementation expects that shape.
     */
    @Override
    public rx.Observable<SwitchList> getSystemParameters(@QueryMap Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<AdvertisementListResult> getAdvertisementList(@QueryMap Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<DataSourceResult> getDataSource(@QueryMap Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<StorePaperResult> getMagazineList(@QueryMap Map<String, String> params) {
        return null;
    }

    /**
     * The account-security methods below (password, mobile binding, pay password) each take a
     * query map; only changePassword is typed as plain BaseBean.
     */
    @Override
    public rx.Observable<BaseBean> changePassword(@QueryMap Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<BindMobileResult> bindMobile(@QueryMap Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<SetPayPasswordResult> setPayPassword(@QueryMap Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<OrderDetailResult> getOrderDetail(@QueryMap Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<McnspayResult> payYlPayUtil(@QueryMap Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<CollectPaperResult> getBookmarkPaperList(@QueryMap Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<AttentionStoreResult> getBookmarkStoreList(@QueryMap Map<String, String> params) {
        return null;
    }

    /**
     * The open-member login and the two WeChat calls return entity types from the wxapi package,
     * not from the entity package.
     */
    @Override
    public rx.Observable<OpenMemberLoginResult> openMemberLogin(@QueryMap Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<WXTokenEntity> getWxAccessToken(@QueryMap Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<WXUInfoEntity> getWxUserInfo(@QueryMap Map<String, String> params) {
        return null;
    }

    /**
     * getSpecialTopicPaperList and getBookRankList further down both declare HotProductList, so
     * the same entity describes both lists.
     */
    @Override
    public rx.Observable<RetailListResult> getRetailList(@QueryMap Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<EveryOrderGiftListResult> getGiftList(@QueryMap Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<SnapupListResult> getSnapupList(@QueryMap Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<HotSubjectList> getHotSpecialActList(@QueryMap Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<HotProductList> getSpecialTopicPaperList(@QueryMap Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<HotProductList> getBookRankList(@QueryMap Map<String, String> params) {
        return null;
    }

    /**
     * The points, account-detail and voucher methods below use separate result types;
     * bindSpiderCard and bindVouchers share BindVoucherResult, while unbindSpiderCard uses
     * BaseBean.
     */
    @Override
    public rx.Observable<MyPointsResult> getMyPoints(@QueryMap Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<AccountDetailResult> getAccountParticulars(@QueryMap Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<VoucherListResult> getVoucherList(@QueryMap Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<BindVoucherResult> bindSpiderCard(@QueryMap Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<BaseBean> unbindSpiderCard(@QueryMap Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<BindVoucherResult> bindVouchers(@QueryMap Map<String, String> params) {
        return null;
    }

    /**
     * Each payment-utility method declares its own provider-specific result type, so a result from
     * one provider cannot be passed where another is expected.
     */
    @Override
    public rx.Observable<AlipayJPayResult> alipayJPayUtil(@QueryMap Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<WeiXinPayResult> weixinPayUtil(@QueryMap Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<BaseBean> feedBack(@QueryMap Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<BaseBean> setHeader(@PartMap Map<String, RequestBody> param, @Part("header\"; filename=\"image.png") RequestBody file) {
        return null;
    }

    @Override
    public rx.Observable<BaseBean> cancelBookmarkPaper(@QueryMap Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<MyMessageResult> getMyMessages(@QueryMap Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<MyFriendsResult> getFriends(@QueryMap Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<BaseBean> addFriend(@QueryMap Map<String, String> params) {
        return null;
    }

    /**
     * The payment-information and store-list methods below use query maps; getSupplierList and
     * getStoreList both declare NearByStoreResult.
     */
    @Override
    public rx.Observable<OrderPayInfoResult> getOrderPayInfo(@QueryMap Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<NearByStoreResult> getSupplierList(@QueryMap Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<BaseBean> comment(@QueryMap Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<BaseBean> confirmOrder(@QueryMap Map<String, String> params) {
        return null;
    }

    /**
     * The wap, spider-yuan, spider-card and DYQ payment methods below each return a dedicated
     * result type, and getOrderPayTypes returns PaySuccessType.
     */
    @Override
    public rx.Observable<PaymentWapResult> paymentWap(@QueryMap Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<LogisticsResult> getShipList(@QueryMap Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<PaymentSpiderYuanResult> paymentSpiderYuan(@QueryMap Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<PaymentSpiderCardResult> paymentSpiderCard(@QueryMap Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<PaymentDYQResult> paymentDyq(@QueryMap Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<PaySuccessType> getOrderPayTypes(@QueryMap Map<String, String> params) {
        return null;
    }

    /**
     * userLogin and userRegister further down both declare UserLoginResult, so login and
     * registration results take the same shape.
     */
    @Override
    public rx.Observable<UserLoginResult> userLogin(@QueryMap Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<BaseBean> resetPassword(@QueryMap Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<EMCResult> getImUser(@QueryMap Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<BaseBean> saveUserInfo(@QueryMap Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<UserInfoResult> getUserInfo(@QueryMap Map<String, String> params) {
        return null;
    }

    /**
     * prepareParam is typed as RedrainResult even though its name does not say so; callers must go
     * by the declared type.
     */
    @Override
    public rx.Observable<RedrainResult> prepareParam(@QueryMap Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<ClassificationResult> getClassification(@QueryMap Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<CartRetailResult> getRetailArea(@QueryMap Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<BaseBean> clearCart(@QueryMap Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<UserLoginResult> userRegister(@QueryMap Map<String, String> params) {
        return null;
    }

    /**
     * The province, city and region lists all declare ProvinceListResult, so one entity type
     * carries all three levels of the region hierarchy.
     */
    @Override
    public rx.Observable<ProvinceListResult> getProvinceList(@QueryMap Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<ProvinceListResult> getCityList(@QueryMap Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<ProvinceListResult> getRegionList(@QueryMap Map<String, String> params) {
        return null;
    }

    /**
     * The cart-editing and order-creation methods below run in this order in a checkout:
     * generateOrderInfo yields GenerateOrderInfoResult before createOrder yields
     * CreateOrderResult, though nothing here enforces that order.
     */
    @Override
    public rx.Observable<DeleteCartItemResult> deleteCartItem(@QueryMap Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<BaseBean> updateCartDType(@QueryMap Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<GenerateOrderInfoResult> generateOrderInfo(@QueryMap Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<CreateOrderResult> createOrder(@QueryMap Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<OrderStatusResult> sendPhoneVerifyCode(@Query("userId") String userId) {
        return null;
    }

    @Override
    public rx.Observable<BookMarkResult> bookmarkPaper(@QueryMap Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<BaseBean> updateCity(@QueryMap Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<ActivityAdInfoResult> getActivityAndAdInfo(@QueryMap Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<NearByStoreResult> getStoreList(@FieldMap Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<StoreConfigResult> getStoreConfiguration(@QueryMap Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<SubItemListResult> getItemList(@QueryMap Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<SearchConfig> getSearchConfiguration(@QueryMap Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<StoreHomeInfo> getStoreInfo(@QueryMap Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<StorePaperResult> getStorePaperList(@QueryMap Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<CommentResult> getStoreCommentList(@QueryMap Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<CategoryResult> getCategoryList(@QueryMap Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<FeedBackTypesResult> getFeedBackTypes(@QueryMap Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<StorePaperResult> getPaperList(@QueryMap Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<PaperDetailInfo> getPaperInfo(@QueryMap Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<AddCartItemResult> addCartItem(@QueryMap Map<String, String> params) {
        return null;
    }

    /**
     * Like getStoreList, this takes form fields instead of query parameters, so an interface call
     * must be form-encoded.
     */
    @Override
    public rx.Observable<CartItemResult> getMyCart(@FieldMap Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<CartItemResult> updateCartItem(@QueryMap Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<BaseBean> updateCartNum(@QueryMap Map<String, String> params) {
        return null;
    }

    /**
     * clearHistoryAddress takes the same query-map form as the address methods above.
     */
    @Override
    public rx.Observable<BaseBean> clearHistoryAddress(@QueryMap Map<String, String> params) {
        return null;
    }
}
