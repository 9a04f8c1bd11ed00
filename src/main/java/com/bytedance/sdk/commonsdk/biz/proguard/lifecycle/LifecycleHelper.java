/*
 * Returns the Lifecycle of a LifecycleRegistryOwner by calling its getLifecycle method; a null
 * owner throws NullPointerException.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.lifecycle;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistryOwner;

public final class LifecycleHelper {

    public static @NonNull Lifecycle lifecycleOf(LifecycleRegistryOwner delegate) {
        return delegate.getLifecycle();
    }
}
