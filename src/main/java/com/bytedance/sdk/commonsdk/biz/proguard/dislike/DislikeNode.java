/*
 * Holds the settings of a dislike icon (line width, mark color and fill color) read from string
 * attributes, and pushes them onto a DislikeView. setAttribute parses each value into a field, and
 * createView builds the DislikeView bound to this node. applyAttributes later copies the fields,
 * together with the inherited corner radius and border values, onto that view.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.dislike;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.bytedance.adsdk.ugeno.widget.dislike.DislikeView;
import com.bytedance.sdk.commonsdk.biz.proguard.util.ColorUtils;
import com.bytedance.sdk.commonsdk.biz.proguard.display.DisplayUtils;
import com.bytedance.sdk.commonsdk.biz.proguard.widget.Widget;

/**
 * Function : Nodes for Handling Dislike
 */
public class DislikeNode extends Widget {

    /**
     * Dislike Icon Line Width
     */
    public int dislikeWidth;

    /**
     * Dislike icon colors (× part colors)
     */
    public int dislikeColor = 0;


    /**
     * Fill color of the dislike icon
     */
    public int dislikeFillColor = 0;

    public DislikeNode(Context context) {
        super(context);
    }

    public DislikeView createDislikeView() {
        DislikeView dislikeView = new DislikeView(context);
        dislikeView.bindWidget(this);
        return dislikeView;
    }

    @Override
    public void setAttribute(String key, String value) {
        // Null or empty keys are dropped before the base class sees them. Every other key goes to
        // the base first, so shared attributes are handled there and only the three dislike keys
        // are handled below.
        if (TextUtils.isEmpty(key)) {
            return;
        }
        super.setAttribute(key, value);

        switch (key) {
            case "dislikeColor":
                this.dislikeColor = ColorUtils.parseColor(value);
                break;
            case "dislikeWidth":
                // The value is parsed as an integer, so a decimal such as "1.5" or a null value
                // throws NumberFormatException. The converted result is truncated to int.
                this.dislikeWidth = (int) DisplayUtils.dpToPx(context.getResources(), Integer.parseInt(value));
                break;
            case "dislikeFillColor":
                this.dislikeFillColor = ColorUtils.parseColor(value);
                break;
            default: break;
        }
    }

    @Override
    public View createView() {
        return createDislikeView();
    }

    @Override
    public void applyAttributes() {
        // The base applies its shared attributes first. The casts below assume view holds the
        // DislikeView produced by createView.
        super.applyAttributes();
        ((DislikeView)view).setRadius(this.cornerRadius);
        ((DislikeView)view).setStrokeWidth((int)this.borderWidth);
        ((DislikeView)view).setDislikeColor(this.dislikeColor);
        ((DislikeView)view).setStrokeColor(this.borderColor);
        ((DislikeView)view).setDislikeWidth(this.dislikeWidth);
        ((DislikeView)view).setBgColor(this.dislikeFillColor);
    }
}
