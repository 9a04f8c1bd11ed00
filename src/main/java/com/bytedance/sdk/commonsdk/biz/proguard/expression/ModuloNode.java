/*
 * Evaluates the remainder by computing left, then right, with a null on either side giving a null
 * result. Otherwise both are cast to Number and passed to NumberModulo, so non-numeric operands
 * throw at the cast.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.expression;

import com.bytedance.adsdk.expression.node.type.OperatorType;
import com.bytedance.sdk.commonsdk.biz.proguard.compare.NumberModulo;

import java.util.Map;

import org.json.JSONObject;

public class ModuloNode extends BinaryNode {

    public ModuloNode() {
        super(OperatorType.MOD);
    }

    @Override
    public Object buildFromJson(Map<String, JSONObject> map) {
        Object lv = left.buildFromJson(map);
        if(lv == null) return null;
        Object rv = right.buildFromJson(map);
        if(rv == null) return null;
        return NumberModulo.modulo((Number)lv, (Number)rv);
    }
}
