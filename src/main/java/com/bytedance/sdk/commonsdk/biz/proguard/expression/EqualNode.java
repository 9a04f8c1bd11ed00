/*
 * Evaluates equality and always computes both sides. Two nulls are equal and a single null is
 * unequal. Two Numbers go to NumberEquality rather than equals, under which Integer 1 and Long 1
 * would differ. Anything else uses equals, so the String "1" never equals the Integer 1.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.expression;

import com.bytedance.adsdk.expression.node.type.OperatorType;
import com.bytedance.sdk.commonsdk.biz.proguard.compare.NumberEquality;

import java.util.Map;

import org.json.JSONObject;

public class EqualNode extends BinaryNode {

    public EqualNode() {
        super(OperatorType.EQ);
    }

    @Override
    public Object buildFromJson(Map<String, JSONObject> map) {
        Object lv = left.buildFromJson(map);
        Object rv = right.buildFromJson(map);
        if(lv == null && rv == null) {
            return true;
        }
        if(lv == null && rv != null) {
            return false;
        }
        if(lv != null && rv == null) {
            return false;
        }
        if(lv instanceof Number && rv instanceof Number) {
            return NumberEquality.equal((Number)lv, (Number)rv);
        } else {
            return lv.equals(rv);
        }
    }
}
