/*
 * Arranges TabBarItem children in a horizontal row and keeps the selected tab, the ViewPager2 page
 * and the registered callbacks in step. Tabs are registered from inflated children in
 * onFinishInflate or from setTabBarItem. Every selection runs through selectItem, whether it comes
 * from a click, from selectTabAt or selectTab, or from a pager page change. selectItem shares
 * previousIndex and selectedIndex with getItemPosition. setOnItemSelectedListener replays the
 * current selection to the new callbacks, and setViewPager2 moves the pager to the current tab.
 */
package com.tornebex.common.ui.views.tabview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.viewpager2.widget.ViewPager2
import com.bytedance.sdk.commonsdk.biz.proguard.tab.TabSelectedCallbacks

class TabBarLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayoutCompat(
    context,
    attrs,
    defStyleAttr
) {

    /**
     * Stays null until setViewPager2 is called, and while it is null selectItem does not move any
     * page.
     */
    private var viewPager2: ViewPager2? = null

    /**
     * selectItem uses this list to find the previous tab by tabPosition and clear its selection,
     * and getTabItem reads it by index.
     */
    private val tabBarItems = arrayListOf<TabBarItem>()

    private var itemSelectionCallbacks: TabSelectedCallbacks? = null

    /**
     * 上一次Tab 位置
     */
    private var previousIndex = -1

    /**
     * 当前Tab 位置
     */
    private var selectedIndex = -1

    /**
     * 是否平滑滚动 true：使用viewpager2.setCurrentItem()第二个参数可以设置是否平滑滚动。
     */
    var smoothScroll = false

    /**
     * 是否跳过第一次ViewPager回调
     */
    private var skipPageCallback = true

    init {
        orientation = HORIZONTAL
    }

    /**
     * 获取当前下标
     */
    fun getItemPosition(): Int {
        // Falls back to the last committed tab and stores it, so with no tab selected at inflation
        // both indexes are -1 and 0 is returned.
        if (selectedIndex == -1) selectedIndex = previousIndex
        return if (selectedIndex == -1) 0 else selectedIndex
    }

    fun selectTab(position: Int, smoothScroll: Boolean = this.smoothScroll) {
        selectTabAt(position, smoothScroll)
    }

    /**
     * 添加 Tab Item
     * 记录其位置并绑定点击选中事件
     */
    private fun addTabItem(
        textView: TabBarItem,
        tabPosition: Int
    ) {
        // A tab that is already selected when it is registered becomes the current tab, but only
        // the first such tab sets previousIndex.
        if (textView.isSelected) {
            selectedIndex = tabPosition
            if (previousIndex == -1) {
                previousIndex = tabPosition
            }
        }
        textView.tabPosition = tabPosition
        tabBarItems.add(textView)
        // The click reads the smoothScroll property at click time, not at registration.
        textView.setOnClickListener {
            selectItem(textView, smoothScroll)
        }
    }

    /**
     * 直接选中 Tab 下标方式
     */
    fun selectTabAt(
        position: Int,
        smoothScroll: Boolean = this.smoothScroll,
        isViewPagerSelect: Boolean = true,
        isInitListener: Boolean = false
    ) {
        // getChildAt gives null for an out-of-range position, and a null or any non-TabBarItem
        // child makes the call a silent no-op.
        val child = getChildAt(position)
        if (child !is TabBarItem) return
        selectItem(child, smoothScroll, isViewPagerSelect, isInitListener)
    }

    /**
     * 根据位置获取 TabItem
     */
    fun getTabItem(index: Int): TabBarItem? {
        return tabBarItems.getOrNull(index = index)
    }

    /**
     * 选择TabItem
     */
    private fun selectItem(
        barItem: TabBarItem,
        smoothScroll: Boolean,
        isViewPagerSelect: Boolean = true,
        isInitListener: Boolean = false
    ) {
        selectedIndex = barItem.tabPosition
        // Picking the already committed tab fires only onTabReselected, with no veto check and no
        // page change. The init replay skips this branch so listeners get onTabSelected for the
        // current tab.
        if (!isInitListener && previousIndex == selectedIndex) {
            itemSelectionCallbacks?.onTabReselected?.invoke(selectedIndex)
            return
        }

        //true 通过 false 中止
        val booleanValue = (itemSelectionCallbacks?.onTabSelectBefore?.invoke(selectedIndex)) ?: true
        if (booleanValue) {
            barItem.isSelected = true
            if (selectedIndex != previousIndex) {
                //选中 上一个取消选中
                tabBarItems.firstOrNull { it.tabPosition == previousIndex }?.isSelected = false
            }

            // This is false when the pager itself caused the change or during the init replay, so
            // setCurrentItem is not called back into the pager.
            if (isViewPagerSelect) {
                viewPager2?.setCurrentItem(selectedIndex, smoothScroll)
            }
            itemSelectionCallbacks?.onTabSelected?.invoke(selectedIndex, previousIndex)
            itemSelectionCallbacks?.onTabUnselected?.invoke(previousIndex)
            // previousIndex is updated last so that both callbacks above still receive the old
            // index. On the init replay both indexes are equal.
            previousIndex = selectedIndex
        } else {
            // On a veto only the index is rolled back, and no isSelected flag has been changed.
            selectedIndex = previousIndex
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Each position is the child index, and it counts non-TabBarItem children too, so children
        // [tab, divider, tab] get positions 0 and 2.
        tabBarItems.clear()
        val childCount = childCount
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child is TabBarItem) {
                addTabItem(child, i)
            }
        }
    }

    /**
     * 设置选中监听，并以当前位置初始化选中状态
     */
    fun setOnItemSelectedListener(
        listener: TabSelectedCallbacks.() -> Unit = {}
    ) {
        // Replaces any earlier callbacks, and the lambda configures the new instance.
        itemSelectionCallbacks = TabSelectedCallbacks().apply(listener)
        selectTabAt(getItemPosition(), smoothScroll, false, true)
    }

    /**
     * 设置 Tab 列表
     */
    fun setTabBarItem(views: ArrayList<TabBarItem>) {
        // Positions come from the list order, and the views are not added as children, while
        // selectTabAt still looks tabs up with getChildAt.
        tabBarItems.clear()
        views.forEachIndexed { index, textView ->
            addTabItem(textView, index)
        }
    }

    /**
     * 设置 viewPager2
     */
    fun setViewPager2(viewPager2: ViewPager2) {
        this.viewPager2 = viewPager2
        viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Ignores the first onPageSelected only once, and the flag is never reset.
                if (skipPageCallback) {
                    skipPageCallback = false
                    return
                }
                // A page that already matches the current tab is skipped, so the pager and the tab
                // do not re-enter each other.
                if (position != getItemPosition()) {
                    selectTabAt(position, smoothScroll, false)
                }
            }
        })
        // Moves the pager to the current tab without animation, and only when that tab is not the
        // first one.
        if (getItemPosition() != 0) {
            viewPager2.setCurrentItem(getItemPosition(), false)
        }
    }
}
