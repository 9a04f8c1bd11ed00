/*
 * Turns flex layout attribute strings into numeric codes for a FlexboxLayout container and for
 * each of its children. setAttribute stores the container settings on the widget, and
 * applyAttributes later copies them into the view built by createView, so the attributes must be
 * set before applyAttributes runs. Child settings are stored in FlexLayoutParams through
 * setLayoutAttribute. toLayoutParams then turns them, with the base size and margins, into
 * FlexboxLayout.dq parameters. The parsers return a default code for strings they do not recognise
 * instead of throwing.
 */
package com.bytedance.adsdk.ugeno.flexbox;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.commonsdk.biz.proguard.widget.BaseWidget;

/**
 * Widget backed by a FlexboxLayout. Container-level flex settings are kept as int codes until
 * applyAttributes pushes them to the view.
 */
public class FlexContainer extends BaseWidget<FlexboxLayout> {

    /**
     * Until setAttribute assigns them, these fields stay at 0. An unset alignItems or alignContent
     * therefore pushes 0, the "flex_start" code, while an unrecognised string for either of them
     * gives the stretch code.
     */
    public int flexDirection;
    public int flexWrap;
    public int justifyContent;
    public int alignItems;
    public int alignContent;

    public FlexContainer(Context context) {
        super(context);
    }

    @Override
    public View createView() {
        return createFlexboxLayout();
    }

    public FlexboxLayout createFlexboxLayout() {
        // The layout is bound back to this widget before it is returned, so the view handed out by
        // createView is already linked to its widget.
        FlexboxLayout layout = new FlexboxLayout(context);
        layout.bindWidget(this);
        return layout;
    }

    @Override
    public void applyAttributes() {
        // The superclass runs first, and only then are the five flex codes pushed. These are
        // whatever values setAttribute stored, or 0 for any key never set.
        super.applyAttributes();
        view.setFlexDirection(flexDirection);
        view.setFlexWrap(flexWrap);
        view.setJustifyContent(justifyContent);
        view.setAlignItems(alignItems);
        view.setAlignContent(alignContent);
    }

    @Override
    public BaseWidget.ContainerLayoutParams createChildParams() {
        // Each child of this container gets FlexLayoutParams, so the flex keys in its layout
        // attributes (order, flexGrow and the rest) are understood.
        return new FlexLayoutParams(this);
    }

    @Override
    public void setAttribute(String key, String value) {
        // A null or empty key is dropped before the superclass sees it. Every other key reaches
        // the superclass, and keys not matched below leave the flex fields unchanged.
        if (TextUtils.isEmpty(key)) {
            return;
        }
        super.setAttribute(key, value);
        switch (key) {
            case "flexDirection":
                flexDirection = parseFlexDirection(value);
                break;
            case "flexWrap":
                flexWrap = parseFlexWrap(value);
                break;
            case "justifyContent":
                justifyContent = parseJustifyContent(value);
                break;
            case "alignItems":
                alignItems = parseAlignItems(value);
                break;
            case "alignContent":
                alignContent = parseAlignContent(value);
                break;
        }
    }

    public int parseFlexDirection(String value) {
        // A switch on a null String throws NullPointerException, so value must be non-null here
        // and in the other switch-based parsers. Any unmatched string, "row" included, gives 0.
        switch (value) {
            case "row_reverse":
                return 1;
            case "column":
                return 2;
            case "column_reverse":
                return 3;
            default:
                return 0;
        }
    }

    // Only "wrap" enables wrapping; anything else means no wrap.
    public final int parseFlexWrap(String value) {
        switch (value) {
            case "wrap":
                return 1;
            default:
                return 0;
        }
    }

    /**
     * Both "flex_start" and any unrecognised value give 0.
     */
    public final int parseJustifyContent(String value) {
        switch (value) {
            case "flex_end":
                return 1;
            case "center":
                return 2;
            case "space_between":
                return 3;
            case "space_around":
                return 4;
            default:
                return 0;
        }
    }

    // Unknown values fall back to stretch.
    public final int parseAlignItems(String value) {
        switch (value) {
            case "flex_start":
                return 0;
            case "flex_end":
                return 1;
            case "center":
                return 2;
            case "baseline":
                return 3;
            default:
                return 4;
        }
    }

    // Unknown values fall back to stretch.
    public final int parseAlignContent(String value) {
        switch (value) {
            case "flex_start":
                return 0;
            case "flex_end":
                return 1;
            case "center":
                return 2;
            case "space_between":
                return 3;
            case "space_around":
                return 4;
            default:
                return 5;
        }
    }

    public static class FlexLayoutParams extends BaseWidget.ContainerLayoutParams {
        /**
         * These defaults match the parser fallbacks: order 1, grow and shrink 0, alignSelf -1 and
         * flexBasisPercent -1. A child with no flex attributes therefore reaches the layout with
         * these values.
         */
        public int order = 1;
        public float flexGrow = 0f;
        public float flexShrink = 0;
        public int alignSelf = -1;
        public float flexBasisPercent = -1f;
        public int minWidth = -1;
        public int minHeight = -1;
        public int maxWidth = 0xFFFFFF;
        public int maxHeight = 0xFFFFFF;

        public FlexLayoutParams(BaseWidget<?> widget) {
            super(widget);
        }

        @Override
        public void setLayoutAttribute(Context context, String key, String value) {
            if (TextUtils.isEmpty(key)) {
                return;
            }
            super.setLayoutAttribute(context, key, value);
            // Each non-empty key goes to the superclass first. Keys that match one of the five
            // flex names also update a field here.
            switch (key) {
                case "order":
                    order = parseOrder(value);
                    break;
                case "flexGrow":
                    flexGrow = parseFlexGrow(value);
                    break;
                case "flexShrink":
                    flexShrink = parseFlexShrink(value);
                    break;
                case "alignSelf":
                    alignSelf = parseAlignSelf(value);
                    break;
                case "flexBasisPercent":
                    flexBasisPercent = parseFlexBasisPercent(value);
                    break;
            }
        }

        /**
         * For example, "0.5" gives 0.5f. A null or non-numeric string throws, the exception is
         * caught, and the result is -1, the same value as the field default.
         */
        public final float parseFlexBasisPercent(String value) {
            float result;
            try {
                result = Float.parseFloat(value);
            } catch (Exception e) {
                e.printStackTrace();
                result = -1;
            }
            return result;
        }

        // Unknown values map to -1 (auto).
        public final int parseAlignSelf(String value) {
            switch (value) {
                case "flex_start":
                    return 0;
                case "flex_end":
                    return 1;
                case "center":
                    return 2;
                case "baseline":
                    return 3;
                case "stretch":
                    return 4;
                default:
                    return -1;
            }
        }

        /**
         * If the string cannot be parsed, or is null, the result falls back to 0, the field
         * default.
         */
        public final float parseFlexShrink(String value) {
            float result;
            try {
                result = Float.parseFloat(value);
            } catch (Exception e) {
                e.printStackTrace();
                result = 0f;
            }
            return result;
        }

        /**
         * For example, "2" gives 2.0f and "abc" gives 0, the field default.
         */
        public final float parseFlexGrow(String value) {
            float result;
            try {
                result = Float.parseFloat(value);
            } catch (Exception e) {
                e.printStackTrace();
                result = 0f;
            }
            return result;
        }

        /**
         * The parameter holds the attribute value, not the key. "3" gives 3, while "1.5" or null
         * throw NumberFormatException, which is caught and gives 1.
         */
        public final int parseOrder(String key) {
            int order;
            try {
                order = Integer.parseInt(key);
            } catch (NumberFormatException e) {
                e.printStackTrace();
                order = 1;
            }
            return order;
        }

        public FlexboxLayout.dq toFlexboxLayoutParams() {
            // The float size and margins are cast to int, which truncates toward zero: a width of
            // 10.9 becomes 10 and -1.5 becomes -1.
            FlexboxLayout.dq layoutParams = new FlexboxLayout.dq((int) width, (int) height);
            layoutParams.leftMargin = (int) marginLeft;
            layoutParams.rightMargin = (int) marginRight;
            layoutParams.topMargin = (int) marginTop;
            layoutParams.bottomMargin = (int) marginBottom;
            // The flex values are copied as stored, with no range checks. Only the five flex
            // fields and the size and margins are passed to the new parameters.
            layoutParams.setOrder(order);
            layoutParams.setAlignSelf(alignSelf);
            layoutParams.setFlexGrow(flexGrow);
            layoutParams.setFlexShrink(flexShrink);
            layoutParams.setFlexBasisPercent(flexBasisPercent);
            return layoutParams;
        }

        @Override
        public ViewGroup.LayoutParams toLayoutParams() {
            // The generic conversion path from the base params therefore returns the
            // flexbox-specific type built above.
            return toFlexboxLayoutParams();
        }

        @Override
        public String toString() {
            // The text lists the base size, margins and parent, then every flex field including
            // the min and max limits, followed by the superclass string.
            return "LayoutParams{" +
                    "mWidth=" + width +
                    ", mHeight=" + height +
                    ", mMargin=" + margin +
                    ", mMarginLeft=" + marginLeft +
                    ", mMarginRight=" + marginRight +
                    ", mMarginTop=" + marginTop +
                    ", mMarginBottom=" + marginBottom +
                    ", mParams=" + parent +
                    ", mOrder=" + order +
                    ", mFlexGrow=" + flexGrow +
                    ", mFlexShrink=" + flexShrink +
                    ", mAlignSelf=" + alignSelf +
                    ", mFlexBasisPercent=" + flexBasisPercent +
                    ", mMinWidth=" + minWidth +
                    ", mMinHeight=" + minHeight +
                    ", mMaxWidth=" + maxWidth +
                    ", mMaxHeight=" + maxHeight +
                    '}' + " " + super.toString();
        }
    }
}
