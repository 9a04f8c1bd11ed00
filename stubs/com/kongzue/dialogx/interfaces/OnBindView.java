/* Stand-in for DialogX's custom-view binder (library not reachable here): a layout and its binding. */
package com.kongzue.dialogx.interfaces;

import android.view.View;

public abstract class OnBindView<D> {
    private final int layoutResId;
    private final View customView;

    public OnBindView(int layoutResId) {
        this.layoutResId = layoutResId;
        this.customView = null;
    }

    public OnBindView(View customView) {
        this.layoutResId = 0;
        this.customView = customView;
    }

    public abstract void onBind(D dialog, View v);

    /** The custom view, inflated from the layout in the given parent's context when needed. */
    public View createView(android.view.ViewGroup parent) {
        return customView != null ? customView
                : android.view.LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
    }
}
