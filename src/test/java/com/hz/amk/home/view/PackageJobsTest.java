/*
 * Tests the package recharge screen. It covers the price with its discount and a coupon, the
 * monthly plan dialog, the amount rules and QR-code checkout for a large package. It also checks
 * that a coupon held by an unpaid order returns after the order lapses. open logs in and opens the
 * screen with an item id and an advised amount of 500. It waits until the packages, the second
 * list and the coupon count have all loaded. Results are checked both in the views and in the
 * server's stored orders through RechargeJobsTest's helpers.
 */
package com.hz.amk.home.view;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.hz.amk.AppTest;
import com.hz.amk.R;
import com.hz.amk.home.adapter.RechargePackageAdapter;
import com.hz.amk.home.model.HomeModel;
import com.hz.amk.mine.view.CouponsSelectListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class PackageJobsTest extends AppTest {

    private RechargePackageActivity open(String itemId) throws Exception {
        login("13800000001", "abc12345");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RechargePackageActivity.class)
                .putExtra("itemId", itemId).putExtra("adviceMoney", 500);
        RechargePackageActivity screen = Robolectric.buildActivity(RechargePackageActivity.class, intent).setup().get();
        // All three parts are awaited together because the tests read each of them right after
        // open returns.
        waitFor(() -> screen.gv.getAdapter().getCount() == 4 && screen.oilPageRv.getAdapter().getItemCount() == 2
                && screen.redTv.getText().toString().endsWith("张优惠券"));
        return screen;
    }

    @Test
    public void monthlyPackageWithCouponAndPlan() throws Exception {
        RechargePackageActivity screen = open("202");
        // 6 months of 500 at 9.5 (the activity discount before the 9.6 one)
        assertEquals("2850.00", screen.moneyTv.getText().toString());
        assertEquals("6个月", screen.planMonthTv.getText().toString());
        assertEquals("2张优惠券", screen.redTv.getText().toString());

        click(screen.oilPlanLl);
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        ListView plan = ShadowDialog.getLatestDialog().findViewById(R.id.listView);
        // The plan dialog lists one row per month of the package, each for the 500 monthly amount.
        assertEquals(6, plan.getAdapter().getCount());
        TextView first = (TextView) plan.getAdapter().getView(0, null, plan).findViewById(R.id.money_tv);
        assertEquals("￥500.00", first.getText().toString());

        click(screen.couponsLl);
        Intent pick = shadowOf(screen).getNextStartedActivity();
        // The amount is passed to the coupon list as the text of a double, 2850.0, not in the
        // two-decimal form shown on screen.
        assertEquals("2850.0", pick.getStringExtra("inputMoney"));
        CouponsSelectListActivity coupons = Robolectric.buildActivity(CouponsSelectListActivity.class, pick).setup().get();
        ListView lv = coupons.findViewById(R.id.lv);
        waitFor(() -> lv.getAdapter().getCount() == 3 && lv.getChildCount() == 3);
        // the 5000 minimum of the third coupon is not met: its row picks nothing
        lv.performItemClick(lv.getChildAt(2), 2, 2);
        assertFalse(coupons.isFinishing());
        lv.performItemClick(lv.getChildAt(0), 0, 0);
        // The list answers with result code 101, and the same code is fed back to the package
        // screen as the pick's result.
        assertEquals(101, shadowOf(coupons).getResultCode());
        shadowOf(screen).receiveResult(pick, 101, shadowOf(coupons).getResultIntent());
        assertEquals("-10.00", screen.redTv.getText().toString());
        // Worked: 2850.00 minus the 10.00 coupon gives 2840.00.
        assertEquals("2840.00", screen.moneyTv.getText().toString());

        click(screen.sureBtn);
        Intent next = opened(screen, RechargeCheckStandActivity.class);
        RechargeCheckStandActivity stand = RechargeJobsTest.checkStand(next);
        assertEquals("￥2840.00", stand.payMoneyTv.getText().toString());
        // The server order records the coupon amount of 10, so the discount is applied to the
        // order and not only to the display.
        assertEquals(10.0, RechargeJobsTest.order("13800000001", next.getStringExtra("orderNo"))
                .get("redpackageAmt").getAsDouble(), 0.001);
    }

    @Test
    public void anotherPackageDropsTheChosenCouponAndARefreshSelectsTheFirstAgain() throws Exception {
        RechargePackageActivity screen = open(null);
        // Feeds a chosen coupon straight into onActivityResult. Picking another package must then
        // drop it, so the price goes back to 2850.00 and the order carries no coupon amount.
        screen.onActivityResult(101, 101, new Intent().putExtra("redId", "31").putExtra("redMoney", 10.0));
        screen.gv.performItemClick(null, 1, 1);
        assertEquals("2850.00", screen.moneyTv.getText().toString());
        click(screen.sureBtn);
        String orderNo = opened(screen, RechargeCheckStandActivity.class).getStringExtra("orderNo");
        assertEquals(0, RechargeJobsTest.order("13800000001", orderNo).get("redpackageAmt").getAsDouble(), 0.001);
        screen.gv.performItemClick(null, 2, 2);
        HomeJobsTest.pull(screen.refresh);
        // After a refresh the first package is selected again, and its plan shows three months.
        waitFor(() -> "3个月".equals(screen.planMonthTv.getText().toString()));
        // a package sent without a label shows no tag
        RechargePackageAdapter adapter = (RechargePackageAdapter) screen.gv.getAdapter();
        // setDatas replaces the adapter's data with one package parsed from JSON that has no label
        // field.
        adapter.setDatas(Collections.singletonList(new Gson().fromJson("{\"cycle\":\"1\",\"discount\":\"9.9\"}",
                HomeModel.HomeRecharge.class)));
        assertEquals(View.GONE, adapter.getView(0, null, screen.gv).findViewById(R.id.label_tv).getVisibility());
    }

    @Test
    public void monthlyAmountRules() throws Exception {
        RechargePackageActivity screen = open(null);
        // Each pair is an input and the toast it must raise: 250 is not a multiple of 100, 50 is
        // below the minimum, the empty string is no amount, and 20000 is over the maximum.
        String[][] cases = {{"250", "充值金额只能为100的倍数"}, {"50", "加油连充最低100元"}, {"", "请输入充值金额"},
                {"20000", "每月充值金额为100至10000元，且为100的整数倍"}};
        for (String[] c : cases) {
            screen.inputMoneyTv.setText(c[0]);
            click(screen.sureBtn);
            // Each case waits for its own toast text, so the cases cannot pass on the previous
            // case's message.
            waitFor(() -> c[1].equals(ShadowToast.getTextOfLatestToast()));
        }
        // None of the refused amounts created an order.
        assertEquals(0, RechargeJobsTest.user("13800000001").getAsJsonArray("orders").size());
        // the steppers keep the amount within 100..10000
        screen.inputMoneyTv.setText("10000");
        // At 10000 the add step changes nothing. From 150 the reduce step lands on 100 rather than
        // 50, since 100 is the floor.
        click(screen.addBtn);
        assertEquals("10000", screen.inputMoneyTv.getText().toString());
        screen.inputMoneyTv.setText("150");
        click(screen.reduceBtn);
        assertEquals("100", screen.inputMoneyTv.getText().toString());
    }

    @Test
    public void largePackageIsPaidByQrCode() throws Exception {
        RechargePackageActivity screen = open("203");
        screen.inputMoneyTv.setText("10000");
        click(screen.sureBtn);
        Intent next = opened(screen, RechargeCheckStandOtherActivity.class);
        String orderNo = next.getStringExtra("orderNo");
        RechargeCheckStandOtherActivity stand = Robolectric.buildActivity(RechargeCheckStandOtherActivity.class, next).setup().get();
        waitFor(() -> stand.tvCode.getText().length() > 0 && stand.payMoneyTv.getText().length() > 0);
        assertEquals("￥111600.00", stand.payMoneyTv.getText().toString());
        // The code shown on the QR checkout is the order number, and the copy button puts that
        // number on the clipboard.
        assertEquals(orderNo, stand.tvCode.getText().toString());
        click(stand.findViewById(R.id.btn_code));
        ClipboardManager clip = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(orderNo, clip.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        // The storage permission is granted so that saving the QR image goes through.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        waitFor(() -> stand.imageQrcode.getDrawable() != null);
        click(stand.findViewById(R.id.btn_qrcode));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // Copying and saving leave the order unpaid, with status "0".
        assertEquals("0", RechargeJobsTest.order("13800000001", orderNo).get("orderStatus").getAsString());
    }

    @Test
    public void couponHeldByAnUnpaidOrderComesBackWhenItExpires() throws Exception {
        // This unpaid order holds coupon 31, so the list below first shows two coupons instead of
        // three.
        RechargeJobsTest.create("13800000001", "getRechargePackage", "cardId", "11", "goodsId", "202",
                "stagesAmt", "500", "redpackageId", "31");
        Intent pick = new Intent(RuntimeEnvironment.getApplication(), CouponsSelectListActivity.class)
                .putExtra("inputMoney", "2850.0").putExtra("goodsId", "202");
        CouponsSelectListActivity coupons = Robolectric.buildActivity(CouponsSelectListActivity.class, pick).setup().get();
        ListView lv = coupons.findViewById(R.id.lv);
        waitFor(() -> lv.getAdapter().getCount() == 2);
        // Moving the server clock forward by 1801 lets the unpaid order lapse and release its
        // coupon, so the refresh shows three coupons.
        server.advanceTime(1801);
        HomeJobsTest.pull(coupons.findViewById(R.id.refresh));
        waitFor(() -> lv.getAdapter().getCount() == 3);
        // The released coupon is listed first.
        assertEquals("连充满减券", text(lv.getAdapter().getView(0, null, lv), R.id.title_tv));
    }
}
