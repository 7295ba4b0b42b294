/*
 * Drives the mall screens under Robolectric and checks both the views and the mall orders that the
 * server object from AppTest stores for the user. The static helpers carry the shared steps.
 * details opens a goods page and waits for its model, and choose works the quantity dialog on that
 * page. start builds any screen from an intent caught with opened, and mallOrders reads the user's
 * stored orders. Tests that buy log in first, then take each next screen's intent from the one
 * before and start it themselves, so the whole flow is chained by hand.
 */
package com.hz.amk.mall.view;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hz.amk.AppTest;
import com.hz.amk.R;
import com.hz.amk.mall.adapter.MallChildAdapter;
import com.hz.amk.mall.model.MallTypeModel;
import com.hz.amk.mine.view.AddressAddActivity;
import com.hz.amk.mine.view.AddressListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The mall: its home, a type list, goods details, buying virtual and physical goods, the free
 * fuel card; with the stock, quantity, address and expiry rules.
 */
public class MallJobsTest extends AppTest {

    /**
     * Builds the goods page with the goods id in the "id" extra and returns only once its model
     * field is set, so callers can read the loaded name, price and stock views at once.
     */
    private static MallDetailsActivity details(String id) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MallDetailsActivity.class).putExtra("id", id);
        MallDetailsActivity screen = Robolectric.buildActivity(MallDetailsActivity.class, intent).setup().get();
        waitFor(() -> screen.model != null);
        return screen;
    }

    /** Opens the quantity dialog, picks the specification (when given) and taps plus or minus. */
    private static Dialog choose(MallDetailsActivity screen, int sku, int plus, int minus) {
        // The dialog is taken as the newest one shown, so this relies on the quantity row opening
        // it and nothing opening another dialog in between.
        click(screen.findViewById(R.id.select_num_ll));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A negative sku skips the specification. Otherwise the row view is fetched from the
        // adapter because performItemClick needs a view, and the index serves as both position and
        // id.
        if (sku >= 0) {
            AdapterView<?> skus = dialog.findViewById(R.id.dialog_lv);
            skus.performItemClick(skus.getAdapter().getView(sku, null, skus), sku, sku);
        }
        // Plus taps run before minus taps; choose(screen, 0, 1, 0) on goods that start at 1 leaves
        // a quantity of 2.
        for (int i = 0; i < plus; i++) {
            dialog.findViewById(R.id.add_ll).performClick();
        }
        for (int i = 0; i < minus; i++) {
            dialog.findViewById(R.id.reduce_ll).performClick();
        }
        return dialog;
    }

    /**
     * Parses the user's JSON from the server and returns its "mallOrders" array; tests read entry
     * 0 as the order they placed.
     */
    private static JsonArray mallOrders(String phone) {
        return new JsonParser().parse(server.userJson(phone)).getAsJsonObject().getAsJsonArray("mallOrders");
    }

    /**
     * Runs the full create, start and resume cycle for a screen started from a caught intent.
     */
    private static <T extends android.app.Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * The home must show three categories and the hot-sale section before the other counts are
     * checked: two banner pages and two entries in the calculate grid.
     */
    @Test
    public void mallShowsBannerTypesAndSectionsAndLeadsToTheDetails() throws Exception {
        MallActivity mall = Robolectric.buildActivity(MallActivity.class).setup().get();
        AdapterView<?> types = mall.findViewById(R.id.type_gv);
        waitFor(() -> types.getAdapter().getCount() == 3 && mall.findViewById(R.id.hot_sale_ll).getVisibility() == View.VISIBLE);
        assertEquals(2, ((android.support.v4.view.ViewPager) ((android.view.ViewGroup) mall.findViewById(R.id.mall_banner))
                .getChildAt(0)).getAdapter().getCount());
        assertEquals(2, ((AdapterView<?>) mall.findViewById(R.id.calculate_gv)).getAdapter().getCount());
        assertEquals(View.VISIBLE, mall.findViewById(R.id.valuable_ll).getVisibility());

        // Tapping the first category opens the type list with id "1", titled 汽车用品 (car
        // accessories), whose three goods load asynchronously.
        click(types.getChildAt(0));
        Intent typeIntent = opened(mall, MallTypeListActivity.class);
        assertEquals("1", typeIntent.getStringExtra("id"));
        MallTypeListActivity list = start(MallTypeListActivity.class, typeIntent);
        RecyclerView rv = list.findViewById(R.id.mall_rv);
        waitFor(() -> rv.getAdapter().getItemCount() == 3);
        assertEquals("汽车用品", text(list, R.id.title_txt));
        click(rv.getChildAt(0));
        Intent detailsIntent = opened(list, MallDetailsActivity.class);

        // The first goods opens as 车载手机支架 at ￥39.90. Its description is loaded into the WebView as
        // data, so the check reads the last loaded HTML.
        MallDetailsActivity details = details(detailsIntent.getStringExtra("id"));
        assertEquals("车载手机支架", text(details, R.id.name_tv));
        assertEquals("￥39.90", text(details, R.id.price_tv));
        assertTrue(shadowOf((WebView) details.findViewById(R.id.introduce_web)).getLastLoadDataWithBaseURL().data.contains("重力感应"));
        // Opening the quantity dialog without choosing a specification still shows the stock of 50
        // and both specifications.
        Dialog dialog = choose(details, -1, 0, 0);
        assertEquals("库存50件", text(dialog.findViewById(R.id.inventory_tv)));
        assertEquals(2, ((AdapterView<?>) dialog.findViewById(R.id.dialog_lv)).getAdapter().getCount());
        // a category sent without a name still draws
        MallChildAdapter categories = (MallChildAdapter) types.getAdapter();
        // Only keystr is set, so the name is null, and getView must draw the row without throwing.
        categories.setDatas(Collections.singletonList(new Gson().fromJson("{\"keystr\":\"9\"}", MallTypeModel.MallType.class)));
        categories.getView(0, null, types);
    }

    @Test
    public void buyVirtualGoodsLeavesTheOrderUnpaidAtTheCheckStand() throws Exception {
        login("13800000001", "abc12345");
        // The phone-state and storage permissions are granted before the goods page opens, so the
        // later Alipay step runs with them already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MallDetailsActivity details = details("403");
        // Goods 403 with its first specification and one plus tap gives a quantity of 2. Buying
        // then asks for confirmation in an AlertDialog whose positive button leads on.
        choose(details, 0, 1, 0).findViewById(R.id.sure_btn).performClick();
        assertEquals("2", text(details, R.id.buy_num_tv));
        click(details.findViewById(R.id.buy_btn));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Intent checkIntent = opened(details, MallCheckStandActivity.class);
        // The order already exists on the server before any payment: 2 units cost 39.80, so 19.90
        // each, under the specification 标准洗车.
        JsonObject order = mallOrders("13800000001").get(0).getAsJsonObject();
        assertEquals("39.80", order.get("money").getAsString());
        assertEquals("标准洗车", order.get("skuName").getAsString());

        MallCheckStandActivity check = start(MallCheckStandActivity.class, checkIntent);
        // The check stand shows the amount and a countdown from 30:00, so the first reading falls
        // between 29:50 and 30:00.
        waitFor(() -> text(check, R.id.pay_money_tv).equals("￥39.80"));
        assertTrue(text(check, R.id.time_tv).matches("29:5\\d|30:00"));
        // Before the payment flag is set, the Alipay payment ends with the 用户中途取消 (user cancelled
        // midway) toast.
        click(check.findViewById(R.id.button));
        waitFor(() -> "用户中途取消".equals(ShadowToast.getTextOfLatestToast()));
        // Picking WeChat and tapping pay leaves the order status at "0", the unpaid state named in
        // the test's title.
        click(check.findViewById(R.id.wx_ll));
        click(check.findViewById(R.id.button));
        assertEquals("0", mallOrders("13800000001").get(0).getAsJsonObject().get("status").getAsString());

        // With PayTask.paidForTest set, the next Alipay payment leads to the result screen, whose
        // status text says the platform will arrange delivery.
        PayTask.paidForTest = true;
        click(check.findViewById(R.id.zfb_ll));
        click(check.findViewById(R.id.button));
        RechargeMallResultsActivity result = start(RechargeMallResultsActivity.class, opened(check, RechargeMallResultsActivity.class));
        assertEquals("平台将安排发货，请注意接收相关信息", text(result, R.id.status_tv));
        assertPaidOnce(check);
    }

    /** The second Alipay tap must start one payment, not one per permission. */
    private static void assertPaidOnce(android.app.Activity check) throws Exception {
        // The wait and the looper run give a duplicate payment time to start a second result
        // screen. opened has already taken the first one from the queue, so any further started
        // activity fails the check.
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(check).getNextStartedActivity());
    }

    @Test
    public void buyPhysicalGoodsWithANewAddress() throws Exception {
        // User 13800000002 has no address. The order page shows the select-address prompt and
        // refuses to buy with 请选择收货地址 (choose a delivery address).
        login("13800000002", "abc12345");
        MallDetailsActivity details = details("401");
        // Goods 401 with its second specification and one plus tap gives 2 units, and the order
        // page's title is the goods' full name.
        choose(details, 1, 1, 0).findViewById(R.id.sure_btn).performClick();
        click(details.findViewById(R.id.buy_btn));
        MallActualActivity actual = start(MallActualActivity.class, opened(details, MallActualActivity.class));
        assertEquals("车载手机支架 重力感应 稳固防抖", text(actual, R.id.title_tv));
        waitFor(() -> actual.findViewById(R.id.select_address_tv).getVisibility() == View.VISIBLE);
        click(actual.findViewById(R.id.buy_btn));
        assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast());

        // Tapping the address row opens the address list as a picker. The test starts it itself
        // and keeps its controller so it can reload it later.
        click(actual.findViewById(R.id.address_ll));
        Intent pick = opened(actual, AddressListActivity.class);
        ActivityController<AddressListActivity> listScreen = Robolectric.buildActivity(AddressListActivity.class, pick).setup();
        AddressListActivity list = listScreen.get();
        waitFor(() -> list.findViewById(R.id.no_data_ll).getVisibility() == View.VISIBLE);
        // The empty list offers the add button; the new address is saved and the add screen
        // finishes.
        click(list.findViewById(R.id.add_btn));
        AddressAddActivity add = start(AddressAddActivity.class, opened(list, AddressAddActivity.class));
        ((TextView) add.findViewById(R.id.name_edt)).setText("王五");
        ((TextView) add.findViewById(R.id.phone_edt)).setText("13700000003");
        ((TextView) add.findViewById(R.id.address_edt)).setText("浙江省杭州市上城区解放路1号");
        click(add.findViewById(R.id.sure_btn));
        waitFor(add::isFinishing);
        // Pausing and resuming the list reloads it, so the new address appears as its single row.
        listScreen.pause().resume();
        AdapterView<?> rows = list.findViewById(R.id.lv);
        waitFor(() -> rows.getAdapter().getCount() == 1);
        // Tapping the row sets the list's result. receiveResult hands that code and intent to the
        // order page, because screens started by hand get no result routed to them.
        rows.performItemClick(rows.getAdapter().getView(0, null, rows), 0, 0);
        shadowOf(actual).receiveResult(pick, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        assertEquals("王五", text(actual, R.id.name_tv));

        ((TextView) actual.findViewById(R.id.remark_edt)).setText("工作日送货");
        // One more plus on the order page makes 3 units: 3 × 39.90 = 119.70, with 57.30 shown as
        // saved.
        click(actual.findViewById(R.id.add_ll));
        assertEquals("119.70", text(actual, R.id.total_money_tv));
        assertEquals("(省57.30)", text(actual, R.id.save_money_tv));
        click(actual.findViewById(R.id.buy_btn));
        MallActualCheckStandActivity check = start(MallActualCheckStandActivity.class, opened(actual, MallActualCheckStandActivity.class));
        // The order is read right after it is placed, so the remark and address checked at the end
        // were stored with the order, not at payment.
        JsonObject order = mallOrders("13800000002").get(0).getAsJsonObject();
        assertEquals("3", order.get("num").getAsString());
        assertEquals("银色", order.get("skuName").getAsString());
        waitFor(() -> text(check, R.id.pay_money_tv).length() > 0);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The first Alipay attempt ends in the cancel toast. After the flag is set, the second
        // attempt opens the result screen exactly once.
        click(check.findViewById(R.id.button));
        waitFor(() -> "用户中途取消".equals(ShadowToast.getTextOfLatestToast()));
        PayTask.paidForTest = true;
        click(check.findViewById(R.id.button));
        opened(check, RechargeMallResultsActivity.class);
        assertPaidOnce(check);
        assertEquals("工作日送货", order.get("remark").getAsString());
        assertEquals("浙江省杭州市上城区解放路1号", order.get("address").getAsString());
    }

    @Test
    public void freeFuelCardIsOrderedOncePerUser() throws Exception {
        login("13800000001", "abc12345");
        FreeReceiveOilActivity free = Robolectric.buildActivity(FreeReceiveOilActivity.class).setup().get();
        // The receiver name 张三 comes from the loaded model. The two cards offered are 中国石油 and
        // 中国石化 fuel cards, and the rule dialog lists three entries.
        waitFor(() -> free.model != null && text(free, R.id.name_tv).equals("张三"));
        assertEquals("中国石油加油卡", text(free, R.id.oil_name_tv));
        assertEquals("中国石化加油卡", text(free, R.id.oil_name1_tv));
        click(free.findViewById(R.id.rule_ll));
        assertEquals(3, ((AdapterView<?>) ShadowDialog.getLatestDialog().findViewById(R.id.oil_lv)).getAdapter().getCount());

        // oil1_ll picks the second card, so the order is for 中国石化加油卡 at 0.00.
        click(free.findViewById(R.id.oil1_ll));
        click(free.findViewById(R.id.buy_btn));
        opened(free, MallActualCheckStandActivity.class);
        JsonObject order = mallOrders("13800000001").get(0).getAsJsonObject();
        assertEquals("中国石化加油卡", order.get("goodsName").getAsString());
        assertEquals("0.00", order.get("money").getAsString());

        // A second request is refused with 每位用户限领一张 (one per user), and no new order is stored.
        click(free.findViewById(R.id.buy_btn));
        waitFor(() -> "每位用户限领一张".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, mallOrders("13800000001").size());
    }

    @Test
    public void freeFuelCardOrdersTheFirstOptionAgainOnceTheOptionsReload() throws Exception {
        login("13800000001", "abc12345");
        // The controller is kept so that a pause and resume can reload the options.
        ActivityController<FreeReceiveOilActivity> screen = Robolectric.buildActivity(FreeReceiveOilActivity.class).setup();
        FreeReceiveOilActivity free = screen.get();
        waitFor(() -> free.model != null && text(free, R.id.name_tv).equals("张三"));
        click(free.findViewById(R.id.oil1_ll));
        // The old model is held only to wait until resume replaces it with a new object. After
        // that reload the selection is back on the first card, so the order is for 中国石油加油卡 even
        // though the second card was picked.
        Object shown = free.model;
        screen.pause().resume();
        waitFor(() -> free.model != shown);
        click(free.findViewById(R.id.buy_btn));
        opened(free, MallActualCheckStandActivity.class);
        assertEquals("中国石油加油卡", mallOrders("13800000001").get(0).getAsJsonObject().get("goodsName").getAsString());
    }

    @Test
    public void freeFuelCardNeedsAnAddress() throws Exception {
        login("13800000002", "abc12345");
        FreeReceiveOilActivity free = Robolectric.buildActivity(FreeReceiveOilActivity.class).setup().get();
        // This user has no address: the select-address prompt shows, buying is refused and no mall
        // order is stored.
        waitFor(() -> free.model != null && free.findViewById(R.id.select_address_tv).getVisibility() == View.VISIBLE);
        click(free.findViewById(R.id.buy_btn));
        assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast());
        assertEquals(0, mallOrders("13800000002").size());
    }

    @Test
    public void quantityNeedsASpecificationAndStaysWithinStock() throws Exception {
        login("13800000001", "abc12345");
        MallDetailsActivity details = details("405");
        // Goods 405 with nothing chosen refuses to buy with 请添加购买数量 (add a purchase quantity).
        click(details.findViewById(R.id.buy_btn));
        assertEquals("请添加购买数量", ShadowToast.getTextOfLatestToast());
        // Five plus taps without a specification stop at 2. Confirming is refused with 请选择颜色分类
        // (choose a colour), and the page's quantity stays empty.
        Dialog dialog = choose(details, -1, 5, 0);
        assertEquals("2", text(dialog.findViewById(R.id.input_num_tv)));
        dialog.findViewById(R.id.sure_btn).performClick();
        assertEquals("请选择颜色分类", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(details, R.id.buy_num_tv));
        // Four minus taps after choosing the first specification leave 1, so the count never falls
        // below 1.
        dialog = choose(details, 0, 0, 4);
        assertEquals("1", text(dialog.findViewById(R.id.input_num_tv)));
    }

    @Test
    public void stockRunsOutAndComesBackWhenTheUnpaidOrderExpires() throws Exception {
        login("13800000001", "abc12345");
        MallDetailsActivity details = details("405");
        choose(details, 0, 1, 0).findViewById(R.id.sure_btn).performClick();
        click(details.findViewById(R.id.buy_btn));
        // The same order intent opens two order pages, as two buyers of the last units would.
        Intent order = opened(details, MallActualActivity.class);
        MallActualActivity first = start(MallActualActivity.class, order);
        MallActualActivity second = start(MallActualActivity.class, order);
        waitFor(() -> text(first, R.id.name_tv).equals("张三") && text(second, R.id.name_tv).equals("张三"));
        // The first page raises its quantity to 2 and buys, taking the whole stock at ￥258.00,
        // which is 129.00 each.
        click(first.findViewById(R.id.add_ll));
        assertEquals("2", text(first, R.id.input_num_tv));
        click(first.findViewById(R.id.buy_btn));
        Intent checkIntent = opened(first, MallActualCheckStandActivity.class);
        // The second page's purchase is refused with 库存不足 (insufficient stock), only one order
        // exists, and a freshly opened goods page refuses at once too.
        click(second.findViewById(R.id.buy_btn));
        waitFor(() -> "库存不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, mallOrders("13800000001").size());
        MallDetailsActivity soldOut = details("405");
        click(soldOut.findViewById(R.id.buy_btn));
        assertEquals("库存不足", ShadowToast.getTextOfLatestToast());

        // Moving the server clock on by 1801 seconds passes the 30:00 payment window by one
        // second.
        server.advanceTime(1801);
        MallActualCheckStandActivity check = start(MallActualCheckStandActivity.class, checkIntent);
        waitFor(() -> text(check, R.id.pay_money_tv).equals("￥258.00"));
        // Paying now shows 订单已超时，请重新下单 (order timed out, please order again) and sets the order's
        // status to "3". The stock of 2 is then back on the goods page.
        click(check.findViewById(R.id.button));
        AlertDialog late = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("订单已超时，请重新下单", shadowOf(late).getMessage().toString());
        assertEquals("3", mallOrders("13800000001").get(0).getAsJsonObject().get("status").getAsString());
        Dialog again = choose(details("405"), -1, 0, 0);
        assertEquals("库存2件", text(again.findViewById(R.id.inventory_tv)));
    }
}
