/*
 * Finds the six id'd views of activity_code with mapBindings and hands them to the base
 * constructor. It then runs the data-binding dirty-flag cycle with nothing to bind. invalidateAll
 * marks the binding dirty and requests a rebind, and executeBindings only clears the flag, since
 * the layout has no variables or observable fields.
 */
package com.game.mqmxjone.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.game.mqmxjone.R;
import com.game.mqmxjone.ui.view.CodeInputView;

/**
 * Concrete binding for activity_code. It maps the views by id and binds no data.
 */
public class ActivityCodeBindingImpl extends ActivityCodeBinding {
    /**
     * Maps each view id to its slot in the array that mapBindings returns. The slot numbers must
     * match the indexes cast in the private constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 0 is the root.
        sViewsWithIds.put(R.id.btn, 1);
        sViewsWithIds.put(R.id.code, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.top, 4);
        sViewsWithIds.put(R.id.tv_count_down, 5);
        sViewsWithIds.put(R.id.tv_phone, 6);
    }
    // non-zero while a rebind is pending
    private long mDirtyFlags = -1L;

    public ActivityCodeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root at 0 plus the six id'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ActivityCodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
            (TextView) bindings[1],
            (CodeInputView) bindings[2],
            (ImageView) bindings[3],
            (View) bindings[4],
            (TextView) bindings[5],
            (TextView) bindings[6]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the only bit this class sets. Any non-zero value is enough for
            // hasPendingBindings to report work.
            mDirtyFlags = 0x2L;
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
        // The layout has no variables, so every id is rejected with false.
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
