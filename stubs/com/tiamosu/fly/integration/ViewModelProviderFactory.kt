/*
 * Stand-in for the com.tiamosu "fly" framework's ViewModelProviderFactory (an Android library served
 * only from a repository these machines can't reach): makes a view model with the constructor that
 * takes the given arguments.
 */
package com.tiamosu.fly.integration

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ViewModelProviderFactory(private vararg val arguments: Any?) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val constructor = modelClass.declaredConstructors.first { it.parameterCount == arguments.size }
        constructor.isAccessible = true
        @Suppress("UNCHECKED_CAST")
        return constructor.newInstance(*arguments) as T
    }
}
