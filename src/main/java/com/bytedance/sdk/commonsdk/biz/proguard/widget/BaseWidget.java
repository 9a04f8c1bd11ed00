package com.bytedance.sdk.commonsdk.biz.proguard.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * A widget whose view holds child widgets; each child gets layout params from createChildParams.
 */
public abstract class BaseWidget<V extends View> extends Widget<V> {
    public BaseWidget(Context context) {
        super(context);
    }

    public abstract ContainerLayoutParams createChildParams();

    /** Size and margins of a child, in px, from its layout attributes. */
    public static class ContainerLayoutParams {
        public final BaseWidget parent;
        public float width = ViewGroup.LayoutParams.WRAP_CONTENT;
        public float height = ViewGroup.LayoutParams.WRAP_CONTENT;
        public float leftMargin;
        public float rightMargin;
        public float topMargin;
        public float bottomMargin;

        public ContainerLayoutParams(BaseWidget parent) {
            this.parent = parent;
        }

        public void setLayoutAttribute(Context context, String key, String value) {
            switch (key) {
                case "width":
                    width = size(context, value);
                    break;
                case "height":
                    height = size(context, value);
                    break;
                case "marginLeft":
                    leftMargin = size(context, value);
                    break;
                case "marginRight":
                    rightMargin = size(context, value);
                    break;
                case "marginTop":
                    topMargin = size(context, value);
                    break;
                case "marginBottom":
                    bottomMargin = size(context, value);
                    break;
                default:
                    break;
            }
        }

        private static float size(Context context, String value) {
            if ("match_parent".equals(value)) return ViewGroup.LayoutParams.MATCH_PARENT;
            if ("wrap_content".equals(value)) return ViewGroup.LayoutParams.WRAP_CONTENT;
            return context.getResources().getDisplayMetrics().density * Float.parseFloat(value);
        }

        public ViewGroup.LayoutParams toLayoutParams() {
            ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams((int) width, (int) height);
            lp.setMargins((int) leftMargin, (int) topMargin, (int) rightMargin, (int) bottomMargin);
            return lp;
        }
    }
}
