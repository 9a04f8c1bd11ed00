/*
 * Always returns the shared empty CreationExtras instance and never reads the owner argument, so
 * even a null owner works.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.lifecycle;

import androidx.annotation.NonNull;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.viewmodel.CreationExtras;

public final class ViewModelExtras {

    public static @NonNull CreationExtras defaultCreationExtras(HasDefaultViewModelProviderFactory owner) {
        return CreationExtras.Empty.INSTANCE;
    }
}
