/*
 * Builds the form parameters for the app's HTTP requests, with one static factory per request
 * shape, each returning a RequestParams ready to send. Each factory calls loadApiConfig before
 * anything else, either directly or through createPageParams, which fills the shared static API
 * key, secret and version from string resources. It then puts its own fields, and calls
 * addSignedParams before or after them. addSignedParams adds the file type, key, version and an
 * MD5 sign of a factory-chosen concatenation of field values followed by the key and secret, so
 * changing which fields are joined, or their order, changes the sign sent. Helpers for URL
 * encoding, null-to-empty conversion and blanking one parameter's value inside a URL string sit
 * alongside.
 */
package com.welratec.subscriber.util;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.loopj.android.http.RequestParams;
import com.welratec.subscriber.R;
import com.welratec.subscriber.app.AppPreferences;
import com.welratec.subscriber.app.MainApplication;
import com.welratec.subscriber.javabean.AddressInfo;
import com.welratec.subscriber.javabean.CartItemInfo;
import com.welratec.subscriber.javabean.ChangeCartItem;
import com.welratec.subscriber.javabean.CreateOrderInvoiceInfo;
import com.welratec.subscriber.javabean.MobilePasswordInfo;
import com.welratec.subscriber.javabean.PageInfo;
import com.welratec.subscriber.javabean.SortInfo;
import com.welratec.subscriber.log.LogManager;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class ParamsHelper {
	private final static String PHONE = "phone";
	private final static String MOBILE = "mobile";
	/**
	 * Public so callers can compare against it. Inside this class it prefixes several signed
	 * strings, and createDepositOrderParams and createDepositOrderJsonParams add an isDeposit flag
	 * when an orderId equals it.
	 */
	public final static String ZERO_VALUE = "0";
	private final static String DEFAULT_KEY = "default";
	private final static String IS_DEFAULT = "isDefault";
	private final static String IS_DEPOSIT = "isDeposit";
	private final static String NAME = "name";
	private final static String CITY_CODE = "citycode";
	private final static String MAC = "mac";
	private final static String DATE = "date";
	private final static String VERIFY_CODE = "verifyCode";
	private final static String OLD_PASSWORD = "oldPassword";
	private final static String NEW_PASSWORD = "newPassword";
	private final static String PASSWORD = "password";
	private final static String ZZK_ID = "zzkId";
	private final static String ZZK_PASS = "zzkPass";
	private final static String MOBILE_TYPE = "mobileType";
	private final static String DEPOSIT = "deposit";
	private final static String PAY_TYPE = "paytype";
	private final static String USERNAME = "username";
	private final static String CARD_NUMBER = "cardNumber";
	private final static String BOOKMARK_ID = "bookmarkId";
	private final static String CATALOG_ID = "catalogId";
	private final static String MODEL_ID = "modelId";
	private final static String PROVINCE_CODE = "provinceCode";
	private final static String CART_ITEMS = "cartItems";
	private final static String STATUS = "status";
	private final static String CONTENT = "content";
	private final static String FILE_TYPE = "fileType";
	private final static String COUNT = "count";
	private final static String PAGE = "page";
	private final static String CART_ITEM = "cartItem";
	private static final String JSON_FILE_TYPE = "json";
	private static final String XML_FILE_TYPE = "xml";
	private static final String LOG_TAG = "ParamsHelper";
	private static final String KEY = "key";
	private static final String SIGN = "sign";
	private static final String PLATFORM_ID = "platformId";
	/**
	 * Sent as platformId by many factories, and in several of them placed first in the signed
	 * string; for example, createTypeParams with userId "42" signs "042".
	 */
	private static final String PLATFORM_ID_VALUE = "0";
	private static final String L_QUERY_TIME = "lQueryTime";
	private static final String DEVICE_ID = "deviceId";
	/**
	 * These three fields are static state shared by every factory: loadApiConfig writes them and
	 * addSignedParams reads them, so they must be loaded before any sign is built.
	 */
	private static String apiKey;
	private static String apiSecretKey;
	private static String apiVersion;

	private static final String VERSION = "version";
	private static final String ADDRESS_ID = "addressId";
	private static final String ZIP = "zip";
	private static final String REGION = "region";
	private static final String CITY = "city";
	private static final String PROVINCE = "province";
	private static final String ADDRESS = "address";
	private static final String P_TYPE = "ptype";
	private static final String USER_ID = "userId";
	private static final String SOURCE = "source";
	private static final String NET_PAY_AMOUNT = "netpayamount";
	private static final String ORDER_ID = "orderId";
	private static final String PAY_ADDRESS_ID = "payAddressId";
	private static final String TYPE_ID = "typeId";

	private static final String CHANNEL_ID = "channelId";
	private static final String PAPER_ID = "paperId";
	
	/**
	 * Each field is checked and loaded on its own, and only while it is null or empty. After the
	 * first successful call, later calls cost only three emptiness checks, and a field that
	 * already holds a non-empty value is never reread from resources.
	 */
	public static void loadApiConfig(Context context) {
		if (TextUtils.isEmpty(apiKey)) {
			apiKey = context.getString(R.string.interface_api_key);
		}
		if (TextUtils.isEmpty(apiSecretKey)) {
			apiSecretKey = context.getString(R.string.interface_api_secret_key);
		}
		if (TextUtils.isEmpty(apiVersion)) {
			apiVersion = context.getString(R.string.interface_api_versioncode);
		}
	}

	/**
	 * Encodes through URLEncoder with UTF-8, so a space becomes '+' and reserved characters become
	 * percent escapes. If the charset were rejected, the exception message is logged and the input
	 * string is returned unchanged.
	 */
	public static String urlEncode(String srcStr) {
		try {
			srcStr = URLEncoder.encode(srcStr, "utf-8");
		} catch (UnsupportedEncodingException e) {
			LogManager.getInstance().error(LOG_TAG, e.getMessage());
		}
		return srcStr;
	}

	// Adds file type, api key, version and an MD5 sign over the given values plus key and secret.
	public static void addSignedParams(RequestParams requestParams,
			String signParamList) {
		// Each factory reaches this line only after loadApiConfig. If the static fields were still
		// null here, Java string concatenation in the sign below would hash the literal text null
		// in place of the key and secret.
		requestParams.put(FILE_TYPE, JSON_FILE_TYPE);
		requestParams.put(KEY, apiKey);
		requestParams.put(VERSION, apiVersion);
		// The hashed input is the caller's values, then the key, then the secret, with no
		// separators; signParamList "42" hashes "42" followed by apiKey and apiSecretKey. The
		// secret only enters the hash and is never put as a parameter itself.
		requestParams.put(
				SIGN,
				Md5Utils.getMd5(signParamList + apiKey
						+ apiSecretKey));
	}
	
	/**
	 * Lets a missing value be sent and signed as "" rather than null, which concatenation would
	 * otherwise turn into the text null.
	 */
	public static String nullToEmpty(String rawValue) {
		return rawValue == null ? "" : rawValue;
	}

	/**
	 * Sends platformId plus the common signed fields. The sign is computed over an empty value
	 * list, so it is the MD5 of the key followed by the secret.
	 */
	public static RequestParams createBaseParams(Context context) {
		loadApiConfig(context);
		RequestParams requestParams = new RequestParams();
		requestParams.put(PLATFORM_ID, PLATFORM_ID_VALUE);
		addSignedParams(requestParams, "");

		return requestParams;
	}
	
	/**
	 * Puts the same parameters, in the same order, as createBaseParams.
	 */
	public static RequestParams createDefaultParams(Context context) {
		loadApiConfig(context);
		RequestParams requestParams = new RequestParams();
		requestParams.put(PLATFORM_ID, PLATFORM_ID_VALUE);
		addSignedParams(requestParams, "");

		return requestParams;
	}
	
	public static RequestParams createProvinceParams(Context context,
			String provinceId) {
		loadApiConfig(context);
		RequestParams requestParams = new RequestParams();
		// The sign is added before platformId and province are put, and the signed value list is
		// the province id alone.
		addSignedParams(requestParams, provinceId);
		requestParams.put(PLATFORM_ID, PLATFORM_ID_VALUE);
		requestParams.put(PROVINCE, provinceId);
		return requestParams;
	}
	
	public static RequestParams createCityParams(Context context,
			String provinceId, String cityId) {
		loadApiConfig(context);
		RequestParams requestParams = new RequestParams();
		// Signs provinceId followed by cityId, so "11" and "01" sign "1101"; platformId is sent
		// but not signed.
		addSignedParams(requestParams, provinceId + cityId);
		requestParams.put(PLATFORM_ID, PLATFORM_ID_VALUE);
		requestParams.put(PROVINCE, provinceId);
		requestParams.put(CITY, cityId);
		return requestParams;
	}

	public static RequestParams createPtypeParams(Context context, String pType) {
		loadApiConfig(context);
		RequestParams requestParams = new RequestParams();
		requestParams.put(P_TYPE, pType);
		addSignedParams(requestParams, pType);
		return requestParams;
	}
	
	public static RequestParams createListParams(Context context,
			String catalogId, String pType, String filter, SortInfo sortInfo,
			PageInfo pageInfo) {
		loadApiConfig(context);
		// The defaults of 10 items, page 1 and an empty query time apply only when pageInfo is
		// null; a non-null pageInfo supplies all three values.
		int count = 10;
		int page = 1;
		String lQueryTime = "";
		if (pageInfo != null) {
			count = pageInfo.getCount();
			page = pageInfo.getPage();
			lQueryTime = pageInfo.getlQueryTime();
		}
		String sortType = "";
		String sortValue = "";
		if (sortInfo != null) {
			sortType = sortInfo.getSortType();
			sortValue = sortInfo.getSortValue();
		}
		RequestParams requestParams = new RequestParams();
		// Each text value passes through nullToEmpty, so a null argument, or a null field inside
		// sortInfo or pageInfo, is sent as an empty string.
		requestParams.put(CATALOG_ID, nullToEmpty(catalogId));
		requestParams.put(P_TYPE, nullToEmpty(pType));
		requestParams.put("filter", nullToEmpty(filter));
		requestParams.put(COUNT, count);
		requestParams.put(PAGE, page);
		requestParams.put("sortType", nullToEmpty(sortType));
		requestParams.put("sortValue", nullToEmpty(sortValue));
		requestParams.put(L_QUERY_TIME, nullToEmpty(lQueryTime));
		// userId is added only for a logged-in session and is read from the application singleton
		// rather than passed in. The sign below covers none of these fields.
		if(MainApplication.getInstance().isLoggedIn()) {
			requestParams.put(USER_ID,
					MainApplication.getInstance().getUserIdLocal());
		}
		addSignedParams(requestParams, "");
		return requestParams;
	}

	public static RequestParams createPaperParams(Context context, String paperId) {
		loadApiConfig(context);
		RequestParams requestParams = new RequestParams();
		requestParams.put(PAPER_ID, paperId);
		// The device id comes from DeviceUtil and the user id from the value stored in
		// AppPreferences, not from an argument; only paperId enters the sign.
		requestParams.put(DEVICE_ID, DeviceUtil.getUniqueId(context));
		requestParams.put(USER_ID, AppPreferences
				.getUserIdStored(context));
		addSignedParams(requestParams, paperId);
		return requestParams;
	}

	public static RequestParams createPaperDetailParams(Context context, String paperId) {
		loadApiConfig(context);
		RequestParams requestParams = new RequestParams();
		requestParams.put(PAPER_ID, paperId);
		addSignedParams(requestParams, paperId);
		return requestParams;
	}

	public static RequestParams createUserParams(Context context, String userId) {
		loadApiConfig(context);
		RequestParams requestParams = new RequestParams();
		// The device id is fetched once and reused, so the sent value and the signed value agree
		// within this call.
		String deviceId = DeviceUtil.getUniqueId(context);
		requestParams.put(PLATFORM_ID, PLATFORM_ID_VALUE);
		requestParams.put(DEVICE_ID, deviceId);
		requestParams.put(USER_ID, userId);
		// Signed order is platform id, device id, user id; device "abc" with user "42" signs
		// "0abcxx" where xx is the user id, i.e. "0abc42".
		addSignedParams(requestParams, PLATFORM_ID_VALUE + deviceId
				+ userId);
		return requestParams;
	}

	public static RequestParams createCartItemParams(Context context,
			String userId, CartItemInfo cartItemInfo) {
		loadApiConfig(context);
		RequestParams requestParams = new RequestParams();
		String deviceId = DeviceUtil.getUniqueId(context);
		// userId is normalized before both the put and the sign, so null becomes "" in each. The
		// cart item is serialized to a JSON string with fastjson and is not part of the sign.
		userId = nullToEmpty(userId);
		requestParams.put(DEVICE_ID, deviceId);
		requestParams.put(USER_ID, userId);
		requestParams.put(CART_ITEM, JSONObject.toJSONString(cartItemInfo));
		addSignedParams(requestParams, userId + deviceId);
		return requestParams;
	}
	
	public static RequestParams createCartItemsParams(Context context,
			String userId, String cartItems) {
		loadApiConfig(context);
		RequestParams requestParams = new RequestParams();
		String deviceId = DeviceUtil.getUniqueId(context);
		requestParams.put(USER_ID, userId);
		requestParams.put(DEVICE_ID, deviceId);
		requestParams.put(CART_ITEMS, cartItems);
		// Signs userId, deviceId and the whole cartItems string, in that order.
		addSignedParams(requestParams, userId + deviceId + cartItems);
		return requestParams;
	}
	
	public static RequestParams createUserDeviceParams(Context context,
			String userId) {
		loadApiConfig(context);
		RequestParams requestParams = new RequestParams();
		String deviceId = DeviceUtil.getUniqueId(context);
		requestParams.put(DEVICE_ID, deviceId);
		requestParams.put(USER_ID, userId);
		// The device id is sent, but only userId is signed.
		addSignedParams(requestParams, userId);
		return requestParams;
	}
	
	public static RequestParams createPaperCityParams(Context context,
			String paperId, String cityCode) {
		loadApiConfig(context);
		RequestParams requestParams = new RequestParams();
		requestParams.put(PAPER_ID, paperId);
		// cityCode is sent empty when null and is not signed; the sign covers paperId only.
		requestParams.put("cityCode", nullToEmpty(cityCode));
		addSignedParams(requestParams, paperId);
		return requestParams;
	}
	
	public static RequestParams createRegisterParams(Context context,
			String mobile, String password, String verifyCode) {
		loadApiConfig(context);
		RequestParams requestParams = new RequestParams();
		// Channel and device id are each read once, so the parameters and the sign below use the
		// same values.
		String channelId = PackageHelper.getChannel(context);
		String deviceId = DeviceUtil.getUniqueId(context);
		requestParams.put(DEVICE_ID, deviceId);
		requestParams.put(PLATFORM_ID, PLATFORM_ID_VALUE);
		requestParams.put(CHANNEL_ID, channelId);
		// The source value is fixed here and is not signed.
		requestParams.put(SOURCE, "spidersubscriber");
		requestParams.put(MOBILE, mobile);
		requestParams.put(PASSWORD, password);
		requestParams.put(VERIFY_CODE, verifyCode);
		// mobile is sent but not signed. The signed list is platform id, channel, device id,
		// password and verify code, in that order.
		addSignedParams(requestParams, PLATFORM_ID_VALUE + channelId
				+ deviceId + password + verifyCode);
		return requestParams;
	}
	
	public static RequestParams createLoginParams(Context context,
			String username, String password, String verifyCode) {
		loadApiConfig(context);
		String channelId = PackageHelper.getChannel(context);
		String mac = DeviceUtil.getMacAddress(context);
		String deviceId = DeviceUtil.getUniqueId(context);
		
		RequestParams requestParams = new RequestParams();
		requestParams.put(DEVICE_ID, deviceId);
		requestParams.put(USERNAME, username);
		requestParams.put(PASSWORD, password);
		requestParams.put(VERIFY_CODE, verifyCode);
		requestParams.put(PLATFORM_ID, PLATFORM_ID_VALUE);
		requestParams.put(CHANNEL_ID, channelId);
		requestParams.put(MAC, mac);
		// The sign covers platform id, channel, device id, password and MAC address; username and
		// verifyCode are sent without being signed.
		addSignedParams(requestParams, PLATFORM_ID_VALUE + channelId + deviceId
				+ password + mac);
		return requestParams;
	}
	
	public static RequestParams createUserIdParams(Context context,
			String userId) {
		loadApiConfig(context);
		RequestParams requestParams = new RequestParams();
		requestParams.put(USER_ID, userId);
		addSignedParams(requestParams, userId);
		return requestParams;
	}
	
	public static RequestParams createVerifyParams(Context context,
			String userId, String mobile, String verifyCode) {
		loadApiConfig(context);
		RequestParams requestParams = new RequestParams();
		requestParams.put(USER_ID, userId);
		requestParams.put(MOBILE, mobile);
		requestParams.put(VERIFY_CODE, verifyCode);
		// Signs userId, mobile and verifyCode in the same order they are put.
		addSignedParams(requestParams, userId + mobile + verifyCode);
		return requestParams;
	}
	
	public static RequestParams createPayPasswordParams(Context context,
			String userId, String payPassword, String verifyCode, String mobile) {
		loadApiConfig(context);
		RequestParams requestParams = new RequestParams();
		requestParams.put(USER_ID, userId);
		requestParams.put(MOBILE, mobile);
		requestParams.put(VERIFY_CODE, verifyCode);
		requestParams.put("payPassword", payPassword);
		// Signed order is userId, mobile, verifyCode, payPassword, which differs from the order
		// the fields are put.
		addSignedParams(requestParams, userId + mobile + verifyCode + payPassword);
		return requestParams;
	}
	
	public static RequestParams createAddressParams(
			Context context, AddressInfo addressInfo) {
		loadApiConfig(context);
		// addressInfo must be non-null, since its getters are called directly.
		String userId = addressInfo.getUserId();
		String address = addressInfo.getAddress();
		String province = addressInfo.getProvince();
		String city = addressInfo.getCity();
		String region = addressInfo.getRegion();
		String zip = addressInfo.getZip();
		String name = addressInfo.getName();
		String phone = addressInfo.getPhone();
		
		RequestParams requestParams = new RequestParams();
		requestParams.put(USER_ID, userId);
		requestParams.put(ADDRESS, address);
		requestParams.put(PROVINCE, province);
		requestParams.put(CITY, city);
		requestParams.put(REGION, region);
		requestParams.put(ZIP, zip);
		requestParams.put(NAME, name);
		requestParams.put(PHONE, phone);
		// All eight address fields are signed in their put order; a null getter result enters the
		// sign as the text null.
		addSignedParams(requestParams, userId + address + province + city + region + zip
				+ name + phone);
		return requestParams;
	}
	
	public static RequestParams createValidParams(Context context,
			String userId, boolean isValid, String lQueryTime) {
		loadApiConfig(context);
		RequestParams requestParams = new RequestParams();
		requestParams.put(USER_ID, userId);
		requestParams.put(L_QUERY_TIME, lQueryTime);
		// The valid key is sent only when true, so false omits the key rather than sending false.
		// Only userId is signed.
		if(isValid) {
			requestParams.put("valid", isValid);
		}
		addSignedParams(requestParams, userId);
		return requestParams;
	}
	
	public static RequestParams createRegisteredParams(Context context,
			String mobile, boolean isRegistered) {
		loadApiConfig(context);
		RequestParams requestParams = new RequestParams();
		requestParams.put(MOBILE, mobile);
		// The registered key is sent only when true, so false leaves it out; only mobile is
		// signed.
		if(isRegistered) {
			requestParams.put("registered", isRegistered);
		}
		addSignedParams(requestParams, mobile);
		return requestParams;
	}
	
	public static RequestParams createUserOnlyParams(Context context,
			String userId) {
		loadApiConfig(context);
		RequestParams requestParams = new RequestParams();
		requestParams.put(USER_ID, userId);
		addSignedParams(requestParams, userId);
		return requestParams;
	}
	
	public static RequestParams createStatusParams(Context context,
			int status, String userId, PageInfo pageInfo) {
		loadApiConfig(context);
		RequestParams requestParams = new RequestParams();
		requestParams.put(USER_ID, userId);
		requestParams.put(STATUS, status);
		// Paging fields are sent only with a non-null pageInfo, and no defaults are filled in when
		// it is null. The sign covers userId alone.
		if(pageInfo != null) {
			requestParams.put(PAGE, pageInfo.getPage());
			requestParams.put(COUNT, pageInfo.getCount());
			requestParams.put(L_QUERY_TIME, pageInfo.getlQueryTime());
		}
		addSignedParams(requestParams, userId);
		return requestParams;
	}
	
	public static RequestParams createContentParams(Context context,
			String userId, String content) {
		loadApiConfig(context);
		RequestParams requestParams = new RequestParams();
		requestParams.put(USER_ID, userId);
		requestParams.put(CONTENT, content);
		// content and platformId are sent, but only userId is signed.
		requestParams.put(PLATFORM_ID, PLATFORM_ID_VALUE);
		addSignedParams(requestParams, userId);
		return requestParams;
	}
	
	public static RequestParams createChangePasswordParams(Context context,
			String userId, MobilePasswordInfo mobilePasswordInfo) {
		loadApiConfig(context);
		RequestParams requestParams = new RequestParams();
		requestParams.put(USER_ID, userId);
		// With a null mobilePasswordInfo, only userId is put and addSignedParams is skipped, so
		// the result carries no file type, key, version or sign.
		if(mobilePasswordInfo != null) {
			String mobile = mobilePasswordInfo.getMobile();
			String verifyCode = mobilePasswordInfo.getVerifyCode();
			String oldPassword = mobilePasswordInfo.getOldPassword();
			String newPassword = mobilePasswordInfo.getNewPassword();
			requestParams.put(MOBILE, mobile);
			requestParams.put(VERIFY_CODE, verifyCode);
			requestParams.put(OLD_PASSWORD, oldPassword);
			requestParams.put(NEW_PASSWORD, newPassword);
			// Signed order is userId, old password, new password, mobile, verify code.
			addSignedParams(requestParams, userId + oldPassword + newPassword + mobile
					+ verifyCode);
		}
		return requestParams;
	}
	
	public static RequestParams createResetPasswordParams(Context context,
			String userId, MobilePasswordInfo mobilePasswordInfo) {
		loadApiConfig(context);
		RequestParams requestParams = new RequestParams();
		// With a null mobilePasswordInfo, nothing is put and the returned params are empty.
		// Otherwise, the new password is sent under the password key.
		if(mobilePasswordInfo != null) {
			String mobile = mobilePasswordInfo.getMobile();
			String verifyCode = mobilePasswordInfo.getVerifyCode();
			String newPassword = mobilePasswordInfo.getNewPassword();
			requestParams.put(MOBILE, mobile);
			requestParams.put(VERIFY_CODE, verifyCode);
			requestParams.put(PASSWORD, newPassword);
			// Signed order is mobile, new password, verify code.
			addSignedParams(requestParams, mobile + newPassword + verifyCode);
		}
		return requestParams;
	}
	
	public static RequestParams createHeaderUploadParams(Context context,
			String userId, String filePath) throws FileNotFoundException {
		loadApiConfig(context);
		RequestParams requestParams = new RequestParams();
		File file = new File(filePath);
		// RequestParams attaches the file itself; the FileNotFoundException declared by this
		// method comes from this put.
		requestParams.put("header", file);
		requestParams.put(PLATFORM_ID, PLATFORM_ID_VALUE);
		requestParams.put(USER_ID, userId);
		addSignedParams(requestParams, userId);
		return requestParams;
	}
	
	public static RequestParams createOrderParams(Context context,
			String userId, String orderId) {
		loadApiConfig(context);
		RequestParams requestParams = new RequestParams();
		requestParams.put(USER_ID, userId);
		requestParams.put(ORDER_ID, orderId);
		addSignedParams(requestParams, userId + orderId);
		return requestParams;
	}
	
	public static RequestParams createTypeParams(Context context,
			String userId, String typeId, String lQueryTime) {
		loadApiConfig(context);
		RequestParams requestParams = new RequestParams();
		requestParams.put(USER_ID, userId);
		requestParams.put(TYPE_ID, typeId);
		requestParams.put(PLATFORM_ID, PLATFORM_ID_VALUE);
		requestParams.put(L_QUERY_TIME, lQueryTime);
		// Signs the platform id followed by userId; typeId and lQueryTime are sent but not signed.
		addSignedParams(requestParams, PLATFORM_ID_VALUE + userId);
		return requestParams;
	}
	
	public static RequestParams createOrderSubmitParams(Context context,
			String userId, String cartItemsJsonStr, String addressId, String remark, String source,
			CreateOrderInvoiceInfo invoiceInfo) {
		loadApiConfig(context);
		RequestParams requestParams = new RequestParams();
		requestParams.put(PLATFORM_ID, PLATFORM_ID_VALUE);
		requestParams.put(CHANNEL_ID, PackageHelper.getChannel(context));
		requestParams.put(ADDRESS_ID, addressId);
		requestParams.put(PAY_ADDRESS_ID, "0");
		requestParams.put(CART_ITEMS, cartItemsJsonStr);
		requestParams.put(USER_ID, userId);
		requestParams.put(SOURCE, source);
		boolean isNeedInvoice = false;
		// isNeedInvoice becomes "1" exactly when invoiceInfo is non-null, and only then is the
		// invoice also sent as a fastjson string.
		if(invoiceInfo != null) {
			isNeedInvoice = true;
			requestParams.put("invoiceInfo", JSONObject.toJSONString(invoiceInfo));
		}
		requestParams.put("isNeedInvoice", isNeedInvoice ? "1" : "0");
		requestParams.put("remark", remark);
		// Address, cart items, source and remark are sent, but only userId is signed.
		addSignedParams(requestParams, userId);
		return requestParams;
	}
	
	public static RequestParams createPayParams(Context context,
			String orderId, String payType) {
		loadApiConfig(context);
		RequestParams requestParams = new RequestParams();
		requestParams.put(PLATFORM_ID, PLATFORM_ID_VALUE);
		requestParams.put(ORDER_ID, orderId);
		requestParams.put(PAY_TYPE, payType);
		// Signed order is payType before orderId, the reverse of the put order.
		addSignedParams(requestParams, payType + orderId);
		return requestParams;
	}
	
	public static RequestParams createBasicParams(Context context) {
		loadApiConfig(context);
		RequestParams requestParams = new RequestParams();
		requestParams.put(PLATFORM_ID, PLATFORM_ID_VALUE);
		addSignedParams(requestParams, "");
		
		return requestParams;
	}
	
	public static RequestParams createProvinceCodeParams(Context context,
			String provinceCode) {
		loadApiConfig(context);
		RequestParams requestParams = new RequestParams();
		requestParams.put(PLATFORM_ID, PLATFORM_ID_VALUE);
		requestParams.put(PROVINCE_CODE, provinceCode);
		// Signs the zero value followed by the province code, so province "31" signs "031".
		addSignedParams(requestParams, ZERO_VALUE + provinceCode);
		
		return requestParams;
	}
	
	public static RequestParams createModelParams(Context context,
			String modelId, String provinceCode, PageInfo pageInfo) {
		loadApiConfig(context);
		RequestParams requestParams = new RequestParams();
		requestParams.put(PLATFORM_ID, PLATFORM_ID_VALUE);
		requestParams.put(PROVINCE_CODE, provinceCode);
		requestParams.put(MODEL_ID, modelId);
		// Without pageInfo this defaults to 6 items on page 1 with an empty query time.
		int count = 6;
		int page = 1;
		String lQueryTime = "";
		if (pageInfo != null) {
			count = pageInfo.getCount();
			page = pageInfo.getPage();
			lQueryTime = pageInfo.getlQueryTime();
		}
		requestParams.put(COUNT, count);
		requestParams.put(PAGE, page);
		requestParams.put(L_QUERY_TIME, lQueryTime);
		// page is an int joined into the string, so modelId "12", page 2 and province "31" sign
		// "120231". count and lQueryTime are sent but not signed.
		addSignedParams(requestParams, modelId + ZERO_VALUE + page + provinceCode);
		return requestParams;
	}
	
	public static RequestParams createCatalogParams(Context context,
			String catalogId, String provinceCode, PageInfo pageInfo) {
		loadApiConfig(context);
		RequestParams requestParams = new RequestParams();
		requestParams.put(CATALOG_ID, catalogId);
		requestParams.put(PROVINCE_CODE, provinceCode);
		// No page parameter is sent; count defaults to 6 when pageInfo is null.
		int count = 6;
		String lQueryTime = "";
		if (pageInfo != null) {
			count = pageInfo.getCount();
			lQueryTime = pageInfo.getlQueryTime();
		}
		requestParams.put(COUNT, count);
		requestParams.put(L_QUERY_TIME, lQueryTime);
		// count is an int, but adding catalogId turns the expression into string concatenation, so
		// count 6, catalog "7" and province "11" sign "6711".
		addSignedParams(requestParams, count + catalogId + provinceCode);
		return requestParams;
	}
	
	public static RequestParams createBookmarkParams(Context context,
			String userId, String bookmarkId) {
		loadApiConfig(context);
		RequestParams requestParams = new RequestParams();
		requestParams.put(USER_ID, userId);
		requestParams.put(BOOKMARK_ID, bookmarkId);
		addSignedParams(requestParams, userId + bookmarkId);
		return requestParams;
	}
	
	public static RequestParams createUserBasicParams(Context context,
			String userId) {
		loadApiConfig(context);
		RequestParams requestParams = new RequestParams();
		requestParams.put(USER_ID, userId);
		requestParams.put(PLATFORM_ID, PLATFORM_ID_VALUE);
		addSignedParams(requestParams, PLATFORM_ID_VALUE + userId);
		return requestParams;
	}
	
	public static RequestParams createCardParams(Context context,
			String orderId, String userId, String cardNumber) {
		loadApiConfig(context);
		RequestParams requestParams = new RequestParams();
		requestParams.put(PLATFORM_ID, PLATFORM_ID_VALUE);
		requestParams.put(ORDER_ID, orderId);
		requestParams.put(USER_ID, userId);
		requestParams.put(CARD_NUMBER, cardNumber);
		addSignedParams(requestParams, userId + orderId + cardNumber);
		return requestParams;
	}
	
	public static RequestParams createDepositParams(Context context,
			String userId, String deposit, String payType) {
		loadApiConfig(context);
		RequestParams requestParams = new RequestParams();
		requestParams.put(PLATFORM_ID, PLATFORM_ID_VALUE);
		requestParams.put(USER_ID, userId);
		requestParams.put(DEPOSIT, deposit);
		requestParams.put(PAY_TYPE, payType);
		// payType is sent, but the sign covers only userId and deposit.
		addSignedParams(requestParams, userId + deposit);
		return requestParams;
	}
	
	public static RequestParams createZzkParams(Context context,
			String userId, String zzkId, String zzkPass) {
		loadApiConfig(context);
		RequestParams requestParams = new RequestParams();
		// mobileType is fixed at "0" and is not signed; zzkId and zzkPass are signed after userId.
		requestParams.put(MOBILE_TYPE, "0");
		requestParams.put(USER_ID, userId);
		requestParams.put(ZZK_ID, zzkId);
		requestParams.put(ZZK_PASS, zzkPass);
		addSignedParams(requestParams, userId + zzkId
				+ zzkPass);
		return requestParams;
	}
	
	public static RequestParams createPaperOrderParams(Context context,
			String userId, String paperId) {
		loadApiConfig(context);
		RequestParams requestParams = new RequestParams();
		requestParams.put(PLATFORM_ID, PLATFORM_ID_VALUE);
		requestParams.put(USER_ID, userId);
		requestParams.put(PAPER_ID, paperId);
		// Signs the platform id, then userId, then paperId.
		addSignedParams(requestParams, PLATFORM_ID_VALUE +
				userId + paperId);
		return requestParams;
	}
	
	public static RequestParams createPaperTypeParams(Context context,
			String paperId, String paperType, String lQueryTime) {
		loadApiConfig(context);
		RequestParams requestParams = new RequestParams();
		requestParams.put(PAPER_ID, paperId);
		requestParams.put(L_QUERY_TIME, lQueryTime);
		requestParams.put("type", paperType);
		
		// The type and query time are sent, but only paperId is signed.
		addSignedParams(requestParams, paperId);
		return requestParams;
	}
	
	public static RequestParams createCountParams(Context context,
			int count, String modelId, String lQueryTime) {
		loadApiConfig(context);
		RequestParams requestParams = new RequestParams();
		requestParams.put(PLATFORM_ID, PLATFORM_ID_VALUE);
		requestParams.put(MODEL_ID, modelId);
		requestParams.put(L_QUERY_TIME, lQueryTime);
		String countStr = "";
		// A count of zero or less is sent and signed as an empty string. So count 0 with modelId
		// "9" signs "09", while count 5 signs "059".
		if(count > 0) {
			countStr = count + "";
		}
		requestParams.put(COUNT, countStr);
		addSignedParams(requestParams, ZERO_VALUE + countStr + modelId);
		return requestParams;
	}
	
	public static RequestParams createDefaultAddressParams(Context context,
			String userId, String defaultAddressId) {
		loadApiConfig(context);
		RequestParams requestParams = new RequestParams();;
		requestParams.put(USER_ID, userId);
		// The address id is sent under the key default; only userId is signed.
		requestParams.put(DEFAULT_KEY, defaultAddressId);
		addSignedParams(requestParams, userId);
		return requestParams;
	}
	
	public static RequestParams createPageParams(Context context,
			int count, int page, String catalogId, String lQueryTime) {
		loadApiConfig(context);
		RequestParams requestParams = new RequestParams();;
		requestParams.put(COUNT, count);
		requestParams.put(PAGE, page);
		// catalogId is sent under categoryId. The sign covers an empty list, so none of these
		// fields affect it.
		requestParams.put("categoryId", catalogId);
		requestParams.put(L_QUERY_TIME, lQueryTime);
		addSignedParams(requestParams, "");
		return requestParams;
	}
	
	public static RequestParams createPageParamsForward(Context context,
			int count, int page, String catalogId, String lQueryTime) {
		// Delegates with identical arguments, so it returns exactly what createPageParams builds.
		return createPageParams(context, count, page, catalogId, lQueryTime);
	}
	
	public static RequestParams createPageParamsAlt(Context context,
			int count, int page, String catalogId, String lQueryTime) {
		// Delegates with identical arguments, the same way createPageParamsForward does.
		return createPageParams(context, count, page, catalogId, lQueryTime);
	}
	
	public static RequestParams createDateParams(Context context,
			String date, String cityCode, String lQueryTime) {
		loadApiConfig(context);
		RequestParams requestParams = new RequestParams();
		requestParams.put(DATE, date);
		requestParams.put(CITY_CODE, cityCode);
		requestParams.put(L_QUERY_TIME, lQueryTime);
		// date, city code and query time are sent, but the sign covers an empty list.
		addSignedParams(requestParams, "");
		return requestParams;
	}
	
	public static RequestParams createAddressWithDefaultParams(
			Context context, AddressInfo addressInfo) {
		loadApiConfig(context);
		String userId = addressInfo.getUserId();
		String address = addressInfo.getAddress();
		String province = addressInfo.getProvince();
		String city = addressInfo.getCity();
		String region = addressInfo.getRegion();
		String zip = addressInfo.getZip();
		String name = addressInfo.getName();
		String phone = addressInfo.getPhone();
		
		RequestParams requestParams = new RequestParams();
		requestParams.put(USER_ID, userId);
		requestParams.put(ADDRESS, address);
		requestParams.put(PROVINCE, province);
		requestParams.put(CITY, city);
		requestParams.put(REGION, region);
		requestParams.put(ZIP, zip);
		requestParams.put(NAME, name);
		requestParams.put(PHONE, phone);
		String addressId = addressInfo.getAddressId();
		requestParams.put(ADDRESS_ID, addressId);
		// isDefault is sent but not signed. addressId is signed second, right after userId; user
		// "42" with address id "7" starts the signed string with "427".
		requestParams.put(IS_DEFAULT, addressInfo.getIsDefault());
		addSignedParams(requestParams, userId + addressId + address
				+ province + city + region + zip + name + phone);
		return requestParams;
	}
	
	public static RequestParams createDeleteAddressParams(
			Context context, String userId, String addressId) {
		loadApiConfig(context);
		RequestParams requestParams = new RequestParams();;
		requestParams.put(USER_ID, userId);
		requestParams.put(ADDRESS_ID, addressId);
		addSignedParams(requestParams, userId + addressId);
		return requestParams;
	}
	
	public static RequestParams createMobileTypeParams(
			Context context, String userId) {
		loadApiConfig(context);
		RequestParams requestParams = new RequestParams();;
		requestParams.put(MOBILE_TYPE, "0");
		requestParams.put(USER_ID, userId);
		addSignedParams(requestParams, userId);
		return requestParams;
	}
	
	public static RequestParams createSignOnlyParams(Context context) {
		loadApiConfig(context);
		// Carries only the common signed fields over an empty value list, with no platformId.
		RequestParams requestParams = new RequestParams();;
		addSignedParams(requestParams, "");
		return requestParams;
	}
	
	public static RequestParams createChangeCartItemParams(Context context,
			String userId, ChangeCartItem changeCartItem) {
		loadApiConfig(context);
		String deviceId = DeviceUtil.getUniqueId(context);
		RequestParams requestParams = new RequestParams();
		requestParams.put(USER_ID, userId);
		requestParams.put(DEVICE_ID, deviceId);
		// The change is serialized with fastjson under the same cartItem key used by
		// createCartItemParams. Here userId is put and signed as given, without nullToEmpty.
		requestParams.put(CART_ITEM, JSONObject.toJSONString(changeCartItem));
		addSignedParams(requestParams, userId + deviceId);
		return requestParams;
	}
	
	public static RequestParams createCartItemsChannelParams(Context context,
			String cartItems, String userId) {
		loadApiConfig(context);
		String channelId = PackageHelper.getChannel(context);
		RequestParams requestParams = new RequestParams();
		requestParams.put(CHANNEL_ID, channelId);
		requestParams.put(USER_ID, userId);
		requestParams.put(CART_ITEMS, cartItems);
		// The channel is sent but not signed; the sign covers userId followed by cartItems.
		addSignedParams(requestParams, userId + cartItems);
		return requestParams;
	}
	
	public static RequestParams createChannelParams(Context context,
			String userId) {
		loadApiConfig(context);
		String channelId = PackageHelper.getChannel(context);
		RequestParams requestParams = new RequestParams();
		requestParams.put(CHANNEL_ID, channelId);
		requestParams.put(USER_ID, userId);
		requestParams.put(PLATFORM_ID, PLATFORM_ID_VALUE);
		// channelId and platformId are sent, while only userId is signed.
		addSignedParams(requestParams, userId);
		return requestParams;
	}
	
	public static RequestParams createOrderUserParams(Context context,
			String userId, String orderId) {
		loadApiConfig(context);
		RequestParams requestParams = new RequestParams();;
		requestParams.put(USER_ID, userId);
		requestParams.put(ORDER_ID, orderId);
		requestParams.put(PLATFORM_ID, PLATFORM_ID_VALUE);
		// Signs userId followed by orderId; platformId is sent unsigned.
		addSignedParams(requestParams, userId + orderId);
		return requestParams;
	}
	
	public static RequestParams createOrderQueryParams(Context context,
			String userId, String orderId) {
		loadApiConfig(context);
		RequestParams requestParams = new RequestParams();;
		requestParams.put(USER_ID, userId);
		requestParams.put(ORDER_ID, orderId);
		requestParams.put(PLATFORM_ID, PLATFORM_ID_VALUE);
		// Puts the same parameters, in the same order, as createOrderUserParams.
		addSignedParams(requestParams, userId + orderId);
		return requestParams;
	}
	
	public static RequestParams createVoucherParams(Context context,
			String userId, String voucherNum) {
		loadApiConfig(context);
		RequestParams requestParams = new RequestParams();;
		requestParams.put(USER_ID, userId);
		requestParams.put("voucherNum", voucherNum);
		addSignedParams(requestParams, userId + voucherNum);
		return requestParams;
	}
	
	public static RequestParams createCardPasswordParams(Context context,
			String userId, String cardNum, String cardPassword) {
		loadApiConfig(context);
		RequestParams requestParams = new RequestParams();;
		requestParams.put(USER_ID, userId);
		requestParams.put("cardNum", cardNum);
		requestParams.put("cardPassword", cardPassword);
		// Signs userId, card number and card password, in that order.
		addSignedParams(requestParams, userId + cardNum + cardPassword);
		return requestParams;
	}
	
	public static RequestParams createCardPayParams(Context context,
			String orderId, String userId, String cardNumber, String payPassword) {
		loadApiConfig(context);
		RequestParams requestParams = new RequestParams();
		requestParams.put(USER_ID, userId);
		requestParams.put(ORDER_ID, orderId);
		requestParams.put(PLATFORM_ID, PLATFORM_ID_VALUE);
		requestParams.put(CARD_NUMBER, cardNumber);
		requestParams.put("payPassword", payPassword);
		// Signed order is userId, orderId, card number, pay password; platformId is sent unsigned.
		addSignedParams(requestParams, userId + orderId + cardNumber
				+ payPassword);
		return requestParams;
	}
	
	public static RequestParams createPayPasswordOrderParams(Context context,
			String orderId, String userId, String payPassword) {
		loadApiConfig(context);
		RequestParams requestParams = new RequestParams();
		requestParams.put(USER_ID, userId);
		requestParams.put(ORDER_ID, orderId);
		requestParams.put(PLATFORM_ID, PLATFORM_ID_VALUE);
		requestParams.put("payPassword", payPassword);
		addSignedParams(requestParams, userId + orderId
				+ payPassword);
		return requestParams;
	}
	
	public static RequestParams createNetPayParams(Context context,
			String orderId, String merchantKey) {
		loadApiConfig(context);
		// payUrl is never sent as a parameter; it only sits between orderId and merchantKey in the
		// signed string.
		String payUrl = "mcnspayappFilm1";

		RequestParams params = new RequestParams();
		params.put(PLATFORM_ID, PLATFORM_ID_VALUE);
		params.put(ORDER_ID, orderId);
		// merchantKey is sent under the netpayamount key. The psource and paytype values below are
		// fixed and are not signed.
		params.put(NET_PAY_AMOUNT, merchantKey);
		params.put("psource", "appFilm1");
		params.put(PAY_TYPE, "mcnspay");
		addSignedParams(params, orderId + payUrl + merchantKey);
		return params;
	}
	
	public static RequestParams createDepositOrderParams(Context context,
			String userId, String orderId, String amount) {
		loadApiConfig(context);
		RequestParams requestParams = new RequestParams();
		requestParams.put(PLATFORM_ID, PLATFORM_ID_VALUE);
		requestParams.put(USER_ID, userId);
		requestParams.put(ORDER_ID, orderId);
		// When orderId equals ZERO_VALUE, an isDeposit flag of true is added; for any other
		// orderId the key is absent.
		if(ZERO_VALUE.equals(orderId)) {
			requestParams.put(IS_DEPOSIT, true);
		}
		requestParams.put(NET_PAY_AMOUNT, amount);
		// The amount is sent but not signed; the sign covers userId and orderId.
		addSignedParams(requestParams, userId + orderId);
		return requestParams;
	}
	
	public static RequestParams createDepositOrderJsonParams(Context context,
			String userId, String orderId, String amount) {
		loadApiConfig(context);
		RequestParams requestParams = new RequestParams();
		requestParams.put(PLATFORM_ID, PLATFORM_ID_VALUE);
		requestParams.put(ORDER_ID, orderId);
		// fileType is put here, and addSignedParams puts it again with the same json value.
		requestParams.put(FILE_TYPE, JSON_FILE_TYPE);
		requestParams.put(USER_ID, userId);
		if(ZERO_VALUE.equals(orderId)) {
			requestParams.put(IS_DEPOSIT, true);
		}
		requestParams.put(NET_PAY_AMOUNT, amount);
		// Only orderId is signed, so userId and amount are sent unsigned.
		addSignedParams(requestParams, orderId);
		return requestParams;
	}
	
	public static RequestParams createChannelOrderParams(Context context,
			String orderId) {
		loadApiConfig(context);
		RequestParams requestParams = new RequestParams();
		requestParams.put(ORDER_ID, orderId);
		requestParams.put(PLATFORM_ID, PLATFORM_ID_VALUE);
		requestParams.put(CHANNEL_ID, PackageHelper.getChannel(context));
		// The channel comes from PackageHelper and is sent unsigned; the sign covers orderId
		// alone.
		addSignedParams(requestParams, orderId);
		return requestParams;
	}
	
	public static RequestParams createCancelOrderParams(Context context,
			String orderId, String cancelReason) {
		loadApiConfig(context);
		RequestParams requestParams = new RequestParams();
		requestParams.put(ORDER_ID, orderId);
		requestParams.put(PLATFORM_ID, PLATFORM_ID_VALUE);
		requestParams.put(CHANNEL_ID, PackageHelper.getChannel(context));
		requestParams.put("reason", cancelReason);
		// cancelReason is signed after orderId, and a null reason would enter the sign as the text
		// null.
		addSignedParams(requestParams, orderId + cancelReason);
		return requestParams;
	}
	
	public static RequestParams createPlatformParams(Context context) {
		loadApiConfig(context);
		RequestParams requestParams = new RequestParams();
		requestParams.put(PLATFORM_ID, PLATFORM_ID_VALUE);
		// Puts the same parameters, in the same order, as createBaseParams.
		addSignedParams(requestParams, "");
		return requestParams;
	}
	
	public static RequestParams createCityNameParams(Context context, String userId,
			String cityName) {
		loadApiConfig(context);
		RequestParams requestParams = new RequestParams();;
		requestParams.put(USER_ID, userId);
		requestParams.put("cityName", cityName);
		// Signs userId followed by the city name.
		addSignedParams(requestParams, userId + cityName);
		return requestParams;
	}
	
	/**
	 * Blanks the value of one query parameter while keeping its name and everything after it.
	 * urlStr must be non-null, since contains is called on it directly.
	 */
	public static String replaceParam(String urlStr, String paramName) {
		// contains is a quick exit. A textual hit may still be part of another name or a value,
		// and findParamIndex rejects those.
		if(!urlStr.contains(paramName)) {
			return urlStr;
		}
		int startIndex = findParamIndex(urlStr, paramName);
		if(startIndex == -1) {
			return urlStr;
		}
		// endIndex is the next '&' after the name, so the old value is cut and the rest is kept:
		// "a?x=1&token=abc&y=2" with "token" becomes "a?x=1&token=&y=2".
		int endIndex = urlStr.indexOf("&", startIndex);
		String replace = paramName + "=";
		if(endIndex != -1) {
			urlStr = urlStr.substring(0, startIndex) + replace + urlStr.substring(endIndex);
		} else {
			// With no later '&', the URL ends right after "name=", so "a?token=abc" becomes
			// "a?token=".
			urlStr = urlStr.substring(0, startIndex) + replace;
		}
		return urlStr;
	}

	/**
	 * Returns the first occurrence that stands as a whole parameter name. It must be preceded by
	 * '?' or '&', or be at the start of the string, and be followed by '=' or '&', or be at the
	 * end.
	 */
	private static int findParamIndex(String urlStr, String paramName) {
		int index = urlStr.indexOf(paramName);
		while(index != -1) {
			int after = index + paramName.length();
			char prev = index > 0 ? urlStr.charAt(index - 1) : '?';
			char next = after < urlStr.length() ? urlStr.charAt(after) : '&';
			// Accepting '&' after the name also matches a bare flag, so "a?flag&x=1" with "flag"
			// becomes "a?flag=&x=1" in replaceParam.
			if((prev == '?' || prev == '&') && (next == '=' || next == '&')) {
				return index;
			}
			// Searching again from index + 1 moves past a rejected hit. In "mytoken=1&token=2",
			// the first match of "token" is skipped because 'y' precedes it, and the one at index
			// 10 is returned.
			index = urlStr.indexOf(paramName, index + 1);
		}
		return -1;
	}
}
