/*
 * Looks up the seven id'd views of activity_forget_pwd with mapBindings and hands them to the base
 * constructor. It then keeps only the dirty-flag cycle: invalidateAll marks the binding dirty and
 * requests a rebind, and executeBindings clears the flag without binding anything, because the
 * layout has no variables or observable fields.
 */
package com.game.mqmxjone.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.game.mqmxjone.R;

/**
 * Concrete binding for activity_forget_pwd. It maps the views by id and binds no data.
 */
public class ActivityForgetPwdBindingImpl extends ActivityForgetPwdBinding {
    /**
     * View id to array slot. Each number must match the index cast in the private constructor, for
     * example et_pwd_again at 3 becoming the second EditText.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 0 is the root.
        sViewsWithIds.put(R.id.btn_modify, 1);
        sViewsWithIds.put(R.id.et_pwd, 2);
        sViewsWithIds.put(R.id.et_pwd_again, 3);
        sViewsWithIds.put(R.id.iv_back, 4);
        sViewsWithIds.put(R.id.iv_eye, 5);
        sViewsWithIds.put(R.id.iv_eye_again, 6);
        sViewsWithIds.put(R.id.top, 7);
    }
    // non-zero while a rebind is pending
    private long mDirtyFlags = -1L;

    public ActivityForgetPwdBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root at 0 plus the seven id'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private ActivityForgetPwdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
            (TextView) bindings[1],
            (EditText) bindings[2],
            (EditText) bindings[3],
            (ImageView) bindings[4],
            (ImageView) bindings[5],
            (ImageView) bindings[6],
            (View) bindings[7]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the only bit this class sets; any non-zero value makes hasPendingBindings
            // report work.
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
        // No variables exist in this layout, so every id is refused with false.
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
