package com.bytedance.adsdk.ugeno.widget.frame;

import android.content.Context;
import android.widget.FrameLayout;

import com.bytedance.sdk.commonsdk.biz.proguard.widget.Widget;

import java.util.Map;

/** Stand-in for the ad SDK's template frame view (vendor library absent): a plain FrameLayout. */
public class UGFrameLayout extends FrameLayout {
    public UGFrameLayout(Context context) {
        super(context);
    }

    public void bindWidget(Widget widget) {
    }

    public void setEventMap(Map<String, String> eventMap) {
    }
}
