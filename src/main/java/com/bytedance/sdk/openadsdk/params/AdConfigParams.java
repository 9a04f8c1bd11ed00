package com.bytedance.sdk.openadsdk.params;

import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.commonsdk.biz.proguard.o000.OooO00o;
import com.bytedance.sdk.openadsdk.AdConfig;

import java.util.Map;

public class AdConfigParams {
    /**
     * Flattens an AdConfig into a ValueSet and returns null when config is null.
     */
    public static final ValueSet fromAdConfig(final AdConfig config) {
        final OooO00o builder = OooO00o.OooO0O0();
        if (config == null) {
            return null;
        }
        builder.OooOO0(261001, config.getAppId());
        builder.OooOO0(261002, config.getAppName());
        builder.OooOO0O(261003, config.isPaid());
        builder.OooOO0(261004, config.getKeywords());
        builder.OooOO0(261005, config.getData());
        builder.OooO0o(261006, config.getTitleBarTheme());
        builder.OooOO0O(261007, config.isAllowShowNotify());
        builder.OooOO0O(261008, config.isDebug());
        builder.OooO(261009, config.getDirectDownloadNetworkType());
        builder.OooOO0O(261011, config.isSupportMultiProcess());
        // The custom controller becomes its own nested ValueSet. When it is absent, null is stored
        // without calling the converter.
        builder.OooO(261012, config.getCustomController() == null ? null : CustomControllerParams.fromCustomController(config.getCustomController()));
        // Plugin update config, age group, theme status and init extra are read lazily through
        // ValueGetters, on every get().
        builder.OooO(261013, new ValueSet.ValueGetter() {
            public Integer pluginUpdateConfig() {
                return config.getPluginUpdateConfig();
            }

            @Override
            public Object get() {
                return pluginUpdateConfig();
            }
        });
        builder.OooO(261014, new ValueSet.ValueGetter() {
            public Integer ageGroup() {
                return config.getAgeGroup();
            }

            @Override
            public Object get() {
                return ageGroup();
            }
        });
        builder.OooO(261015, new ValueSet.ValueGetter() {
            public Integer themeStatus() {
                return config.getThemeStatus();
            }

            @Override
            public Object get() {
                return themeStatus();
            }
        });
        // The mediation config is converted once, here, and is null when none is set.
        builder.OooO(261016, config.getMediationConfig() == null ? null : com.bytedance.sdk.openadsdk.mediation.init.dq.dq.dq.dq.dq(config.getMediationConfig()));

        builder.OooOO0O(261017, config.isUseMediation());
        builder.OooO(261018, new ValueSet.ValueGetter() {
            public Map initExtra() {
                return config.getInitExtra();
            }

            @Override
            public Object get() {
                return initExtra();
            }
        });

        return builder.OooO00o();
    }
}
