/*
 * Stacks children vertically and offsets the children marked sticky in XML as content scrolls, by
 * how far each one has been scrolled past its laid-out top. Offsets live in StickyOffsetHelper
 * instances that getOffsetHelper caches on child tags, and layout, scroll handling and the
 * backward search all go through it. Scroll positions arrive through onScrollChange, which walks
 * children bottom-up so a later sticky child can push an earlier one up. Children draw in reverse
 * order so earlier ones stay on top.
 */
package com.tornebex.common.ui.views.sticky

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.tornebex.common.R
import com.bytedance.sdk.commonsdk.biz.proguard.sticky.StickyOffsetHelper
import com.bytedance.sdk.commonsdk.biz.proguard.sticky.StickyScrollChangeListener

class StickyLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), StickyScrollChangeListener {

    companion object {
        /** 非吸顶View */
        const val TYPE_NONE = 0

        /** 可吸顶View */
        const val TYPE_STICKY = 1

        /** 需要固定的View */
        const val TYPE_FIXED = 2
    }

    /**
     * 需要固定的View的top值（在顶部的固定值）
     */
    var stickyFixedViewTop: Int = 0

    init {
        // Without this, getChildDrawingOrder is ignored, and an offset earlier child would be
        // drawn beneath the children after it.
        setChildrenDrawingOrderEnabled(true)
    }

    override fun generateDefaultLayoutParams(): LayoutParams {
        return LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun generateLayoutParams(attrs: AttributeSet): LayoutParams {
        return LayoutParams(context, attrs)
    }

    override fun generateLayoutParams(p: ViewGroup.LayoutParams): LayoutParams {
        return LayoutParams(p)
    }

    /**
     * 根据视图的类型, 获取需要执行偏移的辅助类, 如果该视图不需要执行偏移, 则返回`null`
     * @param child View
     * @return StickyOffsetHelper?
     */
    fun getOffsetHelper(child: View): StickyOffsetHelper? {
        // Returns null for non-sticky children so callers can skip them. Each lookup of a fixed
        // child also records that child's current top, so stickyFixedViewTop follows the last
        // fixed child looked up. The helper is cached under R.id.view_offset_helper, so one
        // instance and its offset persist across layout and scroll passes.
        val lp = child.layoutParams as? LayoutParams ?: return null
        if (!lp.sticky) return null

        //记录需要固定的View的top值
        if (lp.fixed) {
            stickyFixedViewTop = child.top
        }

        // 获取View绑定的OffsetHelper
        var offsetHelper = child.getTag(R.id.view_offset_helper) as? StickyOffsetHelper
        // 如果没有绑定, 则重新生成一个
        if (offsetHelper == null) {
            offsetHelper = StickyOffsetHelper(child)
            child.setTag(R.id.view_offset_helper, offsetHelper)
        }
        return offsetHelper
    }

    /**
     * 查找`index`之前可能与之重叠的视图
     * @param index Int
     * @return View?
     */
    fun findPreviousStickyView(index: Int): View? {
        // 向前循环找到可能与index View重叠的View
        for (i in index - 1 downTo 0) {
            // Finds the nearest earlier sticky child: with sticky children at 0 and 3, index 5
            // gives child 3, index 3 gives child 0, and index 0 gives null.
            val view = getChildAt(i)
            // 当该View需要执行OffsetHelper时, 认为其为可能重叠的View
            val offsetHelper = getOffsetHelper(view)
            if (offsetHelper != null) {
                return view
            }
        }
        return null
    }

    override fun checkLayoutParams(p: ViewGroup.LayoutParams): Boolean {
        // addView converts other params through generateLayoutParams, so the unchecked cast in
        // onMeasure holds.
        return p is LayoutParams
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // The base layout runs first, so each helper sees its child's fresh position before
        // applyOffsets runs.
        super.onLayout(changed, l, t, r, b)
        for (i in 0 until childCount) {
            val view = getChildAt(i)
            val helper = getOffsetHelper(view) ?: continue
            helper.onViewLayout()
            helper.applyOffsets()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        for (i in childCount - 1 downTo 0) {
            // 获取第`i`个View
            val child = getChildAt(i)
            val lp = child.layoutParams as LayoutParams
            // 当该View需要执行OffsetHelper时, 即可能和其它View产生重叠, 则停止查找
            // 适用于吸顶的View是同一个
            if (lp.sticky) {
                setMinimumHeight(child.measuredHeight)
                break
            }
        }

    }

    /**
     * Each sticky child, last to first, gets max(0, scrollY - layoutTop). If an earlier sticky
     * child's height overlaps that position, the next one up is pushed up by the overlap. Example:
     * A has top 0 and height 100, B has top 500, and scrollY is 450. B gets 0 and shiftY = 50,
     * then A gets 450 - 50 = 400, so A ends flush on B's top at 500.
     */
    override fun onScrollChange(
        v: View,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int,
    ) {
        // 用以标记上一个可吸顶View是否与当前View出现重叠
        var isPreviewStickyView = false
        var previewStickyViewHeight = 0

        // 重叠偏移是否尚未应用
        var pendingOverlapOffset = true
        // 对所有子View执行滚动偏移的逻辑
        for (i in childCount - 1 downTo 0) {
            val child = getChildAt(i)
            val offsetHelper = getOffsetHelper(child) ?: continue
            // 获取目标偏移量
            val targetOffsetY = scrollY - offsetHelper.layoutTop
            // After an overlap, only the next sticky child up takes the reduced offset, and sticky
            // children above it keep their previous offset.
            if (isPreviewStickyView) {
                if (pendingOverlapOffset) {
                    offsetHelper.topAndBottomOffset = targetOffsetY - previewStickyViewHeight
                    pendingOverlapOffset = false
                }
            } else {
                // 当targetOffsetY<0时, 将其设为0
                offsetHelper.topAndBottomOffset = targetOffsetY.coerceAtLeast(0)

                // 当targetOffsetY>0时, 认为需要向上滚动, 即可能和前面的View出现重叠
                val previewStickyView = findPreviousStickyView(i) ?: continue

                // 上一个View改为吸顶或者是固定的View，计算上一个View的和当前偏移量的差值
                val shiftY = (targetOffsetY + previewStickyView.measuredHeight).coerceAtLeast(0)

                previewStickyViewHeight = shiftY
                isPreviewStickyView = shiftY > 0
            }
        }
    }

    override fun getChildDrawingOrder(childCount: Int, i: Int): Int {
        // With 3 children, draw slot 0 gets child 2 and slot 2 gets child 0, so the first child is
        // drawn last and sits on top.
        return childCount - i - 1
    }

    /**
     * 自定义LayoutParams, 增加配置参数
     */
    class LayoutParams : LinearLayout.LayoutParams {

        // 是否需要吸顶
        /**
         * 是否进行吸顶
         */
        var sticky = false

        // 是否需要固定在顶部
        /**
         * 是否进行吸顶的固定
         */
        var fixed = false

        constructor(c: Context, attrs: AttributeSet?) : super(c, attrs) {
            // 获取配置属性
            val a =
                c.obtainStyledAttributes(attrs, R.styleable.StickyLinearLayout_Layout)
            // TYPE_STICKY sets sticky only, TYPE_FIXED sets both sticky and fixed, and any other
            // value leaves both false.
            val type: Int =
                a.getInt(
                    R.styleable.StickyLinearLayout_Layout_stickyType,
                    TYPE_NONE
                )
            // 转换为吸顶参数
            sticky = type == TYPE_STICKY || type == TYPE_FIXED
            fixed = type == TYPE_FIXED
            a.recycle()
        }

        /**
         * Params made in code, including copies of other params, start non-sticky.
         */
        constructor(width: Int, height: Int) : super(width, height)
        constructor(width: Int, height: Int, weight: Float) : super(width, height, weight)
        constructor(source: ViewGroup.LayoutParams?) : super(source)
        constructor(source: MarginLayoutParams?) : super(source)
        constructor(source: LinearLayout.LayoutParams?) : super(source)
    }
}
