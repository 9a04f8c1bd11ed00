/*
 * Stand-in for DialogX's global settings (an Android library served only from a repository these
 * machines can't reach): the app context and the button text style the dialogs use.
 */
package com.kongzue.dialogx;

import android.content.Context;

import com.kongzue.dialogx.util.TextInfo;

public final class DialogX {
    public static Context context;
    /**
     * No dialog in this stub reads it; buttons stay unstyled.
     */
    public static TextInfo buttonTextInfo;

    private DialogX() {
    }

    public static void init(Context context) {
        DialogX.context = context.getApplicationContext();
    }
}
