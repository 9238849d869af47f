/*
 * Checks the helpers that the data layer uses. It covers the login request's sign, how
 * ResultHelper reads result codes, how ApiUrls gets a cache version from HttpCache, and FileUtil's
 * MD5 comparison. The query helper turns the built params into a map, so each test can read single
 * values.
 */
package com.welratec.subscriber.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.welratec.subscriber.R;
import com.welratec.subscriber.javabean.BaseBean;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

/** The rules the data layer rests on: request signing, result codes, the cache version, a download's MD5. */
@RunWith(RobolectricTestRunner.class)
public class CoreRulesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Splits params.toString() on "&" and each pair on its first "=" only, then URL-decodes the
     * value. A key without "=" maps to "", and a repeated key keeps its last value. For example,
     * "a=1&b" gives a=1 and b="".
     */
    private static Map<String, String> query(Object params) {
        Map<String, String> map = new HashMap<String, String>();
        for (String pair : params.toString().split("&")) {
            String[] kv = pair.split("=", 2);
            map.put(kv[0], kv.length > 1 ? java.net.URLDecoder.decode(kv[1]) : "");
        }
        return map;
    }

    @Test
    public void loginParamsAreSignedOverTheirValuesKeyAndSecret() {
        // The last argument is passed as an empty string.
        Map<String, String> p = query(ParamsHelper.createLoginParams(context, "13800000000", "123456", ""));
        // The sign must equal the MD5 of these values joined in this exact order: platformId,
        // channelId, deviceId, the plain password, mac, the API key and the secret key. Reordering
        // any of them changes the digest.
        String expected = Md5Utils.getMd5(p.get("platformId") + p.get("channelId") + p.get("deviceId")
                + "123456" + p.get("mac") + context.getString(R.string.interface_api_key)
                + context.getString(R.string.interface_api_secret_key));
        assertEquals(expected, p.get("sign"));
        assertEquals(context.getString(R.string.interface_api_key), p.get("key"));
        assertEquals(context.getString(R.string.interface_api_versioncode), p.get("version"));
    }

    @Test
    public void onlyResultZeroIsSuccessAnd009IsNotModified() throws Exception {
        BaseBean bean = new BaseBean();
        bean.setResult("0");
        assertTrue(ResultHelper.isSuccess(bean));
        bean.setResult("009");
        assertFalse(ResultHelper.isSuccess(bean));
        assertTrue(ResultHelper.isSpecialSuccess(bean));
        assertFalse(ResultHelper.isSuccess((BaseBean) null));
        assertFalse(ResultHelper.isSuccess(new JSONObject("{\"message\":\"x\"}")));
        assertNull(ResultHelper.getMessage(null));
    }

    @Test
    public void cacheVersionIsTheCachedCopysTimeAndEmptyWithoutOne() {
        // A cache named "rules", so it does not mix with the app's own caches.
        HttpCache cache = HttpCache.getInstance(context, "rules", false);
        String url = "http://127.0.0.1:8642/app20/provinceList.action?x=1";
        // The copy is removed first, so a file left by an earlier run cannot make the version
        // non-empty.
        cache.remove(url);
        assertEquals("", ApiUrls.getCacheVersion(context, cache, url));
        BaseBean bean = new BaseBean();
        bean.setResult("0");
        bean.setMessage("省份");
        cache.writeObject(url, bean);
        // The version is the decimal text of the cached file's lastModified time, and without a
        // copy it is the empty string.
        assertEquals(String.valueOf(cache.getCacheFile(url).lastModified()),
                ApiUrls.getCacheVersion(context, cache, url));
        assertEquals("省份", cache.readAs(url, BaseBean.class).getMessage());
    }

    @Test
    public void aFileWhoseDigestStartsWithZeroMatchesItsFullMd5() throws Exception {
        java.io.File file = new java.io.File(context.getFilesDir(), "update.apk");
        java.nio.file.Files.write(file.toPath(), "file4".getBytes("UTF-8"));
        // The expected digest's hex begins with "0", so the comparison only matches if that
        // leading zero is kept.
        assertTrue(FileUtil.isFileMd5Match(file, "025ad219ece1125a8f5a0e74e32676cb"));
    }
}
