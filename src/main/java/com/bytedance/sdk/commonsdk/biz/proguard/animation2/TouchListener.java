/*
 * Callback interface receiving each touch event together with the widget it reached.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.animation2;

import android.view.MotionEvent;

import com.bytedance.sdk.commonsdk.biz.proguard.widget.Widget;

public interface TouchListener {
    public void onTouch(Widget widget, MotionEvent event);
}
