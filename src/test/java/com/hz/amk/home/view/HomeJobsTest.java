/*
 * Exercises the home tab of MainActivity. It checks the server content in the packet and mall
 * lists, the marquee of notices and purchases, and the banner. It also checks the pop-up ad for a
 * logged-in user and pull-to-refresh. home marks the first-run agreement as accepted, builds the
 * main screen, waits for the mall list and keeps the activity in main for the opened checks. pull,
 * token and orderId are static so other tests in the package can trigger refreshes and create
 * server orders.
 */
package com.hz.amk.home.view;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import android.support.v4.widget.SwipeRefreshLayout;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hz.amk.AppTest;
import com.hz.amk.common.UrlConfig;
import com.hz.amk.common.utils.SpUtils;
import com.hz.amk.R;
import com.hz.amk.login.view.MainActivity;
import com.hz.amk.mall.view.MallDetailsActivity;
import com.hz.amk.widget.marquee.MarqueeView;
import com.youth.banner.Banner;

import java.lang.reflect.Field;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class HomeJobsTest extends AppTest {

    /**
     * Set by home and read by the opened checks, which need the activity that started the next
     * screen.
     */
    private MainActivity main;

    private Fragment home() throws Exception {
        // the first-run agreement was accepted before
        SpUtils.put(RuntimeEnvironment.getApplication(), "first_description", false);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Fragment home = main.getSupportFragmentManager().findFragmentById(R.id.fragment1);
        RecyclerView mall = home.getView().findViewById(R.id.mall_rv);
        waitFor(() -> mall.getAdapter().getItemCount() > 0);
        return home;
    }

    @Test
    public void homeTabShowsServerContentAndOpensBanner() throws Exception {
        login("13800000001", "abc12345");
        Fragment home = home();
        android.view.View v = home.getView();
        // The packet list may fill after the mall list that home waits on, so it gets its own
        // wait.
        waitFor(() -> ((RecyclerView) v.findViewById(R.id.packet_rv)).getAdapter().getItemCount() == 4);
        assertEquals(4, ((RecyclerView) v.findViewById(R.id.mall_rv)).getAdapter().getItemCount());
        MarqueeView marquee = v.findViewById(R.id.marqueeView);
        waitFor(() -> marquee.getChildCount() == 4);
        assertEquals("关于端午节期间充值到账时间的公告", text(marquee.getChildAt(0)));
        // Notices come first in the marquee, followed by purchases with a masked phone number.
        assertEquals("用户136****5678购买了6个月连充", text(marquee.getChildAt(1)));
        Banner banner = v.findViewById(R.id.banner_one);
        ViewPager pager = (ViewPager) banner.getChildAt(0);
        assertEquals(4, pager.getAdapter().getCount());
        // the server's pop-up ad for a logged-in user
        Dialog pop = ShadowDialog.getLatestDialog();
        assertNotNull(pop);
        assertTrue(pop.isShowing());
        // The ad's body is the first child of the dialog's content view, so clicking it opens the
        // ad's web page.
        click(((android.view.ViewGroup) pop.findViewById(android.R.id.content)).getChildAt(0));
        Intent ad = opened(main, HtmlWebActivity.class);
        assertEquals(url("/hykweb/h5/newnovice.html"), ad.getStringExtra("htmlUrl"));
        // The banner page at index 1 opens mall details for item 401.
        tapPage(pager, 1);
        Intent next = opened(main, MallDetailsActivity.class);
        assertEquals("401", next.getStringExtra("id"));
        RecyclerView packets = v.findViewById(R.id.packet_rv);
        packets.measure(0, 0);
        packets.layout(0, 0, 1080, 3000);
        // The buy button inside the second packet row opens the package screen with item 202 and
        // an advised monthly amount of 500.
        click(packets.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_buy));
        next = opened(main, RechargePackageActivity.class);
        assertEquals("202", next.getStringExtra("itemId"));
        assertEquals(500, next.getIntExtra("adviceMoney", 0));
    }

    @Test
    public void guestGetsNoPopUpAndPullToRefreshShowsNewPurchase() throws Exception {
        android.view.View v = home().getView();
        // A guest gets no pop-up dialog at all.
        assertNull(ShadowDialog.getLatestDialog());
        MarqueeView marquee = v.findViewById(R.id.marqueeView);
        waitFor(() -> marquee.getChildCount() == 4);
        // another user buys and pays; the home tab learns of it on the next pull
        JsonObject order = call("getRecharge", "token", token("13800000001"), "cardId", "11", "goodsId", "101");
        call("getRechargePay", "token", token("13800000001"), "id", orderId(order), "type", "1", "payType", "0");
        pull(v.findViewById(R.id.home_refresh));
        waitFor(() -> marquee.getChildCount() == 5);
        // The new purchase lands at index 1, right after the notice, which raises the count from 4
        // to 5.
        assertEquals("用户138****0001购买了即时充值100元", text(marquee.getChildAt(1)));
        marquee.getChildAt(0).performClick();
        Intent next = opened(main, HtmlNoWebActivity.class);
        assertEquals(UrlConfig.NOTICE_ID + "701", next.getStringExtra("htmlUrl"));
    }

    /** Pulls a refresh layout down as the user does (the listener SwipeRefreshLayout calls). */
    static void pull(SwipeRefreshLayout layout) throws Exception {
        // Reflection reads SwipeRefreshLayout's private mListener field and calls its onRefresh
        // directly, the callback a real drag fires. This fails with NoSuchFieldException if the
        // field is renamed, and with a NullPointerException if no listener was set.
        Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
        f.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) f.get(layout)).onRefresh();
    }

    static String token(String phone) throws Exception {
        // Logs in with the shared password and answers the session token from the login reply.
        return call("goLogin", "phone", phone, "password", "abc12345").get("token").getAsString();
    }

    /**
     * Finds the server's id for a created order by matching orderNo in the stored orders. It
     * always searches user 13800000001's orders and returns null when there is no match.
     */
    static String orderId(JsonObject created) throws Exception {
        JsonObject user = new JsonParser().parse(server.userJson("13800000001")).getAsJsonObject();
        for (com.google.gson.JsonElement o : user.getAsJsonArray("orders")) {
            if (o.getAsJsonObject().get("orderNo").equals(created.get("orderNo"))) {
                return o.getAsJsonObject().get("id").getAsString();
            }
        }
        return null;
    }
}
