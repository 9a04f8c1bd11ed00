/*
 * Evaluates inequality as the exact opposite of the equality rules, and always computes both
 * sides. Two nulls are not unequal, while a single null is. Two Numbers are compared by
 * NumberEquality and anything else by equals, so the String "1" and the Integer 1 count as
 * unequal.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.expression;

import com.bytedance.adsdk.expression.node.type.OperatorType;
import com.bytedance.sdk.commonsdk.biz.proguard.compare.NumberEquality;

import java.util.Map;

import org.json.JSONObject;

public class NotEqualNode extends BinaryNode {
    public NotEqualNode() {
        super(OperatorType.NOT_EQ);
    }

    @Override
    public Object buildFromJson(Map<String, JSONObject> map) {
        Object lv = left.buildFromJson(map);
        Object rv = right.buildFromJson(map);
        if(lv == null && rv == null) {
            return false;
        }
        if(lv == null && rv != null) {
            return true;
        }
        if(lv != null && rv == null) {
            return true;
        }
        if(lv instanceof Number && rv instanceof Number) {
            return !NumberEquality.equal((Number)lv, (Number)rv);
        } else {
            return !lv.equals(rv);
        }
    }
}
