/*
 * Helpers that set up and adjust views: they swap a container's child, attach one-shot layout
 * callbacks, wire ViewPager2 and RecyclerView with adapters, and change text, margins and back
 * navigation. They also estimate horizontal scroll offset and map a lifecycle owner to its
 * activity. Most return the receiver for chaining and do nothing when the receiver or argument is
 * null or the wrong type.
 */
package com.tornebex.common.ext

import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.tornebex.common.ui.views.CustomDivider
import com.tornebex.common.ui.views.TitleBarLayout
import com.bytedance.sdk.commonsdk.biz.proguard.view.clickWithDelay
import com.tiamosu.fly.base.BaseFlyActivity
import com.tiamosu.fly.base.BaseFlyFragment

/**
 * 移除子View
 */
fun ViewGroup?.clearChildViews() {
    // A null receiver or an already empty group returns at once.
    if (this == null || childCount == 0) return
    removeAllViews()
}

/**
 * 添加一个没有父布局的子View
 */
fun ViewGroup?.addViewIfAbsent(child: View?, params: ViewGroup.LayoutParams? = null) {
    // Returns early when the child is already in this group, so existing children are kept in that
    // case.
    if (child == null || this == null || indexOfChild(child) != -1) {
        return
    }
    // Every other child is removed first, so afterwards the group holds only this child.
    clearChildViews()
    // The child is detached from any previous parent first, because addView throws if the child
    // still has one.
    child.removeFromParent()
    if (params != null) {
        addView(child, params)
    } else {
        addView(child)
    }
}

/**
 * 获取全局到过后的回调
 */
inline fun View.doOnNextGlobalLayout(crossinline onGlobalLayoutListener: () -> Unit,) {
    val viewTreeObserver = viewTreeObserver
    if (!viewTreeObserver.isAlive) return

    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // The observer is fetched again because the one captured at registration may no longer
            // be alive when layout happens.
            val currentViewTreeObserver = this@doOnNextGlobalLayout.viewTreeObserver
            if (currentViewTreeObserver.isAlive) {
                // The listener removes itself before the callback runs, so the callback runs once
                // even if it triggers another layout.
                currentViewTreeObserver.removeOnGlobalLayoutListener(this)
            }
            onGlobalLayoutListener.invoke()
        }
    })
}

/**
 * 获取LinearLayoutManager的滚动距离
 */
fun LinearLayoutManager.getRealScrollX(): Int {
    val position = findFirstVisibleItemPosition()
    val firstVisibleChildView = findViewByPosition(position) ?: return 0
    val itemWidth = firstVisibleChildView.width
    // Assumes every item has the same width. With item 3 first visible, width 100 and right edge
    // 50, the offset is 300 - 50 + 100 = 350. Returns 0 when no first visible view is found.
    return (position * itemWidth) - firstVisibleChildView.right + itemWidth
}

/**
 * 初始化 ViewPager2
 * @receiver ViewPager2
 * @param fragment Fragment
 * @param fragments List<Fragment>
 * @param offscreenPageLimit Int
 * @param isUserInputEnabled Boolean
 * @param block Function1<ViewPager2, Unit>
 */
fun ViewPager2.initViewPager2(
    fragment: Fragment,
    fragments: List<Fragment>,
    offscreenPageLimit: Int = fragments.size,
    isUserInputEnabled: Boolean = false,
    block: ViewPager2.() -> Unit = {},
): ViewPager2 {
    this.isUserInputEnabled = isUserInputEnabled
    // An empty list gives a limit of 0, so the pager's current limit is kept.
    if (offscreenPageLimit > 0) {
        this.offscreenPageLimit = offscreenPageLimit
    }
    adapter = object : FragmentStateAdapter(fragment) {
        // Returns the same fragment instances from the list instead of creating new ones.
        override fun createFragment(position: Int) = fragments[position]

        override fun getItemCount() = fragments.size
    }
    block.invoke(this)
    return this
}

/**
 * 初始化 RecyclerView
 *
 * @receiver RecyclerView
 * @param layoutManger RecyclerView.LayoutManager
 * @param bindAdapter RecyclerView.Adapter<*>
 * @param itemDecoration RecyclerView.ItemDecoration
 * @param isScroll Boolean
 * @param hasFixedSize Boolean
 * @return RecyclerView
 */
fun RecyclerView.initRecyclerView(
    layoutManger: RecyclerView.LayoutManager = LinearLayoutManager(context),
    bindAdapter: RecyclerView.Adapter<*>,
    itemDecoration: RecyclerView.ItemDecoration = CustomDivider(),
    isScroll: Boolean = true,
    hasFixedSize: Boolean = true,
): RecyclerView {
    this.layoutManager = layoutManger
    // Each call adds another decoration, so calling this twice on the same view stacks dividers.
    addItemDecoration(itemDecoration)
    setHasFixedSize(hasFixedSize)
    adapter = bindAdapter
    if (!isScroll) {
        // Turning off nested scrolling lets an enclosing scroll container scroll the content
        // instead of the list.
        isNestedScrollingEnabled = false
        isFocusable = false
    }
    return this
}

/**
 * 将View从其父布局中移除
 */
fun View?.removeFromParent() {
    val parent = this?.parent
    if (this != null && parent is ViewGroup) {
        parent.removeView(this)
    }
}

/**
 * 标题栏左侧按钮点击后执行onClick，isNavigateUp为true时返回上一页
 */
fun TitleBarLayout.setPageBack(isNavigateUp: Boolean = true, onClick: () -> Unit = {}) {
    setIvLeft {
        clickWithDelay {
            // The caller's action runs before navigating up, while the current destination is
            // still shown.
            onClick()
            if (isNavigateUp) {
                Navigation.findNavController(this).navigateUp()
            }
        }
    }
}

fun <T : TextView> T.setBold(isBold: Boolean = true) = apply {
    // Replaces the typeface with the default family in the chosen style, so any custom font is
    // dropped.
    typeface = Typeface.defaultFromStyle(
        if (isBold) {
            Typeface.BOLD
        } else {
            Typeface.NORMAL
        }
    )
}

fun View.editMarginLayoutParams(block: ViewGroup.MarginLayoutParams.() -> Unit) {
    val params = layoutParams
    // Null params or params without margins leave the view unchanged.
    if (params is ViewGroup.MarginLayoutParams) {
        block(params)
        // Setting the params back makes the view request a new layout with the edited margins.
        setLayoutParams(params)
    }
}

fun <T : TextView> T.setTextSizeWithUnit(textSize: Float, unit: Int = TypedValue.COMPLEX_UNIT_PX) =
    apply {
        // Uses pixels by default, unlike the one-argument setTextSize, which uses sp.
        setTextSize(unit, textSize)
    }

/**
 * 获取Fragment或Activity对应的FragmentActivity
 */
fun LifecycleOwner.getContext(): FragmentActivity? {
    // The branches are checked in order. A plain Fragment gives its activity, which is null while
    // the fragment is detached.
    return when (this) {
        is BaseFlyActivity -> this
        is BaseFlyFragment -> this.context
        is FragmentActivity -> this
        is Fragment -> this.activity
        else -> null
    }
}
