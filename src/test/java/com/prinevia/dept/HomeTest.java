/*
 * Robolectric tests of MainAppActivity's home page against the stub server, which is reset before
 * each test. The first test signs a user in, posts real-name and inadmissible values, and opens
 * the main screen. It waits until every section and both banner pages show, then checks the shown
 * texts, the values cached in SPUtils, and where each banner, list row and link tap leads. The
 * second test uses a stale token and turns the server's "iscs" seed flag off, then checks that the
 * four-kinds section stays hidden and no real name is cached.
 */
package com.prinevia.dept;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonObject;
import com.prinevia.dept.view.ContentDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static com.prinevia.dept.StubServerRule.SERVER;
import static com.prinevia.dept.StubServerRule.call;
import static com.prinevia.dept.StubServerRule.signIn;
import static com.prinevia.dept.StubServerRule.texts;
import static com.prinevia.dept.StubServerRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Home page: the server's lists, the "four kinds" switch, cached values, taps to the detail. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Before
    public void setUp() {
        StubServerRule.reset();
    }

    /**
     * Taps the view and asserts that the next started activity is ContentDetailActivity. It then
     * reduces the intent to its linkUrl if present, else "id " plus the id, e.g. "id 102", so web
     * links and articles compare as plain strings.
     */
    private static String opened(Activity a, View v) {
        v.performClick();
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(ContentDetailActivity.class.getName(), i.getComponent().getClassName());
        return i.hasExtra("linkUrl") ? i.getStringExtra("linkUrl") : "id " + i.getStringExtra("id");
    }

    private static String row(Activity a, int list) {
        // Only the first row is tapped. findViewHolderForAdapterPosition returns null if that row
        // was not laid out, failing the test.
        return opened(a, ((RecyclerView) a.findViewById(list)).findViewHolderForAdapterPosition(0).itemView);
    }

    private static boolean shown(Activity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void showsTheServersHomeAndOpensItsItems() {
        String token = signIn("13910000011");
        // Dropping any cached phone first means the later "phone" check proves the home page
        // stored it.
        SPUtils.getInstance().remove("phone");
        call("POST", "/users/realname?realname=LiLei&idcard=110101199001011234", token);
        call("POST", "/users/inadmissible?inadmissible=0", token);
        MainAppActivity a = Robolectric.setupActivity(MainAppActivity.class);
        // The banner's first child holds its pages; a child count of 2 means both banners arrived.
        ViewGroup pages = (ViewGroup) ((ViewGroup) a.findViewById(R.id.xbanner)).getChildAt(0);
        waitFor(() -> shown(a, R.id.ll_product) && shown(a, R.id.ll_example) && shown(a, R.id.ll_partner)
                && shown(a, R.id.ll_four) && pages.getChildCount() == 2 && SPUtils.getInstance().contains("idcard"));
        List<String> texts = texts(a.findViewById(R.id.xbanner).getRootView());
        assertTrue(texts.containsAll(List.of("网贷逾期", "张先生：信用卡逾期8万，协商分期36期", "合作调解中心")));
        SPUtils sp = SPUtils.getInstance();
        assertEquals("105", sp.getString("fourContentId"));
        assertEquals("13910000011", sp.getString("phone"));
        assertEquals("LiLei", sp.getString("realname"));
        assertEquals("110101199001011234", sp.getString("idcard"));
        assertTrue(sp.getBoolean("realNameStatus") && sp.getBoolean("inadmissible"));

        Set<String> banners = new HashSet<>();
        // The taps are collected in a set so the assertion does not depend on page order.
        for (int i = 0; i < 2; i++) {
            banners.add(opened(a, pages.getChildAt(i)));
        }
        assertEquals(Set.of("http://127.0.0.1/pages/about.html", "id 101"), banners);
        assertEquals("id 102", row(a, R.id.recycle_product));
        assertEquals("id 201", row(a, R.id.recycle_example));
        assertEquals("http://127.0.0.1/pages/partner1.html", row(a, R.id.recycle_partner));
        assertEquals("https://jubao.nifa.org.cn/ipnifa/", opened(a, a.findViewById(R.id.ll_complain)));
        assertEquals("http://zxgk.court.gov.cn/zhzxgk/", opened(a, a.findViewById(R.id.ll_consu)));
    }

    @Test
    public void switchOffHidesFourKindsAndStaleSessionCachesNothing() throws Exception {
        SPUtils.getInstance().put("token", "gone");
        // Reaches the stub server's private seed JSON by reflection and edits it while holding the
        // server's monitor. The finally block sets "iscs" back to true for later tests.
        Field f = SERVER.getClass().getDeclaredField("seed");
        f.setAccessible(true);
        JsonObject seed = (JsonObject) f.get(SERVER);
        synchronized (SERVER) {
            seed.addProperty("iscs", false);
        }
        try {
            MainAppActivity a = Robolectric.setupActivity(MainAppActivity.class);
            // Waits for the relogin toast, the partner section, a cached fourContentId and an
            // "isShow" log line. This way the hidden four-kinds section is checked only after the
            // page has handled the switch.
            waitFor(() -> "请重新登录".equals(ShadowToast.getTextOfLatestToast()) && shown(a, R.id.ll_partner)
                    && SPUtils.getInstance().contains("fourContentId") && !ShadowLog.getLogsForTag("isShow").isEmpty());
            assertEquals(View.GONE, a.findViewById(R.id.ll_four).getVisibility());
            assertTrue(!SPUtils.getInstance().contains("realname"));
        } finally {
            synchronized (SERVER) {
                seed.addProperty("iscs", true);
            }
        }
    }
}
