/*
 * Plain stand-in for the vendor analytics SDK's game event helper (an Android SDK that can't be had
 * here): it takes the calls and sends nothing.
 */
package com.bytedance.applog;

public final class GameReportHelper {
    private GameReportHelper() {
    }

    public static void onEventPurchase(String contentType, String contentName, String contentId, int contentNumber,
                                       String paymentChannel, String currency, boolean isSuccess, int currencyAmount) {
    }
}
