/*
 * Keeps app configuration in one static map behind a lazily created singleton: callers chain
 * setters on getInstance(), call markReady, and then read values through the static get. Creating
 * the instance stores a not-ready flag, so get throws until markReady has run.
 */
package com.game.mqmxjone.config

class Configurator {

    init {
        configMap.put("CONFIG_READY", false)
    }

    companion object{
        private val configMap = HashMap<Any, Any?>()
        //单例初始化
        private val instanceLazy = lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED){
            Configurator()
        }

        fun getInstance(): Configurator{
            return instanceLazy.value
        }

        /**
         * The cast to T is unchecked, so a wrong type fails only where the caller uses the value.
         */
        fun <T> get(key: Any): T{
            getInstance().checkReady()
            val value = configMap.get(key)
            // A key that was never set throws here with the key in the message, rather than
            // returning null.
            if (value == null){
                throw  NullPointerException("$key IS NULL")
            }
            return value as T
        }
    }

    fun setChannel(channel: String): Configurator{
        configMap.put("CHANNEL", channel)
        return this
    }

    fun setUmAppKey(key: String): Configurator{
        configMap.put("UM_APP_KEY", key)
        return this
    }

    fun setAliAppKey(key: String): Configurator{
        configMap.put("ALI_APP_KEY", key)
        return this
    }

    fun setRangersAppId(key: String): Configurator{
        configMap.put("RANGERS_APP_ID", key)
        return this
    }

    fun setWxAppId(key: String): Configurator{
        configMap.put("WX_APP_ID", key)
        return this
    }

    fun setWxSecret(key: String): Configurator{
        configMap.put("Wx_Secret", key)
        return this
    }

    fun markReady(){
        configMap.put("CONFIG_READY", true)
    }

    private fun checkReady(){
        val isReady = configMap.get("CONFIG_READY") as? Boolean
        // The instance init always stores false first, so this throws on every read until
        // markReady replaces the flag with true.
        if (isReady == false){
            throw RuntimeException("Configuration is not ready，call configure")
        }

    }
}
