package com.bytedance.sdk.commonsdk.biz.proguard.device2

import android.app.Activity
import android.content.res.Resources
import com.bytedance.sdk.commonsdk.biz.proguard.util.DeviceType
import com.bytedance.sdk.commonsdk.biz.proguard.util.ScreenAdaptation

/**
 * 屏幕适配工具类
 * 统一管理屏幕适配逻辑，提供单一入口
 */
object ScreenAdapter {

    /** 默认设计稿宽度 */
    const val DESIGN_WIDTH = 375

    /** 默认设计稿高度 */
    const val DESIGN_HEIGHT = 812

    /**
     * 适配 Resources
     *
     * @param resources 需要适配的 Resources
     * @return 适配后的 Resources
     */
    fun adaptResources(resources: Resources): Resources {
        // 根据设备类型选择适配策略
        return if (DeviceType.isTablet()) {
            // 平板设备 - 按宽度适配
            ScreenAdaptation.adaptWidth(resources, DESIGN_WIDTH)
        } else {
            // 其他设备 - 按高度适配
            ScreenAdaptation.adaptHeight(resources, DESIGN_HEIGHT)
        }
    }

    /**
     * 适配 Activity
     *
     * @param activity 需要适配的 Activity
     */
    fun adaptActivity(activity: Activity) {
        // This calls ScreenAdaptation.adapt directly, so the tablet-width and phone-height choice
        // made in adaptResources does not apply here.
        ScreenAdaptation.adapt(activity.resources)
    }
}
