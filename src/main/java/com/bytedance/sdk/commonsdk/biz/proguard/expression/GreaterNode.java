/*
 * Evaluates > through NumberGreaterThan.greaterThan, computing the right only after a non-null
 * left and returning null when either side is null. The right operand must be a Number or the cast
 * throws ClassCastException.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.expression;

import com.bytedance.adsdk.expression.node.type.OperatorType;
import com.bytedance.sdk.commonsdk.biz.proguard.compare.NumberGreaterThan;

import java.util.Map;

import org.json.JSONObject;

public class GreaterNode extends BinaryNode{

    public GreaterNode() {
        super(OperatorType.GT);
    }

    @Override
    public Object buildFromJson(Map<String, JSONObject> map) {
        Object lv = left.buildFromJson(map);
        if(lv == null) return null;
        Object rv = right.buildFromJson(map);
        if(rv == null) return null;
        return NumberGreaterThan.greaterThan(lv, (Number) rv);
    }
}
