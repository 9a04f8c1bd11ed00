/*
 * Exposes configuration values as properties, each fetched from Configurator by key on first
 * access and then cached, so setter calls made after that first read are not seen.
 */
package com.game.mqmxjone.config

object Config {

    val channel: String by lazyConfiguration<String>("CHANNEL")

    val umAppKey: String by lazyConfiguration<String>("UM_APP_KEY")

    val aliAppKey: String by lazyConfiguration<String>("ALI_APP_KEY")

    val rangersAppId: String by lazyConfiguration<String>("RANGERS_APP_ID")

    val wxAppId: String by lazyConfiguration("WX_APP_ID")

    val wxSecret: String by lazyConfiguration("Wx_Secret")

    // Values are read from Configurator on first access
    private fun <T> lazyConfiguration(key: String): Lazy<T> {
        return lazy { Configurator.get(key) }
    }
}
