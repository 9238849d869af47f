/*
 * Implements every DataManager call as one HTTP request on a static AsyncHttpClient owned by this
 * class. That client is separate from the one in AppUtils, so AppUtils.onActivityDestroyed does
 * not cancel these requests. Most methods build parameters with a ParamsHelper builder and resolve
 * the endpoint through url(). They then pass the caller's handler straight to the client, so every
 * result arrives asynchronously through that handler. The raw-data methods instead send to a full
 * URL supplied by the caller.
 */
package com.welratec.subscriber.util;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;
import com.welratec.subscriber.R;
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
import com.welratec.subscriber.javabean.HotProductList;
import com.welratec.subscriber.javabean.HotSubjectList;
import com.welratec.subscriber.javabean.McnspayResult;
import com.welratec.subscriber.javabean.MobilePasswordInfo;
import com.welratec.subscriber.javabean.MyCartResult;
import com.welratec.subscriber.javabean.MyPointsResult;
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

import org.apache.http.entity.StringEntity;

import java.io.FileNotFoundException;
import java.io.UnsupportedEncodingException;

/**
 * DataManager over loopj's AsyncHttpClient: each call goes to interface_server + its interface_* path.
 */
public class RemoteDataManager implements DataManager {

    /**
     * One client for the whole app.
     */
    private static final AsyncHttpClient client = new OwnContextHttpClient();

    /**
     * Joins the two string resources with no separator in between, so whichever side ends at the
     * join must supply the slash.
     */
    private static String url(Context context, int pathId) {
        return context.getString(R.string.interface_server) + context.getString(pathId);
    }

    /**
     * Passing the context to the client tags the request with it, so cancelRequests on this same
     * client with that context can cancel it. The context also resolves both string resources in
     * url().
     */
    private void get(Context context, int pathId, RequestParams params, ResponseHandlerInterface responseHandler) {
        client.get(context, url(context, pathId), params, responseHandler);
    }

    /**
     * Same as get, except that loopj encodes the params into the POST body rather than the query
     * string.
     */
    private void post(Context context, int pathId, RequestParams params, ResponseHandlerInterface responseHandler) {
        client.post(context, url(context, pathId), params, responseHandler);
    }

    /**
     * tag is sent through createPtypeParams; getActivityRule sends its rule key through the same
     * builder to a different path.
     */
    @Override
    public void getCategoryList(Context context, String tag, JsonResponseHandler<CategoryListResult> responseHandler) {
        get(context, R.string.interface_getCategoryList, ParamsHelper.createPtypeParams(context, tag), responseHandler);
    }

    @Override
    public void getAdvertisements(Context context, int count, String modelId, String lQueryTime, JsonResponseHandler<AdvertisementListResult> responseHandler) {
        get(context, R.string.interface_advertisementList, ParamsHelper.createCountParams(context, count, modelId, lQueryTime), responseHandler);
    }

    /**
     * Asks for all pay types using platform fields only; getValidPayTypes narrows the list to one
     * user and one order.
     */
    @Override
    public void getPayTypes(Context context, JsonResponseHandler<PaytypeResult> responseHandler) {
        get(context, R.string.interface_getPaytypeList, ParamsHelper.createPlatformParams(context), responseHandler);
    }

    /**
     * getOneList, getFreePaperList and getEveryOrderGiftList take the same count, page, catalogId
     * and lQueryTime arguments but use three different builders. Check a builder itself before
     * moving a call onto another one.
     */
    @Override
    public void getOneList(Context context, int count, int page, String catalogId, String lQueryTime, JsonResponseHandler<OneListResult> responseHandler) {
        get(context, R.string.interface_getOneList, ParamsHelper.createPageParams(context, count, page, catalogId, lQueryTime), responseHandler);
    }

    @Override
    public void getFreePaperList(Context context, int count, int page, String catalogId, String lQueryTime, JsonResponseHandler<FreePaperListResult> responseHandler) {
        get(context, R.string.interface_freePaperList, ParamsHelper.createPageParamsForward(context, count, page, catalogId, lQueryTime), responseHandler);
    }

    @Override
    public void getSnapupList(Context context, String date, String cityCode, String lQueryTime, JsonResponseHandler<SnapupListResult> responseHandler) {
        get(context, R.string.interface_getSnapupList, ParamsHelper.createDateParams(context, date, cityCode, lQueryTime), responseHandler);
    }

    @Override
    public void getActiveList(Context context, String typeId, String keyword, String orderBy, String tag, JsonResponseHandler<ActiveListResult> responseHandler) {
        get(context, R.string.interface_getActiveList, ParamsHelper.createListParams(context, typeId, keyword, orderBy, null, null), responseHandler);
    }

    /**
     * The gift list for one paper goes to interface_getPaperGiftList, while getEveryOrderGiftList
     * uses interface_getGiftList, so the path names do not follow the method names.
     */
    @Override
    public void getGiftList(Context context, String paperId, String period, String lQueryTime, JsonResponseHandler<GiftList> responseHandler) {
        get(context, R.string.interface_getPaperGiftList, ParamsHelper.createPaperTypeParams(context, paperId, period, lQueryTime), responseHandler);
    }

    @Override
    public void getEveryOrderGiftList(Context context, int count, int page, String catalogId, String lQueryTime, JsonResponseHandler<EveryOrderGiftListResult> responseHandler) {
        get(context, R.string.interface_getGiftList, ParamsHelper.createPageParamsAlt(context, count, page, catalogId, lQueryTime), responseHandler);
    }

    /**
     * Paging here comes from a PageInfo object rather than the separate count and page ints used
     * by the list calls above.
     */
    @Override
    public void getHotList(Context context, String catalogId, String provinceCode, PageInfo pageInfo, JsonResponseHandler<HotListResult> responseHandler) {
        get(context, R.string.interface_hotList, ParamsHelper.createCatalogParams(context, catalogId, provinceCode, pageInfo), responseHandler);
    }

    /**
     * createChannelParams is shared with getSwitchList; only the path separates the two requests.
     */
    @Override
    public void getPersonalInfoForOrder(Context context, String userId, JsonResponseHandler<PersonalInfoForOrderResult> responseHandler) {
        get(context, R.string.interface_getPersonalInfoForOrder, ParamsHelper.createChannelParams(context, userId), responseHandler);
    }

    @Override
    public void getPaperInfo(Context context, String paperId, JsonResponseHandler<PaperInfoResult> responseHandler) {
        get(context, R.string.interface_getPaperInfo, ParamsHelper.createPaperParams(context, paperId), responseHandler);
    }

    @Override
    public void getPaperList(Context context, String catalogId, String pType, String filter, SortInfo sortInfo, PageInfo pageInfo, JsonResponseHandler<PaperListResult> responseHandler) {
        get(context, R.string.interface_getPaperList, ParamsHelper.createListParams(context, catalogId, pType, filter, sortInfo, pageInfo), responseHandler);
    }

    /**
     * Uses the same path as getPaperInfo, but createPaperCityParams also receives cityCode, and
     * the reply is parsed as SubcriptionInfoResult rather than PaperInfoResult.
     */
    @Override
    public void getSubscriptionInfo(Context context, String paperId, String cityCode, JsonResponseHandler<SubcriptionInfoResult> responseHandler) {
        get(context, R.string.interface_getPaperInfo, ParamsHelper.createPaperCityParams(context, paperId, cityCode), responseHandler);
    }

    @Override
    public void getCoverInfo(Context context, String provinceCode, JsonResponseHandler<CoverInfoResult> responseHandler) {
        get(context, R.string.interface_getCoverInfo, ParamsHelper.createProvinceCodeParams(context, provinceCode), responseHandler);
    }

    @Override
    public void getSummaryAndIntroduction(Context context, String paperId, JsonResponseHandler<SummaryAndIntroductionResult> responseHandler) {
        get(context, R.string.interface_summaryAndIntroduction, ParamsHelper.createPaperDetailParams(context, paperId), responseHandler);
    }

    /**
     * isValid is handed to createValidParams as a boolean, and that builder decides how it is
     * encoded.
     */
    @Override
    public void getVoucherList(Context context, String userId, boolean isValid, String lQueryTime, JsonResponseHandler<VoucherListResult> responseHandler) {
        get(context, R.string.interface_getvoucherList, ParamsHelper.createValidParams(context, userId, isValid, lQueryTime), responseHandler);
    }

    @Override
    public void bindSpiderCard(Context context, String userId, String cardNum, String cardPassword, JsonResponseHandler<BindSpiderCardResult> responseHandler) {
        get(context, R.string.interface_bindSpiderCard, ParamsHelper.createCardPasswordParams(context, userId, cardNum, cardPassword), responseHandler);
    }

    @Override
    public void bindVoucher(Context context, String userId, String voucherNum, JsonResponseHandler<BindVoucherResult> responseHandler) {
        get(context, R.string.interface_bindVouchers, ParamsHelper.createVoucherParams(context, userId, voucherNum), responseHandler);
    }

    @Override
    public void generateOrderInfo(Context context, String cartItems, String userId, JsonResponseHandler<GenerateOrderInfoResult> responseHandler) {
        // Sent as a POST, so the cartItems string travels in the request body instead of the URL.
        post(context, R.string.interface_generateOrderInfo, ParamsHelper.createCartItemsChannelParams(context, cartItems, userId), responseHandler);
    }

    @Override
    public void createOrder(Context context, String userId, String cartItems, String addressId, String remark, String source, CreateOrderInvoiceInfo createOrderInvoiceInfo, JsonResponseHandler<CreateOrderResult> responseHandler) {
        // Every order field, the invoice object included, goes to createOrderSubmitParams in the
        // same order as this method's parameters and is then posted.
        post(context, R.string.interface_createOrder, ParamsHelper.createOrderSubmitParams(context, userId, cartItems, addressId, remark, source, createOrderInvoiceInfo), responseHandler);
    }

    @Override
    public void getOrderList(Context context, int status, String userId, PageInfo pageInfo, JsonResponseHandler<OrderListResult> responseHandler) {
        get(context, R.string.interface_getOrderlist, ParamsHelper.createStatusParams(context, status, userId, pageInfo), responseHandler);
    }

    /**
     * getOrderPayInfo builds its request with this same createOrderUserParams, in the same userId
     * and orderId order.
     */
    @Override
    public void getOrderDetail(Context context, String userId, String orderId, JsonResponseHandler<OrderDetailResult> responseHandler) {
        get(context, R.string.interface_getOrderDetail, ParamsHelper.createOrderUserParams(context, userId, orderId), responseHandler);
    }

    @Override
    public void cancelOrder(Context context, String orderId, String reason, JsonResponseHandler<BaseBean> responseHandler) {
        get(context, R.string.interface_cancelOrder, ParamsHelper.createCancelOrderParams(context, orderId, reason), responseHandler);
    }

    /**
     * Several ids travel in the one cartIds string, passed as is. Removal uses GET, while adding
     * and updating cart items use POST.
     */
    @Override
    public void deleteCartItem(Context context, String userId, String cartIds, JsonResponseHandler<DeleteCartItemResult> responseHandler) {
        get(context, R.string.interface_deleteCartItem, ParamsHelper.createCartItemsParams(context, userId, cartIds), responseHandler);
    }

    @Override
    public void rawDataRequest(Context context, String strUrl, String strPostContent, ResponseHandlerInterface httpResponseHandler) {
        // Goes to strUrl exactly as given, skipping url() and ParamsHelper, as a GET with no
        // parameters.
        client.get(context, strUrl, httpResponseHandler);
    }

    @Override
    public void payWithWap(Context context, String orderId, String payType, JsonResponseHandler<PaymentWapResult> responseHandler) {
        get(context, R.string.interface_paymentWap, ParamsHelper.createPayParams(context, orderId, payType), responseHandler);
    }

    /**
     * createSignOnlyParams is shared with getSearchKeywords, and neither call passes a userId.
     */
    @Override
    public void getAliWap(Context context, JsonResponseHandler<AliWap> responseHandler) {
        get(context, R.string.interface_alipayMD5, ParamsHelper.createSignOnlyParams(context), responseHandler);
    }

    /**
     * cardNumber and payPassword follow orderId and userId into createCardPayParams, matching this
     * method's parameter order.
     */
    @Override
    public void payWithSpiderCard(Context context, String orderId, String userId, String cardNumber, String payPassword, JsonResponseHandler<PaymentSpiderCardResult> responseHandler) {
        get(context, R.string.interface_paymentSpiderCard, ParamsHelper.createCardPayParams(context, orderId, userId, cardNumber, payPassword), responseHandler);
    }

    /**
     * createPayPasswordOrderParams takes orderId before userId, the reverse of this method's
     * parameters; keep that swap when editing either side.
     */
    @Override
    public void payWithSpiderYuan(Context context, String userId, String orderId, String payPassword, JsonResponseHandler<PaymentSpiderYuanResult> responseHandler) {
        get(context, R.string.interface_paymentSpiderYuan, ParamsHelper.createPayPasswordOrderParams(context, orderId, userId, payPassword), responseHandler);
    }

    /**
     * Takes a plain ResponseHandlerInterface rather than a JsonResponseHandler, so the caller's
     * handler receives the reply unparsed. The params come from createDepositOrderJsonParams, not
     * from the builder used by payWithAlipayJ.
     */
    @Override
    public void payWithWechat(Context context, String userId, String orderId, String amount, ResponseHandlerInterface responseHandler) {
        get(context, R.string.interface_weixinPayUtil, ParamsHelper.createDepositOrderJsonParams(context, userId, orderId, amount), responseHandler);
    }

    /**
     * Takes the same userId, orderId and amount as payWithWechat, but builds them with
     * createDepositOrderParams and parses the reply as AlipayJPayResult.
     */
    @Override
    public void payWithAlipayJ(Context context, String userId, String orderId, String amount, JsonResponseHandler<AlipayJPayResult> responseHandler) {
        get(context, R.string.interface_alipayJPayUtil, ParamsHelper.createDepositOrderParams(context, userId, orderId, amount), responseHandler);
    }

    @Override
    public void getAccountDetail(Context context, String userId, JsonResponseHandler<AccountDetailResult> responseHandler) {
        get(context, R.string.interface_accountParticulars, ParamsHelper.createUserBasicParams(context, userId), responseHandler);
    }

    /**
     * Sends only the createBasicParams fields; getHotSubjects uses the same builder.
     */
    @Override
    public void getActivityInfo(Context context, JsonResponseHandler<ActivityInfoResult> responseHandler) {
        get(context, R.string.interface_activityInfo, ParamsHelper.createBasicParams(context), responseHandler);
    }

    @Override
    public void getActivityRule(Context context, String activityRuleKey, JsonResponseHandler<ActivityRuleResult> responseHandler) {
        get(context, R.string.interface_activityRule, ParamsHelper.createPtypeParams(context, activityRuleKey), responseHandler);
    }

    @Override
    public void getMyCart(Context context, String userId, JsonResponseHandler<MyCartResult> responseHandler) {
        get(context, R.string.interface_getMyCart, ParamsHelper.createUserParams(context, userId), responseHandler);
    }

    /**
     * Clearing the cart uses createUserDeviceParams, while getMyCart uses createUserParams, though
     * each passes only userId here.
     */
    @Override
    public void clearCart(Context context, String userId, JsonResponseHandler<ClearCartResult> responseHandler) {
        get(context, R.string.interface_clearCart, ParamsHelper.createUserDeviceParams(context, userId), responseHandler);
    }

    @Override
    public void updateCartItem(Context context, String userId, ChangeCartItem changeCartItem, JsonResponseHandler<UpdateCartResult> responseHandler) {
        // createChangeCartItemParams turns the ChangeCartItem into fields, which are then posted.
        post(context, R.string.interface_updateCartItem, ParamsHelper.createChangeCartItemParams(context, userId, changeCartItem), responseHandler);
    }

    @Override
    public void addCartItem(Context context, String userId, CartItemInfo addCartItem, JsonResponseHandler<AddCartItemResult> responseHandler) {
        // Adding posts a CartItemInfo built by createCartItemParams, and the reply is parsed as
        // AddCartItemResult rather than UpdateCartResult.
        post(context, R.string.interface_addCartItem, ParamsHelper.createCartItemParams(context, userId, addCartItem), responseHandler);
    }

    /**
     * verifyCode is passed to createLoginParams together with the mobile number and password.
     */
    @Override
    public void loginUser(Context context, String strMobileNo, String strPasswd, String verifyCode, JsonResponseHandler<UserLoginResult> responseHandler) {
        get(context, R.string.interface_userLogin, ParamsHelper.createLoginParams(context, strMobileNo, strPasswd, verifyCode), responseHandler);
    }

    /**
     * createUserIdParams is also the base for updatePersonalInfo, which adds userInfo on top of
     * it.
     */
    @Override
    public void getUserInfo(Context context, String userId, JsonResponseHandler<UserInfoResult> responseHandler) {
        get(context, R.string.interface_getUserInfo, ParamsHelper.createUserIdParams(context, userId), responseHandler);
    }

    @Override
    public void registerUser(Context context, String strMobileNo, String strPasswd, String strCheckCode, JsonResponseHandler<UserRegisterResult> responseHandler) {
        get(context, R.string.interface_userRegister, ParamsHelper.createRegisterParams(context, strMobileNo, strPasswd, strCheckCode), responseHandler);
    }

    /**
     * isForRegister goes to createRegisteredParams, so one path serves requests with the flag
     * either set or cleared.
     */
    @Override
    public void sendPhoneVerifyCode(Context context, String strMobileNo, boolean isForRegister, JsonResponseHandler<SendPhoneVerifyCodeResult> responseHandler) {
        get(context, R.string.interface_sendPhoneVerifyCode, ParamsHelper.createRegisteredParams(context, strMobileNo, isForRegister), responseHandler);
    }

    @Override
    public void getSinaAccessToken(Context context, String authorizationCode, JsonResponseHandler<SinaAccToken> responseHandler) {
        // The params hold only code, and grant_type set to authorization_code. No ParamsHelper
        // fields are added, though the URL still starts with interface_server.
        post(context, R.string.interface_sinaAccessToken, new RequestParams("code", authorizationCode, "grant_type", "authorization_code"), responseHandler);
    }

    @Override
    public void removeAddress(Context context, String userId, String addressId, JsonResponseHandler<BaseBean> responseHandler) {
        get(context, R.string.interface_deleteAddress, ParamsHelper.createDeleteAddressParams(context, userId, addressId), responseHandler);
    }

    @Override
    public void updateAddress(Context context, AddressInfo addressInfo, JsonResponseHandler<BaseBean> responseHandler) {
        // Updating uses createAddressWithDefaultParams while addAddress uses createAddressParams;
        // both post the AddressInfo.
        post(context, R.string.interface_changeAddress, ParamsHelper.createAddressWithDefaultParams(context, addressInfo), responseHandler);
    }

    @Override
    public void addAddress(Context context, AddressInfo addressInfo, JsonResponseHandler<AddAddressResult> responseHandler) {
        post(context, R.string.interface_addAddress, ParamsHelper.createAddressParams(context, addressInfo), responseHandler);
    }

    @Override
    public void loginOpenMember(Context context, String thirdSource, String alias, String userName, JsonResponseHandler<OpenMemberLoginResult> responseHandler) {
        // Starts from createBaseParams and adds three named fields. RequestParams.put replaces any
        // value already held under the same key.
        RequestParams params = ParamsHelper.createBaseParams(context);
        params.put("thirdSource", thirdSource);
        params.put("alias", alias);
        params.put("userName", userName);
        get(context, R.string.interface_openMemberLogin, params, responseHandler);
    }

    /**
     * defaultAddressId is sent along with userId through createDefaultAddressParams.
     */
    @Override
    public void getAddresses(Context context, String userId, String defaultAddressId, JsonResponseHandler<AddressesResult> responseHandler) {
        get(context, R.string.interface_getAddresses, ParamsHelper.createDefaultAddressParams(context, userId, defaultAddressId), responseHandler);
    }

    @Override
    public void getOrderStatus(Context context, String userId, JsonResponseHandler<OrderStatusResult> responseHandler) {
        get(context, R.string.interface_getOrderStatus, ParamsHelper.createUserOnlyParams(context, userId), responseHandler);
    }

    @Override
    public void getSwitchList(Context context, String userId, JsonResponseHandler<SwitchList> responseHandler) {
        get(context, R.string.interface_getSystemParameters, ParamsHelper.createChannelParams(context, userId), responseHandler);
    }

    /**
     * createDefaultParams is also used by getProvinceOptions, while getProvinces uses
     * createBaseParams instead.
     */
    @Override
    public void getVersionLimitation(Context context, JsonResponseHandler<VersionLimitationResult> responseHandler) {
        get(context, R.string.interface_versionLimitation, ParamsHelper.createDefaultParams(context), responseHandler);
    }

    /**
     * Sends cardNumber without any password, unlike payWithSpiderCard.
     */
    @Override
    public void payWithDYQ(Context context, String orderId, String userId, String cardNumber, JsonResponseHandler<PaymentDYQResult> responseHandler) {
        get(context, R.string.interface_paymentDYQ, ParamsHelper.createCardParams(context, orderId, userId, cardNumber), responseHandler);
    }

    @Override
    public void payWithMcns(Context context, String userId, String orderId, String amount, JsonResponseHandler<McnspayResult> responseHandler) {
        get(context, R.string.interface_ylPayUtil, ParamsHelper.createNetPayParams(context, orderId, amount), responseHandler);
    }

    /**
     * Looks up pay status by orderId alone, through createChannelOrderParams.
     */
    @Override
    public void getOrderPayStatus(Context context, String orderId, JsonResponseHandler<OrderPayStatusResult> responseHandler) {
        get(context, R.string.interface_getOrderPayStatus, ParamsHelper.createChannelOrderParams(context, orderId), responseHandler);
    }

    @Override
    public void getValidPayTypes(Context context, String userId, String orderId, JsonResponseHandler<ValidPaytypeResult> responseHandler) {
        get(context, R.string.interface_getValidPaytypeList, ParamsHelper.createOrderQueryParams(context, userId, orderId), responseHandler);
    }

    /**
     * deposit and payType pass through as strings, and createDepositParams decides their field
     * names.
     */
    @Override
    public void submitDeposit(Context context, String userId, String deposit, String payType, JsonResponseHandler<SubmitDepositResult> responseHandler) {
        get(context, R.string.interface_submitDeposit, ParamsHelper.createDepositParams(context, userId, deposit, payType), responseHandler);
    }

    @Override
    public void submitDepositZzk(Context context, String userId, String zzkId, String zzkPass, JsonResponseHandler<SubmitDepositZZKResult> responseHandler) {
        get(context, R.string.interface_submitDepositZzk, ParamsHelper.createZzkParams(context, userId, zzkId, zzkPass), responseHandler);
    }

    @Override
    public void getOrderPayInfo(Context context, String userId, String orderId, JsonResponseHandler<OrderPayInfoResult> responseHandler) {
        get(context, R.string.interface_getOrderPayInfo, ParamsHelper.createOrderUserParams(context, userId, orderId), responseHandler);
    }

    /**
     * Bookmarking passes one paperId through createPaperOrderParams; cancelBookmarkPaper passes a
     * single paperIds string through createBookmarkParams.
     */
    @Override
    public void bookmarkPaper(Context context, String userId, String paperId, JsonResponseHandler<BookmarkPaperResult> responseHandler) {
        get(context, R.string.interface_bookmarkPaper, ParamsHelper.createPaperOrderParams(context, userId, paperId), responseHandler);
    }

    @Override
    public void cancelBookmarkPaper(Context context, String userId, String paperIds, JsonResponseHandler<CancelBoookmarkPaperResult> responseHandler) {
        get(context, R.string.interface_cancelBookmarkPaper, ParamsHelper.createBookmarkParams(context, userId, paperIds), responseHandler);
    }

    /**
     * typeId and lQueryTime filter the list on top of userId, through createTypeParams.
     */
    @Override
    public void getBookmarkPaperList(Context context, String userId, String typeId, String lQueryTime, JsonResponseHandler<BookmarkPaperListResult> responseHandler) {
        get(context, R.string.interface_getbookmarkPaperList, ParamsHelper.createTypeParams(context, userId, typeId, lQueryTime), responseHandler);
    }

    @Override
    public void updatePersonalInfo(Context context, String userId, String userInfo, JsonResponseHandler<BaseBean> responseHandler) {
        // createUserIdParams supplies the base fields, and userInfo is added as one string and
        // posted, so its length never lengthens the URL.
        RequestParams params = ParamsHelper.createUserIdParams(context, userId);
        params.put("userInfo", userInfo);
        post(context, R.string.interface_saveUserInfo, params, responseHandler);
    }

    /**
     * Password change and setMobilePassword both read a MobilePasswordInfo, but through different
     * builders and paths.
     */
    @Override
    public void changeUserPassword(Context context, String userId, MobilePasswordInfo mobilePasswordInfo, JsonResponseHandler<BaseBean> responseHandler) {
        get(context, R.string.interface_changePassword, ParamsHelper.createChangePasswordParams(context, userId, mobilePasswordInfo), responseHandler);
    }

    @Override
    public void setPayPassword(Context context, String userId, String payPassword, String verifyCode, String mobile, JsonResponseHandler<SetPayPasswordResult> responseHandler) {
        get(context, R.string.interface_payPassword, ParamsHelper.createPayPasswordParams(context, userId, payPassword, verifyCode, mobile), responseHandler);
    }

    @Override
    public void setMobilePassword(Context context, String userId, MobilePasswordInfo mobilePasswordInfo, JsonResponseHandler<BaseBean> responseHandler) {
        get(context, R.string.interface_resetPassword, ParamsHelper.createResetPasswordParams(context, userId, mobilePasswordInfo), responseHandler);
    }

    /**
     * mobilePasswordInfo is read here for its mobile and verify code, so a null throws before any
     * request is sent. bindMobile reuses createVerifyParams, with mobileNo and checkCode in those
     * two positions.
     */
    @Override
    public void verifyMobilePassword(Context context, String userId, MobilePasswordInfo mobilePasswordInfo, JsonResponseHandler<BaseBean> responseHandler) {
        get(context, R.string.interface_judgeVerifyCode, ParamsHelper.createVerifyParams(context, userId, mobilePasswordInfo.getMobile(), mobilePasswordInfo.getVerifyCode()), responseHandler);
    }

    @Override
    public void bindMobile(Context context, String userId, String mobileNo, String checkCode, JsonResponseHandler<BindMobileResult> responseHandler) {
        get(context, R.string.interface_bindMobile, ParamsHelper.createVerifyParams(context, userId, mobileNo, checkCode), responseHandler);
    }

    @Override
    public void checkVersion(Context context, String version, JsonResponseHandler<CheckVersionResult> responseHandler) {
        // Adds curVersion, the version string the caller passes, to the createBasicParams fields.
        RequestParams params = ParamsHelper.createBasicParams(context);
        params.put("curVersion", version);
        get(context, R.string.interface_checkVersion, params, responseHandler);
    }

    @Override
    public void getDataSource(Context context, String tag, JsonResponseHandler<DataSourceResult> responseHandler) {
        // tag is sent under the name upgradeType, on top of the createBasicParams fields.
        RequestParams params = ParamsHelper.createBasicParams(context);
        params.put("upgradeType", tag);
        get(context, R.string.interface_dataSource, params, responseHandler);
    }

    @Override
    public void postRawData(Context context, String strUrl, String strPostContent, ResponseHandlerInterface httpResponseHandler) {
        // Posts the string as the body, encoded as UTF-8 and marked application/json, to strUrl as
        // given.
        try {
            client.post(context, strUrl, new StringEntity(strPostContent, "UTF-8"), "application/json", httpResponseHandler);
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is always available in Java, so this branch is not expected to run. If it did,
            // the handler would get a failure with status 0, no headers, no body and the
            // exception.
            httpResponseHandler.sendFailureMessage(0, null, null, e);
        }
    }

    @Override
    public void requestRawDataWithParams(Context context, String strUrl, String params, String token, ResponseHandlerInterface httpResponseHandler) {
        // params and token are sent as two query fields; postRawDataWithParams sends the same two
        // fields in the body.
        client.get(context, strUrl, new RequestParams("params", params, "token", token), httpResponseHandler);
    }

    @Override
    public void postRawDataWithParams(Context context, String strUrl, String params, String token, ResponseHandlerInterface httpResponseHandler) {
        client.post(context, strUrl, new RequestParams("params", params, "token", token), httpResponseHandler);
    }

    /**
     * createModelParams also serves getHotProducts, which passes specialActId as the model id and
     * "" as provinceCode.
     */
    @Override
    public void getRecommendList(Context context, String modelId, String provinceCode, PageInfo pageInfo, JsonResponseHandler<RecommendListResult> responseHandler) {
        get(context, R.string.interface_recommendList, ParamsHelper.createModelParams(context, modelId, provinceCode, pageInfo), responseHandler);
    }

    /**
     * Uses createOrderParams, not createOrderUserParams, though both take userId and then orderId.
     */
    @Override
    public void confirmReceipt(Context context, String userId, String orderId, JsonResponseHandler<BaseBean> responseHandler) {
        get(context, R.string.interface_confirmOrder, ParamsHelper.createOrderParams(context, userId, orderId), responseHandler);
    }

    @Override
    public void getSearchKeywords(Context context, JsonResponseHandler<SearchKeyWordResult> responseHandler) {
        get(context, R.string.interface_searchKeyWords, ParamsHelper.createSignOnlyParams(context), responseHandler);
    }

    @Override
    public void getProvinceOptions(Context context, JsonResponseHandler<ProvinceListResult> responseHandler) {
        get(context, R.string.interface_allCityList, ParamsHelper.createDefaultParams(context), responseHandler);
    }

    /**
     * The region lookups take a growing set of ids: none for provinces, provinceId for cities, and
     * provinceId plus cityId for districts. All three replies parse as ProvinceListResult.
     */
    @Override
    public void getProvinces(Context context, JsonResponseHandler<ProvinceListResult> responseHandler) {
        get(context, R.string.interface_getprovincelist, ParamsHelper.createBaseParams(context), responseHandler);
    }

    @Override
    public void getCities(Context context, String provinceId, JsonResponseHandler<ProvinceListResult> responseHandler) {
        get(context, R.string.interface_getcitylist, ParamsHelper.createProvinceParams(context, provinceId), responseHandler);
    }

    @Override
    public void getDistricts(Context context, String provinceId, String cityId, JsonResponseHandler<ProvinceListResult> responseHandler) {
        get(context, R.string.interface_getregionlist, ParamsHelper.createCityParams(context, provinceId, cityId), responseHandler);
    }

    /**
     * Builds appid, secret, grant_type and code directly, without ParamsHelper, and the handler is
     * typed to String, so the reply is delivered as a String.
     */
    @Override
    public void fetchStringResult(Context context, String appId, String secret, String grantType, String code, JsonResponseHandler<String> responseHandler) {
        get(context, R.string.interface_weixinAccessToken, new RequestParams("appid", appId, "secret", secret, "grant_type", grantType, "code", code), responseHandler);
    }

    @Override
    public void editDeliveryCity(Context context, String userId, String cityName, JsonResponseHandler<BaseBean> responseHandler) {
        // Posts the city name with userId through createCityNameParams.
        post(context, R.string.interface_updateCity, ParamsHelper.createCityNameParams(context, userId, cityName), responseHandler);
    }

    @Override
    public void getHotSubjects(Context context, JsonResponseHandler<HotSubjectList> responseHandler) {
        get(context, R.string.interface_hotSpecilActList, ParamsHelper.createBasicParams(context), responseHandler);
    }

    @Override
    public void getHotProducts(Context context, String specialActId, PageInfo pageInfo, JsonResponseHandler<HotProductList> responseHandler) {
        get(context, R.string.interface_specialTopicPaperList, ParamsHelper.createModelParams(context, specialActId, "", pageInfo), responseHandler);
    }

    /**
     * createMobileTypeParams is used only by this call in this class.
     */
    @Override
    public void requestMyPoints(Context context, String userId, JsonResponseHandler<MyPointsResult> responseHandler) {
        get(context, R.string.interface_myPoints, ParamsHelper.createMobileTypeParams(context, userId), responseHandler);
    }

    @Override
    public void submitFeedback(Context context, String userId, String content, JsonResponseHandler<BaseBean> responseHandler) {
        // The feedback content is posted, so free text of any length stays out of the URL.
        post(context, R.string.interface_feedBack, ParamsHelper.createContentParams(context, userId, content), responseHandler);
    }

    @Override
    public void uploadHeadPic(Context context, String userId, String filePath, JsonResponseHandler<BaseBean> responseHandler) {
        try {
            // createHeaderUploadParams can throw FileNotFoundException when filePath cannot be
            // opened, and in that case nothing is sent.
            post(context, R.string.interface_setHeader, ParamsHelper.createHeaderUploadParams(context, userId, filePath), responseHandler);
        } catch (FileNotFoundException e) {
            // The handler gets a failure with status 0, no headers or body, and the exception, the
            // same shape postRawData uses.
            responseHandler.sendFailureMessage(0, null, null, e);
        }
    }

    /**
     * The QQ, Weibo and WeChat user lookups build their params directly, with no ParamsHelper
     * fields, and take a raw handler, so callers parse the reply themselves. The URL still starts
     * with interface_server.
     */
    @Override
    public void loginWithQq(Context context, String accessToken, String openId, String appId, ResponseHandlerInterface responseHandler) {
        get(context, R.string.interface_qqUserInfo, new RequestParams("access_token", accessToken, "openid", openId, "oauth_consumer_key", appId), responseHandler);
    }

    @Override
    public void loginWithSina(Context context, String accessToken, String uid, ResponseHandlerInterface responseHandler) {
        get(context, R.string.interface_weiboUserInfo, new RequestParams("access_token", accessToken, "uid", uid), responseHandler);
    }

    /**
     * Sends only access_token and openid, the same pair loginWithQq sends without the app id.
     */
    @Override
    public void requestWeixinUser(Context context, String accessToken, String openId, ResponseHandlerInterface responseHandler) {
        get(context, R.string.interface_weixinUserInfo, new RequestParams("access_token", accessToken, "openid", openId), responseHandler);
    }
}
