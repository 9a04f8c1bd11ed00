/*
 * Declares a component that builds an object from a map of JSON extras and exposes its NodeData
 * and name.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.component;

import com.bytedance.sdk.commonsdk.biz.proguard.data.NodeData;

import java.util.Map;

import org.json.JSONObject;

public interface Component2 {
    Object buildFromJson(Map<String, JSONObject> extraData);
    NodeData getData();
    String getName();
}
