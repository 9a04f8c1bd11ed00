/*
 * When built with its defaults, layoutData is null, while each block's dataList is an empty list.
 */
package com.tornebex.common.data.bean

import androidx.annotation.Keep

/**
 * 华为市场应用查询结果：按布局块分组的应用列表
 */
@Keep
data class HwMarketResponse(
    val layoutData: List<LayoutData>? = null
) {
    @Keep
    data class LayoutData(
        val dataList: List<HwMarketData> = emptyList()
    )
}
