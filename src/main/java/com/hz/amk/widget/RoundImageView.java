/*
 * Clips an ImageView's drawing to a rounded rectangle whose radius comes from getCornerRadius.
 * Subclasses can override that method; CircleImageView returns half the shorter side to get a
 * circle.
 */
package com.hz.amk.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView drawn inside a rounded rectangle (8dp corners).
 */
@SuppressLint("AppCompatCustomView")
public class RoundImageView extends ImageView {
    /**
     * Reused across draws so onDraw allocates nothing.
     */
    private final Path clipPath = new Path();
    private final RectF rect = new RectF();

    public RoundImageView(Context context) {
        super(context);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Corner radius in pixels for the current size.
     */
    protected float getCornerRadius() {
        // Converts 8dp to pixels; density 3 gives 24px.
        return 8 * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = getCornerRadius();
        rect.set(0, 0, getWidth(), getHeight());
        // Rebuilt on each draw from the current size, so a resize or a size-based radius takes
        // effect at once.
        clipPath.reset();
        clipPath.addRoundRect(rect, radius, radius, Path.Direction.CW);
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        // Restoring to the saved count removes the clip before anything else draws on this canvas.
        canvas.restoreToCount(save);
    }
}
