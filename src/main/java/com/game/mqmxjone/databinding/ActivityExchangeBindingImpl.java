/*
 * Looks up the four id'd views of activity_exchange with mapBindings and passes them to the base
 * constructor. It then runs the dirty-flag cycle with nothing to bind: invalidateAll marks the
 * binding dirty and requests a rebind, and executeBindings clears the flag.
 */
package com.game.mqmxjone.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.game.mqmxjone.R;

/**
 * Concrete binding for activity_exchange. It maps the views by id and binds no data.
 */
public class ActivityExchangeBindingImpl extends ActivityExchangeBinding {
    /**
     * View id to array slot; each slot must match the index cast in the private constructor, for
     * example tablayout at 2 becoming the TabLayout argument.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 0 is the root.
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tablayout, 2);
        sViewsWithIds.put(R.id.viewpager2, 3);
        sViewsWithIds.put(R.id.banner, 4);
    }
    // non-zero while a rebind is pending
    private long mDirtyFlags = -1L;

    public ActivityExchangeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus the four id'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ActivityExchangeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.google.android.material.tabs.TabLayout) bindings[2]
            , (androidx.viewpager2.widget.ViewPager2) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the initial -1 with a single pending bit; hasPendingBindings only checks
            // that the value is non-zero.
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
        // There are no layout variables, so every id is refused with false.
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
