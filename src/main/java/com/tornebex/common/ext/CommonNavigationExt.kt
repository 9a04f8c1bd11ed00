/*
 * Navigation helpers for CommonActivity and CommonFragment that build NavOptions with slide
 * animations and either navigate to a destination or only pop the back stack. Activity jumps
 * always wait for the resumed state through lifecycleScope. Fragment jumps run at once unless the
 * fragment state is already saved, and are then deferred. Both paths share the rule that an id of
 * -1 means none, and both apply the caller's NavOptions block after the defaults. The interval
 * value is passed through unchanged to the navigate call.
 */
package com.tornebex.common.ext

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import com.tornebex.common.R
import com.tornebex.common.ui.activities.CommonActivity
import com.tornebex.common.ui.fragments.CommonFragment
import com.bytedance.sdk.commonsdk.biz.proguard.navigation.navigateActivityById
import com.bytedance.sdk.commonsdk.biz.proguard.navigation.navigateFragmentById
import com.bytedance.sdk.commonsdk.biz.proguard.navigation.popActivityBackStack
import com.bytedance.sdk.commonsdk.biz.proguard.navigation.popFragmentBackStack

/*
 * 通用界面跳转逻辑
 */

// ===================跳转所有Activity函数===================
fun CommonActivity.jumpActivity(
    block: () -> Unit
) {
    // The block runs only once the activity reaches the resumed state, not at the moment of the
    // call.
    lifecycleScope.launchWhenResumed {
        block()
    }
}

// ===================从当前Activity跳转===================
fun CommonActivity.jumpFragment(
    @IdRes viewId: Int,
    @IdRes resId: Int = -1,
    @IdRes popUpToId: Int = -1,
    popUpToInclusive: Boolean = false,
    singleTop: Boolean = false,
    navigatorExtras: Navigator.Extras? = null,
    interval: Long = 500L,
    args: Bundle? = null,
    block: NavOptions.Builder.() -> Unit = {},
) {
    // viewId is passed as the current destination id, and the whole navigation waits until the
    // activity is resumed.
    lifecycleScope.launchWhenResumed {
        navigateActivityWithOptions(
            resId,
            popUpToId,
            this@jumpFragment,
            viewId,
            popUpToInclusive,
            singleTop,
            block,
            args,
            navigatorExtras,
            interval
        )
    }
}

// ===================从当前Fragment跳转===================
fun CommonFragment.jumpFragment(
    @IdRes resId: Int = -1,
    @IdRes popUpToId: Int = -1,
    popUpToInclusive: Boolean = false,
    singleTop: Boolean = false,
    navigatorExtras: Navigator.Extras? = null,
    interval: Long = 500L,
    args: Bundle? = null,
    block: NavOptions.Builder.() -> Unit = {},
) {
    // When the state is not yet saved, navigation happens synchronously in this call.
    if (!isStateSaved) {
        navigateFragmentWithOptions(
            resId,
            popUpToId,
            this,
            popUpToInclusive,
            singleTop,
            block,
            args,
            navigatorExtras,
            interval
        )
    } else {
        // With state already saved, the same navigation is postponed to a launchWhenResumed block
        // on context's lifecycleScope.
        context.lifecycleScope.launchWhenResumed {
            navigateFragmentWithOptions(
                resId,
                popUpToId,
                this@jumpFragment,
                popUpToInclusive,
                singleTop,
                block,
                args,
                navigatorExtras,
                interval
            )
        }
    }
}

private fun navigateFragmentWithOptions(
    destinationId: Int, /* 目标id */
    popUpTo: Int, /* 需要跳过的Fragmentid */
    fragment: CommonFragment,
    popUpToInclusive: Boolean,  /* popUpTo是否包含自身 */
    singleTop: Boolean,
    builder: NavOptions.Builder.() -> Unit,
    args: Bundle?,
    navigationExtras: Navigator.Extras?,
    interval: Long
) {
    // -1 表示无目标，此时只做出栈
    if (destinationId == -1) {
        // If both destinationId and popUpTo are -1 the call does nothing.
        if (popUpTo != -1) {
            fragment.popFragmentBackStack(popUpTo, popUpToInclusive)
        }
    } else {
        val builderNew: NavOptions =
            NavOptions.Builder()
                .setEnterAnim(R.anim.slide_in_right)
                .setExitAnim(R.anim.slide_out_left)
                .setPopEnterAnim(R.anim.slide_in_left)
                .setPopExitAnim(R.anim.slide_out_right).apply {
                    // popUpTo is added only when an id is given; e.g. popUpTo set to a home id
                    // with inclusive true removes that entry and everything above it before the
                    // new destination is pushed.
                    if (popUpTo != -1) {
                        setPopUpTo(popUpTo, popUpToInclusive)
                    }
                }
                .setLaunchSingleTop(singleTop)
                .apply(builder)
                .build()
        // The interval, default 500 ms, is passed to navigateFragmentById along with the built
        // options and extras.
        fragment.navigateFragmentById(destinationId, args, builderNew, navigationExtras, interval = interval)
    }
}

private fun navigateActivityWithOptions(
    destinationId: Int, /* 目标id */
    popUpTo: Int, /* 需要跳过的Fragmentid */
    activity: CommonActivity,
    currentDestinationId: Int,
    popUpToInclusive: Boolean,  /* popUpTo是否包含自身 */
    singleTop: Boolean,
    builder: NavOptions.Builder.() -> Unit,
    args: Bundle?,
    navigationExtras: Navigator.Extras?,
    interval: Long
) {
    // -1 表示无目标，此时只做出栈
    if (destinationId == -1) {
        if (popUpTo != -1) {
            // The activity variant pops using the current destination id as well as the popUpTo
            // target.
            activity.popActivityBackStack(currentDestinationId, popUpTo, popUpToInclusive)
        }
    } else {
        // Builds the same options as the fragment path: fixed slide animations, optional popUpTo,
        // singleTop, then the caller's block.
        val builderNew: NavOptions =
            NavOptions.Builder()
                .setEnterAnim(R.anim.slide_in_right)
                .setExitAnim(R.anim.slide_out_left)
                .setPopEnterAnim(R.anim.slide_in_left)
                .setPopExitAnim(R.anim.slide_out_right).apply {
                    if (popUpTo != -1) {
                        setPopUpTo(popUpTo, popUpToInclusive)
                    }
                }
                .setLaunchSingleTop(singleTop)
                .apply(builder)
                .build()
        activity.navigateActivityById(
            currentDestinationId, destinationId, args, builderNew, navigationExtras, interval = interval
        )
    }
}
