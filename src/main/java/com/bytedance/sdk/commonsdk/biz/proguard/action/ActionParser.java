/*
 * Parses one action string as a URI into an ActionConfig.Action, resolving query parameter values
 * as templates against a JSON data object.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.action;

import android.net.Uri;
import android.text.TextUtils;

import com.bytedance.sdk.commonsdk.biz.proguard.expression3.ExpressionResolver;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public class ActionParser {
    public static ActionConfig.Action parseAction(String str, JSONObject data) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        ActionConfig.Action action = new ActionConfig.Action();
        Uri parse = Uri.parse(str);
        if (parse == null) {
            return null;
        }
        if (!TextUtils.isEmpty(parse.getScheme())) {
            action.setScheme(parse.getScheme());
        }
        String authority = parse.getAuthority();
        if (TextUtils.isEmpty(authority)) {
            authority = parse.getPath();
        }
        action.setName(authority);
        Map<String, String> hashMap = new HashMap<>();
        Set<String> queryParameterNames = parse.getQueryParameterNames();
        if (queryParameterNames != null && queryParameterNames.size() > 0) {
            for (String paramName : queryParameterNames) {
                // Each value passes through ExpressionResolver.resolveTemplate with the same data.
                // For a repeated parameter name only the first value is kept, because
                // getQueryParameter returns the first occurrence.
                hashMap.put(paramName, ExpressionResolver.resolveTemplate(parse.getQueryParameter(paramName), data));
            }
        }
        action.setParams(hashMap);
        return action;
    }
}
