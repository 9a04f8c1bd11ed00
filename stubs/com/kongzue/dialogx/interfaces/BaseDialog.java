/* Stand-in for DialogX's BaseDialog (an Android library from a repository not reachable here): a dialog is a
 * view laid over the top activity's window (the resumed one), looked up in the ActivityThread as DialogX does. */
package com.kongzue.dialogx.interfaces;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.lang.reflect.Field;
import java.util.Map;

public abstract class BaseDialog {
    protected View dialogView;
    protected boolean isShow;
    protected boolean cancelable = true;

    public static Activity getTopActivity() {
        return activityFromThread();
    }

    private static Activity activityFromThread() {
        try {
            Class<?> threadClass = Class.forName("android.app.ActivityThread");
            Object thread = threadClass.getMethod("currentActivityThread").invoke(null);
            Field field = threadClass.getDeclaredField("mActivities");
            field.setAccessible(true);
            Activity last = null;
            Activity resumed = null;
            for (Object record : ((Map<?, ?>) field.get(thread)).values()) {
                Field activityField = record.getClass().getDeclaredField("activity");
                activityField.setAccessible(true);
                Activity activity = (Activity) activityField.get(record);
                if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                    last = activity;
                    if ((Boolean) Activity.class.getMethod("isResumed").invoke(activity)) {
                        resumed = activity;
                    }
                }
            }
            return resumed != null ? resumed : last;
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }

    /** Lays the view over the top activity's window; a click on the mask closes a cancelable dialog. */
    protected void show(View view) {
        Activity activity = getTopActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        dialogView = view;
        view.setOnClickListener(v -> {
            if (cancelable) {
                dismiss();
            }
        });
        ((FrameLayout) activity.getWindow().getDecorView()).addView(view,
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        isShow = true;
        onShown();
    }

    public void dismiss() {
        if (!isShow) {
            return;
        }
        isShow = false;
        if (dialogView != null && dialogView.getParent() instanceof ViewGroup) {
            ((ViewGroup) dialogView.getParent()).removeView(dialogView);
        }
        onDismissed();
    }

    public boolean isShow() {
        return isShow;
    }

    protected void onShown() {
    }

    protected void onDismissed() {
    }
}
