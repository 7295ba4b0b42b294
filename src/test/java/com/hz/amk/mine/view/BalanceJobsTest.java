/*
 * Checks the balance, card exchange, exchange record and monthly bill screens for logged-in users.
 * topUp places an Alipay phone top-up through the server call the top-up screen uses. paidTopUp
 * then confirms payment of the newest phone order, so the bill tests can set up paid and unpaid
 * orders before the bill screen opens. The balance screen reloads on pause and resume, and the
 * exchange test relies on that to see the raised balance.
 */
package com.hz.amk.mine.view;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.hz.amk.AppTest;
import com.hz.amk.R;
import com.hz.amk.login.view.MainActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Balance (show, exchange a recharge card, exchange record) and the monthly bill.
 */
public class BalanceJobsTest extends AppTest {

    /** A phone top-up of the goods ordered through the server as the top-up screen does (Alipay, unpaid). */
    static void topUp(String phone, String goodsId) throws Exception {
        call("getOrderMobilePayZFB", "phone", phone, "goodsId", goodsId);
    }

    /** A phone top-up ordered and then paid. */
    static void paidTopUp(String phone, String goodsId) throws Exception {
        topUp(phone, goodsId);
        // The newest phone order is the last in the user's array, and confirmPay must return true
        // for it.
        JsonArray orders = new JsonParser().parse(server.userJson(phone)).getAsJsonObject().getAsJsonArray("phoneOrders");
        assertTrue(server.confirmPay(orders.get(orders.size() - 1).getAsJsonObject().get("orderNo").getAsString()));
    }

    @Test
    public void exchangeCardRaisesBalanceAndIsRecorded() throws Exception {
        login("13800000001", "abc12345");
        // The controller is kept so the screen can be resumed after the exchange.
        ActivityController<MineBalanceActivity> c = Robolectric.buildActivity(MineBalanceActivity.class).setup();
        MineBalanceActivity balance = c.get();
        View shown = balance.findViewById(R.id.balance_tv);
        waitFor(() -> "1000.00".equals(text(shown)));
        click(balance.findViewById(R.id.exchange_tv));
        BalanceExchangeActivity exchange = Robolectric.buildActivity(BalanceExchangeActivity.class,
                shadowOf(balance).getNextStartedActivity()).setup().get();
        ((EditText) exchange.findViewById(R.id.num_edt)).setText("8800000002");
        ((EditText) exchange.findViewById(R.id.pwd_edt)).setText("222222");
        // Card 8800000002 with its password is accepted with a 充值成功 (top-up succeeded) dialog,
        // whose positive button closes the exchange screen.
        click(exchange.findViewById(R.id.button));
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog done = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("充值成功", shadowOf(done).getMessage().toString());
        done.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(exchange::isFinishing);

        // Resuming reloads the balance: 1000.00 plus the card's 200 gives 1200.00.
        c.pause().resume();
        waitFor(() -> "1200.00".equals(text(shown)));
        // The record screen shows 2 exchanges totalling 250 and hides its second amount field.
        click(balance.findViewById(R.id.right_layout));
        BalanceRecordActivity record = Robolectric.buildActivity(BalanceRecordActivity.class,
                shadowOf(balance).getNextStartedActivity()).setup().get();
        waitFor(() -> "2".equals(text(record.findViewById(R.id.num_tv))));
        assertEquals("250", text(record.findViewById(R.id.money_tv)));
        assertEquals(View.GONE, record.findViewById(R.id.money1_tv).getVisibility());
        assertEquals(2, ((ListView) record.findViewById(R.id.lv)).getAdapter().getCount());

        // The bottom button opens the main screen.
        click(balance.findViewById(R.id.button));
        opened(balance, MainActivity.class);
    }

    @Test
    public void wrongOrUsedCardIsRefused() throws Exception {
        login("13800000002", "abc12345");
        MineBalanceActivity balance = Robolectric.buildActivity(MineBalanceActivity.class).setup().get();
        // A condition that is true at once just gives the screen one pass of loading. With a zero
        // balance the exchange link stays hidden, and the bottom button opens the exchange screen
        // instead.
        waitFor(() -> true);
        assertEquals(View.GONE, balance.findViewById(R.id.exchange_tv).getVisibility());
        click(balance.findViewById(R.id.button));
        Intent next = opened(balance, BalanceExchangeActivity.class);
        BalanceExchangeActivity exchange = Robolectric.buildActivity(BalanceExchangeActivity.class, next).setup().get();
        Button button = exchange.findViewById(R.id.button);
        EditText num = exchange.findViewById(R.id.num_edt);
        EditText pwd = exchange.findViewById(R.id.pwd_edt);
        // The button is enabled only once both fields have text.
        num.setText("8800000001");
        assertFalse(button.isEnabled());
        pwd.setText("000000");
        assertTrue(button.isEnabled());
        // A wrong password is refused with 卡号或密码错误, and a used card with 该卡已被使用. The screen stays
        // open and the stored balance stays 0.0.
        click(button);
        waitFor(() -> "卡号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        num.setText("8800000009");
        pwd.setText("999999");
        click(button);
        waitFor(() -> "该卡已被使用".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(exchange.isFinishing());
        assertTrue(server.userJson("13800000002").contains("\"accountBalance\":0.0"));
    }

    @Test
    public void billShowsPaidOrdersOfChosenMonth() throws Exception {
        login("13800000002", "abc12345");
        // Two paid top-ups and one unpaid: only paid orders count, so the list has 2 rows and the
        // month's total is 128.70.
        paidTopUp("13800000002", "301");
        paidTopUp("13800000002", "303");
        topUp("13800000002", "305");
        MineBillActivity bill = Robolectric.buildActivity(MineBillActivity.class).setup().get();
        RecyclerView list = bill.findViewById(R.id.list_bill);
        waitFor(() -> "128.70".equals(text(bill.findViewById(R.id.tv_allMoney))));
        assertEquals(2, list.getAdapter().getItemCount());

        // The date picker is set to the first of the previous month. Calendar months start at 0,
        // so the label adds 1; month index 2 shows as -03.
        click(bill.findViewById(R.id.layout_time));
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar before = Calendar.getInstance();
        before.add(Calendar.MONTH, -1);
        picker.updateDate(before.get(Calendar.YEAR), before.get(Calendar.MONTH), 1);
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> bill.findViewById(R.id.no_data_ll).getVisibility() == View.VISIBLE);
        assertEquals(String.format(Locale.ROOT, "%d-%02d", before.get(Calendar.YEAR), before.get(Calendar.MONTH) + 1),
                text(bill.findViewById(R.id.tv_time)));
        assertEquals("0.00", text(bill.findViewById(R.id.tv_allMoney)));
    }

    @Test
    public void billLoadsMorePagesUntilTheLast() throws Exception {
        login("13800000002", "abc12345");
        // Eleven paid top-ups of goods 301: the first page holds 10, while the total of 328.90 =
        // 11 × 29.90 counts all eleven.
        for (int i = 0; i < 11; i++) {
            paidTopUp("13800000002", "301");
        }
        MineBillActivity bill = Robolectric.buildActivity(MineBillActivity.class).setup().get();
        RecyclerView list = bill.findViewById(R.id.list_bill);
        SmartRefreshLayout refresh = bill.findViewById(R.id.layout_refresh);
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        assertEquals("328.90", text(bill.findViewById(R.id.tv_allMoney)));
        // A nested scroll of 50 loads the second page with the eleventh order. After that, a
        // further scroll starts no refresh because the last page has been reached.
        refresh.onNestedScroll(list, 0, 0, 0, 50);
        waitFor(() -> list.getAdapter().getItemCount() == 11);
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        refresh.onNestedScroll(list, 0, 0, 0, 50);
        assertFalse(refresh.isRefreshing());
    }
}
