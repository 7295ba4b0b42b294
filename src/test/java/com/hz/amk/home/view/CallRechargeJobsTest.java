/*
 * Covers phone top-up. It checks the carrier area shown for typed or picked numbers and paying
 * through Alipay up to the bill. It also checks that screens destroyed before their server calls
 * fail report no undelivered RxJava errors. open logs in and waits until the five amounts and the
 * area text have loaded, and the payment and area tests start from it. Contacts is registered
 * under the contacts authority so that picking from the phone book resolves to its single row.
 */
package com.hz.amk.home.view;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.support.v7.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.hz.amk.AppTest;
import com.hz.amk.R;
import com.hz.amk.mine.view.MineBillActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class CallRechargeJobsTest extends AppTest {

    private CallRechargeActivity open() throws Exception {
        login("13800000001", "abc12345");
        CallRechargeActivity screen = Robolectric.buildActivity(CallRechargeActivity.class).setup().get();
        // Both conditions matter: the tests click amounts by position and compare the area text
        // against what open left.
        waitFor(() -> screen.recyclerView.getAdapter().getItemCount() == 5 && screen.tvPhoneArea.length() > 0);
        return screen;
    }

    /** The server is down, and the failures arrive only after the screens have closed. */
    @Test
    public void screensClosedBeforeTheirCallsFailTakeTheFailureQuietly() throws Exception {
        // With the server stopped, every call the two screens make fails.
        server.stop();
        List<Runnable> calls = new ArrayList<>();
        List<Throwable> crashes = new ArrayList<>();
        // Each io task is queued into calls instead of being run. The failures can then be
        // delivered later, after both screens are destroyed.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.from(calls::add));
        // Errors that no subscriber takes go to crashes rather than the default handler, which
        // would rethrow them; the test expects the list to stay empty.
        RxJavaPlugins.setErrorHandler(crashes::add);
        try {
            Robolectric.buildActivity(CallRechargeActivity.class).setup().pause().stop().destroy();
            Robolectric.buildActivity(RechargeCheckStandOtherActivity.class, new Intent().putExtra("orderNo", "1"))
                    .setup().pause().stop().destroy();
            // An index loop is used instead of for-each because running a task may queue more
            // tasks into the same list, which an iterator would reject with
            // ConcurrentModificationException.
            for (int i = 0; i < calls.size(); i++) {
                calls.get(i).run();
            }
            // Idling the main looper delivers any results the tasks posted back to the main
            // thread.
            ShadowLooper.idleMainLooper();
            assertEquals(Collections.emptyList(), crashes);
        } finally {
            // The reset sits in finally so the queueing scheduler and error handler never leak
            // into other tests, even when an assertion fails.
            RxJavaPlugins.reset();
        }
    }

    @Test
    public void phoneTopUpPaysThroughAlipayAndShowsInTheBill() throws Exception {
        CallRechargeActivity screen = open();
        // Before anything is typed, the area reflects the logged-in account's own number.
        assertEquals("北京移动", screen.tvPhoneArea.getText().toString());
        screen.etPhoneNumber.setText("13571001234");
        waitFor(() -> "浙江杭州移动".equals(screen.tvPhoneArea.getText().toString()));
        // Measuring and laying out the RecyclerView creates its child views, without which
        // findViewHolderForAdapterPosition returns null.
        screen.recyclerView.measure(0, 0);
        screen.recyclerView.layout(0, 0, 1080, 1920);
        click(screen.recyclerView.findViewHolderForAdapterPosition(1).itemView);
        Intent pay = shadowOf(screen).getNextStartedActivity();
        assertEquals("13571001234", pay.getStringExtra("phone"));
        CallRechargeCheckStandActivity stand = Robolectric.buildActivity(CallRechargeCheckStandActivity.class, pay).setup().get();
        // Position 1 leads to a checkout price of 49.50 for the typed number.
        assertEquals("￥49.50", stand.payMoneyTv.getText().toString());
        // Both permissions are granted before paying so that the pay button goes on to the payment
        // step.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // the Alipay stand-in answers unpaid
        click(stand.button);
        waitFor(() -> "用户中途取消".equals(ShadowToast.getTextOfLatestToast()));
        // Even the unpaid attempt leaves an order with status "0" on the server. Orders are
        // appended, so index 0 is this first attempt.
        JsonArray orders = RechargeJobsTest.user("13800000001").getAsJsonArray("phoneOrders");
        JsonObject order = orders.get(0).getAsJsonObject();
        assertEquals("0", order.get("orderStatus").getAsString());
        assertEquals("13571001234", order.get("phone").getAsString());
        // Setting paidForTest makes the next pay answer as paid, so the checkout finishes and
        // opens the result screen.
        PayTask.paidForTest = true;
        click(stand.button);
        waitFor(() -> stand.isFinishing());
        Intent result = opened(stand, CallRechargeResultActivity.class);
        // The second order, at index 1, belongs to the paid attempt; confirmPay marks it paid on
        // the server so that it reaches the bill.
        server.confirmPay(RechargeJobsTest.user("13800000001").getAsJsonArray("phoneOrders").get(1)
                .getAsJsonObject().get("orderNo").getAsString());
        CallRechargeResultActivity done = Robolectric.buildActivity(CallRechargeResultActivity.class, result).setup().get();
        click(done.findViewById(R.id.look_order_tv));
        Intent bill = opened(done, MineBillActivity.class);
        MineBillActivity bills = Robolectric.buildActivity(MineBillActivity.class, bill).setup().get();
        RecyclerView list = bills.findViewById(R.id.list_bill);
        // Only the confirmed order is listed: one row, with a total of 49.50.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        assertEquals("49.50", text(bills, R.id.tv_allMoney));
    }

    @Test
    public void areaFollowsTheNumberTypedOrPickedAndShortOneIsRefused() throws Exception {
        CallRechargeActivity screen = open();
        // A ten-digit number is too short, so no area is looked up and the text is cleared.
        screen.etPhoneNumber.setText("1330000123");
        assertEquals("", screen.tvPhoneArea.getText().toString());
        // a short number is refused when paid
        screen.recyclerView.measure(0, 0);
        screen.recyclerView.layout(0, 0, 1080, 1920);
        click(screen.recyclerView.findViewHolderForAdapterPosition(0).itemView);
        Intent pay = shadowOf(screen).getNextStartedActivity();
        CallRechargeCheckStandActivity stand = Robolectric.buildActivity(CallRechargeCheckStandActivity.class, pay).setup().get();
        click(stand.button);
        waitFor(() -> "请输入正确的手机号".equals(ShadowToast.getTextOfLatestToast()));
        // The refused payment created no phone order on the server.
        assertEquals(0, RechargeJobsTest.user("13800000001").getAsJsonArray("phoneOrders").size());
        screen.etPhoneNumber.setText("10012345678");
        waitFor(() -> true);
        assertEquals("", screen.tvPhoneArea.getText().toString());
        // a contact picked from the phone book
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        click(screen.findViewById(R.id.img_contact));
        Intent pick = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // -1 is Activity.RESULT_OK. The data URI's id does not matter because the provider answers
        // every query alike.
        shadowOf(screen).receiveResult(pick, -1, new Intent().setData(Uri.parse("content://com.android.contacts/data/phones/7")));
        // The provider's number arrives with its dash and space removed, leaving 11 digits.
        assertEquals("13300001234", screen.etPhoneNumber.getText().toString());
        waitFor(() -> "北京电信".equals(screen.tvPhoneArea.getText().toString()));
        click(screen.findViewById(R.id.tv_bill));
        opened(screen, MineBillActivity.class);
    }

    /** The phone book's provider, holding one contact. */
    public static class Contacts extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"display_name", "data1"});
            cursor.addRow(new Object[]{"张三", "133-0000 1234"});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
