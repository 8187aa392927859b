/*
 * Fills the online-loan debt form against the stub server with CardFormTest's helpers and checks
 * the stored record field by field. Cancelling the opening prompt is recorded on the server. A
 * date dialog and row pickers set the remaining fields. Signing is tried first with a bad id, then
 * with a good one after a second filing that has a photo.
 */
package com.prinevia.dept.view;

import android.app.Dialog;
import android.content.Intent;
import android.widget.DatePicker;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonObject;
import com.prinevia.dept.R;
import com.prinevia.dept.StubServerRule;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.ZoneId;

import static com.prinevia.dept.StubServerRule.call;
import static com.prinevia.dept.StubServerRule.texts;
import static com.prinevia.dept.StubServerRule.waitFor;
import static com.prinevia.dept.view.CardFormTest.*;
import static org.junit.Assert.*;

/** The online-loan debt form against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class LoanFormTest {

    @Before
    public void setUp() {
        StubServerRule.reset();
    }

    @Test
    public void filesALoanDebtAndSigns() throws Exception {
        String token = StubServerRule.signIn("13900000901");
        SPUtils.getInstance().put("fourContentId", "105");
        NewDeptAppActivity a = Robolectric.buildActivity(NewDeptAppActivity.class).setup().get();
        Dialog prompt = dialog("提示");
        click(prompt, R.id.tv_message_link);
        assertEquals("105", next(a, ContentDetailActivity.class).getStringExtra("id"));
        // Cancelling the prompt leaves the server reporting inadmissible false.
        click(prompt, R.id.tv_dialog_cancel);
        waitFor(() -> call("GET", "/users/getUserInfo", token).contains("\"inadmissible\":false"));

        // Once the four entries have loaded, platform position 1 is stored as 微粒贷.
        waitFor(() -> pick(a, R.id.ll_plat_name, 1).getCount() == 4);
        int[] ids = {R.id.et_name, R.id.et_contract_money, R.id.et_get_money, R.id.et_pay_back, R.id.et_loan_term, R.id.et_repaid, R.id.et_not_yet};
        String[] typed = {"赵六", "5000", "4500", "500", "12", "3", "4000"};
        for (int i = 0; i < ids.length; i++) {
            ((TextView) a.findViewById(ids[i])).setText(typed[i]);
        }
        // DatePicker months count from 0, so updateDate with month 2 means March, and the row
        // shows 2024-3-5 without zero padding. Reopening starts the picker on that month again.
        a.findViewById(R.id.ll_data).performClick();
        ((DatePicker) ShadowDialog.getLatestDialog().findViewById(R.id.dp_date)).updateDate(2024, 2, 5);
        click(ShadowDialog.getLatestDialog(), R.id.tv_dialog_confirm);
        assertEquals("2024-3-5", text(a, R.id.tv_time));
        a.findViewById(R.id.ll_data).performClick();
        assertEquals(2, ((DatePicker) ShadowDialog.getLatestDialog().findViewById(R.id.dp_date)).getMonth());
        click(ShadowDialog.getLatestDialog(), R.id.tv_dialog_cancel);
        // Back-date position 14 is stored as repaymentDate 15, and month-pay position 1 as
        // repaidThisMonth 0; commit turns on only after the month-pay choice.
        pick(a, R.id.ll_back_data, 14);
        assertFalse(a.findViewById(R.id.btn_commit).isEnabled());
        pick(a, R.id.ll_month_pay, 1);
        assertTrue(a.findViewById(R.id.btn_commit).isEnabled());

        a.findViewById(R.id.btn_commit).performClick();
        JsonObject d = waitDebt(token, "1", 0);
        assertEquals("[赵六, 微粒贷, 5000, 4500, 500, 12, 3, 4000, 15, 0]", values(d, "realname", "platform", "amount",
                "arrivalAmount", "monthlyAmount", "loanTerm", "repaidTerm", "remainingAmount", "repaymentDate", "repaidThisMonth"));
        // loanTime holds the start of the chosen day in the default time zone, in epoch
        // milliseconds.
        assertEquals(LocalDate.of(2024, 3, 5).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli(), d.get("loanTime").getAsLong());
        assertTrue(d.get("overdueImg").isJsonNull());
        click(dialog("签约提示"), R.id.tv_dialog_confirm);
        // A five-digit id is refused with the toast asking for a name and an 18-digit id, and
        // realNameStatus stays false.
        sign("赵六", "12345");
        waitFor(() -> "请输入正确的姓名和18位身份证号".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(SPUtils.getInstance().getBoolean("realNameStatus"));

        photo(a);
        a.findViewById(R.id.btn_commit).performClick();
        // The second loan debt is at index 1 and carries the image URL.
        JsonObject e = waitDebt(token, "1", 1);
        served(e);
        click(dialog("签约提示"), R.id.tv_dialog_confirm);
        sign("赵六", "110101199001011234");
        waitFor(() -> SPUtils.getInstance().getBoolean("realNameStatus"));
        Intent contract = next(a, ContentDetailActivity.class);
        assertEquals(e.get("id").getAsString(), contract.getStringExtra("deptId"));
        // Building the contract screen from the captured intent shows the signed name once the
        // reply arrives.
        ContentDetailActivity c = Robolectric.buildActivity(ContentDetailActivity.class, contract).setup().get();
        waitFor(() -> texts(c.getWindow().getDecorView()).toString().contains("委托人：赵六"));
    }
}
