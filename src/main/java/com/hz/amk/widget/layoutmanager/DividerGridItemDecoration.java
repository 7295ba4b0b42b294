/*
 * Sizes and paints grid dividers. getItemOffsets reserves room to the right of and below each
 * cell, and onDraw paints the drawable into exactly that room, so both must agree on which cells
 * end a row or a column. Both decide this from the adapter position and the span count alone, and
 * a layout manager that is not a GridLayoutManager counts as one column.
 */
package com.hz.amk.widget.layoutmanager;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws the given drawable between the cells of a grid: to the right of every cell but the last
 * column and below every cell but the last row. The drawable's own width and height are the
 * thickness of the vertical and the horizontal lines.
 */
public class DividerGridItemDecoration extends RecyclerView.ItemDecoration {
    private Drawable divider;

    public DividerGridItemDecoration(Context context, int drawableRes) {
        divider = ContextCompat.getDrawable(context, drawableRes);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Offsets are asked for per view, so the adapter position, not the child index, places the
        // cell in the grid.
        int position = parent.getChildAdapterPosition(view);
        outRect.set(0, 0, isLastColumn(parent, position) ? 0 : lineWidth(),
                isLastRow(parent, position, state.getItemCount()) ? 0 : lineHeight());
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Margins are added back because RecyclerView puts decoration insets outside the
            // margins, so the lines start where the reserved room begins.
            int left = child.getLeft() - params.leftMargin;
            int top = child.getTop() - params.topMargin;
            int right = child.getRight() + params.rightMargin;
            int bottom = child.getBottom() + params.bottomMargin;
            if (!isLastRow(parent, position, state.getItemCount())) {
                // The horizontal line runs lineWidth past the right edge so it also fills the
                // corner where it meets the vertical line of this cell.
                divider.setBounds(left, bottom, right + lineWidth(), bottom + lineHeight());
                divider.draw(c);
            }
            if (!isLastColumn(parent, position)) {
                divider.setBounds(right, top, right + lineWidth(), bottom);
                divider.draw(c);
            }
        }
    }

    private int lineWidth() {
        // A drawable with no intrinsic size, such as a plain colour, reports -1, so the floor
        // keeps every line at least 1 px thick.
        return Math.max(1, divider.getIntrinsicWidth());
    }

    private int lineHeight() {
        return Math.max(1, divider.getIntrinsicHeight());
    }

    private int spanCount(RecyclerView parent) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        return manager instanceof GridLayoutManager ? ((GridLayoutManager) manager).getSpanCount() : 1;
    }

    private boolean isLastColumn(RecyclerView parent, int position) {
        // Example with 3 columns: positions 2, 5 and 8 give (position + 1) % 3 == 0 and count as
        // last in their row.
        return (position + 1) % spanCount(parent) == 0;
    }

    private boolean isLastRow(RecyclerView parent, int position, int itemCount) {
        int span = spanCount(parent);
        // Example with 3 columns and 7 items: the last row is 6 / 3 = 2, so only position 6 lies
        // in it, while positions 3 to 5 are in row 1 and get a line below.
        return position / span == (itemCount - 1) / span;
    }
}
