/*
 * Opens the content detail screen with each of its three extras, linkUrl, id and deptId, each
 * taking content from a different source. Also checks the errors for an unknown article and for a
 * session the server does not know.
 */
package com.prinevia.dept.view;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonParser;
import com.prinevia.dept.LoginAppActivity;
import com.prinevia.dept.R;
import com.prinevia.dept.StubServerRule;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.prinevia.dept.StubServerRule.call;
import static com.prinevia.dept.StubServerRule.signIn;
import static com.prinevia.dept.StubServerRule.texts;
import static com.prinevia.dept.StubServerRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Content detail: a link in the WebView, an article by id, the contract of a filed debt. */
@RunWith(RobolectricTestRunner.class)
public class ContentDetailTest {

    @Before
    public void setUp() {
        StubServerRule.reset();
    }

    private static ContentDetailActivity open(String key, String value) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ContentDetailActivity.class).putExtra(key, value);
        return Robolectric.buildActivity(ContentDetailActivity.class, i).setup().get();
    }

    private static String content(ContentDetailActivity a) {
        return ((TextView) a.findViewById(R.id.tv_content)).getText().toString();
    }

    @Test
    public void showsLinkArticleAndContract() {
        // A linkUrl shows the web view and loads the address exactly as given.
        WebView web = open("linkUrl", "http://127.0.0.1/pages/about.html").findViewById(R.id.web_view);
        assertEquals(View.VISIBLE, web.getVisibility());
        assertEquals("http://127.0.0.1/pages/about.html", shadowOf(web).getLastLoadedUrl());

        // An id fetches the article: its body starts with the stored text, and its title appears
        // elsewhere on the screen.
        ContentDetailActivity article = open("id", "103");
        waitFor(() -> content(article).startsWith("核对借款合同"));
        assertTrue(texts(article.getWindow().getDecorView()).contains("网贷逾期处理"));

        String token = signIn("13910000021");
        // The real name and the debt are set up with raw calls, and the POST returns the new debt
        // id in data. The contract then shows platform, name and amount from them.
        call("POST", "/users/realname?realname=LiLei&idcard=110101199001011234", token);
        String id = JsonParser.parseString(call("POST", "/userDebt?type=0&platform=CMB&amount=8000", token))
                .getAsJsonObject().get("data").getAsString();
        ContentDetailActivity contract = open("deptId", id);
        waitFor(() -> content(contract).contains("债务平台：CMB"));
        assertTrue(content(contract).contains("委托人：LiLei") && content(contract).contains("债务金额：8000元"));
        assertTrue(texts(contract.getWindow().getDecorView()).contains("债务委托平台处理合约"));
    }

    @Test
    public void unknownArticleToastsAndLostSessionOpensLogin() {
        // An unknown id gets the article-not-found toast.
        open("id", "999");
        waitFor(() -> "文章不存在".equals(ShadowToast.getTextOfLatestToast()));

        // The server does not know this token, so the contract request fails; the screen clears
        // the token and opens login.
        SPUtils.getInstance().put("token", "gone");
        ContentDetailActivity contract = open("deptId", "1");
        waitFor(() -> SPUtils.getInstance().getString("token").isEmpty());
        assertEquals(LoginAppActivity.class.getName(),
                shadowOf(contract).getNextStartedActivity().getComponent().getClassName());
    }
}
