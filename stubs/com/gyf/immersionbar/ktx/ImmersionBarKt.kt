/* Stand-in for ImmersionBar's Kotlin extensions (an AAR not reachable here). */
package com.gyf.immersionbar.ktx

import android.app.Activity
import androidx.fragment.app.Fragment
import com.gyf.immersionbar.ImmersionBar

val Activity.statusBarHeight: Int get() = ImmersionBar.getStatusBarHeight(this)

val Activity.hasNavigationBar: Boolean get() = ImmersionBar.hasNavigationBar(this)

val Fragment.statusBarHeight: Int get() = ImmersionBar.getStatusBarHeight(requireContext())

val Fragment.hasNavigationBar: Boolean get() = ImmersionBar.hasNavigationBar(requireActivity())
