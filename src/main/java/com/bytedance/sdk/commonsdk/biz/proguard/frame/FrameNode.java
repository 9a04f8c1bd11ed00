/*
 * Wraps a UGFrameLayout container and describes how children are placed inside it. createView
 * builds the layout and keeps it in frameView, and applyAttributes hands it the node's event map
 * before the shared attributes are applied. createChildParams gives each child a
 * FrameLayoutParams, which collects size, margins and a gravity parsed from a "|"-separated
 * string. toLayoutParams then turns those values into FrameLayout.LayoutParams.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.frame;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.adsdk.ugeno.widget.frame.UGFrameLayout;
import com.bytedance.sdk.commonsdk.biz.proguard.widget.BaseWidget;

/**
 * FrameLayout 容器节点
 */
public class FrameNode extends BaseWidget<UGFrameLayout> {

    /**
     * Assigned only by createFrameView, so it stays null until createView has run.
     */
    public UGFrameLayout frameView;

    public FrameNode(Context context) {
        super(context);
    }

    @Override
    public View createView() {
        return createFrameView();
    }

    @Override
    public void applyAttributes() {
        // frameView is dereferenced here, so createView must have been called first or this throws
        // NullPointerException.
        frameView.setEventMap(eventMap);

        super.applyAttributes();
    }

    @Override
    public ContainerLayoutParams createChildParams() {
        return new FrameLayoutParams(this);
    }

    public UGFrameLayout createFrameView() {
        frameView = new UGFrameLayout(context);
        frameView.bindWidget(this);
        return frameView;
    }

    public static class FrameLayoutParams extends ContainerLayoutParams {

        public FrameLayoutParams(BaseWidget nodeWidget) {
            super(nodeWidget);
        }
        /**
         * Starts as UNSPECIFIED_GRAVITY (-1), so a child without layoutGravity leaves its
         * placement to FrameLayout's default.
         */
        public int gravity = FrameLayout.LayoutParams.UNSPECIFIED_GRAVITY;

        /**
         * Maps one gravity name to its Gravity constant. Names must match exactly, with no
         * trimming or case folding, and any other text gives UNSPECIFIED_GRAVITY.
         */
        public final int parseGravity(String value) {
            int v;
            switch (value) {
                case "top":
                    v = Gravity.TOP;
                    break;
                case "bottom":
                    v = Gravity.BOTTOM;
                    break;
                case "left":
                    v = Gravity.LEFT;
                    break;
                case "right":
                    v = Gravity.RIGHT;
                    break;
                case "center":
                    v = Gravity.CENTER;
                    break;
                case "center_horizontal":
                    v = Gravity.CENTER_HORIZONTAL;
                    break;
                case "center_vertical":
                    v = Gravity.CENTER_VERTICAL;
                    break;
                default:
                    v = FrameLayout.LayoutParams.UNSPECIFIED_GRAVITY;
                    break;
            }
            return v;
        }

        /**
         * Splits on "|" and ORs together each token's constant, so "top|right" gives 48 | 5 = 53.
         * Because UNSPECIFIED_GRAVITY is -1, a single unknown token, such as " right" with a
         * leading space, sets every bit and the result becomes -1. A string of only separators,
         * such as "|", splits to an empty array and also returns -1.
         */
        public final int parseGravities(String value) {
            if (TextUtils.isEmpty(value)) {
                return FrameLayout.LayoutParams.UNSPECIFIED_GRAVITY;
            }

            String tokens[] = value.split("\\|");

            if (tokens != null && tokens.length > 0) {
                int i = 0;
                for (String token : tokens) {
                    i |= parseGravity(token);
                }
                return i;
            }
            return FrameLayout.LayoutParams.UNSPECIFIED_GRAVITY;
        }

        @Override
        public ViewGroup.LayoutParams toLayoutParams() {
            return createLayoutParams();
        }

        @Override
        public void setLayoutAttribute(Context context, String key, String value) {
            if (TextUtils.isEmpty(key)) {
                return;
            }
            // Shared layout keys are handled by the base class first; only layoutGravity is read
            // here.
            super.setLayoutAttribute(context, key, value);
            if (TextUtils.equals(key, "layoutGravity")) {
                this.gravity = parseGravities(value);
            }

        }

        public FrameLayout.LayoutParams createLayoutParams() {
            // Width, height and margins are floats truncated toward zero by the int casts, so 12.9
            // becomes 12.
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams((int)width, (int)height);
            lp.leftMargin = (int)marginLeft;
            lp.rightMargin = (int)marginRight;
            lp.topMargin = (int)marginTop;
            lp.bottomMargin = (int)marginBottom;
            lp.gravity = gravity;
            return lp;
        }
    }
}
