/*
 * Answers the adapter's bidding and sizing questions with fixed values. Dynamic bidding and the
 * ecpm and exposure-failure methods are always reported absent, every map lookup gives zero or
 * null, and mapAdTypeCode returns the interaction type unchanged.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.ksads;

import android.content.Context;

import com.bytedance.msdk.adapter.ks.KsNativeLoader;
import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationAdSlotValueSet;
import com.kwad.sdk.api.KsFeedAd;

import java.util.Map;

/** Missing from the tree (the Kuaishou adapter's helpers); plain stand-in from its callers: no bidding, no loss data, screen sizes from the display. */
public class MediationHelper {
    public static boolean isDynamicBiddingEnabled(KsNativeLoader loader, MediationAdSlotValueSet slot) {
        return false;
    }

    public static int getScreenWidth(Context context) {
        // Reads the current display width in pixels, which follows orientation, so the value
        // changes when the screen rotates.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int mapAdTypeCode(int interactionType) {
        return interactionType;
    }

    public static boolean hasSetBidEcpmMethod(KsFeedAd ad) {
        return false;
    }

    public static boolean hasReportAdExposureFailedMethod(KsFeedAd ad) {
        return false;
    }

    public static long getBidEcpm(Map map) {
        return 0;
    }

    public static long getLossBidEcpm(Map map) {
        return 0;
    }

    public static int getFailureCode(Map map) {
        return 0;
    }

    public static int getBidEcpmAsInt(Map map) {
        return 0;
    }

    public static int getAdType(Map map) {
        return 0;
    }

    public static String getAdnName(Map map) {
        return null;
    }
}
