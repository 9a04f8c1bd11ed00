/*
 * Registers a privacy-enabled Device component that requires Analytics. Its factory only builds
 * the service once AppLog already reports a device id. Otherwise it registers a DeviceIdObserver
 * holding this factory and the container, then returns null, so no Device comes from that call.
 * For example, a first call with no id yields null plus one observer, and a later call once the id
 * is set returns a DeviceServiceImpl.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.registrar;

import android.text.TextUtils;

import com.bytedance.applog.AppLog;
import com.bytedance.sdk.commonsdk.biz.proguard.duration.DeviceIdObserver;
import com.bytedance.sdk.commonsdk.biz.proguard.duration.DeviceServiceImpl;
import com.volcengine.onekit.component.Component;
import com.volcengine.onekit.component.ComponentContainer;
import com.volcengine.onekit.component.ComponentFactory;
import com.volcengine.onekit.component.ComponentRegistrar;
import com.volcengine.onekit.component.Dependency;
import com.volcengine.onekit.service.Analytics;
import com.volcengine.onekit.service.Device;

import java.util.Arrays;
import java.util.List;

public class DeviceComponentRegistrar implements ComponentRegistrar {
  @Override
  public List<Component> OooO00o() {
    return Arrays.asList(
        Component.builder(Device.class)
            .addDependency(Dependency.required(Analytics.class))
            .enablePrivacy()
            .factory(
                new ComponentFactory<Device>() {
                  @Override
                  public Object OooO00o(ComponentContainer container) {
                    // TextUtils.isEmpty treats both null and "" as empty, so either case takes the
                    // observer branch.
                    if (!TextUtils.isEmpty(AppLog.getDid())) {
                      DeviceServiceImpl dv = new DeviceServiceImpl();
                      return dv;
                    } else {
                      // No device id yet: wait for it through the data observer
                      AppLog.addDataObserver(new DeviceIdObserver(this, container));
                      // Each call that finds no device id adds another observer, so repeated calls
                      // before the id arrives register several observers.
                      return null;
                    }
                  }
                })
            .build());
  }
}
