/*
 * Checks that the web pages the screens link to are actually served. page opens a screen the way
 * its callers do, with a title and URL. It confirms the title bar and that the WebView loaded that
 * URL, then fetches the same URL with OkHttp and expects status 200 and a known snippet. For the
 * courier page, a mall order is first created, paid and shipped so the server has logistics data
 * to show.
 */
package com.hz.amk.home.view;

import android.content.Intent;
import android.webkit.WebView;

import com.google.gson.JsonObject;
import com.hz.amk.AppTest;
import com.hz.amk.R;
import com.hz.amk.common.UrlConfig;

import java.net.URLEncoder;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HtmlJobsTest extends AppTest {

    /** Opens the page as its callers do and checks what the server serves there. */
    private static void page(Class<? extends HtmlWebActivity> type, String title, String url, String content) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtra("title", title).putExtra("htmlUrl", url);
        HtmlWebActivity screen = Robolectric.buildActivity(type, intent).setup().get();
        assertEquals(title, text(screen, R.id.title_txt));
        WebView web = screen.findViewById(R.id.web_view);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        // try-with-resources closes the OkHttp response, and with it the body, after each check.
        try (Response page = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            // The URL is the assertion message, so a failure names the page that was not served.
            assertEquals(url, 200, page.code());
            String html = page.body().string();
            assertTrue(url + " " + html, html.contains(content));
        }
    }

    @Test
    public void pagesTheCallersNameAreServed() throws Exception {
        page(HtmlWebActivity.class, "用户协议", UrlConfig.REGISTER_AGREEMENT, "注册即表示您同意");
        page(HtmlWebActivity.class, "隐私政策", UrlConfig.REGISTER_YSZC, "个人信息");
        page(HtmlWebActivity.class, "官方公告", UrlConfig.NOTICELIST, "系统升级维护公告");
        page(HtmlNoWebActivity.class, "官方公告", UrlConfig.NOTICE_ID + "702", "系统维护");
        page(HtmlWebActivity.class, "新手专享", url("/hykweb/h5/newnovice.html"), "新人连充券");
        page(HtmlWebActivity.class, "加油计划", UrlConfig.ADD_OIL_PLAN, "每月按计划");
        // a shipped mall order's courier page, its address built as the order details build it
        String token = HomeJobsTest.token("13800000001");
        JsonObject made = call("getMallOrder", "token", token, "id", "401", "num", "1", "addressId", "21");
        String id = made.getAsJsonObject("hykMallOrder").get("id").getAsString();
        server.confirmPay(id);
        server.ship(id, "1");
        JsonObject order = call("getMallOrderInfo", "token", token, "id", id).getAsJsonObject("mallOrder");
        // wltypeStr is URL-encoded twice as UTF-8, so the query carries it encoded twice over.
        String typeStr = URLEncoder.encode(URLEncoder.encode(order.get("wltypeStr").getAsString(), "UTF-8"), "UTF-8");
        page(HtmlNoWebActivity.class, "物流信息", UrlConfig.COURIER_INFO + "?id=" + order.get("postid").getAsString()
                + "&orderno=" + order.get("orderno").getAsString() + "&type=" + order.get("wltype").getAsString()
                + "&typeStr=" + typeStr, "快递公司：顺丰速运");
    }
}
