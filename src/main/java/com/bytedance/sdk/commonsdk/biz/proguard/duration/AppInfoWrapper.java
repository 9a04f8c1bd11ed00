package com.bytedance.sdk.commonsdk.biz.proguard.duration;

import com.bytedance.sdk.commonsdk.biz.proguard.device.CommonUtils;
import com.bytedance.sdk.commonsdk.biz.proguard.logger.EventDispatcher;

import org.json.JSONObject;

/**
 * 配置信息获取
 */
public class AppInfoWrapper implements EventDispatcher.Provider2 {

    public final AppConfig appConfig;
    public final JSONObject extras;

    /**
     * 构造
     *
     * @param configHolder 配置
     * @param extraConfig  扩展配置信息
     */
    public AppInfoWrapper(AppConfig configHolder, JSONObject extraConfig) {
        appConfig = configHolder;
        extras = extraConfig;
    }

    /**
     * 获取扩展配置信息及 appId
     *
     * @return 实例
     */
    @Override
    public Object get() {
        // A fresh object on each call, so adding appId never writes into the shared extras.
        JSONObject jsonObject = new JSONObject();
        CommonUtils.mergeJson(jsonObject, extras);

        try {
            // Put after the copy, so this value replaces any "appId" taken from extras. Any
            // failure, such as a missing sdkContext, is ignored and the result just has no appId.
            jsonObject.put("appId", appConfig.sdkContext.appId);
        } catch (Throwable ignored) {
        }
        return jsonObject;
    }
}
