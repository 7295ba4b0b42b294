/*
 * Drives the find tab, the news list, the activities centre and today's oil price screens through
 * Robolectric against the server held in the server field, and checks what the views show and
 * which screens they start. Each test builds an activity and uses waitFor until the asynchronous
 * answers reach the views. It then clicks a row or button and builds the next screen from the
 * intent that opened returns. The paging tests replace the RxJava io scheduler with a trampoline
 * so each call finishes inside the call that triggered it. resetCalls restores the plugins after
 * every test so that replacement never carries over.
 */
package com.hz.amk.find.view;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.hz.amk.AppTest;
import com.hz.amk.R;
import com.hz.amk.find.model.NewsModel;
import com.hz.amk.home.view.HtmlWebActivity;
import com.hz.amk.login.view.MainActivity;
import com.hz.amk.login.view.RegisterOrLoginActivity;
import com.hz.amk.mine.view.NoticeDetailsActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import server.AppServer;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The find tab, the news list, the activities centre and today's oil price, run from their screens.
 */
public class FindJobsTest extends AppTest {

    @Test
    public void findTabShowsNewsNoticeAndMessageAndOpensANews() throws Exception {
        // Logging in comes first because the notice and message lines are awaited as non-empty,
        // and the logged-out test shows the message line stays empty without a user.
        login("13800000001", "abc12345");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View tab = findTab(main);
        ListView news = tab.findViewById(R.id.consult_lv);
        TextView notice = tab.findViewById(R.id.f_notice_tv);
        TextView message = tab.findViewById(R.id.f_msg_tv);
        // The condition waits for the adapter and both text lines together, so the assertions
        // below cannot see any of them still empty.
        waitFor(() -> news.getAdapter() != null && news.getAdapter().getCount() > 0
                && notice.length() > 0 && message.length() > 0);
        assertEquals(4, news.getAdapter().getCount());
        assertEquals("关于端午节期间充值到账时间的公告", notice.getText().toString());
        assertEquals("欢迎加入", message.getText().toString());

        // getView builds a fresh row for position 0. Clicking it only opens the details because
        // the row view carries its own click handler, not because of the ListView's item click.
        news.getAdapter().getView(0, null, news).performClick();
        Intent intent = opened(main, NoticeDetailsActivity.class);
        // The details screen is built from the captured intent, so it shows exactly what the news
        // row passed in its extras.
        NoticeDetailsActivity details = Robolectric.buildActivity(NoticeDetailsActivity.class, intent).setup().get();
        assertEquals("国内成品油价格迎来年内第五次调整", text(details, R.id.title_tv));
        assertEquals("2024-05-20", text(details, R.id.time_tv));
        assertTrue(text(details, R.id.content_tv).contains("详情请关注官方公告。"));
    }

    @Test
    public void findTabSendsALoggedOutUserToLogin() throws Exception {
        // There is no login here, so clicking the message row must send the user to the login
        // screen and leave the message text empty.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View tab = findTab(main);
        ListView news = tab.findViewById(R.id.consult_lv);
        // Waiting for all four news items makes sure the tab's first load has finished before the
        // click.
        waitFor(() -> news.getAdapter().getCount() == 4);
        tab.findViewById(R.id.f_msg_ll).performClick();
        opened(main, RegisterOrLoginActivity.class);
        assertEquals("", text(tab, R.id.f_msg_tv));
    }

    @Test
    public void findTabWithTheServerDownOffersARetryThatLoadsTheNews() throws Exception {
        // The port is kept so the restarted server listens on the same port the app was calling.
        int port = server.port();
        server.stop();
        View find = findTab(Robolectric.buildActivity(MainActivity.class).setup().get());
        waitFor(() -> find.findViewById(R.id.fail_ll).getVisibility() == View.VISIBLE);
        // After the failed load the failure panel is visible and the refresh layout is hidden; the
        // retry below must swap them back.
        assertEquals(View.GONE, find.findViewById(R.id.refresh).getVisibility());

        server = AppServer.start(port);
        find.findViewById(R.id.retry_btn).performClick();
        ListView news = find.findViewById(R.id.consult_lv);
        waitFor(() -> news.getAdapter().getCount() == 4);
        assertEquals(View.VISIBLE, find.findViewById(R.id.refresh).getVisibility());
        assertEquals(View.GONE, find.findViewById(R.id.fail_ll).getVisibility());
    }

    @Test
    public void newsListPagesUntilTheNewsRunOut() throws Exception {
        // With the trampoline in place each loadMore finishes before it returns, so the counts
        // below can be asserted without waiting.
        callsAtOnce();
        NewsListActivity activity = Robolectric.buildActivity(NewsListActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.list);
        SmartRefreshLayout refresh = activity.findViewById(R.id.refresh);
        // The first page holds ten items; the second adds two, giving 12, and the third is empty.
        assertEquals(10, list.getAdapter().getCount());
        loadMore(refresh, list);
        assertEquals(12, list.getAdapter().getCount());
        // the third page is empty: the list stays as it is, and asking again adds nothing either
        loadMore(refresh, list);
        loadMore(refresh, list);
        assertEquals(12, list.getAdapter().getCount());
        // an answer with no list at all is taken as an empty page
        activity.onGetNewsData(new NewsModel());
        assertEquals(12, list.getAdapter().getCount());
        // An empty or list-less page keeps the refresh layout visible rather than hiding the list.
        assertEquals(View.VISIBLE, refresh.getVisibility());
        // Position 10 is the first row of the second page, so this also checks that appended rows
        // keep their own title and time.
        list.getAdapter().getView(10, null, list).performClick();
        Intent intent = opened(activity, NoticeDetailsActivity.class);
        assertEquals("汽车保险续保注意事项", intent.getStringExtra("title"));
        assertEquals("2024-05-10", intent.getStringExtra("time"));
    }

    @Test
    public void activitiesCentrePagesAndOpensARunningActivity() throws Exception {
        callsAtOnce();
        ActivitiesCenterActivity activity = Robolectric.buildActivity(ActivitiesCenterActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.list);
        // five activities and the footer; the next page is empty and adds nothing
        assertEquals(5 + 1, list.getAdapter().getCount());
        loadMore(activity.findViewById(R.id.refresh), list);
        assertEquals(5 + 1, list.getAdapter().getCount());
        // Row 0 is a running activity; it opens the web page with its title and a URL carrying its
        // id.
        list.getAdapter().getView(0, null, list).performClick();
        Intent intent = opened(activity, HtmlWebActivity.class);
        assertEquals("新用户首充立减", intent.getStringExtra("title"));
        assertEquals(url("/hykweb/h5/activity.html?id=801"), intent.getStringExtra("htmlUrl"));
        // its page hands the share to the platform's share sheet
        HtmlWebActivity page = Robolectric.buildActivity(HtmlWebActivity.class, intent).setup().get();
        assertEquals("分享", text(page, R.id.right_txt));
        click(page.findViewById(R.id.right_layout));
        // The started intent wraps the real send intent under EXTRA_INTENT, as a chooser intent
        // does, so the share details are read from inside it.
        Intent send = shadowOf(page).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("新用户首充立减", send.getStringExtra(Intent.EXTRA_SUBJECT));
        // The shared text is a text line, a newline, then the activity's page URL.
        assertEquals("注册即送新人券\n" + url("/hykweb/h5/activity.html?id=801"), send.getStringExtra(Intent.EXTRA_TEXT));
        // an activity of the mall has its page too, with nothing to share
        list.getAdapter().getView(1, null, list).performClick();
        // getNextStartedActivity hands out starts in order, so this returns the start made by this
        // click.
        Intent mall = shadowOf(activity).getNextStartedActivity();
        assertEquals(url("/hykweb/h5/activity.html?id=802"), mall.getStringExtra("htmlUrl"));
        HtmlWebActivity mallPage = Robolectric.buildActivity(HtmlWebActivity.class, mall).setup().get();
        assertEquals(View.GONE, mallPage.findViewById(R.id.right_layout).getVisibility());
        // an ended activity opens nothing
        list.getAdapter().getView(4, null, list).performClick();
        // A null here means the ended row at position 4 started nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void oilPriceBannerOpensTodayOilPrice() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.bottomLy2).performClick();
        // Idling the main looper lets the tab's pending work run, so its location permission
        // request is recorded before it is read.
        ShadowLooper.idleMainLooper();
        // the user refuses the location: the prices of the default province show
        ShadowActivity.PermissionsRequest ask = shadowOf(main).getLastRequestedPermission();
        assertEquals(android.Manifest.permission.ACCESS_COARSE_LOCATION, ask.requestedPermissions[0]);
        // Answering PERMISSION_DENIED makes the tab fall back to its default province, which the
        // banner shows in brackets.
        main.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        ViewGroup banner = main.findViewById(R.id.find_vertical_banner);
        waitFor(() -> banner.getChildCount() > 0);
        TextView province = banner.getChildAt(0).findViewById(R.id.provinces_tv);
        assertEquals("[浙江]", province.getText().toString());
        banner.getChildAt(0).findViewById(R.id.oil_ll).performClick();
        Intent intent = opened(main, ToDayOilPriceActivity.class);

        // The prices screen is built from the banner's intent and loads prices for the province
        // that intent names.
        ToDayOilPriceActivity activity = Robolectric.buildActivity(ToDayOilPriceActivity.class, intent).setup().get();
        TextView h92 = activity.findViewById(R.id.h92_tv);
        waitFor(() -> h92.length() > 0);
        assertEquals("浙江", text(activity, R.id.provinces_tv));
        assertEquals("7.33", h92.getText().toString());
        assertEquals("7.08", text(activity, R.id.h0_tv));
        assertEquals("8.78", text(activity, R.id.h98_tv));
    }

    @Test
    public void todayOilPriceOfAnUnknownProvinceShowsTheServersMessage() throws Exception {
        // The province extra names a region the server does not know. The screen is expected to
        // toast the server's message and leave the prices empty.
        Intent intent = new Intent().putExtra("provinces", "火星");
        ToDayOilPriceActivity activity = Robolectric.buildActivity(ToDayOilPriceActivity.class, intent).setup().get();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("暂无该地区油价", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(activity, R.id.h92_tv));
    }

    /** Switches the main screen to the find tab and answers the tab's view. */
    public static View findTab(MainActivity main) {
        // The tab switch adds or shows FindFragment. The fragment list is then searched by type
        // because no container id is used to find it. If no FindFragment exists, an AssertionError
        // fails the test with a clear message.
        click(main.findViewById(R.id.bottomLy3));
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof FindFragment) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no find tab");
    }

    /** Makes the screens' server calls answer before the call returns, so an empty page is seen to add nothing. */
    private static void callsAtOnce() {
        // The trampoline runs each subscription on the calling thread at once. This holds until
        // RxJavaPlugins.reset is called.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @After
    public void resetCalls() {
        // Clears every RxJava hook after each test, including the io handler that callsAtOnce
        // sets, so later tests get real schedulers again.
        RxJavaPlugins.reset();
    }
}
