/*
 * Supplies a list of WidgetFactory objects, the shape ComponentRegistry.register accepts.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.animation2;

import java.util.List;

public interface ComponentProvider {

    /**
     * 获取组件列表
     */
    List<WidgetFactory> getComponents();

}
