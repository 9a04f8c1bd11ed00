/*
 * Keeps child widgets in list order. findById searches this widget, then each child's subtree in
 * turn. finishBuild, after Widget's own step, moves every child view into this view when this view
 * is a ViewGroup. ContainerLayoutParams turns layout attribute strings into pixel sizes and
 * margins and converts them to MarginLayoutParams.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * A widget whose view holds child widgets; each child gets layout params from createChildParams.
 */
public abstract class BaseWidget<V extends View> extends Widget<V> {
    public BaseWidget(Context context) {
        super(context);
    }

    /**
     * getChildren returns this list itself, so changes made through it change this widget's
     * children.
     */
    public final List<Widget<View>> children = new ArrayList<>();

    /**
     * Each call makes fresh params tied to this widget; subclasses can override it to supply their
     * own.
     */
    public ContainerLayoutParams createChildParams() {
        return new ContainerLayoutParams(this);
    }

    public List<Widget<View>> getChildren() {
        return children;
    }

    public void addChild(Widget<View> child) {
        children.add(child);
    }

    /**
     * An index outside 0..size appends. With 3 children, index 5 or -1 adds at the end, index 3
     * also adds at the end, and index 0 adds at the front.
     */
    public void addChild(Widget<View> child, int index) {
        if (index < 0 || index > children.size()) {
            children.add(child);
        } else {
            children.add(index, child);
        }
    }

    @Override
    public Widget findById(String id) {
        // A match on this widget wins. Children are tried in order, and the first non-null result
        // ends the loop.
        Widget found = super.findById(id);
        for (int i = 0; found == null && i < children.size(); i++) {
            found = children.get(i).findById(id);
        }
        return found;
    }

    /** Children are finished first; their views go into this one's view. */
    @Override
    public void finishBuild() {
        super.finishBuild();
        // Looping over a copy keeps the loop valid even if children changes during addChildView.
        for (Widget<View> child : new ArrayList<>(children)) {
            addChildView(child, child.layoutParams);
        }
    }

    /** Puts a finished child's view (its params already on it) into this one's view. */
    public void addChildView(Widget child, ViewGroup.LayoutParams params) {
        // Adding only a view that has no parent avoids the IllegalStateException that
        // ViewGroup.addView throws for a view that already has one. It also means repeated
        // finishBuild calls add each view only once.
        if (view instanceof ViewGroup && child.view != null && child.view.getParent() == null) {
            ((ViewGroup) view).addView(child.view);
        }
    }

    /** Size and margins of a child, in px, from its layout attributes. */
    public static class ContainerLayoutParams {
        public final BaseWidget parent;
        /**
         * Width and height start as WRAP_CONTENT (-2), and every margin starts at 0 px.
         */
        public float width = ViewGroup.LayoutParams.WRAP_CONTENT;
        public float height = ViewGroup.LayoutParams.WRAP_CONTENT;
        public float margin;
        public float marginLeft;
        public float marginRight;
        public float marginTop;
        public float marginBottom;

        public ContainerLayoutParams(BaseWidget parent) {
            this.parent = parent;
        }

        /**
         * Unknown keys are ignored. "margin" sets all four sides, and a later side key overrides
         * only its own side, so order matters. At density 2, margin 8 then marginTop 0 gives 16,
         * 0, 16, 16 for left, top, right and bottom; marginTop first would be overwritten by
         * margin.
         */
        public void setLayoutAttribute(Context context, String key, String value) {
            switch (key) {
                case "width":
                    width = size(context, value);
                    break;
                case "height":
                    height = size(context, value);
                    break;
                case "margin":
                    margin = marginLeft = marginRight = marginTop = marginBottom = size(context, value);
                    break;
                case "marginLeft":
                    marginLeft = size(context, value);
                    break;
                case "marginRight":
                    marginRight = size(context, value);
                    break;
                case "marginTop":
                    marginTop = size(context, value);
                    break;
                case "marginBottom":
                    marginBottom = size(context, value);
                    break;
                default:
                    break;
            }
        }

        /**
         * "match_parent" and "wrap_content" map to -1 and -2. Anything else is a dp number times
         * density: "12" at density 2.75 gives 33 px. Text such as "12dp" throws
         * NumberFormatException out of setLayoutAttribute.
         */
        private static float size(Context context, String value) {
            if ("match_parent".equals(value)) return ViewGroup.LayoutParams.MATCH_PARENT;
            if ("wrap_content".equals(value)) return ViewGroup.LayoutParams.WRAP_CONTENT;
            return context.getResources().getDisplayMetrics().density * Float.parseFloat(value);
        }

        public ViewGroup.LayoutParams toLayoutParams() {
            // The int casts truncate toward zero, so 33.6 px becomes 33. The -1 and -2 constants
            // survive the float round trip exactly.
            ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams((int) width, (int) height);
            lp.setMargins((int) marginLeft, (int) marginTop, (int) marginRight, (int) marginBottom);
            return lp;
        }
    }
}
