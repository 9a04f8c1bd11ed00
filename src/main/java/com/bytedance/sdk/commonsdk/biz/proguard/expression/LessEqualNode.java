/*
 * Evaluates <= as the negation of NumberGreaterThan.greaterThan, so 2 <= 2 is true because 2 > 2
 * is false. Either side null yields null, and a right operand that is not a Number throws at the
 * cast.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.expression;

import com.bytedance.adsdk.expression.node.type.OperatorType;
import com.bytedance.sdk.commonsdk.biz.proguard.compare.NumberGreaterThan;

import java.util.Map;

import org.json.JSONObject;

public class LessEqualNode extends BinaryNode{

    public LessEqualNode() {
        super(OperatorType.LT_EQ);
    }

    @Override
    public Object buildFromJson(Map<String, JSONObject> map) {
        Object lv = left.buildFromJson(map);
        if(lv == null) return null;
        Object rv = right.buildFromJson(map);
        if(rv == null) return null;
        return !(Boolean) NumberGreaterThan.greaterThan(lv, (Number) rv);
    }
}
