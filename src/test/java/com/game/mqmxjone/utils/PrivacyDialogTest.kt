package com.game.mqmxjone.utils

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.game.mqmxjone.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class PrivacyDialogTest {

    @Test
    fun denyKeepsTheDialogAndAgreeClosesIt() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        var denied = 0
        var agreed = 0
        DialogHelper.showPrivacy(activity, denyCallback = { denied++ }, agreeCallback = { agreed++ })
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)

        dialog.findViewById<View>(R.id.privacy_tvDeny)!!.performClick()
        assertTrue(dialog.isShowing)
        assertEquals(1, denied)

        dialog.findViewById<View>(R.id.privacy_tvAgree)!!.performClick()
        assertFalse(dialog.isShowing)
        assertEquals(1, agreed)
    }
}
