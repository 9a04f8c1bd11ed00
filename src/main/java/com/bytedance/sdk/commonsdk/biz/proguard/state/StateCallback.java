/*
 * Callback pair marking when some process begins and when it ends.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.state;

public interface StateCallback {

    void onEnd();

    void onBegin();

}
