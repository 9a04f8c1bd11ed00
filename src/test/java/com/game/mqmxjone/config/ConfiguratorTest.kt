/*
 * Checks Configurator's ready gate: get throws before markReady, the values set through the
 * builder chain are then read back through Config, and a key that was never set throws
 * NullPointerException.
 */
package com.game.mqmxjone.config

import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class ConfiguratorTest {

    @Test
    fun readsRefusedUntilReadyThenServeWhatWasSet() {
        val configurator = Configurator.getInstance()
        assertThrows(RuntimeException::class.java) { Configurator.get<String>("CHANNEL") }
        configurator.setChannel("xrzhh").setWxSecret("secret").markReady()
        assertEquals("xrzhh", Config.channel)
        assertEquals("secret", Config.wxSecret)
        assertThrows(NullPointerException::class.java) { Configurator.get<String>("WX_APP_ID") }
    }
}
