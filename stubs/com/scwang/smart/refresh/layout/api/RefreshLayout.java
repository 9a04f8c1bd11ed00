package com.scwang.smart.refresh.layout.api;

/** Stand-in for SmartRefreshLayout's RefreshLayout (Android-only AAR): the calls RefreshUtils makes on it. */
public interface RefreshLayout {
    RefreshLayout finishRefresh();

    RefreshLayout resetNoMoreData();

    RefreshLayout finishLoadMore();
}
