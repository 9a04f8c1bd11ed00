/*
 * Turns a TTCustomController into a ValueSet keyed by codes in the 262100 range, so privacy and
 * device-identifier settings can cross a Bridge. Every entry except the mediation privacy config
 * is a ValueGetter that calls the controller's matching method only when get() is invoked. The
 * receiver therefore sees the controller's answer at lookup time rather than a snapshot. The
 * location entry goes one level deeper through LocationParams.
 */
package com.bytedance.sdk.openadsdk.params;

import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.commonsdk.biz.proguard.valueset.ValueSetBuilder;
import com.bytedance.sdk.openadsdk.TTCustomController;

import java.util.Map;

public class CustomControllerParams {
    public static final ValueSet fromCustomController(final TTCustomController controller) {
        final ValueSetBuilder builder = ValueSetBuilder.create();
        // A null controller returns null; AdConfigParams also checks for a null controller before
        // calling.
        if (controller == null) {
            return null;
        }
        // Each get() call invokes isCanUseLocation again, so a controller whose answer changes
        // after init is reflected on the next lookup.
        builder.putObject(262101, new ValueSet.ValueGetter() {
            public Boolean canUseLocation() {
                return controller.isCanUseLocation();
            }

            @Override
            public Object get() {
                return canUseLocation();
            }
        });
        // Each get() builds a new location ValueSet from the current getTTLocation(). If that
        // returns null, get() returns null, because fromLocationProvider does so for a null
        // provider.
        builder.putObject(262102, new ValueSet.ValueGetter() {
            public ValueSet location() {
                return LocationParams.fromLocationProvider(controller.getTTLocation());
            }

            @Override
            public Object get() {
                return location();
            }
        });
        builder.putObject(262103, new ValueSet.ValueGetter() {
            public Boolean alist() {
                return controller.alist();
            }

            @Override
            public Object get() {
                return alist();
            }
        });
        builder.putObject(262104, new ValueSet.ValueGetter() {
            public Boolean canUsePhoneState() {
                return controller.isCanUsePhoneState();
            }

            @Override
            public Object get() {
                return canUsePhoneState();
            }
        });
        builder.putObject(262105, new ValueSet.ValueGetter() {
            public String devImei() {
                return controller.getDevImei();
            }

            @Override
            public Object get() {
                return devImei();
            }
        });
        builder.putObject(262106, new ValueSet.ValueGetter() {
            public Boolean canUseWifiState() {
                return controller.isCanUseWifiState();
            }

            @Override
            public Object get() {
                return canUseWifiState();
            }
        });
        builder.putObject(262107, new ValueSet.ValueGetter() {
            public String macAddress() {
                return controller.getMacAddress();
            }

            @Override
            public Object get() {
                return macAddress();
            }
        });
        builder.putObject(262108, new ValueSet.ValueGetter() {
            public Boolean canUseWriteExternal() {
                return controller.isCanUseWriteExternal();
            }

            @Override
            public Object get() {
                return canUseWriteExternal();
            }
        });
        builder.putObject(262109, new ValueSet.ValueGetter() {
            public String devOaid() {
                return controller.getDevOaid();
            }

            @Override
            public Object get() {
                return devOaid();
            }
        });
        builder.putObject(262110, new ValueSet.ValueGetter() {
            public Boolean canUseAndroidId() {
                return controller.isCanUseAndroidId();
            }

            @Override
            public Object get() {
                return canUseAndroidId();
            }
        });
        // Unlike its neighbours, this value is evaluated while fromCustomController runs rather
        // than on get(). It is null when the controller has no mediation privacy config, otherwise
        // the result of converting it.
        builder.putObject(262113, controller.getMediationPrivacyConfig() == null ? null : com.bytedance.sdk.openadsdk.mediation.init.dq.dq.dq.d.dq(controller.getMediationPrivacyConfig()));
        builder.putObject(262112, new ValueSet.ValueGetter() {
            public String androidId() {
                return controller.getAndroidId();
            }

            @Override
            public Object get() {
                return androidId();
            }
        });
        builder.putObject(262111, new ValueSet.ValueGetter() {
            public Boolean canUsePermissionRecordAudio() {
                return controller.isCanUsePermissionRecordAudio();
            }

            @Override
            public Object get() {
                return canUsePermissionRecordAudio();
            }
        });
        // The privacy map is passed on by reference as returned by userPrivacyConfig, with no copy
        // made here.
        builder.putObject(262119, new ValueSet.ValueGetter() {
            public Map userPrivacyConfig() {
                return controller.userPrivacyConfig();
            }

            @Override
            public Object get() {
                return userPrivacyConfig();
            }
        });
        // The built ValueSet holds the getters, not their values, so it stays tied to this
        // controller instance.
        return builder.build();
    }
}
