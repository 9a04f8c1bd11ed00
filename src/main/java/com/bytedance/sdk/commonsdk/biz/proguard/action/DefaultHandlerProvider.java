/*
 * Supplies the built-in gesture handler factories named "slide", "tap" and "timer". Each is an
 * anonymous ActionHandler whose createHandler builds the matching handler with the given context.
 * Every call makes a fresh list and fresh factory objects.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.action;

import android.content.Context;

import com.bytedance.sdk.commonsdk.biz.proguard.gesture.GestureHandler;
import com.bytedance.sdk.commonsdk.biz.proguard.gesture.SlideHandler;
import com.bytedance.sdk.commonsdk.biz.proguard.gesture.TapHandler;
import com.bytedance.sdk.commonsdk.biz.proguard.gesture.TimerHandler;

import java.util.ArrayList;
import java.util.List;

public class DefaultHandlerProvider implements HandlerProvider {
    @Override
    public List<ActionHandler> getHandlers() {
        // These names become keys if the list is passed to HandlerRegistry.register, where a later
        // entry with the same name replaces an earlier one.
        List<ActionHandler> arrayList = new ArrayList<>();
        arrayList.add(new ActionHandler("slide") {
            @Override
            public GestureHandler createHandler(Context context) {
                return new SlideHandler(context);
            }
        });
        arrayList.add(new ActionHandler("tap") {
            @Override
            public GestureHandler createHandler(Context context) {
                return new TapHandler(context);
            }
        });
        arrayList.add(new ActionHandler("timer") {
            @Override
            public GestureHandler createHandler(Context context) {
                return new TimerHandler(context);
            }
        });
        return arrayList;
    }
}
