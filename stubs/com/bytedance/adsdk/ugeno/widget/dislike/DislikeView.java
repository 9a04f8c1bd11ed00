package com.bytedance.adsdk.ugeno.widget.dislike;

import android.content.Context;
import android.view.View;

import com.bytedance.sdk.commonsdk.biz.proguard.widget.Widget;

/** Stand-in for the ad SDK's template "dislike" button (vendor library absent): a plain View. */
public class DislikeView extends View {
    public DislikeView(Context context) {
        super(context);
    }

    public void bindWidget(Widget widget) {
    }

    public void setRadius(float radius) {
    }

    public void setStrokeWidth(int width) {
    }

    public void setDislikeColor(int color) {
    }

    public void setStrokeColor(int color) {
    }

    public void setDislikeWidth(int width) {
    }

    public void setBgColor(int color) {
        setBackgroundColor(color);
    }
}
