package com.hz.amk.widget.VerticalBanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * One-row vertical ticker: every 3 s the shown row slides up and the next item slides in from
 * below. Rows come from the adapter; setAdapter may be called again at any time and starts over
 * at the first item. With fewer than two items nothing moves.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public class VerticalBannerView extends FrameLayout {
    private static final long GAP = 3000;
    private static final long ANIM_DURATION = 500;

    private BaseBannerAdapter adapter;
    private View current;
    private View next;
    private int position;
    private boolean running;

    private final Runnable switchRow = new Runnable() {
        @Override
        public void run() {
            int height = getHeight();
            if (height == 0) {
                postDelayed(this, GAP);
                return;
            }
            adapter.setItem(next, adapter.getItem((position + 1) % adapter.getCount()));
            next.setTranslationY(height);
            next.setVisibility(VISIBLE);
            current.animate().translationY(-height).setDuration(ANIM_DURATION);
            next.animate().translationY(0).setDuration(ANIM_DURATION).withEndAction(rowSwitched);
        }
    };

    private final Runnable rowSwitched = new Runnable() {
        @Override
        public void run() {
            position = (position + 1) % adapter.getCount();
            View shown = next;
            next = current;
            current = shown;
            next.setVisibility(INVISIBLE);
            if (running) {
                postDelayed(switchRow, GAP);
            }
        }
    };

    public VerticalBannerView(Context context) {
        super(context);
    }

    public VerticalBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Replaces the rows with the adapter's first item (and a hidden row for the next one).
     */
    public void setAdapter(BaseBannerAdapter adapter) {
        stop();
        removeAllViews();
        this.adapter = adapter;
        position = 0;
        current = null;
        next = null;
        if (adapter == null || adapter.getCount() == 0) {
            return;
        }
        current = adapter.getView(this);
        next = adapter.getView(this);
        adapter.setItem(current, adapter.getItem(0));
        next.setVisibility(INVISIBLE);
        addView(current, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(next, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Starts the rotation; does nothing when it runs already or there are fewer than two items.
     */
    public void start() {
        if (running || adapter == null || adapter.getCount() < 2) {
            return;
        }
        running = true;
        postDelayed(switchRow, GAP);
    }

    /**
     * Stops the rotation, also in the middle of a slide.
     */
    public void stop() {
        running = false;
        removeCallbacks(switchRow);
        if (current != null) {
            current.animate().cancel();
            next.animate().cancel();
            current.setTranslationY(0);
            next.setVisibility(INVISIBLE);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }
}
