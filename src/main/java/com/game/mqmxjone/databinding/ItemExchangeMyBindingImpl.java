/*
 * Concrete binding for item_exchange_my. The constructor asks mapBindings to collect ten views
 * with ids plus the root into an eleven-slot array and passes them to the base constructor in its
 * parameter order. It keeps the root ConstraintLayout and marks the binding dirty. As no variables
 * or observable fields are bound, a rebind only clears the flag.
 */
package com.game.mqmxjone.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.game.mqmxjone.R;

public class ItemExchangeMyBindingImpl extends ItemExchangeMyBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots follow the views' numbering from time to delivery number; slot 0 is left for the
        // root, so the ten ids fill slots 1 to 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.exchangeMy_tvTime, 1);
        sViewsWithIds.put(R.id.exchangeMy_tvStatus, 2);
        sViewsWithIds.put(R.id.exchangeMy_iv, 3);
        sViewsWithIds.put(R.id.exchangeMy_tvName, 4);
        sViewsWithIds.put(R.id.exchangeMy_tvReceiveName, 5);
        sViewsWithIds.put(R.id.exchangeMy_tvReceiveTel, 6);
        sViewsWithIds.put(R.id.exchangeMy_tvReceiveNumber, 7);
        sViewsWithIds.put(R.id.exchangeMy_tvReceiveAddress, 8);
        sViewsWithIds.put(R.id.exchangeMy_tvDeliveryName, 9);
        sViewsWithIds.put(R.id.exchangeMy_tvDeliveryNo, 10);
    }
    // non-zero while a rebind is pending
    public long mDirtyFlags = -1L;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ItemExchangeMyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 11 is the root plus ten views with ids, one more than the highest slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public ItemExchangeMyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base wants the icon first, so slot 3 (exchangeMy_iv) leads; the time view, mapped to
        // slot 1, is passed last as exchangeMyTime.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared here, then setRootTag stores this binding on root so the view
        // can be traced back to it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the starting -1 with 1; both are non-zero, so hasPendingBindings stays
                // true until executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock as the writes, so a clear from another thread is seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variableId is accepted and reported as set, and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the local field count passed to the base is
        // 0.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The only work in a rebind is resetting the flag to 0.
            mDirtyFlags = 0;
        }
    }
}
