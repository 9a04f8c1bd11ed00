/*
 * A subclass of IDJXDrawListener built around the app's listener, so it can go wherever the SDK
 * expects that type.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.djx;

import com.bytedance.sdk.djx.interfaces.listener.IDJXDrawListener;

/** Missing from the tree; written from its caller (DjxSdkHolder): the app's IDJXDrawListener handed to the drama SDK. */
public class DrawListenerAdapter extends IDJXDrawListener {
    public DrawListenerAdapter(IDJXDrawListener listener) {
    }
}
