/*
 * Holds a string literal. Evaluation returns the raw text whatever the map holds, while getName
 * wraps it in single quotes: text abc is named 'abc' but evaluates to abc, and it makes an
 * addition concatenate.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.expression;

import com.bytedance.adsdk.d.d.p.iw;
import com.bytedance.sdk.commonsdk.biz.proguard.component.Component2;
import com.bytedance.sdk.commonsdk.biz.proguard.data.NodeData;

import java.util.Map;

import org.json.JSONObject;

/**
 * 字符串节点
 * */
public class StringNode implements Component2 {
    public final String value;

    public StringNode(String text) {
        this.value = text;
    }

    @Override
    public String getName() {
        return "'" + value + "'";
    }

    @Override
    public Object buildFromJson(Map<String, JSONObject> map) {
        return value;
    }

    @Override
    public String toString() {
        return getName();
    }

    @Override
    public NodeData getData() {
        return iw.STRING;
    }
}
