/*
 * Stand-in for DialogX's MessageDialog (library not reachable here): title, message, an optional
 * custom view and OK/cancel buttons over the top activity; a listener returning true keeps it open.
 */
package com.kongzue.dialogx.dialogs;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kongzue.dialogx.interfaces.BaseDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;

public class MessageDialog extends BaseDialog {
    private CharSequence title;
    private CharSequence message;
    private CharSequence okText;
    private CharSequence cancelText;
    private OnDialogButtonClickListener<MessageDialog> okListener;
    private OnDialogButtonClickListener<MessageDialog> cancelListener;
    private OnBindView<MessageDialog> onBindView;
    private LinearLayout box;
    private final DialogImpl dialogImpl = new DialogImpl();

    /** A dialog without title, message or buttons, shown by show(). */
    public static MessageDialog build() {
        return new MessageDialog();
    }

    public DialogImpl getDialogImpl() {
        return dialogImpl;
    }

    public static MessageDialog show(CharSequence title, CharSequence message, CharSequence okText) {
        return show(title, message, okText, null);
    }

    public static MessageDialog show(CharSequence title, CharSequence message, CharSequence okText, CharSequence cancelText) {
        MessageDialog dialog = new MessageDialog();
        dialog.title = title;
        dialog.message = message;
        dialog.okText = okText;
        dialog.cancelText = cancelText;
        dialog.show();
        return dialog;
    }

    public MessageDialog setOkButtonClickListener(OnDialogButtonClickListener<MessageDialog> listener) {
        okListener = listener;
        return this;
    }

    public MessageDialog setCancelButtonClickListener(OnDialogButtonClickListener<MessageDialog> listener) {
        cancelListener = listener;
        return this;
    }

    /** The custom view goes above the buttons, also into a dialog already shown. */
    public MessageDialog setCustomView(OnBindView<MessageDialog> onBindView) {
        this.onBindView = onBindView;
        if (box != null) {
            addCustomView();
        }
        return this;
    }

    private void addCustomView() {
        dialogImpl.boxCustom = new FrameLayout(box.getContext());
        View custom = onBindView.createView(dialogImpl.boxCustom);
        dialogImpl.boxCustom.addView(custom);
        box.addView(dialogImpl.boxCustom, box.getChildCount() - 1);
        onBindView.onBind(this, custom);
    }

    public MessageDialog setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public MessageDialog show() {
        Activity activity = getTopActivity();
        if (activity == null) {
            return this;
        }
        FrameLayout mask = new FrameLayout(activity);
        mask.setBackgroundColor(0x80000000);
        LinearLayout box = new LinearLayout(activity);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setBackgroundColor(Color.WHITE);
        box.setPadding(48, 48, 48, 24);
        box.setClickable(true);
        addText(box, title);
        addText(box, message);
        LinearLayout buttons = new LinearLayout(activity);
        buttons.setGravity(Gravity.END);
        addButton(buttons, cancelText, () -> cancelListener);
        addButton(buttons, okText, () -> okListener);
        box.addView(buttons);
        this.box = box;
        if (onBindView != null) {
            addCustomView();
        }
        mask.addView(box, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        show(mask);
        return this;
    }

    private static void addText(LinearLayout box, CharSequence text) {
        if (text == null) {
            return;
        }
        TextView view = new TextView(box.getContext());
        view.setText(text);
        view.setTextColor(Color.BLACK);
        box.addView(view);
    }

    private void addButton(LinearLayout buttons, CharSequence text,
                           java.util.function.Supplier<OnDialogButtonClickListener<MessageDialog>> listener) {
        if (text == null) {
            return;
        }
        // The button ignores DialogX.buttonTextInfo in this stub and gets no colour or style from
        // it, unlike DialogX.
        TextView button = new TextView(buttons.getContext());
        button.setText(text);
        button.setPadding(32, 24, 32, 24);
        button.setOnClickListener(v -> {
            OnDialogButtonClickListener<MessageDialog> l = listener.get();
            if (l == null || !l.onClick(this, v)) {
                dismiss();
            }
        });
        buttons.addView(button);
    }

    /** The dialog's views: boxCustom holds the custom view. */
    public static class DialogImpl {
        public FrameLayout boxCustom;
    }
}
