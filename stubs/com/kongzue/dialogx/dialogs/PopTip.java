/*
 * Stand-in for DialogX's PopTip (library not reachable here): a short text tip near the bottom of
 * the top activity, gone after two seconds.
 */
package com.kongzue.dialogx.dialogs;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.kongzue.dialogx.interfaces.BaseDialog;

public class PopTip extends BaseDialog {
    private PopTip() {
    }

    public static PopTip show(CharSequence message) {
        PopTip tip = new PopTip();
        Activity activity = getTopActivity();
        if (activity != null) {
            FrameLayout box = new FrameLayout(activity);
            TextView text = new TextView(activity);
            text.setText(message);
            text.setTextColor(Color.WHITE);
            text.setBackgroundColor(0xCC333333);
            text.setPadding(32, 16, 32, 16);
            box.addView(text, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
            tip.show(box);
            box.setClickable(false);
            new Handler(Looper.getMainLooper()).postDelayed(tip::dismiss, 2000);
        }
        return tip;
    }

}
