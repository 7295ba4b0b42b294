/*
 * Exercises the message centre, the message list and the notice screens against the test server,
 * checking what each screen shows and the read state the server stores. Tests that log in as PHONE
 * can confirm a read flag through status, which reads the user's stored JSON. This way a click is
 * checked on the server side and not only on screen. Screens fill after loading, so each check
 * first waits for its views to have content.
 */
package com.hz.amk.mine.view;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.hz.amk.AppTest;
import com.hz.amk.R;
import com.hz.amk.common.UrlConfig;
import com.hz.amk.find.view.FindJobsTest;
import com.hz.amk.home.view.HtmlWebActivity;
import com.hz.amk.login.view.MainActivity;
import com.hz.amk.mine.model.MessageListModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The message centre, the messages (read one, all read) and the notices, run from their screens.
 */
public class MessageJobsTest extends AppTest {

    /**
     * The user whose messages status reads; a test logged in as another user cannot use status for
     * its data.
     */
    private static final String PHONE = "13800000001";

    @Test
    public void messageCentreShowsLatestNoticeAndMessageWithUnreadCount() throws Exception {
        login(PHONE, "abc12345");
        MessageCenterActivity centre = Robolectric.buildActivity(MessageCenterActivity.class).setup().get();
        TextView notice = centre.findViewById(R.id.notice_new_tv);
        TextView message = centre.findViewById(R.id.msg_new_tv);
        TextView unread = centre.findViewById(R.id.msg_no_tv);
        // Waits until all three views have text, so none of the assertions below reads a
        // still-empty view.
        waitFor(() -> notice.length() > 0 && message.length() > 0 && unread.length() > 0);
        assertEquals("关于端午节期间充值到账时间的公告", notice.getText().toString());
        assertEquals("欢迎加入", message.getText().toString());
        assertEquals("1", unread.getText().toString());

        centre.findViewById(R.id.notice_ll).performClick();
        Intent intent = opened(centre, HtmlWebActivity.class);
        // The notice row opens the shared web screen with the notice list address in its htmlUrl
        // extra.
        assertEquals(UrlConfig.NOTICELIST, intent.getStringExtra("htmlUrl"));
        // Runs pending main-looper work between the two clicks before the second row is pressed.
        ShadowLooper.idleMainLooper();
        centre.findViewById(R.id.msg_ll).performClick();
        opened(centre, MessageActivity.class);
    }

    @Test
    public void readingAMessageMarksItReadAndAllReadMarksTheRest() throws Exception {
        login(PHONE, "abc12345");
        // Redeeming a balance card gives the user another message, bringing the list to the three
        // rows awaited below.
        call("getBalanceExchange", "cardno", "8800000001", "password", "111111");
        MessageActivity activity = Robolectric.buildActivity(MessageActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.lv);
        waitFor(() -> list.getAdapter().getCount() == 3);
        // Message 42 starts unread on the server; the test relies on it being the row at position
        // 2.
        assertEquals("0", status("42"));
        // Advances the main looper by one second before the item click.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        // the third row, the coupon's message, is unread: opening it marks it alone read
        list.performItemClick(list.getChildAt(2), 2, 2);
        // Waits on the adapter item's messStatus rather than the server, so the row has been
        // updated before its view is checked.
        waitFor(() -> "1".equals(item(list, 2).getMessStatus()));
        // Opening a message also makes its content1_tv line visible in that row.
        assertEquals(View.VISIBLE, list.getChildAt(2).findViewById(R.id.content1_tv).getVisibility());
        assertEquals("1", status("42"));
        // Row 0 stays unread on the server, which shows the click marked one message only.
        assertEquals("0", status(item(list, 0).getId()));

        // The right header button marks everything read; row 0 turning read is the sign the
        // request finished.
        activity.findViewById(R.id.right_layout).performClick();
        waitFor(() -> "1".equals(item(list, 0).getMessStatus()));
        assertEquals("1", status(item(list, 0).getId()));

        // no unread message left: the centre shows no count, not "0"
        MessageCenterActivity centre = Robolectric.buildActivity(MessageCenterActivity.class).setup().get();
        TextView message = centre.findViewById(R.id.msg_new_tv);
        waitFor(() -> message.length() > 0);
        assertEquals("充值卡兑换成功", message.getText().toString());
        assertEquals("", text(centre, R.id.msg_no_tv));
    }

    @Test
    public void aUserWithoutMessagesSeesThePlaceholderAndTheEmptyView() throws Exception {
        login("13800000002", "abc12345");
        // The find tab shows the latest message text and, for a user with none, the placeholder
        // text asserted below.
        View tab = FindJobsTest.findTab(Robolectric.buildActivity(MainActivity.class).setup().get());
        TextView latest = tab.findViewById(R.id.f_msg_tv);
        waitFor(() -> latest.length() > 0);
        assertEquals("暂无消息", latest.getText().toString());

        MessageActivity activity = Robolectric.buildActivity(MessageActivity.class).setup().get();
        View empty = activity.findViewById(R.id.no_data_ll);
        waitFor(() -> empty.getVisibility() == View.VISIBLE);
        // When the empty view shows, the refresh view is hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.refresh).getVisibility());
    }

    @Test
    public void noticesListAndOpenOne() throws Exception {
        // No login here, so the notice list loads without a user.
        NoticeActivity activity = Robolectric.buildActivity(NoticeActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.lv);
        waitFor(() -> list.getAdapter().getCount() == 3);
        // The row view is made straight from the adapter and clicked, so it is the row's own click
        // listener that opens the details.
        list.getAdapter().getView(1, null, list).performClick();
        Intent intent = opened(activity, NoticeDetailsActivity.class);
        // Built with the captured intent, so the details screen gets the extras the list passed.
        NoticeDetailsActivity details = Robolectric.buildActivity(NoticeDetailsActivity.class, intent).setup().get();
        assertEquals("系统升级维护公告", text(details, R.id.title_tv));
        assertEquals("2024-05-20", text(details, R.id.time_tv));
        assertTrue(text(details, R.id.content_tv).contains("系统维护"));
    }

    /**
     * Casts the adapter's item; any other item type throws ClassCastException.
     */
    private static MessageListModel.MessageList item(ListView list, int position) {
        return (MessageListModel.MessageList) list.getAdapter().getItem(position);
    }

    /** The read state the server keeps for the user's message. */
    private static String status(String id) {
        // Indexes messages by id; a repeated id keeps the last one, and an unknown id returns
        // null.
        Map<String, String> byId = new HashMap<>();
        for (JsonElement m : new JsonParser().parse(server.userJson(PHONE)).getAsJsonObject().getAsJsonArray("messages")) {
            byId.put(m.getAsJsonObject().get("id").getAsString(), m.getAsJsonObject().get("messStatus").getAsString());
        }
        return byId.get(id);
    }
}
