package com.tornebex.common.data.bean

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * 华为市场相关信息
 */
@Parcelize
@Keep
data class HwMarketData(
    val appVersionName: String = "",
    @SerializedName("package")
    val packageName: String = ""
) : Parcelable
