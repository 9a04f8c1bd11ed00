/*
 * Plain stand-in for the vendor analytics SDK's game ad/coin helper (an Android SDK that can't be
 * had here): it takes the calls and sends nothing.
 */
package com.bytedance.applog.game;

import java.util.HashMap;

public final class WhalerGameHelper {
    private WhalerGameHelper() {
    }

    public static void adShow(String adType, String positionType, String position, HashMap<String, Object> otherParams) {
    }

    public static void adButtonClick(String adType, String positionType, String position, HashMap<String, Object> otherParams) {
    }

    public static void adShowEnd(String adType, String positionType, String position, String result,
                                 HashMap<String, Object> otherParams) {
    }

    public static void getCoins(String coinType, String method, int coinNum, HashMap<String, Object> otherParams) {
    }
}
