package com.bytedance.adsdk.ugeno.widget.image;

import android.content.Context;
import android.widget.ImageView;

/** Stand-in for the ad SDK's template image view (vendor library absent): a plain ImageView. */
public class RoundImageView extends ImageView {
    public RoundImageView(Context context) {
        super(context);
    }
}
