/*
 * Drives the fuel order, mall order and coupon list screens under Robolectric against the backend
 * that call and server reach. Each test logs in, sets up orders through the API, builds a list
 * activity and waits until each pager tab holds the expected rows, then clicks rows and checks the
 * started intent and the screen it opens. page finds a tab by the default tag FragmentPagerAdapter
 * gives it, so the pager at R.id.vp must use that adapter and the tab's fragment must already
 * exist.
 */
package com.hz.amk.mine.view;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.hz.amk.R;
import com.hz.amk.home.view.HtmlNoWebActivity;
import com.hz.amk.home.view.RechargeCheckStandActivity;
import com.hz.amk.home.view.RechargeResultsActivity;
import com.hz.amk.login.view.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Fuel orders, mall orders and coupons: their tabbed lists and the screens a row opens. */
public class OrderJobsTest extends MineJobScreens {

    /** The view of the pager's page at the position. */
    private static View page(FragmentActivity a, int position) {
        // Throws for a tab whose fragment has not been created yet, since findFragmentByTag then
        // gives null.
        return a.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp + ":" + position).getView();
    }

    private static Intent clickRow(FragmentActivity a, View page, int position) {
        // Runs the main looper's tasks due within the next second first, so adapter updates posted
        // earlier are in place before the row is found and clicked.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        row(page, R.id.lv, position).performClick();
        // Takes the intent off the shadow's queue, so each started activity is seen once; null
        // when the click started nothing.
        return shadowOf(a).getNextStartedActivity();
    }

    private static String fuelOrder(String goodsId, String cardId) throws Exception {
        return call("getRecharge", "goodsId", goodsId, "cardId", cardId).get("orderNo").getAsString();
    }

    private static String mallOrder(String goodsId, String addressId) throws Exception {
        // Orders one unit at the address and returns the hykMallOrder id, which is what a parcel's
        // details intent later carries as id.
        return call("getMallOrder", "id", goodsId, "num", "1", "addressId", addressId)
                .getAsJsonObject("hykMallOrder").get("id").getAsString();
    }

    @Test
    public void fuelOrdersListByTabAndPageAndAPendingOneIsPaid() throws Exception {
        login(PHONE, "abc12345");
        String paid = fuelOrder("101", "11");
        // getRechargePay takes the internal id, so it is read from the order's details by order
        // number.
        call("getRechargePay", "id", call("getOrderDetails", "orderNo", paid).getAsJsonObject("hykOrder").get("id").getAsString());
        String pending = fuelOrder("102", "12");
        // The controller is kept so the list can be paused while the checkout runs and resumed
        // after.
        ActivityController<OilOrderListActivity> controller = Robolectric.buildActivity(OilOrderListActivity.class).setup();
        OilOrderListActivity list = controller.get();
        // Tab 0 holds both orders, tab 1 the pending one and tab 2 the paid one, as the clicks
        // below bear out.
        waitFor(() -> rows(page(list, 0), R.id.lv) == 2 && rows(page(list, 1), R.id.lv) == 1 && rows(page(list, 2), R.id.lv) == 1);
        assertEquals("即时充值200元即时充值", text(row(page(list, 1), R.id.lv, 0), R.id.name_tv));
        assertEquals("￥100.00", text(row(page(list, 2), R.id.lv, 0), R.id.money_tv));

        // a done order opens its details
        Intent done = clickRow(list, page(list, 2), 0);
        assertEquals(OrderDetailsActivity.class.getName(), done.getComponent().getClassName());
        OrderDetailsActivity details = Robolectric.buildActivity(OrderDetailsActivity.class, done).setup().get();
        waitFor(() -> text(details, R.id.order_no_tv).equals(paid));
        assertEquals("即时充值100元", text(details, R.id.name_tv));
        assertEquals("售价100.00元/即时充值", text(details, R.id.package_tv));
        // Price 100.00 but paid 99.00, taken from the account balance as the pay way line shows.
        assertEquals("￥99.00", text(details, R.id.pay_money_tv));
        assertEquals("已完成", text(details, R.id.oil_status_tv));
        assertEquals("账户余额 (99.00元)", text(details, R.id.pay_way_tv));

        // a pending one goes to the checkout, which pays it from the balance
        Intent pay = clickRow(list, page(list, 1), 0);
        assertEquals(RechargeCheckStandActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(pending, pay.getStringExtra("orderNo"));
        controller.pause();
        RechargeCheckStandActivity checkout = Robolectric.buildActivity(RechargeCheckStandActivity.class, pay).setup().get();
        waitFor(() -> text(checkout, R.id.pay_money_tv).equals("￥197.00"));
        click(checkout.findViewById(R.id.button));
        waitFor(() -> checkout.isFinishing());
        opened(checkout, RechargeResultsActivity.class);
        // Paying the 197.00 shown left 704.00, so the balance was 901.00 before this payment.
        assertEquals(704.0, call("getMine").get("accountBalance").getAsDouble(), 0.001);
        controller.resume();
        waitFor(() -> rows(page(list, 2), R.id.lv) == 2);

        // ten more: the whole list comes in two pages
        for (int i = 0; i < 10; i++) {
            fuelOrder("101", "11");
        }
        // A fresh list loads from the start: 12 orders in all, of which the first page shows 10
        // and loading more adds the last 2.
        ActivityController<OilOrderListActivity> again = Robolectric.buildActivity(OilOrderListActivity.class).setup();
        View all = page(again.get(), 0);
        waitFor(() -> rows(all, R.id.lv) == 10);
        loadMore(all.findViewById(R.id.refresh), all.findViewById(R.id.lv));
        waitFor(() -> rows(all, R.id.lv) == 12);
    }

    @Test
    public void mallOrdersListByTabAndOpenTheirDetailsAndTheCourierPage() throws Exception {
        login(PHONE, "abc12345");
        String waiting = mallOrder("402", "21");
        // Confirming the payment on the server side, not in the app, moves this order to the tab
        // awaiting shipment.
        server.confirmPay(waiting);
        String shipped = mallOrder("401", "21");
        server.confirmPay(shipped);
        server.ship(shipped, "1");
        // Goods 403 with no address, left unpaid; it is the order checked as the virtual good
        // below.
        mallOrder("403", "");
        MallOrderListActivity list = Robolectric.buildActivity(MallOrderListActivity.class).setup().get();
        // All 3 orders on tab 0, one each on the tabs awaiting shipment and shipped, and tab 3
        // empty, as its no-data view shows.
        waitFor(() -> rows(page(list, 0), R.id.lv) == 3 && rows(page(list, 1), R.id.lv) == 1 && rows(page(list, 2), R.id.lv) == 1);
        waitFor(() -> page(list, 3).findViewById(R.id.no_data_ll).getVisibility() == View.VISIBLE);
        assertEquals("待发货", text(row(page(list, 1), R.id.lv, 0), R.id.status_tv));

        // a virtual good's order, still to pay
        Intent virtual = clickRow(list, page(list, 0), 0);
        // Row 0 of tab 0 is the last order made, so the list is expected newest first, and an
        // unpaid virtual order opens MallOrderDetailsActivity.
        assertEquals(MallOrderDetailsActivity.class.getName(), virtual.getComponent().getClassName());
        MallOrderDetailsActivity details = Robolectric.buildActivity(MallOrderDetailsActivity.class, virtual).setup().get();
        waitFor(() -> text(details, R.id.m_order_status_tv).equals("待支付"));
        assertEquals("￥19.90", text(details, R.id.m_money_tv));
        assertEquals("支付时间：", text(details, R.id.m_order_pay_time_tv));

        // a shipped parcel, with its courier page
        Intent actual = clickRow(list, page(list, 2), 0);
        assertEquals(MallActualOrderDetailsActivity.class.getName(), actual.getComponent().getClassName());
        assertEquals(shipped, actual.getStringExtra("id"));
        MallActualOrderDetailsActivity parcel = Robolectric.buildActivity(MallActualOrderDetailsActivity.class, actual).setup().get();
        waitFor(() -> text(parcel, R.id.m_order_status_tv).equals("已发货"));
        assertEquals("张三 13800000001", text(parcel, R.id.name_tv));
        assertEquals(View.VISIBLE, parcel.findViewById(R.id.order_kd_rl).getVisibility());
        assertEquals("顺丰速运", text(parcel, R.id.kd_name_tv));
        assertTrue(text(parcel, R.id.kd_number_tv).startsWith("SF"));
        // opened gives the intent the copy view starts; its htmlUrl extra is the courier tracking
        // page.
        String courier = opened(parcel, R.id.copy_tv, HtmlNoWebActivity.class).getStringExtra("htmlUrl");
        // The page is fetched over HTTP on the test thread rather than rendered in
        // HtmlNoWebActivity.
        String html = new OkHttpClient().newCall(new Request.Builder().url(courier).build()).execute().body().string();
        assertTrue(html, html.contains("顺丰速运") && html.contains("运单号：SF") && html.contains("运输中"));
    }

    @Test
    public void couponsListByTabAndAUsableOneLeadsToTopUp() throws Exception {
        login(PHONE, "abc12345");
        // The test creates no coupons: the 3, 1 and 1 rows across the tabs must already belong to
        // the logged-in account.
        CouponsListActivity list = Robolectric.buildActivity(CouponsListActivity.class).setup().get();
        waitFor(() -> rows(page(list, 0), R.id.lv) == 3 && rows(page(list, 1), R.id.lv) == 1 && rows(page(list, 2), R.id.lv) == 1);
        // The order of the usable coupons is not fixed, so the 连充满减券 row is taken from row 0, or
        // else row 1.
        int first = text(row(page(list, 0), R.id.lv, 0), R.id.title_tv).equals("连充满减券") ? 0 : 1;
        View usable = row(page(list, 0), R.id.lv, first);
        assertEquals("连充满减券", text(usable, R.id.title_tv));
        assertEquals("仅限加油连充使用", text(usable, R.id.limit_tv));
        assertEquals("加油金额满100元可用", text(usable, R.id.limit_money_tv));
        assertEquals("过期连充券", text(row(page(list, 2), R.id.lv, 0), R.id.title_tv));

        assertNull(clickRow(list, page(list, 1), 0));
        assertFalse(list.isFinishing());
        Intent topUp = clickRow(list, page(list, 0), 0);
        assertEquals(MainActivity.class.getName(), topUp.getComponent().getClassName());
        // A default of -1 makes a missing targetTab fail the check instead of passing as 0.
        assertEquals(0, topUp.getIntExtra("targetTab", -1));
        // Choosing a usable coupon opens the main screen on tab 0 and closes the list.
        assertTrue(list.isFinishing());
    }
}
