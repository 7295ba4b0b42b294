package com.hz.amk.widget.layoutmanager;

import android.graphics.PointF;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * Horizontal gallery of items of equal width, laid out side by side with the selected one in the
 * centre. attach() installs it on a RecyclerView; after a scroll the item nearest to the centre
 * snaps into the centre and is reported to the OnItemSelectedListener. The item centred after the
 * first layout is reported as well.
 */
public class GalleryLayoutManager extends RecyclerView.LayoutManager
        implements RecyclerView.SmoothScroller.ScrollVectorProvider {
    private RecyclerView recyclerView;
    private ItemTransformer itemTransformer;
    private OnItemSelectedListener onItemSelectedListener;
    /** Width of one item with its margins, measured from the first item. */
    private int itemWidth;
    /** Distance scrolled: itemWidth times the centred position once a scroll settles. */
    private int scrollOffset;
    /** Position to centre at the next layout with items, -1 for none. */
    private int pendingPosition = -1;
    private int selectedPosition = -1;

    /**
     * @param orientation RecyclerView.HORIZONTAL, the only orientation the app uses
     */
    public GalleryLayoutManager(int orientation) {
    }

    /**
     * Sets this as the layout manager of recyclerView, centres selectedPosition and snaps to the
     * centre after every scroll.
     */
    public void attach(RecyclerView recyclerView, int selectedPosition) {
        this.recyclerView = recyclerView;
        pendingPosition = selectedPosition;
        recyclerView.setLayoutManager(this);
        new LinearSnapHelper().attachToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    notifySelected();
                }
            }
        });
    }

    public void setItemTransformer(ItemTransformer itemTransformer) {
        this.itemTransformer = itemTransformer;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public boolean canScrollHorizontally() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getItemCount() == 0) {
            removeAndRecycleAllViews(recycler);
            selectedPosition = -1;
            return;
        }
        detachAndScrapAttachedViews(recycler);
        View first = recycler.getViewForPosition(0);
        addView(first);
        measureChildWithMargins(first, 0, 0);
        itemWidth = getDecoratedMeasuredWidth(first) + margins(first).leftMargin + margins(first).rightMargin;
        detachAndScrapView(first, recycler);
        if (pendingPosition >= 0) {
            scrollOffset = pendingPosition * itemWidth;
            pendingPosition = -1;
        }
        scrollOffset = Math.min(scrollOffset, maxOffset());
        fill(recycler);
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        notifySelected();
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getChildCount() == 0) {
            return 0;
        }
        int target = Math.max(0, Math.min(maxOffset(), scrollOffset + dx));
        int consumed = target - scrollOffset;
        scrollOffset = target;
        fill(recycler);
        return consumed;
    }

    @Override
    public void scrollToPosition(int position) {
        scrollOffset = position * itemWidth;
        requestLayout();
    }

    @Override
    public PointF computeScrollVectorForPosition(int targetPosition) {
        return new PointF(Integer.signum(targetPosition * itemWidth - scrollOffset), 0);
    }

    /**
     * Lays out the items that are on screen around the centre and recycles the others.
     */
    private void fill(RecyclerView.Recycler recycler) {
        detachAndScrapAttachedViews(recycler);
        int center = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2;
        for (int i = 0; i < getItemCount(); i++) {
            int left = center - itemWidth / 2 + i * itemWidth - scrollOffset;
            if (left + itemWidth <= 0 || left >= getWidth()) {
                continue;
            }
            View view = recycler.getViewForPosition(i);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            int height = getDecoratedMeasuredHeight(view) + margins(view).topMargin + margins(view).bottomMargin;
            int top = getPaddingTop() + Math.max(0, (getHeight() - getPaddingTop() - getPaddingBottom() - height) / 2);
            layoutDecoratedWithMargins(view, left, top, left + itemWidth, top + height);
            if (itemTransformer != null) {
                itemTransformer.transformItem(this, view, (left + itemWidth / 2f - center) / itemWidth);
            }
        }
        for (RecyclerView.ViewHolder holder : new ArrayList<>(recycler.getScrapList())) {
            recycler.recycleView(holder.itemView);
        }
    }

    /**
     * Reports the centred item when it differs from the one reported last.
     */
    private void notifySelected() {
        if (getChildCount() == 0 || itemWidth == 0) {
            return;
        }
        int position = Math.round((float) scrollOffset / itemWidth);
        if (position != selectedPosition) {
            selectedPosition = position;
            if (onItemSelectedListener != null) {
                onItemSelectedListener.onItemSelected(recyclerView, findViewByPosition(position), position);
            }
        }
    }

    private int maxOffset() {
        return (getItemCount() - 1) * itemWidth;
    }

    private static RecyclerView.LayoutParams margins(View view) {
        return (RecyclerView.LayoutParams) view.getLayoutParams();
    }

    /**
     * Changes an item view by its distance from the centre: fraction is 0 for the centred item,
     * -1 / 1 for its left / right neighbour.
     */
    public interface ItemTransformer {
        void transformItem(GalleryLayoutManager layoutManager, View item, float fraction);
    }

    public interface OnItemSelectedListener {
        void onItemSelected(RecyclerView recyclerView, View item, int position);
    }
}
