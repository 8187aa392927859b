/*
 * Robolectric tests of PlanActivity against the stub server from StubServerRule. Each test signs
 * in a fresh phone number and files debts through POST /userDebt with file(), which also reads
 * back the matching plan from GET /userProgram; the test then opens the screen and checks it. The
 * screen is a tab strip (rv_tab) over a ViewPager whose pages are CardListFragment for type 0 and
 * DeptListFragment for type 1. page() reaches into those fragments, and tab() checks that the
 * strip and the pager agree. Payment goes through the PayTask stub, switched to a paid answer only
 * inside try/finally blocks, and the last test covers replies that land after the screen is
 * destroyed or recreated.
 */
package com.prinevia.dept.view;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.prinevia.dept.LoginAppActivity;
import com.prinevia.dept.R;
import com.prinevia.dept.StubServerRule;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.net.URLEncoder;

import static com.prinevia.dept.StubServerRule.SERVER;
import static com.prinevia.dept.StubServerRule.call;
import static com.prinevia.dept.StubServerRule.signIn;
import static com.prinevia.dept.StubServerRule.texts;
import static com.prinevia.dept.StubServerRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

// Plans screen: tabs, both lists, pay from a row, opening a plan.
@RunWith(RobolectricTestRunner.class)
public class PlanTest {

    @Before
    public void setUp() {
        // Resetting here gives each test an empty server, so debts filed by one test never show up
        // in another.
        StubServerRule.reset();
    }

    /**
     * Files one debt of the given type and returns item 0 of data.list for that type; with one
     * debt per type per user, that item is the plan for this debt. Only platform is URL-encoded
     * because it holds non-ASCII text, while realname and amount are plain ASCII. An empty list
     * makes get(0) throw.
     */
    static JsonObject file(String token, int type, String platform, String amount) throws Exception {
        call("POST", "/userDebt?type=" + type + "&realname=Li&amount=" + amount + "&platform="
                + URLEncoder.encode(platform, "UTF-8"), token);
        return JsonParser.parseString(call("GET", "/userProgram?type=" + type, token)).getAsJsonObject()
                .getAsJsonObject("data").getAsJsonArray("list").get(0).getAsJsonObject();
    }

    /**
     * Returns the view with that id from the first attached fragment that is an instance of kind
     * and already has a view. Fragments whose view is not created yet are skipped, and null comes
     * back if none match.
     */
    private static View page(PlanActivity a, Class<?> kind, int id) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (kind.isInstance(f) && f.getView() != null) {
                return f.getView().findViewById(id);
            }
        }
        return null;
    }

    /**
     * A tab counts as selected only when its underline is visible and the pager shows the same
     * index, so the check fails if the strip and the pager fall out of step. getChildAt(i) needs
     * the tab row to be laid out already.
     */
    private static boolean tab(PlanActivity a, int i) {
        RecyclerView tabs = a.findViewById(R.id.rv_tab);
        return tabs.getChildAt(i).findViewById(R.id.v_tab_line).getVisibility() == View.VISIBLE
                && ((ViewPager) a.findViewById(R.id.vp_pager)).getCurrentItem() == i;
    }

    @Test
    public void showsBothKindsOfPlansAndPaysFromARow() throws Exception {
        String token = signIn("13977100001");
        String card = file(token, 0, "招商银行", "5000").get("id").getAsString();
        String loan = file(token, 1, "借呗", "2000").get("title").getAsString();
        // setup() takes the activity through create, start and resume, so the pager fragments
        // exist and their loads have begun.
        PlanActivity a = Robolectric.buildActivity(PlanActivity.class).setup().get();
        RecyclerView tabs = a.findViewById(R.id.rv_tab);
        RecyclerView cards = (RecyclerView) page(a, CardListFragment.class, R.id.recycle);
        // The list fills from the server asynchronously, so the test waits for its single row
        // before reading texts.
        waitFor(() -> cards.getChildCount() == 1);
        assertEquals("[信用卡, 网贷]", texts(tabs).toString());
        assertTrue(tab(a, 0) && !tab(a, 1));
        // The card row shows a title made of the platform name followed by fixed text, not the raw
        // platform alone.
        assertTrue(texts(cards).contains("招商银行信用卡逾期协商方案"));

        // Clicking the second tab must move both the underline and the pager. The loan page is
        // looked up only after that, and its row is matched by the plan title saved from file().
        tabs.getChildAt(1).performClick();
        waitFor(() -> tab(a, 1) && !tab(a, 0));
        RecyclerView loans = (RecyclerView) page(a, DeptListFragment.class, R.id.recycle);
        waitFor(() -> loans.getChildCount() == 1 && texts(loans).contains(loan));
        ((ViewPager) a.findViewById(R.id.vp_pager)).setCurrentItem(0);
        waitFor(() -> tab(a, 0) && !tab(a, 1));

        cards.getChildAt(0).performClick();
        // getNextStartedActivity takes the oldest queued intent, so this is the detail launch, and
        // the pay-success launch read later is the next one.
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(PlanDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(card, detail.getStringExtra("programId"));

        // The pay button opens a dialog. The paid flag is set before the Alipay option is tapped,
        // so the PayTask stub answers 9000 instead of a cancel. The finally block clears the
        // static flag so later tests get a cancel again.
        cards.getChildAt(0).findViewById(R.id.btn_pay).performClick();
        PayTask.setTestPaid(true);
        try {
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_pay_alipay).performClick();
            // The test waits for the screen to finish itself before it reads the next started
            // activity.
            waitFor(a::isFinishing);
        } finally {
            PayTask.setTestPaid(false);
        }
        Intent paid = shadowOf(a).getNextStartedActivity();
        assertEquals(PaySuccessActivity.class.getName(), paid.getComponent().getClassName());
        assertEquals(card, paid.getStringExtra("programId"));
    }

    @Test
    public void showsEmptyListsAndSendsALostSessionToLogin() {
        String token = signIn("13977100002");
        PlanActivity a = Robolectric.buildActivity(PlanActivity.class).setup().get();
        waitFor(() -> page(a, CardListFragment.class, R.id.ll_empty).getVisibility() == View.VISIBLE);
        ((RecyclerView) a.findViewById(R.id.rv_tab)).getChildAt(1).performClick();
        waitFor(() -> page(a, DeptListFragment.class, R.id.ll_empty).getVisibility() == View.VISIBLE);

        // Logging out on the server leaves the app holding a token the server no longer knows. The
        // test then switches back to tab 0 and waits for the stored token to be cleared and for a
        // LoginAppActivity launch.
        call("POST", "/users/logout", token);
        ((ViewPager) a.findViewById(R.id.vp_pager)).setCurrentItem(0);
        // SPUtils.getString gives an empty string for a missing key, so isEmpty covers both a
        // removed token and a blanked one.
        waitFor(() -> SPUtils.getInstance().getString("token").isEmpty());
        assertEquals(LoginAppActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void repliesAfterTheScreenIsGoneTouchNothing() throws Exception {
        String token = signIn("13977100003");
        file(token, 0, "招商银行", "5000");
        // The whole build-to-destroy sequence runs while this thread holds SERVER's monitor, so
        // any server code that synchronizes on the same object cannot run until the screen is
        // destroyed.
        synchronized (SERVER) {
            Robolectric.buildActivity(PlanActivity.class).setup().pause().stop().destroy();
        }
        call("GET", "/userProgram?type=0", token);
        // The sleep leaves time for late replies to arrive before the test asserts that nothing
        // was logged under the baseResponse tag.
        Thread.sleep(300);
        waitFor(() -> true);
        assertEquals("[]", ShadowLog.getLogsForTag("baseResponse").toString());

        ActivityController<PlanActivity> c = Robolectric.buildActivity(PlanActivity.class).setup();
        RecyclerView cards = (RecyclerView) page(c.get(), CardListFragment.class, R.id.recycle);
        waitFor(() -> cards.getChildCount() == 1);
        cards.getChildAt(0).findViewById(R.id.btn_pay).performClick();
        PayTask.setTestPaid(true);
        try {
            // Tapping Alipay and recreating the screen happen under the same lock, so server code
            // synchronized on SERVER waits until the old instance has been replaced.
            synchronized (SERVER) {
                ShadowDialog.getLatestDialog().findViewById(R.id.tv_pay_alipay).performClick();
                c.recreate();
            }
            // The test waits for a log line tagged msp, then sleeps briefly, before the paid flag
            // is cleared.
            waitFor(() -> !ShadowLog.getLogsForTag("msp").isEmpty());
            Thread.sleep(100);
            waitFor(() -> true);
        } finally {
            PayTask.setTestPaid(false);
        }
        // c.get() is the instance that recreate() built, and it must still be open after the
        // payment answer arrives.
        assertFalse(c.get().isFinishing());
    }
}
