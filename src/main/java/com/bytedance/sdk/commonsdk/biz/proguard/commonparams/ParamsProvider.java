package com.bytedance.sdk.commonsdk.biz.proguard.commonparams;

import java.util.Map;

/**
 * Provides string parameters for a given scene.
 */
public interface ParamsProvider {
    /**
     * Implementations map a scene name to string key/value pairs; an empty map means no
     * parameters.
     */
    Map<String,String> getParams(String scene);
}
