package com.bytedance.adsdk.ugeno.flexbox;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.commonsdk.biz.proguard.widget.Widget;

/**
 * Stand-in for the ad SDK's template flexbox view (vendor library absent, obfuscated names as its
 * callers use them): a plain FrameLayout that ignores the flex settings.
 */
public class FlexboxLayout extends FrameLayout {

    public FlexboxLayout(Context context) {
        super(context);
    }

    /** Binds the owning widget. */
    public void OooOOO(Widget widget) {
    }

    public void setFlexDirection(int flexDirection) {
    }

    public void setFlexWrap(int flexWrap) {
    }

    public void setJustifyContent(int justifyContent) {
    }

    public void setAlignItems(int alignItems) {
    }

    public void setAlignContent(int alignContent) {
    }

    /** Flex item params: OooO0Oo order, OooO0o0 alignSelf, OooO0O0 grow, OooO00o shrink, OooO0OO basis percent. */
    public static class dq extends ViewGroup.MarginLayoutParams {
        public int order;
        public int alignSelf;
        public float flexGrow;
        public float flexShrink;
        public float flexBasisPercent;

        public dq(int width, int height) {
            super(width, height);
        }

        public void OooO0Oo(int order) {
            this.order = order;
        }

        public void OooO0o0(int alignSelf) {
            this.alignSelf = alignSelf;
        }

        public void OooO0O0(float flexGrow) {
            this.flexGrow = flexGrow;
        }

        public void OooO00o(float flexShrink) {
            this.flexShrink = flexShrink;
        }

        public void OooO0OO(float flexBasisPercent) {
            this.flexBasisPercent = flexBasisPercent;
        }
    }
}
