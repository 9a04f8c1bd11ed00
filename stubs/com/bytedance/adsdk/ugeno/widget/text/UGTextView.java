package com.bytedance.adsdk.ugeno.widget.text;

import android.content.Context;
import android.widget.TextView;

/** Stand-in for the ad SDK's template text view (vendor library absent): a plain TextView. */
public class UGTextView extends TextView {
    public UGTextView(Context context) {
        super(context);
    }
}
