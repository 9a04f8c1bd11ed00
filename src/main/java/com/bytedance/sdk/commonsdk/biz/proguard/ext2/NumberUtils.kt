/*
 * Formats a Double with a fixed number of fraction digits, a chosen rounding mode, optional
 * thousands grouping and optional trailing-zero trimming, then appends a suffix. The pattern comes
 * from buildDecimalPattern.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.ext2

import androidx.annotation.NonNull as NonNull2
import androidx.annotation.Nullable as Nullable2
import java.math.RoundingMode
import java.text.DecimalFormat

@NonNull2
fun Double.formatNumber(
    /**小数点后保留几位小数*/
    scale: Int = 2,
    /**后缀如%*/
    @Nullable2 unit: String? = null,
    /**当值为NaN时的默认值*/
    @Nullable2 def: Any? = null,
    /**是否分割金额千位 如 1，000，000.00*/
    isGroupingUsed: Boolean = false,
    /**是否四舍五入*/
    isHalfUp: Boolean = false,
    /**是否切除小数点不必要的0*/
    isCutZero: Boolean = false
): String {
    val suffix = unit ?: ""
    if (this.isNaN()) {
        // NaN yields def, or "-" when def is null, plus the suffix; for example, unit "%" gives
        // "-%".
        return (def ?: "-").toString() + suffix
    }
    val decimalFormat = DecimalFormat(buildDecimalPattern(scale))
    // Rounding defaults to DOWN, so 1234.567 at scale 2 gives "1234.56"; with isHalfUp it gives
    // "1234.57".
    decimalFormat.roundingMode = if (isHalfUp) RoundingMode.HALF_UP else RoundingMode.DOWN
    if (isGroupingUsed) {
        decimalFormat.isGroupingUsed = true
        decimalFormat.groupingSize = 3
    }

    var string = decimalFormat.format(this)
    if (isCutZero) {
        // Trimming runs only when a '.' appears after the first character: "2.50" becomes "2.5",
        // and "2.00" becomes "2." and then "2".
        if (string.indexOf(".") > 0) {
            string = string.replace("0+?$".toRegex(), "")
            string = string.replace("[.]$".toRegex(), "")
        }
    }
    return string + suffix
}

@NonNull2
fun buildDecimalPattern(scale: Int): String {
    val builder = StringBuilder("0")
    for (i in 0 until scale) {
        if (i == 0) {
            builder.append(".0")
        } else {
            builder.append("0")
        }
    }
    return builder.toString()
}
