// Stand-in for SmartRefreshLayout 1.x: com.scwang.smartrefresh.layout.api.RefreshLayout (the members the app calls).
package com.scwang.smartrefresh.layout.api;

/**
 * 刷新布局：收起刷新与加载更多的指示
 */
public interface RefreshLayout {

    /**
     * 延迟 delayed 毫秒后结束刷新
     */
    RefreshLayout finishRefresh(int delayed);

    /**
     * 延迟 delayed 毫秒后结束加载更多
     */
    RefreshLayout finishLoadMore(int delayed);
}
