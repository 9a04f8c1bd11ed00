/*
 * Stand-in for the com.tiamosu "fly" framework's BaseFlyFragment (an Android library served only
 * from a repository these machines can't reach): a fragment whose context is its host activity.
 */
package com.tiamosu.fly.base

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

abstract class BaseFlyFragment : Fragment() {
    override fun getContext(): FragmentActivity = requireActivity()
}
