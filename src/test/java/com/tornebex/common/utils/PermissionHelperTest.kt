/*
 * Checks PermissionHelper against two hosts. A Fragment attached to no activity asks nothing and
 * never calls back. A resumed activity with one of two permissions granted gets the granted and
 * denied lists apart. Both times isRequesting is false afterwards, so a later request is not
 * blocked.
 */
package com.tornebex.common.utils

import android.Manifest
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import kotlin.jvm.functions.Function4

@RunWith(RobolectricTestRunner::class)
class PermissionHelperTest {

    @Test
    fun requestWithoutActivityLeavesLaterRequestsFreeAndResultSplitsGrantedFromDenied() {
        var result: List<Any>? = null
        // A Function4 object gives request its four-argument callback: granted list, denied list,
        // then two flags, stored in that order.
        val record = object : Function4<List<String>, List<String>, Boolean, Boolean, Unit> {
            override fun invoke(granted: List<String>, denied: List<String>, all: Boolean, never: Boolean) {
                result = listOf(granted, denied, all, never)
            }
        }
        PermissionHelper.with(Fragment()).permissions(Manifest.permission.CAMERA)
            .request(record)
        assertNull(result)
        assertFalse(PermissionHelper.isRequesting)

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)
        // CAMERA is granted beforehand and RECORD_AUDIO is not, so each lands in its own list and
        // both flags are false.
        PermissionHelper.with(activity)
            .permissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
            .request(record)
        // The first answer (the granted half) is held back until the denied half arrives.
        assertEquals(
            listOf(listOf(Manifest.permission.CAMERA), listOf(Manifest.permission.RECORD_AUDIO), false, false),
            result
        )
        assertFalse(PermissionHelper.isRequesting)
    }
}
