/*
 * Gives each RecyclerView item one divider line of widthDp thickness in color. The line sits on
 * the bottom side when horizontal is true and on the right side otherwise. With includeFirst
 * false, position 0 gets a zero-width line.
 */
package com.tornebex.common.ui.views

import androidx.annotation.ColorRes
import com.tornebex.common.R
import com.blankj.utilcode.util.Utils
import com.bytedance.sdk.commonsdk.biz.proguard.ext2.getColor
import com.yanyusong.y_divideritemdecoration.Y_Divider
import com.yanyusong.y_divideritemdecoration.Y_DividerBuilder
import com.yanyusong.y_divideritemdecoration.Y_DividerItemDecoration

/**
 * description：自定义 RecyclerView 的分割线
 */
open class CustomDivider(
    /**
     * 间隔宽度
     */
    var widthDp: Float = 0F,
    /**
     * 间隔颜色
     */
    @ColorRes
    color: Int = R.color.transparent
) : Y_DividerItemDecoration(Utils.getApp()) {

    /**
     * 是否添加第一个 item
     */
    var includeFirst: Boolean = true

    /**
     * 是否是水平方向
     */
    var horizontal: Boolean = true

    // 由颜色资源解析出的颜色值
    var color: Int = color.getColor()

    /**
     * A new divider is built on every call, so changes to the public fields take effect on the
     * next call.
     */
    override fun getDivider(itemPosition: Int): Y_Divider? {
        val width: Float
        width = if (itemPosition == 0 && !includeFirst) {
            0F
        } else {
            widthDp
        }

        return Y_DividerBuilder().run {
            if (horizontal) {
                setBottomSideLine(true, color, width, 0F, 0F)
            } else {
                setRightSideLine(true, color, width, 0F, 0F)
            }
            create()
        }
    }
}
