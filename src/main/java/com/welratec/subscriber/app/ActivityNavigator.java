/*
 * Starts each screen of the app through static helpers. Each helper builds an explicit Intent,
 * fills it with the extras the target screen expects and starts it, either plainly or for a
 * result. Helpers that take an Activity can ask for a result; many pass the caller's request code
 * straight through, so the caller's onActivityResult must check that same number. Slide animations
 * are either played inside a helper right after starting or left to callers through the two
 * transition methods. backToParent handles going up from a screen that was opened by a push
 * notification.
 */
package com.welratec.subscriber.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NavUtils;
import android.support.v4.app.TaskStackBuilder;

import com.welratec.subscriber.AliPayOAuthActivity;
import com.welratec.subscriber.BigPicActivity;
import com.welratec.subscriber.CancelOrderActivity;
import com.welratec.subscriber.ChargeSuccessActivity;
import com.welratec.subscriber.DeliveryAddressActivity;
import com.welratec.subscriber.DeliveryDistrictionActivity;
import com.welratec.subscriber.EditAddressActivity;
import com.welratec.subscriber.FillOrderActivity;
import com.welratec.subscriber.FilterActivity;
import com.welratec.subscriber.GuidingPage;
import com.welratec.subscriber.HotSubjectDetailActivity;
import com.welratec.subscriber.IntegralHelp;
import com.welratec.subscriber.IntroductionActivity;
import com.welratec.subscriber.LoginActivity;
import com.welratec.subscriber.MainActivity;
import com.welratec.subscriber.MyAccountActivity;
import com.welratec.subscriber.MyCardAndCouponActivity;
import com.welratec.subscriber.MyOrderActivity;
import com.welratec.subscriber.OrderDetailActivity;
import com.welratec.subscriber.PayOrderActivity;
import com.welratec.subscriber.PayPsdSettingActivity;
import com.welratec.subscriber.PaySecurityDlgActivity;
import com.welratec.subscriber.PaySuccessActivity;
import com.welratec.subscriber.PressDetailActivity;
import com.welratec.subscriber.QQOAuthActivity;
import com.welratec.subscriber.R;
import com.welratec.subscriber.SearchActivity;
import com.welratec.subscriber.SearchResultActivity;
import com.welratec.subscriber.ShareActivity;
import com.welratec.subscriber.SinaWeiboOAuthActivity;
import com.welratec.subscriber.SubscribeGiftActivity;
import com.welratec.subscriber.SubscriptionInfoActivity;
import com.welratec.subscriber.TrolleyActivity;
import com.welratec.subscriber.WapPayWebActivity;
import com.welratec.subscriber.WebViewActivity;
import com.welratec.subscriber.javabean.AddressInfo;
import com.welratec.subscriber.javabean.MyCartItemInfo;
import com.welratec.subscriber.javabean.PaperDetailInfo;
import com.welratec.subscriber.javabean.PaperInfoResult;
import com.welratec.subscriber.javabean.SubscripPickInfo;

import java.io.Serializable;
import java.util.List;

public class ActivityNavigator {
	
	private static final String TAG = "ActivityController";

	/** 向前翻过渡动画 */
	public static void applyForwardTransition(Context context) {
		// Only an Activity can override its pending transition, so a null or non-Activity context
		// such as the application context is silently skipped and no animation plays. The call has
		// to come right after startActivity or finish, or it has no effect.
		if (context != null && context instanceof Activity) {
			((Activity) context).overridePendingTransition(R.anim.slid_in_right, R.anim.slid_out_left);
		}
	}

	/**
	 * Mirror of the forward slide: the new screen enters from the left and the old one leaves to
	 * the right. backToParent calls it right after starting the parent.
	 */
	public static void applyBackTransition(Context context) {
		if (context != null && context instanceof Activity) {
			((Activity) context).overridePendingTransition(R.anim.slid_in_left, R.anim.slid_out_right);
		}
	}

	public static void openPressDetail(Context context, String paperId, String bookmarkId, int pageType) {
		Intent intent = new Intent(context, PressDetailActivity.class);
		// bookmarkId travels under EXTRA_BOOKMARK_ID and pageType under EXTRA_TYPE.
		intent.putExtra(PressDetailActivity.EXTRA_BOOKMARK_ID, bookmarkId);
		// All keys come from constants defined on PressDetailActivity, so sender and receiver
		// share one spelling, and pageType is passed through unchanged.
		intent.putExtra(PressDetailActivity.EXTRA_PAPER_ID, paperId);
		intent.putExtra(PressDetailActivity.EXTRA_TYPE, pageType);
		context.startActivity(intent);
	}

	/**
	 * Variant for callers that carry a limit status. No bookmark is set, so the detail screen
	 * receives no EXTRA_BOOKMARK_ID.
	 */
	public static void openPressDetailWithLimitStatus(Context context, String paperId, int limitStatus) {
		Intent intent = new Intent(context, PressDetailActivity.class);
		intent.putExtra(PressDetailActivity.EXTRA_PAPER_ID, paperId);
		// The type is fixed at 1 here, and the limit status goes in EXTRA_LIMIT_STATUS.
		intent.putExtra(PressDetailActivity.EXTRA_TYPE, 1);
		intent.putExtra(PressDetailActivity.EXTRA_LIMIT_STATUS, limitStatus);
		context.startActivity(intent);
	}

	/**
	 * Starts the subscription screen under the fixed request code 1001 and plays the forward slide
	 * itself, so callers need not add a transition.
	 */
	public static void openSubscriptionInfo(Activity context, PaperInfoResult info, SubscripPickInfo subInfo, boolean fromCart) {
		Intent intent = new Intent(context, SubscriptionInfoActivity.class);
		intent.putExtra("data", info);
		intent.putExtra("subInfo", subInfo);
		intent.putExtra("fromCart", fromCart);
		context.startActivityForResult(intent, 1001);
		context.overridePendingTransition(R.anim.slid_in_right, R.anim.slid_out_left);

	}
	
	/**
	 * Same as openSubscriptionInfo plus an int under "type". The result still returns under 1001,
	 * so the request code alone cannot tell the caller which variant started the screen.
	 */
	public static void openSubscriptionInfoWithType(Activity context, PaperInfoResult info, SubscripPickInfo subInfo, boolean fromCart,int type) {
		Intent intent = new Intent(context, SubscriptionInfoActivity.class);
		intent.putExtra("data", info);
		intent.putExtra("subInfo", subInfo);
		intent.putExtra("fromCart", fromCart);
		intent.putExtra("type", type);
		context.startActivityForResult(intent, 1001);
		context.overridePendingTransition(R.anim.slid_in_right, R.anim.slid_out_left);

	}
	
	
	/**
	 * Adds an "enable" flag on top of the typed variant. All three subscription helpers share the
	 * keys "data", "subInfo" and "fromCart".
	 */
	public static void openSubscriptionInfoEnabled(Activity context, PaperInfoResult info, SubscripPickInfo subInfo, boolean fromCart,int type,boolean enable) {
		Intent intent = new Intent(context, SubscriptionInfoActivity.class);
		intent.putExtra("data", info);
		intent.putExtra("subInfo", subInfo);
		intent.putExtra("fromCart", fromCart);
		intent.putExtra("type", type);
		intent.putExtra("enable", enable);
		context.startActivityForResult(intent, 1001);
		context.overridePendingTransition(R.anim.slid_in_right, R.anim.slid_out_left);

	}

	/**
	 * A result from the gift screen returns under the fixed code 1100. The period travels under
	 * the key "peroid", spelled that way, so any reader must use that exact spelling.
	 */
	public static void openSubscribeGift(Activity context, String paperId, String period, int selectedPos) {
		Intent intent = new Intent(context, SubscribeGiftActivity.class);
		intent.putExtra("paperId", paperId);
		intent.putExtra("peroid", period);
		intent.putExtra("selectedPos", selectedPos);
		context.startActivityForResult(intent, 1100);
		context.overridePendingTransition(R.anim.slid_in_right, R.anim.slid_out_left);
	}

	/**
	 * Sends only paperId, so the gift screen gets no "peroid" or "selectedPos" extras, yet the
	 * result still returns under 1100 like openSubscribeGift.
	 */
	public static void openSubscribeGiftForPaper(Activity context, String paperId) {
		Intent intent = new Intent(context, SubscribeGiftActivity.class);
		intent.putExtra("paperId", paperId);
		context.startActivityForResult(intent, 1100);
		context.overridePendingTransition(R.anim.slid_in_right, R.anim.slid_out_left);
	}

	/**
	 * Unlike the subscription helpers, the request code comes from the caller and no transition is
	 * applied.
	 */
	public static void openFilter(Activity context, int requestCode,String keyword) {
		Intent intent = new Intent(context, FilterActivity.class);
		intent.putExtra(FilterActivity.KEYWORD_EXTRA, keyword);
		context.startActivityForResult(intent, requestCode);
	}

	public static void openSearch(Context context) {
		Intent intent = new Intent(context, SearchActivity.class);
		context.startActivity(intent);
	}

	/**
	 * Both search-result helpers use the key "searchword". This one needs only a Context because
	 * it wants no result back.
	 */
	public static void openSearchResult(Context context, String searchText) {
		Intent intent = new Intent(context, SearchResultActivity.class);
		intent.putExtra("searchword", searchText);
		context.startActivity(intent);
	}

	/**
	 * Needs an Activity because startActivityForResult is an Activity method, and the result
	 * returns to that Activity under requestCode.
	 */
	public static void openSearchResultForResult(Activity context, String searchText, int requestCode) {
		Intent intent = new Intent(context, SearchResultActivity.class);
		intent.putExtra("searchword", searchText);
		context.startActivityForResult(intent, requestCode);
	}

	public static void openHotSubject(Context context, String specialActId) {
		Intent intent = new Intent(context, HotSubjectDetailActivity.class);
		intent.putExtra(HotSubjectDetailActivity.EXTRA_SPECIAL_ACT_ID, specialActId);
		context.startActivity(intent);
	}

	public static void openIntegralHelp(Context context) {
		Intent intent = new Intent(context, IntegralHelp.class);
		context.startActivity(intent);
	}

	public static void openIntroduction(Context context, PaperDetailInfo info) {
		Intent intent = new Intent(context, IntroductionActivity.class);
		// With a null info the screen starts with no extras at all. Otherwise only the first
		// picture is sent: for pictures [a, b] picUrl is a, and for a null or empty list picUrl is
		// put as null.
		if (info != null) {
			intent.putExtra("paperId", info.getPaperId());
			List<String> pics = info.getPictures();
			String picUrl = (pics != null && pics.size() > 0) ? pics.get(0) : null;
			intent.putExtra("picUrl", picUrl);
			intent.putExtra("paperTitle", info.getTitle());
		}
		context.startActivity(intent);
	}

	public static void openMainTab(Context context, int tabIndex) {
		Intent intent = new Intent(context, MainActivity.class);
		intent.putExtra("fragmentTag", tabIndex);
		// With FLAG_ACTIVITY_CLEAR_TOP, an existing MainActivity in the task is reached by
		// removing the activities above it instead of stacking a second copy. tabIndex travels as
		// an int under "fragmentTag".
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		context.startActivity(intent);
	}
	
	public static void openMainFromDetail(Context context,boolean fromDetail) {
		Intent intent = new Intent(context, MainActivity.class);
		// Always opens the cart tab.
		intent.putExtra("fragmentTag", MainActivity.TAB_CART);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		// fromDetail is added so MainActivity can tell where it was opened from. It uses the same
		// clear-top flag as openMainTab.
		intent.putExtra("fromDetail",fromDetail);
		context.startActivity(intent);
	}
	
	public static void openTrolley(Context context) {
		Intent intent = new Intent(context, TrolleyActivity.class);
		// fromDetail is always true here, whoever the caller is.
		intent.putExtra("fromDetail",true);
		context.startActivity(intent);
	}

	public static void openWebView(Context context, String title, String url) {
		Intent intent = new Intent(context, WebViewActivity.class);
		intent.putExtra("url", url);
		intent.putExtra("title", title);
		context.startActivity(intent);
	}

	public static void openLoginForResult(Activity context, int requestCode) {
		Intent intent = new Intent(context, LoginActivity.class);
		// The request code is also sent as an extra, so LoginActivity receives which request it is
		// serving as well as returning its result under it.
		intent.putExtra("requestCode", requestCode);
		context.startActivityForResult(intent, requestCode);
	}

	public static void openDeliveryDistrict(Activity acitvity, String[] adress, int requestCode) {
		Intent intent = new Intent(acitvity, DeliveryDistrictionActivity.class);
		// The string array is sent whole under "address", and the result returns under
		// requestCode.
		intent.putExtra("address", adress);
		acitvity.startActivityForResult(intent, requestCode);
	}

	public static void openDeliveryAddress(Activity context, int requestCode, boolean isChoose) {
		Intent intent = new Intent(context, DeliveryAddressActivity.class);
		intent.putExtra("isChoose", isChoose);
		context.startActivityForResult(intent, requestCode);
	}

	public static void openEditAddress(Activity context, boolean isAdd, AddressInfo info, int requestCode) {
		Intent intent = new Intent(context, EditAddressActivity.class);
		// The address is stored under "adit_address".
		intent.putExtra("isAdd", isAdd);
		intent.putExtra("adit_address", info);
		context.startActivityForResult(intent, requestCode);
	}

	public static void openFillOrder(Activity context, String cartItemIds, List<MyCartItemInfo> oriCartItemInfo, int orderType) {
		Intent intent = new Intent(context, FillOrderActivity.class);
		intent.putExtra("cartItems", cartItemIds);
		// The cast only succeeds if the runtime List type implements Serializable, as ArrayList
		// does. A list type that doesn't would throw ClassCastException here, before anything
		// starts.
		intent.putExtra("chosen_cartItems", (Serializable) oriCartItemInfo);
		// orderType is passed as the "type" extra. startActivity is used, so no result
		// comes back.
		intent.putExtra("type", orderType);
		context.startActivity(intent);
	}

	public static void openMyCardAndCoupon(Activity context, int type, int requestCode) {
		Intent intent = new Intent(context, MyCardAndCouponActivity.class);
		intent.putExtra("type", type);
		// requestCode -1 means no result is wanted: the screen is started plainly and gets no
		// "requestResult" flag. Any other code, such as 5, adds requestResult=true and starts the
		// screen for a result under 5.
		if(requestCode == -1){
			context.startActivity(intent);
		}else{
			intent.putExtra("requestResult", true);
			context.startActivityForResult(intent, requestCode);
		}
	}

	public static void openPayOrder(Activity context, String orderId, int source, int requestCode) {
		Intent intent = new Intent(context, PayOrderActivity.class);
		// The payment screen receives the source and the order, and its outcome comes back to the
		// caller under requestCode.
		intent.putExtra("source", source);
		intent.putExtra("orderId", orderId);
		context.startActivityForResult(intent, requestCode);
	}

	public static void openMyAccount(Context context, boolean isChargSucc) {
		Intent intent = new Intent(context, MyAccountActivity.class);
		// The boolean travels under "charg_succ", spelled that way.
		intent.putExtra("charg_succ", isChargSucc);
		context.startActivity(intent);
	}

	public static void openGuidingPage(Context context) {
		Intent intent = new Intent(context, GuidingPage.class);
		context.startActivity(intent);
	}

	public static void openPaySecurityByCard(Activity context, String cardNum, float sumAmount, String orderId, int reqCode) {
		Intent intent = new Intent(context, PaySecurityDlgActivity.class);
		// payMethod 0 marks the card path, which sends the card number and no account balance.
		intent.putExtra("payMethod", 0);
		intent.putExtra("payAmount", sumAmount);
		intent.putExtra("cardNum", cardNum);
		intent.putExtra("orderId", orderId);
		context.startActivityForResult(intent, reqCode);
	}

	public static void openPaySecurityByAccount(Activity context, float accountBalance, float sumAmount, String orderId, int reqCode) {
		Intent intent = new Intent(context, PaySecurityDlgActivity.class);
		// payMethod 1 marks the account path, which sends the balance under "accountAmount"
		// instead of a card number. Both paths send payAmount as a float along with orderId, and
		// both return under reqCode.
		intent.putExtra("payMethod", 1);
		intent.putExtra("orderId", orderId);
		intent.putExtra("payAmount", sumAmount);
		intent.putExtra("accountAmount", accountBalance);
		context.startActivityForResult(intent, reqCode);
	}

	public static void openPayPsdSettingForResult(Activity context, int reqCode) {
		// Two entry points reach the same screen: this one returns a result under reqCode, while
		// openPayPsdSetting starts it without one.
		Intent intent = new Intent(context, PayPsdSettingActivity.class);
		context.startActivityForResult(intent, reqCode);
	}

	public static void openPayPsdSetting(Activity context) {
		Intent intent = new Intent(context, PayPsdSettingActivity.class);
		context.startActivity(intent);
	}

	public static void openPaySuccess(Activity context, String orderId) {
		Intent intent = new Intent(context, PaySuccessActivity.class);
		intent.putExtra("orderId", orderId);
		context.startActivity(intent);
	}

	public static void openMyOrders(Context context, int orderType) {
		Intent intent = new Intent(context, MyOrderActivity.class);
		intent.putExtra("orderType", orderType);
		// As in openMainTab, clear-top removes screens stacked above an existing MyOrderActivity,
		// so the order list is not opened twice in the task.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		context.startActivity(intent);
	}

	public static void launchAlipay(Activity context, String aliPayOrderStr, int requestCode) {
		Intent intent = new Intent();
		// There is no target class. setPackage limits resolution to this app, so the intent
		// reaches only an activity in this package that declares the action string. If none does,
		// startActivityForResult throws ActivityNotFoundException.
		intent.setPackage(context.getPackageName());
		intent.setAction("com.alipay.mobilepay.android");
		intent.putExtra("order_info", aliPayOrderStr);
		context.startActivityForResult(intent, requestCode);
	}

	public static void openWapPay(Context context, String title, String url, String orderId) {
		Intent intent = new Intent(context, WapPayWebActivity.class);
		// The WAP pay screen receives the title under "payname" and the URL under "payurl", not
		// the "title" and "url" keys that openWebView uses.
		intent.putExtra("payname", title);
		intent.putExtra("payurl", url);
		intent.putExtra("orderId", orderId);
		context.startActivity(intent);
	}

	public static void openQQOAuth(Activity context, int reqCode) {
		// Each of the three OAuth helpers starts its screen for a result under the caller's code.
		// Only the Alipay one also sends a url.
		Intent intent = new Intent(context, QQOAuthActivity.class);
		context.startActivityForResult(intent, reqCode);
	}

	public static void openSinaWeiboOAuth(Activity context, int reqCode) {
		Intent intent = new Intent(context, SinaWeiboOAuthActivity.class);
		context.startActivityForResult(intent, reqCode);
	}

	public static void openAliPayOAuth(Activity context, String url, int requestCode) {
		Intent intent = new Intent(context, AliPayOAuthActivity.class);
		intent.putExtra("url", url);
		context.startActivityForResult(intent, requestCode);
	}

	public static void openCancelOrderForResult(Activity context, String orderId, int reqCode) {
		Intent intent = new Intent(context, CancelOrderActivity.class);
		intent.putExtra("orderId", orderId);
		context.startActivityForResult(intent, reqCode);
	}

	public static void openOrderDetail(Activity context, String orderId) {
		Intent intent = new Intent(context, OrderDetailActivity.class);
		intent.putExtra("orderId", orderId);
		context.startActivity(intent);
	}

	public static void openChargeSuccess(Context context, float amount) {
		Intent intent = new Intent(context, ChargeSuccessActivity.class);
		// amount is put as a float, so it has to be read back with getFloatExtra.
		intent.putExtra("amount", amount);
		context.startActivity(intent);
	}

	public static void openBigPic(Activity context, String url) {
		Intent intent = new Intent(context, BigPicActivity.class);
		intent.putExtra("url", url);
		context.startActivity(intent);
		// Passing 0 as the exit animation means the calling screen leaves with no animation while
		// the picture screen zooms in.
		context.overridePendingTransition(R.anim.zoom_in, 0);
	}

	public static void openShare(Context context, int type, String title, String picUrl) {
		Intent intent = new Intent(context, ShareActivity.class);
		intent.putExtra("type", type);
		intent.putExtra("title", title);
		intent.putExtra("picUrl", picUrl);
		context.startActivity(intent);
	}

	/**
	 * 从推送打开且栈中没有MainActivity时回到父Activity
	 * 
	 * @param activity
	 */
	public static void backToParent(Activity activity) {
		// The cast requires the application object to be MainApplication, which supplies
		// hasMainActivity.
		MainApplication app = (MainApplication) activity.getApplication();
		// Acts only when this screen was started with push=true and no MainActivity exists. In
		// every other case nothing happens here, and the caller's own back handling applies.
		if (activity.getIntent().getBooleanExtra("push", false) && !app.hasMainActivity()) {
			// The parent is the one declared for this activity in the manifest.
			Intent upIntent = NavUtils.getParentActivityIntent(activity);
			// When the parent would belong to another task, the declared parent chain is rebuilt
			// as a fresh back stack and started all at once.
			if (NavUtils.shouldUpRecreateTask(activity, upIntent)) {
				TaskStackBuilder.create(activity).addNextIntentWithParentStack(upIntent).startActivities();
			} else {
				// In the same task the parent is started directly, followed by the backward slide.
				activity.startActivity(upIntent);
				applyBackTransition(activity);
			}
		}
	}
}
