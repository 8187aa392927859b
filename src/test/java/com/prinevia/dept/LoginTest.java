/*
 * Robolectric tests of LoginAppActivity's SMS sign-in and agreement links against the stub server,
 * which is reset before each test. The first test walks the form in order. The send button stays
 * disabled for a 7-digit number and enables for 11 digits, and sending needs the agreement
 * checkbox. An empty code is refused, a wrong code shows the error line, and editing the code
 * hides that line again. The right code stores token and phone, starts MainAppActivity and
 * finishes; a second login screen then finishes at once. The second test checks each link's "type"
 * extra and that the user agreement shows its title.
 */
package com.prinevia.dept;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.prinevia.dept.view.ProtocolActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.prinevia.dept.StubServerRule.SERVER;
import static com.prinevia.dept.StubServerRule.texts;
import static com.prinevia.dept.StubServerRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Before
    public void setUp() {
        StubServerRule.reset();
    }

    @Test
    public void signsInWithTheSmsCode() {
        LoginAppActivity activity = Robolectric.buildActivity(LoginAppActivity.class).setup().get();
        EditText phone = activity.findViewById(R.id.ed_phone);
        EditText code = activity.findViewById(R.id.ed_num);
        TextView send = activity.findViewById(R.id.tv_send_code);
        TextView error = activity.findViewById(R.id.tv_error);
        View login = activity.findViewById(R.id.btn_login);

        phone.setText("1380000");
        assertFalse(send.isEnabled());
        phone.setText("13800000001");
        assertTrue(send.isEnabled());

        send.performClick();
        assertEquals("请先阅读并同意协议", ShadowToast.getTextOfLatestToast());
        // No code was issued, proving the click stopped before any request.
        assertNull(SERVER.lastCode("13800000001"));

        ((CheckBox) activity.findViewById(R.id.checkbox)).setChecked(true);
        send.performClick();
        // A code on the server and a disabled send button show the request went out and the button
        // locked.
        waitFor(() -> SERVER.lastCode("13800000001") != null && !send.isEnabled());

        login.performClick();
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());

        String real = SERVER.lastCode("13800000001");
        // Picks a wrong code that cannot equal the real one: 111111 when the server sent 000000,
        // otherwise 000000.
        code.setText(real.equals("000000") ? "111111" : "000000");
        assertTrue(login.isEnabled());
        login.performClick();
        waitFor(() -> error.getVisibility() == View.VISIBLE);
        assertEquals("验证码错误", error.getText().toString());
        // Editing the code hides the error line right away, without another request.
        code.setText(real);
        assertEquals(View.GONE, error.getVisibility());

        login.performClick();
        waitFor(() -> !SPUtils.getInstance().getString("token").isEmpty());
        assertEquals("13800000001", SPUtils.getInstance().getString("phone"));
        assertEquals(MainAppActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());

        // With the token now stored, a fresh login screen forwards to MainAppActivity and finishes
        // itself.
        LoginAppActivity again = Robolectric.buildActivity(LoginAppActivity.class).setup().get();
        assertTrue(again.isFinishing());
        assertEquals(MainAppActivity.class.getName(),
                shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void agreementLinksOpenTheirTexts() {
        LoginAppActivity activity = Robolectric.buildActivity(LoginAppActivity.class).setup().get();
        activity.findViewById(R.id.ll_user).performClick();
        Intent user = shadowOf(activity).getNextStartedActivity();
        activity.findViewById(R.id.ll_info).performClick();
        Intent privacy = shadowOf(activity).getNextStartedActivity();
        // ll_user gives type 1 and ll_info gives type 0, matching ProtocolActivity's numbering.
        assertEquals(1, user.getIntExtra("type", -1));
        assertEquals(0, privacy.getIntExtra("type", -1));

        // The user intent is reused unchanged, so ProtocolActivity fetches by that type and the
        // wait looks for the returned title.
        ProtocolActivity screen = Robolectric.buildActivity(ProtocolActivity.class, user).setup().get();
        waitFor(() -> texts(screen.getWindow().getDecorView()).contains("用户协议"));
    }
}
