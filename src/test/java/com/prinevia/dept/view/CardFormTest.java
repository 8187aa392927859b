/*
 * Fills the credit-card debt form against the stub server and checks the stored record, then the
 * signing and contract steps that follow. The form opens with a prompt whose answer the server
 * records. The row pickers load their lists from the server, so each pick is retried until its
 * list arrives. The static helpers here are shared with LoanFormTest.
 */
package com.prinevia.dept.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.prinevia.dept.LoginAppActivity;
import com.prinevia.dept.R;
import com.prinevia.dept.StubServerRule;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import static com.prinevia.dept.StubServerRule.call;
import static com.prinevia.dept.StubServerRule.waitFor;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The credit-card debt form against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class CardFormTest {
    /**
     * Image bytes decoded once. They are written out as the picked photo and later compared byte
     * for byte with what the server serves from the stored image URL.
     */
    static final byte[] PNG = Base64.decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==", 0);

    @Before
    public void setUp() {
        StubServerRule.reset();
    }

    @Test
    public void filesACardDebtWithAPhotoAndSigns() throws Exception {
        String token = StubServerRule.signIn("13900000801");
        // The stored id decides which article the prompt's link opens, checked as 105 below.
        SPUtils.getInstance().put("fourContentId", "105");
        NewCardLoanActivity a = Robolectric.buildActivity(NewCardLoanActivity.class).setup().get();
        Dialog prompt = dialog("提示");
        click(prompt, R.id.tv_message_link);
        assertEquals("105", next(a, ContentDetailActivity.class).getStringExtra("id"));
        // Confirming the prompt makes the server report inadmissible true; the cancel in
        // LoanFormTest gives false.
        click(prompt, R.id.tv_dialog_confirm);
        waitFor(() -> call("GET", "/users/getUserInfo", token).contains("\"inadmissible\":true"));

        View commit = a.findViewById(R.id.btn_commit);
        ((TextView) a.findViewById(R.id.et_name)).setText("王五");
        ((TextView) a.findViewById(R.id.et_money)).setText("8000");
        // Each pass reopens the bank row. Until the server's four banks have loaded, pick
        // dismisses the short list and the loop tries again. Position 2 then shows 招商银行.
        waitFor(() -> pick(a, R.id.ll_bank, 2).getCount() == 4);
        assertEquals("招商银行", text(a, R.id.tv_bank));
        pick(a, R.id.ll_time, 1);
        pick(a, R.id.ll_cs, 0);
        // Commit stays disabled while the lawyer and lawsuit rows are unpicked and turns on once
        // both are chosen.
        assertFalse(commit.isEnabled());
        pick(a, R.id.ll_lawyer, 1);
        pick(a, R.id.ll_sue, 0);
        assertTrue(commit.isEnabled());
        // For the yes/no rows, position 0 shows 是 and is stored as 1, and position 1 is stored as
        // 0. So collection picked at 0 gives 1, lawyerLetter picked at 1 gives 0, and sue picked
        // at 0 gives 1.
        assertEquals("是", text(a, R.id.tv_cuishou));

        photo(a);
        commit.performClick();
        JsonObject d = waitDebt(token, "0", 0);
        // Time position 1 is stored as its label, 1-3个月.
        assertEquals("[王五, 8000, 招商银行, 1-3个月, 1, 0, 1]", values(d, "realname", "amount", "platform", "overdueTime", "collection", "lawyerLetter", "sue"));
        served(d);
        // Signing with a name and an 18-digit id sets realNameStatus. The form then opens the
        // contract for the new debt and finishes.
        click(dialog("签约提示"), R.id.tv_dialog_confirm);
        sign("王五", "110101199001011234");
        waitFor(() -> SPUtils.getInstance().getBoolean("realNameStatus"));
        assertEquals(d.get("id").getAsString(), next(a, ContentDetailActivity.class).getStringExtra("deptId"));
        assertTrue(a.isFinishing());

        // With the prompt answered and the real name stored, a second form opens no new dialog, so
        // the latest dialog is still the same object.
        Dialog last = ShadowDialog.getLatestDialog();
        NewCardLoanActivity b = Robolectric.buildActivity(NewCardLoanActivity.class).setup().get();
        assertSame(last, ShadowDialog.getLatestDialog());
        ((TextView) b.findViewById(R.id.et_name)).setText("王五");
        ((TextView) b.findViewById(R.id.et_money)).setText("300");
        // Takes the first entry of four rows, waiting on each until its list has loaded; the
        // lawsuit row is left unpicked.
        for (int row : new int[]{R.id.ll_bank, R.id.ll_time, R.id.ll_cs, R.id.ll_lawyer}) {
            waitFor(() -> pick(b, row, 0).getCount() > 0);
        }
        b.findViewById(R.id.btn_commit).performClick();
        // The second type-0 debt is at index 1; with no photo its image field is JSON null.
        JsonObject e = waitDebt(token, "0", 1);
        assertTrue(e.get("overdueImg").isJsonNull());
        // The real name is already stored, so confirming goes straight to the contract with no
        // signing dialog.
        click(dialog("签约提示"), R.id.tv_dialog_confirm);
        assertEquals(e.get("id").getAsString(), next(b, ContentDetailActivity.class).getStringExtra("deptId"));
    }

    @Test
    public void anEndedSessionOpensLogin() {
        // The server ends the session while the preferences still hold its token. The form's
        // request is refused, the form opens login, and the stored token becomes empty.
        call("POST", "/users/logout", StubServerRule.signIn("13900000802"));
        SPUtils.getInstance().put("inadmissible", true);
        NewCardLoanActivity a = Robolectric.buildActivity(NewCardLoanActivity.class).setup().get();
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        next(a, LoginAppActivity.class);
        assertEquals("", SPUtils.getInstance().getString("token"));
    }

    static Dialog dialog(String title) {
        waitFor(() -> ShadowDialog.getLatestDialog().isShowing() && title.equals(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_title)).getText().toString()));
        return ShadowDialog.getLatestDialog();
    }

    static void click(Dialog d, int id) {
        d.findViewById(id).performClick();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static Intent next(Activity a, Class<?> screen) {
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(screen.getName(), i.getComponent().getClassName());
        return i;
    }

    /**
     * Clicks position when the list has that many entries. Otherwise it dismisses the chooser so
     * the next try opens a fresh one. The list is returned so callers can wait on its count.
     */
    static ListView pick(Activity a, int row, int position) {
        a.findViewById(row).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        ListView list = (ListView) ((ViewGroup) d.findViewById(R.id.fl_dialog_content)).getChildAt(0);
        if (list.getCount() > position) {
            list.performItemClick(null, position, position);
        } else {
            d.dismiss();
        }
        return list;
    }

    /**
     * Writes the image to a temp file and passes it to the selector's result listener as if it had
     * been picked. The frame click comes first so that this listener is the one it set up.
     */
    static void photo(Activity a) throws Exception {
        File png = new File(Files.createTempDirectory("tforms").toFile(), "p.png");
        Files.write(png.toPath(), PNG);
        // Moves the Robolectric clock forward by the current wall-clock milliseconds before the
        // click.
        ShadowSystemClock.advanceBy(Duration.ofMillis(System.currentTimeMillis()));
        a.findViewById(R.id.frame_add_image).performClick();
        LocalMedia m = LocalMedia.generateLocalMedia(png.getPath(), "image/png");
        m.setRealPath(png.getPath());
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(new ArrayList<>(Arrays.asList(m)));
        assertEquals(View.VISIBLE, a.findViewById(R.id.image).getVisibility());
    }

    static void sign(String name, String id) {
        Dialog d = ShadowDialog.getLatestDialog();
        ((TextView) d.findViewById(R.id.et_input_name)).setText(name);
        ((TextView) d.findViewById(R.id.et_input_idcard)).setText(id);
        click(d, R.id.tv_dialog_confirm);
    }

    /**
     * Polls one type of debt list until it holds more than index entries: 0 for the card form and
     * 1 for the loan form. The one-element array carries the match out of the lambda.
     */
    static JsonObject waitDebt(String token, String type, int index) {
        JsonObject[] found = new JsonObject[1];
        waitFor(() -> {
            var list = JsonParser.parseString(call("GET", "/userDebt?type=" + type, token)).getAsJsonObject()
                    .getAsJsonObject("data").getAsJsonArray("list");
            found[0] = list.size() > index ? list.get(index).getAsJsonObject() : null;
            return found[0] != null;
        });
        return found[0];
    }

    static void served(JsonObject d) throws Exception {
        try (InputStream in = new URL(d.get("overdueImg").getAsString()).openStream()) {
            assertArrayEquals(PNG, in.readAllBytes());
        }
    }

    /**
     * Reads each key as a string into a list, whose toString gives the bracketed, comma-separated
     * text the asserts compare.
     */
    static String values(JsonObject o, String... keys) {
        return Arrays.stream(keys).map(k -> o.get(k).getAsString()).toList().toString();
    }
}
