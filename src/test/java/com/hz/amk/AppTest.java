package com.hz.amk;

import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hz.amk.common.base.BaseApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import server.AppServer;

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

    @After
    public void stopServer() {
        server.stop();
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

    /** Logs in as the server's user and keeps the session as the login screen does. */
    protected static void login(String phone, String password) throws Exception {
        Request request = new Request.Builder().url(url("/hykweb/app/goLogin"))
                .post(new FormBody.Builder().add("phone", phone).add("password", password).build()).build();
        String body = new OkHttpClient().newCall(request).execute().body().string();
        JsonObject json = new JsonParser().parse(body).getAsJsonObject();
        BaseApplication.getInstance().setUserId(json.get("token").getAsString());
        BaseApplication.getInstance().setAccount(phone);
    }
}
