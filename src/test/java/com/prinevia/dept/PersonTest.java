/*
 * Robolectric tests of PersonFragment inside MainAppActivity against the reset stub server. page
 * switches to the second tab and returns the fragment's view. confirm taps the confirm button of
 * the latest dialog. started reduces the next started intent to a class name, or to action and
 * data for an implicit intent such as a dial. The tests cover the shown phone and two links,
 * signing out with a live and with a stale token, and dialling only after the call permission is
 * granted.
 */
package com.prinevia.dept;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.SPUtils;
import com.prinevia.dept.view.AboutMeActivity;
import com.prinevia.dept.view.AddressActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import static com.prinevia.dept.StubServerRule.call;
import static com.prinevia.dept.StubServerRule.signIn;
import static com.prinevia.dept.StubServerRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Personal page: phone, about, call us, sign out. */
@RunWith(RobolectricTestRunner.class)
public class PersonTest {

    @Before
    public void setUp() {
        StubServerRule.reset();
    }

    private static View page(ActivityController<MainAppActivity> c) {
        c.get().findViewById(R.id.ll_two).performClick();
        // Looked up after the tab tap; if no PersonFragment is found, the test fails with an
        // AssertionError.
        for (Fragment f : c.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof PersonFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no personal page");
    }

    private static void confirm() {
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        d.findViewById(R.id.tv_dialog_confirm).performClick();
    }

    private static String started(MainAppActivity a) {
        Intent i = shadowOf(a).getNextStartedActivity();
        // Returns null when nothing was started. An intent with no component is implicit, e.g.
        // "android.intent.action.DIAL tel:400-000-0000".
        return i == null ? null : i.getComponent() == null ? i.getAction() + " " + i.getData() : i.getComponent().getClassName();
    }

    @Test
    public void showsPhoneAndSignsOut() {
        String token = signIn("13960000001");
        ActivityController<MainAppActivity> c = Robolectric.buildActivity(MainAppActivity.class).setup();
        View page = page(c);
        assertEquals("13960000001", ((TextView) page.findViewById(R.id.tv_phone)).getText().toString());
        page.findViewById(R.id.ll_about_us).performClick();
        assertEquals(AboutMeActivity.class.getName(), started(c.get()));
        page.findViewById(R.id.ll_address).performClick();
        assertEquals(AddressActivity.class.getName(), started(c.get()));

        page.findViewById(R.id.login_out).performClick();
        confirm();
        waitFor(() -> SPUtils.getInstance().getString("token").isEmpty());
        // The old token now gets an 8001 reply, so sign-out also ended the session on the server.
        assertTrue(call("GET", "/users/getUserInfo", token).contains("8001"));
        Intent again = shadowOf(c.get()).getNextStartedActivity();
        // Sign-out relaunches the main screen with index 1. Delivering that intent finishes the
        // screen and opens login.
        assertEquals(1, again.getIntExtra("index", 0));
        c.newIntent(again);
        assertTrue(c.get().isFinishing());
        assertEquals(LoginAppActivity.class.getName(), started(c.get()));
    }

    @Test
    public void signOutWithAGoneSessionOpensLogin() {
        signIn("13960000002");
        ActivityController<MainAppActivity> c = Robolectric.buildActivity(MainAppActivity.class).setup();
        View page = page(c);
        // Swapping in an unknown token makes the sign-out request meet a gone session; the token
        // must still end up empty and login must open.
        SPUtils.getInstance().put("token", "gone");
        page.findViewById(R.id.login_out).performClick();
        confirm();
        waitFor(() -> SPUtils.getInstance().getString("token").isEmpty());
        assertEquals(LoginAppActivity.class.getName(), started(c.get()));
    }

    @Test
    public void callUsDialsOnlyWhenGranted() {
        signIn("13960000003");
        // Runs once denied and once granted, each time on a fresh main screen.
        for (int grant : new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED}) {
            ActivityController<MainAppActivity> c = Robolectric.buildActivity(MainAppActivity.class).setup();
            page(c).findViewById(R.id.ll_call_us).performClick();
            confirm();
            waitFor(() -> shadowOf(c.get()).getLastRequestedPermission() != null);
            ShadowActivity.PermissionsRequest r = shadowOf(c.get()).getLastRequestedPermission();
            assertEquals(Manifest.permission.CALL_PHONE, r.requestedPermissions[0]);
            // Drains anything already started, so the check below sees only what the permission
            // result starts.
            started(c.get());
            c.get().onRequestPermissionsResult(r.requestCode, r.requestedPermissions, new int[]{grant});
            waitFor(() -> true);
            // PERMISSION_GRANTED is 0, so only the granted round expects a dial intent to the
            // shown number. The denied round expects nothing started.
            assertEquals(grant == 0 ? Intent.ACTION_DIAL + " tel:400-000-0000" : null, started(c.get()));
        }
    }
}
