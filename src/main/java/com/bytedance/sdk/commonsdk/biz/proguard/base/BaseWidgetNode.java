/*
 * Text widget for templates. setAttribute stores the text, text colour and background colour in
 * fields after the base class has handled each key. applyAttributes then pushes those fields onto
 * the UGTextView in one pass, so values set through setAttribute appear only once applyAttributes
 * runs.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.base;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import com.bytedance.adsdk.ugeno.widget.text.UGTextView;
import com.bytedance.sdk.commonsdk.biz.proguard.util.ColorUtils;
import com.bytedance.sdk.commonsdk.biz.proguard.widget.Widget;

/**
 * A template text: "text" and "textColor" on a UGTextView over its background. onHighlight/onNormal
 * switch the pressed look; subclasses say what changes.
 */
public class BaseWidgetNode extends Widget<UGTextView> {
    public String text;
    /**
     * Black unless the template sets textColor.
     */
    public int textColor = Color.BLACK;
    /**
     * Zero until a backgroundColor attribute arrives. Zero is a transparent colour, so an apply
     * without it clears the view's background.
     */
    public int bgColor;
    public ColorUtils.Gradient bgGradient;
    public boolean useGradient;

    public BaseWidgetNode(Context context) {
        super(context);
    }

    @Override
    public View createView() {
        return new UGTextView(context);
    }

    @Override
    public void setAttribute(String key, String value) {
        // The base class sees every key first; the cases below only copy what this widget needs
        // into its own fields.
        super.setAttribute(key, value);
        switch (key) {
            case "text":
                text = value;
                break;
            case "textColor":
                textColor = ColorUtils.parseColor(value);
                break;
            case "backgroundColor":
                // Copies the base class's backgroundColor field instead of parsing value here.
                bgColor = backgroundColor;
                break;
            default:
                break;
        }
    }

    @Override
    public void applyAttributes() {
        super.applyAttributes();
        view.setText(text);
        view.setTextColor(textColor);
        // Runs on every apply and replaces the whole background, so a gradient set earlier through
        // setGradientBackground is lost unless it is set again afterwards.
        setBackgroundColor(bgColor);
    }

    public void onHighlight() {
    }

    public void onNormal() {
    }

    public void setGradientBackground(ColorUtils.Gradient gradient) {
        // A null gradient or one with a single colour leaves the current background unchanged; two
        // or more colours run left to right.
        if (gradient != null && gradient.colors.length > 1) {
            view.setBackground(new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, gradient.colors));
        }
    }

    public void setBackgroundColor(int color) {
        view.setBackgroundColor(color);
    }
}
