/*
 * Parses a numeric literal once at construction and returns that same Number on every evaluation.
 * Text without a dot becomes an Integer, or a Long when it overflows int: 3000000000 exceeds
 * 2147483647 and becomes a Long. Text with a dot becomes a Float, or a Double when the float
 * overflows to infinity. Unparseable text makes the constructor throw NumberFormatException.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.expression;

import com.bytedance.adsdk.d.d.p.iw;
import com.bytedance.sdk.commonsdk.biz.proguard.component.Component2;
import com.bytedance.sdk.commonsdk.biz.proguard.data.NodeData;

import java.util.Map;

import org.json.JSONObject;

/**
 * 数字节点
 * */
public class NumberNode implements Component2 {
    public Number value;

    public NumberNode(String num) {
        if(num.indexOf('.') < 0){
            // 整型
            try {
                value = Integer.valueOf(num);
            }catch (NumberFormatException e) {
                // 尝试用 long
                value = Long.valueOf(num);
            }
        } else {
            value = Float.valueOf(num);
            if(Float.isInfinite(value.floatValue())) {
                // 太大了,用 double
                value = Double.valueOf(num);
            }
        }
    }

    @Override
    public String getName() {
        return value.toString();
    }

    @Override
    public Object buildFromJson(Map<String, JSONObject> map) {
        return value;
    }

    @Override
    public String toString() {
        return getName();
    }

    @Override
    public NodeData getData() {
        return iw.NUMBER;
    }
}
