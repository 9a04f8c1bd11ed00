/* Stand-in for DialogX's custom-view binder (library not reachable here): a layout and its binding. */
package com.kongzue.dialogx.interfaces;

import android.view.View;

public abstract class OnBindView<D> {
    private final int layoutResId;

    public OnBindView(int layoutResId) {
        this.layoutResId = layoutResId;
    }

    public abstract void onBind(D dialog, View v);

    /** The custom view, inflated from the layout in the given parent's context. */
    public View createView(android.view.ViewGroup parent) {
        return android.view.LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
    }
}
