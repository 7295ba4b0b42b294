package com.hz.amk;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hz.amk.common.base.BaseApplication;
import com.hz.amk.common.utils.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import butterknife.internal.DebouncingOnClickListener;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import server.AppServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the screen tests: a fresh replacement server for each test, always on the same local
 * port (the app keeps the page addresses it built first), and the app pointed at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static AppServer server;

    @Before
    public void startServer() {
        server = AppServer.start(Integer.getInteger("amk.test.port", 0));
        System.setProperty("amk.test.port", String.valueOf(server.port()));
        System.setProperty("amk.server.url", url(""));
    }

    /**
     * The click guards keep their state across tests while each test's clock starts anew: the last
     * click time, and ButterKnife's pause, whose end a test may leave queued on its dropped looper.
     */
    @Before
    public void forgetClicks() throws Exception {
        Field last = Utils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, -1000);
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** Also lets the Alipay stand-in answer unpaid again. */
    @After
    public void stopServer() {
        server.stop();
        PayTask.paidForTest = false;
    }

    protected static String url(String path) {
        return "http://127.0.0.1:" + server.port() + path;
    }

    /** Runs the main looper until the condition holds, as the server's answers arrive. */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Clicks as a user does: the view must be enabled and on screen, and a second passes first so
     * the fast-click guards take it for no double tap; the click must reach a listener.
     */
    protected static void click(View view) {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue("a user cannot click a disabled or hidden view", view.isEnabled() && view.isShown());
        assertTrue("nothing listens to the click", view.performClick());
        ShadowLooper.idleMainLooper();
    }

    protected static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    protected static String text(View parent, int id) {
        return text(parent.findViewById(id));
    }

    protected static String text(Activity activity, int id) {
        return text(activity.findViewById(id));
    }

    /** Waits for the screen to open the given activity and answers the intent it used. */
    protected static Intent opened(Activity from, Class<? extends Activity> target) throws Exception {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertEquals(target.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    /** Pulls up at the end of the list, as a user asks for the next page, and takes in the answer. */
    protected static void loadMore(SmartRefreshLayout refresh, View list) {
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        refresh.onNestedScroll(list, 0, 0, 0, 50);
        ShadowLooper.idleMainLooper();
    }

    /**
     * Calls the server straight over HTTP as another client would, with the session's token unless
     * the fields name one.
     */
    protected static JsonObject call(String name, String... keysAndValues) throws Exception {
        FormBody.Builder form = new FormBody.Builder();
        boolean token = false;
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            form.add(keysAndValues[i], keysAndValues[i + 1]);
            token |= keysAndValues[i].equals("token");
        }
        if (!token) {
            form.add("token", BaseApplication.getInstance().getToken());
        }
        Request request = new Request.Builder().url(url("/hykweb/app/" + name)).post(form.build()).build();
        return new JsonParser().parse(new OkHttpClient().newCall(request).execute().body().string()).getAsJsonObject();
    }

    /** Logs in as the server's user and keeps the session as the login screen does. */
    protected static void login(String phone, String password) throws Exception {
        JsonObject json = call("goLogin", "phone", phone, "password", password);
        BaseApplication.getInstance().setToken(json.get("token").getAsString());
        BaseApplication.getInstance().setAccount(phone);
    }

    /** Swipes the banner to the page and taps what it shows. */
    protected static void tapPage(ViewPager pager, int item) {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        pager.setCurrentItem(item, false);
        ShadowLooper.idleMainLooper();
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (pager.getWidth() > 0 && page.getLeft() == pager.getScrollX()) {
                page.performClick();
                return;
            }
        }
        throw new AssertionError("the banner shows no page");
    }
}
