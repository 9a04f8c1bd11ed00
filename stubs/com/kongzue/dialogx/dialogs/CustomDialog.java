/*
 * Stand-in for DialogX's CustomDialog (library not reachable here): a custom view over a mask on the
 * top activity, centred or at the bottom, with show/dismiss lifecycle callbacks.
 */
package com.kongzue.dialogx.dialogs;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.kongzue.dialogx.interfaces.BaseDialog;
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback;
import com.kongzue.dialogx.interfaces.OnBindView;

public class CustomDialog extends BaseDialog {
    public enum ALIGN { CENTER, BOTTOM }

    private OnBindView<CustomDialog> onBindView;
    private int maskColor = 0x80000000;
    private ALIGN align = ALIGN.CENTER;
    private DialogLifecycleCallback<CustomDialog> lifecycleCallback;

    public static CustomDialog build() {
        return new CustomDialog();
    }

    public CustomDialog setCustomView(OnBindView<CustomDialog> onBindView) {
        this.onBindView = onBindView;
        return this;
    }

    public CustomDialog setMaskColor(int maskColor) {
        this.maskColor = maskColor;
        return this;
    }

    /** Window insets are not applied by this stand-in, so the choice changes nothing. */
    public CustomDialog setAutoUnsafePlacePadding(boolean autoUnsafePlacePadding) {
        return this;
    }

    public CustomDialog setAlign(ALIGN align) {
        this.align = align;
        return this;
    }

    public CustomDialog setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public CustomDialog setDialogLifecycleCallback(DialogLifecycleCallback<CustomDialog> callback) {
        this.lifecycleCallback = callback;
        if (isShow && callback != null) {
            callback.onShow(this);
        }
        return this;
    }

    public CustomDialog show() {
        Activity activity = getTopActivity();
        if (activity == null || onBindView == null) {
            return this;
        }
        FrameLayout mask = new FrameLayout(activity);
        mask.setBackgroundColor(maskColor);
        View custom = onBindView.createView(mask);
        custom.setClickable(true);
        mask.addView(custom, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, align == ALIGN.BOTTOM ? Gravity.BOTTOM : Gravity.CENTER));
        onBindView.onBind(this, custom);
        show(mask);
        return this;
    }

    @Override
    protected void onShown() {
        if (lifecycleCallback != null) {
            lifecycleCallback.onShow(this);
        }
    }

    @Override
    protected void onDismissed() {
        if (lifecycleCallback != null) {
            lifecycleCallback.onDismiss(this);
        }
    }
}
