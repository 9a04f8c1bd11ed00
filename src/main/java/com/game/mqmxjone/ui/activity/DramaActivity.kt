/*
 * Embeds the DJX short-drama home widget into the fl_container view of this activity. The widget
 * is built and attached once, either in initView when the SDK has already started or later when a
 * FlagEvent with enabled set arrives over the EventBus. The widgetAttached flag stops any later
 * trigger from attaching it again. The event subscriber is registered in initView and removed in
 * onDestroy. The widget's config carries an ad listener that logs request and fill outcomes, and a
 * home listener that logs item clicks.
 */
package com.game.mqmxjone.ui.activity

import android.view.View
import com.bytedance.sdk.commonsdk.biz.proguard.djx.DramaUnlockListenerWrapper
import com.bytedance.sdk.commonsdk.biz.proguard.bus.BusEvent
import com.bytedance.sdk.commonsdk.biz.proguard.bus.EventBus
import com.bytedance.sdk.commonsdk.biz.proguard.bus.Subscriber
import com.bytedance.sdk.commonsdk.biz.proguard.events.FlagEvent
import com.bytedance.sdk.djx.DJXSdk
import com.bytedance.sdk.djx.IDJXWidget
import com.bytedance.sdk.djx.interfaces.listener.IDJXAdListener
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaHomeListener
import com.bytedance.sdk.djx.model.DJXDrama
import com.bytedance.sdk.djx.model.DJXDramaDetailConfig
import com.bytedance.sdk.djx.model.DJXDramaUnlockAdMode
import com.bytedance.sdk.djx.params.DJXWidgetDramaHomeParams
import com.blankj.utilcode.util.LogUtils
import com.bytedance.sdk.commonsdk.biz.proguard.djx.DramaLogger
import com.game.mqmxjone.R
import com.game.mqmxjone.databinding.ActivityDramaBinding
import com.game.mqmxjone.ui.base.BaseActivity
import com.tiamosu.databinding.delegate.activityViewBinding
import com.tiamosu.databinding.page.DataBindingConfig

class DramaActivity : BaseActivity() {

    private val mBinding: ActivityDramaBinding by activityViewBinding()

    private var dramaWidget: IDJXWidget? = null

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_drama)
    }

    override fun initView(rootView: View?) {
        super.initView(rootView)
        // Registering here covers an SDK that finishes starting after this activity opens, because
        // the FlagEvent path then calls showDramaFragment.
        EventBus.getInstance().register(eventListener)
        if (DJXSdk.isStartSuccess()) {
            showDramaFragment()
        }
    }
    /**
     * This is kept as one property so that onDestroy unregisters the same object that initView
     * registered. Property initializers run at construction, so it is set before initView uses it.
     */
    private val eventListener = Subscriber { event ->
        handleEvent(this@DramaActivity, event)
    }
    private var widgetAttached = false

    fun showDramaFragment() {
        // Both initView and every enabled FlagEvent call this, so without the flag each call would
        // build a new widget and replace the fragment again.
        if (widgetAttached) return
        createDramaWidget()
        // When createDramaHome yields null, nothing is attached and widgetAttached stays false, so
        // a later enabled FlagEvent tries again.
        dramaWidget?.let { widget ->
            supportFragmentManager.beginTransaction()
                .replace(R.id.fl_container, widget.fragment)
                .commit()
            widgetAttached = true
        }
    }

    fun createDramaWidget() {
        val mUnlockListener = DramaUnlockListenerWrapper(
            2,
            null
        )

        val mDetailConfig = DJXDramaDetailConfig.obtain(
            DJXDramaUnlockAdMode.MODE_COMMON, 5, mUnlockListener
        )
        mDetailConfig.hideTopInfo(false).hideBottomInfo(false).adListener(adListener)

        // 短剧剧场
        dramaWidget = DJXSdk.factory().createDramaHome(
            DJXWidgetDramaHomeParams.obtain(
                mDetailConfig
            ).listener(DramaHomeListener()).showBackBtn(false)
        )
    }

    override fun initData() {

    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getInstance().unregister(eventListener)
    }

    companion object {

        const val TAG = "DramaFragment"

        private fun handleEvent(activity: DramaActivity, event: BusEvent) {
            // Any other event type, or a FlagEvent with enabled false, is ignored.
            if (event is FlagEvent && event.enabled) {
                activity.showDramaFragment()
            }
        }
    }

    /**
     * Only the request, request-success, request-failure and fill-failure callbacks write to the
     * log under TAG; all the others do nothing.
     */
    private val adListener: IDJXAdListener = object : IDJXAdListener() {

        override fun onDJXAdRequestSuccess(map: Map<String, Any?>?) {
            LogUtils.iTag(TAG, "广告请求成功: $map")
        }

        override fun onDJXAdRequestFail(code: Int, msg: String?, map: Map<String, Any?>?) {
            LogUtils.iTag(TAG, "广告请求失败: $code,map: $map")
        }

        override fun onDJXAdRequest(map: Map<String, Any?>?) {
            LogUtils.iTag(TAG, "广告请求: $map")
        }

        override fun onDJXAdFillFail(map: Map<String, Any?>?) {
            LogUtils.iTag(TAG, "广告填充失败: $map")
        }

        override fun onDJXAdShow(map: Map<String, Any?>?) {
        }

        override fun onDJXAdClicked(map: Map<String, Any?>?) {
        }

        override fun onDJXAdPlayStart(map: Map<String, Any?>?) {
        }

        override fun onDJXAdPlayPause(map: Map<String, Any?>?) {
        }

        override fun onDJXAdPlayContinue(map: Map<String, Any?>?) {
        }

        override fun onRewardVerify(map: Map<String, Any?>?) {
        }

        override fun onSkippedVideo(map: Map<String, Any?>?) {
        }

        override fun onDJXAdPlayComplete(map: Map<String, Any?>?) {
        }
    }

    class DramaHomeListener : IDJXDramaHomeListener() {
        override fun onItemClick(drama: DJXDrama?, map: Map<String, Any>?) {
            super.onItemClick(drama, map)
            // The click is logged only when both the drama and its parameter map are non-null.
            drama ?: return
            map ?: return
            DramaLogger.debugWithTag(
                "DramaFragment",
                "onItemClick Drama = $drama, CommonParams = $map"
            )
        }
    }
}
