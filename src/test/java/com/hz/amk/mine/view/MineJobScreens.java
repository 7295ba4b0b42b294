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

import com.hz.amk.AppTest;

import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Helpers of the mine screen tests (issue 14, items 1-6).
 */
abstract class MineJobScreens extends AppTest {

    static final String PHONE = "13800000001";

    /** The rows the list view shows. */
    static int rows(View parent, int listId) {
        return ((ListView) parent.findViewById(listId)).getAdapter().getCount();
    }

    /** The list's row at the position, as its adapter makes it. */
    static View row(View parent, int listId, int position) {
        ListView list = parent.findViewById(listId);
        return list.getAdapter().getView(position, null, list);
    }

    /** Presses the latest dialog's positive button. */
    static void confirm() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Clicks the view and answers the intent of the screen it opened, which must be the given one. */
    static Intent opened(Activity a, int id, Class<? extends Activity> screen) throws Exception {
        click(a.findViewById(id));
        return opened(a, screen);
    }

    /** The bitmap the image view shows now, or null. */
    static Bitmap shown(Activity a, int id) {
        Drawable d = ((ImageView) a.findViewById(id)).getDrawable();
        return d instanceof BitmapDrawable ? ((BitmapDrawable) d).getBitmap() : null;
    }
}
