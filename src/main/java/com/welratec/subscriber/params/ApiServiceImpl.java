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
 * Only loadCoverInfo builds an Observable here; every other method returns null.
 */
public class ApiServiceImpl implements ApiService2 {
    // 模拟耗时5秒后返回空的封面信息
    @Override
    public rx.Observable<CoverInfoResult> loadCoverInfo() {
        // The work runs on subscription, on whichever thread subscribes unless the caller moves it
        // with subscribeOn.
        return rx.Observable.create(new rx.Observable.OnSubscribe<CoverInfoResult>() {
            @Override
            public void call(Subscriber<? super CoverInfoResult> subscriber) {
                emitCoverInfo(subscriber);
            }

            // Emits exactly one empty CoverInfoResult, then completes; there is no error path.
            public void emitCoverInfo(Subscriber<? super CoverInfoResult> subscriber){
                // The thread id shows which thread carries the subscription.
                Log.d("mainActivity","getCoverInfo"+Thread.currentThread().getId());
                try {
                    // Blocks the subscribing thread for 5000 ms before anything is emitted.
                    Thread.sleep(5000);
                }catch (InterruptedException e){
                    // An interrupt only shortens the wait; the result is still emitted afterwards.
                    Log.d("mainActivity","interrupted");
                }
                Log.d("mainActivity","getCoverInfo onnext"+Thread.currentThread().getId());
                subscriber.onNext(new CoverInfoResult());
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public rx.Observable<CoverInfoResult> getCoverInfo(@QueryMap Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<ThirdPInfo> getThirdPartyInfo(@QueryMap Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<AliWap> getAliWap(@QueryMap Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<SinaAccToken> getSinaAccessToken(@QueryMap Map<String, String> accessTokenParams) {
        return null;
    }

    @Override
    public rx.Observable<ThirdPInfo> getThirdPartyLoginInfo(@QueryMap Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<SendPhoneVerifyCodeResult> sendPhoneVerifyCode(@QueryMap Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<BaseBean> requestBaseAction(@QueryMap Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<UserInfoResult> getUserInfo(@QueryMap Map<String, String> params) {
        return null;
    }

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
    public rx.Observable<GetCodeResult> getCode(@QueryMap Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<ValidPaytypeResult> getValidPayTypes(@QueryMap Map<String, String> params) {
        return null;
    }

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
    public rx.Observable<BaseBean> editAddress(@QueryMap Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<SwitchList> getSwitchList(@QueryMap Map<String, String> params) {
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
    public rx.Observable<StorePaperResult> getStorePapers(@QueryMap Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<BaseBean> submitFeedback(@QueryMap Map<String, String> params) {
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
    public rx.Observable<McnspayResult> getMcnsPay(@QueryMap Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<CollectPaperResult> getCollectPapers(@QueryMap Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<AttentionStoreResult> getAttentionStores(@QueryMap Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<OpenMemberLoginResult> openMemberLogin(@QueryMap Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<WXTokenEntity> getWeixinToken(@QueryMap Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<WXUInfoEntity> getWeixinUserInfo(@QueryMap Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<RetailListResult> getRetailList(@QueryMap Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<EveryOrderGiftListResult> getEveryOrderGiftList(@QueryMap Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<SnapupListResult> getSnapupList(@QueryMap Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<HotSubjectList> getHotSubjects(@QueryMap Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<HotProductList> getHotProducts(@QueryMap Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<HotProductList> getRecommendProducts(@QueryMap Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<MyPointsResult> getMyPoints(@QueryMap Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<AccountDetailResult> getAccountDetail(@QueryMap Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<VoucherListResult> getVoucherList(@QueryMap Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<BindVoucherResult> bindVoucher(@QueryMap Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<BaseBean> unbindVoucher(@QueryMap Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<BindVoucherResult> bindVoucherCode(@QueryMap Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<AlipayJPayResult> getAlipayPayInfo(@QueryMap Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<WeiXinPayResult> getWeixinPayInfo(@QueryMap Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<BaseBean> payCallback(@QueryMap Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<BaseBean> uploadImage(@PartMap Map<String, RequestBody> param, @Part("header\"; filename=\"image.png") RequestBody file) {
        return null;
    }

    @Override
    public rx.Observable<BaseBean> removeFavorite(@QueryMap Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<MyMessageResult> getMyMessages(@QueryMap Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<MyFriendsResult> getMyFriends(@QueryMap Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<BaseBean> followFriend(@QueryMap Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<OrderPayInfoResult> getOrderPayInfo(@QueryMap Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<NearByStoreResult> getNearbyStores(@QueryMap Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<BaseBean> submitRating(@QueryMap Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<BaseBean> shareContent(@QueryMap Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<PaymentWapResult> getWapPayment(@QueryMap Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<LogisticsResult> getLogistics(@QueryMap Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<PaymentSpiderYuanResult> payBySpiderYuan(@QueryMap Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<PaymentSpiderCardResult> payBySpiderCard(@QueryMap Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<PaymentDYQResult> payByDYQ(@QueryMap Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<PaySuccessType> getPaySuccessType(@QueryMap Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<UserLoginResult> login(@QueryMap Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<BaseBean> resetPassword(@QueryMap Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<EMCResult> getEMCInfo(@QueryMap Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<BaseBean> updateUserInfo(@QueryMap Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<UserInfoResult> getUserDetail(@QueryMap Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<RedrainResult> getRedrain(@QueryMap Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<ClassificationResult> getClassifications(@QueryMap Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<CartRetailResult> getCartRetail(@QueryMap Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<BaseBean> clearCart(@QueryMap Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<UserLoginResult> loginByCode(@QueryMap Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<ProvinceListResult> getProvinceList(@QueryMap Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<ProvinceListResult> getCityList(@QueryMap Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<ProvinceListResult> getDistrictList(@QueryMap Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<DeleteCartItemResult> deleteCartItem(@QueryMap Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<BaseBean> updateCartItem(@QueryMap Map<String, String> params) {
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
    public rx.Observable<OrderStatusResult> getOrderStatusByUserId(@Query("userId") String userId) {
        return null;
    }

    @Override
    public rx.Observable<BookMarkResult> getBookMarks(@QueryMap Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<BaseBean> addBookMark(@QueryMap Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<ActivityAdInfoResult> getActivityAdInfo(@QueryMap Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<NearByStoreResult> getStoresNearby(@FieldMap Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<StoreConfigResult> getStoreConfig(@QueryMap Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<SubItemListResult> getSubItemList(@QueryMap Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<SearchConfig> getSearchConfig(@QueryMap Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<StoreHomeInfo> getStoreHomeInfo(@QueryMap Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<StorePaperResult> getStoreArticles(@QueryMap Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<CommentResult> getComments(@QueryMap Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<CategoryResult> getCategories(@QueryMap Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<FeedBackTypesResult> getFeedbackTypes(@QueryMap Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<StorePaperResult> getStoreNews(@QueryMap Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<PaperDetailInfo> getPaperDetail(@QueryMap Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<AddCartItemResult> addCartItem(@QueryMap Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<CartItemResult> getCartItems(@FieldMap Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<CartItemResult> getCartItemsList(@QueryMap Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<BaseBean> updateCart(@QueryMap Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<BaseBean> removeCart(@QueryMap Map<String, String> params) {
        return null;
    }
}
