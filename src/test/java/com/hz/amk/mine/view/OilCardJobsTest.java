/*
 * Covers the fuel-card screens: the card list, the add form with its checks, the card details with
 * deletion, and a card's paged order record. Results are checked on screen and in the server's
 * user JSON, where cards counts stored cards. The list activity stays alive while the form or
 * details screen finishes, so its rows are polled afterwards to see it reload.
 */
package com.hz.amk.mine.view;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.hz.amk.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The fuel cards: list, add (with the screen's rules), details, delete and a card's orders. */
public class OilCardJobsTest extends MineJobScreens {

    /**
     * Splitting on the quoted key gives one more piece than there are occurrences, hence the minus
     * 1; e.g. two cards give three pieces and a count of 2. Every occurrence of the key in the
     * JSON is counted.
     */
    private static int cards() {
        return server.userJson(PHONE).split("\"oliCardNo\"").length - 1;
    }

    /**
     * Sets all four fields on each call, so a later fill fully replaces the previous attempt's
     * values.
     */
    private static void fill(Activity a, String phone, String cardNo, String again, String name) {
        ((EditText) a.findViewById(R.id.phone_edt)).setText(phone);
        ((EditText) a.findViewById(R.id.card_no_edt)).setText(cardNo);
        ((EditText) a.findViewById(R.id.sure_card_no_edt)).setText(again);
        ((EditText) a.findViewById(R.id.name_edt)).setText(name);
    }

    @Test
    public void addsACardThatTheListThenShows() throws Exception {
        login(PHONE, "abc12345");
        OilManagerActivity list = Robolectric.buildActivity(OilManagerActivity.class).setup().get();
        View root = list.getWindow().getDecorView();
        // The user starts with two cards on the server.
        waitFor(() -> rows(root, R.id.lv) == 2);
        assertEquals("中石油 油卡", text(row(root, R.id.lv, 0), R.id.oil_type_tv));
        // The list shows the card number in groups of four.
        assertEquals("9030 0000 0000 0001", text(row(root, R.id.lv, 0), R.id.no_tv));

        Intent add = opened(list, R.id.right_layout, AddOilCardActivity.class);
        AddOilCardActivity form = Robolectric.buildActivity(AddOilCardActivity.class, add).setup().get();
        // Selects sh_rl before filling; the 19-digit number entered here is then listed under the
        // second card type.
        click(form.findViewById(R.id.sh_rl));
        fill(form, "13911112222", "1000113300000000009", "1000113300000000009", "李四");
        // The field regroups the digits as they are typed, the last group shorter: 19 digits give
        // 4 + 4 + 4 + 4 + 3.
        assertEquals("1000 1133 0000 0000 009", text(form, R.id.card_no_edt));
        click(form.findViewById(R.id.button));
        // Adding goes through a confirmation dialog, and the request is sent only after its
        // positive button.
        confirm();
        waitFor(form::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        // The server stores the number without spaces, so the grouping is only on screen.
        assertTrue(server.userJson(PHONE).contains("\"oliCardNo\":\"1000113300000000009\",\"phone\":\"13911112222\""));
        // The list reloads after the form finishes and shows the new card as row 2.
        waitFor(() -> rows(root, R.id.lv) == 3);
        assertEquals("中石化 油卡", text(row(root, R.id.lv, 2), R.id.oil_type_tv));
    }

    @Test
    public void theFormAndTheServerRefuseBadCards() throws Exception {
        login(PHONE, "abc12345");
        AddOilCardActivity form = Robolectric.buildActivity(AddOilCardActivity.class).setup().get();
        // A 10-digit phone is refused by the form before any card checks.
        fill(form, "1391111222", "9030000000000002", "9030000000000002", "李四");
        click(form.findViewById(R.id.button));
        assertEquals("请正确输入手机号码", ShadowToast.getTextOfLatestToast());

        // Sinopec takes 19 digits, PetroChina 16
        click(form.findViewById(R.id.sh_rl));
        // A 16-digit number is refused while sh_rl is selected.
        fill(form, "13911112222", "9030000000000002", "9030000000000002", "李四");
        click(form.findViewById(R.id.button));
        assertEquals("加油卡号位数不正确", ShadowToast.getTextOfLatestToast());
        // Back on sy_rl, where 16 digits pass, the mismatch between the two number fields is
        // caught.
        click(form.findViewById(R.id.sy_rl));
        fill(form, "13911112222", "9030000000000002", "9030000000000003", "李四");
        click(form.findViewById(R.id.button));
        assertEquals("两次输入加油卡号不一致", ShadowToast.getTextOfLatestToast());

        // the card the user already has
        fill(form, "13911112222", "9030000000000001", "9030000000000001", "李四");
        click(form.findViewById(R.id.button));
        confirm();
        waitFor(() -> "该油卡已添加".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(form.isFinishing());
        // The refused add leaves the stored count at 2.
        assertEquals(2, cards());
    }

    @Test
    public void detailsShowTheCardAndDeleteIt() throws Exception {
        login(PHONE, "abc12345");
        // Creates a recharge order for card 11 and pays it, so the details screen has a paid order
        // to show.
        String no = call("getRecharge", "goodsId", "101", "cardId", "11").get("orderNo").getAsString();
        call("getRechargePay", "id", call("getOrderDetails", "orderNo", no).getAsJsonObject("hykOrder").get("id").getAsString());
        OilManagerActivity list = Robolectric.buildActivity(OilManagerActivity.class).setup().get();
        View root = list.getWindow().getDecorView();
        waitFor(() -> rows(root, R.id.lv) == 2);
        row(root, R.id.lv, 0).performClick();
        // The intent the row click started, used to build the details screen with its extras.
        Intent open = shadowOf(list).getNextStartedActivity();

        OilDetailsActivity details = Robolectric.buildActivity(OilDetailsActivity.class, open).setup().get();
        assertEquals("中石油 油卡", text(details, R.id.oil_type_tv));
        assertEquals("9030 0000 0000 0001", text(details, R.id.no_tv));
        assertEquals("持卡人  张三", text(details, R.id.oil_user_tv));
        assertEquals("￥100.00", text(details, R.id.money1_tv));
        assertEquals("￥0.00", text(details, R.id.money_tv));
        click(details.findViewById(R.id.delete_img));
        confirm();
        waitFor(details::isFinishing);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // One stored card is left after the first deletion.
        assertEquals(1, cards());
        waitFor(() -> rows(root, R.id.lv) == 1);
        // deleting the last card empties the list
        row(root, R.id.lv, 0).performClick();
        OilDetailsActivity last = Robolectric.buildActivity(OilDetailsActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        click(last.findViewById(R.id.delete_img));
        confirm();
        // After the last deletion the list reloads with no rows.
        waitFor(() -> rows(root, R.id.lv) == 0);
    }

    @Test
    public void aCardsRecordListsItsOrdersPageByPage() throws Exception {
        login(PHONE, "abc12345");
        // Twelve orders for card 11 and one for card 12: the first page shows 10, the next load
        // adds 2, and a third load adds none.
        for (int i = 0; i < 12; i++) {
            call("getRecharge", "goodsId", "101", "cardId", "11");
        }
        call("getRecharge", "goodsId", "102", "cardId", "12");
        Intent intent = new Intent().putExtra("oilCardId", "11");
        OilOrderListRecordActivity record = Robolectric.buildActivity(OilOrderListRecordActivity.class, intent).setup().get();
        View root = record.getWindow().getDecorView();
        waitFor(() -> rows(root, R.id.lv) == 10);
        // On this screen the row's time_tv view holds the card number, as asserted.
        assertEquals("9030 0000 0000 0001", text(row(root, R.id.lv, 0), R.id.time_tv));
        loadMore(root.findViewById(R.id.refresh), root.findViewById(R.id.lv));
        waitFor(() -> rows(root, R.id.lv) == 12);
        // A load past the last page must neither add nor repeat rows, so the count stays 12.
        loadMore(root.findViewById(R.id.refresh), root.findViewById(R.id.lv));
        waitFor(() -> true);
        assertEquals(12, rows(root, R.id.lv));

        Intent other = new Intent().putExtra("oilCardId", "12");
        // A separate screen for card 12 must list only that card's one order.
        View one = Robolectric.buildActivity(OilOrderListRecordActivity.class, other).setup().get().getWindow().getDecorView();
        waitFor(() -> rows(one, R.id.lv) == 1);
        assertEquals("1000 1133 0000 0000 001", text(row(one, R.id.lv, 0), R.id.time_tv));
    }
}
