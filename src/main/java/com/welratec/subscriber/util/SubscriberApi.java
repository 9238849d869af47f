/*
 * Declares one void method per request, with result beans for papers, lists, orders, carts,
 * payments, users, addresses and regions. Every method takes a Context first and a response
 * handler last, so results can only reach the caller through that handler. Most handlers are a
 * JsonResponseHandler typed with the expected bean. rawDataRequest, postRawData,
 * requestRawDataWithParams, postRawDataWithParams and payWithWechat take a plain
 * ResponseHandlerInterface instead. Many ids, amounts and times are Strings, so the compiler does
 * not check their order.
 */
package com.welratec.subscriber.util;

import android.content.Context;

import com.loopj.android.http.ResponseHandlerInterface;
import com.welratec.subscriber.javabean.AccountDetailResult;
import com.welratec.subscriber.javabean.ActiveListResult;
import com.welratec.subscriber.javabean.ActivityInfoResult;
import com.welratec.subscriber.javabean.ActivityRuleResult;
import com.welratec.subscriber.javabean.AddAddressResult;
import com.welratec.subscriber.javabean.AddCartItemResult;
import com.welratec.subscriber.javabean.AddressInfo;
import com.welratec.subscriber.javabean.AddressesResult;
import com.welratec.subscriber.javabean.AdvertisementListResult;
import com.welratec.subscriber.javabean.AliWap;
import com.welratec.subscriber.javabean.AlipayJPayResult;
import com.welratec.subscriber.javabean.BaseBean;
import com.welratec.subscriber.javabean.BindMobileResult;
import com.welratec.subscriber.javabean.BindSpiderCardResult;
import com.welratec.subscriber.javabean.BindVoucherResult;
import com.welratec.subscriber.javabean.BookmarkPaperListResult;
import com.welratec.subscriber.javabean.BookmarkPaperResult;
import com.welratec.subscriber.javabean.CancelBoookmarkPaperResult;
import com.welratec.subscriber.javabean.CartItemInfo;
import com.welratec.subscriber.javabean.CategoryListResult;
import com.welratec.subscriber.javabean.ChangeCartItem;
import com.welratec.subscriber.javabean.CheckVersionResult;
import com.welratec.subscriber.javabean.ClearCartResult;
import com.welratec.subscriber.javabean.CoverInfoResult;
import com.welratec.subscriber.javabean.CreateOrderInvoiceInfo;
import com.welratec.subscriber.javabean.CreateOrderResult;
import com.welratec.subscriber.javabean.DataSourceResult;
import com.welratec.subscriber.javabean.DeleteCartItemResult;
import com.welratec.subscriber.javabean.EveryOrderGiftListResult;
import com.welratec.subscriber.javabean.FreePaperListResult;
import com.welratec.subscriber.javabean.GenerateOrderInfoResult;
import com.welratec.subscriber.javabean.GiftList;
import com.welratec.subscriber.javabean.HotListResult;
import com.welratec.subscriber.javabean.McnspayResult;
import com.welratec.subscriber.javabean.MobilePasswordInfo;
import com.welratec.subscriber.javabean.MyCartResult;
import com.welratec.subscriber.javabean.OneListResult;
import com.welratec.subscriber.javabean.OpenMemberLoginResult;
import com.welratec.subscriber.javabean.OrderDetailResult;
import com.welratec.subscriber.javabean.OrderListResult;
import com.welratec.subscriber.javabean.OrderPayInfoResult;
import com.welratec.subscriber.javabean.OrderPayStatusResult;
import com.welratec.subscriber.javabean.OrderStatusResult;
import com.welratec.subscriber.javabean.PageInfo;
import com.welratec.subscriber.javabean.PaperInfoResult;
import com.welratec.subscriber.javabean.PaperListResult;
import com.welratec.subscriber.javabean.PaymentDYQResult;
import com.welratec.subscriber.javabean.PaymentSpiderCardResult;
import com.welratec.subscriber.javabean.PaymentSpiderYuanResult;
import com.welratec.subscriber.javabean.PaymentWapResult;
import com.welratec.subscriber.javabean.PaytypeResult;
import com.welratec.subscriber.javabean.PersonalInfoForOrderResult;
import com.welratec.subscriber.javabean.ProvinceListResult;
import com.welratec.subscriber.javabean.RecommendListResult;
import com.welratec.subscriber.javabean.SearchKeyWordResult;
import com.welratec.subscriber.javabean.SendPhoneVerifyCodeResult;
import com.welratec.subscriber.javabean.SetPayPasswordResult;
import com.welratec.subscriber.javabean.SinaAccToken;
import com.welratec.subscriber.javabean.SnapupListResult;
import com.welratec.subscriber.javabean.SortInfo;
import com.welratec.subscriber.javabean.SubcriptionInfoResult;
import com.welratec.subscriber.javabean.SubmitDepositResult;
import com.welratec.subscriber.javabean.SubmitDepositZZKResult;
import com.welratec.subscriber.javabean.SummaryAndIntroductionResult;
import com.welratec.subscriber.javabean.SwitchList;
import com.welratec.subscriber.javabean.UpdateCartResult;
import com.welratec.subscriber.javabean.UserInfoResult;
import com.welratec.subscriber.javabean.UserLoginResult;
import com.welratec.subscriber.javabean.UserRegisterResult;
import com.welratec.subscriber.javabean.ValidPaytypeResult;
import com.welratec.subscriber.javabean.VersionLimitationResult;
import com.welratec.subscriber.javabean.VoucherListResult;
import com.welratec.subscriber.javabean.WXPayResult;

public interface SubscriberApi {

    /**
     * Like any interface field it is implicitly public, static and final; its value is the string
     * isTest.
     */
    String TEST_FLAG_KEY = "isTest";

    /**
     * tag is a plain String. getDataSource takes the same single tag argument but has a different
     * result bean.
     */
    void getCategoryList(Context context, String tag, JsonResponseHandler<CategoryListResult> responseHandler);

    /**
     * count is an int but lQueryTime is a String, as in every other call here that takes
     * lQueryTime.
     */
    void getAdvertisements(Context context, int count, String modelId, String lQueryTime, JsonResponseHandler<AdvertisementListResult> responseHandler);

    /**
     * Takes no user or order, unlike getValidPayTypes, which takes userId and orderId and returns
     * ValidPaytypeResult.
     */
    void getPayTypes(Context context, JsonResponseHandler<PaytypeResult> responseHandler);

    /**
     * count and page are ints here, in that order, as in getFreePaperList and getEveryOrderGiftList.
     */
    void getOneList(Context context, int count, int page, String catalogId, String lQueryTime, JsonResponseHandler<OneListResult> responseHandler);

    /**
     * Has the same parameters, in the same order, as getOneList; only the handler's bean type
     * tells the two apart.
     */
    void getFreePaperList(Context context, int count, int page, String catalogId, String lQueryTime, JsonResponseHandler<FreePaperListResult> responseHandler);

    /**
     * date is a String rather than a date type, so its format is whatever the caller builds.
     */
    void getSnapupList(Context context, String date, String cityCode, String lQueryTime, JsonResponseHandler<SnapupListResult> responseHandler);

    /**
     * typeId, keyword, orderBy and tag are four Strings in a row, so swapping any of them still
     * compiles.
     */
    void getActiveList(Context context, String typeId, String keyword, String orderBy, String tag, JsonResponseHandler<ActiveListResult> responseHandler);

    /**
     * The handler is typed with GiftList itself rather than a Result bean.
     */
    void getGiftList(Context context, String paperId, String period, String lQueryTime, JsonResponseHandler<GiftList> responseHandler);

    /**
     * Paging here is two separate ints, count and page, whereas getHotList, getOrderList and
     * getRecommendList bundle paging into a PageInfo.
     */
    void getEveryOrderGiftList(Context context, int count, int page, String catalogId, String lQueryTime, JsonResponseHandler<EveryOrderGiftListResult> responseHandler);

    /**
     * catalogId and provinceCode are both Strings before the PageInfo. getRecommendList has the
     * same shape, with modelId first.
     */
    void getHotList(Context context, String catalogId, String provinceCode, PageInfo pageInfo, JsonResponseHandler<HotListResult> responseHandler);

    void getPersonalInfoForOrder(Context context, String userId, JsonResponseHandler<PersonalInfoForOrderResult> responseHandler);

    /**
     * paperId is a String here, as in getSubscriptionInfo, getSummaryAndIntroduction, getGiftList
     * and bookmarkPaper.
     */
    void getPaperInfo(Context context, String paperId, JsonResponseHandler<PaperInfoResult> responseHandler);

    /**
     * Takes both a filter String and a SortInfo as separate arguments, plus a PageInfo for
     * paging.
     */
    void getPaperList(Context context, String catalogId, String pType, String filter, SortInfo sortInfo, PageInfo pageInfo, JsonResponseHandler<PaperListResult> responseHandler);

    /**
     * cityCode is a String, as in getSnapupList; getCoverInfo and getHotList take provinceCode
     * instead.
     */
    void getSubscriptionInfo(Context context, String paperId, String cityCode, JsonResponseHandler<SubcriptionInfoResult> responseHandler);

    void getCoverInfo(Context context, String provinceCode, JsonResponseHandler<CoverInfoResult> responseHandler);

    void getSummaryAndIntroduction(Context context, String paperId, JsonResponseHandler<SummaryAndIntroductionResult> responseHandler);

    /**
     * isValid is the only boolean filter among the list calls; lQueryTime again travels as a
     * String.
     */
    void getVoucherList(Context context, String userId, boolean isValid, String lQueryTime, JsonResponseHandler<VoucherListResult> responseHandler);

    /**
     * cardNum and cardPassword follow userId as Strings; payWithSpiderCard names its card
     * parameter cardNumber.
     */
    void bindSpiderCard(Context context, String userId, String cardNum, String cardPassword, JsonResponseHandler<BindSpiderCardResult> responseHandler);

    void bindVoucher(Context context, String userId, String voucherNum, JsonResponseHandler<BindVoucherResult> responseHandler);

    /**
     * cartItems comes before userId here, while createOrder takes userId before cartItems. Both
     * are Strings, so a swap compiles without warning.
     */
    void generateOrderInfo(Context context, String cartItems, String userId, JsonResponseHandler<GenerateOrderInfoResult> responseHandler);

    /**
     * Five String parameters sit in a row (userId, cartItems, addressId, remark, source),
     * so swapped arguments still compile and call sites must keep this exact order.
     */
    void createOrder(Context context, String userId, String cartItems, String addressId, String remark, String source, CreateOrderInvoiceInfo createOrderInvoiceInfo, JsonResponseHandler<CreateOrderResult> responseHandler);

    /**
     * status is an int, unlike the String ids around it, and it comes before userId.
     */
    void getOrderList(Context context, int status, String userId, PageInfo pageInfo, JsonResponseHandler<OrderListResult> responseHandler);

    /**
     * userId comes before orderId, as in getOrderPayInfo, getValidPayTypes and confirmReceipt.
     */
    void getOrderDetail(Context context, String userId, String orderId, JsonResponseHandler<OrderDetailResult> responseHandler);

    /**
     * Takes no userId, only orderId and reason, and reports through a plain BaseBean handler.
     */
    void cancelOrder(Context context, String orderId, String reason, JsonResponseHandler<BaseBean> responseHandler);

    /**
     * cartIds is one String, not a list; cancelBookmarkPaper passes paperIds the same way.
     */
    void deleteCartItem(Context context, String userId, String cartIds, JsonResponseHandler<DeleteCartItemResult> responseHandler);

    /**
     * Takes a ResponseHandlerInterface handler instead of a JsonResponseHandler, so this signature fixes no result bean
     * type.
     */
    void rawDataRequest(Context context, String strUrl, String strPostContent, ResponseHandlerInterface httpResponseHandler);

    void payWithWap(Context context, String orderId, String payType, JsonResponseHandler<PaymentWapResult> responseHandler);

    void getAliWap(Context context, JsonResponseHandler<AliWap> responseHandler);

    /**
     * orderId comes before userId here, as in payWithDYQ; payWithWechat takes them the other way round.
     */
    void payWithSpiderCard(Context context, String orderId, String userId, String cardNumber, String payPassword, JsonResponseHandler<PaymentSpiderCardResult> responseHandler);

    /**
     * userId comes before orderId here, the reverse of payWithSpiderCard; payPassword follows
     * them.
     */
    void payWithSpiderYuan(Context context, String userId, String orderId, String payPassword, JsonResponseHandler<PaymentSpiderYuanResult> responseHandler);

    /**
     * The only pay method whose handler is a ResponseHandlerInterface, so no result bean is fixed
     * for it. amount is a String.
     */
    void payWithWechat(Context context, String userId, String orderId, String amount, ResponseHandlerInterface responseHandler);

    /**
     * userId comes before orderId here, as in payWithWechat and payWithMcns, the reverse of
     * payWithSpiderCard and payWithDYQ; both are Strings, so a swap compiles without warning.
     */
    void payWithAlipayJ(Context context, String userId, String orderId, String amount, JsonResponseHandler<AlipayJPayResult> responseHandler);

    void getAccountDetail(Context context, String userId, JsonResponseHandler<AccountDetailResult> responseHandler);

    void getActivityInfo(Context context, JsonResponseHandler<ActivityInfoResult> responseHandler);

    /**
     * getActivityInfo takes only the Context; this call adds an activityRuleKey String.
     */
    void getActivityRule(Context context, String activityRuleKey, JsonResponseHandler<ActivityRuleResult> responseHandler);

    /**
     * getMyCart, clearCart, updateCartItem and addCartItem all take userId right after the
     * Context.
     */
    void getMyCart(Context context, String userId, JsonResponseHandler<MyCartResult> responseHandler);

    void clearCart(Context context, String userId, JsonResponseHandler<ClearCartResult> responseHandler);

    /**
     * The change is passed as a ChangeCartItem object rather than as loose Strings.
     */
    void updateCartItem(Context context, String userId, ChangeCartItem changeCartItem, JsonResponseHandler<UpdateCartResult> responseHandler);

    /**
     * The parameter is named addCartItem, but its type is CartItemInfo.
     */
    void addCartItem(Context context, String userId, CartItemInfo addCartItem, JsonResponseHandler<AddCartItemResult> responseHandler);

    /**
     * strMobileNo, strPasswd and verifyCode are three Strings. registerUser has the same shape, so
     * only the method name tells the two calls apart.
     */
    void loginUser(Context context, String strMobileNo, String strPasswd, String verifyCode, JsonResponseHandler<UserLoginResult> responseHandler);

    void getUserInfo(Context context, String userId, JsonResponseHandler<UserInfoResult> responseHandler);

    /**
     * strCheckCode takes the place that verifyCode has in loginUser.
     */
    void registerUser(Context context, String strMobileNo, String strPasswd, String strCheckCode, JsonResponseHandler<UserRegisterResult> responseHandler);

    /**
     * isForRegister is a boolean; the handler's bean type is the same whatever its value.
     */
    void sendPhoneVerifyCode(Context context, String strMobileNo, boolean isForRegister, JsonResponseHandler<SendPhoneVerifyCodeResult> responseHandler);

    void getSinaAccessToken(Context context, String authorizationCode, JsonResponseHandler<SinaAccToken> responseHandler);

    /**
     * Takes userId and addressId, while updateAddress and addAddress pass a whole AddressInfo with
     * no separate userId.
     */
    void removeAddress(Context context, String userId, String addressId, JsonResponseHandler<BaseBean> responseHandler);

    /**
     * Reports through BaseBean; addAddress gets an AddAddressResult instead.
     */
    void updateAddress(Context context, AddressInfo addressInfo, JsonResponseHandler<BaseBean> responseHandler);

    void addAddress(Context context, AddressInfo addressInfo, JsonResponseHandler<AddAddressResult> responseHandler);

    /**
     * thirdSource, alias and userName are three Strings in a row, so their order is not checked by
     * the compiler.
     */
    void loginOpenMember(Context context, String thirdSource, String alias, String userName, JsonResponseHandler<OpenMemberLoginResult> responseHandler);

    void getAddresses(Context context, String userId, String defaultAddressId, JsonResponseHandler<AddressesResult> responseHandler);

    void getOrderStatus(Context context, String userId, JsonResponseHandler<OrderStatusResult> responseHandler);

    void getSwitchList(Context context, String userId, JsonResponseHandler<SwitchList> responseHandler);

    /**
     * Takes only the Context, unlike checkVersion, which sends a version String.
     */
    void getVersionLimitation(Context context, JsonResponseHandler<VersionLimitationResult> responseHandler);

    /**
     * Same argument order as payWithSpiderCard: orderId first, then userId, then cardNumber.
     */
    void payWithDYQ(Context context, String orderId, String userId, String cardNumber, JsonResponseHandler<PaymentDYQResult> responseHandler);

    void payWithMcns(Context context, String userId, String orderId, String amount, JsonResponseHandler<McnspayResult> responseHandler);

    void getOrderPayStatus(Context context, String orderId, JsonResponseHandler<OrderPayStatusResult> responseHandler);

    void getValidPayTypes(Context context, String userId, String orderId, JsonResponseHandler<ValidPaytypeResult> responseHandler);

    /**
     * deposit is a String, not a number, and payType follows it.
     */
    void submitDeposit(Context context, String userId, String deposit, String payType, JsonResponseHandler<SubmitDepositResult> responseHandler);

    void submitDepositZzk(Context context, String userId, String zzkId, String zzkPass, JsonResponseHandler<SubmitDepositZZKResult> responseHandler);

    void getOrderPayInfo(Context context, String userId, String orderId, JsonResponseHandler<OrderPayInfoResult> responseHandler);

    /**
     * Takes one paperId, while cancelBookmarkPaper takes paperIds in a single String.
     */
    void bookmarkPaper(Context context, String userId, String paperId, JsonResponseHandler<BookmarkPaperResult> responseHandler);

    void cancelBookmarkPaper(Context context, String userId, String paperIds, JsonResponseHandler<CancelBoookmarkPaperResult> responseHandler);

    /**
     * Takes no paging values, only the typeId and lQueryTime Strings.
     */
    void getBookmarkPaperList(Context context, String userId, String typeId, String lQueryTime, JsonResponseHandler<BookmarkPaperListResult> responseHandler);

    /**
     * userInfo is a single String rather than a bean.
     */
    void updatePersonalInfo(Context context, String userId, String userInfo, JsonResponseHandler<BaseBean> responseHandler);

    /**
     * changeUserPassword, setMobilePassword and verifyMobilePassword share one signature (userId,
     * a MobilePasswordInfo and a BaseBean handler), so only the method name separates them.
     */
    void changeUserPassword(Context context, String userId, MobilePasswordInfo mobilePasswordInfo, JsonResponseHandler<BaseBean> responseHandler);

    /**
     * payPassword, verifyCode and mobile are all Strings in a row, so their order is not checked by
     * the compiler.
     */
    void setPayPassword(Context context, String userId, String payPassword, String verifyCode, String mobile, JsonResponseHandler<SetPayPasswordResult> responseHandler);

    void setMobilePassword(Context context, String userId, MobilePasswordInfo mobilePasswordInfo, JsonResponseHandler<BaseBean> responseHandler);

    void verifyMobilePassword(Context context, String userId, MobilePasswordInfo mobilePasswordInfo, JsonResponseHandler<BaseBean> responseHandler);

    void bindMobile(Context context, String userId, String mobileNo, String checkCode, JsonResponseHandler<BindMobileResult> responseHandler);

    void checkVersion(Context context, String version, JsonResponseHandler<CheckVersionResult> responseHandler);

    void getDataSource(Context context, String tag, JsonResponseHandler<DataSourceResult> responseHandler);

    /**
     * Same parameters as rawDataRequest.
     */
    void postRawData(Context context, String strUrl, String strPostContent, ResponseHandlerInterface httpResponseHandler);

    /**
     * Same signature as postRawDataWithParams: strUrl, params and token Strings and a raw handler.
     */
    void requestRawDataWithParams(Context context, String strUrl, String params, String token, ResponseHandlerInterface httpResponseHandler);

    void postRawDataWithParams(Context context, String strUrl, String params, String token, ResponseHandlerInterface httpResponseHandler);

    void getRecommendList(Context context, String modelId, String provinceCode, PageInfo pageInfo, JsonResponseHandler<RecommendListResult> responseHandler);

    void confirmReceipt(Context context, String userId, String orderId, JsonResponseHandler<BaseBean> responseHandler);

    void getSearchKeywords(Context context, JsonResponseHandler<SearchKeyWordResult> responseHandler);

    /**
     * getProvinceOptions, getProvinces, getCities and getDistricts all report through
     * ProvinceListResult, so one handler type fits each of them.
     */
    void getProvinceOptions(Context context, JsonResponseHandler<ProvinceListResult> responseHandler);

    void getProvinces(Context context, JsonResponseHandler<ProvinceListResult> responseHandler);

    /**
     * getCities needs provinceId; getDistricts needs provinceId and then cityId.
     */
    void getCities(Context context, String provinceId, JsonResponseHandler<ProvinceListResult> responseHandler);

    void getDistricts(Context context, String provinceId, String cityId, JsonResponseHandler<ProvinceListResult> responseHandler);

    /**
     * The handler is typed with String rather than a bean, and appId, secret, grantType and code
     * are four Strings in a row.
     */
    void fetchStringResult(Context context, String appId, String secret, String grantType, String code, JsonResponseHandler<String> responseHandler);
}
