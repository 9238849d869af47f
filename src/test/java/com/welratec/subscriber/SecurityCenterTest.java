/*
 * Robolectric tests that log a user in through MainApplication, open the security centre from the
 * person tab, and carry three flows to the server: binding a mobile, changing the login password
 * and setting a pay password. Each flow requests a code, reads it back with StubServer.lastCode,
 * commits, waits for the screen to finish, and checks the user record that StubServer holds. Where
 * the centre shows the outcome, the child screen's result is handed back with receiveResult,
 * because Robolectric does not deliver it.
 */
package com.welratec.subscriber;

import static com.welratec.subscriber.LoginTest.next;
import static com.welratec.subscriber.LoginTest.text;
import static com.welratec.subscriber.LoginTest.type;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.welratec.subscriber.app.MainApplication;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Objects;

import stubserver.ServerRule;
import stubserver.StubServer;

/** Bind phone, change login password and set pay password, each from the security centre. */
@RunWith(RobolectricTestRunner.class)
public class SecurityCenterTest {
    @Rule public ServerRule server = new ServerRule();

    @Test
    public void bindPhone() {
        // this user signs in by a user name and has no mobile yet
        String id = "1637986";
        SecurityCenterActivity center = openSecurityCenter(id, "reader_li");
        TestUtil.tap(center.findViewById(R.id.ll_bind_cell));
        // A tap on the bind row both shows this toast and starts the bind screen for a result.
        assertEquals(center.getString(R.string.toast_bind_mobile), ShadowToast.getTextOfLatestToast());
        // The intent is peeked, not taken, so next() below still finds it. receiveResult later
        // needs this same intent.
        Intent intent = shadowOf(center).peekNextStartedActivityForResult().intent;
        BindCellPhoneActivity bind = next(center, BindCellPhoneActivity.class);
        type(bind, R.id.mobile_edit, "13900000001");
        bind.findViewById(R.id.get_validate_msg).performClick();
        // The code only exists once the request has answered, so lastCode is read after
        // verifyToken is set.
        TestUtil.waitFor(() -> bind.verifyToken != null);
        type(bind, R.id.verifyCode_edit, StubServer.lastCode("13900000001"));
        bind.findViewById(R.id.commit_btn).performClick();
        // The screen finishes after a successful commit, so the server record is checked only
        // after that.
        TestUtil.waitFor(bind::isFinishing);
        assertEquals("13900000001", StubServer.user(id).getString("mobile"));

        shadowOf(center).receiveResult(intent, shadowOf(bind).getResultCode(), shadowOf(bind).getResultIntent());
        // 13900000001 is shown as 139****0001: the first three and last four digits are kept and
        // the middle four are masked.
        assertEquals(center.getString(R.string.bound_cell_phone) + "139****0001", text(center, R.id.bindmobile_text));
    }

    @Test
    public void changeLoginPassword() {
        SecurityCenterActivity center = openSecurityCenter("1637985", "13800000000");
        center.findViewById(R.id.ll_modify_psd).performClick();
        ModifyLoginPsdActivity modify = next(center, ModifyLoginPsdActivity.class);
        // No mobile is typed here. This user already has one, and the code is sent to 13800000000.
        modify.findViewById(R.id.get_validate_msg).performClick();
        TestUtil.waitFor(() -> modify.verifyKey != null);
        type(modify, R.id.verifyCode_edit, StubServer.lastCode("13800000000"));
        type(modify, R.id.oldpsd_edit, "123456");
        type(modify, R.id.newpsd_edit, "abc654");
        type(modify, R.id.newpsd_confirm_edit, "abc654");
        modify.findViewById(R.id.commit_btn).performClick();
        TestUtil.waitFor(modify::isFinishing);
        assertEquals("abc654", StubServer.user("1637985").getString("password"));
    }

    @Test
    public void setPayPassword() {
        SecurityCenterActivity center = openSecurityCenter("1637985", "13800000000");
        center.findViewById(R.id.ll_set_pay_psd).performClick();
        Intent intent = shadowOf(center).peekNextStartedActivityForResult().intent;
        PayPsdSettingActivity pay = next(center, PayPsdSettingActivity.class);
        pay.findViewById(R.id.get_validate_msg).performClick();
        // As with the other flows, the code is read only after the request has set verifyCode.
        TestUtil.waitFor(() -> pay.verifyCode != null);
        type(pay, R.id.verifycode_edit, StubServer.lastCode("13800000000"));
        type(pay, R.id.psd_edit, "112233");
        type(pay, R.id.confirmpsd_edit, "112233");
        pay.findViewById(R.id.commit_btn).performClick();
        TestUtil.waitFor(pay::isFinishing);
        assertEquals("112233", StubServer.user("1637985").getString("payPassword"));

        // Only the result code goes back. A null intent is enough for the centre to switch its
        // label to the reset text.
        shadowOf(center).receiveResult(intent, shadowOf(pay).getResultCode(), null);
        assertEquals(center.getString(R.string.reset_pay_psd), text(center, R.id.set_paypsd_text));
    }

    /** The user logged in, the person tab loaded, then its security centre entry. */
    static SecurityCenterActivity openSecurityCenter(String userId, String userName) {
        // The account is stored before MainActivity is built, so the person tab opens logged in.
        MainApplication.getInstance().setUserAccount(userId, userName);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_person).performClick();
        // the name shows from the stored account at once; the screens read the mobile that the server's user info stores
        TestUtil.waitFor(() -> Objects.equals(StubServer.user(userId).getString("mobile"), MainApplication.getInstance().getUserInfo().getMobile()));
        main.findViewById(R.id.security_cent).performClick();
        return next(main, SecurityCenterActivity.class);
    }
}
