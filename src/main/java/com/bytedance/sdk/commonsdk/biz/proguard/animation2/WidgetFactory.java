/*
 * Named factory that ComponentRegistry returns per node name; TemplateEngine calls createWidget to
 * make each widget.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.animation2;

import android.content.Context;

import com.bytedance.sdk.commonsdk.biz.proguard.widget.Widget;

public class WidgetFactory {
    private String name;

    public WidgetFactory(String name) {
        this.name = name;
    }

    public String getName() {
        return this.name;
    }

    /**
     * This base version always returns null, so the engine skips the node.
     */
    public Widget createWidget(Context context) {
        return null;
    }
}
