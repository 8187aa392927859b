/*
 * Drives the address list screen and its edit screen against the shared stub server, as a
 * signed-in user and as one with no session. The list starts the editor for a result. The test
 * reads that intent back, builds the editor from it, fills and commits it, then hands a result
 * back to the list so it reloads. Rows are read after forcing a layout pass on the RecyclerView.
 */
package com.prinevia.dept.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prinevia.dept.LoginAppActivity;
import com.prinevia.dept.R;
import com.prinevia.dept.StubServerRule;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.prinevia.dept.StubServerRule.call;
import static com.prinevia.dept.StubServerRule.signIn;
import static com.prinevia.dept.StubServerRule.texts;
import static com.prinevia.dept.StubServerRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Addresses: list, add and edit with the region picker, delete, default. */
@RunWith(RobolectricTestRunner.class)
public class AddressTest {

    @Before
    public void setUp() {
        StubServerRule.reset();
    }

    /**
     * Routes startActivityIfNeeded through startActivityForResult so the intent and request code
     * can be read with getNextStartedActivityForResult after the add and edit clicks; returning
     * true reports the start as done.
     */
    public static class Screen extends AddressActivity {
        @Override
        public boolean startActivityIfNeeded(Intent intent, int requestCode) {
            startActivityForResult(intent, requestCode);
            return true;
        }
    }

    private static View row(Activity a, int i) {
        RecyclerView rv = a.findViewById(R.id.recycle_address);
        // A RecyclerView creates view holders only during layout, so an exact 1000 by 3000 pass is
        // forced first. Position i must fit in that height, or the holder is null and itemView
        // throws.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1000, 3000);
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    private static int count(Activity a) {
        return ((RecyclerView) a.findViewById(R.id.recycle_address)).getAdapter().getItemCount();
    }

    private static EditAddressActivity open(Intent i) {
        return Robolectric.buildActivity(EditAddressActivity.class, i).setup().get();
    }

    /**
     * Every call sets the same phone and detail line and ticks the default box; only the name and
     * the region names differ.
     */
    private static void fill(AddressActivity list, EditAddressActivity e, String name, String... region) {
        ((EditText) e.findViewById(R.id.et_name)).setText(name);
        ((EditText) e.findViewById(R.id.et_phone)).setText("13960000019");
        ((EditText) e.findViewById(R.id.et_delite_address)).setText("1号");
        ((CheckBox) e.findViewById(R.id.checkbox)).setChecked(true);
        // The click is repeated on each pass until a dialog shows, so the test does not depend on
        // how many looper turns the editor needs before its picker opens.
        waitFor(() -> {
            e.findViewById(R.id.et_address).performClick();
            return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
        });
        Dialog d = ShadowDialog.getLatestDialog();
        ListView lv = find(d.getWindow().getDecorView());
        // The same ListView is searched again for each name, since each click changes what it
        // lists; a name that is not found clicks nothing.
        for (String r : region) {
            for (int p = 0; p < lv.getCount(); p++) {
                if (lv.getItemAtPosition(p).equals(r)) {
                    lv.performItemClick(null, p, p);
                    break;
                }
            }
        }
        // The picker closes by itself after the last level. With 北京市 and 朝阳区 it closes after two
        // clicks and stores 北京市 as the city too, as the row text and the server check below show.
        assertFalse(d.isShowing());
        e.findViewById(R.id.btn_commit).performClick();
        waitFor(e::isFinishing);
        // The list is given the editor's own intent and RESULT_CANCELED; the count waits that
        // follow show it still reloads from the server.
        shadowOf(list).receiveResult(e.getIntent(), Activity.RESULT_CANCELED, null);
    }

    /**
     * Depth-first search for the first ListView under v, since the picker's list is found without
     * an id; returns null when there is none.
     */
    private static ListView find(View v) {
        if (v instanceof ListView) {
            return (ListView) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            ListView l = find(((ViewGroup) v).getChildAt(i));
            if (l != null) {
                return l;
            }
        }
        return null;
    }

    @Test
    public void addsEditsDeletesAndSetsDefault() {
        String token = signIn("13960000011");
        // Built through Screen so started activities keep their request codes; the fresh user has
        // no addresses, so the empty view shows.
        AddressActivity a = Robolectric.buildActivity(Screen.class).setup().get();
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_empty).getVisibility());

        a.findViewById(R.id.btn_add).performClick();
        ShadowActivity.IntentForResult add = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(111, add.requestCode);
        fill(a, open(add.intent), "张三", "广东省", "广州市", "天河区");
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        waitFor(() -> count(a) == 1);
        assertEquals(View.GONE, a.findViewById(R.id.ll_empty).getVisibility());
        // A row joins province, city, area and the detail line into one text.
        assertTrue(texts(row(a, 0)).contains("广东省广州市天河区1号"));

        // Reusing the add intent files a second address; it does not edit the first.
        fill(a, open(add.intent), "李四", "北京市", "朝阳区");
        waitFor(() -> count(a) == 2);
        assertTrue(texts(row(a, 1)).contains("北京市北京市朝阳区1号"));

        row(a, 1).findViewById(R.id.tv_edit).performClick();
        ShadowActivity.IntentForResult edit = shadowOf(a).getNextStartedActivityForResult();
        EditAddressActivity e = open(edit.intent);
        // The editor's field shows 北京市朝阳区, without the repeated city that appears in the row text.
        assertEquals("北京市朝阳区", ((TextView) e.findViewById(R.id.et_address)).getText().toString());
        assertEquals("李四", ((TextView) e.findViewById(R.id.et_name)).getText().toString());
        // A commit with no changes still sends province, city and area, as the server listing
        // confirms.
        e.findViewById(R.id.btn_commit).performClick();
        waitFor(e::isFinishing);
        assertTrue(call("GET", "/userAddresses", token).contains("\"province\":\"北京市\",\"city\":\"北京市\",\"area\":\"朝阳区\""));
        // Filling through the edit intent replaces row 1 in place, so the count stays at 2.
        fill(a, open(edit.intent), "王五", "浙江省", "杭州市", "西湖区");
        waitFor(() -> texts(row(a, 1)).contains("王五"));
        assertEquals(2, count(a));

        // Every fill ticks the default box, so the last saved address, row 1, holds the default.
        // Clicking row 0's default area moves it there, and the server then lists 张三 as default
        // before 王五 as not.
        assertFalse(((CheckBox) row(a, 0).findViewById(R.id.checkbox)).isChecked());
        row(a, 0).findViewById(R.id.ll_default).performClick();
        waitFor(() -> ((CheckBox) row(a, 0).findViewById(R.id.checkbox)).isChecked());
        assertFalse(((CheckBox) row(a, 1).findViewById(R.id.checkbox)).isChecked());
        assertTrue(call("GET", "/userAddresses", token).matches(".*张三.*\"isDefault\":true.*王五.*\"isDefault\":false.*"));

        // Only the confirm button of the delete dialog removes the row, both here and on the
        // server.
        row(a, 1).findViewById(R.id.tv_delete).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(texts(d.getWindow().getDecorView()).contains("确认是否删除"));
        d.findViewById(R.id.tv_dialog_confirm).performClick();
        waitFor(() -> count(a) == 1);
        assertTrue(texts(row(a, 0)).contains("张三"));
        assertFalse(call("GET", "/userAddresses", token).contains("王五"));

        // An editor opened on the deleted address gets the address-not-found toast on commit and
        // stays open.
        EditAddressActivity late = open(edit.intent);
        late.findViewById(R.id.btn_commit).performClick();
        waitFor(() -> "地址不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(late.isFinishing());
    }

    @Test
    public void goneSessionOpensLogin() {
        // No token is stored, so the screen starts login; a plain AddressActivity is enough
        // because only the started intent is checked.
        AddressActivity a = Robolectric.buildActivity(AddressActivity.class).setup().get();
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals(LoginAppActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
