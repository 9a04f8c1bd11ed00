/*
 * Declares a single hook, register, which subclasses implement to store the install's id.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.device;

/** Gives the install its device id, from which the header's device_id is read. */
public abstract class DeviceRegister {
    public abstract void register();
}
