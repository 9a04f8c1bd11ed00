/*
 * A subclass of IDJXAdListener built around the app's listener, so it can go wherever the SDK
 * expects that type.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.djx;

import com.bytedance.sdk.djx.interfaces.listener.IDJXAdListener;

/** Missing from the tree; written from its caller (DjxSdkHolder): the app's IDJXAdListener handed to the drama SDK. */
public class AdListenerAdapter extends IDJXAdListener {
    public AdListenerAdapter(IDJXAdListener listener) {
    }
}
