/*
 * Runs the app's start screens in Robolectric. The SpUtils flags first_enter and first_description
 * choose whether the guide and the agreement dialog appear. The test server supplies the splash ad
 * and the app version that MainActivity checks on start. Where no screen change is expected,
 * settle waits a fixed second so that late server answers can still arrive before asserting that
 * nothing happened. AccountJobsTest uses the same wait.
 */
package com.hz.amk.login.view;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.hz.amk.AppTest;
import com.hz.amk.R;
import com.hz.amk.common.UrlConfig;
import com.hz.amk.common.utils.SpUtils;
import com.hz.amk.home.view.HtmlWebActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Start: splash with the server's ad and countdown, the guide on the first run, the four tabs, the
 * first-run agreement dialog and the version check.
 */
public class StartJobsTest extends AppTest {

    /** Lets the server's answers arrive when there is nothing on screen to wait for. */
    static void settle() throws Exception {
        long end = System.currentTimeMillis() + 1000;
        // The condition reads only the wall clock, so the wait lasts about one second whatever the
        // app does.
        waitFor(() -> System.currentTimeMillis() > end);
    }

    @Test
    public void firstRunGoesThroughGuideToMainAndAgreement() throws Exception {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        opened(welcome, GuideActivity.class);
        // On a first run, with first_enter unset, the splash goes straight to the guide and
        // finishes.
        assertTrue(welcome.isFinishing());

        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        ViewPager pager = guide.findViewById(R.id.viewpager);
        assertEquals(3, pager.getAdapter().getCount());
        // The enter button is hidden on the first of the three guide pages.
        assertEquals(View.GONE, pager.getChildAt(0).findViewById(R.id.btnEnter).getVisibility());
        pager.setCurrentItem(2, false);
        // Idling lets the pager lay out its pages after the jump without animation. The children
        // are then scanned because their order need not match page positions, and the visible
        // enter button is the one on the last page.
        ShadowLooper.idleMainLooper();
        View last = null;
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).findViewById(R.id.btnEnter).getVisibility() == View.VISIBLE) {
                last = pager.getChildAt(i).findViewById(R.id.btnEnter);
            }
        }
        click(last);
        opened(guide, MainActivity.class);
        // Leaving the guide stores first_enter as false, which later runs read to skip the guide.
        assertFalse((Boolean) SpUtils.get(guide, "first_enter", true));

        // as in a fresh process: a dialog left open by an earlier test keeps this static set
        UrlConfig.isDescriptionShow = false;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        DialogFragment dialog = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("dialog");
        assertNotNull(dialog);
        // The dialog's layout is reached through the root of its cancel button, so the two link
        // views can be found in it.
        View content = dialog.getDialog().findViewById(R.id.cancel_btn).getRootView();
        click(content.findViewById(R.id.tv_yhxy));
        Intent page = opened(main, HtmlWebActivity.class);
        assertEquals(UrlConfig.REGISTER_AGREEMENT, page.getStringExtra("htmlUrl"));
        click(content.findViewById(R.id.tv_yscz));
        assertEquals(UrlConfig.REGISTER_YSZC, shadowOf(main).getNextStartedActivity().getStringExtra("htmlUrl"));
        // Following either link leaves the agreement dialog showing.
        assertTrue(dialog.getDialog().isShowing());
        click(content.findViewById(R.id.cancel_btn));
        assertNull(main.getSupportFragmentManager().findFragmentByTag("dialog"));
        // the next start shows no agreement and, the server's version being ours, no update
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        // There is nothing to wait for on the second start, so settle gives the version check time
        // to answer before asserting that no dialog appeared.
        settle();
        assertNull(again.getSupportFragmentManager().findFragmentByTag("dialog"));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void laterRunShowsAdAndCountsDownToMain() throws Exception {
        SpUtils.put(RuntimeEnvironment.getApplication(), "first_enter", false);
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // model is set once the server's splash answer has arrived.
        waitFor(() -> welcome.model != null);
        assertEquals("新用户首充立减", welcome.model.getHykAd().getTitle());
        // Waits until the image view holds a loaded bitmap of some width other than 90.
        waitFor(() -> welcome.welcomeImg.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) welcome.welcomeImg.getDrawable()).getBitmap().getWidth() != 90);
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        // a tick lands on a whole second, where the host's clock may round either way
        assertTrue(welcome.tvTime.getText().toString().matches("[23]s"));
        assertNull(shadowOf(welcome).getNextStartedActivity());
        // 1.5 s plus 3 s covers the rest of the countdown, after which the main screen opens and
        // the splash finishes.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        opened(welcome, MainActivity.class);
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void skipOpensMainOnceAndAdOpensItsPage() throws Exception {
        SpUtils.put(RuntimeEnvironment.getApplication(), "first_enter", false);
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        waitFor(() -> welcome.model != null);
        click(welcome.findViewById(R.id.ll_time));
        opened(welcome, MainActivity.class);
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        // After skipping, the countdown opens no second main screen, even with five more seconds
        // idled.
        assertNull(shadowOf(welcome).getNextStartedActivity());

        WelcomeActivity other = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        waitFor(() -> other.model != null);
        click(other.welcomeImg);
        Intent page = opened(other, HtmlWebActivity.class);
        assertEquals(url("/hykweb/h5/activity.html?id=801"), page.getStringExtra("htmlUrl"));
        // Tapping the ad opens its page with the id=801 URL and then also the main screen.
        opened(other, MainActivity.class);
    }

    @Test
    public void tabsSwitchAndMineShowsLoggedOut() throws Exception {
        SpUtils.put(RuntimeEnvironment.getApplication(), "first_description", false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        int[] tabs = {R.id.bottomLy2, R.id.bottomLy3, R.id.bottomLy4, R.id.bottomLy1};
        // Visiting tabs 2, 3, 4 and then 1 must leave only home shown, so each switch hides the
        // fragment shown before it.
        for (int tab : tabs) {
            click(main.findViewById(tab));
        }
        assertFalse(main.homeFragment.isHidden());
        assertTrue(main.welfareFragment.isHidden() && main.findFragment.isHidden() && main.mineFragment.isHidden());
        click(main.findViewById(R.id.bottomLy4));
        assertFalse(main.mineFragment.isHidden());
        assertTrue(main.homeFragment.isHidden());
        TextView name = main.mineFragment.getView().findViewById(R.id.mine_name_tv);
        assertEquals("登录/注册", name.getText().toString());
        // While logged out, the balance row leads to the login entry screen.
        click(main.mineFragment.getView().findViewById(R.id.mine_balance_ll));
        opened(main, RegisterOrLoginActivity.class);
    }

    @Test
    public void newerVersionIsOfferedAndForcedBelowMinimum() throws Exception {
        SpUtils.put(RuntimeEnvironment.getApplication(), "first_description", false);
        // With version 1.0.6 and second value 1.0.0, the update is offered as a cancelable dialog
        // with a visible negative button.
        server.setAppVersion("1.0.6", "1.0.0", "0");
        Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("发现新版本V1.0.6", shadowOf(offer).getTitle().toString());
        assertEquals(View.VISIBLE, offer.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
        assertTrue(shadowOf(offer).isCancelable());

        // The dialog from the first start is cleared so that waitFor sees only the one raised by
        // the second start.
        ShadowAlertDialog.reset();
        server.setAppVersion("1.1.0", "1.0.6", "0");
        Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog forced = ShadowAlertDialog.getLatestAlertDialog();
        // With version 1.1.0 and second value 1.0.6, the negative button is hidden and the dialog
        // cannot be cancelled.
        assertEquals(View.GONE, forced.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
        assertFalse(shadowOf(forced).isCancelable());
    }
}
