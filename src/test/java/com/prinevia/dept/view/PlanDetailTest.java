/*
 * Opens the plan detail screen on plans filed through PlanTest.file and checks every shown row,
 * the fee for two plans, the agreement link, and payment by Alipay and by WeChat. Payment picks a
 * channel from a dialog. A paid result opens PaySuccessActivity with the plan id and finishes the
 * detail screen. A session ended on the server sends the screen to login.
 */
package com.prinevia.dept.view;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonObject;
import com.prinevia.dept.LoginAppActivity;
import com.prinevia.dept.R;
import com.prinevia.dept.StubServerRule;
import com.prinevia.dept.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

import static com.prinevia.dept.StubServerRule.call;
import static com.prinevia.dept.StubServerRule.signIn;
import static com.prinevia.dept.StubServerRule.texts;
import static com.prinevia.dept.StubServerRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

// Plan detail: fields, fee, agreement, Alipay and WeChat payment.
@RunWith(RobolectricTestRunner.class)
public class PlanDetailTest {

    @Before
    public void setUp() {
        StubServerRule.reset();
    }

    private static PlanDetailActivity open(String id) {
        Intent i = new Intent().putExtra("programId", id);
        return Robolectric.buildActivity(PlanDetailActivity.class, i).setup().get();
    }

    /**
     * Waits until the row shows exactly two texts, its label and its value, and returns the value;
     * a row counts as loaded once the server's value is in.
     */
    private static String row(Activity a, int id) {
        waitFor(() -> texts(a.findViewById(id)).size() == 2);
        return texts(a.findViewById(id)).get(1);
    }

    private static void pay(Activity a, int channel) {
        a.findViewById(R.id.btn_commit).performClick();
        ShadowDialog.getLatestDialog().findViewById(channel).performClick();
    }

    private static void paidTo(Activity a, String id) {
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(PaySuccessActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(id, i.getStringExtra("programId"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void showsThePlanAndPaysByAlipayOrWeChat() throws Exception {
        // The fee row matches 5% of the overdue amount: 6789.10 × 0.05 = 339.455, shown as 339.46.
        JsonObject p = PlanTest.file(signIn("13977100011"), 0, "招商银行", "6789.10");
        String id = p.get("id").getAsString();
        PlanDetailActivity a = open(id);
        // addTime feeds both the date row and the order-time row, each formatted in the default
        // time zone.
        long t = p.get("addTime").getAsLong();
        assertEquals(Arrays.asList("招商银行信用卡逾期协商方案", "Li", "13977100011", "王顾问", "招商银行", "6789.10",
                new SimpleDateFormat("yyyy-MM-dd").format(new Date(t)), "565.76", "服务费5%",
                p.get("orderNo").getAsString(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(t)),
                "待支付", "339.46"), Arrays.asList(row(a, R.id.ll_program_name), row(a, R.id.ll_name),
                row(a, R.id.ll_phone), row(a, R.id.ll_adviser), row(a, R.id.ll_platform), row(a, R.id.ll_overdue),
                row(a, R.id.ll_stages_time), row(a, R.id.ll_month_money), row(a, R.id.ll_program_type),
                row(a, R.id.ll_code), row(a, R.id.ll_order_time), row(a, R.id.ll_pay_type), row(a, R.id.ll_meet_money)));
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_pay).getVisibility());

        // The agreement link opens the protocol screen with type 2.
        a.findViewById(R.id.tv_pay).performClick();
        Intent protocol = shadowOf(a).getNextStartedActivity();
        assertEquals(ProtocolActivity.class.getName(), protocol.getComponent().getClassName());
        assertEquals(2, protocol.getIntExtra("type", -1));

        // Without the test-paid flag, the Alipay attempt logs under msp but ends unpaid. The sleep
        // and one more looper pass give a late reply time to arrive before the checks that nothing
        // started and the screen is still open.
        pay(a, R.id.tv_pay_alipay);
        waitFor(() -> !ShadowLog.getLogsForTag("msp").isEmpty());
        Thread.sleep(200);
        waitFor(() -> true);
        assertNull(shadowOf(a).getNextStartedActivity());
        assertFalse(a.isFinishing());
        // With the flag set, the attempt succeeds; finally clears the flag even if the wait fails,
        // so later tests start unpaid.
        PayTask.setTestPaid(true);
        try {
            pay(a, R.id.tv_pay_alipay);
            waitFor(a::isFinishing);
        } finally {
            PayTask.setTestPaid(false);
        }
        paidTo(a, id);

        PlanDetailActivity b = open(id);
        // Waits for the plan to load before paying.
        row(b, R.id.ll_code);
        pay(b, R.id.tv_pay_wx);
        // The WeChat request is seen in the SDK's log. The reply goes to a WXPayEntryActivity
        // built with no extras, and errCode 0 makes it open the success screen with this plan's id
        // and also finish the detail screen.
        waitFor(() -> ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream().anyMatch(l -> l.msg.startsWith("sendReq")));
        WXPayEntryActivity wx = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        PayResp resp = new PayResp();
        resp.errCode = 0;
        wx.onResp(resp);
        paidTo(wx, id);
        assertTrue(b.isFinishing());
    }

    @Test
    public void showsTheDepositFeeAndSendsALostSessionToLogin() throws Exception {
        String token = signIn("13977100012");
        String id = PlanTest.file(token, 1, "借呗", "2500.99").get("id").getAsString();
        PlanDetailActivity a = open(id);
        // With 1 as the second argument, the plan shows a 3% deposit: 2500.99 × 0.03 = 75.0297,
        // shown as 75.03.
        assertEquals("定金3%", row(a, R.id.ll_program_type));
        assertEquals("75.03", row(a, R.id.ll_meet_money));

        // Once the server ends the session, opening the plan clears the stored token and starts
        // login.
        call("POST", "/users/logout", token);
        PlanDetailActivity b = open(id);
        waitFor(() -> SPUtils.getInstance().getString("token").isEmpty());
        assertEquals(LoginAppActivity.class.getName(),
                shadowOf(b).getNextStartedActivity().getComponent().getClassName());
    }
}
