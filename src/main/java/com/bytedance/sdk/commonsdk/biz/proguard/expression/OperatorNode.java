/*
 * Wraps a bare operator token: getName returns its symbol and getData returns the OperatorType
 * itself. It carries no value, and buildFromJson always throws UnsupportedOperationException, so a
 * tree handed to evaluation must not contain this node.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.expression;

import com.bytedance.adsdk.expression.node.type.OperatorType;
import com.bytedance.sdk.commonsdk.biz.proguard.component.Component2;
import com.bytedance.sdk.commonsdk.biz.proguard.data.NodeData;

import java.util.Map;

import org.json.JSONObject;

public class OperatorNode implements Component2 {
    public final OperatorType operator;

    public OperatorNode(OperatorType operator) {
        this.operator = operator;
    }

    @Override
    public String getName() {
        return operator.symbol();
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
        return operator;
    }
}
