/*
 * Returns a chosen string value plus extra text, or reports that the choice was cancelled.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.listener;

public interface ResultListener {
    void onResult(String selectedValue, String extra);

    void onCancel();
}
