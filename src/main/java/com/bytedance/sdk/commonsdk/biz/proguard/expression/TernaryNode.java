/*
 * Evaluates a conditional: the condition is computed first, and then only the chosen branch is
 * evaluated. The three parts arrive through the tree methods: insertChild sets the condition,
 * addChild the true branch and removeChild the false branch. All three must be set before getName
 * or evaluation.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.expression;

import com.bytedance.adsdk.d.d.p.iw;
import com.bytedance.sdk.commonsdk.biz.proguard.component.ComponentTree;
import com.bytedance.sdk.commonsdk.biz.proguard.component.Component2;
import com.bytedance.sdk.commonsdk.biz.proguard.data.NodeData;

import java.util.Map;

import org.json.JSONObject;

public class TernaryNode implements ComponentTree {
    public Component2 condition;
    public Component2 ifTrue;
    public Component2 ifFalse;

    @Override
    public void addChild(Component2 child) {
        ifTrue = child;
    }

    @Override
    public void removeChild(Component2 child) {
        ifFalse = child;
    }

    @Override
    public void insertChild(Component2 child) {
        condition = child;
    }

    @Override
    public String getName() {
        return condition.getName() + "?" + ifTrue.getName() + ":" + ifFalse.getName();
    }

    @Override
    public Object buildFromJson(Map<String, JSONObject> map) {
        Object cv = condition.buildFromJson(map);
        if (cv == null) return null;
        // A null condition yields null. Any other condition that is not a Boolean throws
        // ClassCastException, since no truthiness rule applies here.
        return (Boolean) cv ? ifTrue.buildFromJson(map) : ifFalse.buildFromJson(map);
    }

    @Override
    public String toString() {
        return getName();
    }

    @Override
    public NodeData getData() {
        return iw.OPERATOR_RESULT;
    }
}
