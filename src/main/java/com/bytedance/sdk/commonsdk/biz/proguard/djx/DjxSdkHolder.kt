/*
 * Wraps startup of the DJX short-drama SDK and building of its drama-home and draw widgets. init
 * configures the SDK with a new-user config and a privacy controller, starts it, and passes the
 * start outcome to the caller through notifyResult. The two create methods share one unlock-ad
 * setup and route the caller's listeners through wrapper or adapter classes before asking
 * DJXSdk.factory() for a widget. Callers run init first, because it is the only place the SDK is
 * configured and started.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.djx

import android.app.Application
import com.bytedance.sdk.djx.DJXSdk
import com.bytedance.sdk.djx.DJXSdkConfig
import com.bytedance.sdk.djx.IDJXPrivacyController
import com.bytedance.sdk.djx.IDJXWidget
import com.bytedance.sdk.djx.interfaces.listener.IDJXAdListener
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaHomeListener
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaListener
import com.bytedance.sdk.djx.interfaces.listener.IDJXDrawListener
import com.bytedance.sdk.djx.model.DJXDramaDetailConfig
import com.bytedance.sdk.djx.model.DJXDramaUnlockAdMode
import com.bytedance.sdk.djx.model.DJXError
import com.bytedance.sdk.djx.params.DJXWidgetDramaHomeParams
import com.bytedance.sdk.djx.params.DJXWidgetDrawParams

object DjxSdkHolder {

    const val TAG = "DJXHolder"
    const val DRAMA_UNLOCK_AD_COUNT = 5
    const val DEFAULT_AD_TYPE = 2

    /**
     * Reports teenager mode as off on every call.
     */
    class DjxPrivacyController : IDJXPrivacyController() {
        override fun isTeenagerMode(): Boolean {
            return false
        }
    }

    private fun startSdk(application: Application, resultCallback: ((Boolean) -> Unit)?) {
        val config = DJXSdkConfig.Builder()
            .newUser(true)
            .build()
        config.setPrivacyController(DjxPrivacyController())
        // The config gets its privacy controller before init, and start runs after init, so the
        // SDK is started with that setup.
        DJXSdk.init(application, "SDK_Setting_5405506.json", config)
        DJXSdk.start { isSuccess, isAgreedPrivacyPolicy, error ->
            notifyResult(resultCallback, isSuccess, isAgreedPrivacyPolicy, error)
        }
    }

    private fun notifyResult(
        resultCallback: ((Boolean) -> Unit)?,
        isSuccess: Boolean,
        isAgreedPrivacyPolicy: String?,
        error: DJXError?
    ) {
        // Only the success flag reaches the caller; the privacy-policy string and the error are
        // dropped, and a null callback means nothing is invoked.
        resultCallback?.invoke(isSuccess)
    }

    fun init(application: Application, resultCallback: ((Boolean) -> Unit)?) {
        startSdk(application, resultCallback)
    }

    fun createDramaHomeWidget(listener: IDJXDramaHomeListener?): IDJXWidget {
        // Both widgets unlock dramas in common mode with DRAMA_UNLOCK_AD_COUNT (5) and an unlock
        // listener wrapper built from DEFAULT_AD_TYPE and null.
        val detailConfig = DJXDramaDetailConfig
            .obtain(
                DJXDramaUnlockAdMode.MODE_COMMON,
                DRAMA_UNLOCK_AD_COUNT,
                DramaUnlockListenerWrapper(DEFAULT_AD_TYPE, null)
            )

        val params = DJXWidgetDramaHomeParams
            .obtain(detailConfig)
            .showBackBtn(false)
            .listener(DramaHomeListenerWrapper(listener))

        return DJXSdk.factory().createDramaHome(params)
    }

    fun createDrawWidget(iDJXDramaListener: IDJXDramaListener?, iDJXDrawListener: IDJXDrawListener?, iDJXAdListener: IDJXAdListener?): IDJXWidget
    {
        val detailConfig = DJXDramaDetailConfig
            .obtain(
                DJXDramaUnlockAdMode.MODE_COMMON,
                DRAMA_UNLOCK_AD_COUNT,
                DramaUnlockListenerWrapper(DEFAULT_AD_TYPE, null)
            )
            .listener(DramaListenerAdapter(iDJXDramaListener))
            .adListener(iDJXAdListener)

        val params = DJXWidgetDrawParams.obtain()
            .adOffset(0)
            .drawContentType(1)
            .drawChannelType(1)
            .hideClose(true, null)
            .hideChannelName(true)
            .detailConfig(detailConfig)
            .listener(DrawListenerAdapter(iDJXDrawListener))
            .adListener(AdListenerAdapter(iDJXAdListener))

        return DJXSdk.factory().createDraw(params)
    }

}
