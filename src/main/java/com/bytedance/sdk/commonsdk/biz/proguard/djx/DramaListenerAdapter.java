/*
 * A subclass of IDJXDramaListener built around the app's listener, so it can go wherever the SDK
 * expects that type.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.djx;

import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaListener;

/** Missing from the tree; written from its caller (DjxSdkHolder): the app's IDJXDramaListener handed to the drama SDK. */
public class DramaListenerAdapter extends IDJXDramaListener {
    public DramaListenerAdapter(IDJXDramaListener listener) {
    }
}
