/*
 * Finds the strip-card views by id through sViewsWithIds and mapBindings, hands them to the base
 * constructor and clears its root tag. With no variables or observables, a rebind only resets
 * mDirtyFlags. invalidateAll sets it to 1 and requests a rebind, executeBindings sets it back to
 * 0, and hasPendingBindings reports whether it is non-zero.
 */
package com.tornebex.common.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tornebex.common.R;

/**
 * Concrete binding for view_strip_card. It holds only view references and binds no data.
 */
public class ViewStripCardBindingImpl extends ViewStripCardBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array, for example line_bot to 9. The nine ids
     * plus the root account for the 10 passed to mapBindings.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.line_top, 1);
        sViewsWithIds.put(R.id.stripCard_ivLeft, 2);
        sViewsWithIds.put(R.id.stripCard_tvTitle, 3);
        sViewsWithIds.put(R.id.stripCard_ivDesc, 4);
        sViewsWithIds.put(R.id.stripCard_tvDesc, 5);
        sViewsWithIds.put(R.id.stripCard_viewDesc, 6);
        sViewsWithIds.put(R.id.stripCard_ivDot, 7);
        sViewsWithIds.put(R.id.stripCard_ivRight, 8);
        sViewsWithIds.put(R.id.line_bot, 9);
    }
    // non-zero while a rebind is pending
    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout rootLayout;

    public ViewStripCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public ViewStripCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields. The casts reorder the slots to match the base
        // constructor, so bindings[9] becomes lineBot and bindings[1] becomes lineTop.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.view.View) bindings[6]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's layout tag was needed only to choose this binding; setRootTag then links the
        // root view to this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is read and written only under this object's lock.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // With no variables, nothing is stored and any id returns true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
