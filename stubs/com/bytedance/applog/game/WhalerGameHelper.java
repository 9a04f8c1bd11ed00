/*
 * Plain stand-in for the vendor analytics SDK's game ad/coin helper (an Android SDK that can't be
 * had here): it records each ad and coin event, with the caller's extra params, through
 * AppLog.onEventV3, which hands it to the analytics engine.
 */
package com.bytedance.applog.game;

import com.bytedance.applog.AppLog;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public final class WhalerGameHelper {
    private WhalerGameHelper() {
    }

    private static void send(String event, JSONObject params, HashMap<String, Object> otherParams) {
        try {
            if (otherParams != null) {
                for (Map.Entry<String, Object> entry : otherParams.entrySet()) {
                    params.put(entry.getKey(), entry.getValue());
                }
            }
        } catch (JSONException ignored) {
        }
        AppLog.onEventV3(event, params);
    }

    private static JSONObject ad(String adType, String positionType, String position) {
        JSONObject params = new JSONObject();
        try {
            params.put("ad_type", adType).put("ad_position_type", positionType).put("ad_position", position);
        } catch (JSONException ignored) {
        }
        return params;
    }

    public static void adShow(String adType, String positionType, String position, HashMap<String, Object> otherParams) {
        send("ad_show", ad(adType, positionType, position), otherParams);
    }

    public static void adButtonClick(String adType, String positionType, String position, HashMap<String, Object> otherParams) {
        send("ad_button_click", ad(adType, positionType, position), otherParams);
    }

    public static void adShowEnd(String adType, String positionType, String position, String result,
                                 HashMap<String, Object> otherParams) {
        JSONObject params = ad(adType, positionType, position);
        try {
            params.put("result", result);
        } catch (JSONException ignored) {
        }
        send("ad_show_end", params, otherParams);
    }

    public static void getCoins(String coinType, String method, int coinNum, HashMap<String, Object> otherParams) {
        JSONObject params = new JSONObject();
        try {
            params.put("coin_type", coinType).put("method", method).put("coin_num", coinNum);
        } catch (JSONException ignored) {
        }
        send("get_coins", params, otherParams);
    }
}
