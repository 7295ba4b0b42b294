package com.hz.amk.mall.view;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.hz.amk.AppTest;
import com.hz.amk.common.utils.Utils;

import org.junit.Before;

import butterknife.internal.DebouncingOnClickListener;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Helpers of the welfare and mall screen tests.
 */
abstract class MallScreens extends AppTest {

    /**
     * The click guards keep their state across tests (the last click time, while each test's clock
     * starts anew; ButterKnife's pause, whose end a test may leave queued on the dropped looper).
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

    /** Lets a second pass so the next tap is not taken for a double tap. */
    static void pause() {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    static void tap(View view) {
        pause();
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Waits for the screen to open the given activity and answers the intent it used. */
    static Intent opened(Activity from, Class<? extends Activity> target) throws Exception {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertEquals(target.getName(), next[0].getComponent().getClassName());
        return next[0];
    }
}
