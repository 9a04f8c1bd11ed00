package com.bytedance.sdk.openadsdk.mediation.init.dq.dq.dq;

import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.commonsdk.biz.proguard.o000.OooO00o;
import com.bytedance.sdk.openadsdk.mediation.init.IMediationPrivacyConfig;

import java.util.List;

public class d {
    // Privacy values are read lazily through getters.
    public static final ValueSet dq(final IMediationPrivacyConfig iMediationPrivacyConfig) {
        // A null config yields null, not an empty set, even though a builder is created first.
        // Readers replace that null with OooO00o.OooO0OO.
        OooO00o builder = OooO00o.OooO0O0();
        if (iMediationPrivacyConfig == null) {
            return null;
        }
        // Each getter calls the config again on every get(), so a value reflects the config at
        // read time. The keys must match the privacy reader.
        builder.OooO(262114, new ValueSet.ValueGetter() {
            public List dq() {
                return iMediationPrivacyConfig.getCustomAppList();
            }

            @Override
            public Object get() {
                return dq();
            }
        });
        builder.OooO(262115, new ValueSet.ValueGetter() {
            public List dq() {
                return iMediationPrivacyConfig.getCustomDevImeis();
            }

            @Override
            public Object get() {
                return dq();
            }
        });
        builder.OooO(262116, new ValueSet.ValueGetter() {
            public Boolean dq() {
                return iMediationPrivacyConfig.isCanUseOaid();
            }

            @Override
            public Object get() {
                return dq();
            }
        });
        builder.OooO(262117, new ValueSet.ValueGetter() {
            public Boolean dq() {
                return iMediationPrivacyConfig.isLimitPersonalAds();
            }

            @Override
            public Object get() {
                return dq();
            }
        });
        builder.OooO(262118, new ValueSet.ValueGetter() {
            public Boolean dq() {
                return iMediationPrivacyConfig.isProgrammaticRecommend();
            }

            @Override
            public Object get() {
                return dq();
            }
        });
        return builder.OooO00o();
    }
}
