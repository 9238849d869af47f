/*
 * Builds the parameter maps the app sends with its HTTP API calls, and signs most of them. Each
 * builder fills a fresh map, usually starting with putCommonParams, then adds request fields and
 * finally a sign value. That value comes from one of four sources: sign (sorted non-empty pairs
 * plus SECRET_KEY, uppercase MD5), signWithoutSuffix (no secret), signConcat (map order, no
 * filtering) or a fixed string concatenation hashed with Md5Utils. When a field must be
 * URL-encoded for sending, most builders keep a second map of raw values, sign that one and return
 * the encoded map. All members are static, and the class holds no mutable state.
 */
package com.welratec.subscriber.params;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.welratec.subscriber.util.PackageHelper;
import com.welratec.subscriber.util.DeviceUtil;
import com.welratec.subscriber.util.Md5Utils;
import com.welratec.lib.common.StringUtils;
import com.welratec.lib.log.Logger;
import com.welratec.lib.tracker.event.BfdTracker;
import com.welratec.mobile.passport.PassportConfig;
import com.welratec.subscriber.AppConfig;
import com.welratec.subscriber.app.AppContext;
import com.welratec.subscriber.entity.AddressInfo;
import com.welratec.subscriber.entity.CartItem;
import com.welratec.subscriber.javabean.CartItemInfo;
import com.welratec.subscriber.entity.ChangeCartItem;
import com.welratec.subscriber.entity.MobilePasswordInfo;
import com.welratec.subscriber.entity.RegisterUserInfo;
import android.util.Base64;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.RequestBody;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * 生成请求的参数
 */
public class ApiRequests {

    /**
     * tag
     */
    public static final String TAG = "ParamsHelper";
    /**
     * Wire names of request fields. Each key's exact text is part of the string that sign hashes,
     * so changing one of these constants changes every signature that covers that field.
     */
    public static final String NETPAY_AMOUNT = "netpayamount";
    public static final String IS_DEPOSIT = "isDeposit";
    public static final String CONTENT = "content";
    public static final String NICKNAME = "nickname";
    public static final String SEX = "sex";
    public static final String PASSWORD = "password";
    public static final String ORDERS = "orders";
    public static final String ORDER_DETAIL_ID = "orderDetailId";
    public static final String APPLE = "apple";
    /**
     * Used only inside buildUtmQuery, where it is hashed after userId and APPLE. It is never
     * placed in the returned query text.
     */
    public static final String SECRET_APPLE = "YOUR_UTM_SIGN_SECRET";
    public static final String MODULE = "module";
    public static final String LQUERY_TIME = "lQueryTime";
    public static final String CATEGORY_ID = "categoryId";
    public static final String MOBILE_TYPE = "mobileType";
    private static final String CARD_NUMBER = "cardNumber";
    private static final String PAY_PASSWORD = "payPassword";
    /**
     * Channel values come from PackageHelper.getChannel and are sent by the third-party login,
     * order submission, signup and password login builders.
     */
    private static final String CHANNEL = "channel";
    private static final String USER_NAME = "userName";
    public static final String CART_ITEMS = "cartItems";
    /**
     * 购物车id
     */
    public static final String CART_ID = "cartId";
    /**
     * 商品数量
     */
    public static final String CART_NUM = "cartNum";
    public static final String DEVICE_ID = "deviceId";
    private static final String SHOP_ID = "shopId";
    private static final String D_TYPE = "dType";

    /**
     * Wire name "type". Most builders pass the caller's string through unchanged.
     * buildComfirmParams maps its argument to "0" or "1", and buildUserListParams sends an int
     * converted to text.
     */
    private static final String TYPE_KEY = "type";
    /**
     * 登录等接口使用的 key
     */
    private static final String SPIDER_KEY = "YOUR_SPIDER_API_KEY";
    /**
     * CITY_NAME is sent URL-encoded by the tracked-paper and city-user builders but raw by
     * buildSubmitOrderParams. In the first two cases the raw text is signed.
     */
    public static final String CITY_NAME = "cityName";
    private static final String PLATFORM = "platform";
    /**
     * Sent as the platform value by third-party login, signup and password login. The upgrade and
     * platform builders send SUBSCRIBER_KEY under the same key instead.
     */
    private static final String PLATFORM_ANDROID = "subscriber_android";
    public static final String ADDRESS_ID = "addressId";

    private static final String PLATFORM_ID = "platformId";
    public static final String CITY_CODE = "cityCode";
    private static final String MODEL_ID = "modelId";
    /**
     * HUAYINS_KEY and HUAYINS_SECRET are used only by buildPlatformParams and buildUpgradeParams.
     * The key is sent as the key field, while the secret only enters the hashed string.
     */
    private static final String HUAYINS_KEY = "huayins";
    private static final String HUAYINS_SECRET = "YOUR_UPGRADE_SIGN_SECRET";
    private static final String VERSION = "version";
    /**
     * The version most builders send. Exceptions: buildUserListParams sends "2.1.0", third-party
     * login sends "v2.4.0", the platform builder sends "430" and the upgrade builder sends
     * "v4.3.0".
     */
    private static final String VERSION_2_2_0 = "2.2.0";
    private static final String QRQS = "qrqs";
    public static final String ORDER_ID = "orderId";
    private static final String MAIN_ID = "mainId";
    private static final String STATUS = "status";
    /**
     * COUNT_KEY and PAGE_KEY hold the same text as COUNT and PAGE, so a map built with either pair
     * has identical keys and signs identically.
     */
    private static final String COUNT_KEY = "count";
    private static final String PAGE_KEY = "page";
    /**
     * FILE_TYPE, PLATFORM_ID_DEFAULT and SUBSCRIBER_KEY are the three values putCommonParams
     * writes into nearly every signed request.
     */
    public static final String FILE_TYPE = "json";
    public static final String PLATFORM_ID_DEFAULT = "0";
    public static final String VERSION_2_1 = "2.1";
    public static final String SUBSCRIBER_KEY = "spidersubscriber";
    /**
     * Mixed into hashes only: it is appended to the sorted pairs in sign and to the fixed
     * concatenations of the direct-MD5 builders. No builder puts it into a map.
     */
    public static final String SECRET_KEY = "YOUR_SIGN_SECRET";
    /**
     * Holds the same fileType, platformId and key values that putCommonParams writes, plus version
     * VERSION_2_1, already joined as a query string.
     */
    public static final String QUERY_TEMPLATE = "fileType=json&platformId=0&version=2.1&key=spidersubscriber";
    /**
     * Used by buildModelParams as the leading "0" of its signed string.
     */
    public static final String ZERO_VALUE = "0";

    public static final String MOBILE = "mobile";
    public static final String VERIFY_CODE = "verifyCode";
    public static final String OLD_PASSWORD = "oldPassword";
    public static final String NEW_PASSWORD = "newPassword";
    public static final String PROVINCE = "province";
    public static final String CITY = "city";
    public static final String REGION = "region";
    public static final String LONGTITUDE = "longtitude";
    public static final String LATITUDE = "latitude";
    public static final String PAGE = "page";
    public static final String COUNT = "count";
    public static final String FILTER = "filter";
    /**
     * sign and signWithoutSuffix skip any entry with this key. Re-signing a map that already holds
     * a sign therefore gives the same value. signConcat does not skip it, so its callers compute
     * the sign before putting it.
     */
    public static final String SIGN = "sign";
    public static final String STORE_ID = "storeId";
    public static final String USER_ID = "userId";
    public static final String PAPER_ID = "paperId";
    public static final String CATALOG_ID = "catalogId";
    public static final String CART_ITEM = "cartItem";

    /**
     * 拼接带签名的渠道参数
     */
    public static String buildUtmQuery(String userId) {
        // The hash input is userId, then APPLE, then SECRET_APPLE. The result is a fragment
        // beginning with '&', meant to be appended to a URL that already has a query, and userId
        // is inserted without encoding. For userId 42 the output is
        // &utm_source=app&userid=42&key=apple&sign= followed by the MD5 of those three strings
        // joined.
        StringBuffer sb = new StringBuffer();
        sb.append(userId);
        sb.append(APPLE);
        sb.append(SECRET_APPLE);
        String sign = Md5Utils.getMd5(sb.toString());
        StringBuffer qsb = new StringBuffer();
        qsb.append("&utm_source=app&userid=").append(userId).append("&key=");
        qsb.append(APPLE);
        qsb.append("&sign=").append(sign);
        return qsb.toString();
    }

    /**
     * 按键排序拼接非空参数，附加密钥后取大写 MD5
     */
    public static String sign(Map<String, String> parameter) {
        String retval = "";
        // An empty map still gets a sign: the uppercase MD5 of SECRET_KEY alone.
        if (parameter.size() < 1) {
            retval = Md5Utils.getMd5(SECRET_KEY).toUpperCase();
        } else {
            // Keys are sorted by natural String order (case-sensitive UTF-16 code units), so
            // "page" precedes "platformId" and uppercase letters precede lowercase. The result
            // depends only on the entries, not on the map type or insertion order, which lets
            // callers use plain HashMaps.
            Object[] keyArr = parameter.keySet().toArray();
            Arrays.sort(keyArr);
            StringBuilder sb = new StringBuilder();
            for (Object key : keyArr) {
                String value = parameter.get(key);
                // Empty and null values are left out, as is any existing sign entry. Leaving an
                // optional field empty therefore signs the same as omitting it. Example:
                // {page:"1", count:"10", filter:""} sorts to count, filter, page and yields
                // count10page1, with filter dropped, before SECRET_KEY is appended.
                if (!"".equals(value) && !key.toString().equals(SIGN) && null != value) {
                    sb.append(key);
                    sb.append(value);
                }
            }
            // Only the sorted key names are logged, not their values.
            Logger.getInstance().debug("ParamsHelper - sign", Arrays.toString(keyArr));
            // The secret always goes last. Unlike signWithoutSuffix and signConcat, the digest is
            // uppercased.
            sb.append(SECRET_KEY);
            retval = Md5Utils.getMd5(sb.toString()).toUpperCase();
        }
        return retval;
    }

    /**
     * 按键排序拼接非空参数后取 MD5，不附加密钥
     */
    public static String signWithoutSuffix(Map<String, String> parameter) {
        String retval = "";
        // The empty-map case matches sign exactly, secret and uppercasing included, although the
        // non-empty path below uses neither.
        if (parameter.size() < 1) {
            retval = Md5Utils.getMd5(SECRET_KEY).toUpperCase();
        } else {
            Object[] keyArr = parameter.keySet().toArray();
            Arrays.sort(keyArr);
            StringBuilder sb = new StringBuilder();
            for (Object key : keyArr) {
                String value = parameter.get(key);
                // TextUtils.isEmpty is true for null or zero length, so the skip rule matches
                // sign's. The sign key is excluded in the same way.
                if (!TextUtils.isEmpty(value) && !key.toString().equals(SIGN)) {
                    sb.append(key);
                    sb.append(value);
                }
            }
            // Unlike sign, this logs the full concatenated key/value text.
            Logger.getInstance().debug("ParamsHelperSign", sb.toString());
            // Nothing is appended after the pairs, and the Md5Utils result is returned as is,
            // without uppercasing.
            retval = Md5Utils.getMd5(sb.toString());
        }
        return retval;
    }

    /**
     * 按 map 的遍历顺序拼接参数后取 MD5
     *
     * @param parameter
     * @return
     */
    public static String signConcat(Map<String, String> parameter) {
        String retval = "";
        // An empty map yields an empty sign string.
        if (parameter.size() < 1) {
        } else {
            StringBuilder sb = new StringBuilder();
            // Keys are taken in the map's own iteration order, with no sorting or filtering. Both
            // callers pass a TreeMap, which makes that order sorted. Empty values add only their
            // key, and a null value adds the text "null" through StringBuilder.append.
            for (Object key : parameter.keySet()) {
                String value = parameter.get(key);
                sb.append(key);
                sb.append(value);
            }
            Logger.getInstance().debug("sign", sb.toString());
            retval = Md5Utils.getMd5(sb.toString());
        }
        return retval;
    }

    /**
     * utf-8 编码
     *
     * @param url
     * @return
     */
    private static String urlEncode(String url) {
        // Encodes as UTF-8. If that encoding is rejected, it logs and returns the input unchanged.
        // Applying it twice re-encodes the '%' and '+' from the first pass: a space becomes + and
        // then %2B, and %E4 becomes %25E4.
        try {
            url = URLEncoder.encode(url, "utf-8");
        } catch (UnsupportedEncodingException e) {
            Logger.getInstance().error(TAG, e.getMessage());
        }
        return url;
    }

    /**
     * 生成通用参数
     *
     * @param parameter
     */
    public static void putCommonParams(Map<String, String> parameter) {
        // These puts overwrite any existing key, fileType or platformId entry. Builders call this
        // before their own puts, so any later put under the same key wins. Those that re-put
        // PLATFORM_ID afterwards write the same default value, which changes nothing.
        parameter.put("key", SUBSCRIBER_KEY);
        parameter.put("fileType", FILE_TYPE);
        parameter.put(PLATFORM_ID, PLATFORM_ID_DEFAULT);
    }

    /**
     * 构建定位参数，签名使用未编码的省份
     */
    public static Map<String, String> buildLocationParams(String provinceCode, String longtitude, String latitude) {
        // parameter holds the raw values and is used only for signing. params is what gets sent,
        // with provinceCode encoded by the one-argument URLEncoder.encode, which uses the platform
        // default charset. provinceCode must not be null, because URLEncoder.encode dereferences
        // it. No common parameters are added here.
        Map<String, String> params = new HashMap<>();
        Map<String, String> parameter = new HashMap<>();
        parameter.put("provinceCode", provinceCode);
        parameter.put(VERSION, VERSION_2_2_0);
        parameter.put(LONGTITUDE, longtitude);
        parameter.put(LATITUDE, latitude);
        params.put("provinceCode", URLEncoder.encode(provinceCode));
        params.put(VERSION, VERSION_2_2_0);
        params.put(LONGTITUDE, longtitude);
        params.put(LATITUDE, latitude);
        params.put(SIGN, sign(parameter));
        return params;
    }

    /**
     * 构建oauth获取id请求参数
     */
    public static Map<String, String> buildOauthParams(String accessToken, String appId, String openId) {
        // Plain pass-through with no sign and no common parameters; all three values go out as
        // given.
        Map<String, String> params = new HashMap<>();
        params.put("access_token", accessToken);
        params.put("oauth_consumer_key", appId);
        params.put("openid", openId);
        return params;
    }

    /**
     * 构建登陆公共参数
     *
     * @return
     */
    public static Map<String, String> buildLoginParams() {
        // With a TreeMap, signConcat sees "key" before "service", so it hashes key, then
        // SPIDER_KEY, then service and its value. The sign entry is put only after hashing, so it
        // is not part of its own input.
        Map<String, String> parameter = new TreeMap<>();
        parameter.put("service", "wap.user.common.login");
        parameter.put("key", SPIDER_KEY);
        parameter.put(SIGN, signConcat(parameter));
        return parameter;
    }

    /**
     * 新浪获取Token
     *
     * @param authCode
     * @return
     */
    public static Map<String, String> buildAuthCodeParams(String authCode) {
        // Unsigned form fields for exchanging an authorization code, taken from AppConfig plus the
        // caller's code.
        Map<String, String> params = new HashMap<>();
        params.put("client_id", AppConfig.WEIBO_APP_ID);

        params.put("client_secret", AppConfig.WEIBO_APP_SECRET);
        params.put("grant_type", "authorization_code");
        params.put("redirect_uri", AppConfig.MOVIE_HOME_URL);
        params.put("code", authCode);
        return params;
    }

    /**
     * 新浪的 accesstoken,uid
     *
     * @param accessToken
     * @param uid
     * @return
     */
    public static Map<String, String> buildSinaTokenParams(String accessToken, String uid) {
        // TreeMap keeps the three keys in sorted order. No sign or common parameters are added.
        Map<String, String> params = new TreeMap<>();
        params.put("access_token", accessToken);
        params.put("uid", uid);
        params.put("source", AppConfig.WEIBO_APP_ID);
        return params;
    }

    public static Map<String, String> emptyParams(String longtitude, String latitude, String city) {
        return null;
    }

    /**
     * 只含 userid 的有序参数
     */
    public static Map<String, String> buildUserIdTreeParams(String uid) {
        // A sorted map holding only "userid", which is not the userId key used elsewhere. It is
        // unsigned.
        Map<String, String> params = new TreeMap<>();
        params.put("userid", uid);
        return params;
    }

    /**
     * 获取验证码参数
     */
    public static Map<String, String> buildSendVerifyCodeParams(String mobile, String module, boolean registered) {
        // No common parameters are added. "registered" is present only when the flag is true; when
        // false the key is absent rather than "false", so the sign covers it only in the true
        // case.
        Map<String, String> params = new HashMap<>();
        params.put(MOBILE, mobile);
        params.put(MODULE, module);
        if (registered) {
            params.put("registered", "true");
        }
        params.put(SIGN, sign(params));
        return params;
    }

    /**
     * 校验手机验证码参数
     */
    public static Map<String, String> buildVerifyMobileParams(String mobile, String verifyCode) {
        Map<String, String> parameter = new HashMap<>();
        putCommonParams(parameter);
        parameter.put(MOBILE, mobile);
        // The code is replaced by its MD5 before sign runs, so both the sent value and the signed
        // value are the hash, never the digits typed.
        parameter.put(VERIFY_CODE, Md5Utils.getMd5(verifyCode));
        parameter.put(SIGN, sign(parameter));
        return parameter;
    }

    /**
     * Puts key and fileType directly, without platformId, so the sign covers exactly userId,
     * fileType and key.
     */
    public static Map<String, String> buildUserKeyParams(String uid) {
        Map<String, String> params = new HashMap<>();
        params.put(USER_ID, uid);
        params.put("fileType", FILE_TYPE);
        params.put("key", SUBSCRIBER_KEY);
        params.put(SIGN, sign(params));
        return params;
    }

    /**
     * Uses SPIDER_KEY and signWithoutSuffix, so the sign is the MD5 of the sorted non-empty pairs
     * with no secret appended and no uppercasing.
     */
    public static Map<String, String> buildChatUserParams(String uid) {
        Map<String, String> params = new HashMap<>();
        params.put(USER_ID, uid);
        params.put("userSource", "b");
        params.put("key", SPIDER_KEY);
        params.put("source", "subscriber");
        params.put("fileType", FILE_TYPE);
        params.put(PLATFORM_ID, PLATFORM_ID_DEFAULT);
        params.put("fileType", FILE_TYPE);
        params.put(SIGN, signWithoutSuffix(params));
        return params;
    }

    /**
     * Of the common trio, only platformId is added. The sign covers targetId, platformId, type and
     * userId.
     */
    public static Map<String, String> buildTargetParams(String type, String uid, String targetId) {
        Map<String, String> params = new HashMap<>();
        params.put("targetId", targetId);
        params.put(PLATFORM_ID, PLATFORM_ID_DEFAULT);
        params.put(TYPE_KEY, type);
        params.put(USER_ID, uid);
        params.put(SIGN, sign(params));
        return params;
    }

    public static Map<String, String> buildBookmarkParams(String type, String uid, String bookmarkId) {
        Map<String, String> params = new HashMap<>();
        // Common parameters first, then the user, bookmark and type fields, all covered by sign.
        putCommonParams(params);
        params.put(USER_ID, uid);
        params.put("bookmarkId", bookmarkId);
        params.put(TYPE_KEY, type);
        params.put(SIGN, sign(params));
        return params;
    }

    public static Map<String, String> buildStatusPageParams(String status, String uid, String page, String count) {
        Map<String, String> params = new HashMap<>();
        // Paging values are passed through as strings; sign skips any that are empty, so an empty
        // page or count is neither signed nor filtered out of the sent map.
        putCommonParams(params);
        params.put(STATUS, status);
        params.put(USER_ID, uid);
        params.put(PAGE, page);
        params.put(COUNT, count);
        params.put(SIGN, sign(params));
        return params;
    }

    public static Map<String, String> buildUserParams(String uid) {
        Map<String, String> params = new HashMap<>();
        putCommonParams(params);
        params.put(USER_ID, uid);
        params.put(SIGN, sign(params));
        return params;
    }

    /**
     * 构建第三方登陆参数，签名使用两次编码的用户名和别名，发送时只编码一次
     *
     * @return
     */
    public static Map<String, String> buildThirdPartLoginParams(Context context, String thirdSource, String userName, String alias) {
        // A TreeMap is needed because signConcat hashes in iteration order; sorted keys make the
        // hashed string deterministic. A null passportAppName is sent as an empty token, which
        // signConcat still includes as its bare key.
        Map<String, String> params = new TreeMap<>();
        params.put("source", "subscriber");
        params.put(PLATFORM, PLATFORM_ANDROID);
        params.put(CHANNEL, PackageHelper.getChannel(context));
        params.put("thirdSource", thirdSource);
        params.put(DEVICE_ID, DeviceUtil.getUniqueId(context));
        params.put("fileType", FILE_TYPE);
        params.put(VERSION, "v2.4.0");
        params.put("key", SPIDER_KEY);
        params.put("token", AppContext.passportAppName == null ? "" : AppContext.passportAppName);
        // userName and alias are double-encoded in the map only while signConcat runs. Both must
        // be non-null for URLEncoder.
        params.put(USER_NAME, urlEncode(urlEncode(userName)));
        params.put("alias", urlEncode(urlEncode(alias)));
        params.put(SIGN, signConcat(params));
        // After signing, both fields are overwritten with single-encoded text. The request thus
        // carries single-encoded values while its sign covers the double-encoded ones; swapping
        // these steps with the sign changes the hash.
        params.put("alias", urlEncode(alias));
        params.put(USER_NAME, urlEncode(userName));
        return params;
    }


    /**
     * 获取支付方式
     *
     * @param oid
     * @param payType
     * @return
     */
    public static Map<String, String> buildPayTypeParams(String oid, String payType) {
        // The pay type goes under "paytype" in lowercase, alongside orderId and the common fields.
        Map<String, String> parameter = new HashMap<>();
        putCommonParams(parameter);
        parameter.put(ORDER_ID, oid);
        parameter.put("paytype", payType);
        parameter.put(SIGN, sign(parameter));
        return parameter;
    }

    /**
     * 构建取消订单参数，签名使用未编码的原因
     *
     * @param uid
     * @param oid
     * @param reason
     * @return
     */
    public static Map<String, String> buildCancelOrderParams(String uid, String oid, String reason) {
        // parameter keeps the raw reason for signing, and params receives the URL-encoded reason
        // for sending. reason must not be null, since it is encoded with URLEncoder.
        Map<String, String> params = new HashMap<>();
        Map<String, String> parameter = new HashMap<>();
        putCommonParams(parameter);
        parameter.put(ORDER_ID, oid);
        parameter.put(USER_ID, uid);
        parameter.put("reason", reason);
        // Both maps get the same common, order and user values. They differ only in the reason
        // text.
        putCommonParams(params);
        reason = URLEncoder.encode(reason);
        params.put(ORDER_ID, oid);
        params.put(USER_ID, uid);
        params.put("reason", reason);
        params.put(SIGN, sign(parameter));
        return params;
    }

    /**
     * 构建确认收货参数
     *
     * @param uid
     * @param oid
     * @param odid
     * @param remarks
     * @param type
     * @return
     */
    @Deprecated
    public static Map<String, String> buildComfirmParams(String uid, String oid, String odid, String remarks, String type) {
        // Sends the user, order and detail ids plus remarks under "delDyqs", with the type mapped
        // below.
        Map<String, String> params = new HashMap<>();
        putCommonParams(params);
        params.put(USER_ID, uid);
        params.put(ORDER_ID, oid);
        params.put("orderdetailid", odid);
        params.put("delDyqs", remarks);
        // Only the exact string "z" maps to type "0". Any other value, null included, maps to "1".
        if ("z".equals(type))
            params.put(TYPE_KEY, "0");
        else
            params.put(TYPE_KEY, "1");
        params.put(SIGN, sign(params));
        return params;
    }

    /**
     * 构建订单详情参数
     *
     * @param uid
     * @param oid
     * @return
     */
    public static Map<String, String> buildOrderDetailParams(String uid, String oid) {
        // Signs the common fields with userId and orderId.
        Map<String, String> params = new HashMap<>();
        putCommonParams(params);
        params.put(USER_ID, uid);
        params.put(ORDER_ID, oid);
        params.put(SIGN, sign(params));
        return params;
    }

    /**
     * 构建设置默认地址参数
     *
     * @param uid
     * @param oid
     * @return
     */
    public static Map<String, String> buildDefaultParams(String uid, String oid) {
        // The second argument is sent under the key "default".
        Map<String, String> params = new HashMap<>();
        putCommonParams(params);
        params.put(USER_ID, uid);
        params.put("default", oid);
        params.put(SIGN, sign(params));
        return params;
    }

    /**
     * 构建添加地址参数
     *
     * @param entity
     * @return
     */
    public static Map<String, String> buildAddAddressParams(AddressInfo entity) {
        Map<String, String> parameter = new HashMap<>();
        putCommonParams(parameter);
        // With a null entity, only the three common fields are returned, and no sign is added.
        if (entity != null) {
            parameter.put(USER_ID, entity.getUserId());
            parameter.put("address", entity.getAddress());
            parameter.put(PROVINCE, entity.getProvince());
            parameter.put(CITY, entity.getCity());
            parameter.put("zip", entity.getZip());
            parameter.put("name", entity.getName());
            parameter.put("phone", entity.getPhone());
            parameter.put(REGION, entity.getRegion());
            parameter.put(SIGN, sign(parameter));
        }
        return parameter;
    }

    /**
     * 构建删除地址参数
     *
     * @param uid
     * @param aid
     * @return
     */
    public static Map<String, String> buildDeleteParams(String uid, String aid) {
        Map<String, String> params = new HashMap<>();
        putCommonParams(params);
        params.put(USER_ID, uid);
        params.put(ADDRESS_ID, aid);
        params.put(SIGN, sign(params));
        return params;
    }

    /**
     * 构建编辑地址参数
     *
     * @param uid
     * @param entity
     * @return
     */
    public static Map<String, String> buildEditParams(String uid, AddressInfo entity, String region) {
        Map<String, String> params = new HashMap<>();
        putCommonParams(params);
        // A null entity leaves only the common fields and skips signing, as in
        // buildAddAddressParams.
        if (entity != null) {
            params.put(USER_ID, uid);
            params.put("address", entity.getAddress());
            params.put(PROVINCE, entity.getProvince());
            params.put(CITY, entity.getCity());
            // region comes from the argument, not the entity, and is trimmed before sending and
            // signing. It must not be null whenever entity is non-null.
            params.put(REGION, region.trim());
            params.put("zip", entity.getZip());
            params.put("name", entity.getName());
            params.put("phone", entity.getPhone());
            params.put(ADDRESS_ID, entity.getAddressId());
            params.put("longitude", entity.getLongitude());
            params.put(LATITUDE, entity.getLatitude());
            params.put("isDefault", entity.getIsDefault());
            params.put(SIGN, sign(params));
        }
        return params;
    }

    /**
     * 构建绑定用户电话的参数
     *
     * @param uid
     * @param phone
     * @param vcode
     * @return
     */
    public static Map<String, String> buildBindParams(String uid, String phone, String vcode, String module) {
        Map<String, String> params = new HashMap<>();
        putCommonParams(params);
        params.put(USER_ID, uid);
        params.put(MOBILE, phone);
        // Here the verification code is sent and signed as given, unlike the other builders that
        // hash it first.
        params.put(VERIFY_CODE, vcode);
        params.put(MODULE, module);
        params.put(SIGN, sign(params));
        return params;
    }

    /**
     * 构建新建或修改支付密码参数
     *
     * @param uid
     * @param password
     * @param code
     * @param phone
     * @return
     */
    public static Map<String, String> buildPasswordParams(String uid, String password, String code, String phone, String module) {
        Map<String, String> params = new HashMap<>();
        putCommonParams(params);
        params.put(USER_ID, uid);
        params.put(MOBILE, phone);
        // The code is hashed with MD5 first; the pay password is sent and signed as passed in.
        params.put(VERIFY_CODE, Md5Utils.getMd5(code));
        params.put(PAY_PASSWORD, password);
        params.put(MODULE, module);
        params.put(SIGN, sign(params));
        return params;
    }

    /**
     * 获取省份列表参数
     *
     * @return
     */
    public static Map<String, String> buildProvinceParams() {
        Map<String, String> params = new HashMap<>();
        putCommonParams(params);
        // Re-puts the platformId that putCommonParams already wrote, with the same value, so the
        // map and its sign are unchanged.
        params.put(PLATFORM_ID, PLATFORM_ID_DEFAULT);
        params.put(SIGN, sign(params));
        return params;
    }

    /**
     * 构建城市列表参数
     *
     * @param province
     * @return
     */
    public static Map<String, String> buildCityParams(String province) {
        Map<String, String> params = new HashMap<>();
        putCommonParams(params);
        params.put(PLATFORM_ID, PLATFORM_ID_DEFAULT);
        params.put(PROVINCE, province);
        params.put(SIGN, sign(params));
        return params;
    }

    /**
     * 构建区县列表参数
     */
    public static Map<String, String> buildRegionParams(String province, String city) {
        Map<String, String> params = new HashMap<>();
        putCommonParams(params);
        params.put(PLATFORM_ID, PLATFORM_ID_DEFAULT);
        params.put(PROVINCE, province);
        params.put(CITY, city);
        params.put(SIGN, sign(params));
        return params;
    }

    /**
     * 只含通用参数的签名参数
     *
     * @return
     */
    public static Map<String, String> buildBaseSignParams() {
        Map<String, String> params = new HashMap<>();
        putCommonParams(params);
        params.put(SIGN, sign(params));
        return params;
    }

    /**
     * 获取附近门店，签名使用未编码的城市
     *
     * @param longtitude
     * @param latitude
     * @param city
     * @param count
     * @param page
     * @param filter
     * @return
     */
    public static Map<String, String> buildNearbyStoresParams(String longtitude, String latitude, String city,
                                                              String count, String page, String filter) {
        // Raw values go into parameter for signing and encoded values into params for sending.
        // Because the two are separate maps, putting the sign into params before filling it is
        // harmless. city must not be null.
        Map<String, String> params = new HashMap<>();
        Map<String, String> parameter = new HashMap<>();
        putCommonParams(parameter);
        String encodedCity = URLEncoder.encode(city);
        parameter.put(LONGTITUDE, longtitude);
        parameter.put(LATITUDE, latitude);
        parameter.put(CITY, city);
        parameter.put(COUNT, count);
        parameter.put(PAGE, page);
        parameter.put(VERSION, VERSION_2_2_0);
        parameter.put(FILTER, filter);
        // The sign covers the unencoded city and version 2.2.0 together with the common fields.
        params.put(SIGN, sign(parameter));
        putCommonParams(params);
        params.put(LONGTITUDE, longtitude);
        params.put(LATITUDE, latitude);
        params.put(CITY, encodedCity);
        params.put(COUNT, count);
        params.put(PAGE, page);
        params.put(VERSION, VERSION_2_2_0);
        params.put(FILTER, filter);
        return params;
    }

    /**
     * 获取某一家店铺
     *
     * @param id
     * @return
     */
    public static Map<String, String> buildStoreParams(String id) {
        // Signs the common fields plus storeId.
        Map<String, String> params = new HashMap<>();
        putCommonParams(params);
        params.put(STORE_ID, id);
        params.put(SIGN, sign(params));
        return params;
    }

    /**
     * 版本相关参数
     *
     * @return
     */
    public static Map<String, String> buildVersionParams() {
        // Signs the common fields plus version 2.2.0.
        Map<String, String> params = new HashMap<>();
        putCommonParams(params);
        params.put(VERSION, VERSION_2_2_0);
        params.put(SIGN, sign(params));
        return params;
    }

    /**
     * 获取分类，版本
     *
     * @param categoryId
     * @return
     */
    public static Map<String, String> buildCategoryVersionParams(String categoryId) {
        Map<String, String> params = new HashMap<>();
        putCommonParams(params);
        params.put(VERSION, VERSION_2_2_0);
        params.put(CATEGORY_ID, categoryId);
        params.put(SIGN, sign(params));
        return params;
    }

    /**
     * 带签名的空参数
     *
     * @return
     */
    public static Map<String, String> buildSignedEmptyParams() {
        // Same content as buildBaseSignParams: just the common fields and their sign.
        Map<String, String> params = new HashMap<>();
        putCommonParams(params);
        params.put(SIGN, sign(params));
        return params;
    }

    /**
     * 获取用户门店
     *
     * @param uid
     * @param storeId
     * @return
     */
    public static Map<String, String> buildUserStoreParams(String uid, String storeId) {
        // Signs user, store and version 2.2.0 with the common fields.
        Map<String, String> params = new HashMap<>();
        putCommonParams(params);
        params.put(USER_ID, uid);
        params.put(STORE_ID, storeId);
        params.put(VERSION, VERSION_2_2_0);
        params.put(SIGN, sign(params));
        return params;
    }

    /**
     * 记录访问事件并生成参数，签名使用未编码的城市名
     *
     * @param context
     * @param recommand
     * @param usrId
     * @return
     */
    public static Map<String, String> buildTrackedPaperParams(Context context, String recommand, String usrId,
                                                              String shopId, String paperId, String key, String longtitude, String latitude,
                                                              String cityName) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", usrId);
        // The tracker gets a map holding only uid. params is then pointed at a new map, so the
        // request fields added later never reach the map handed to BfdTracker.
        BfdTracker.trackEvent(context, "onvisit", paperId, params);
        params = new HashMap<>();
        Map<String, String> parameter = new HashMap<>();
        putCommonParams(parameter);
        parameter.put(TYPE_KEY, recommand);
        parameter.put(USER_ID, usrId);
        parameter.put(PAPER_ID, paperId);
        parameter.put(LONGTITUDE, longtitude);
        parameter.put(LATITUDE, latitude);
        parameter.put(CITY_NAME, cityName);
        parameter.put(VERSION, VERSION_2_2_0);
        parameter.put(SHOP_ID, shopId);
        // cityName is encoded only after parameter has stored the raw text, so the sign covers the
        // raw name and params carries the encoded one. cityName must not be null.
        cityName = URLEncoder.encode(cityName);
        putCommonParams(params);
        params.put(TYPE_KEY, recommand);
        params.put(USER_ID, usrId);
        params.put(PAPER_ID, paperId);
        params.put(LONGTITUDE, longtitude);
        params.put(LATITUDE, latitude);
        params.put(CITY_NAME, cityName);
        params.put(VERSION, VERSION_2_2_0);
        params.put(SHOP_ID, shopId);
        params.put(SIGN, sign(parameter));
        return params;
    }

    /**
     * 获取店内商品列表
     *
     * @param id
     * @param count
     * @param page
     * @param ptype
     * @return
     */
    public static Map<String, String> buildStoreProductsParams(String id, String count,
                                                               String page, String filter, String sortType, String ptype) {
        // Sort type, product type, filter and paging are all signed together with storeId.
        Map<String, String> parameter = new HashMap<>();
        putCommonParams(parameter);
        parameter.put(STORE_ID, id);
        parameter.put(COUNT, count);
        parameter.put("sortType", sortType);
        parameter.put("ptype", ptype);
        parameter.put(FILTER, filter);
        parameter.put(PAGE, page);
        parameter.put(SIGN, sign(parameter));
        return parameter;
    }

    /**
     * 获取商店商品
     *
     * @param id
     * @param count
     * @param page
     * @return
     */
    public static Map<String, String> buildStorePageParams(String id, String count, String page) {
        // Signs store id, count and page with the common fields.
        Map<String, String> params = new HashMap<>();
        putCommonParams(params);
        params.put(STORE_ID, id);
        params.put(COUNT, count);
        params.put(PAGE, page);
        params.put(SIGN, sign(params));
        return params;
    }

    /**
     * 构建根据用户Id查询购物车参数
     *
     * @param uid
     * @param cartItem
     * @return
     */
    public static Map<String, String> buildCartUserParams(String uid, CartItem cartItem) {
        // Only userId and the common fields are sent and signed.
        Map<String, String> params = new HashMap<>();
        putCommonParams(params);
        params.put(USER_ID, uid);
        params.put(SIGN, sign(params));
        return params;
    }

    /**
     * 签名使用未编码的城市
     *
     * @param uid
     * @param longtitude
     * @param latitude
     * @param city
     * @return
     */
    public static Map<String, String> buildLocationUserParams(String uid, String longtitude,
                                                              String latitude, String city) {
        Map<String, String> params = new HashMap<>();
        Map<String, String> parameter = new HashMap<>();
        putCommonParams(parameter);
        parameter.put(USER_ID, uid);
        parameter.put(LONGTITUDE, longtitude);
        parameter.put(LATITUDE, latitude);
        parameter.put(CITY, city);
        // The encoding happens after parameter has stored the raw city, which is what gets signed;
        // params is sent with the encoded value.
        city = URLEncoder.encode(city);
        putCommonParams(params);
        params.put(USER_ID, uid);
        params.put(LONGTITUDE, longtitude);
        params.put(LATITUDE, latitude);
        params.put(CITY, city);
        params.put(SIGN, sign(parameter));
        return params;
    }

    /**
     * 记录删除购物车事件并构建删除购物车参数
     *
     * @param context
     * @param uid
     * @param encodeString
     * @param sessionid
     * @param key
     * @return
     */
    public static Map<String, String> buildRemoveCartParams(Context context, String uid, String encodeString, String sessionid,
                                                            String key) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", uid);
        // Records the cart-removal event with its own uid-only map before params is replaced by a
        // fresh map for the request.
        BfdTracker.trackEvent(context, "onrmcart", key, params);
        params = new HashMap<>();
        putCommonParams(params);
        params.put(USER_ID, uid);
        // encodeString is sent and signed exactly as the caller supplied it.
        params.put(CART_ITEMS, encodeString);
        params.put(DEVICE_ID, sessionid);
        // 生成签名
        params.put(SIGN, sign(params));
        return params;
    }

    /**
     * @param uid
     * @param addressParams
     * @return
     */
    public static Map<String, String> buildSaveAddressParams(String uid, String addressParams) {
        Map<String, String> params = new HashMap<>();
        putCommonParams(params);
        params.put(USER_ID, uid);
        // The caller's address string goes under "stores" unchanged.
        params.put("stores", addressParams);
        params.put(SIGN, sign(params));
        return params;
    }

    /**
     * @return
     */
    public static Map<String, String> buildGetherAddressParams() {
        Map<String, String> params = new HashMap<>();
        putCommonParams(params);
        params.put(VERSION, VERSION_2_2_0);
        params.put(SIGN, sign(params));
        return params;
    }

    /**
     * 获取小分类服务器更新标记
     *
     * @param ptype
     * @return
     */
    public static Map<String, String> buildCatalogVersionParams(String ptype) {
        Map<String, String> params = new HashMap<>();
        putCommonParams(params);
        // Signs the product type and version 2.2.0 with the common fields.
        params.put("ptype", ptype);
        params.put(VERSION, VERSION_2_2_0);
        params.put(SIGN, sign(params));
        return params;
    }

    /**
     * 获取某一小分类下的商品
     *
     * @param cid
     * @param ptype
     * @param sortType
     * @param filter
     * @param count
     * @param page
     * @param sid
     * @return
     */
    public static Map<String, String> buildCatalogParams(String cid, String ptype, String sortType,
                                                         String filter, String count, String page, String sid) {
        Map<String, String> params = new HashMap<>();
        putCommonParams(params);
        // All seven arguments go into one map signed by sign, so empty ones are sent but left out
        // of the hash.
        params.put(CATALOG_ID, cid);
        params.put("ptype", ptype);
        params.put("sortType", sortType);
        params.put(FILTER, filter);
        params.put(COUNT, count);
        params.put(PAGE, page);
        params.put(STORE_ID, sid);
        params.put(SIGN, sign(params));
        return params;
    }

    /**
     * 添加购物车参数
     *
     * @param uid
     * @param cartItem
     * @param sessionid
     * @return
     */
    public static Map<String, String> buildCartItemParams(String uid, CartItemInfo cartItem, String sessionid) {
        Map<String, String> params = new HashMap<>();
        putCommonParams(params);
        params.put(USER_ID, uid);
        // The cart item is serialized to JSON by fastjson. The sign covers that JSON text, so any
        // change in how the item serializes changes the sign.
        params.put(CART_ITEM, JSONObject.toJSONString(cartItem));
        params.put(DEVICE_ID, sessionid);
        params.put(SIGN, sign(params));
        return params;
    }

    /**
     * 购物车修改商品数量
     *
     * @param uid
     * @param cartId
     * @param itemNum
     * @return
     */
    public static Map<String, String> buildCartNumParams(String uid, String cartId, String itemNum) {
        Map<String, String> params = new HashMap<>();
        putCommonParams(params);
        params.put(USER_ID, uid);
        // Cart id and new quantity are sent as strings and signed with the user and common fields.
        params.put(CART_ID, cartId);
        params.put(CART_NUM, itemNum);
        params.put(SIGN, sign(params));
        return params;
    }

    /**
     * @param uid
     * @param changeCartItem
     * @param sessionId
     * @return
     */
    public static Map<String, String> buildChangeCartItemParams(String uid, ChangeCartItem changeCartItem, String sessionId) {
        Map<String, String> params = new HashMap<>();
        putCommonParams(params);
        params.put(USER_ID, uid);
        // Same shape as buildCartItemParams, serializing a ChangeCartItem instead.
        params.put(CART_ITEM, JSONObject.toJSONString(changeCartItem));
        params.put(DEVICE_ID, sessionId);
        // 生成签名
        params.put(SIGN, sign(params));
        return params;
    }

    /**
     * 签名使用未编码的城市名
     *
     * @param uid
     * @param cityName
     * @return
     */
    public static Map<String, String> buildCityUserParams(String uid, String cityName) {
        Map<String, String> params = new HashMap<>();
        Map<String, String> parameter = new HashMap<>();
        putCommonParams(parameter);
        parameter.put(USER_ID, uid);
        parameter.put(CITY_NAME, cityName);
        // Encoding happens after parameter has the raw name; params carries the encoded one, and
        // the sign is taken from parameter.
        cityName = URLEncoder.encode(cityName);
        putCommonParams(params);
        params.put(USER_ID, uid);
        params.put(CITY_NAME, cityName);
        params.put(SIGN, sign(parameter));
        return params;
    }

    /**
     * 获取订单信息参数生成，签名使用未编码的地址
     *
     * @param uid
     * @param cartItems
     * @param province
     * @param city
     * @param region
     * @param street
     * @param addressId
     * @param longtitude
     * @param latitude
     * @return
     */
    public static Map<String, String> buildOrderInfoParams(String uid, List<CartItem> cartItems, String province,
                                                           String city, String region, String street,
                                                           String bh, String addressId,
                                                           String longtitude, String latitude) {
        // params holds raw values and is used only for signing. Despite its name, it is not the
        // map returned.
        Map<String, String> params = new HashMap<>();
        putCommonParams(params);
        params.put(USER_ID, uid);
        params.put(ADDRESS_ID, addressId);
        params.put(PROVINCE, province);
        params.put(CITY, city);
        params.put(REGION, region);
        params.put("street", street);
        params.put(VERSION, VERSION_2_2_0);
        params.put(LONGTITUDE, longtitude);
        params.put(LATITUDE, latitude);
        params.put(CART_ITEMS, JSONObject.toJSONString(cartItems));
        // Empty or null address parts become "" in the sent map. Sign skips null and empty values
        // alike, so such a part is left out of the hash either way.
        province = !StringUtils.isEmpty(province) ? URLEncoder.encode(province) : "";
        city = !StringUtils.isEmpty(city) ? URLEncoder.encode(city) : "";
        region = !StringUtils.isEmpty(region) ? URLEncoder.encode(region)
                : "";
        street = !StringUtils.isEmpty(street) ? URLEncoder.encode(street) : "";
        // param is the returned map, with encoded address parts. Its sign comes from the raw
        // params map, so a non-ASCII province is signed as typed but sent percent-encoded.
        final Map<String, String> param = new HashMap<>();
        putCommonParams(param);
        param.put(USER_ID, uid);
        param.put(ADDRESS_ID, addressId);
        param.put(PROVINCE, province);
        param.put(CITY, city);
        param.put(REGION, region);
        param.put("street", street);
        param.put(VERSION, VERSION_2_2_0);
        param.put(LONGTITUDE, longtitude);
        param.put(LATITUDE, latitude);
        param.put(CART_ITEMS, JSONObject.toJSONString(cartItems));
        param.put(SIGN, sign(params));
        Logger.getInstance().debug("generateOrderInfoMap", JSONObject.toJSONString(cartItems));
        return param;
    }

    /**
     * 构建提交整单参数
     *
     * @param context
     * @param uid
     * @param cityName
     * @param addressId
     * @param assignTime
     * @param cartItems
     * @param longtitude
     * @param latitude
     * @param since
     * @return
     */
    public static Map<String, String> buildSubmitOrderParams(Context context, String uid, String cityName, String addressId,
                                                             String assignTime, List<CartItem> cartItems, String longtitude, String latitude,
                                                             String since) {
        // A single map is used, so cityName is both sent and signed unencoded. payAddressId is
        // always "0", and the cart list is signed as its fastjson JSON text.
        Map<String, String> param = new HashMap<>();
        putCommonParams(param);
        param.put(CHANNEL, PackageHelper.getChannel(context));
        param.put(USER_ID, uid);
        param.put(LONGTITUDE, longtitude);
        param.put(LATITUDE, latitude);
        param.put("payAddressId", "0");
        param.put(CITY_NAME, cityName);
        param.put(ADDRESS_ID, addressId);
        param.put("since", since);
        param.put(VERSION, VERSION_2_2_0);
        param.put(CART_ITEMS, JSONObject.toJSONString(cartItems));
        param.put(SIGN, sign(param));
        Logger.getInstance().debug("generateOrderInfoMap", JSONObject.toJSONString(cartItems));
        return param;
    }

    /**
     * 获取订单详情
     *
     * @param uid
     * @param oid
     * @param odid
     * @return
     */
    public static Map<String, String> buildOrderDetailIdParams(String uid, String oid, String odid) {
        Map<String, String> params = new HashMap<>();
        putCommonParams(params);
        params.put(USER_ID, uid);
        params.put(ORDER_ID, oid);
        // The detail id goes under "orderdetailId", which differs in case from ORDER_DETAIL_ID;
        // sign's case-sensitive sort treats them as different keys.
        params.put("orderdetailId", odid);
        params.put(SIGN, sign(params));
        return params;
    }

    /**
     * 修改密码原始参数
     *
     * @param uid
     * @param phone
     * @param verifyCode
     * @param pswd
     * @param password
     * @return
     */
    @Deprecated
    public static Map<String, String> buildPwdRawParams(String uid, String phone, String verifyCode, String pswd,
                                                        String password) {
        Map<String, String> params = new HashMap<>();
        putCommonParams(params);
        // The verification code is hashed with MD5, while the old and new passwords are sent and
        // signed as given.
        params.put(USER_ID, uid);
        params.put(MOBILE, phone);
        params.put(VERIFY_CODE, Md5Utils.getMd5(verifyCode));
        params.put(OLD_PASSWORD, pswd);
        params.put(NEW_PASSWORD, password);
        params.put(SIGN, sign(params));
        return params;
    }

    /**
     * 修改密码参数
     *
     * @param uid
     * @param module
     * @param info
     * @return
     */
    public static Map<String, String> buildChangePswdParams(String uid, String module, MobilePasswordInfo info) {
        Map<String, String> params = new HashMap<>();
        putCommonParams(params);
        params.put(USER_ID, uid);
        // With a null info, only userId and the common fields are signed. Otherwise newPassword
        // must be non-null; it is turned into bytes with the platform default charset and
        // Base64-encoded with NO_WRAP, so no line break is appended.
        if (info != null) {
            String mobile = info.getMobile();
            String verifyCode = info.getVerifyCode();
            String newPassword = info.getNewPassword();
            params.put(MOBILE, mobile);
            params.put(VERIFY_CODE, Md5Utils.getMd5(verifyCode));
            params.put(NEW_PASSWORD, Base64.encodeToString(newPassword.getBytes(), Base64.NO_WRAP));
            params.put(MODULE, module);
            params.put(VERSION, VERSION_2_2_0);
        }
        params.put(SIGN, sign(params));
        return params;
    }

    /**
     * @param phone
     * @param registered
     * @return
     */
    public static Map<String, String> buildRegisteredParams(String phone, String registered) {
        Map<String, String> parameter = new HashMap<>();
        putCommonParams(parameter);
        // registered is sent as the caller's string, so "false" is signed like any other non-empty
        // value.
        parameter.put(MOBILE, phone);
        parameter.put("registered", registered);
        parameter.put(SIGN, sign(parameter));
        return parameter;
    }

    /**
     * @param uid
     * @param page
     * @param count
     * @param longtitude
     * @param latitude
     */
    public static Map<String, String> buildLocationPageParams(String uid, String page, String count,
                                                              String longtitude, String latitude) {
        Map<String, String> params = new HashMap<>();
        putCommonParams(params);
        // Location and paging fields are signed with userId and the common fields.
        params.put(USER_ID, uid);
        params.put(LONGTITUDE, longtitude);
        params.put(LATITUDE, latitude);
        params.put(PAGE, page);
        params.put(COUNT, count);
        params.put(SIGN, sign(params));
        return params;
    }

    /**
     * 用授权码换取 access token 的参数
     */
    public static Map<String, String> buildAccessTokenParams(String appId, String secret, String grantType, String code) {
        // Unsigned pass-through for an authorization-code exchange. The secret is sent as a plain
        // field.
        Map<String, String> params = new HashMap<>();
        params.put("appid", appId);
        params.put("secret", secret);
        params.put("grant_type", grantType);
        params.put("code", code);
        return params;
    }

    public static Map<String, String> buildOpenIdParams(String accessToken, String openId) {
        // Unsigned; carries only the token and the open id.
        Map<String, String> params = new HashMap<>();
        params.put("access_token", accessToken);
        params.put("openid", openId);
        return params;
    }

    public static Map<String, String> buildCategoryLocationParams(String categoryId, String longtitude, String latitude,
                                                                  String count, String page) {
        // Signs the category, location and paging fields with the common fields.
        Map<String, String> params = new HashMap<>();
        putCommonParams(params);
        params.put(CATEGORY_ID, categoryId);
        params.put(LONGTITUDE, longtitude);
        params.put(LATITUDE, latitude);
        params.put(COUNT, count);
        params.put(PAGE, page);
        params.put(SIGN, sign(params));
        return params;
    }

    public static Map<String, String> buildCommonSignParams() {
        // Same content as buildBaseSignParams: common fields and their sign.
        Map<String, String> params = new HashMap<>();
        putCommonParams(params);
        params.put(SIGN, sign(params));
        return params;
    }

    public static Map<String, String> buildSimpleSignParams() {
        // Also identical in content to buildCommonSignParams.
        Map<String, String> params = new HashMap<>();
        putCommonParams(params);
        params.put(SIGN, sign(params));
        return params;
    }

    public static Map<String, String> buildSpecialActivityParams(String activityId, String count, String page,
                                                                 String longtitude, String latitude) {
        Map<String, String> params = new HashMap<>();
        putCommonParams(params);
        // The activity id goes under "spicalactid" and is covered by sign along with the paging
        // and location fields.
        params.put("spicalactid", activityId);
        params.put(COUNT, count);
        params.put(PAGE, page);
        params.put(LONGTITUDE, longtitude);
        params.put(LATITUDE, latitude);
        params.put(SIGN, sign(params));
        return params;
    }

    public static Map<String, String> buildUserSignedParams(String uid) {
        Map<String, String> params = new HashMap<>();
        putCommonParams(params);
        params.put(USER_ID, uid);
        // The sign is the MD5 of userId, then SUBSCRIBER_KEY, then SECRET_KEY joined, with no
        // sorting or uppercasing. It depends on the user id alone, not on the other fields.
        params.put(SIGN, Md5Utils.getMd5(uid + SUBSCRIBER_KEY + SECRET_KEY));
        return params;
    }

    public static Map<String, String> buildMobileTypeParams(String uid) {
        Map<String, String> params = new HashMap<>();
        putCommonParams(params);
        params.put(USER_ID, uid);
        params.put(MOBILE_TYPE, "0");
        // mobileType "0" is sent but left out of the hash, which is the same uid-only digest as in
        // buildUserSignedParams.
        params.put(SIGN, Md5Utils.getMd5(uid + SUBSCRIBER_KEY + SECRET_KEY));
        return params;
    }

    /**
     * 订单号为 "0" 时表示押金支付
     */
    public static Map<String, String> buildDepositPayParams(String uid, String orderId, String amount) {
        Map<String, String> params = new HashMap<>();
        putCommonParams(params);
        params.put(USER_ID, uid);
        params.put(ORDER_ID, orderId);
        // Order id "0" marks a deposit payment. Every other id sends isDeposit "false".
        if ("0".equals(orderId)) {
            params.put(IS_DEPOSIT, "true");
        } else {
            params.put(IS_DEPOSIT, "false");
        }
        params.put(NETPAY_AMOUNT, amount);
        // The hash covers only orderId and the two keys, so uid and amount do not affect it.
        params.put(SIGN, Md5Utils.getMd5(orderId + SUBSCRIBER_KEY + SECRET_KEY));
        return params;
    }

    public static Map<String, String> buildNetPayParams(String uid, String orderId, String amount) {
        Map<String, String> params = new HashMap<>();
        putCommonParams(params);
        params.put(USER_ID, uid);
        params.put(ORDER_ID, orderId);
        // Unlike buildDepositPayParams, isDeposit is added only for order id "0"; for any other id
        // the key is absent.
        if ("0".equals(orderId)) {
            params.put(IS_DEPOSIT, "true");
        }
        params.put(NETPAY_AMOUNT, amount);
        // The hash input is userId, then orderId, then SUBSCRIBER_KEY and SECRET_KEY. For uid 7
        // and order 0, that is 70 followed by the two keys.
        params.put(SIGN, Md5Utils.getMd5(uid + orderId + SUBSCRIBER_KEY + SECRET_KEY));
        return params;
    }

    public static Map<String, String> buildUserListParams(String uid, int type, int status, int page, boolean valid,
                                                          String extra) {
        Map<String, String> params = new HashMap<>();
        putCommonParams(params);
        params.put(USER_ID, uid);
        // Integers are converted with string concatenation. The page size is fixed at "10", and
        // "valid" appears only when the flag is true, so false is signed as an absent key.
        params.put(TYPE_KEY, "" + type);
        params.put(STATUS, "" + status);
        params.put(PAGE, "" + page);
        params.put(VERSION, "2.1.0");
        params.put(COUNT, "10");
        if (valid) {
            params.put("valid", "true");
        }
        params.put(SIGN, sign(params));
        return params;
    }

    public static Map<String, String> buildVoucherParams(String uid, String voucherNum) {
        Map<String, String> params = new HashMap<>();
        putCommonParams(params);
        params.put(USER_ID, uid);
        params.put("voucherNum", voucherNum);
        // Direct MD5 of uid, voucher number and the two keys, in that order.
        params.put(SIGN, Md5Utils.getMd5(uid + voucherNum + SUBSCRIBER_KEY + SECRET_KEY));
        return params;
    }

    public static Map<String, String> buildBindCardParams(String uid, String cardNum, String cardPassword) {
        Map<String, String> params = new HashMap<>();
        putCommonParams(params);
        params.put(USER_ID, uid);
        params.put("cardNum", cardNum);
        params.put("cardPassword", cardPassword);
        // Concatenation order is uid, card number, card password, then the keys. Swapping any two
        // changes the hash.
        params.put(SIGN, Md5Utils.getMd5(uid + cardNum + cardPassword + SUBSCRIBER_KEY + SECRET_KEY));
        return params;
    }

    public static Map<String, String> buildUnbindCardParams(String uid, String cardNum, String unbindTime) {
        Map<String, String> params = new HashMap<>();
        putCommonParams(params);
        params.put(USER_ID, uid);
        params.put("cardNum", cardNum);
        params.put("unbindTime", unbindTime);
        // Unlike bind, unbind uses the sorted-pair sign over all fields.
        params.put(SIGN, sign(params));
        return params;
    }

    public static Map<String, String> buildFeedbackParams(String uid, String content, String contact, String type) {
        Map<String, String> params = new HashMap<>();
        putCommonParams(params);
        params.put(USER_ID, uid);
        // Feedback content is sent and signed without URL-encoding, since it all sits in one map.
        params.put(CONTENT, content);
        params.put(TYPE_KEY, type);
        params.put("contact", contact);
        params.put(SIGN, sign(params));
        return params;
    }

    public static Map<String, String> buildUserVersionParams(String uid) {
        Map<String, String> params = new HashMap<>();
        putCommonParams(params);
        params.put(USER_ID, uid);
        params.put(VERSION, VERSION_2_2_0);
        params.put(SIGN, sign(params));
        return params;
    }

    /**
     * multipart 请求使用的文本参数
     */
    public static Map<String, RequestBody> buildUploadParams(String uid) {
        Map<String, RequestBody> params = new HashMap<>();
        // Builds multipart text parts, each a text/plain RequestBody. The sign part is a direct
        // MD5 of uid and the two keys, so the values need no sorting.
        params.put("fileType", RequestBody.create(MediaType.parse("text/plain"), FILE_TYPE));
        params.put(PLATFORM_ID, RequestBody.create(MediaType.parse("text/plain"), PLATFORM_ID_DEFAULT));
        params.put("key", RequestBody.create(MediaType.parse("text/plain"), SUBSCRIBER_KEY));
        params.put(USER_ID, RequestBody.create(MediaType.parse("text/plain"), uid));
        params.put(SIGN,
                RequestBody.create(MediaType.parse("text/plain"),
                        Md5Utils.getMd5(uid + SUBSCRIBER_KEY + SECRET_KEY)));
        return params;
    }

    /**
     * 性别 女："f"; 其它："m"
     *
     * @param nickName
     * @param sex
     * @return
     */
    public static Map<String, String> buildUpdateUserParams(String uid, String nickName, String sex) {
        Map<String, String> params = new HashMap<>();
        putCommonParams(params);
        params.put(USER_ID, uid);
        params.put(NICKNAME, nickName);
        // Only the exact string "女" maps to "f". Anything else, null included, maps to "m".
        if ("女".equals(sex)) {
            params.put(SEX, "f");
        } else {
            params.put(SEX, "m");
        }
        params.put(SIGN, sign(params));
        return params;
    }

    /**
     * @param uid
     * @param page
     * @param count
     * @return
     */
    public static Map<String, String> buildUserPageParams(String uid, String page, String count) {
        Map<String, String> params = new HashMap<>();
        putCommonParams(params);
        // Paging values are signed with userId and the common fields.
        params.put(USER_ID, uid);
        params.put(PAGE, page);
        params.put(COUNT, count);
        params.put(SIGN, sign(params));
        return params;
    }

    /**
     * 重置密码
     *
     * @param phone
     * @param vcode
     * @param pswd
     * @return
     */
    public static Map<String, String> buildResetPswdParams(String phone, String vcode, String pswd) {
        Map<String, String> parameter = new HashMap<>();
        putCommonParams(parameter);
        parameter.put(MOBILE, phone);
        parameter.put(VERIFY_CODE, Md5Utils.getMd5(vcode));
        // The code is sent as its MD5 and the new password as Base64 (NO_WRAP) of its
        // default-charset bytes. Both transformations happen before sign, so the sign covers the
        // transformed values.
        parameter.put(PASSWORD, Base64.encodeToString(pswd.getBytes(), Base64.NO_WRAP));
        parameter.put(VERSION, VERSION_2_2_0);
        parameter.put(SIGN, sign(parameter));
        return parameter;
    }

    /**
     * @param uid
     * @param orders
     * @return
     */
    public static Map<String, String> buildOrdersParams(String uid, String orders) {
        Map<String, String> params = new HashMap<>();
        putCommonParams(params);
        params.put(USER_ID, uid);
        // orders is sent and signed as the caller's string.
        params.put(ORDERS, orders);
        params.put(SIGN, sign(params));
        return params;
    }

    /**
     * 签名使用未编码的内容和用户名
     *
     * @param uid
     * @param id
     * @param orderId
     * @param content
     * @param level
     * @param type
     * @param uname
     * @return
     */
    public static Map<String, String> buildPraiseParams(String uid, String id, String orderId, String content, String level,
                                                        String type, String uname) {
        Map<String, String> params = new HashMap<>();
        Map<String, String> parameter = new HashMap<>();
        // params and parameter start out identical. Only content and userName differ afterwards:
        // raw in parameter, which is signed, and URL-encoded in params, which is sent. Both must
        // be non-null for URLEncoder.
        putCommonParams(params);
        putCommonParams(parameter);
        parameter.put(USER_ID, uid);
        parameter.put("id", id);
        parameter.put(ORDER_ID, orderId);
        parameter.put(CONTENT, content);
        parameter.put("level", level);
        parameter.put(TYPE_KEY, type);
        parameter.put(USER_NAME, uname);
        uname = URLEncoder.encode(uname);
        content = URLEncoder.encode(content);
        params.put(USER_ID, uid);
        params.put("id", id);
        params.put(ORDER_ID, orderId);
        params.put(CONTENT, content);
        params.put("level", level);
        params.put(TYPE_KEY, type);
        params.put(USER_NAME, uname);
        params.put(SIGN, sign(parameter));
        return params;
    }

    /**
     * 签收参数
     *
     * @param uid
     * @param oid
     * @param odid
     * @param qrqs
     * @return
     */
    public static Map<String, String> buildConfirmUnmannedParams(String uid, String oid, String odid, String qrqs) {
        Map<String, String> params = new HashMap<>();
        putCommonParams(params);
        params.put(USER_ID, uid);
        params.put(ORDER_ID, oid);
        params.put(ORDER_DETAIL_ID, odid);
        // The qrqs flag is signed with the ids and common fields.
        params.put(QRQS, qrqs);
        params.put(SIGN, sign(params));
        return params;
    }

    public static Map<String, String> buildMcnsPayParams(String uid, String orderId, String amount) {
        Map<String, String> params = new HashMap<>();
        putCommonParams(params);
        params.put(USER_ID, uid);
        params.put(ORDER_ID, orderId);
        params.put(NETPAY_AMOUNT, amount);
        params.put("psource", "appFilm1");
        params.put("paytype", "mcnspay");
        // The hash input is orderId, then the paytype and psource values joined ("mcnspay" then
        // "appFilm1"), then amount and the keys. Changing either fixed field without updating this
        // line breaks the match.
        params.put(SIGN, Md5Utils.getMd5(orderId + "mcnspayappFilm1" + amount + SUBSCRIBER_KEY + SECRET_KEY));
        return params;
    }

    /**
     * 注册帐号，password字段使用base64方式编码
     *
     * @param context
     * @param info
     * @return
     */
    public static Map<String, String> buildSignupParams(Context context, RegisterUserInfo info) {
        Map<String, String> parameter = new HashMap<>();
        putCommonParams(parameter);
        parameter.put(CHANNEL, PackageHelper.getChannel(context));
        parameter.put(MOBILE, info.getMobile());
        // The password is Base64-encoded and the verification code MD5-hashed before signing, so
        // the sign covers those forms. info and its password must be non-null. The device id is
        // read from PassportConfig.deviceId.
        parameter.put(PASSWORD, Base64.encodeToString(info.getPassword().getBytes(), Base64.NO_WRAP));
        parameter.put(VERIFY_CODE, Md5Utils.getMd5(info.getVerifyCode()));
        parameter.put(PLATFORM, PLATFORM_ANDROID);
        parameter.put(DEVICE_ID, PassportConfig.deviceId);
        parameter.put(VERSION, VERSION_2_2_0);
        parameter.put(SIGN, sign(parameter));
        return parameter;
    }

    /**
     * 帐号+密码 登陆，签名使用未编码的用户名
     *
     * @param context
     * @param name
     * @param pwd
     * @return
     */
    public static Map<String, String> buildLoginRequestParams(Context context, String name, String pwd) {
        Map<String, String> params = new HashMap<>();
        putCommonParams(params);
        params.put(CHANNEL, PackageHelper.getChannel(context));
        params.put(PLATFORM, PLATFORM_ANDROID);
        params.put(PASSWORD, Base64.encodeToString(pwd.getBytes(), Base64.NO_WRAP));
        params.put(USER_NAME, name);
        params.put(DEVICE_ID, AppContext.deviceId);
        params.put(VERSION, VERSION_2_2_0);
        // The sign is taken while userName still holds the raw name. The encoded name replaces it
        // only afterwards, so the request carries the encoded form under a sign computed from the
        // raw one. If UTF-8 were rejected, the raw name would stay.
        params.put(SIGN, sign(params));
        try {
            params.put(USER_NAME, URLEncoder.encode(name, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return params;
    }

    public static Map<String, String> buildCartShopParams(String uid, String cartId, String shopId, String dType) {
        Map<String, String> params = new HashMap<>();
        putCommonParams(params);
        params.put(USER_ID, uid);
        params.put(CART_ID, cartId);
        params.put(SHOP_ID, shopId);
        // Signs cart, shop and delivery type with the user and common fields.
        params.put(D_TYPE, dType);
        params.put(SIGN, sign(params));
        return params;
    }

    /**
     * Uses SPIDER_KEY and signWithoutSuffix like the other chat builders, with userSource "c"
     * where buildChatUserParams uses "b".
     */
    public static Map<String, String> buildImUserParams(String imUserId) {
        Map<String, String> params = new HashMap<>();
        params.put("imUserId", imUserId);
        params.put("key", SPIDER_KEY);
        params.put("userSource", "c");
        params.put("source", "subscriber");
        params.put("fileType", FILE_TYPE);
        params.put(PLATFORM_ID, PLATFORM_ID_DEFAULT);
        params.put(SIGN, signWithoutSuffix(params));
        return params;
    }

    public static Map<String, String> buildFriendListParams(String uid) {
        Map<String, String> params = new HashMap<>();
        params.put(USER_ID, uid);
        params.put("userSource", "c");
        params.put("key", SPIDER_KEY);
        params.put("source", "subscriber");
        params.put("fileType", FILE_TYPE);
        params.put(PLATFORM_ID, PLATFORM_ID_DEFAULT);
        // The sign is the MD5 of the six sorted pairs, with no secret.
        params.put(SIGN, signWithoutSuffix(params));
        return params;
    }

    public static Map<String, String> buildFriendParams(String uid, String friendUserId) {
        Map<String, String> params = new HashMap<>();
        params.put(USER_ID, uid);
        params.put("friendUserId", friendUserId);
        params.put("key", SPIDER_KEY);
        params.put("userSource", "c");
        params.put("source", "subscriber");
        params.put("fileType", FILE_TYPE);
        params.put(PLATFORM_ID, PLATFORM_ID_DEFAULT);
        // Adds friendUserId to the pairs hashed by signWithoutSuffix.
        params.put(SIGN, signWithoutSuffix(params));
        return params;
    }

    public static Map<String, String> buildUserInfoParams(String uid) {
        Map<String, String> params = new HashMap<>();
        // Same content as buildUserParams.
        putCommonParams(params);
        params.put(USER_ID, uid);
        params.put(SIGN, sign(params));
        return params;
    }

    /**
     * 卡支付，签名原：userId + orderId + cardNumber + payPassword + key
     *
     * @param uid
     * @param oid
     * @param cardNum
     * @param pwd
     * @return
     */
    public static Map<String, String> buildSettleParams(String uid, String oid, String cardNum, String pwd) {
        Map<String, String> params = new HashMap<>();
        putCommonParams(params);
        params.put(USER_ID, uid);
        params.put(ORDER_ID, oid);
        params.put(CARD_NUMBER, cardNum);
        params.put(PAY_PASSWORD, pwd);
        // The hash follows the documented order: userId, orderId, cardNumber, payPassword, then
        // the keys. The password itself is sent unhashed.
        params.put(SIGN, Md5Utils.getMd5(uid + oid + cardNum + pwd + SUBSCRIBER_KEY + SECRET_KEY));
        return params;
    }

    /**
     * 签名原：userId+orderId+payPassword+key
     *
     * @param uid
     * @param oid
     * @param pwd
     * @return
     */
    public static Map<String, String> buildPswdParams(String uid, String oid, String pwd) {
        Map<String, String> parameter = new HashMap<>();
        putCommonParams(parameter);
        parameter.put(USER_ID, uid);
        parameter.put(ORDER_ID, oid);
        parameter.put(PAY_PASSWORD, pwd);
        // Direct MD5 of uid, order id, pay password and the keys.
        parameter.put(SIGN, Md5Utils.getMd5(uid + oid + pwd + SUBSCRIBER_KEY + SECRET_KEY));
        return parameter;
    }

    /**
     * 签名原：userId+orderId+cardNumber+key
     *
     * @param uid
     * @param orderNum
     * @param cardNum
     * @return
     */
    public static Map<String, String> buildCardNumberParams(String uid, String orderNum, String cardNum) {
        Map<String, String> params = new HashMap<>();
        putCommonParams(params);
        params.put(ORDER_ID, orderNum);
        params.put(USER_ID, uid);
        params.put(CARD_NUMBER, cardNum);
        // The map stores order before user, but the hash input is uid then orderNum then cardNum,
        // so map order is irrelevant here.
        params.put(SIGN, Md5Utils.getMd5(uid + orderNum + cardNum + SUBSCRIBER_KEY + SECRET_KEY));
        return params;
    }

    /**
     * @param uid
     * @param oid
     * @param odid
     */
    public static Map<String, String> buildOrderIdParams(String uid, String oid, String odid) {
        Map<String, String> params = new HashMap<>();
        putCommonParams(params);
        params.put(USER_ID, uid);
        params.put(ORDER_ID, oid);
        // Same fields as buildOrderDetailIdParams, with the detail id under "orderdetailId".
        params.put("orderdetailId", odid);
        params.put(SIGN, sign(params));
        return params;
    }

    /**
     * @param uid
     * @param odid
     * @return
     */
    public static Map<String, String> buildOnlineParams(String uid, String odid) {
        Map<String, String> params = new HashMap<>();
        putCommonParams(params);
        params.put(USER_ID, uid);
        // The second argument is sent as the order id.
        params.put(ORDER_ID, odid);
        params.put(SIGN, sign(params));
        return params;
    }

    /**
     * 签名使用未编码的省份和城市
     *
     * @param paperId
     * @param longtitude
     * @param latitude
     */
    public static Map<String, String> buildPaperListParams(String paperId, String longtitude,
                                                            String latitude, String province, String city,
                                                            String count, String page, String filter, String psType) {
        // As in the other two-map builders, parameter keeps the raw province and city for sign,
        // while params carries them URL-encoded. Both must be non-null.
        Map<String, String> params = new HashMap<>();
        Map<String, String> parameter = new HashMap<>();
        putCommonParams(parameter);
        parameter.put(PAPER_ID, paperId);
        parameter.put(LONGTITUDE, longtitude);
        parameter.put(LATITUDE, latitude);
        parameter.put(PROVINCE, province);
        parameter.put(CITY, city);
        parameter.put(COUNT, count);
        parameter.put(PAGE, page);
        parameter.put(FILTER, filter);
        parameter.put("psType", psType);
        parameter.put(VERSION, VERSION_2_2_0);
        city = URLEncoder.encode(city);
        province = URLEncoder.encode(province);
        putCommonParams(params);
        params.put(PAPER_ID, paperId);
        params.put(LONGTITUDE, longtitude);
        params.put(LATITUDE, latitude);
        params.put(PROVINCE, province);
        params.put(CITY, city);
        params.put(COUNT, count);
        params.put(PAGE, page);
        params.put(FILTER, filter);
        params.put("psType", psType);
        params.put(VERSION, VERSION_2_2_0);
        params.put(SIGN, sign(parameter));
        return params;
    }

    /**
     * 获取排行榜
     *
     * @param rankId
     * @param count
     * @param page
     * @param longtitude
     * @param latitude
     * @return
     */
    public static Map<String, String> buildRankParams(String rankId, String count, String page, String longtitude, String latitude) {
        Map<String, String> params = new HashMap<>();
        putCommonParams(params);
        // Signs rank id, paging and location with the common fields.
        params.put("rankId", rankId);
        params.put(COUNT, count);
        params.put(PAGE, page);
        params.put(LONGTITUDE, longtitude);
        params.put(LATITUDE, latitude);
        params.put(SIGN, sign(params));
        return params;
    }

    /**
     * @param count
     * @param page
     * @param itemId
     * @return
     */
    public static Map<String, String> buildItemParams(String count, String page, String itemId) {
        Map<String, String> params = new HashMap<>();
        putCommonParams(params);
        // COUNT_KEY and PAGE_KEY give the same keys as COUNT and PAGE.
        params.put(COUNT_KEY, count);
        params.put(PAGE_KEY, page);
        params.put("itemId", itemId);
        params.put(SIGN, sign(params));
        return params;
    }

    /**
     * presentVersion 大于 0 时作为 count 传入，否则为空
     *
     * @param presentVersion
     * @param modelId
     * @param queryTime
     * @return
     */
    public static Map<String, String> buildModelParams(int presentVersion, String modelId, String queryTime) {
        Map<String, String> params = new HashMap<>();
        putCommonParams(params);
        params.put(MODEL_ID, modelId);
        params.put(LQUERY_TIME, queryTime);

        // The initial ZERO_VALUE is always replaced below. A positive presentVersion gives its
        // decimal text, and zero or a negative value gives "".
        String version = ZERO_VALUE;
        if (presentVersion > 0) {
            version = presentVersion + "";
        } else {
            version = "";
        }

        params.put(COUNT, version);
        StringBuffer buffer = new StringBuffer();
        // The hash input is "0" + count + modelId + SUBSCRIBER_KEY + SECRET_KEY. With
        // presentVersion 3 and modelId m1, that is 03m1 followed by the keys; with presentVersion
        // 0 it is 0m1 followed by the keys. lQueryTime is not covered.
        buffer.append(ZERO_VALUE).append(version).append(modelId).append(SUBSCRIBER_KEY).append(SECRET_KEY);
        String sign = Md5Utils.getMd5(buffer.toString());
        params.put(SIGN, sign);
        return params;
    }

    /**
     * @param cityCode
     * @return
     */
    public static Map<String, String> buildCityCodeParams(String cityCode) {
        Map<String, String> params = new HashMap<>();
        putCommonParams(params);
        // Signs the city code with the common fields.
        params.put(CITY_CODE, cityCode);
        params.put(SIGN, sign(params));
        return params;
    }

    /**
     * @return
     */
    public static Map<String, String> buildPlatformParams() {
        StringBuffer sb = new StringBuffer();
        // Every input here is a constant, so this sign is the same on every call. The request
        // sends "filetype" in lowercase and version "430".
        sb.append(SUBSCRIBER_KEY).append(HUAYINS_KEY).append(HUAYINS_SECRET);
        Map<String, String> params = new HashMap<>();
        params.put(PLATFORM, SUBSCRIBER_KEY);
        params.put("key", HUAYINS_KEY);
        params.put("filetype", FILE_TYPE);
        params.put(VERSION, "430");
        params.put(SIGN, Md5Utils.getMd5(sb.toString()));
        return params;
    }

    /**
     * 更新接口，签名为 curVersion + upgradeType + platform + key + secret
     *
     * @param context
     * @param type
     * @return
     */
    public static Map<String, String> buildUpgradeParams(Context context, String type) {
        // The current version name comes from PackageHelper. The hash follows the documented
        // order, with SUBSCRIBER_KEY as the platform and the HUAYINS pair as key and secret.
        String curVersion = PackageHelper.getVersionName(context);

        StringBuffer buffer = new StringBuffer();
        buffer.append(curVersion).append(type).append(SUBSCRIBER_KEY).append(HUAYINS_KEY).append(HUAYINS_SECRET);
        Map<String, String> params = new HashMap<>();
        params.put("curVersion", curVersion);
        params.put(PLATFORM, SUBSCRIBER_KEY);
        params.put(VERSION, "v4.3.0");
        params.put("upgradeType", type);
        params.put("key", HUAYINS_KEY);
        params.put(SIGN, Md5Utils.getMd5(buffer.toString()));
        return params;
    }

    /**
     * @param count
     * @param page
     * @param sortType
     * @param distance
     * @param categoryId
     * @param longtitude
     * @param latitude
     * @return
     */
    public static Map<String, String> buildCategoryListParams(String count, String page, String sortType, String distance,
                                                              String categoryId, String longtitude, String latitude) {
        // Signs category, sort, paging, distance and location through sign, so empty arguments are
        // sent but left out of the hash.
        Map<String, String> params = new HashMap<>();
        putCommonParams(params);
        params.put(CATEGORY_ID, categoryId);
        params.put("sortType", sortType);
        params.put(COUNT, count);
        params.put(PAGE, page);
        params.put("distamce", distance);
        params.put(LONGTITUDE, longtitude);
        params.put(LATITUDE, latitude);
        params.put(SIGN, sign(params));
        return params;
    }
}
