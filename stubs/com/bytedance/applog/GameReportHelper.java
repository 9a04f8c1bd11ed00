/*
 * Plain stand-in for the vendor analytics SDK's game event helper (an Android SDK that can't be had
 * here): it records each game event through AppLog.onEventV3, which hands it to the analytics
 * engine.
 */
package com.bytedance.applog;

import org.json.JSONException;
import org.json.JSONObject;

public final class GameReportHelper {
    private GameReportHelper() {
    }

    public static void onEventPurchase(String contentType, String contentName, String contentId, int contentNumber,
                                       String paymentChannel, String currency, boolean isSuccess, int currencyAmount) {
        JSONObject params = new JSONObject();
        try {
            params.put("content_type", contentType)
                    .put("content_name", contentName)
                    .put("content_id", contentId)
                    .put("content_num", contentNumber)
                    .put("payment_channel", paymentChannel)
                    .put("currency", currency)
                    .put("is_success", isSuccess ? "yes" : "no")
                    .put("currency_amount", currencyAmount);
        } catch (JSONException ignored) {
        }
        AppLog.onEventV3("purchase", params);
    }
}
