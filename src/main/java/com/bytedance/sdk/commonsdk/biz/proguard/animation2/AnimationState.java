/*
 * Holds a position together with the Widget it belongs to; AnimationController.startWith accepts
 * one as the state to start from.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.animation2;

import com.bytedance.sdk.commonsdk.biz.proguard.widget.Widget;

public class AnimationState {

    public int position;
    public Widget context;

    /**
     * Getter and Setter
     */
    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setContext(Widget context) {
        this.context = context;
    }

}
