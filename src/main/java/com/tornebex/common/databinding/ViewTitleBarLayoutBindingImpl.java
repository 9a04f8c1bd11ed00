/*
 * Looks up the title-bar views by id, passes them to the base constructor and marks itself dirty.
 * Because no data is bound, mDirtyFlags is the only state: 1 after invalidateAll, 0 after
 * executeBindings. hasPendingBindings is true while the flag is non-zero.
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
 * Concrete binding for view_title_bar_layout. It holds only view references and binds no data.
 */
public class ViewTitleBarLayoutBindingImpl extends ViewTitleBarLayoutBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view id to bindings slot. Seven ids plus the root at slot 0 give the 8 slots that
     * mapBindings fills, and line_bot lands at 7.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.status_bar, 1);
        sViewsWithIds.put(R.id.titleBar_flTitleBar, 2);
        sViewsWithIds.put(R.id.titleBar_ivLeft, 3);
        sViewsWithIds.put(R.id.titleBar_tvTitle, 4);
        sViewsWithIds.put(R.id.titleBar_ivRight, 5);
        sViewsWithIds.put(R.id.titleBar_tvRight, 6);
        sViewsWithIds.put(R.id.line_bot, 7);
    }
    // non-zero while a rebind is pending
    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout rootLayout;

    public ViewTitleBarLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ViewTitleBarLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts reorder layout slots into the base's alphabetical parameters: bindings[7] is
        // lineBot, bindings[4] is titleBarTvTitle, and bindings[2] is the FrameLayout.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout marker tag from the root once the binding exists; setRootTag then ties
        // the root view to this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Starts dirty and requests a rebind, whose executeBindings only clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
        // Nothing is stored, and true comes back for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so this method never asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
