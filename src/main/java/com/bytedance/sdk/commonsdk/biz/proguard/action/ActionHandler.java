/*
 * Named factory for gesture handlers. The base createHandler returns null, so subclasses such as
 * those in DefaultHandlerProvider override it to build a concrete handler.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.action;

import android.content.Context;

import com.bytedance.sdk.commonsdk.biz.proguard.gesture.GestureHandler;

public class ActionHandler {
    private String name;

    public ActionHandler(String str) {
        this.name = str;
    }

    public String getName() {
        return this.name;
    }

    public GestureHandler createHandler(final Context context) {
        return null;
    }
}
