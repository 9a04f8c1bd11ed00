/*
 * Wraps Jetpack Navigation calls for activities and fragments so each navigate, navigate-up or pop
 * request first resolves a NavController and then runs in a try block that prints and swallows any
 * Throwable. Activities resolve the controller from a host view id, and fragments from an optional
 * view or else from their enclosing NavHostFragment through findFragmentNavController. Every
 * navigate variant needs tryAcquire(interval) to return true, and the fragment variants also need
 * the fragment to be added and not detached. The up and pop helpers skip tryAcquire and report the
 * outcome as a Boolean.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.navigation

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import androidx.navigation.Navigator
import androidx.navigation.fragment.NavHostFragment

/**
 * Navigates by destination or action id; view picks which controller is used, and null falls back
 * to the lookup from the fragment itself.
 */
fun Fragment.navigateFragmentById(
    @IdRes resId: Int,
    args: Bundle? = null,
    navOptions: NavOptions? = null,
    navigatorExtras: Navigator.Extras? = null,
    view: View? = null,
    interval: Long = 500L,
) {
    // tryAcquire is evaluated first, so it is consulted even when the fragment then fails the
    // isAdded or isDetached check and nothing navigates.
    if (tryAcquire(interval) && isAdded && !isDetached) {
        try {
            // navigate throws IllegalArgumentException when resId is neither an action from the
            // current destination nor a known destination; the catch turns that into a logged
            // no-op, and the caller gets no signal.
            findFragmentNavController(view).navigate(resId, args, navOptions, navigatorExtras)
        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }
}

fun AppCompatActivity.findActivityNavController(@IdRes viewId: Int): NavController {
    // Finds the view with viewId in this activity and returns its NavController; a missing view or
    // one without a controller throws IllegalStateException, which every caller here catches.
    return Navigation.findNavController(this, viewId)
}

fun Fragment.findFragmentNavController(view: View? = null): NavController {
    // With a view, Navigation walks up from that view to the nearest attached controller; without
    // one, NavHostFragment.findNavController searches this fragment's parent chain for a
    // NavHostFragment before checking its own view.
    return view?.let {
        Navigation.findNavController(it)
    } ?: let {
        NavHostFragment.findNavController(this)
    }
}

fun AppCompatActivity.navigateActivityById(
    @IdRes viewId: Int,
    @IdRes resId: Int,
    args: Bundle? = null,
    navOptions: NavOptions? = null,
    navigatorExtras: Navigator.Extras? = null,
    interval: Long = 500L,
) {
    // Returning early when tryAcquire refuses also skips the controller lookup.
    if (!tryAcquire(interval)) return

    try {
        findActivityNavController(viewId).navigate(resId, args, navOptions, navigatorExtras)
    } catch (t: Throwable) {
        t.printStackTrace()
    }
}

fun AppCompatActivity.navigateActivityByRequest(
    @IdRes viewId: Int,
    request: NavDeepLinkRequest,
    navOptions: NavOptions? = null,
    navigatorExtras: Navigator.Extras? = null,
    interval: Long = 500L,
) {
    if (!tryAcquire(interval)) return

    try {
        // The request's URI, action and MIME type are matched against deep links in the graph; no
        // match throws and is only logged.
        findActivityNavController(viewId).navigate(request, navOptions, navigatorExtras)
    } catch (t: Throwable) {
        t.printStackTrace()
    }
}

fun AppCompatActivity.navigateActivityByDeepLink(
    @IdRes viewId: Int,
    deepLink: Uri,
    navOptions: NavOptions? = null,
    navigatorExtras: Navigator.Extras? = null,
    interval: Long = 500L,
) {
    if (!tryAcquire(interval)) return

    try {
        // The Uri must match a deep link declared in the graph, or navigate throws and the call
        // becomes a logged no-op.
        findActivityNavController(viewId).navigate(deepLink, navOptions, navigatorExtras)
    } catch (t: Throwable) {
        t.printStackTrace()
    }
}

fun AppCompatActivity.navigateActivityByDirections(
    @IdRes viewId: Int,
    directions: NavDirections,
    navOptions: NavOptions? = null,
    interval: Long = 500L,
) {
    if (!tryAcquire(interval)) return

    try {
        // Directions carry both the action id and its arguments; this overload adds NavOptions,
        // while the next one adds only navigator extras.
        findActivityNavController(viewId).navigate(directions, navOptions)
    } catch (t: Throwable) {
        t.printStackTrace()
    }
}

fun AppCompatActivity.navigateActivityByDirectionsWithExtras(
    @IdRes viewId: Int,
    directions: NavDirections,
    navigatorExtras: Navigator.Extras,
    interval: Long = 500L,
) {
    if (!tryAcquire(interval)) return

    try {
        findActivityNavController(viewId).navigate(directions, navigatorExtras)
    } catch (t: Throwable) {
        t.printStackTrace()
    }
}

fun Fragment.navigateFragmentByDeepLink(
    deepLink: Uri,
    navOptions: NavOptions? = null,
    navigatorExtras: Navigator.Extras? = null,
    view: View? = null,
    interval: Long = 500L,
) {
    // Same gating as navigateFragmentById, so a detached fragment silently ignores the deep link.
    if (tryAcquire(interval) && isAdded && !isDetached) {
        try {
            findFragmentNavController(view).navigate(deepLink, navOptions, navigatorExtras)
        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }
}

fun Fragment.navigateFragmentByRequest(
    request: NavDeepLinkRequest,
    navOptions: NavOptions? = null,
    navigatorExtras: Navigator.Extras? = null,
    view: View? = null,
    interval: Long = 500L,
) {
    if (tryAcquire(interval) && isAdded && !isDetached) {
        try {
            findFragmentNavController(view).navigate(request, navOptions, navigatorExtras)
        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }
}

fun Fragment.navigateFragmentByDirections(
    directions: NavDirections,
    navOptions: NavOptions? = null,
    view: View? = null,
    interval: Long = 500L,
) {
    if (tryAcquire(interval) && isAdded && !isDetached) {
        try {
            findFragmentNavController(view).navigate(directions, navOptions)
        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }
}

fun Fragment.navigateFragmentByDirectionsWithExtras(
    directions: NavDirections,
    navigatorExtras: Navigator.Extras,
    view: View? = null,
    interval: Long = 500L,
) {
    if (tryAcquire(interval) && isAdded && !isDetached) {
        try {
            findFragmentNavController(view).navigate(directions, navigatorExtras)
        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }
}

/** Returns true when the call did not throw, whatever navigateUp() reported. */
fun AppCompatActivity.navigateActivityUp(@IdRes viewId: Int): Boolean {
    return try {
        findActivityNavController(viewId).navigateUp()
        true
    } catch (t: Throwable) {
        t.printStackTrace()
        false
    }
}

/** Returns true when the call did not throw, whatever navigateUp() reported. */
fun Fragment.navigateFragmentUp(view: View? = null): Boolean {
    // A fragment that is not added or is detached returns false without touching the controller,
    // the same value as a thrown error, so callers cannot tell the two apart.
    return if (isAdded && !isDetached) {
        try {
            findFragmentNavController(view).navigateUp()
            true
        } catch (t: Throwable) {
            t.printStackTrace()
            false
        }
    } else {
        false
    }
}

/** Returns true when the call did not throw, whatever popBackStack() reported. */
fun AppCompatActivity.popActivityBackStack(
    @IdRes viewId: Int,
    @IdRes destinationId: Int? = null,
    inclusive: Boolean = false,
): Boolean {
    return try {
        // popBackStack returns a non-null Boolean, so the elvis branch runs only when
        // destinationId is null; for example null pops just the top entry, while destinationId = X
        // with inclusive = true pops every entry above X and X itself.
        destinationId?.run {
            findActivityNavController(viewId).popBackStack(destinationId, inclusive)
        } ?: let {
            findActivityNavController(viewId).popBackStack()
        }
        true
    } catch (t: Throwable) {
        t.printStackTrace()
        false
    }
}

/** Returns true when the call did not throw, whatever popBackStack() reported. */
fun Fragment.popFragmentBackStack(
    @IdRes destinationId: Int? = null,
    inclusive: Boolean = false,
    view: View? = null,
): Boolean {
    return if (isAdded && !isDetached) {
        try {
            // Same branching as popActivityBackStack, but the controller comes from view or the
            // fragment's NavHostFragment.
            destinationId?.run {
                findFragmentNavController(view).popBackStack(destinationId, inclusive)
            } ?: let {
                findFragmentNavController(view).popBackStack()
            }
            true
        } catch (t: Throwable) {
            t.printStackTrace()
            false
        }
    } else {
        false
    }
}
