/*
 * Holds a keyword literal fixed at construction: true, false or null, matched without regard to
 * case, so TRUE gives Boolean true. Any other word makes the constructor throw
 * IllegalArgumentException. Evaluation returns the stored value whatever the map holds, and
 * getName prints NULL for the null keyword.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.expression;

import com.bytedance.adsdk.d.d.p.iw;
import com.bytedance.sdk.commonsdk.biz.proguard.component.Component2;
import com.bytedance.sdk.commonsdk.biz.proguard.data.NodeData;

import java.util.Map;

import org.json.JSONObject;

/**
 * 关键字节点
 * */
public class KeywordNode implements Component2 {
    public final Object value;

    public KeywordNode(String mark) {
        if (mark.equalsIgnoreCase("true")) {
            value = true;
        } else if (mark.equalsIgnoreCase("false")) {
            value = false;
        } else if(mark.equalsIgnoreCase("null")) {
            value = null;
        } else {
            throw new IllegalArgumentException();
        }
    }

    @Override
    public String getName() {
        return value == null ? "NULL" : value.toString();
    }

    @Override
    public Object buildFromJson(Map<String, JSONObject> map) {
        return value;
    }

    @Override
    public String toString() {
        return "KeywordNode [keywordValue=" + value + "]";
    }

    @Override
    public NodeData getData() {
        return iw.CONSTANT;
    }
}
