/*
 * Binds the environment check screen's views and wires the back button to the view model. Setting
 * a model ORs in flag 0x1 and asks for a rebind, and invalidateAll sets flag 0x2. executeBindings
 * clears the flags, then attaches or removes the click listener according to the current model.
 * The binding holds no observables, so only these two calls schedule work.
 */
package com.game.mqmxjone.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.game.mqmxjone.R;

import com.game.mqmxjone.ui.viewmodel.DevelopViewModel;

/**
 * Concrete binding for fragment_develop. It maps the views by id and binds its view model's back click.
 */
public class FragmentDevelopBindingImpl extends FragmentDevelopBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 0 is the root.
        sViewsWithIds.put(R.id.develop_fragment_top, 1);
        sViewsWithIds.put(R.id.develop_fragment_back, 2);
        sViewsWithIds.put(R.id.invite_fragment_rv, 3);
    }
    // non-zero while a rebind is pending
    private long mDirtyFlags = -1L;

    public FragmentDevelopBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private FragmentDevelopBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Flag 0x2 marks a full rebind, distinct from 0x1, which setViewModel ORs in;
            // executeBindings clears both alike.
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
        // Any DevelopViewModel is accepted whatever variableId is. Any other value, including
        // null, returns false and leaves the model as it was.
        if (variable instanceof DevelopViewModel) {
            setViewModel((DevelopViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable DevelopViewModel viewModel) {
        mViewModel = viewModel;
        synchronized (this) {
            // OR keeps a pending full-rebind flag from being lost.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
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
        // A null model passes null to setOnClickListener, so the back button keeps no handler from
        // an earlier model.
        DevelopViewModel viewModel = mViewModel;
        // android:onClick="@{viewModel::onBackClick}"
        developFragmentBack.setOnClickListener(viewModel == null ? null : viewModel::onBackClick);
    }
}
