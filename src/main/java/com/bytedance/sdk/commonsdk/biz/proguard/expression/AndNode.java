/*
 * Evaluates logical and by passing each side's result through ExpressionParser.isTruthy and
 * returning a Boolean, never an operand value. Java's && short-circuits, so the right side is
 * evaluated only when the left is truthy.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.expression;

import com.bytedance.adsdk.expression.node.type.OperatorType;
import com.bytedance.sdk.commonsdk.biz.proguard.expression2.ExpressionParser;

import java.util.Map;

import org.json.JSONObject;

/**
 * And 节点
 * */
public class AndNode extends BinaryNode{

    public AndNode() {
        super(OperatorType.DOUBLE_AMP);
    }

    @Override
    public Object buildFromJson(Map<String, JSONObject> map) {
        return ExpressionParser.isTruthy(left.buildFromJson(map)) && ExpressionParser.isTruthy(right.buildFromJson(map));
    }

    @Override
    public String toString() {
        return getName();
    }
}
