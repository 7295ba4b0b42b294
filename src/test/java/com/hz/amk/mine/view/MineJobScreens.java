package com.hz.amk.mine.view;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hz.amk.AppTest;
import com.hz.amk.R;
import com.hz.amk.common.base.BaseApplication;
import com.hz.amk.common.utils.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import butterknife.internal.DebouncingOnClickListener;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Helpers of the mine screen tests (issue 14, items 1-6).
 */
abstract class MineJobScreens extends AppTest {

    static final String PHONE = "13800000001";

    /**
     * The click guards keep their state across tests: the last click time (each test's clock starts
     * anew) and ButterKnife's pause, whose end a test may leave queued on its dropped looper.
     */
    @Before
    public void forgetLastClick() throws Exception {
        Field last = Utils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, -1000);
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** Calls the server as the logged-in user, e.g. to place orders for the lists to show. */
    static JsonObject call(String name, String... keysAndValues) throws Exception {
        FormBody.Builder form = new FormBody.Builder().add("token", BaseApplication.getInstance().getUserId_2());
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            form.add(keysAndValues[i], keysAndValues[i + 1]);
        }
        Request request = new Request.Builder().url(url("/hykweb/app/" + name)).post(form.build()).build();
        return new JsonParser().parse(new OkHttpClient().newCall(request).execute().body().string()).getAsJsonObject();
    }

    /** The rows the list view shows. */
    static int rows(View parent, int listId) {
        return ((ListView) parent.findViewById(listId)).getAdapter().getCount();
    }

    /** The list's row at the position, as its adapter makes it. */
    static View row(View parent, int listId, int position) {
        ListView list = parent.findViewById(listId);
        return list.getAdapter().getView(position, null, list);
    }

    /** Pulls up at the end of the list, as a user does to load the next page. */
    static void loadMore(View parent) {
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        SmartRefreshLayout refresh = parent.findViewById(R.id.refresh);
        refresh.onNestedScroll(parent.findViewById(R.id.lv), 0, 0, 0, 50);
    }

    /** Presses the latest dialog's positive button. */
    static void confirm() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Clicks the view a second after the last click, so the fast-click guards let it through. */
    static void click(Activity a, int id) {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        a.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Clicks the view and answers the intent of the screen it opened, which must be the given one. */
    static Intent opened(Activity a, int id, Class<?> screen) {
        click(a, id);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertNotNull(a.getResources().getResourceEntryName(id) + " opens nothing", next);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    /** The bitmap the image view shows now, or null. */
    static Bitmap shown(Activity a, int id) {
        Drawable d = ((ImageView) a.findViewById(id)).getDrawable();
        return d instanceof BitmapDrawable ? ((BitmapDrawable) d).getBitmap() : null;
    }
}
