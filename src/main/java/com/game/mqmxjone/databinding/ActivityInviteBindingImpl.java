/*
 * Binds the invite layout to an InviteViewModel. The constructor maps seven slots (the root plus
 * six views) and schedules a first bind pass. setViewModel, or setVariable with any
 * InviteViewModel, stores the model, sets dirty bit 0x1 and asks for a rebind. executeBindings
 * later clears the flags and points the back button's click listener at the current model. The
 * flags are read and written under the binding's own lock.
 */
package com.game.mqmxjone.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.game.mqmxjone.R;

import com.game.mqmxjone.ui.viewmodel.InviteViewModel;

/**
 * Concrete binding for activity_invite. It maps the views by id and binds its view model's back click.
 */
public class ActivityInviteBindingImpl extends ActivityInviteBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 0 is the root.
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(R.id.search_input, 2);
        sViewsWithIds.put(R.id.third_image, 3);
        sViewsWithIds.put(R.id.iv_copy, 4);
        sViewsWithIds.put(R.id.title_text, 5);
        sViewsWithIds.put(R.id.recycler_view, 6);
    }
    // non-zero while a rebind is pending
    private long mDirtyFlags = -1L;

    public ActivityInviteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: slot 0 holds the root and slots 1 to 6 come from sViewsWithIds. For
        // example, R.id.back lands in bindings[1] and becomes the back field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ActivityInviteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Accepts the model by type alone, so any InviteViewModel is taken whatever the variable
        // id; any other value returns false.
        if (variable instanceof InviteViewModel) {
            setViewModel((InviteViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable InviteViewModel viewModel) {
        mViewModel = viewModel;
        synchronized (this) {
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
        // Copies the field to a local so the null check and the listener use the same model. With
        // a null model the listener is set to null, which removes any earlier one.
        InviteViewModel viewModel = mViewModel;
        // android:onClick="@{viewModel::onBackClick}"
        back.setOnClickListener(viewModel == null ? null : viewModel::onBackClick);
    }
}
