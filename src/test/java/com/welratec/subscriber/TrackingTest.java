/*
 * Checks that tracking events reach the stub server, where StubServer.tracks lists them. Three
 * sources are covered: a screen's lifecycle and a dialog choice, the analytics agent's page start,
 * and the crash handler. The tracked helper finds an entry by its url (the page or application
 * name) and its logType (the event). Each test waits with TestUtil.waitFor, because the tracking
 * requests arrive asynchronously.
 */
package com.welratec.subscriber;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import com.alibaba.fastjson.JSONObject;
import com.welratec.subscriber.subscriberup.ui.activity.PaperDetailActivity;
import com.welratec.subscriber.util.FileUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.file.Files;

import stubserver.ServerRule;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class TrackingTest {
    @Rule public ServerRule server = new ServerRule();

    @Test
    public void pageAndEventTrackingReachTheServerTracker() {
        // The user logs in first, so the tracked event carries the customer id that is checked at
        // the end.
        PersonTabTest.logIn();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.logout_click).performClick();
        // Pressing cancel in the logout dialog is the action that is tracked as logoutAlertCancel.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel).performClick();
        // Both the screen's onResume event and the cancel event must reach the server before the
        // customer id is checked.
        TestUtil.waitFor(() -> tracked("SettingActivity", "onResume") != null
                && tracked("SettingActivity", "logoutAlertCancel") != null);
        assertEquals("1637985", tracked("SettingActivity", "logoutAlertCancel").getString("customerid"));
    }

    @Test
    public void theAnalyticsAgentSendsAnOpenedPageToTheServer() {
        // The detail screen is opened through the intent that PushAndShareTest.openNotification
        // builds from the given payload.
        Robolectric.buildActivity(PaperDetailActivity.class, PushAndShareTest.openNotification("{\"module\":2,\"info1\":\"201\"}")).setup();
        TestUtil.waitFor(() -> StubServer.tracks().stream().anyMatch(t -> "MAction".equals(t.getString("method"))
                && "PaperDetailActivity".equals(t.getString("name")) && "start".equals(t.getString("action_name"))));
    }

    @Test
    public void aCrashIsLoggedToAFileAndReported() throws Exception {
        // The shadow environment reports external storage as mounted before the crash is handled.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // as the runtime does when the main thread dies
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new IllegalStateException("测试崩溃"));
        // logs[0] assumes the crash directory exists and holds at least one file. Otherwise
        // listFiles returns null or an empty array, and the test fails there.
        File[] logs = new File(FileUtil.getAppDirectory(RuntimeEnvironment.getApplication()) + "crash/").listFiles();
        assertTrue(new String(Files.readAllBytes(logs[0].toPath()), "UTF-8").contains("测试崩溃"));
        // reported under the application's class name (TestMainApplication here)
        String app = RuntimeEnvironment.getApplication().getClass().getSimpleName();
        TestUtil.waitFor(() -> tracked(app, "error") != null);
        assertTrue(tracked(app, "error").getString("searchword").contains("测试崩溃"));
    }

    /**
     * Returns the first tracked entry whose url and logType match, or null when none does yet,
     * which waitFor treats as not yet arrived.
     */
    private static JSONObject tracked(String page, String event) {
        for (JSONObject t : StubServer.tracks()) {
            if (page.equals(t.getString("url")) && event.equals(t.getString("logType"))) {
                return t;
            }
        }
        return null;
    }
}
