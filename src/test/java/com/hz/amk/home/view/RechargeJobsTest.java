/*
 * Drives the fuel-card recharge flow in Robolectric against the shared test server and checks each
 * outcome twice: once in what the screens show, and once in the user and order JSON the server now
 * holds. Orders are made either through the recharge screen or directly with create, which sets
 * the user's token and calls the server. Either way, the order number reaches
 * RechargeCheckStandActivity as the only intent extra. checkStand waits until the order has loaded
 * before any amount is read. WXPayJobsTest reuses user, order, create, stand and checkStand.
 */
package com.hz.amk.home.view;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hz.amk.AppTest;
import com.hz.amk.R;

import com.alipay.sdk.app.PayTask;
import com.hz.amk.common.base.BaseApplication;
import com.hz.amk.home.adapter.RechargeAdapter;
import com.hz.amk.home.model.HomeModel;
import com.hz.amk.mine.view.AddOilCardActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RechargeJobsTest extends AppTest {

    /**
     * Parses the server's user JSON afresh on every call, so each assertion sees the state left by
     * the latest request and not a copy taken earlier.
     */
    static JsonObject user(String phone) {
        return new JsonParser().parse(server.userJson(phone)).getAsJsonObject();
    }

    /**
     * Scans the user's "orders" array in order and compares orderNo strings. It returns null when
     * nothing matches, so a chained get then fails with NullPointerException rather than with an
     * assertion message.
     */
    static JsonObject order(String phone, String orderNo) {
        for (com.google.gson.JsonElement o : user(phone).getAsJsonArray("orders")) {
            if (o.getAsJsonObject().get("orderNo").getAsString().equals(orderNo)) {
                return o.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * setup runs the activity through resume, but the amounts arrive later. Waiting until
     * pay_money_tv has text lets callers read the amount, countdown and pay-way fields without
     * racing that load.
     */
    static RechargeCheckStandActivity checkStand(Intent intent) throws Exception {
        RechargeCheckStandActivity stand = Robolectric.buildActivity(RechargeCheckStandActivity.class, intent).setup().get();
        TextView money = stand.findViewById(R.id.pay_money_tv);
        waitFor(() -> money.getText().length() > 0);
        return stand;
    }

    @Test
    public void instantTopUpPaidFromBalance() throws Exception {
        login("13800000001", "abc12345");
        RechargeActivity screen = Robolectric.buildActivity(RechargeActivity.class).setup().get();
        RecyclerView cards = screen.findViewById(R.id.oil_page_rv);
        GridView goods = screen.findViewById(R.id.gv);
        // The seeded account 13800000001 has two cards and four goods. Clicking before both lists
        // are filled would pick from empty adapters.
        waitFor(() -> cards.getAdapter().getItemCount() == 2 && goods.getAdapter().getCount() == 4);
        // Selecting position 1, the second goods, sets the amount to pay to 197.00.
        goods.performItemClick(null, 1, 1);
        assertEquals("197.00", screen.moneyTv.getText().toString());
        click(screen.findViewById(R.id.sure_btn));
        Intent next = opened(screen, RechargeCheckStandActivity.class);
        String orderNo = next.getStringExtra("orderNo");
        // The order is already on the server when the checkstand opens, carrying the card number
        // chosen on the recharge screen.
        assertEquals("9030000000000001", order("13800000001", orderNo).get("cardNo").getAsString());

        RechargeCheckStandActivity stand = checkStand(next);
        assertEquals("￥197.00", stand.payMoneyTv.getText().toString());
        // The countdown starts at 30:00; any 29:xx also passes, allowing for seconds that elapse
        // before the text is read.
        assertTrue(stand.timeTv.getText().toString().matches("30:00|29:[0-5]\\d"));
        assertEquals("(余额支付197.00元)", stand.combinationPayTv.getText().toString());
        click(stand.button);
        waitFor(() -> stand.isFinishing());
        Intent result = opened(stand, RechargeResultsActivity.class);
        assertEquals("1", result.getStringExtra("type"));
        assertEquals("2", order("13800000001", orderNo).get("orderStatus").getAsString());
        // The balance starts at 1000, so paying 197 from it leaves 1000 − 197 = 803. The order
        // moves to status "2" and the results page gets type "1".
        assertEquals(803.0, user("13800000001").getAsJsonObject("user").get("accountBalance").getAsDouble(), 0.001);
        // a price with one decimal place keeps its amount
        ((RechargeAdapter) goods.getAdapter()).setDatas(Collections.singletonList(
                new Gson().fromJson("{\"prices\":\"99.5\"}", HomeModel.HomeRecharge.class)));
        // The label is "售价" + value + "元" with the value unchanged, so "99.5" is not padded to
        // "99.50".
        assertEquals("售价99.5元", text(goods.getAdapter().getView(0, null, goods), R.id.price_tv));
    }

    /** An order made as the screens make it, through the server. */
    static String create(String phone, String call, String... kv) throws Exception {
        // The token HomeJobsTest gives for the phone is set on the app, so call acts as that user
        // without a login screen. kv holds alternating parameter names and values.
        BaseApplication.getInstance().setToken(HomeJobsTest.token(phone));
        return call(call, kv).get("orderNo").getAsString();
    }

    /**
     * Only orderNo is passed; the checkstand loads the amount, the balance part and the deadline
     * from the server by that number.
     */
    static Intent stand(Class<?> type, String orderNo) {
        return new Intent(RuntimeEnvironment.getApplication(), type).putExtra("orderNo", orderNo);
    }

    @Test
    public void balanceShortOfTheOrderIsCombinedWithAlipay() throws Exception {
        String orderNo = create("13800000001", "getRechargePackage", "cardId", "11", "goodsId", "203", "stagesAmt", "1000");
        RechargeCheckStandActivity stand = checkStand(stand(RechargeCheckStandActivity.class, orderNo));
        assertEquals("￥11160.00", stand.payMoneyTv.getText().toString());
        assertEquals("(余额支付1000.00元)", stand.combinationPayTv.getText().toString());
        // A package order of 11160.00 against a balance of 1000.00 splits into 1000.00 from the
        // balance and 11160.00 − 1000.00 = 10160.00 by Alipay.
        assertEquals("(支付宝支付10160.00)元", stand.zfbPayTv.getText().toString());
        // Robolectric reports a permission as denied unless it has been granted on the shadow
        // application, so these two are granted before the pay button is clicked.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // the Alipay stand-in answers unpaid: the balance part is fixed on the order, nothing is taken
        click(stand.button);
        waitFor(() -> "用户中途取消".equals(ShadowToast.getTextOfLatestToast()));
        waitFor(() -> "组合支付".equals(stand.payWayTv.getText().toString()));
        JsonObject order = order("13800000001", orderNo);
        // After the unpaid answer, the order stays at status "0" with balancePayment set to 1000.
        // The account still holds its full 1000.
        assertEquals("0", order.get("orderStatus").getAsString());
        assertEquals(1000.0, order.get("balancePayment").getAsDouble(), 0.001);
        assertEquals(1000.0, user("13800000001").getAsJsonObject("user").get("accountBalance").getAsDouble(), 0.001);
        // paid: the result page opens, and the notify takes the balance part
        PayTask.paidForTest = true;
        click(stand.button);
        waitFor(() -> stand.isFinishing());
        // A combined payment opens the results page with type "0", where a balance-only payment
        // gives "1".
        assertEquals("0", shadowOf(stand).getNextStartedActivity().getStringExtra("type"));
        // confirmPay plays the payment notify. Only then is the balance part taken, leaving 1000 −
        // 1000 = 0, and the order set to status "2".
        assertTrue(server.confirmPay(orderNo));
        assertEquals(0.0, user("13800000001").getAsJsonObject("user").get("accountBalance").getAsDouble(), 0.001);
        assertEquals("2", order("13800000001", orderNo).get("orderStatus").getAsString());
    }

    @Test
    public void orderExpiresAfterThirtyMinutes() throws Exception {
        String orderNo = create("13800000001", "getRecharge", "cardId", "11", "goodsId", "101");
        RechargeCheckStandActivity open = checkStand(stand(RechargeCheckStandActivity.class, orderNo));
        // 1801 seconds is one second past the 30-minute window of 1800 seconds.
        server.advanceTime(1801);
        click(open.button);
        waitFor(() -> "订单已超时，请重新下单".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("3", order("13800000001", orderNo).get("orderStatus").getAsString());
        // The expired order is set to status "3", and the balance of 1000 is left untouched.
        assertEquals(1000.0, user("13800000001").getAsJsonObject("user").get("accountBalance").getAsDouble(), 0.001);
        // opened again, the screen knows from the server's clock that the time is up
        RechargeCheckStandActivity again = checkStand(stand(RechargeCheckStandActivity.class, orderNo));
        assertEquals("", again.timeTv.getText().toString());
        click(again.button);
        // On the reopened screen, the timeout comes as a dialog on clicking pay, where the first
        // screen gave only a toast.
        assertEquals("订单已超时，请重新下单", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void userWithoutFuelCardIsRefused() throws Exception {
        login("13800000002", "abc12345");
        RechargeActivity screen = Robolectric.buildActivity(RechargeActivity.class).setup().get();
        // Account 13800000002 has no fuel card, which the screen shows by making addOilCardLl
        // visible once its data has loaded.
        waitFor(() -> screen.gv.getAdapter().getCount() == 4 && screen.addOilCardLl.getVisibility() == View.VISIBLE);
        click(screen.findViewById(R.id.sure_btn));
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("当前账户暂未添加油卡，是否继续下单?", shadowOf(ask).getMessage().toString());
        // Confirming the dialog still sends the order; it is the server that refuses it, and the
        // empty "orders" array shows nothing was stored.
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> "请先添加油卡".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, user("13800000002").getAsJsonArray("orders").size());
        click(screen.addOilCardLl);
        opened(screen, AddOilCardActivity.class);
    }
}
