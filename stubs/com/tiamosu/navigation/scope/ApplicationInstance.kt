/*
 * Stand-in for the com.tiamosu navigation framework's ApplicationInstance (an Android library served
 * only from a repository these machines can't reach): the app-scoped view-model store.
 */
package com.tiamosu.navigation.scope

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

object ApplicationInstance : ViewModelStoreOwner {
    private val store = ViewModelStore()
    private val provider by lazy { ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()) }

    override fun getViewModelStore(): ViewModelStore = store

    @JvmStatic
    fun getAppViewModelProvider(): ViewModelProvider = provider
}
