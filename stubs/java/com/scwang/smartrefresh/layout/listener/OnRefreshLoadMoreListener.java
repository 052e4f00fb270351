// Stand-in for SmartRefreshLayout 1.x's OnRefreshLoadMoreListener: told when a refresh (pull
// down or autoRefresh) or a load-more (pull up or scrolling to the end) starts.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshLoadMoreListener {

    void onRefresh(RefreshLayout refreshLayout);

    void onLoadMore(RefreshLayout refreshLayout);
}
