/*
 * Registers one privacy-enabled Analytics component with the container. It declares Context,
 * AppInfo and InitOptions as required dependencies, and its factory returns a new
 * AnalyticsServiceImpl.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.registrar;

import android.content.Context;

import com.bytedance.sdk.commonsdk.biz.proguard.duration.AnalyticsServiceImpl;
import com.volcengine.onekit.component.Component;
import com.volcengine.onekit.component.ComponentFactory;
import com.volcengine.onekit.component.ComponentRegistrar;
import com.volcengine.onekit.component.Dependency;
import com.volcengine.onekit.model.InitOptions;
import com.volcengine.onekit.service.Analytics;
import com.volcengine.onekit.service.AppInfo;

import java.util.Arrays;
import java.util.List;

public class AnalyticsComponentRegistrar implements ComponentRegistrar {

  @Override
  public List<Component> OooO00o() {
    return Arrays.asList(
        Component.builder(Analytics.class)
            .addDependency(Dependency.required(Context.class))
            .addDependency(Dependency.required(AppInfo.class))
            .addDependency(Dependency.required(InitOptions.class))
            .enablePrivacy()
            .factory((ComponentFactory<Analytics>) container -> new AnalyticsServiceImpl())
            .build());
  }
}
