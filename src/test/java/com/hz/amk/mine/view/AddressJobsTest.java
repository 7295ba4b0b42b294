/*
 * Runs the address screens for logged-in users and checks both the rows shown and the addresses
 * the server stores. addresses reads a user's stored array, and row builds a list row at a
 * position through the adapter. open starts the add-or-modify screen from whatever the given
 * screen started last, so it must follow the tap that opens that screen. The list screen reloads
 * on pause and resume, which the tests use after a save.
 */
package com.hz.amk.mine.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hz.amk.AppTest;
import com.hz.amk.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Addresses: the list, adding, modifying, deleting, the one default, and the list as a picker.
 */
public class AddressJobsTest extends AppTest {

    static JsonArray addresses(String phone) {
        return new JsonParser().parse(server.userJson(phone)).getAsJsonObject().getAsJsonArray("addresses");
    }

    /**
     * Builds a fresh view from the adapter, so it works for rows that are not laid out on screen.
     */
    static View row(ListView lv, int position) {
        return lv.getAdapter().getView(position, null, lv);
    }

    static AddressAddActivity open(Activity from) {
        return Robolectric.buildActivity(AddressAddActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    @Test
    public void addModifyDeleteAndOneDefault() throws Exception {
        login("13800000001", "abc12345");
        ActivityController<AddressListActivity> c = Robolectric.buildActivity(AddressListActivity.class).setup();
        AddressListActivity list = c.get();
        ListView lv = list.findViewById(R.id.lv);
        // User 13800000001 starts with two addresses.
        waitFor(() -> lv.getAdapter().getCount() == 2);

        click(list.findViewById(R.id.add_btn));
        AddressAddActivity add = open(list);
        ((EditText) add.findViewById(R.id.name_edt)).setText("王五");
        ((EditText) add.findViewById(R.id.phone_edt)).setText("13700000003");
        ((EditText) add.findViewById(R.id.address_edt)).setText("浙江省杭州市上城区解放路1号");
        ((CheckBox) add.findViewById(R.id.check_box)).setChecked(true);
        // The new address is saved as default. After reloading it is row 2 with the default mark,
        // and row 0 shows none.
        click(add.findViewById(R.id.sure_btn));
        waitFor(add::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        c.pause().resume();
        waitFor(() -> lv.getAdapter().getCount() == 3);
        assertEquals(View.VISIBLE, row(lv, 2).findViewById(R.id.default_tv).getVisibility());
        assertEquals(View.GONE, row(lv, 0).findViewById(R.id.default_tv).getVisibility());

        // Modifying row 0 opens with its name 张三 and not marked default. It gets a new address and
        // becomes default, taking the mark from the address just added.
        click(lv.getChildAt(0).findViewById(R.id.modify_tv));
        AddressAddActivity modify = open(list);
        assertEquals("张三", text(modify.findViewById(R.id.name_edt)));
        assertFalse(((CheckBox) modify.findViewById(R.id.check_box)).isChecked());
        ((EditText) modify.findViewById(R.id.address_edt)).setText("浙江省杭州市西湖区文三路200号");
        ((CheckBox) modify.findViewById(R.id.check_box)).setChecked(true);
        click(modify.findViewById(R.id.sure_btn));
        waitFor(modify::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());

        // Row 1 is deleted after confirming in the AlertDialog. Two addresses remain: the modified
        // one with isDefault "1" and the added one with "0", so only one default is kept.
        click(lv.getChildAt(1).findViewById(R.id.modify_tv));
        AddressAddActivity delete = open(list);
        click(delete.findViewById(R.id.delete_ll));
        AlertDialog sure = ShadowAlertDialog.getLatestAlertDialog();
        sure.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(delete::isFinishing);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());

        JsonArray stored = addresses("13800000001");
        assertEquals(2, stored.size());
        JsonObject first = stored.get(0).getAsJsonObject();
        assertEquals("浙江省杭州市西湖区文三路200号", first.get("address").getAsString());
        assertEquals("1", first.get("isDefault").getAsString());
        assertEquals("0", stored.get(1).getAsJsonObject().get("isDefault").getAsString());
    }

    @Test
    public void badEntriesAreRefused() throws Exception {
        login("13800000002", "abc12345");
        // isModify "0" opens the screen for adding.
        Intent intent = new Intent().putExtra("isModify", "0");
        AddressAddActivity add = Robolectric.buildActivity(AddressAddActivity.class, intent).setup().get();
        EditText phone = add.findViewById(R.id.phone_edt);
        ((EditText) add.findViewById(R.id.address_edt)).setText("浙江省杭州市上城区解放路1号");
        phone.setText("13700000003");
        // An empty name is refused first, even with a valid phone.
        click(add.findViewById(R.id.sure_btn));
        assertEquals("请输入收货人", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.name_edt)).setText("王五");
        // Ten digits are refused at once with 请输入正确的手机号码.
        phone.setText("1370000000");
        click(add.findViewById(R.id.sure_btn));
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        // Eleven digits starting with 2 pass that check and are refused later with the shorter
        // 请输入正确的手机号, which the test waits for. Nothing is stored and the screen stays open.
        phone.setText("23700000003");
        click(add.findViewById(R.id.sure_btn));
        waitFor(() -> "请输入正确的手机号".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(add.isFinishing());
        assertEquals(0, addresses("13800000002").size());
    }

    @Test
    public void listPicksAnAddressForTheCheckout() throws Exception {
        login("13800000001", "abc12345");
        // flag 1 opens the list as a picker, and addressId 22 marks the current choice, so row 1
        // shows the selected icon.
        Intent intent = new Intent().putExtra("flag", 1).putExtra("addressId", "22");
        AddressListActivity list = Robolectric.buildActivity(AddressListActivity.class, intent).setup().get();
        ListView lv = list.findViewById(R.id.lv);
        waitFor(() -> lv.getAdapter().getCount() == 2);
        assertEquals(R.mipmap.recharge_select_icon, shadowOf(((android.widget.ImageView) row(lv, 1).findViewById(R.id.img))
                .getDrawable()).getCreatedFromResId());
        // Picking row 0 finishes the picker with result code 101 and returns its id 21 and
        // address.
        lv.performItemClick(row(lv, 0), 0, 0);
        assertEquals(101, shadowOf(list).getResultCode());
        Intent picked = shadowOf(list).getResultIntent();
        assertEquals("21", picked.getStringExtra("addressId"));
        assertEquals("浙江省杭州市西湖区文三路100号", picked.getStringExtra("address"));
        assertTrue(list.isFinishing());

        // The same intent for a user with no addresses shows the empty view. Back then finishes
        // with code 102 and addressSize 0.
        login("13800000002", "abc12345");
        AddressListActivity none = Robolectric.buildActivity(AddressListActivity.class, intent).setup().get();
        waitFor(() -> none.findViewById(R.id.no_data_ll).getVisibility() == View.VISIBLE);
        none.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(102, shadowOf(none).getResultCode());
        assertEquals(0, shadowOf(none).getResultIntent().getIntExtra("addressSize", -1));
    }
}
