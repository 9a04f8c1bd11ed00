/*
 * Copies the id from DeviceIdManager into the shared DeviceIds store, and that step runs on the
 * handler the Worker is given; clearing hands a key to the same store.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.device;

import android.content.Context;
import android.os.Handler;

import com.bytedance.sdk.commonsdk.biz.proguard.device2.DeviceIdManager;
import com.bytedance.sdk.commonsdk.biz.proguard.duration.DeviceIds;

/**
 * Registers the install under the app's own device id ({@link DeviceIdManager}): once the engine
 * hands its worker a handler, the id is taken there and stored through the device-id store.
 */
public class DeviceRegisterImpl extends DeviceRegister {
    public final DeviceIds deviceIds;
    public final Worker worker = new Worker();

    public DeviceRegisterImpl(DeviceIds deviceIds) {
        this.deviceIds = deviceIds;
    }

    @Override
    public void register() {
        deviceIds.setDeviceId(DeviceIdManager.INSTANCE.getDeviceId(false));
    }

    /**
     * The context argument is not read; only the key reaches DeviceIds.
     */
    public void clearDidAndIid(Context context, String key) {
        deviceIds.clearKey(key);
    }

    public class Worker {
        public Handler handler;

        public void setHandler(Handler handler) {
            this.handler = handler;
            // register is posted, not called, so it runs on the handler's thread; each setHandler
            // call posts it again.
            handler.post(DeviceRegisterImpl.this::register);
        }
    }
}
