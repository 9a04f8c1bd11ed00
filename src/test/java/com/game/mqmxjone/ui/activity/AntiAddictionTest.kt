/*
 * Checks HomeActivity's anti-addiction check. With a game config carrying a game_unionfcm id, the
 * screen stays open for a player who passes and finishes itself when the unionfcm.fail system
 * property makes the check fail. The property is cleared in finally so later tests in the same JVM
 * see the check pass.
 */
package com.game.mqmxjone.ui.activity

import com.game.mqmxjone.domain.event.SharedViewModel
import com.game.mqmxjone.info.GameInfo
import com.tiamosu.navigation.scope.ApplicationInstance
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class AntiAddictionTest {

    private fun home(): HomeActivity {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // Runs what starting the screen posted, including the check's result.
        ShadowLooper.idleMainLooper()
        return home
    }

    @Test
    fun theCheckPassesAnAdultAndStopsAFailedPlayer() {
        ApplicationInstance.getAppViewModelProvider().get(SharedViewModel::class.java)
            .gameInfo.value = GameInfo(status = 1, game_unionfcm = "10001")
        assertFalse(home().isFinishing)
        System.setProperty("unionfcm.fail", "true")
        try {
            assertTrue(home().isFinishing)
        } finally {
            System.clearProperty("unionfcm.fail")
        }
    }
}
