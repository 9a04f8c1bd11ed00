package com.bytedance.sdk.commonsdk.biz.proguard.callback

/** Location-success callback (location, address): LocationCallbacks' callers assign and invoke it as a plain two-argument function. */
typealias AddressCallback<A, B, R> = (A, B) -> R
