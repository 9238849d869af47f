/*
 * Answers the SubscriberApi calls without a network by reading canned JSON from the app's assets
 * and passing it to the caller's handler. Most methods that do anything pass a fixed asset path to
 * deliverFromAsset. That method logs the text and posts a DelayedResponse on the shared Handler,
 * which calls onSuccess three seconds later. Apart from the context and handler, no argument is
 * read. Some methods then call deliverErrorCases, which, while the static flag is on, queues
 * further error bodies to the same handler after the success one. payWithWechat instead answers at
 * once through the loopj handler's sendSuccessMessage.
 */
package com.welratec.subscriber.util;

import android.content.Context;
import android.os.Handler;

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
import com.welratec.subscriber.javabean.PaperListRequest;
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
import com.welratec.subscriber.javabean.VoucherInfo;
import com.welratec.subscriber.javabean.VoucherListResult;
import com.welratec.subscriber.javabean.WXPayResult;
import com.welratec.subscriber.log.LogManager;

import java.util.List;

public class MockRequestService implements SubscriberApi {

	/**
	 * Tag used when deliverFromAsset logs each asset's text.
	 */
	private static final String TAG = "MockRequestUtil";
	/**
	 * Generic success body, shared by calls with no specific result asset: bindMobile,
	 * setPayPassword, cancelOrder and updateAddress.
	 */
	private String commonSuccessPath = "test/common_success.json";
	/**
	 * One of the four shared error bodies that deliverErrorCases appends after any method-specific
	 * ones, in the order common, failure, format, result.
	 */
	private String failureResultPath = "test/failure_result.json";
	private String errorFormatPath = "test/error_format.json";
	private String errorResultPath = "test/error_result.json";
	private String commonErrorPath = "test/common_error.json";
	/**
	 * Static, so it switches error delivery for every instance at once; while false,
	 * deliverErrorCases queues nothing and the handler gets only the success body.
	 */
	private static boolean mockErrorsEnabled = false;
	/**
	 * A no-argument Handler binds to the Looper of the thread that builds this object, so the
	 * service must be created on a thread that has a Looper (such as the main thread), and every
	 * delayed callback runs on that thread.
	 */
	private Handler handler = new Handler();

	/**
	 * Reads the asset now on the calling thread, logs it, and schedules the callback; the calling
	 * method returns before the handler is invoked, about 3000 ms later.
	 */
	private void deliverFromAsset(Context context, String assetPath,
			JsonResponseHandler<? extends BaseBean> callback) {
		String text = FileUtil.readAssetText(context, assetPath);
		LogManager.getInstance().debug(TAG, text);
		// Each call posts its own Runnable, due at the current uptime plus 3000 ms, so several
		// deliveries for one request fire in the order they were posted, about three seconds after
		// the request.
		handler.postDelayed(new DelayedResponse(this, callback, text), 3000);
	}

	/**
	 * Queues each method-specific error asset, then the four shared ones, each as a separate
	 * onSuccess call to the same handler; with the flag on, getProvinces gives 1 success + 2
	 * specific + 4 shared = 7 callbacks, and a call with no extras gives 1 + 4 = 5.
	 */
	private void deliverErrorCases(Context context,
			JsonResponseHandler<? extends BaseBean> callback, String... extraErrorCases) {
		// Error bodies reach the handler through onSuccess with status 0, just like the success
		// body, so only the parsed JSON tells them apart.
		if (mockErrorsEnabled) {
			// The varargs array is empty when a caller passes no extras, so this loop then does
			// nothing and only the shared bodies are queued.
			for (String err : extraErrorCases) {
				deliverFromAsset(context, err, callback);
			}
			deliverFromAsset(context, commonErrorPath, callback);
			deliverFromAsset(context, failureResultPath, callback);
			deliverFromAsset(context, errorFormatPath, callback);
			deliverFromAsset(context, errorResultPath, callback);
		}
	}

	/**
	 * Answers with the province list asset; when errors are on, its two province-specific error
	 * bodies follow.
	 */
	@Override
	public void getProvinces(Context context,
			JsonResponseHandler<ProvinceListResult> callback) {
		String responsePath = "test/appprovinceList.json";
		deliverFromAsset(context, responsePath, callback);
		deliverErrorCases(context, callback, "test/appprovinceList_error1.json",
				"test/appprovinceList_error2.json");
	}

	/**
	 * Answers with the all-city list asset, not the province one, parsed as a ProvinceListResult;
	 * its own two error bodies follow when errors are on.
	 */
	@Override
	public void getProvinceOptions(Context context, JsonResponseHandler<ProvinceListResult> jsonResponseHandler) {
		String responsePath = "test/appallCityList.json";
		deliverFromAsset(context, responsePath, jsonResponseHandler);
		deliverErrorCases(context, jsonResponseHandler, "test/appallCityList_error1.json",
				"test/appallCityList_error2.json");
	}

	/**
	 * provinceId is not read, so every province gets the same city list.
	 */
	@Override
	public void getCities(Context context, String provinceId,
			JsonResponseHandler<ProvinceListResult> callback) {
		String responsePath = "test/appcityList.json";
		deliverFromAsset(context, responsePath, callback);
		deliverErrorCases(context, callback, "test/appcityList_error1.json",
				"test/appcityList_error2.json");
	}

	/**
	 * Neither provinceId nor cityId is read; any pair of ids gets the same region list asset.
	 */
	@Override
	public void getDistricts(Context context, String provinceId,
			String cityId, JsonResponseHandler<ProvinceListResult> callback) {
		String responsePath = "test/appregionList.json";
		deliverFromAsset(context, responsePath, callback);
		deliverErrorCases(context, callback, "test/appregionList_error1.json",
				"test/appregionList_error2.json");
	}

	/**
	 * The token is not read, so the category list is the same signed in or out.
	 */
	@Override
	public void getCategoryList(Context context, String token,
			JsonResponseHandler<CategoryListResult> callback) {
		String responsePath = "test/appcategoryList.json";
		deliverFromAsset(context, responsePath, callback);
		deliverErrorCases(context, callback, "test/appcategoryList_error1.json",
				"test/appcategoryList_error2.json");
	}

	/**
	 * 获取期刊列表
	 */
	public void getPaperList(Context context,
			PaperListRequest paperListRequest,
			JsonResponseHandler<PaperListResult> callback) {
		// This overload takes a PaperListRequest and has no @Override; it shares apppaperList.json
		// with the overload further down, but only this one adds error cases.
		String responsePath = "test/apppaperList.json";
		deliverFromAsset(context, responsePath, callback);
		deliverErrorCases(context, callback, "test/apppaperList_error1.json",
				"test/apppaperList_error2.json");
	}

	/**
	 * The token is not read; the same paper info asset comes back for every caller.
	 */
	@Override
	public void getPaperInfo(Context context, String token,
			JsonResponseHandler<PaperInfoResult> callback) {
		String responsePath = "test/apppaperInfo.json";
		deliverFromAsset(context, responsePath, callback);
		deliverErrorCases(context, callback, "test/apppaperInfo_error1.json",
				"test/apppaperInfo_error2.json");
	}

	@Override
	public void getSummaryAndIntroduction(Context context,
			String paperId,
			JsonResponseHandler<SummaryAndIntroductionResult> callback) {
		// Success body only; there is no deliverErrorCases call, so the error flag has no effect
		// here.
		String responsePath = "test/appsummaryAndIntroduction.json";
		deliverFromAsset(context, responsePath, callback);
	}

	/**
	 * The cart is the same fixed asset for every token and is not changed by the cart calls below.
	 */
	@Override
	public void getMyCart(Context context, String token,
			JsonResponseHandler<MyCartResult> callback) {
		String responsePath = "test/appmyCart.json";
		deliverFromAsset(context, responsePath, callback);
		deliverErrorCases(context, callback, "test/appmyCart_error1.json", "test/appmyCart_error2.json");
	}

	/**
	 * cartItemInfo is not read, so the result does not reflect the item added, and a later
	 * getMyCart still returns the unchanged asset.
	 */
	@Override
	public void addCartItem(Context context, String token,
			CartItemInfo cartItemInfo, JsonResponseHandler<AddCartItemResult> callback) {
		String responsePath = "test/appaddCartItem.json";
		deliverFromAsset(context, responsePath, callback);
		deliverErrorCases(context, callback, "test/appaddCartItem_error1.json",
				"test/appaddCartItem_error2.json");
	}

	/**
	 * Passes no extras, so with errors on only the four shared error bodies follow the success
	 * one.
	 */
	@Override
	public void deleteCartItem(Context context, String token, String id,
			JsonResponseHandler<DeleteCartItemResult> callback) {
		String responsePath = "test/appdeleteCartItem.json";
		deliverFromAsset(context, responsePath, callback);
		deliverErrorCases(context, callback);
	}

	/**
	 * Reads appclearCartItem.json; like deleteCartItem, it gets only the shared error bodies when
	 * errors are on.
	 */
	@Override
	public void clearCart(Context context, String token,
			JsonResponseHandler<ClearCartResult> callback) {
		String responsePath = "test/appclearCartItem.json";
		deliverFromAsset(context, responsePath, callback);
		deliverErrorCases(context, callback);
	}

	/**
	 * Reuses the paper-info asset and its error bodies, so this handler receives the same JSON as
	 * getPaperInfo, parsed as a SubcriptionInfoResult.
	 */
	@Override
	public void getSubscriptionInfo(Context context,
			String token, String paperId,
			JsonResponseHandler<SubcriptionInfoResult> callback) {
		String responsePath = "test/apppaperInfo.json";
		deliverFromAsset(context, responsePath, callback);
		deliverErrorCases(context, callback, "test/apppaperInfo_error1.json",
				"test/apppaperInfo_error2.json");
	}

	/**
	 * Only one method-specific error body, so with errors on the handler gets 1 + 1 + 4 = 6
	 * callbacks.
	 */
	@Override
	public void registerUser(Context context,
			String phoneNumber, String password, String veriCode,
			JsonResponseHandler<UserRegisterResult> callback) {
		String responsePath = "test/appuserRegister.json";
		deliverFromAsset(context, responsePath, callback);
		deliverErrorCases(context, callback, "test/appuserRegister_error1.json");

	}

	/**
	 * Answers with the registration asset and its error body, parsed as a UserLoginResult; the
	 * same body comes back whatever phone number, password or push token is given.
	 */
	@Override
	public void loginUser(Context context,
			String phoneNumber, String password, String push_token,
			JsonResponseHandler<UserLoginResult> callback) {
		String responsePath = "test/appuserRegister.json";
		deliverFromAsset(context, responsePath, callback);
		deliverErrorCases(context, callback, "test/appuserRegister_error1.json");
	}

	/**
	 * One specific error body; the token is not read.
	 */
	@Override
	public void getUserInfo(Context context, String token,
			JsonResponseHandler<UserInfoResult> callback) {
		String responsePath = "test/appuserInfo.json";
		deliverFromAsset(context, responsePath, callback);
		deliverErrorCases(context, callback, "test/appuserInfo_error1.json");
	}

	/**
	 * Returns the generic success body whatever mobile number or verification code is passed.
	 */
	@Override
	public void bindMobile(Context context, String token,
			String encryMobile, String veriCode,
			JsonResponseHandler<BindMobileResult> callback) {
		String responsePath = commonSuccessPath;
		deliverFromAsset(context, responsePath, callback);
		deliverErrorCases(context, callback);
	}

	/**
	 * None of the passwords or the code is checked; the generic success body comes back every
	 * time.
	 */
	@Override
	public void setPayPassword(Context context, String token,
			String payPassword, String veriCode, String oldPassword,
			JsonResponseHandler<SetPayPasswordResult> callback) {
		String responsePath = commonSuccessPath;
		deliverFromAsset(context, responsePath, callback);
		deliverErrorCases(context, callback);
	}

	public void submitAddress(Context context, AddressInfo addressInfo,
			ResultCallback<String> callback) {

	}

	public void loadVouchers(Context context, String token,
			ResultCallback<List<VoucherInfo>> callback) {

	}

	public void requestStringResult(Context context, String token,
			ResultCallback<String> callback) {

	}

	@Override
	public void getActiveList(Context context, String typeId,
			String keyword, String orderBy, String tag,
			JsonResponseHandler<ActiveListResult> callback) {

	}

	@Override
	public void getActivityRule(Context context, String activityRuleKey,
			JsonResponseHandler<ActivityRuleResult> callback) {

	}

	@Override
	public void getPersonalInfoForOrder(Context context, String token,
			JsonResponseHandler<PersonalInfoForOrderResult> callback) {

	}

	@Override
	public void addAddress(Context context, AddressInfo addressInfo,
			JsonResponseHandler<AddAddressResult> callback) {

	}

	@Override
	public void getVoucherList(
			Context context,
			String userId,
			boolean isUsable,
			String lQueryTime,
			JsonResponseHandler<VoucherListResult> responseHandler) {
		// isUsable is not read, so usable and unusable queries get the same voucher list; no error
		// cases are queued.
		String responsePath = "test/appvoucherList.json";
		deliverFromAsset(context, responsePath, responseHandler);
	}

	@Override
	public void sendPhoneVerifyCode(Context context, String strMobileNo,
			boolean isForRegister,
			JsonResponseHandler<SendPhoneVerifyCodeResult> responseHandler) {
		// Nothing is sent to the number given; the handler only gets the canned response after the
		// delay.
		String responsePath = "test/appsendPhoneVerifyCode.json";
		deliverFromAsset(context, responsePath, responseHandler);
	}

	@Override
	public void getOrderList(Context context, int type,
			String userId, PageInfo pageInfo,
			JsonResponseHandler<OrderListResult> responseHandler) {
		// type and pageInfo are not read, so every tab and every page receive the same order list.
		String responsePath = "test/apporderlist.json";
		deliverFromAsset(context, responsePath, responseHandler);
	}

	@Override
	public void cancelOrder(Context context, String orderId,
			String reason,
			JsonResponseHandler<BaseBean> responseHandler) {
		// Generic success body for any order id and reason.
		deliverFromAsset(context, commonSuccessPath, responseHandler);
	}

	@Override
	public void setMobilePassword(Context context, String userId,
			MobilePasswordInfo mobilePasswordInfo,
			JsonResponseHandler<BaseBean> responseHandler) {
		
	}

	@Override
	public void verifyMobilePassword(Context context, String userId,
			MobilePasswordInfo mobilePasswordInfo,
			JsonResponseHandler<BaseBean> responseHandler) {
		
	}

	@Override
	public void confirmReceipt(Context context, String userId,
			String orderId,
			JsonResponseHandler<BaseBean> responseHandler) {
		
	}

	@Override
	public void getOrderDetail(Context context, String userId,
			String orderId,
			JsonResponseHandler<OrderDetailResult> responseHandler) {
		
	}

	@Override
	public void getPaperList(Context context, String catalogId,
			String pType, String filter, SortInfo sortInfo,
			PageInfo pageInfo,
			JsonResponseHandler<PaperListResult> responseHandler) {
		// Same asset as the PaperListRequest overload, but without error cases; catalog, filter,
		// sort and paging arguments are not read.
		String responsePath = "test/apppaperList.json";
		deliverFromAsset(context, responsePath, responseHandler);
	}

	@Override
	public void getBookmarkPaperList(Context context, String userId,
			String typeId, String lQueryTime,
			JsonResponseHandler<BookmarkPaperListResult> responseHandler) {
		// Same bookmark list for any user, type or query time.
		String responsePath = "test/appbookmarkpaperList.json";
		deliverFromAsset(context, responsePath, responseHandler);
	}

	@Override
	public void createOrder(Context context, String userId,
			String cartItems, String addressId, String remark,
			String source, CreateOrderInvoiceInfo createOrderInvoiceInfo,
			JsonResponseHandler<CreateOrderResult> responseHandler) {
		// Cart items, address, invoice and remark are not read; the created-order body is fixed.
		String responsePath = "test/appcreateOrder.json";
		deliverFromAsset(context, responsePath, responseHandler);
	}

	@Override
	public void payWithWap(Context paramContext, String paramString1,
			String paramString2,
			JsonResponseHandler<PaymentWapResult> paramJsonResponseHandler) {
		
	}

	@Override
	public void getPayTypes(Context context,
			JsonResponseHandler<PaytypeResult> responseHandler) {
		
	}

	@Override
	public void getCoverInfo(Context context, String provinceCode,
			JsonResponseHandler<CoverInfoResult> responseHandler) {
		// provinceCode is not read, so every province gets the same cover info.
		String responsePath = "test/appcoverInfo.json";
		deliverFromAsset(context, responsePath, responseHandler);
	}

	@Override
	public void getRecommendList(Context context, String modelId,
			String provinceCode, PageInfo pageInfo,
			JsonResponseHandler<RecommendListResult> responseHandler) {
		// Model, province and page are not read; each page returns the same recommend list.
		String responsePath = "test/apprecommendList.json";
		deliverFromAsset(context, responsePath, responseHandler);
	}

	@Override
	public void getHotList(Context context, String catalogId,
			String provinceCode, PageInfo pageInfo,
			JsonResponseHandler<HotListResult> responseHandler) {
		// Each page returns the same hot list whatever the catalog or province.
		String responsePath = "test/apphotList.json";
		deliverFromAsset(context, responsePath, responseHandler);
	}

	@Override
	public void cancelBookmarkPaper(Context context, String userId,
			String paperIds,
			JsonResponseHandler<CancelBoookmarkPaperResult> responseHandler) {
		// Canned body for any set of paper ids.
		String responsePath = "test/appcancelBoookmarkPaper.json";
		deliverFromAsset(context, responsePath, responseHandler);
	}

	@Override
	public void checkVersion(Context context, String version,
			JsonResponseHandler<CheckVersionResult> responseHandler) {
		
	}

	@Override
	public void payWithDYQ(Context paramContext, String paramString1,
			String paramString2, String paramString3,
			JsonResponseHandler<PaymentDYQResult> paramJsonResponseHandler) {
		
	}

	@Override
	public void submitDeposit(Context paramContext, String paramString1,
			String paramString2, String paramString3,
			JsonResponseHandler<SubmitDepositResult> paramJsonResponseHandler) {
		
	}

	@Override
	public void submitDepositZzk(Context paramContext, String paramString1,
			String paramString2, String paramString3,
			JsonResponseHandler<SubmitDepositZZKResult> paramJsonResponseHandler) {
		
	}

	@Override
	public void bookmarkPaper(Context context, String userId,
			String paperId,
			JsonResponseHandler<BookmarkPaperResult> responseHandler) {
		// Canned bookmark body for any user or paper.
		String responsePath = "test/bookmark.json";
		deliverFromAsset(context, responsePath, responseHandler);
	}

	@Override
	public void getGiftList(Context context, String paperId,
			String period, String lQueryTime,
			JsonResponseHandler<GiftList> responseHandler) {
		
	}

	@Override
	public void getAdvertisements(Context context, int count,
			String modelId, String lQueryTime,
			JsonResponseHandler<AdvertisementListResult> responseHandler) {
		// count is not read, so the number of ads is whatever the asset holds.
		String responsePath = "test/advertisementList.json";
		deliverFromAsset(context, responsePath, responseHandler);
	}

	@Override
	public void getAddresses(Context context, String userId,
			String defaultAddressId,
			JsonResponseHandler<AddressesResult> responseHandler) {
		
	}

	@Override
	public void removeAddress(Context context, String userId,
			String addressId,
			JsonResponseHandler<BaseBean> responseHandler) {
		
	}

	@Override
	public void getEveryOrderGiftList(Context context, int count,
			int page, String catalogId, String lQueryTime,
			JsonResponseHandler<EveryOrderGiftListResult> responseHandler) {
		// Paging arguments are not read; each page gets the same gift list.
		String responsePath = "test/everyOrderGiftList.json";
		deliverFromAsset(context, responsePath, responseHandler);
	}

	@Override
	public void getSnapupList(Context context, String date,
			String cityCode, String lQueryTime,
			JsonResponseHandler<SnapupListResult> responseHandler) {
		// Date and city code are not read.
		String responsePath = "test/appgetSnapupList.json";
		deliverFromAsset(context, responsePath, responseHandler);
	}

	@Override
	public void getFreePaperList(Context context, int count,
			int page, String catalogId, String lQueryTime,
			JsonResponseHandler<FreePaperListResult> responseHandler) {
		// Each page and catalog receive the same free paper list.
		String responsePath = "test/freePaperList.json";
		deliverFromAsset(context, responsePath, responseHandler);
	}

	@Override
	public void getOneList(Context context, int count, int page,
			String catalogId, String lQueryTime,
			JsonResponseHandler<OneListResult> responseHandler) {
		// Each page and catalog receive the same list.
		String responsePath = "test/appgetOneList.json";
		deliverFromAsset(context, responsePath, responseHandler);
	}

	@Override
	public void updateAddress(Context context,
			AddressInfo addressInfo,
			JsonResponseHandler<BaseBean> responseHandler) {
		// Generic success body; the address passed is not stored, so a later read does not show
		// it.
		deliverFromAsset(context, commonSuccessPath, responseHandler);
	}

	@Override
	public void getAccountDetail(Context context, String userId,
			JsonResponseHandler<AccountDetailResult> responseHandler) {
		// Same account detail asset for any user.
		String responsePath = "test/appaccountParticulars.json";
		deliverFromAsset(context, responsePath, responseHandler);
	}

	@Override
	public void getActivityInfo(Context context,
			JsonResponseHandler<ActivityInfoResult> responseHandler) {
		// Fixed activity info; there are no arguments to vary it.
		deliverFromAsset(context, "test/appactivityInfo.json", responseHandler);
	}

	@Override
	public void updateCartItem(Context context, String userId,
			ChangeCartItem changeCartItem,
			JsonResponseHandler<UpdateCartResult> responseHandler) {
		// The change is not applied; getMyCart still returns its fixed asset.
		String responsePath = "test/appupdateCartItem.json";
		deliverFromAsset(context, responsePath, responseHandler);
	}

	@Override
	public void generateOrderInfo(Context context, String cartItems,
			String userId,
			JsonResponseHandler<GenerateOrderInfoResult> responseHandler) {
		// Cart items and user are not read.
		String responsePath = "test/generateOrderInfo.json";
		deliverFromAsset(context, responsePath, responseHandler);
	}

	@Override
	public void getOrderStatus(Context context, String userId,
			JsonResponseHandler<OrderStatusResult> responseHandler) {
		// Same order status counts for any user.
		String responsePath = "test/appgetOrderStatus.json";
		deliverFromAsset(context, responsePath, responseHandler);
	}

	@Override
	public void getOrderPayInfo(Context context, String userId, String orderId,
			JsonResponseHandler<OrderPayInfoResult> responseHandler) {
		// Same pay info for any order id.
		String responsePath = "test/apporderPayInfo.json";
		deliverFromAsset(context, responsePath, responseHandler);
	}

	@Override
	public void getValidPayTypes(Context context, String userId, String orderId,
			JsonResponseHandler<ValidPaytypeResult> responseHandler) {
		// Same valid pay type list for any order.
		String responsePath = "test/getValidPaytypeList.json";
		deliverFromAsset(context, responsePath, responseHandler);
	}

	@Override
	public void bindVoucher(Context context, String userId, String voucherNum,
			JsonResponseHandler<BindVoucherResult> responseHandler) {
		// Voucher number is not checked; the canned bind body comes back.
		String responsePath = "test/appbindvoucher.json";
		deliverFromAsset(context, responsePath, responseHandler);
	}

	@Override
	public void bindSpiderCard(Context context, String userId, String cardNum,
			String cardPassword, JsonResponseHandler<BindSpiderCardResult> responseHandler) {
		// Shares the voucher bind asset with bindVoucher, parsed here as a BindSpiderCardResult;
		// card number and password are not read.
		String responsePath = "test/appbindvoucher.json";
		deliverFromAsset(context, responsePath, responseHandler);
	}

	@Override
	public void payWithSpiderCard(Context paramContext, String paramString1, String paramString2, String paramString3, String paramString4,
			JsonResponseHandler<PaymentSpiderCardResult> paramJsonResponseHandler) {
		// Canned card payment body, delivered after the usual three-second delay.
		String responsePath = "test/paymentSpiderCard.json";
		deliverFromAsset(paramContext, responsePath, paramJsonResponseHandler);
	}

	@Override
	public void payWithSpiderYuan(Context paramContext, String paramString1, String paramString2, String paramString3,
			JsonResponseHandler<PaymentSpiderYuanResult> paramJsonResponseHandler) {
		// Canned payment body, delivered the same way as the card payment.
		String responsePath = "test/paymentSpiderYuan.json";
		deliverFromAsset(paramContext, responsePath, paramJsonResponseHandler);
	}

	@Override
	public void payWithMcns(Context paramContext, String paramString1, String paramString2, String paramString3,
			JsonResponseHandler<McnspayResult> paramJsonResponseHandler) {
		
	}

	/**
	 * The only method that answers synchronously: the loopj handler gets the bytes before this
	 * method returns, with no Handler delay and no debug log.
	 */
	@Override
	public void payWithWechat(Context paramContext, String paramString1, String paramString2, String paramString3,
			com.loopj.android.http.ResponseHandlerInterface paramJsonResponseHandler) {
		String responsePath = "test/weixinPayUtil.json";
		// Status 0 and null headers match DelayedResponse; getBytes() with no argument encodes
		// with the platform default charset.
		paramJsonResponseHandler.sendSuccessMessage(0, null, FileUtil.readAssetText(paramContext, responsePath).getBytes());
	}

	@Override
	public void getOrderPayStatus(Context paramContext, String paramString,
			JsonResponseHandler<OrderPayStatusResult> paramJsonResponseHandler) {

	}

	@Override
	public void loginOpenMember(Context context, String thirdSource,
			String alias, String userName,
			JsonResponseHandler<OpenMemberLoginResult> responseHandler) {

	}

	@Override
	public void getSinaAccessToken(Context context, String authorizationCode,
			JsonResponseHandler<SinaAccToken> responseHandler) {

	}

	@Override
	public void getAliWap(Context context,
			JsonResponseHandler<AliWap> responseHandler) {

	}

	@Override
	public void fetchStringResult(Context context, String appId,
			String secret, String grantType, String code, JsonResponseHandler<String> responseHandler) {

	}

	@Override
	public void updatePersonalInfo(Context context, String userId,
			String userInfo,
			JsonResponseHandler<BaseBean> responseHandler) {

	}

	@Override
	public void payWithAlipayJ(Context paramContext, String paramString1, String paramString2, String paramString3,
			JsonResponseHandler<AlipayJPayResult> jsonResponseHandler) {

	}

	@Override
	public void getSearchKeywords(Context context,
			JsonResponseHandler<SearchKeyWordResult> jsonResponseHandler) {

	}

	@Override
	public void requestRawDataWithParams(Context context, String url,
			String jsonString, String tag, com.loopj.android.http.ResponseHandlerInterface handler) {

	}

	@Override
	public void changeUserPassword(Context context, String token,
			MobilePasswordInfo newPassword,
			JsonResponseHandler<BaseBean> jsonResponseHandler) {

	}

	@Override
	public void postRawDataWithParams(Context context, String url,
			String objectJson, String tag, com.loopj.android.http.ResponseHandlerInterface handler) {

	}

	@Override
	public void rawDataRequest(Context context, String url, String tag,
			com.loopj.android.http.ResponseHandlerInterface handler) {

	}
	
	@Override
	public void postRawData(Context context, String url, String tag,
			com.loopj.android.http.ResponseHandlerInterface handler) {

	}

	@Override
	public void getSwitchList(Context context,
			String token,
			JsonResponseHandler<SwitchList> jsonResponseHandler) {
		// Serves the system parameters asset as the switch list; the token is not read.
		deliverFromAsset(context, "test/getSystemParameters.json", jsonResponseHandler);
	}

	@Override
	public void getDataSource(Context context,
			String token,
			JsonResponseHandler<DataSourceResult> jsonResponseHandler) {
		// Same data source asset for any token.
		String responsePath = "test/dataSource.json";
		deliverFromAsset(context, responsePath, jsonResponseHandler);
	}
	
	@Override
	public void getVersionLimitation(
			Context context,
			JsonResponseHandler<VersionLimitationResult> jsonResponseHandler) {
		// Fixed version limitation body, with no error cases.
		deliverFromAsset(context, "test/appversionLimitation.json", jsonResponseHandler);
	}

}
