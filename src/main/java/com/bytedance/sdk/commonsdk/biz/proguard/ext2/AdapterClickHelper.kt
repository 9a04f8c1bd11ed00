/*
 * Adds a per-item view-type lambda and repeat-tap filtering to adapters from the BaseQuickAdapter
 * family. The item and item-child setters register listeners that route every click through a
 * gate. The gate runs the caller's action only when the clicked view's tryAcquire(debounce)
 * returns true.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.ext2

import android.view.View
import com.bytedance.sdk.commonsdk.biz.proguard.navigation.tryAcquire
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import androidx.annotation.NonNull as NonNull2
import androidx.annotation.Nullable as Nullable2
import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * The delegate reads data[position] at lookup time, so the lambda always sees the adapter's
 * current list.
 */
@Nullable2
fun <T : Any> BaseDelegateMultiAdapter<T, *>.setItemType(@NonNull2 itemType: (T) -> Int): BaseMultiTypeDelegate<T>? {
    setMultiTypeDelegate(object : BaseMultiTypeDelegate<T>() {
        override fun getItemType(data: List<T>, position: Int): Int {
            return itemType(data[position])
        }
    })
    // Returns whatever delegate the adapter holds after the set call.
    return multiTypeDelegate
}

fun BaseQuickAdapter<*, *>.setItemClickDebounce(
    debounce: Long = 500L,
    @NonNull2 action: (BaseQuickAdapter<*, *>, View, Int) -> Unit
) {
    setOnItemClickListener { adapter, view, position ->
        onDebouncedItemClick(debounce, action, adapter, view, position)
    }
}

/**
 * A rejected click is discarded, not queued, so within the interval only the first tap reaches
 * action.
 */
fun onDebouncedItemClick(
    debounce: Long,
    @NonNull2 action: (BaseQuickAdapter<*, *>, View, Int) -> Unit,
    adapter: BaseQuickAdapter<*, *>,
    view: View,
    position: Int
) {
    // 重复点击拦截：间隔内的点击不响应
    if (view.tryAcquire(debounce)) {
        action(adapter, view, position)
    }
}

fun BaseQuickAdapter<*, *>.setItemChildClickDebounce(
    debounce: Long = 500L,
    @NonNull2 action: (BaseQuickAdapter<*, *>, View, Int) -> Unit
) {
    setOnItemChildClickListener { adapter, view, position ->
        onDebouncedChildClick(debounce, action, adapter, view, position)
    }
}

/**
 * Same gate as the item-click path, applied to child views.
 */
fun onDebouncedChildClick(
    debounce: Long,
    @NonNull2 action: (BaseQuickAdapter<*, *>, View, Int) -> Unit,
    adapter: BaseQuickAdapter<*, *>,
    view: View,
    position: Int
) {
    // 重复点击拦截：间隔内的点击不响应
    if (view.tryAcquire(debounce)) {
        action(adapter, view, position)
    }
}
