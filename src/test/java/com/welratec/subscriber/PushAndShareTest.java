/*
 * Robolectric tests for opening push notifications and for sharing. openNotification broadcasts a
 * notification-opened intent that carries a JSON payload, runs the main looper, and returns the
 * activity intent that was started. Another test clears the stored alias flag and waits for a
 * login to set it again. The share tests follow a tap through to the toast the app shows.
 * openNotification is static and package-visible, so other tests in this package can call it.
 */
package com.welratec.subscriber;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.welratec.subscriber.app.AppPreferences;
import com.welratec.subscriber.subscriberup.ui.activity.PaperDetailActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.jpush.android.api.JPushInterface;
import stubserver.ServerRule;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class PushAndShareTest {
    @Rule public ServerRule server = new ServerRule();

    @Test
    public void anOpenedNotificationOpensTheScreenOfItsModule() {
        // Module 2 leads to the paper detail screen. info1 arrives as the paper id, and a "push"
        // extra set to true marks where the screen was opened from.
        Intent opened = openNotification("{\"module\":2,\"info1\":\"201\"}");
        assertEquals(PaperDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("201", opened.getStringExtra(PaperDetailActivity.paperIdExtra));
        assertTrue(opened.getBooleanExtra("push", false));

        // module 4 is the subscribe-with-a-gift campaign, which opens with no extras
        assertEquals(EveryOrderGiftActivity.class.getName(), openNotification("{\"module\":4}").getComponent().getClassName());
    }

    /** Opens a push notification with this payload and returns the screen intent that the push receiver started. */
    static Intent openNotification(String payload) {
        Application app = RuntimeEnvironment.getApplication();
        // The JSON goes in JPushInterface.EXTRA_EXTRA. setPackage limits delivery to receivers in
        // the app's own package.
        app.sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).addCategory(app.getPackageName())
                .setPackage(app.getPackageName()).putExtra(JPushInterface.EXTRA_EXTRA, payload));
        // Robolectric delivers the broadcast on the main looper. Idling it runs the receiver
        // before the started activity is read; otherwise getNextStartedActivity would still be
        // null.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void loggingInSetsThePushAlias() {
        // Clearing the flag first makes the wait below prove that this login set it, not an
        // earlier test.
        AppPreferences.setAliasSet(RuntimeEnvironment.getApplication(), false);
        PersonTabTest.logIn();
        // waitFor polls until the flag turns true, because the alias is stored some time after the
        // login call returns.
        TestUtil.waitFor(() -> AppPreferences.isAliasSet(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void aShareThatThePlatformDoesNotPostLeavesTheShareScreenOpen() {
        PressDetailActivity detail = Robolectric.buildActivity(PressDetailActivity.class,
                new Intent().putExtra(PressDetailActivity.EXTRA_PAPER_ID, "201")).setup().get();
        // The share button needs the product info loaded from the server, so the test waits until
        // the field is filled.
        TestUtil.waitFor(() -> detail.productInfo != null);
        detail.findViewById(R.id.share_imageview).performClick();
        // The share menu is a popup window, so its views are found through the application's
        // latest popup and not through the activity's view tree.
        View weChat = shadowOf(detail.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.wx_imageview);
        assertEquals("微信好友", PersonTabTest.text(weChat));
        weChat.performClick();
        // The WeChat tap only records a started intent. The test builds ShareActivity from that
        // intent itself, because Robolectric does not launch it.
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        assertEquals("微信分享", PersonTabTest.text(share.findViewById(R.id.navi_title)));
        assertEquals("读者", PersonTabTest.text(share.findViewById(R.id.paper_tv)));
        ((EditText) share.findViewById(R.id.content_et)).setText("推荐一本好杂志");
        share.findViewById(R.id.share_button).performClick();
        // When the share does not go through, a failure toast appears and the share screen stays
        // open.
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
        assertFalse(share.isFinishing());
    }

    @Test
    public void aSinaShareWithoutAPictureStillReachesThePlatform() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The picture argument is empty. The test counts the share_cancel toast, and not an error,
        // as proof that the call reached the platform.
        com.welratec.lib.share.ShareUtil.getInstance().shareSina(activity, "读者", "推荐一本好杂志", "", StubServer.BASE);
        assertEquals(activity.getString(R.string.share_cancel), ShadowToast.getTextOfLatestToast());
    }
}
