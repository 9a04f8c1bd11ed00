package com.bytedance.sdk.commonsdk.biz.proguard.commonparams;

import java.util.HashMap;
import java.util.Map;

/**
 * Returns an empty map for any scene.
 */
public class EmptyParamsProvider implements ParamsProvider {
    /**
     * A new mutable map is returned on every call, so callers may add entries without affecting
     * one another.
     */
    @Override
    public Map<String, String> getParams(String scene) {
        return new HashMap<>();
    }
}
