/*
 * Evaluates a named function call. Each argument node is evaluated against the map, in order, into
 * a fresh array, and the function returned by FunctionRegistry.lookup(name) is invoked with the
 * object under "default_key" plus those values. The arguments array must be set before evaluation,
 * since its length is read without a null check. A null entry in it just leaves null in that slot.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.expression;

import com.bytedance.adsdk.expression.node.type.NodeType;
import com.bytedance.sdk.commonsdk.biz.proguard.call.FunctionContext;
import com.bytedance.sdk.commonsdk.biz.proguard.component.Component2;
import com.bytedance.sdk.commonsdk.biz.proguard.function.FunctionRegistry;
import com.bytedance.sdk.commonsdk.biz.proguard.data.NodeData;

import java.util.Map;

import org.json.JSONObject;

public class FunctionCallNode implements Component2 {
    public String name;
    public Component2[] arguments;
    public FunctionContext context;

    public FunctionCallNode(String name) {
        this.name = name;
    }

    public void setArguments(Component2[] arguments) {
        this.arguments = arguments;
    }

    @Override
    public String getName() {
        StringBuilder builder = new StringBuilder();
        builder.append(name).append("(");
        // Arguments are listed only when the array is non-null and non-empty; with none the name
        // is followed by an empty pair of parentheses.
        if(arguments != null && arguments.length > 0) {
            for (int i = 0; i < arguments.length; i++) {
                builder.append(arguments[i].getName()).append(",");
            }
        }
        builder.append(")");
        return builder.toString();
    }

    @Override
    public Object buildFromJson(Map<String, JSONObject> map) {
        // Every evaluation builds a new FunctionContext holding the name and the evaluated
        // arguments, replacing the one from the previous call.
        context = new FunctionContext();
        context.setName(name);
        Object[] objects = new Object[arguments.length];
        for (int i = 0; i < arguments.length; i++) {
            if(arguments[i] != null) {
                objects[i] = arguments[i].buildFromJson(map);
            }
        }
        context.setArguments(objects);
        return FunctionRegistry.lookup(name).invoke(map.get("default_key"), objects);
    }

    @Override
    public NodeData getData() {
        return NodeType.METHOD;
    }
}
