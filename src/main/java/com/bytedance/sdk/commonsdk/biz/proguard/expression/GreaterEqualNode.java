/*
 * Evaluates >= as the negation of NumberLessThan.lessThan and returns null rather than false when
 * either side is null. The left value is passed as is, but the right must be a Number or the cast
 * throws.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.expression;

import com.bytedance.adsdk.expression.node.type.OperatorType;
import com.bytedance.sdk.commonsdk.biz.proguard.compare.NumberLessThan;

import java.util.Map;

import org.json.JSONObject;

public class GreaterEqualNode extends BinaryNode{

    public GreaterEqualNode() {
        super(OperatorType.GT_EQ);
    }

    @Override
    public Object buildFromJson(Map<String, JSONObject> map) {
        Object lv = left.buildFromJson(map);
        if(lv == null) return null;
        Object rv = right.buildFromJson(map);
        if(rv == null) return null;
        return !(Boolean)NumberLessThan.lessThan(lv, (Number) rv);
    }
}
