/*
 * Configures a SmartRefreshLayout through a fluent builder and routes its pull-to-refresh and
 * load-more gestures to callbacks the caller supplies. The Builder's setters write straight to the
 * layout. build registers listeners that wait 200 ms on the app's global handler, close the
 * indicator, then run the matching callback. The returned RefreshUtils wraps the same layout, so
 * refresh and load-more can still be toggled afterwards.
 */
package com.tornebex.common.utils

import com.tornebex.common.app.CommonApp
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class RefreshUtils(
    private val smartRefreshLayout: SmartRefreshLayout
) {

    /** 是否启用上拉加载更多功能 */
    fun setEnableLoadMore(enableLoadMore: Boolean): RefreshUtils {
        smartRefreshLayout.setEnableLoadMore(enableLoadMore)

        return this
    }

    /** 是否启用下拉刷新功能 */
    fun setEnableRefresh(enableRefresh: Boolean): RefreshUtils {
        smartRefreshLayout.setEnableRefresh(enableRefresh)

        return this
    }


    class Builder(private val smartRefreshLayout: SmartRefreshLayout) {

        /**
         * Runs at construction, so load-more, bounce and over-scroll drag start disabled; callers
         * turn them back on with the setters.
         */
        init {
            setEnableLoadMore(false)

            setEnableOverScrollBounce(false)
            setEnableOverScrollDrag(false)
        }

        /** 是否启用上拉加载更多功能 */
        fun setEnableLoadMore(enableLoadMore: Boolean): Builder {
            smartRefreshLayout.setEnableLoadMore(enableLoadMore)

            return this
        }

        /** 是否启用越界拖动（默认禁止） */
        fun setEnableOverScrollDrag(enableOverScrollDrag: Boolean): Builder {
            smartRefreshLayout.setEnableOverScrollDrag(enableOverScrollDrag)

            return this
        }

        /** 是否启用越界回弹（默认禁止） */
        fun setEnableOverScrollBounce(enableOverScrollBounce: Boolean): Builder {
            smartRefreshLayout.setEnableOverScrollBounce(enableOverScrollBounce)

            return this
        }

        fun setEnableAutoLoadMore(enableAutoLoadMore: Boolean): Builder {
            smartRefreshLayout.setEnableAutoLoadMore(enableAutoLoadMore)

            return this
        }

        /** 是否启用下拉刷新功能 */
        fun setEnableRefresh(enableRefresh: Boolean): Builder {
            smartRefreshLayout.setEnableRefresh(enableRefresh)

            return this
        }

        /**
         * The block runs against a fresh RefreshCallback, so build { onRefresh { reload() } }
         * stores only that action and leaves onLoadMore null.
         */
        fun build(callback: RefreshCallback.() -> Unit = {}): RefreshUtils {
            val refreshCallback = RefreshCallback().apply(callback)

            smartRefreshLayout.setOnRefreshListener {
                refreshDelayed(refreshCallback, it)
            }
            smartRefreshLayout.setOnLoadMoreListener {
                loadMoreDelayed(refreshCallback, it)
            }

            return RefreshUtils(smartRefreshLayout)
        }

        private fun refreshDelayed(
            refreshCallback: RefreshCallback,
            refreshLayout: RefreshLayout
        ) {
            CommonApp.globalHandler.postDelayed({
                doRefresh(refreshLayout, refreshCallback)
            }, 200)
        }

        private fun loadMoreDelayed(
            refreshCallback: RefreshCallback,
            refreshLayout: RefreshLayout
        ) {
            CommonApp.globalHandler.postDelayed({
                doLoadMore(refreshLayout, refreshCallback)
            }, 200)
        }

        private fun doRefresh(
            refreshLayout: RefreshLayout,
            refreshCallback: RefreshCallback
        ) {
            // Closes the refresh indicator and clears any earlier no-more-data state, so load-more
            // is possible again after a refresh; this happens before the callback, which may be
            // null, runs.
            refreshLayout.finishRefresh()
            refreshLayout.resetNoMoreData()

            refreshCallback.onRefresh?.invoke()
        }

        private fun doLoadMore(
            refreshLayout: RefreshLayout,
            refreshCallback: RefreshCallback
        ) {
            // Closes the load-more indicator even when onLoadMore is null; the no-more-data state
            // is left untouched here.
            refreshLayout.finishLoadMore()

            refreshCallback.onLoadMore?.invoke()
        }
    }

    /**
     * Each function sets the property of the same name, which gives DSL-style registration; a
     * later call overwrites the earlier action.
     */
    class RefreshCallback {
        var onRefresh: (() -> Unit)? = null
        var onLoadMore: (() -> Unit)? = null

        fun onLoadMore(onLoadMore: () -> Unit) {
            this.onLoadMore = onLoadMore
        }

        fun onRefresh(onRefresh: () -> Unit) {
            this.onRefresh = onRefresh
        }
    }

    companion object {
        /**
         * Typical chain: RefreshUtils.create(layout).setEnableLoadMore(true).build { onLoadMore {
         * fetchNext() } }.
         */
        fun create(smartRefreshLayout: SmartRefreshLayout): Builder =
            Builder(smartRefreshLayout)
    }
}
