/*
 * Keeps a per-day call counter in MmkvStore, and the stored check time marks which day the count
 * belongs to.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.deviceinfo

import com.bytedance.sdk.commonsdk.biz.proguard.device2.MmkvStore
import com.blankj.utilcode.util.TimeUtils

/**
 * 调用频率控制：按记录的检查时间计数，并判断是否允许（约每 10 次允许一次）。
 */
object CheckFrequency {
    const val CHECK_TIME_KEY = "CHECK_TIME"
    const val CHECK_COUNT_KEY = "CHECK_COUNT"
    const val CHECK_CAN_KEY = "CHECK_IS_CAN"

    fun getCheckTime(): Long? = MmkvStore.getLong(CHECK_TIME_KEY)

    fun setCheckCount(value: Int) = MmkvStore.putInt(CHECK_COUNT_KEY, value)

    fun setCheckTime(value: Long?) = MmkvStore.putLong(CHECK_TIME_KEY, value ?: 0L)
    /**
     * Returns the count from before the increment: the first call on a new day stores the current
     * time and count 1 and returns 0, and the next call returns 1 and stores 2.
     */
    fun nextCount(): Int {
        // 检查时间仍有效时递增计数，否则重置时间与计数
        val checkTime = getCheckTime()
        if (checkTime != null && TimeUtils.isToday(checkTime!!)) {
            val count = MmkvStore.getInt(CHECK_COUNT_KEY,0)
            setCheckCount(count + 1)
            return count
        } else {
            setCheckTime(TimeUtils.getNowMills())
            setCheckCount(1)
            return 0
        }
    }
    fun isCheckAllowed(): Boolean {
        // 每次取值都会消耗一次计数
        return (nextCount() % 10 == 0) && (nextCount() / 20 <= 10)
    }
}
