/* Stand-in for DialogX's dialog lifecycle callback (library not reachable here). */
package com.kongzue.dialogx.interfaces;

public abstract class DialogLifecycleCallback<D> {
    public void onShow(D dialog) {
    }

    public void onDismiss(D dialog) {
    }
}
