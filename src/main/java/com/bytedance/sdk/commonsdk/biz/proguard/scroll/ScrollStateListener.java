package com.bytedance.sdk.commonsdk.biz.proguard.scroll;

/**
 * @Description 滚动状态监听器
 */
public interface ScrollStateListener {
    /**
     * 状态变化回调
     */
    void onStateChanged(boolean paused, int count, int orientation, boolean infinity, boolean prefetch);
}
