/*
 * Drives the app from its launcher activity towards the main screen, saving a screenshot of each
 * screen on the way. start waits out each screen's timers, takes the activity that screen started
 * and, when a guide pager waits for the user, taps the enter button on its last page itself. show
 * builds, lays out and draws each activity into a PNG named after its class.
 */
package com.hz.amk;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command: runs the app in its host here, against the replacement server. It launches the
 * manifest's launcher activity, lets the splash count down, follows the screens it opens and saves a
 * screenshot of each under target/screens/.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp extends AppTest {

    @Test
    public void start() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity screen = show(launch);
        // The loop ends at MainActivity or after three hops past the launcher screen.
        for (int i = 0; i < 3 && !screen.getClass().getSimpleName().equals("MainActivity"); i++) {
            if (!screen.isFinishing()) {
                // Five seconds of looper time let timers such as the splash countdown fire; a
                // screen that is already finishing is not idled further.
                ShadowLooper.idleMainLooper(5, java.util.concurrent.TimeUnit.SECONDS);
            }
            Intent next = shadowOf(screen).getNextStartedActivity();
            ViewPager guide = screen.findViewById(R.id.viewpager);
            // Nothing started while a pager is present means the screen waits for the user.
            if (next == null && guide != null) {
                // the guide's last page leads on to the main screen
                guide.setCurrentItem(guide.getAdapter().getCount() - 1, false);
                ShadowLooper.idleMainLooper();
                // Neighbouring pages stay attached too, so the visibility check picks the page
                // that shows the button.
                for (int page = 0; page < guide.getChildCount(); page++) {
                    View enter = guide.getChildAt(page).findViewById(R.id.btnEnter);
                    if (enter.getVisibility() == View.VISIBLE) {
                        enter.performClick();
                    }
                }
                next = shadowOf(screen).getNextStartedActivity();
            }
            screen = show(next);
        }
    }

    private Activity show(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // An always-true condition makes waitFor idle the main looper once and return at once.
        waitFor(() -> true);
        // One second of looper time runs posts delayed up to that long before drawing.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        View root = activity.getWindow().getDecorView();
        // Bitmap.createBitmap rejects a zero width or height, so a window not yet laid out still
        // gives a 1 by 1 image.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and there is one file per activity class,
        // so a screen shown twice overwrites its earlier picture.
        File file = new File("target/screens/" + type.getSimpleName() + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("StartApp: showing " + type.getSimpleName() + " -> " + file);
        return activity;
    }
}
