/*
 * Sends ad-event reports and device-info uploads through FlyHttp. reportAction first calls
 * nextActionNumber to bump a persisted counter in AdStatsStore, then sends the action, that count
 * and the placement IDs. tmpStatic sends an action with a pass-through ext value and no counter.
 * uploadEquip checks two AdStatsStore flags and a stored UP_ID, fetches the OAID, then posts
 * device identifiers, clearing flags on success so that later calls return early. No request is
 * ever retried.
 */
package com.tornebex.common.utils

import com.tornebex.common.app.CommonConfig
import com.tornebex.common.data.bean.ResultResponse
import com.tornebex.common.ext.stringCallback
import com.blankj.utilcode.util.LogUtils
import com.bytedance.sdk.commonsdk.biz.proguard.device2.AdStatsStore
import com.bytedance.sdk.commonsdk.biz.proguard.storage.KvStore
import com.tiamosu.fly.http.FlyHttp

/**
 * 通用上报工具类 统一管理广告行为上报与设备信息上报
 */
object CommonReportHelper {

    /** 获取并递增指定 action 的计数 */
    fun nextActionNumber(action: String): Int {
        // The pre-increment stores the new count and returns it, so a stored splashShowCount of 4
        // yields 5. Unmatched actions return 1 and change no counter.
        return when (action) {
            insertRequest -> ++AdStatsStore.insertRequestCount
            insertShow -> ++AdStatsStore.insertShowCount
            insertClick -> ++AdStatsStore.insertClickCount
            splashRequest -> ++AdStatsStore.splashRequestCount
            splashShow -> ++AdStatsStore.splashShowCount
            splashClick -> ++AdStatsStore.splashClickCount
            rewardRequest -> ++AdStatsStore.rewardRequestCount
            rewardShow -> ++AdStatsStore.rewardShowCount
            rewardClick -> ++AdStatsStore.rewardClickCount
            nativeRequest -> ++AdStatsStore.nativeRequestCount
            nativeShow -> ++AdStatsStore.nativeShowCount
            nativeClick -> ++AdStatsStore.nativeClickCount
            bannerRequest -> ++AdStatsStore.bannerRequestCount
            bannerShow -> ++AdStatsStore.bannerShowCount
            bannerClick -> ++AdStatsStore.bannerClickCount
            // init does not increment; it reports the stored appOpenDays value as it is.
            init -> AdStatsStore.appOpenDays
            else -> 1
        }
    }

    /**
     * 上报广告行为
     * @param url 接口地址
     * @param action 行为类型: 如 init / splash_request / splash_show / splash_click / reward_request / reward_show / reward_click / insert_request / insert_show / insert_click / native_request / native_show / native_click / banner_request / banner_show / banner_click
     * @param networkPlacementId 广告网络广告位ID
     * @param adSourceId 广告源ID
     * @param placementId 广告位ID
     */
    fun reportAction(
        url: String,
        action: String,
        networkPlacementId: String,
        adSourceId: String,
        placementId: String,
        isPrintEnable: Boolean = false,
        onResult: (ResultResponse) -> Unit,
    ) {
        // The count advances before the request is sent, so a failed request still consumes a
        // number.
        val number = nextActionNumber(action)
        LogUtils.iTag("ReportAction", "action:$action   number:$number")
        FlyHttp.get(url)
            .params("action", action)
            .params("number", number.toString())
            .params("network_placement_id", networkPlacementId)
            .params("ad_source_id", adSourceId)
            .params("placement_id", placementId)
            .retryCount(0)
            .setPrintEnable(isPrintEnable)
            .build()
            .execute(
                stringCallback(false) {
                    // Passes whatever ResultResponse the string callback produces straight to the
                    // caller.
                    this.onResult { onResult.invoke(it) }
                }
            )
    }

    /**
     * 上报带透传参数的行为
     * @param url 接口地址
     * @param action 行为类型
     * @param ext 透传参数
     */
    fun tmpStatic(
        url: String,
        action: String,
        ext: String,
        isPrintEnable: Boolean = false,
        onResult: (ResultResponse) -> Unit,
    ) {
        // No counter is read or advanced here, unlike reportAction.
        FlyHttp.get(url)
            .params("action", action)
            .params("ext", ext)
            .retryCount(0)
            .setPrintEnable(isPrintEnable)
            .build()
            .execute(
                stringCallback(false) {
                    this.onResult { onResult.invoke(it) }
                }
            )
    }

    /**
     * 上传设备信息，无需上传时直接回调成功
     */
    fun uploadEquip(
        url: String,
        isPrintEnable: Boolean = false,
        onResult: (ResultResponse) -> Unit = {},
    ) {
        // When this flag is false, the method reports code 200 without any network call.
        if (!AdStatsStore.isUploadEquipWithUpid) {
            onResult.invoke(ResultResponse(code = 200))
            return
        }
        // A missing UP_ID becomes an empty string, which the check below treats as blank.
        val upId = KvStore.store("anythink_sdk").getString("UP_ID").orEmpty()
        // The upload goes ahead only if this is a new upload or an UP_ID is present. For example,
        // isNewUploadEquip false and an empty UP_ID returns 200 at once.
        if (!AdStatsStore.isNewUploadEquip && upId.isBlank()) {
            onResult.invoke(ResultResponse(code = 200))
            return
        }

        // 真正调用上传设备信息接口
        fun start(oaId: String) {
            // The same identifiers are sent under both upper- and lower-case keys. upid may be
            // empty here when isNewUploadEquip is true.
            FlyHttp.post(url)
                .params("ANDROIDID", CommonConfig.androidId)
                .params("IMEI", CommonConfig.imei)
                .params("OAID", oaId)
                .params("androidid", CommonConfig.androidId)
                .params("imei", CommonConfig.imei)
                .params("oaid", oaId)
                .params("mac", CommonConfig.macAddress)
                .params("upid", upId)
                .retryCount(0)
                .setPrintEnable(isPrintEnable)
                .build()
                .execute(
                    stringCallback(false) {
                        this.onResult { resp ->
                            if (resp.isSuccess) {
                                // If the first upload had a blank UP_ID, only isNewUploadEquip is
                                // cleared. A later call then skips unless an UP_ID has appeared,
                                // and it uploads once more when one has.
                                AdStatsStore.isNewUploadEquip = false
                                if (upId.isNotBlank()) {
                                    AdStatsStore.isUploadEquipWithUpid = false
                                }
                                // The caller is called back only on success; a failed response
                                // leaves onResult uncalled.
                                onResult.invoke(resp)
                            }
                        }
                    }
                )
        }

        // The request starts only after the OAID arrives in this callback, so uploadEquip returns
        // before the upload is sent.
        UMConfig.fetchOaid {
            start(it)
        }
    }

    /**
     * These values are matched in nextActionNumber and sent as the action parameter.
     */
    const val init = "init"

    const val splashRequest = "splash_request"
    const val splashShow = "splash_show"
    const val splashClick = "splash_click"

    const val rewardRequest = "reward_request"
    const val rewardShow = "reward_show"
    const val rewardClick = "reward_click"

    const val insertRequest = "insert_request"
    const val insertShow = "insert_show"
    const val insertClick = "insert_click"

    const val nativeRequest = "native_request"
    const val nativeShow = "native_show"
    const val nativeClick = "native_click"

    const val bannerRequest = "banner_request"
    const val bannerShow = "banner_show"
    const val bannerClick = "banner_click"
}
