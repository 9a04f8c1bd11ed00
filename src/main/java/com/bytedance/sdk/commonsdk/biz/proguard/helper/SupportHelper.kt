/*
 * Picks the last fragment in the manager's list that is a SupportFragment, added and not hidden;
 * null when none qualifies.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.helper

import androidx.fragment.app.FragmentManager
import com.bytedance.sdk.commonsdk.biz.proguard.support.SupportFragment

object SupportHelper {

    /** The top shown fragment of the manager that handles back presses, if any. */
    fun getActiveFragment(fragmentManager: FragmentManager): SupportFragment? =
        fragmentManager.fragments.lastOrNull { it is SupportFragment && it.isAdded && !it.isHidden } as? SupportFragment
}
