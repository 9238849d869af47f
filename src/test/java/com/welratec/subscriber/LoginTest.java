/*
 * Exercises the account screens against the stub server. These are password login from the person
 * tab and the shown code needed after three failed logins. Registration and password retrieval use
 * the code the server recorded. The QQ, Sina Weibo and Alipay web login pages are checked, and so
 * is WeChat without its app. Each screen is built from the intent the screen before it started.
 * Success is checked through a finishing screen and AppPreferences.getUserIdStored; refusal
 * through the latest toast, an open screen or a null stored id.
 */
package com.welratec.subscriber;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.welratec.subscriber.app.AppPreferences;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import stubserver.ServerRule;
import stubserver.StubServer;

/** Login, register, retrieve password and third-party login, each from the screen that starts it. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    @Rule public ServerRule server = new ServerRule();

    @Test
    public void loginFromThePersonTabShowsTheUser() {
        // The controller is kept, not just the activity, so that the login screen's intent can
        // later be delivered with newIntent.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().findViewById(R.id.tab_person).performClick();
        // Logged out, the person tab shows its without-login block.
        TestUtil.waitFor(() -> main.get().findViewById(R.id.ll_without_login).getVisibility() == View.VISIBLE);
        main.get().findViewById(R.id.login_click).performClick();
        LoginActivity login = next(main.get(), LoginActivity.class);

        login.findViewById(R.id.login_click).performClick();
        assertEquals(login.getString(R.string.input_valid_username), ShadowToast.getTextOfLatestToast());
        type(login, R.id.login_userName_edit, "13800000000");
        type(login, R.id.login_psd_edit, "123456");
        login.findViewById(R.id.login_click).performClick();
        // A successful login closes the screen and stores the stub user's id, 1637985.
        TestUtil.waitFor(login::isFinishing);
        assertEquals("1637985", AppPreferences.getUserIdStored(login));

        // The intent the login started is handed to the existing main activity, after which the
        // tab must show the user's name.
        main.newIntent(shadowOf(login).getNextStartedActivity());
        TestUtil.waitFor(() -> "订阅达人".equals(text(main.get(), R.id.person_name)));
        assertEquals(View.VISIBLE, main.get().findViewById(R.id.ll_with_login).getVisibility());
    }

    @Test
    public void afterThreeFailedLoginsTheShownCodeIsNeeded() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.login_userName_edit, "13800000000");
        assertEquals(View.GONE, login.findViewById(R.id.verifycode_layout).getVisibility());
        // Toasts are reset each round, so the wait ends on this attempt's answer rather than the
        // previous one.
        for (int i = 1; i <= 3; i++) {
            ShadowToast.reset();
            type(login, R.id.login_psd_edit, "wrong" + i);
            login.findViewById(R.id.login_click).performClick();
            TestUtil.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals(login.getString(R.string.input_correct_username_password), ShadowToast.getTextOfLatestToast());
        }
        // After the third failure, the code field is shown.
        assertEquals(View.VISIBLE, login.findViewById(R.id.verifycode_layout).getVisibility());
        type(login, R.id.login_psd_edit, "123456");
        // A code that does not match the shown one is refused at once, with no wait, and the
        // screen stays open.
        type(login, R.id.login_verifycode_edit, "x");
        login.findViewById(R.id.login_click).performClick();
        assertEquals(login.getString(R.string.input_correct_verifyCode), ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());

        // Copying the code the screen shows makes the fourth attempt, with the right password,
        // succeed.
        type(login, R.id.login_verifycode_edit, text(login, R.id.verifycode_text));
        login.findViewById(R.id.login_click).performClick();
        TestUtil.waitFor(login::isFinishing);
    }

    @Test
    public void registerFromLoginThenTheNewUserLogsIn() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.navi_right_click).performClick();
        RegisterActivity register = next(login, RegisterActivity.class);
        type(register, R.id.register_moblie_edit, "13911112222");
        register.findViewById(R.id.get_validate_msg).performClick();
        TestUtil.waitFor(() -> register.verifyCode != null);
        // The code typed is the last one the stub server recorded for that number.
        type(register, R.id.register_verifyCode_edit, StubServer.lastCode("13911112222"));
        type(register, R.id.psd_setting_input, "abc123");
        register.findViewById(R.id.register_click).performClick();
        // Registration ends by starting MainActivity.
        TestUtil.waitFor(() -> shadowOf(register).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(register).getNextStartedActivity().getComponent().getClassName());

        // A later password login must store the same id that registration stored, so the new
        // account is the one that logs in.
        String id = AppPreferences.getUserIdStored(register);
        login("13911112222", "abc123");
        assertEquals(id, AppPreferences.getUserIdStored(register));
    }

    @Test
    public void registerRefusesAWrongCode() {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(register, R.id.register_moblie_edit, "13911112222");
        register.findViewById(R.id.get_validate_msg).performClick();
        TestUtil.waitFor(() -> register.verifyCode != null);
        // Appending 0 makes the code differ from the one sent; the refusal comes without a wait
        // and no user id is stored.
        type(register, R.id.register_verifyCode_edit, StubServer.lastCode("13911112222") + "0");
        type(register, R.id.psd_setting_input, "abc123");
        register.findViewById(R.id.register_click).performClick();
        assertEquals(register.getString(R.string.input_correct_verifyCode), ShadowToast.getTextOfLatestToast());
        assertNull(AppPreferences.getUserIdStored(register));
    }

    @Test
    public void retrievedPasswordReplacesTheOldOne() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.psd_find).performClick();
        RetrievePasswordActivity retrieve = next(login, RetrievePasswordActivity.class);
        type(retrieve, R.id.mobile_edit, "13800000000");
        retrieve.findViewById(R.id.get_validate_msg).performClick();
        TestUtil.waitFor(() -> retrieve.verifyCode != null);
        type(retrieve, R.id.verifyCode_edit, StubServer.lastCode("13800000000"));
        type(retrieve, R.id.psd_setting_input, "newpass1");
        retrieve.findViewById(R.id.commit_btn).performClick();
        // Retrieval closes its screen once the new password is accepted.
        TestUtil.waitFor(retrieve::isFinishing);

        // On a fresh login screen, the old password must now fail; the toast is reset so the wait
        // sees this answer.
        LoginActivity old = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(old, R.id.login_userName_edit, "13800000000");
        type(old, R.id.login_psd_edit, "123456");
        ShadowToast.reset();
        old.findViewById(R.id.login_click).performClick();
        TestUtil.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(old.getString(R.string.input_correct_username_password), ShadowToast.getTextOfLatestToast());
        // The new password must then log in.
        login("13800000000", "newpass1");
    }

    @Test
    public void thirdPartyPagesOfferNoSignInAndBackLeavesNobodyLoggedIn() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Each provider button starts a web login screen for a result, and the loop builds
        // whichever activity class the intent names.
        for (int entry : new int[] {R.id.img_qq, R.id.img_sina_weibo, R.id.img_alipay}) {
            login.findViewById(entry).performClick();
            // Peeking waits without taking the intent; getting it takes it, so the next round sees
            // only its own intent.
            TestUtil.waitFor(() -> shadowOf(login).peekNextStartedActivityForResult() != null);
            Intent intent = shadowOf(login).getNextStartedActivityForResult().intent;
            ActivityController<?> oauth = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
            // Fetches the URL the web view loaded from the stub server, and expects a page marked
            // unavailable with no links.
            String page = shadowOf((WebView) oauth.get().findViewById(R.id.wap_webview)).getLastLoadedUrl();
            try (InputStream in = new URL(page).openStream()) {
                String html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                assertTrue(html, html.contains("id=\"unavailable\"") && !html.contains("href"));
            }
            // Back must finish the web screen, and its result code, handed to the login screen,
            // must leave that screen open with no stored user.
            oauth.get().onBackPressed();
            assertTrue(oauth.get().isFinishing());
            shadowOf(login).receiveResult(intent, shadowOf(oauth.get()).getResultCode(), null);
            assertFalse(login.isFinishing());
            assertNull(AppPreferences.getUserIdStored(login));
        }
    }

    @Test
    public void aRefusedThirdPartyLoginCanBeTriedAgain() {
        AliPayOAuthActivity alipay = Robolectric.buildActivity(AliPayOAuthActivity.class,
                new Intent().putExtra("url", StubServer.BASE)).setup().get();
        WebView page = (WebView) alipay.findViewById(R.id.wap_webview);
        ShadowToast.reset();
        // onPageUrl is called directly with URLs as the page would report them; the first carries
        // only a token and must end in the failure toast.
        alipay.onPageUrl(page, StubServer.BASE + "?login_token=t1");
        TestUtil.waitFor(() -> alipay.getString(R.string.toast_login_fail).equals(ShadowToast.getTextOfLatestToast()));
        // A second try on the same screen, this time with user_id, must succeed and finish with
        // RESULT_OK.
        alipay.onPageUrl(page, StubServer.BASE + "?login_token=t2&user_id=2088");
        TestUtil.waitFor(alipay::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(alipay).getResultCode());
    }

    @Test
    public void weChatLoginWithoutTheWeChatAppSaysSo() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The test environment has no WeChat app installed, so the click only shows a toast and
        // starts nothing.
        login.findViewById(R.id.img_weixin).performClick();
        assertEquals(login.getString(R.string.not_install_wx), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
    }

    /** Logs in from a new login screen and waits until it has closed. */
    static void login(String name, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.login_userName_edit, name);
        type(login, R.id.login_psd_edit, password);
        login.findViewById(R.id.login_click).performClick();
        TestUtil.waitFor(login::isFinishing);
    }

    static <T extends Activity> T next(Activity from, Class<T> cls) {
        // Takes the next started intent, checks that it names the expected class, and builds that
        // activity from it so the activity sees the same extras.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /**
     * Sets the text directly, without key events.
     */
    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Works for any TextView, including EditText.
     */
    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
