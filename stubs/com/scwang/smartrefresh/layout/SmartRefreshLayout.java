// Stand-in for SmartRefreshLayout 1.x: com.scwang.smartrefresh.layout.SmartRefreshLayout
// (pull to refresh and load more, on the support library's SwipeRefreshLayout).
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

/**
 * 下拉刷新、上拉加载更多布局。
 * 下拉由 SwipeRefreshLayout 处理；内部列表（RecyclerView、AbsListView、NestedScrollView）滚到底部，
 * 或在底部继续上拉时触发加载更多，加载期间显示同一个圆形指示。
 */
public class SmartRefreshLayout extends SwipeRefreshLayout implements RefreshLayout {

    /** 全名：SwipeRefreshLayout 也有名为 OnRefreshListener 的内部接口 */
    private com.scwang.smartrefresh.layout.listener.OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableLoadMore = true;
    private boolean loading;
    /** 上次检查时列表是否已在底部，每次到达底部只触发一次 */
    private boolean atEnd;
    private View scrollTarget;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (refreshListener != null) {
                    refreshListener.onRefresh(SmartRefreshLayout.this);
                } else {
                    // With no refresh listener the pull is closed at once, whereas the library
                    // still closes it after a delay.
                    setRefreshing(false);
                }
            }
        });
        setOnChildScrollUpCallback(new OnChildScrollUpCallback() {
            @Override
            public boolean canChildScrollUp(SwipeRefreshLayout parent, View child) {
                View target = scrollTarget != null ? scrollTarget : child;
                return target != null && target.canScrollVertically(-1);
            }
        });
    }

    public SmartRefreshLayout setOnRefreshListener(com.scwang.smartrefresh.layout.listener.OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout finishRefresh(int delayed) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!loading) {
                    setRefreshing(false);
                }
            }
        }, delayed);
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMore(int delayed) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (loading) {
                    loading = false;
                    setRefreshing(false);
                }
            }
        }, delayed);
        return this;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (scrollTarget == null) {
            scrollTarget = findScrollable(this);
            watch(scrollTarget);
        }
    }

    /**
     * 在底部继续上拉（嵌套滚动未消费的向下距离）时加载更多
     */
    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        super.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
        if (dyUnconsumed > 0) {
            loadMore();
        }
    }

    private void watch(View target) {
        if (target instanceof RecyclerView) {
            ((RecyclerView) target).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    checkEnd();
                }
            });
        } else if (target instanceof AbsListView) {
            ((AbsListView) target).setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {
                }

                @Override
                public void onScroll(AbsListView view, int first, int visibleCount, int totalCount) {
                    checkEnd();
                }
            });
        } else if (target instanceof NestedScrollView) {
            ((NestedScrollView) target).setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView v, int x, int y, int oldX, int oldY) {
                    checkEnd();
                }
            });
        }
    }

    /**
     * 列表从别处滚到底部（已离开顶部且不能再向下滚）时加载更多
     */
    private void checkEnd() {
        boolean end = scrollTarget.canScrollVertically(-1) && !scrollTarget.canScrollVertically(1);
        if (end && !atEnd) {
            loadMore();
        }
        atEnd = end;
    }

    private void loadMore() {
        if (!enableLoadMore || loadMoreListener == null || loading || isRefreshing()) {
            return;
        }
        loading = true;
        // Load more shows the same circle at the top as a pull does, unlike the library, which
        // shows a footer below the content.
        setRefreshing(true);
        loadMoreListener.onLoadMore(this);
    }

    /**
     * 深度优先找到第一个可滚动的内容视图
     */
    private static View findScrollable(View view) {
        // Only these three kinds are found, so a plain ScrollView or WebView gets no load more
        // here, though the library handles those too.
        if (view instanceof RecyclerView || view instanceof AbsListView || view instanceof NestedScrollView) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findScrollable(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
