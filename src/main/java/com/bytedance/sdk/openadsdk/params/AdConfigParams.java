/*
 * Flattens an AdConfig into a ValueSet keyed by fixed integer codes in the 261000 range, for
 * handing across a Bridge. Plain fields are copied when fromAdConfig runs. Plugin update config,
 * age group, theme status and init extra are wrapped in ValueGetters that read the config only
 * when get() is called. The custom controller and mediation config become nested values converted
 * by their own helpers.
 */
package com.bytedance.sdk.openadsdk.params;

import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.commonsdk.biz.proguard.valueset.ValueSetBuilder;
import com.bytedance.sdk.openadsdk.AdConfig;

import java.util.Map;

public class AdConfigParams {
    public static final ValueSet fromAdConfig(final AdConfig config) {
        final ValueSetBuilder builder = ValueSetBuilder.create();
        // A null config yields null rather than an empty ValueSet, so callers must check the
        // result.
        if (config == null) {
            return null;
        }
        builder.putString(261001, config.getAppId());
        builder.putString(261002, config.getAppName());
        builder.putBoolean(261003, config.isPaid());
        builder.putString(261004, config.getKeywords());
        builder.putString(261005, config.getData());
        builder.putInt(261006, config.getTitleBarTheme());
        builder.putBoolean(261007, config.isAllowShowNotify());
        builder.putBoolean(261008, config.isDebug());
        builder.putObject(261009, config.getDirectDownloadNetworkType());
        builder.putBoolean(261011, config.isSupportMultiProcess());
        // A null controller stores null under 261012; otherwise the nested ValueSet from
        // CustomControllerParams, itself built of lazy getters, is stored.
        builder.putObject(261012, config.getCustomController() == null ? null : CustomControllerParams.fromCustomController(config.getCustomController()));
        // The getter keeps a reference to config, so a later change to the plugin update config is
        // seen by the next get() call.
        builder.putObject(261013, new ValueSet.ValueGetter() {
            public Integer pluginUpdateConfig() {
                return config.getPluginUpdateConfig();
            }

            @Override
            public Object get() {
                return pluginUpdateConfig();
            }
        });
        builder.putObject(261014, new ValueSet.ValueGetter() {
            public Integer ageGroup() {
                return config.getAgeGroup();
            }

            @Override
            public Object get() {
                return ageGroup();
            }
        });
        builder.putObject(261015, new ValueSet.ValueGetter() {
            public Integer themeStatus() {
                return config.getThemeStatus();
            }

            @Override
            public Object get() {
                return themeStatus();
            }
        });
        builder.putObject(261016, config.getMediationConfig() == null ? null : com.bytedance.sdk.openadsdk.mediation.init.dq.dq.dq.dq.dq(config.getMediationConfig()));

        builder.putBoolean(261017, config.isUseMediation());
        builder.putObject(261018, new ValueSet.ValueGetter() {
            public Map initExtra() {
                return config.getInitExtra();
            }

            @Override
            public Object get() {
                return initExtra();
            }
        });

        return builder.build();
    }
}
