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

import retrofit.a.d;
import retrofit.a.o;
import retrofit.a.p;
import retrofit.a.r;
import retrofit.a.s;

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
    public rx.Observable<CoverInfoResult> getCoverInfo(@s Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<ThirdPInfo> getThirdPartyInfo(@s Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<AliWap> getAliWap(@s Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<SinaAccToken> getSinaAccessToken(@s Map<String, String> accessTokenParams) {
        return null;
    }

    @Override
    public rx.Observable<ThirdPInfo> getThirdPartyLoginInfo(@s Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<SendPhoneVerifyCodeResult> sendPhoneVerifyCode(@s Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<BaseBean> requestBaseAction(@s Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<UserInfoResult> getUserInfo(@s Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<OrderListResult> getOrderList(@s Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<OrderStatusResult> getOrderStatus(@s Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<BaseBean> cancelOrder(@s Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<GetCodeResult> getCode(@s Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<ValidPaytypeResult> getValidPayTypes(@s Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<AddressesResult> getAddresses(@s Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<AddAddressResult> addAddress(@s Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<BaseBean> deleteAddress(@s Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<BaseBean> editAddress(@s Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<SwitchList> getSwitchList(@s Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<AdvertisementListResult> getAdvertisementList(@s Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<DataSourceResult> getDataSource(@s Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<StorePaperResult> getStorePapers(@s Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<BaseBean> submitFeedback(@s Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<BindMobileResult> bindMobile(@s Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<SetPayPasswordResult> setPayPassword(@s Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<OrderDetailResult> getOrderDetail(@s Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<McnspayResult> getMcnsPay(@s Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<CollectPaperResult> getCollectPapers(@s Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<AttentionStoreResult> getAttentionStores(@s Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<OpenMemberLoginResult> openMemberLogin(@s Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<WXTokenEntity> getWeixinToken(@s Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<WXUInfoEntity> getWeixinUserInfo(@s Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<RetailListResult> getRetailList(@s Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<EveryOrderGiftListResult> getEveryOrderGiftList(@s Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<SnapupListResult> getSnapupList(@s Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<HotSubjectList> getHotSubjects(@s Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<HotProductList> getHotProducts(@s Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<HotProductList> getRecommendProducts(@s Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<MyPointsResult> getMyPoints(@s Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<AccountDetailResult> getAccountDetail(@s Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<VoucherListResult> getVoucherList(@s Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<BindVoucherResult> bindVoucher(@s Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<BaseBean> unbindVoucher(@s Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<BindVoucherResult> bindVoucherCode(@s Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<AlipayJPayResult> getAlipayPayInfo(@s Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<WeiXinPayResult> getWeixinPayInfo(@s Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<BaseBean> payCallback(@s Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<BaseBean> uploadImage(@p Map<String, RequestBody> param, @o(a = "header\"; filename=\"image.png") RequestBody file) {
        return null;
    }

    @Override
    public rx.Observable<BaseBean> removeFavorite(@s Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<MyMessageResult> getMyMessages(@s Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<MyFriendsResult> getMyFriends(@s Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<BaseBean> followFriend(@s Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<OrderPayInfoResult> getOrderPayInfo(@s Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<NearByStoreResult> getNearbyStores(@s Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<BaseBean> submitRating(@s Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<BaseBean> shareContent(@s Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<PaymentWapResult> getWapPayment(@s Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<LogisticsResult> getLogistics(@s Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<PaymentSpiderYuanResult> payBySpiderYuan(@s Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<PaymentSpiderCardResult> payBySpiderCard(@s Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<PaymentDYQResult> payByDYQ(@s Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<PaySuccessType> getPaySuccessType(@s Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<UserLoginResult> login(@s Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<BaseBean> resetPassword(@s Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<EMCResult> getEMCInfo(@s Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<BaseBean> updateUserInfo(@s Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<UserInfoResult> getUserDetail(@s Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<RedrainResult> getRedrain(@s Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<ClassificationResult> getClassifications(@s Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<CartRetailResult> getCartRetail(@s Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<BaseBean> clearCart(@s Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<UserLoginResult> loginByCode(@s Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<ProvinceListResult> getProvinceList(@s Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<ProvinceListResult> getCityList(@s Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<ProvinceListResult> getDistrictList(@s Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<DeleteCartItemResult> deleteCartItem(@s Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<BaseBean> updateCartItem(@s Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<GenerateOrderInfoResult> generateOrderInfo(@s Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<CreateOrderResult> createOrder(@s Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<OrderStatusResult> getOrderStatusByUserId(@r(a = "userId") String userId) {
        return null;
    }

    @Override
    public rx.Observable<BookMarkResult> getBookMarks(@s Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<BaseBean> addBookMark(@s Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<ActivityAdInfoResult> getActivityAdInfo(@s Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<NearByStoreResult> getStoresNearby(@d Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<StoreConfigResult> getStoreConfig(@s Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<SubItemListResult> getSubItemList(@s Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<SearchConfig> getSearchConfig(@s Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<StoreHomeInfo> getStoreHomeInfo(@s Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<StorePaperResult> getStoreArticles(@s Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<CommentResult> getComments(@s Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<CategoryResult> getCategories(@s Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<FeedBackTypesResult> getFeedbackTypes(@s Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<StorePaperResult> getStoreNews(@s Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<PaperDetailInfo> getPaperDetail(@s Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<AddCartItemResult> addCartItem(@s Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<CartItemResult> getCartItems(@d Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<CartItemResult> getCartItemsList(@s Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<BaseBean> updateCart(@s Map<String, String> params) {
        return null;
    }

    @Override
    public rx.Observable<BaseBean> removeCart(@s Map<String, String> params) {
        return null;
    }
}
