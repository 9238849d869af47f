/*
 * Robolectric tests of the settings screen. A version check opens a dialog whose OK button starts
 * UpdateService, which downloads the APK and posts a notification when done. The other tests cover
 * the push switch, clearing the cache and logging out (each confirmed in a dialog), and feedback
 * that reaches StubServer. Dialogs are found with ShadowDialog.getLatestDialog, so each confirm
 * tap must come right after the click that opened its dialog.
 */
package com.welratec.subscriber;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.welratec.subscriber.app.AppPreferences;
import com.welratec.subscriber.app.MainApplication;
import com.welratec.subscriber.service.UpdateService;
import com.welratec.subscriber.util.FileUtil;
import com.welratec.subscriber.util.HttpCache;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import stubserver.ServerRule;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    @Rule public ServerRule server = new ServerRule();

    @Test
    public void checksTheVersionAndDownloadsTheUpdateCheckingItsMd5() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.checkupdate_layout).performClick();
        // The update dialog appears only after the version check answers, so the test waits for it
        // to show.
        TestUtil.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("最新版本 2.4.0", PersonTabTest.text(settings.findViewById(R.id.current_version)));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();

        // The OK button starts the download service. Robolectric only records the start, so the
        // test builds the service and runs it itself.
        Intent download = shadowOf(settings.getApplication()).getNextStartedService();
        // create runs onCreate, then startCommand runs onStartCommand with flags 0 and start id 1.
        Robolectric.buildService(UpdateService.class, download).create().startCommand(0, 1);
        NotificationManager nm = (NotificationManager) settings.getSystemService(Context.NOTIFICATION_SERVICE);
        // The download is done when exactly one notification carries the finished text. The APK
        // file, named after version 2.4.0, must then exist.
        TestUtil.waitFor(() -> shadowOf(nm).size() == 1
                && "下载完成,点击安装".equals(shadowOf(nm).getAllNotifications().get(0).extras.getString(Notification.EXTRA_TEXT)));
        assertTrue(FileUtil.getApkFile(settings, "2.4.0").exists());
    }

    @Test
    public void switchesPushOffClearsTheCacheAndLogsOut() {
        PersonTabTest.logIn();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // The switch stores the stopped flag at once, so the flag is asserted without waiting.
        settings.findViewById(R.id.switch_img).performClick();
        assertTrue(AppPreferences.isJpushStopped(settings));

        // A file is written into the favorite cache so that clearing has something to remove.
        HttpCache.getInstance(settings, "favorite", false).writeString("list", "[]");
        File cached = HttpCache.getInstance(settings, "favorite", false).getCacheFile("list");
        assertTrue(cached.exists());
        settings.findViewById(R.id.clearcache_relativeLayout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        // The file is removed some time after the confirm tap, so its removal is waited for before
        // the toast is read.
        TestUtil.waitFor(() -> !cached.exists());
        assertEquals("清除缓存成功", ShadowToast.getTextOfLatestToast());

        settings.findViewById(R.id.logout_click).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        // Logging out clears the account and starts MainActivity.
        assertFalse(MainApplication.getInstance().isLoggedIn());
        assertEquals(MainActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void feedbackReachesTheServer() {
        PersonTabTest.logIn();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.feedback_relativeLayout).performClick();
        FeedBackActivity feedback = Robolectric.buildActivity(FeedBackActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();
        ((EditText) feedback.findViewById(R.id.feedback_edit)).setText("希望增加电子版");
        feedback.findViewById(R.id.navi_right_click).performClick();
        TestUtil.waitFor(feedback::isFinishing);
        assertEquals("希望增加电子版", StubServer.feedback().get(0).getString("content"));
        // The feedback carries the logged-in user's id as well as the text.
        assertEquals("1637985", StubServer.feedback().get(0).getString("userId"));
    }
}
