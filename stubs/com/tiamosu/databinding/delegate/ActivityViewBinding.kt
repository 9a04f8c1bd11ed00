/*
 * Stand-in for the com.tiamosu databinding framework's activity binding delegate (an Android library
 * served only from a repository these machines can't reach): the binding of the layout the activity
 * has set as its content.
 */
package com.tiamosu.databinding.delegate

import android.app.Activity
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import kotlin.properties.ReadOnlyProperty

fun <VB : ViewDataBinding> Activity.activityViewBinding(): ReadOnlyProperty<Activity, VB> =
    ReadOnlyProperty { activity, _ ->
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        DataBindingUtil.bind<VB>(content!!.getChildAt(0))
    }
