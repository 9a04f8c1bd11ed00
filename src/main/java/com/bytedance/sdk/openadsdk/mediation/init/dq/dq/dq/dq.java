/*
 * Turns an IMediationConfig into the value set that the config reader class reads back, one entry
 * under each key from 264101 to 264111. The segment entry holds a nested value set made by the
 * segment builder, which the reader wraps in its segment reader.
 */
package com.bytedance.sdk.openadsdk.mediation.init.dq.dq.dq;

import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.commonsdk.biz.proguard.valueset.ValueSetBuilder;
import com.bytedance.sdk.openadsdk.mediation.init.IMediationConfig;

import java.util.Map;

import org.json.JSONObject;

public class dq {
    // Config values are read lazily through getters; the user segment is copied eagerly.
    public static final ValueSet dq(final IMediationConfig iMediationConfig) {
        // A null config yields null rather than an empty set. Readers replace that null with
        // ValueSetBuilder.EMPTY_VALUE_SET.
        ValueSetBuilder builder = ValueSetBuilder.create();
        // The early return skips every put, so no partial set is built for a null config.
        if (iMediationConfig == null) {
            return null;
        }
        // Reader pairing: 264101 dq(), 264102 d(), 264104 p(), 264105 s(), 264106 iw(), 264107
        // mn(), 264108 ia(), 264109 kk(), 264110 o(), 264111 no().
        builder.putObject(264101, new ValueSet.ValueGetter() {
            public String dq() {
                return iMediationConfig.getPublisherDid();
            }

            @Override
            public Object get() {
                return dq();
            }
        });
        builder.putObject(264102, new ValueSet.ValueGetter() {
            public Boolean dq() {
                // Boolean getters box the config's result for get(); the reader reads these keys
                // with booleanValue.
                return iMediationConfig.isOpenAdnTest();
            }

            @Override
            public Object get() {
                return dq();
            }
        });
        // getMediationConfigUserInfoForSegment is called twice, once for the null test and once
        // for conversion. A null result stores null at 264103, which makes the reader's ox()
        // return null. Because conversion happens here, segment values such as the user id and age
        // are captured at this moment.
        builder.putObject(264103, iMediationConfig.getMediationConfigUserInfoForSegment() != null ? ox.dq(iMediationConfig.getMediationConfigUserInfoForSegment()) : null);
        builder.putObject(264104, new ValueSet.ValueGetter() {
            public Map dq() {
                return iMediationConfig.getLocalExtra();
            }

            @Override
            public Object get() {
                return dq();
            }
        });
        builder.putObject(264105, new ValueSet.ValueGetter() {
            public Boolean dq() {
                return iMediationConfig.getHttps();
            }

            @Override
            public Object get() {
                return dq();
            }
        });
        builder.putObject(264106, new ValueSet.ValueGetter() {
            public JSONObject dq() {
                return iMediationConfig.getCustomLocalConfig();
            }

            @Override
            public Object get() {
                return dq();
            }
        });
        builder.putObject(264107, new ValueSet.ValueGetter() {
            public String dq() {
                return iMediationConfig.getOpensdkVer();
            }

            @Override
            public Object get() {
                return dq();
            }
        });
        builder.putObject(264108, new ValueSet.ValueGetter() {
            public Boolean dq() {
                return iMediationConfig.isWxInstalled();
            }

            @Override
            public Object get() {
                return dq();
            }
        });
        builder.putObject(264109, new ValueSet.ValueGetter() {
            public Boolean dq() {
                return iMediationConfig.isSupportH265();
            }

            @Override
            public Object get() {
                return dq();
            }
        });
        builder.putObject(264110, new ValueSet.ValueGetter() {
            public Boolean dq() {
                return iMediationConfig.isSupportSplashZoomout();
            }

            @Override
            public Object get() {
                return dq();
            }
        });
        builder.putObject(264111, new ValueSet.ValueGetter() {
            public String dq() {
                return iMediationConfig.wxAppId();
            }

            @Override
            public Object get() {
                return dq();
            }
        });
        return builder.build();
    }
}
