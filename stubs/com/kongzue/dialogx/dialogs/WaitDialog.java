/*
 * Stand-in for DialogX's WaitDialog (library not reachable here): one loading box (spinner and
 * text) over the top activity until WaitDialog.dismiss().
 */
package com.kongzue.dialogx.dialogs;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.kongzue.dialogx.interfaces.BaseDialog;

public class WaitDialog {
    private static Box current;

    public static void show(CharSequence message) {
        dismiss();
        Box dialog = new Box();
        Activity activity = BaseDialog.getTopActivity();
        if (activity != null) {
            LinearLayout box = new LinearLayout(activity);
            box.setOrientation(LinearLayout.VERTICAL);
            box.setGravity(Gravity.CENTER);
            box.setBackgroundColor(0xCC333333);
            box.setPadding(48, 48, 48, 48);
            box.addView(new ProgressBar(activity));
            TextView text = new TextView(activity);
            text.setText(message);
            text.setTextColor(Color.WHITE);
            box.addView(text);
            FrameLayout mask = new FrameLayout(activity);
            mask.addView(box, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            dialog.open(mask);
        }
        current = dialog;
    }

    public static void dismiss() {
        if (current != null) {
            current.dismiss();
            current = null;
        }
    }

    private static class Box extends BaseDialog {
        void open(FrameLayout mask) {
            cancelable = false;
            show(mask);
        }
    }
}
