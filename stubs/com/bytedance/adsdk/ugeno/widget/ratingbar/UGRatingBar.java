package com.bytedance.adsdk.ugeno.widget.ratingbar;

import android.content.Context;
import android.widget.LinearLayout;

import com.bytedance.sdk.commonsdk.biz.proguard.widget.Widget;

/** Stand-in for the ad SDK's template rating bar (vendor library absent): a plain LinearLayout. */
public class UGRatingBar extends LinearLayout {
    public UGRatingBar(Context context) {
        super(context);
    }

    public void setWidget(Widget widget) {
    }

    public void applyStyle(float score, int highLightColor, int lowLightColor, float size, int gap) {
    }
}
