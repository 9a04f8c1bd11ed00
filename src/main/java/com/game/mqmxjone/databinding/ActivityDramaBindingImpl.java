/*
 * Wraps the activity_drama root and runs the data-binding dirty-flag cycle with nothing to bind.
 * The constructor marks the binding dirty and requests a rebind, executeBindings only clears the
 * flag, and setVariable and onFieldChange reject everything.
 */
package com.game.mqmxjone.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.game.mqmxjone.R;

/**
 * Concrete binding for activity_drama. It maps the views by id and binds no data.
 */
public class ActivityDramaBindingImpl extends ActivityDramaBinding {
    /**
     * Left empty, so mapBindings fills only slot 0 and no view id gets a field.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 0 is the root.
    }
    // non-zero while a rebind is pending
    private long mDirtyFlags = -1L;

    public ActivityDramaBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot, holding the root alone.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, sViewsWithIds));
    }

    private ActivityDramaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The constructor overwrites the initial -1 here, so a fresh binding has exactly 0x1
            // pending until its first executeBindings.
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
