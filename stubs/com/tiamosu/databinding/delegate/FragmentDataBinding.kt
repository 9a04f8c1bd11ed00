/*
 * Stand-in for the com.tiamosu databinding framework's fragment binding delegate (an Android library
 * served only from a repository these machines can't reach): the binding of the fragment's view,
 * handed to onDestroy when the fragment is destroyed.
 */
package com.tiamosu.databinding.delegate

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import kotlin.properties.ReadOnlyProperty

fun <VB : ViewDataBinding> Fragment.dataBindingDelegate(onDestroy: (VB) -> Unit = {}): ReadOnlyProperty<Fragment, VB> {
    var binding: VB? = null
    lifecycle.addObserver(LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_DESTROY) {
            binding?.let(onDestroy)
            binding = null
        }
    })
    return ReadOnlyProperty { fragment, _ ->
        binding ?: DataBindingUtil.getBinding<VB>(fragment.view!!)!!.also { binding = it }
    }
}
