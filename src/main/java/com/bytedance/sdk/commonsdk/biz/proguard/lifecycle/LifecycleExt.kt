/*
 * Two lifecycle helpers: one fetches a ViewModel scoped to a store owner, and the other wraps a
 * Kotlin lambda as an Observer bound to the receiver's lifecycle.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.lifecycle

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * The owner's view model of the class, made by the factory the first time.
 */
fun <VM : ViewModel> getViewModel(owner: ViewModelStoreOwner, cls: Class<VM>, factory: ViewModelProvider.Factory): VM =
    ViewModelProvider(owner, factory).get(cls)

/**
 * Observes the LiveData for as long as this owner lives.
 */
fun <T> LifecycleOwner.observe(liveData: LiveData<T>, block: (T) -> Unit) {
    // Each call adds a new Observer, so observing the same LiveData twice runs the block twice per
    // change.
    liveData.observe(this, Observer { block(it) })
}
