/*
 * Collects rating bar settings from string attributes and pushes them into a UGRatingBar view.
 * setAttribute lets the base class see each key, then fills the colour, gap, size and score
 * fields. createView builds the bar and links it back to this widget. applyAttributes casts the
 * widget's view to UGRatingBar, so that view must be one, and passes it the stored fields.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.ratingbar;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.bytedance.adsdk.ugeno.widget.ratingbar.UGRatingBar;
import com.bytedance.sdk.commonsdk.biz.proguard.util.ColorUtils;
import com.bytedance.sdk.commonsdk.biz.proguard.util.ValueParser;
import com.bytedance.sdk.commonsdk.biz.proguard.widget.Widget;

public class RatingBarWidget extends Widget {
    public static final int DEFAULT_HIGHLIGHT_COLOR = Color.parseColor("#FFC642");
    public static final int DEFAULT_LOWLIGHT_COLOR = Color.parseColor("#e3e3e4");
    /**
     * Stays 0 unless a "gap" attribute is set.
     */
    public float gap;
    public int highLightColor = DEFAULT_HIGHLIGHT_COLOR;
    public int lowLightColor = DEFAULT_LOWLIGHT_COLOR;
    public float score = 4.0f;
    public float size = 20.0f;

    public RatingBarWidget(Context context) {
        super(context);
    }

    public UGRatingBar createRatingBar() {
        UGRatingBar uGRatingBar = new UGRatingBar(this.context);
        // Links the view to this widget so it can refer back to its configuration.
        uGRatingBar.setWidget(this);
        return uGRatingBar;
    }

    @Override // com.bytedance.sdk.commonsdk.biz.proguard.widget.Widget
    public void setAttribute(String str, String str2) {
        // The base class handles every key first; the switch adds only the rating-specific keys.
        super.setAttribute(str, str2);
        switch (str) {
            case "highLightColor":
            case "highlightColor":
                // Unlike the low-light colour, no fallback colour is passed here.
                this.highLightColor = ColorUtils.parseColor(str2);
                return;
            case "lowLightColor":
            case "lowlightColor":
                this.lowLightColor = ColorUtils.parseColorOrDefault(str2, DEFAULT_LOWLIGHT_COLOR);
                return;
            case "gap":
                // The second argument is the fallback value, equal to the field's initial value.
                this.gap = ValueParser.parseFloat(str2, 0.0f);
                return;
            case "size":
                this.size = ValueParser.parseFloat(str2, 20.0f);
                return;
            case "score":
                this.score = ValueParser.parseFloat(str2, 4.0f);
                return;
            // Keys not listed here are ignored, since super.setAttribute has already handled
            // them.
            default:
                return;
        }
    }

    @Override // com.bytedance.sdk.commonsdk.biz.proguard.widget.Widget
    public View createView() {
        return createRatingBar();
    }

    @Override // com.bytedance.sdk.commonsdk.biz.proguard.widget.Widget
    public void applyAttributes() {
        // The gap is truncated to an int when passed on, so a gap of 2.7 becomes 2.
        super.applyAttributes();
        // The configured gap is only passed on for version-3 templates; otherwise a fixed 5 is used.
        if (isNewVersion()) {
            ((UGRatingBar) this.view).applyStyle(this.score, this.highLightColor, this.lowLightColor, this.size, (int) this.gap);
        } else {
            ((UGRatingBar) this.view).applyStyle(this.score, this.highLightColor, this.lowLightColor, this.size, 5);
        }
    }
}
