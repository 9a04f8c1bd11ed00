/*
 * Binding for a layout whose views are never looked up. The constructor passes zero local fields,
 * tags the root with this binding and marks itself dirty. The dirty flag is the only state:
 * requestRebind leads to executeBindings, which clears it, and hasPendingBindings reports whether
 * that has happened.
 */
package com.game.mqmxjone.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for dialog_next_time, named by the app's DataBinderMapperImpl; the dialog binds its views itself
 * (DialogX OnBindView), so this binding looks up none and binds no data.
 */
public class DialogNextTimeBindingImpl extends ViewDataBinding {
    // non-zero while a rebind is pending
    private long mDirtyFlags = -1L;

    public DialogNextTimeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // There is no mapBindings step, so the root's tag is cleared here directly before the
        // binding is stored on it.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returning false tells callers that no variable id is accepted, while the other dialog
        // bindings here return true.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
