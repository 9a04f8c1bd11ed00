/*
 * Turns one JSON gesture config into a trigger action and a list of handler actions. Each one is
 * parsed from a URI-like string by ActionParser against the same data object. The trigger comes
 * from the "on" key and the handlers from the "handlers" array. An Action carries a scheme, a name
 * and string params.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.action;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class ActionConfig {
    public Action action;
    public List<Action> handlers;

    /**
     * Returns null when the config is null, or when its "handlers" array is missing or empty, even
     * if "on" parsed. Handler strings that ActionParser rejects, such as empty ones, are dropped:
     * a three-entry array with one empty string yields two handlers.
     */
    public static ActionConfig parse(JSONObject config, JSONObject data) {
        if (config == null) {
            return null;
        }
        ActionConfig actionConfig = new ActionConfig();
        String optString = config.optString("on");
        JSONArray handlerArray = config.optJSONArray("handlers");
        actionConfig.action = ActionParser.parseAction(optString, data);
        if (handlerArray == null || handlerArray.length() <= 0) {
            return null;
        }
        List<Action> arrayList = new ArrayList<>();
        for (int i = 0; i < handlerArray.length(); i++) {
            Action parseAction = ActionParser.parseAction(handlerArray.optString(i), data);
            if (parseAction != null) {
                arrayList.add(parseAction);
            }
        }
        actionConfig.handlers = arrayList;
        return actionConfig;
    }

    public List<Action> getHandlers() {
        return this.handlers;
    }

    public Action getAction() {
        return this.action;
    }

    public static class Action {
        public String name;
        public Map<String, String> params;
        /**
         * Defaults to "global"; ActionParser replaces it only when the parsed string has a
         * non-empty URI scheme.
         */
        public String scheme = "global";

        public String getName() {
            return this.name;
        }

        public void setName(String str) {
            this.name = str;
        }

        public String getScheme() {
            return this.scheme;
        }

        public void setScheme(String str) {
            this.scheme = str;
        }

        public Map<String, String> getParams() {
            return this.params;
        }

        public void setParams(Map<String, String> map) {
            this.params = map;
        }

        @Override
        public String toString() {
            return "Action{scheme='" + this.scheme + "', name='" + this.name + "', params=" + this.params + '}';
        }
    }
}
