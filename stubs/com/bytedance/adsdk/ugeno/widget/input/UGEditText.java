package com.bytedance.adsdk.ugeno.widget.input;

import android.content.Context;
import android.widget.EditText;

import com.bytedance.sdk.commonsdk.biz.proguard.widget.Widget;

/** Stand-in for the ad SDK's template input view (vendor library absent): a plain EditText. */
public class UGEditText extends EditText {
    public UGEditText(Context context) {
        super(context);
    }

    public void bindWidget(Widget widget) {
    }
}
