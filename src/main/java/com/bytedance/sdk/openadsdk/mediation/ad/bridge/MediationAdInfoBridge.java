/*
 * Reports details of the app behind an ad through the Bridge call protocol: package, developer,
 * size, version, description, privacy and permission links. Each type code in call selects one
 * abstract getter that a subclass implements. values() supplies an empty value set that is built
 * once and cached.
 */
package com.bytedance.sdk.openadsdk.mediation.ad.bridge;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.commonsdk.biz.proguard.valueset.ValueSetBuilder;

import java.util.Map;

public abstract class MediationAdInfoBridge implements Bridge {

    private ValueSet valueSet;

    public abstract String getDeveloperName();

    public abstract String getPackageName();

    public abstract String getAppDescription();

    public abstract String getPrivacyUrl();

    public abstract Map<String, Object> getExtraInfo();

    public abstract String getVersionName();

    public abstract long getAppSize();

    public abstract String getPermissionsUrl();

    public abstract Map<String, String> getPermissionMap();

    @Override
    public ValueSet values() {
        return valueSet != null ? valueSet : (valueSet = buildInfoValues());
    }

    private ValueSet buildInfoValues() {
        ValueSetBuilder builder = ValueSetBuilder.create();
        return builder.build();
    }

    @Override
    public <T> T call(int type, ValueSet args, Class<T> returnType) {
        // Most results are returned as they are. The app size is boxed into a Long under code
        // 271037, so callers must expect a Long, not an Integer.
        switch (type) {
            case 271035:
                return (T) getPackageName();
            case 271036:
                return (T) getDeveloperName();
            case 271037:
                return (T) Long.class.cast(getAppSize());
            case 271038:
                return (T) getPermissionsUrl();
            case 271039:
                return (T) getPermissionMap();
            case 271040:
                return (T) getPrivacyUrl();
            case 271041:
                return (T) getVersionName();
            case 271047:
                return (T) getAppDescription();
            case 271042:
                return (T) getExtraInfo();
        }
        // Codes not listed return null, and args and returnType are never read.
        return null;
    }
}
