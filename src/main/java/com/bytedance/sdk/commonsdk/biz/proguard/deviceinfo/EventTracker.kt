/*
 * Forwards game, ad, coin and registration events to the AppLog SDK helpers and keeps no state of
 * its own. Purchase-style events go to GameReportHelper.onEventPurchase, ad and coin events go to
 * WhalerGameHelper, and the registration flag goes to AppLog header info. Defaulted parameters let
 * callers leave out ad position details and extra params.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.deviceinfo

import android.content.Context
import com.bytedance.applog.game.WhalerGameHelper
import com.bytedance.applog.AppLog
import com.bytedance.applog.GameReportHelper
import java.util.HashMap

/**
 * 事件上报封装：金币/广告/游戏事件等统一入口。
 * 底层通过 [GameReportHelper] 与 WhalerGameHelper 实现。
 */
object EventTracker {

    /** 成功/失败/跳过结果字符串 */
    const val SUCCESS_STATUS = "success"
    const val FAIL_STATUS = "fail"
    const val SKIP_STATUS = "skip"

    /** 激活码注册标记的键 */
    const val CODE_REGISTER_KEY = "CODE_REGISTER"

    /**
     * 游戏事件上报入口：内部通过 [GameReportHelper] 上报。
     */
    fun reportGameEvent(
        type: String,
        name: String,
        id: String,
        count: Int,
        channel: String,
        currency: String,
        isSuccess: Boolean,
        money: Int
    ) {
        // Arguments are passed in the same order, so GameReportHelper's parameter order must match
        // this signature.
        GameReportHelper.onEventPurchase(
           type, name, id, count, channel, currency, isSuccess, money
        )
    }

    /**
     * 广告事件
     */
    fun reportAdShow(
        ad_type: String,
        ad_position_type: String = "",
        ad_position: String = "",
        otherParams: HashMap<String, Any>? = null
    ) {
        WhalerGameHelper.adShow(ad_type, ad_position_type, ad_position, otherParams)
    }
    fun reportAdClick(
        ad_type: String,
        ad_position_type: String = "",
        ad_position: String = "",
        otherParams: HashMap<String, Any>? = null
    ){
        WhalerGameHelper.adButtonClick(ad_type, ad_position_type, ad_position, otherParams)
    }
    /**
     * result comes after defaulted parameters, so a caller that skips the position arguments must
     * pass it by name, for example reportAdResult("reward", result = SUCCESS_STATUS).
     */
    fun reportAdResult(
        ad_type: String,
        ad_position_type: String = "",
        ad_position: String = "",
        result: String,
        otherParams: HashMap<String, Any>? = null
    ) {
        WhalerGameHelper.adShowEnd(ad_type, ad_position_type, ad_position, result, otherParams)
    }

    //金币事件
    fun reportCoinChange(
        coinType: String = "金币",
        method: String = "激励视频",
        coinNum: Int,
        otherParams: HashMap<String, Any>? = null
    ){
        // coinType and method default to the coin and rewarded-video labels, so most callers pass
        // only coinNum, and they must name it when they keep the defaults.
        WhalerGameHelper.getCoins(coinType,method, coinNum, otherParams)
    }

    /** 标记激活码已注册 */
    fun markCodeRegistered() {
        AppLog.setHeaderInfo(CODE_REGISTER_KEY, true)
    }


    /**
     * 领取金币
     */
    fun reportGiftCoin(context: Context) {
        // Sends a fixed purchase event: type gift, coin item id 101, count 1, channel wechat,
        // currency ￥, success true, money 1.
        GameReportHelper.onEventPurchase("gift","金币","101",1,"wechat","￥",true,1)
    }


}
