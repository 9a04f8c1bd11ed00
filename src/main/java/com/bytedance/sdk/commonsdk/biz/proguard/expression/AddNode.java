/*
 * Evaluates the left operand, then the right, and returns null once either is null, so a null left
 * skips the right entirely. If either value is a String, both are joined as text: 'id' plus 7
 * gives id7. Otherwise both are cast to Number and summed by NumberAdder.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.expression;

import com.bytedance.adsdk.expression.node.type.OperatorType;
import com.bytedance.sdk.commonsdk.biz.proguard.compare.NumberAdder;

import java.util.Map;

import org.json.JSONObject;

public class AddNode extends BinaryNode {
    /**
     * Each thread reuses its own builder, so concurrent evaluations on different threads never
     * share one buffer.
     */
    public final static ThreadLocal<StringBuilder> BUILDER_CACHE = new ThreadLocal<StringBuilder>() {
        public StringBuilder createBuilder() {
            return new StringBuilder();
        }
        @Override
        public StringBuilder initialValue() {
            return createBuilder();
        }
    };

    public AddNode() {
        super(OperatorType.PLUS);
    }

    @Override
    public Object buildFromJson(Map<String, JSONObject> map) {
        Object lv = left.buildFromJson(map);
        if(lv == null) return null;
        Object rv = right.buildFromJson(map);
        if(rv == null) return null;
        // String concatenation as soon as either side is a string
        if(lv instanceof String || rv instanceof String){
            StringBuilder builder = BUILDER_CACHE.get();
            builder.append(lv);
            builder.append(rv);
            String value = builder.toString();
            // Clearing the length after reading keeps the cached builder empty for the next call.
            // Without it, 'a'+1 followed by 'b'+2 would return a1b2.
            builder.setLength(0);
            return value;
        }
        return NumberAdder.add((Number)lv, (Number)rv);
    }
}
