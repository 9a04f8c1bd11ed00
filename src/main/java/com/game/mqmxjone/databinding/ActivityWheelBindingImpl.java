/*
 * Concrete binding for activity_wheel. mapBindings fills a seven-slot array, with the
 * ConstraintLayout root in slot 0 and six id-mapped views in slots 1 to 6 as listed in the static
 * table. The constructor then passes those slots to the base class in its alphabetical parameter
 * order. The layout has no variables or expressions, so invalidateAll just sets bit 0x1 and
 * requests a rebind, and executeBindings clears the flag under the lock.
 */
package com.game.mqmxjone.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.game.mqmxjone.R;
import com.game.mqmxjone.ui.view.WheelSurfView;

public class ActivityWheelBindingImpl extends ActivityWheelBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id's slot must match the index the constructor casts. For example, wheel_banner is
        // slot 6 and becomes the FrameLayout from bindings[6], while wheel_back is slot 2 and
        // becomes an AppCompatImageView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.wheel_bg, 1);
        sViewsWithIds.put(R.id.wheel_back, 2);
        sViewsWithIds.put(R.id.wheel_surf, 3);
        sViewsWithIds.put(R.id.wheel_tvLotteryNum, 4);
        sViewsWithIds.put(R.id.wheel_tvLuckyTime, 5);
        sViewsWithIds.put(R.id.wheel_banner, 6);
    }
    @NonNull
    public final ConstraintLayout mboundView0;

    public long mDirtyFlags = -1L;

    public ActivityWheelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 = root slot 0 plus the six id-mapped slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ActivityWheelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[2]
            , (FrameLayout) bindings[6]
            , (AppCompatImageView) bindings[1]
            , (WheelSurfView) bindings[3]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[5]
            );
        // The root is held here because the base class keeps no reference to it.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves mDirtyFlags at 0x1 and queues a rebind, which clears it.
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
