package com.tornebex.common.utils

import android.location.Criteria
import android.location.LocationManager

import java.util.Locale

/**
 * 定位
 */
class LocationConfig(
    //定位超时设置
    var timeout: Long = 5000L,

    //定位条件设置（GPS、网络）
    val criteriaOption: Criteria.() -> Unit = {},

    //默认定位器
    var defaultProvider: String = LocationManager.NETWORK_PROVIDER,

    //地址解析
    var locale: Locale = Locale.getDefault(),
)
