/*
 * Robolectric tests of the debt record list (DeptRecordActivity) and its card and loan detail
 * screens, run against the stub server. The test files one card record and one loan record through
 * file() and checks the list rows. It then builds each detail screen from the intent that next()
 * returns for the list's launch and compares the shown values and visibilities through fields()
 * and visibility(). Signing from the card screen goes through sign() and waits for the stored
 * realNameStatus flag before the ContentDetailActivity launch is checked.
 */
package com.prinevia.dept.view;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.prinevia.dept.R;
import com.prinevia.dept.StubServerRule;
import com.prinevia.dept.adapter.DeptRecordAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.URLEncoder;
import java.util.Arrays;

import static com.prinevia.dept.StubServerRule.call;
import static com.prinevia.dept.StubServerRule.texts;
import static com.prinevia.dept.StubServerRule.waitFor;
import static com.prinevia.dept.view.CardFormTest.*;
import static org.junit.Assert.*;

/** The debt records list and its two detail screens. */
@RunWith(RobolectricTestRunner.class)
public class RecordsTest {

    @Before
    public void setUp() {
        StubServerRule.reset();
    }

    @Test
    public void listsBothKindsAndSignsThem() throws Exception {
        String token = StubServerRule.signIn("13900001001");
        DeptRecordActivity empty = Robolectric.buildActivity(DeptRecordActivity.class).setup().get();
        // A user with no records sees the empty view; this first instance is used only for that
        // check.
        waitFor(() -> empty.findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE);

        // collection=1, lawyerLetter=0 and sue=1 come back on the card screen as 是, 否, 是.
        String card = file(token, "type=0&realname=王五&platform=招商银行&amount=8000&overdueTime=1-3个月&collection=1&lawyerLetter=0&sue=1&overdueImg=http://127.0.0.1/x.png");
        String loan = file(token, "type=1&realname=赵六&platform=借呗&amount=5000&arrivalAmount=4500&monthlyAmount=500&loanTerm=12&repaidTerm=3&remainingAmount=4000&loanTime=2024-3-5&repaymentDate=15&repaidThisMonth=0");
        DeptRecordActivity a = Robolectric.buildActivity(DeptRecordActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.recycle);
        // Both counts are checked: the adapter holds two items once the data arrives, and two
        // children means both rows are laid out for texts().
        waitFor(() -> list.getAdapter().getItemCount() == 2 && list.getChildCount() == 2);
        assertEquals(View.GONE, a.findViewById(R.id.ll_empty).getVisibility());
        assertTrue(texts(list).containsAll(Arrays.asList("招商银行", "8000", "信用卡", "借呗", "网贷", "待签约")));

        // The first item's type serves as the card's position. Types are 0 for the card and 1 for
        // the loan, so if item 0 is the card, first is 0 and the card is at position 0; if item 0
        // is the loan, first is 1 and the card is at position 1. 1 - first then gives the loan's
        // position.
        int first = ((DeptRecordAdapter) list.getAdapter()).getItem(0).getType();
        list.findViewHolderForAdapterPosition(first).itemView.performClick();
        CardRecordDetailActivity c = Robolectric.buildActivity(CardRecordDetailActivity.class, next(a, CardRecordDetailActivity.class)).setup().get();
        assertEquals("[王五, 招商银行, 8000, 1-3个月, 是, 否, 是]", fields(c, R.id.et_name, R.id.tv_bank, R.id.et_money, R.id.tv_time, R.id.tv_cuishou, R.id.tv_lawyer, R.id.tv_sue));
        // Visibility codes are View constants, 0 for VISIBLE and 8 for GONE, so on a card record
        // both the add-image area and the sign button show.
        assertEquals("[0, 0]", visibility(c, R.id.ll_add_image, R.id.btn_sign));
        c.findViewById(R.id.btn_sign).performClick();
        sign("王五", "110101199001011234");
        // The card's sign flow ends with realNameStatus set. Only then is the
        // ContentDetailActivity launch read, and it carries the card's record id as deptId.
        waitFor(() -> SPUtils.getInstance().getBoolean("realNameStatus"));
        assertEquals(card, next(c, ContentDetailActivity.class).getStringExtra("deptId"));

        list.findViewHolderForAdapterPosition(1 - first).itemView.performClick();
        DeptRecordDetailActivity d = Robolectric.buildActivity(DeptRecordDetailActivity.class, next(a, DeptRecordDetailActivity.class)).setup().get();
        // loanTime 2024-3-5 is shown zero-padded as 2024-03-05, and repaidThisMonth=0 shows as 否.
        assertEquals("[借呗, 赵六, 5000, 4500, 500, 12, 3, 4000, 2024-03-05, 15, 否]", fields(d, R.id.tv_plat_name, R.id.et_name,
                R.id.et_contract_money, R.id.et_get_money, R.id.et_pay_back, R.id.et_loan_term, R.id.et_repaid, R.id.et_not_yet,
                R.id.tv_time, R.id.tv_back_data, R.id.tv_month_pay));
        // Loan records hide the add-image area (8) but show the sign button (0).
        assertEquals("[8, 0]", visibility(d, R.id.ll_add_image, R.id.btn_sign));
        // No sign() step runs here: realNameStatus was already set by the card signing above, and
        // the test expects the tap to launch ContentDetailActivity directly.
        d.findViewById(R.id.btn_sign).performClick();
        assertEquals(loan, next(d, ContentDetailActivity.class).getStringExtra("deptId"));

        // Opened without a record, both screens start with the sign button hidden.
        assertEquals("[8]", visibility(Robolectric.setupActivity(CardRecordDetailActivity.class), R.id.btn_sign));
        assertEquals("[8]", visibility(Robolectric.setupActivity(DeptRecordDetailActivity.class), R.id.btn_sign));
    }

    private static String file(String token, String query) throws Exception {
        String data = call("POST", "/userDebt?" + URLEncoder.encode(query, "UTF-8").replace("%3D", "=").replace("%26", "&"), token);
        // Keeps only the digits after "data": in the reply, so a body like {"code":200,"data":17}
        // gives "17". A reply without that pattern comes back unchanged.
        return data.replaceAll(".*\"data\":(\\d+).*", "$1");
    }

    private static String visibility(Activity a, int... ids) {
        // Lists visibility codes in id order; for example, "[8, 0]" means the first view is GONE
        // and the second is VISIBLE.
        return Arrays.stream(ids).mapToObj(id -> a.findViewById(id).getVisibility()).toList().toString();
    }

    private static String fields(Activity a, int... ids) {
        return Arrays.stream(ids).mapToObj(id -> text(a, id)).toList().toString();
    }
}
