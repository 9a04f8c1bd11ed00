/*
 * Evaluates a variable by resolving its dotted path against the JSON object stored under
 * "default_key" in the map. resolve splits the path, and resolveParts walks one segment per
 * recursive step. Each step reads a plain key or a name[index] array element, then descends into a
 * JSON object or a string that parses as JSON. A JSONObject.NULL result is returned as Java null.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.expression;

import android.text.TextUtils;

import com.bytedance.adsdk.d.d.p.iw;
import com.bytedance.sdk.commonsdk.biz.proguard.component.Component2;
import com.bytedance.sdk.commonsdk.biz.proguard.data.NodeData;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VariableNode implements Component2 {
    public final String path;

    public VariableNode(String path) {
        this.path = path;
    }

    // Resolves a dotted path such as "a.b[0].c" against the given JSON object
    public Object resolve(String path, JSONObject root) {
        if(TextUtils.isEmpty(path)) return null;
        // The dot is escaped because split takes a regular expression, so a.b[1].c splits into a,
        // b[1] and c.
        String[] paths = path.split("\\.");
        return resolveParts(paths, 0, root);
    }

    public final Object resolveParts(String[] paths, int position, JSONObject node) {
        if(paths != null && paths.length > 0 && position < paths.length) {
            if(node == null) return null;
            String key = paths[position];

            int left = key.indexOf("[");
            int right = key.indexOf("]");

            Object res = null;

            // For b[1] the brackets sit at 1 and 3, giving name b and index 1. A missing key, a
            // value that is not an array or an index out of range leaves res null. A non-integer
            // index prints its exception and also leaves res null.
            if(left >= 0 && right >= 0 && left <= right) {
                String name = key.substring(0, left);
                try {
                    int index = Integer.parseInt(key.substring(left + 1, right));

                    Object jay = node.opt(name);
                    if (jay instanceof JSONArray) {
                        JSONArray jsonArray = (JSONArray) jay;
                        res = jsonArray.opt(index);
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            } else {
                res = node.opt(key);
            }

            // The last segment returns whatever was read, null included, with no further type
            // check.
            if(position == paths.length - 1) {
                return res;
            }
            // A string value may itself hold a nested JSON object
            if (res instanceof String) {
                try {
                    JSONObject resJson = new JSONObject((String) res);
                    position ++;
                    return resolveParts(paths, position, resJson);
                } catch (JSONException e) {
                    e.printStackTrace();
                    return res;
                }
            }

            if(res instanceof JSONObject) {
                position ++;
                return resolveParts(paths, position, (JSONObject) res);
            }
        }
        // Running past the segments, a null node, or a value before the last segment that is
        // neither an object nor a string all end here in null.
        return null;
    }

    @Override
    public String getName() {
        return path;
    }

    @Override
    public Object buildFromJson(Map<String, JSONObject> map) {
        // A null or empty map yields null without any resolving.
        if(map != null && map.size() > 0) {
            Object res = resolve(path, map.get("default_key"));
            if(res == JSONObject.NULL) return null;
            return res;
        }
        return null;
    }

    @Override
    public String toString() {
        return "VariableNode [literals=" + path + "]";
    }

    @Override
    public NodeData getData() {
        return iw.VARIABLE;
    }
}
