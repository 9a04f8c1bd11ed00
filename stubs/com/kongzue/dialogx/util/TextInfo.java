/*
 * Stand-in for DialogX's TextInfo (an Android library served only from a repository these
 * machines can't reach): a text style.
 */
package com.kongzue.dialogx.util;

public class TextInfo {
    private int fontColor;

    public TextInfo setFontColor(int fontColor) {
        this.fontColor = fontColor;
        return this;
    }
}
