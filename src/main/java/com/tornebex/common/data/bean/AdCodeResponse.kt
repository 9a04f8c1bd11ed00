package com.tornebex.common.data.bean

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * 广告相关
 */
@Parcelize
@Keep
data class AdCodeResponse(
    var splashAdCode: String = "",
    var insertAdCode: String = "",
    var rewardAdCode: String = "",
    var coinNativeAdCode: String = "",
    var otherNativeAdCode: String = "",
    var exitNativeAdCode: String = "",
    var tbCouponRewardAdCode: String = ""
) : Parcelable
