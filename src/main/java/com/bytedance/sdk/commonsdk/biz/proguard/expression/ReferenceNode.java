/*
 * Wraps a punctuation token, exposing its symbol as the name and the PunctuationType itself as its
 * data. It carries no value, and buildFromJson always throws UnsupportedOperationException, so
 * evaluation must only run on trees that contain no such token.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.expression;

import com.bytedance.adsdk.expression.node.type.PunctuationType;
import com.bytedance.sdk.commonsdk.biz.proguard.component.Component2;
import com.bytedance.sdk.commonsdk.biz.proguard.data.NodeData;

import java.util.Map;

import org.json.JSONObject;

public class ReferenceNode implements Component2 {
    public PunctuationType reference;

    public ReferenceNode(PunctuationType reference) {
        this.reference = reference;
    }

    @Override
    public String getName() {
        return reference.symbol();
    }

    @Override
    public Object buildFromJson(Map<String, JSONObject> map) {
        throw new UnsupportedOperationException();
    }

    @Override
    public String toString() {
        return getName();
    }

    @Override
    public NodeData getData() {
        return reference;
    }
}
