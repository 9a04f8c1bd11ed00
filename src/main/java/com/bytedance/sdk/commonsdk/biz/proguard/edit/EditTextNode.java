/*
 * Builds a text input box from string attributes. setAttribute parses text size, color, line
 * limits, alignment, hint, initial text and input type into fields, with the two parse helpers
 * mapping alignment and type names to Android Gravity and InputType values. createView makes a
 * UGEditText bound to this node, and applyAttributes copies the stored values onto it. Setting an
 * attribute only changes a field, so values set after applyAttributes reach the view only on a
 * later apply.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.edit;

import android.content.Context;
import android.text.InputType;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;

import com.bytedance.adsdk.ugeno.widget.input.UGEditText;
import com.bytedance.sdk.commonsdk.biz.proguard.util.ColorUtils;
import com.bytedance.sdk.commonsdk.biz.proguard.widget.Widget;

/**
 * 输入框 Node
 */
public class EditTextNode extends Widget {

    /**
     * 字号
     */
    public float textSize;
    /**
     * 文字颜色
     */
    public int textColor;
    /**
     * 行数
     */
    public int lines;
    /**
     * 最大行数
     */
    public int maxLines = Integer.MAX_VALUE;
    /**
     * 排列方式，左，中，右
     */
    public int textAlign = 2;
    /**
     * 字体样式
     */
    public String textStyle;
    /**
     * 省略
     */
    public String ellipsize;

    public String hint;

    public String text;

    /**
     * Defaults to plain text, so a node without an inputType attribute still gets ordinary text
     * input.
     */
    public int inputType = InputType.TYPE_CLASS_TEXT;

    public EditTextNode(Context context) {
        super(context);
    }

    public EditText createEditText() {
        UGEditText editText = new UGEditText(context);
        editText.bindWidget(this);
        return editText;
    }

    /**
     * Maps a type name to InputType flags: password and email combine the text class with a
     * variation, and any unknown name falls back to TYPE_CLASS_TEXT, just like "text". A null name
     * throws NullPointerException, as any switch on a null String does.
     */
    public final int parseInputType(String key) {
        switch (key) {
            case "password":
                return InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;
            case "email":
                return InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS;
            case "number":
                return InputType.TYPE_CLASS_NUMBER;
            case "phone":
                return InputType.TYPE_CLASS_PHONE;
            case "text":
                return InputType.TYPE_CLASS_TEXT;
            default:
                return InputType.TYPE_CLASS_TEXT;
        }
    }

    /**
     * Only "left", "center" and "right" map to Gravity constants. Any other value yields 2, the
     * same value textAlign starts with, so an unknown alignment leaves it unchanged.
     */
    public final int parseTextAlign(String value) {
        int result;
        switch (value) {
            case "left":
                result = Gravity.LEFT;
                break;
            case "center":
                result = Gravity.CENTER;
                break;
            case "right":
                result = Gravity.RIGHT;
                break;
            default:
                result = 2;
                break;
        }
        return result;
    }

    @Override
    public void setAttribute(String key, String value) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        super.setAttribute(key, value);

        switch (key) {
            case "textSize":
                // Stored as a plain number and applied later in dip units, so "14" means 14
                // density-independent pixels. If the attribute is never set, the size stays 0.
                this.textSize = Float.parseFloat(value);
                break;
            case "textColor":
                this.textColor = ColorUtils.parseColor(value);
                break;
            case "lines":
                // Both line counts use Integer.parseInt, so a non-integer or null value throws
                // NumberFormatException.
                this.lines = Integer.parseInt(value);
                break;
            case "maxLines":
                this.maxLines = Integer.parseInt(value);
                break;
            case "textAlign":
                this.textAlign = parseTextAlign(value);
                break;
            case "textStyle":
                this.textStyle = value;
                break;
            case "ellipsize":
                this.ellipsize = value;
                break;
            case "hint":
                this.hint = value;
                break;
            case "text":
                this.text = value;
                break;
            case "inputType":
                this.inputType = parseInputType(value);
                break;
            default:
                break;
        }
    }

    @Override
    public View createView() {
        return createEditText();
    }

    @Override
    public void applyAttributes() {
        // The base attributes are applied first. setLines fixes both the minimum and the maximum
        // line count, so setMaxLines must come after it for maxLines to replace the maximum. With
        // the defaults, lines is 0 and maxLines is Integer.MAX_VALUE.
        super.applyAttributes();

        ((EditText)view).setInputType(inputType);
        ((EditText)view).setText(this.text);
        ((EditText)view).setTextSize(TypedValue.COMPLEX_UNIT_DIP, this.textSize);
        ((EditText)view).setTextColor(this.textColor);
        ((EditText)view).setLines(this.lines);
        ((EditText)view).setMaxLines(this.maxLines);
        ((EditText)view).setGravity(this.textAlign);
        ((EditText)view).setHint(this.hint);
    }

}
