/*
 * Robolectric tests of navigation from the launcher into MainAppActivity, with the stub server
 * reset first. When signed in, the launcher activity forwards to a singleTask MainAppActivity. Its
 * two tabs switch the pager and indicator views, its menu dialog opens the card-loan and debt
 * screens, and a relaunch with "index" 1 moves it to the personal page. PersonFragment.startMain
 * then routes through a new intent to login. Without a token, the second tab and the menu both
 * start LoginAppActivity and finish the main screen, leaving the pager on page 0 and the token
 * empty.
 */
package com.prinevia.dept;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.SPUtils;
import com.prinevia.dept.view.NewCardLoanActivity;
import com.prinevia.dept.view.NewDeptAppActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static com.prinevia.dept.StubServerRule.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Start from the manifest's launcher and the main screen: tabs, menu, the "index" relaunch. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Before
    public void setUp() {
        StubServerRule.reset();
    }

    /**
     * Class name of the next started activity; throws if nothing was started.
     */
    private static String next(Activity a) {
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * Taps the menu button, checks that the dialog is up, taps the given row and checks that the
     * row closed the dialog.
     */
    private static void openMenuRow(Activity a, int row) {
        a.findViewById(R.id.home_dialog).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(row).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @SuppressWarnings("unchecked")
    @Test
    public void startsOnHomeWithTabsAndMenu() throws Exception {
        signIn("13910000001");
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The launcher class comes from the launch intent's component, and the activity is built
        // with that intent, as the system would start it.
        Activity start = Robolectric.buildActivity((Class<Activity>) Class.forName(launch.getComponent().getClassName()), launch).setup().get();
        Intent main = shadowOf(start).getNextStartedActivity();
        assertEquals(MainAppActivity.class.getName(), main.getComponent().getClassName());
        // The manifest must declare singleTask for the running instance to take the relaunch
        // intents delivered with controller.newIntent below.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, app.getPackageManager().getActivityInfo(main.getComponent(), 0).launchMode);

        ActivityController<MainAppActivity> controller = Robolectric.buildActivity(MainAppActivity.class, main).setup();
        MainAppActivity activity = controller.get();
        ViewPager pager = activity.findViewById(R.id.main_pager);
        assertEquals(0, pager.getCurrentItem());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.view_one).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.view_two).getVisibility());

        activity.findViewById(R.id.ll_two).performClick();
        assertEquals(1, pager.getCurrentItem());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.view_two).getVisibility());
        activity.findViewById(R.id.ll_one).performClick();
        assertEquals(0, pager.getCurrentItem());

        openMenuRow(activity, R.id.ll_card);
        assertEquals(NewCardLoanActivity.class.getName(), next(activity));
        openMenuRow(activity, R.id.ll_dept);
        assertEquals(NewDeptAppActivity.class.getName(), next(activity));

        // Delivered to the existing instance: the pager jumps to page 1 and the activity keeps
        // running.
        controller.newIntent(new Intent(activity, MainAppActivity.class).putExtra("index", 1));
        assertEquals(1, pager.getCurrentItem());
        assertFalse(activity.isFinishing());

        // Searches the attached fragments for PersonFragment; the loop keeps the last match.
        PersonFragment person = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof PersonFragment) {
                person = (PersonFragment) f;
            }
        }
        person.startMain();
        // The intent started by startMain is fed back as a new intent; handling it starts
        // LoginAppActivity and finishes the main screen.
        controller.newIntent(shadowOf(activity).getNextStartedActivity());
        assertEquals(LoginAppActivity.class.getName(), next(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutTokenTabAndMenuSendToLogin() {
        // No signIn precedes this screen, unlike the test above.
        MainAppActivity activity = Robolectric.setupActivity(MainAppActivity.class);
        activity.findViewById(R.id.ll_two).performClick();
        assertEquals(LoginAppActivity.class.getName(), next(activity));
        assertTrue(activity.isFinishing());
        // The tab tap went to login instead of switching the page.
        assertEquals(0, ((ViewPager) activity.findViewById(R.id.main_pager)).getCurrentItem());

        MainAppActivity again = Robolectric.setupActivity(MainAppActivity.class);
        again.findViewById(R.id.home_dialog).performClick();
        assertEquals(LoginAppActivity.class.getName(), next(again));
        assertTrue(again.isFinishing());
        assertTrue(SPUtils.getInstance().getString("token").isEmpty());
    }
}
