package com.scwang.smart.refresh.layout.listener;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

/** Stand-in for SmartRefreshLayout's load-more listener (Android-only AAR). */
public interface OnLoadMoreListener {
    void onLoadMore(RefreshLayout refreshLayout);
}
