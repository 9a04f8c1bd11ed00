/*
 * Evaluates multiplication: the left is computed first, and a null there returns null without
 * touching the right. A null right also returns null; otherwise both are cast to Number for
 * NumberMultiplier.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.expression;

import com.bytedance.adsdk.expression.node.type.OperatorType;
import com.bytedance.sdk.commonsdk.biz.proguard.compare.NumberMultiplier;

import java.util.Map;

import org.json.JSONObject;

public class MultiplyNode extends BinaryNode {

    public MultiplyNode() {
        super(OperatorType.MULTI);
    }

    @Override
    public Object buildFromJson(Map<String, JSONObject> map) {
        Object lv = left.buildFromJson(map);
        if(lv == null) return null;
        Object rv = right.buildFromJson(map);
        if(rv == null) return null;
        return NumberMultiplier.multiply((Number)lv, (Number)rv);
    }
}
