/*
 * Covers screens reached after paying that need no stub server: the WeChat pay entry fed an answer
 * built with the SDK, the charge success screen, the pay-method list's check mark, and the verify
 * dialog's loading state. wechatAnswers packs a PayResp into the message the SDK sends and takes
 * the intent this starts on the application. It then builds the pay entry from that intent, so the
 * entry handles the answer through its usual path.
 */
package com.welratec.subscriber;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.welratec.subscriber.app.ActivityNavigator;
import com.welratec.subscriber.wxapi.WXConfig;
import com.welratec.subscriber.wxapi.WXPayEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The screens after paying: WeChat's pay answer, charge success, the old pay-method pick, the verify dialog. */
@RunWith(RobolectricTestRunner.class)
public class PayResultsTest {

    /** WeChat's answer to a pay request, delivered to the app's pay entry as WeChat sends it. */
    static WXPayEntryActivity wechatAnswers(int errCode) {
        Application app = RuntimeEnvironment.getApplication();
        PayResp resp = new PayResp();
        // Only the error code is set; the pay entry's behaviour in these tests depends on it
        // alone.
        resp.errCode = errCode;
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        // The started intent also gets this token under wx_token_key, pairing the intent with the
        // message it carries.
        args.token = "com.tencent.mm.openapi.token";
        args.bundle = new Bundle();
        resp.toBundle(args.bundle);
        // send starts an activity from the application context, and the application's shadow
        // records that intent for the next line to take.
        MMessageActV2.send(app, args);
        Intent answer = shadowOf(app).getNextStartedActivity().putExtra("wx_token_key", args.token);
        return Robolectric.buildActivity(WXPayEntryActivity.class, answer).setup().get();
    }

    @Test
    public void wechatPayAnswerCancelledClosesPaidOpensTheOrder() {
        // The order id the entry opens on success comes from this static field, as the "9001"
        // extra below shows.
        WXConfig.currentPartnerOrderId = "9001";
        // A cancelled answer finishes the entry; this happens before the paid answer, so the
        // intent read afterwards belongs to the paid one.
        assertTrue(wechatAnswers(BaseResp.ErrCode.ERR_USER_CANCEL).isFinishing());
        WXPayEntryActivity paid = wechatAnswers(BaseResp.ErrCode.ERR_OK);
        assertTrue(paid.isFinishing());
        Intent detail = shadowOf(paid).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("9001", detail.getStringExtra("orderId"));
    }

    @Test
    public void chargeSuccessShowsTheAmountAndLeadsOn() {
        android.app.Activity account = Robolectric.setupActivity(android.app.Activity.class);
        // A plain Activity is the caller, so only the intent built by the navigator is under test.
        ActivityNavigator.openChargeSuccess(account, 50f);
        ChargeSuccessActivity done = BuyPathTest.next(account, ChargeSuccessActivity.class);
        // The float 50 is shown with two decimals after the currency sign and a space.
        assertEquals("¥ 50.00", BuyPathTest.text(done, R.id.charge_amount));
        done.findViewById(R.id.continue_button).performClick();
        Intent next = shadowOf(done).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Continuing returns to MainActivity with fragmentTag 4 and finishes the success screen.
        assertEquals(4, next.getIntExtra("fragmentTag", -1));
        assertTrue(done.isFinishing());
    }

    @Test
    public void oldPayMethodPickMovesTheCheckAndVerifyDialogLoads() {
        OrderSubmitSuccessActivity pick = Robolectric.buildActivity(OrderSubmitSuccessActivity.class).setup().get();
        ListView list = (ListView) pick.findViewById(R.id.pay_method_listview);
        // Position 2 is clicked with no view; freshly built rows then show the check only on the
        // chosen row.
        list.performItemClick(null, 2, 0);
        assertEquals(View.VISIBLE, list.getAdapter().getView(2, null, list).findViewById(R.id.choosed_imageview).getVisibility());
        assertEquals(View.INVISIBLE, list.getAdapter().getView(0, null, list).findViewById(R.id.choosed_imageview).getVisibility());

        PayVerifyDlgActivity verify = Robolectric.buildActivity(PayVerifyDlgActivity.class).setup().get();
        // The verify dialog shows its progress bar right after setup.
        assertEquals(View.VISIBLE, verify.findViewById(R.id.loading_progressbar).getVisibility());
    }
}
