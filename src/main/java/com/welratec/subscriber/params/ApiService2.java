/*
 * Declares the app's HTTP endpoints as Retrofit method signatures. CacheFactory.getService hands
 * this interface to the Retrofit instance from RetrofitManager, which generates the
 * implementation. Every method returns an RxJava Observable, and the request is made when that
 * Observable is subscribed. An ApiCallback can be the subscriber for result types that extend
 * BaseBean. Most methods take one String map: a GET sends it as URL query parameters, and a
 * FormUrlEncoded POST sends it as a form body. The caller must put every required key into the
 * map, because the interface checks none of them.
 */
package com.welratec.subscriber.params;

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
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.Multipart;
import retrofit.http.POST;
import retrofit.http.Part;
import retrofit.http.PartMap;
import retrofit.http.Query;
import retrofit.http.QueryMap;
import rx.Observable;

public interface ApiService2 {

    @GET("app20/getBoookmarkPaperList.action?")
    Observable<CollectPaperResult> getBookmarkPaperList(@QueryMap Map<String, String> options);

    /**
     * Same query-map GET shape as getBookmarkPaperList, differing only in path and in the
     * AttentionStoreResult type the body is parsed into.
     */
    @GET("app20/getBoookmarkStoreList.action?")
    Observable<AttentionStoreResult> getBookmarkStoreList(@QueryMap Map<String, String> options);

    /**
     * The path has no app20/ prefix and ends in .html, so it resolves directly under the base
     * URL's directory.
     */
    @GET("openMemberLogin.html?")
    Observable<OpenMemberLoginResult> openMemberLogin(@QueryMap Map<String, String> options);

    /**
     * An absolute https URL overrides the base URL given to CacheFactory, so this call goes to the
     * external token endpoint whichever base URL built the service.
     */
    @GET("https://api.weixin.qq.com/sns/oauth2/access_token?")
    Observable<WXTokenEntity> getWxAccessToken(@QueryMap Map<String, String> options);

    /**
     * Also absolute and independent of the base URL; the caller's map must supply every query
     * parameter the external endpoint expects.
     */
    @GET("https://api.weixin.qq.com/sns/userinfo?")
    Observable<WXUInfoEntity> getWxUserInfo(@QueryMap Map<String, String> options);
    //获取经销商区域
    @GET("app20/getRetailList.action")
    Observable<RetailListResult> getRetailList(@QueryMap Map<String, String> params);
    //获取随单赠品
    @GET("app20/getGiftList.action")
    Observable<EveryOrderGiftListResult> getGiftList(@QueryMap Map<String, String> params);
    //获取抢购商品
    @GET("app20/getSnapupList.action")
    Observable<SnapupListResult> getSnapupList(@QueryMap Map<String, String> params);
    //热门专题
    @GET("app20/getHotSpecilActList.action")
    Observable<HotSubjectList> getHotSpecialActList(@QueryMap Map<String, String> params);
    //专题商品
    @GET("app20/getSpecialTopicPaperList.action")
    Observable<HotProductList> getSpecialTopicPaperList(@QueryMap Map<String, String> params);
    //商品排行榜
    @GET("app20/getBookRankList.action")
    Observable<HotProductList> getBookRankList(@QueryMap Map<String, String> params);
    /*查询我的积分*/
    @GET("appmyPoints.action")
    Observable<MyPointsResult> getMyPoints(@QueryMap Map<String, String> params);
    /*积分明细*/
    @GET("appaccountParticulars.action")
    Observable<AccountDetailResult> getAccountParticulars(@QueryMap Map<String, String> params);
    /*查询代金券列表*/
    @GET("appvoucherList.action")
    Observable<VoucherListResult> getVoucherList(@QueryMap Map<String, String> params);
    /*绑定代金券卡号*/
    @GET("appbindSpiderCard.action")
    Observable<BindVoucherResult> bindSpiderCard(@QueryMap Map<String, String> params);
    /*解绑代金券卡号*/
    @GET("appunbindSpiderCard.action")
    Observable<BaseBean> unbindSpiderCard(@QueryMap Map<String, String> params);
    /*绑定代金券密码*/
    @GET("appbindVouchers.action")
    Observable<BindVoucherResult> bindVouchers(@QueryMap Map<String, String> params);
    /*收银台快捷支付请求*/
    @GET("appalipayJPayUtil.action")
    Observable<AlipayJPayResult> alipayJPayUtil(@QueryMap Map<String, String> params);
    /*微信支付*/
    @GET("appweixinPayUtil.action")
    Observable<WeiXinPayResult> weixinPayUtil(@QueryMap Map<String, String> params);

    /**
     * Returns a plain BaseBean, so a subscriber learns only the result and message fields, not any
     * payload.
     */
    @GET("app20/feedBack.action")
    Observable<BaseBean> feedBack(@QueryMap Map<String, String> params);

    /**
     * Although it changes stored user data, this is a GET, so every field travels in the URL query
     * string rather than a body.
     */
    @GET("app20/saveUserInfo.action")
    Observable<BaseBean> saveUserInfo(@QueryMap Map<String, String> params);

    @GET("app20/getMyMessages.action")
    Observable<MyMessageResult> getMyMessages(@QueryMap Map<String, String> params);

    /**
     * Like getUserInfo and addFriend, this path lacks the app20/ prefix and so sits one level
     * higher relative to the base URL.
     */
    @GET("getFriends.action")
    Observable<MyFriendsResult> getFriends(@QueryMap Map<String, String> params);

    /**
     * Returns only BaseBean; the outcome is read from getResult and getMessage, as
     * ApiCallback.handleResult does.
     */
    @GET("app20/resetPassword.action")
    Observable<BaseBean> resetPassword(@QueryMap Map<String, String> params);

    @GET("app20/getOrderPayInfo.action")
    Observable<OrderPayInfoResult> getOrderPayInfo(@QueryMap Map<String, String> params);


    /**
     * FormUrlEncoded is required alongside FieldMap: the map is sent as an
     * application/x-www-form-urlencoded body instead of in the URL, and Retrofit rejects a
     * FieldMap without it when creating the method.
     */
    @FormUrlEncoded
    @POST("app20/getSupplierList.action")
    Observable<NearByStoreResult> getSupplierList(@FieldMap Map<String, String> params);


    @GET("/appcoverInfo.action?fileType=json&platformId=0&version=2.1&key=YOUR_APP_KEY&key=YOUR_APP_KEY&provinceCode=&sign=YOUR_SIGN")
    Observable<CoverInfoResult> getCoverInfoFixed();

    /**
     * Sends the argument as the single userId query parameter and parses the reply as
     * OrderStatusResult, the same type getOrderStatus uses.
     */
    @GET("app20/appsendPhoneVerifyCode.action")
    Observable<OrderStatusResult> sendPhoneVerifyCode(@Query("userId") String uid);

    /**
     * Map-driven counterpart of getCoverInfoFixed on the app20/ path; both parse into
     * CoverInfoResult.
     */
    @GET("app20/getCoverInfo.action?")
    Observable<CoverInfoResult> getCoverInfo(@QueryMap Map<String, String> params);

    /**
     * Multipart upload: each PartMap entry becomes a part named by its key, and the file goes in
     * one extra part. The quoted name in that part's annotation closes the name early, so its
     * Content-Disposition reads name="header"; filename="image.png". The server therefore sees a
     * file field called header with file name image.png.
     */
    @Multipart
    @POST("appsetHeader.action")
    Observable<BaseBean> setHeader(@PartMap Map<String, RequestBody> options, @Part("header\"; filename=\"image.png") RequestBody file);

    /**
     * Returns only BaseBean, unlike bookmarkPaper, which parses a BookMarkResult.
     */
    @GET("app20/cancelBookmarkPaper.action?")
    Observable<BaseBean> cancelBookmarkPaper(@QueryMap Map<String, String> options);

    //查询启动页
    @GET("app20/getActivityAndADInfo.action?")
    Observable<ActivityAdInfoResult> getActivityAndAdInfo(@QueryMap Map<String, String> params);


    /**
     * Form-encoded POST parsed into NearByStoreResult, the same type getSupplierList returns, so
     * one result handler can serve both lists.
     */
    @FormUrlEncoded
    @POST("app20/getStoreList.action?")
    Observable<NearByStoreResult> getStoreList(@FieldMap Map<String, String> options);

    @GET("app20/getStoreConfiguration.action?")
    Observable<StoreConfigResult> getStoreConfiguration(@QueryMap Map<String, String> options);

    @GET("app20/getItemList.action?")
    Observable<SubItemListResult> getItemList(@QueryMap Map<String, String> options);

    @GET("app20/getSearchConfiguration.action?")
    Observable<SearchConfig> getSearchConfiguration(@QueryMap Map<String, String> options);

    @GET("app20/getStoreInfo.action?")
    Observable<StoreHomeInfo> getStoreInfo(@QueryMap Map<String, String> options);

    /**
     * Sent as a form body rather than a query string; it shares StorePaperResult with getPaperList
     * and getMagazineList.
     */
    @FormUrlEncoded
    @POST("app20/getStorePaperList.action?")
    Observable<StorePaperResult> getStorePaperList(@FieldMap Map<String, String> options);

    @GET("app20/getStoreCommentList.action?")
    Observable<CommentResult> getStoreCommentList(@QueryMap Map<String, String> options);

    @GET("app20/getCategoryList.action?")
    Observable<CategoryResult> getCategoryList(@QueryMap Map<String, String> options);

    @GET("app20/feedBackTypes.action?")
    Observable<FeedBackTypesResult> getFeedBackTypes(@QueryMap Map<String, String> options);

    /**
     * Same StorePaperResult shape as getStorePaperList, and also POSTed as a form body.
     */
    @FormUrlEncoded
    @POST("app20/getPaperList.action?")
    Observable<StorePaperResult> getPaperList(@FieldMap Map<String, String> options);

    /**
     * A single paper's details also go through a form-encoded POST; the body is parsed into
     * PaperDetailInfo.
     */
    @FormUrlEncoded
    @POST("app20/getPaperInfo.action?")
    Observable<PaperDetailInfo> getPaperInfo(@FieldMap Map<String, String> options);

    /**
     * Form-encoded POST; its AddCartItemResult is a different type from the CartItemResult that
     * getMyCart and updateCartItem return.
     */
    @FormUrlEncoded
    @POST("app20/addCartItem.action?")
    Observable<AddCartItemResult> addCartItem(@FieldMap Map<String, String> options);

    @FormUrlEncoded
    @POST("app20/getMyCart.action")
    Observable<CartItemResult> getMyCart(@FieldMap Map<String, String> options);

    /**
     * A GET, unlike getMyCart, yet parsed into the same CartItemResult type.
     */
    @GET("app20/updateCartItem.action")
    Observable<CartItemResult> updateCartItem(@QueryMap Map<String, String> options);

    /**
     * Returns BaseBean only, so no cart contents come back from this call.
     */
    @GET("app20/updateCartNum.action")
    Observable<BaseBean> updateCartNum(@QueryMap Map<String, String> options);

    /**
     * Form-encoded POST that returns only BaseBean, so success is all the caller can read.
     */
    @FormUrlEncoded
    @POST("app20/updateCity.action")
    Observable<BaseBean> updateCity(@FieldMap Map<String, String> options);

    /**
     * comment and confirmOrder are GETs returning BaseBean. Under ApiCallback, success is decided
     * by SSResultHelper.isSuccess on that bare bean.
     */
    @GET("app20/comment.action")
    Observable<BaseBean> comment(@QueryMap Map<String, String> options);

    @GET("app20/confirmOrder.action")
    Observable<BaseBean> confirmOrder(@QueryMap Map<String, String> options);

    /*在线扫码支付*/
    @GET("app20/apppaymentWap.action")
    Observable<PaymentWapResult> paymentWap(@QueryMap Map<String, String> options);

    /*物流信息*/
    @GET("app20/getShiplist.action")
    Observable<LogisticsResult> getShipList(@QueryMap Map<String, String> options);

    /*报刊在线购买支付-现金支付*/
    @GET("apppaymentSpiderYuan.action")
    Observable<PaymentSpiderYuanResult> paymentSpiderYuan(@QueryMap Map<String, String> options);

    /*报刊在线购买支付-代金券支付*/
    @GET("apppaymentSpiderCard.action")
    Observable<PaymentSpiderCardResult> paymentSpiderCard(@QueryMap Map<String, String> options);

    /*报刊在线购买支付-鼎盈钱支付*/
    @GET("apppaymentDYQ.action")
    Observable<PaymentDYQResult> paymentDyq(@QueryMap Map<String, String> options);

    /*报刊在线购买支付之后支付方式更新*/
    @GET("app20/getOrderPayTypes.action")
    Observable<PaySuccessType> getOrderPayTypes(@QueryMap Map<String, String> options);

    /**
     * Shares UserLoginResult with userRegister, so both flows can be parsed and handled alike.
     */
    @GET("app20/userLogin.action")
    Observable<UserLoginResult> userLogin(@QueryMap Map<String, String> options);

    /**
     * No app20/ prefix, so it resolves directly under the base URL's directory.
     */
    @GET("updateCartDType.action")
    Observable<BaseBean> updateCartDType(@QueryMap Map<String, String> options);

    /*登录成功之后请求环信用户名*/
    @GET("getIMUser.action")
    Observable<EMCResult> getImUser(@QueryMap Map<String, String> options);
    @GET("addFriend.action")
    Observable<BaseBean> addFriend(@QueryMap Map<String, String> options);

    /**
     * Resolves without the app20/ prefix, unlike getAppUserInfo, which calls
     * app20/getUserInfo.action for the same UserInfoResult type.
     */
    @GET("getUserInfo.action")
    Observable<UserInfoResult> getUserInfo(@QueryMap Map<String, String> options);

    /*订阅流程统计*/
    @GET("http://www.paperstore.example/prepareparam.action?callback=")
    Observable<RedrainResult> prepareParam(@QueryMap Map<String, String> options);

    //获取分类列表
    @GET("app20/getClassification.action")
    Observable<ClassificationResult> getClassification(@QueryMap Map<String, String> options);

    //获取经销商信息
    @GET("app20/getRetailarea.action")
    Observable<CartRetailResult> getRetailArea(@QueryMap Map<String, String> options);

    //清除历史地址
    @GET("app20/clearHistoryAddress.action")
    Observable<BaseBean> clearHistoryAddress(@QueryMap Map<String, String> params);

    /**
     * The registration reply is parsed into UserLoginResult, the type userLogin uses.
     */
    @GET("app20/userRegister.action")
    Observable<UserLoginResult> userRegister(@QueryMap Map<String, String> params);

    /**
     * Province, city and region lists all parse into ProvinceListResult, so one type serves all
     * three levels; only the path and map differ.
     */
    @GET("app20/provinceList.action?")
    Observable<ProvinceListResult> getProvinceList(@QueryMap Map<String, String> options);

    @GET("app20/cityList.action?")
    Observable<ProvinceListResult> getCityList(@QueryMap Map<String, String> options);

    @GET("app20/regionList.action?")
    Observable<ProvinceListResult> getRegionList(@QueryMap Map<String, String> options);

    /**
     * Returns DeleteCartItemResult, while clearCart below returns only BaseBean.
     */
    @GET("app20/deleteCartItem.action?")
    Observable<DeleteCartItemResult> deleteCartItem(@QueryMap Map<String, String> options);

    @GET("app20/clearCart.action?")
    Observable<BaseBean> clearCart(@QueryMap Map<String, String> options);

    /**
     * Form-encoded POST; GenerateOrderInfoResult is a separate type from the CreateOrderResult
     * that createOrder returns.
     */
    @FormUrlEncoded
    @POST("app20/generateOrderInfo.action?")
    Observable<GenerateOrderInfoResult> generateOrderInfo(@FieldMap Map<String, String> options);

    @FormUrlEncoded
    @POST("app20/createOrder.action?")
    Observable<CreateOrderResult> createOrder(@FieldMap Map<String, String> options);

    @GET("app20/bookmarkPaper.action?")
    Observable<BookMarkResult> bookmarkPaper(@QueryMap Map<String, String> options);

    /**
     * Absolute https URL on an external host, so the base URL is bypassed; the reply shares
     * ThirdPInfo with getWeiboUserInfo.
     */
    @GET("https://graph.qq.com/user/get_user_info")
    Observable<ThirdPInfo> getQqUserInfo(@QueryMap Map<String, String> options);

    /**
     * Absolute plain-http URL on a host of its own; the map is appended as query parameters.
     */
    @GET("http://passport.paperstore.example/alipayMD5.html")
    Observable<AliWap> alipayMd5(@QueryMap Map<String, String> options);

    /**
     * An absolute URL used with a form-encoded POST, so the map goes in the body rather than the
     * URL; the reply parses into SinaAccToken.
     */
    @FormUrlEncoded
    @POST("https://api.weibo.com/oauth2/access_token")
    Observable<SinaAccToken> getSinaAccessToken(@FieldMap Map<String, String> options);

    /**
     * Absolute, and parsed into the same ThirdPInfo type as getQqUserInfo.
     */
    @GET("https://api.weibo.com/2/users/show.json")
    Observable<ThirdPInfo> getWeiboUserInfo(@QueryMap Map<String, String> options);

    /**
     * Uses the appmerch20/ prefix instead of app20/, and parses into SendPhoneVerifyCodeResult
     * rather than the OrderStatusResult of sendPhoneVerifyCode.
     */
    @GET("appmerch20/sendPhoneVerifyCode.action?")
    Observable<SendPhoneVerifyCodeResult> sendPhoneVerifyCodeMerch(@QueryMap Map<String, String> params);

    @GET("app20/judgeVerifyCode.action?")
    Observable<BaseBean> judgeVerifyCode(@QueryMap Map<String, String> params);

    /**
     * Same UserInfoResult type as getUserInfo, but on the app20/ path.
     */
    @GET("app20/getUserInfo.action?")
    Observable<UserInfoResult> getAppUserInfo(@QueryMap Map<String, String> params);

    @GET("app20/getOrderlist.action?")
    Observable<OrderListResult> getOrderList(@QueryMap Map<String, String> params);

    @GET("app20/getOrderStatus.action?")
    Observable<OrderStatusResult> getOrderStatus(@QueryMap Map<String, String> params);

    @GET("app20/cancelOrder.action?")
    Observable<BaseBean> cancelOrder(@QueryMap Map<String, String> params);

    /**
     * Marked Deprecated, so calls compile with a warning, but Retrofit still builds and serves it
     * like any other method.
     */
    @GET("app20/deliver.action")
    @Deprecated
    Observable<GetCodeResult> deliver(@QueryMap Map<String, String> params);

    @GET("app20/getValidPaytypeList.action?")
    Observable<ValidPaytypeResult> getValidPaytypeList(@QueryMap Map<String, String> params);

    @GET("app20/getAddresses.action?")
    Observable<AddressesResult> getAddresses(@QueryMap Map<String, String> params);

    @GET("app20/addAddress.action?")
    Observable<AddAddressResult> addAddress(@QueryMap Map<String, String> params);

    @GET("app20/deleteAddress.action?")
    Observable<BaseBean> deleteAddress(@QueryMap Map<String, String> params);

    /**
     * Form-encoded POST, while addAddress and deleteAddress send their maps as GET query strings.
     */
    @FormUrlEncoded
    @POST("app20/changeAddress.action?")
    Observable<BaseBean> changeAddress(@FieldMap Map<String, String> params);

    /**
     * An .html path without the app20/ prefix; the reply parses into SwitchList.
     */
    @GET("getSystemParameters.html?")
    Observable<SwitchList> getSystemParameters(@QueryMap Map<String, String> params);

    @GET("appadvertisementList.action?")
    Observable<AdvertisementListResult> getAdvertisementList(@QueryMap Map<String, String> params);

    @GET("dataSource.html?")
    Observable<DataSourceResult> getDataSource(@QueryMap Map<String, String> params);

    /**
     * Plain GET, though it returns StorePaperResult like the POSTed paper lists.
     */
    @GET("app20/getMagazineList.action")
    Observable<StorePaperResult> getMagazineList(@QueryMap Map<String, String> params);

    @GET("app20/changePassword.action?")
    Observable<BaseBean> changePassword(@QueryMap Map<String, String> params);

    /**
     * Returns BindMobileResult rather than a bare BaseBean, so the reply can carry more than
     * result and message.
     */
    @GET("app20/bindMobile.action?")
    Observable<BindMobileResult> bindMobile(@QueryMap Map<String, String> params);

    /**
     * Despite handling a payment password, this is a GET whose map goes into the query string; the
     * reply parses into SetPayPasswordResult.
     */
    @GET("app20/payPassword.action?")
    Observable<SetPayPasswordResult> setPayPassword(@QueryMap Map<String, String> params);

    /**
     * Query-map GET parsed into OrderDetailResult; getOrderList and getOrderStatus follow the same
     * style with their own result types.
     */
    @GET("app20/getOrderDetail.action?")
    Observable<OrderDetailResult> getOrderDetail(@QueryMap Map<String, String> params);

    /*盈联支付*/
    @GET("appylPayUtil.action")
    Observable<McnspayResult> payYlPayUtil(@QueryMap Map<String, String> params);
}
