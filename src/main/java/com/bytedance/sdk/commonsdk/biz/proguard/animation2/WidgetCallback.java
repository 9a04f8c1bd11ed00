/*
 * Callback interface that receives a Widget through its single onWidget method.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.animation2;

import com.bytedance.sdk.commonsdk.biz.proguard.widget.Widget;

public interface WidgetCallback {

    /**
     * 用于回调组件
     *
     * @param widget 组件
     */
    void onWidget(Widget widget);

}
