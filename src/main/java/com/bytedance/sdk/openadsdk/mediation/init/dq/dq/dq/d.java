/*
 * Builds the privacy value set that the privacy reader class consumes, storing one getter per
 * setting under keys 262114 to 262118.
 */
package com.bytedance.sdk.openadsdk.mediation.init.dq.dq.dq;

import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.commonsdk.biz.proguard.valueset.ValueSetBuilder;
import com.bytedance.sdk.openadsdk.mediation.init.IMediationPrivacyConfig;

import java.util.List;

public class d {
    // Privacy values are read lazily through getters.
    public static final ValueSet dq(final IMediationPrivacyConfig iMediationPrivacyConfig) {
        // A null config yields null, not an empty set, even though a builder is created first.
        // Readers replace that null with ValueSetBuilder.EMPTY_VALUE_SET.
        ValueSetBuilder builder = ValueSetBuilder.create();
        if (iMediationPrivacyConfig == null) {
            return null;
        }
        // Key pairing with the reader: 262114, the custom app list, is read by dq(), 262115, the
        // getCustomDevImeis list, by d(), and the booleans 262116 to 262118 by ox(), p() and s()
        // in that order.
        builder.putObject(262114, new ValueSet.ValueGetter() {
            public List dq() {
                return iMediationPrivacyConfig.getCustomAppList();
            }

            @Override
            public Object get() {
                // get() just forwards to the typed dq() helper; each getter keeps a reference to
                // the config, so the value is fetched from it when the getter is called.
                return dq();
            }
        });
        builder.putObject(262115, new ValueSet.ValueGetter() {
            public List dq() {
                return iMediationPrivacyConfig.getCustomDevImeis();
            }

            @Override
            public Object get() {
                return dq();
            }
        });
        builder.putObject(262116, new ValueSet.ValueGetter() {
            public Boolean dq() {
                return iMediationPrivacyConfig.isCanUseOaid();
            }

            @Override
            public Object get() {
                return dq();
            }
        });
        builder.putObject(262117, new ValueSet.ValueGetter() {
            public Boolean dq() {
                return iMediationPrivacyConfig.isLimitPersonalAds();
            }

            @Override
            public Object get() {
                return dq();
            }
        });
        builder.putObject(262118, new ValueSet.ValueGetter() {
            public Boolean dq() {
                return iMediationPrivacyConfig.isProgrammaticRecommend();
            }

            @Override
            public Object get() {
                return dq();
            }
        });
        // Every key gets a getter whatever the config would return for it, including null.
        return builder.build();
    }
}
