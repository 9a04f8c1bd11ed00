package com.scwang.smart.refresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * Stand-in for SmartRefreshLayout (Android-only AAR): a FrameLayout that keeps the enable flags and
 * listeners RefreshUtils sets.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    boolean enableRefresh = true, enableLoadMore = true;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;

    public SmartRefreshLayout(Context context) { this(context, null); }

    public SmartRefreshLayout(Context context, AttributeSet attrs) { super(context, attrs); }

    public RefreshLayout setEnableRefresh(boolean enabled) { enableRefresh = enabled; return this; }

    public RefreshLayout setEnableLoadMore(boolean enabled) { enableLoadMore = enabled; return this; }

    /**
     * These three options are dropped here, while the library changes its auto load-more and
     * overscroll behaviour by them; the stored listeners are also never called, as no pull gesture
     * is handled.
     */
    public RefreshLayout setEnableAutoLoadMore(boolean enabled) { return this; }

    public RefreshLayout setEnableOverScrollBounce(boolean enabled) { return this; }

    public RefreshLayout setEnableOverScrollDrag(boolean enabled) { return this; }

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) { refreshListener = listener; return this; }

    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) { loadMoreListener = listener; return this; }

    /**
     * These finish calls do nothing here, whereas the library closes its refresh header or
     * load-more footer so that the next pull can start.
     */
    @Override public RefreshLayout finishRefresh() { return this; }

    @Override public RefreshLayout resetNoMoreData() { return this; }

    @Override public RefreshLayout finishLoadMore() { return this; }
}
