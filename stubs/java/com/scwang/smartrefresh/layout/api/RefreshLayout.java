// Stand-in for SmartRefreshLayout 1.x's RefreshLayout: the refresh layout as handed to its
// listeners, which may end the refresh or load-more through it.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {

    RefreshLayout finishRefresh();

    RefreshLayout finishLoadMore();

    RefreshLayout finishLoadMoreWithNoMoreData();
}
