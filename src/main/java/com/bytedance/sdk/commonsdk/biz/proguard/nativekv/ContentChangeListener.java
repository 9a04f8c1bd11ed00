/*
 * Callback that receives the mmapID of content changed by another process.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.nativekv;

public interface ContentChangeListener {

    void onContentChangedByOuterProcess(String mmapID);
}
