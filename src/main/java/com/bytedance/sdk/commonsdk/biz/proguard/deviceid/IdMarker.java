package com.bytedance.sdk.commonsdk.biz.proguard.deviceid;

/**
 * 标记接口
 */
public interface IdMarker {
}
