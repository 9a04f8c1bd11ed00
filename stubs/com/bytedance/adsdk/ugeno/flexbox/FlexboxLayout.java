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
    public void bindWidget(Widget widget) {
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

    /** Flex item params: order, alignSelf, grow, shrink, basis percent. */
    public static class dq extends ViewGroup.MarginLayoutParams {
        public int order;
        public int alignSelf;
        public float flexGrow;
        public float flexShrink;
        public float flexBasisPercent;

        public dq(int width, int height) {
            super(width, height);
        }

        public void setOrder(int order) {
            this.order = order;
        }

        public void setAlignSelf(int alignSelf) {
            this.alignSelf = alignSelf;
        }

        public void setFlexGrow(float flexGrow) {
            this.flexGrow = flexGrow;
        }

        public void setFlexShrink(float flexShrink) {
            this.flexShrink = flexShrink;
        }

        public void setFlexBasisPercent(float flexBasisPercent) {
            this.flexBasisPercent = flexBasisPercent;
        }
    }
}
