/*
 * Builds the registration binding from an inflated layout and shows or hides ivDel from the view
 * model's showDel value. The constructor finds the views through the id table, passes them to the
 * base class and schedules a first pass. Setting a model, directly or through setVariable with id
 * 1, moves the change listener from the old model to the new one and marks the binding dirty.
 * executeBindings then clears the flags and reads showDel.
 */
package com.game.mqmxjone.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.Observable;
import com.game.mqmxjone.R;
import com.game.mqmxjone.ui.viewmodel.RegisterViewModel;

/**
 * Concrete binding for fragment_register. It maps the views by id; showDel of the view model shows or hides ivDel.
 */
public class FragmentRegisterBindingImpl extends FragmentRegisterBinding {
    /**
     * Slot numbers index the array from mapBindings and must equal the indices that the private
     * constructor casts.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 0 is the root.
        sViewsWithIds.put(R.id.et_phone, 1);
        sViewsWithIds.put(R.id.et_pwd, 2);
        sViewsWithIds.put(R.id.et_pwd_again, 3);
        sViewsWithIds.put(R.id.get_code, 4);
        sViewsWithIds.put(R.id.iv_del, 5);
        sViewsWithIds.put(R.id.iv_eye, 6);
        sViewsWithIds.put(R.id.iv_eye_again, 7);
        sViewsWithIds.put(R.id.iv_privacy, 8);
        sViewsWithIds.put(R.id.ll_privacy, 9);
        sViewsWithIds.put(R.id.tv_privacy, 10);
    }
    /**
     * The current model's showDel fires this on each change. It only marks the binding dirty and
     * asks for a rebind, leaving the view update to executeBindings.
     */
    private final Observable.OnPropertyChangedCallback showDelChanged = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            synchronized (FragmentRegisterBindingImpl.this) {
                mDirtyFlags |= 0x1L;
            }
            requestRebind();
        }
    };
    // non-zero while a rebind is pending
    private long mDirtyFlags = -1L;

    public FragmentRegisterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the root slot plus the ten mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private FragmentRegisterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1,
            (EditText) bindings[1],
            (EditText) bindings[2],
            (EditText) bindings[3],
            (TextView) bindings[4],
            (ImageView) bindings[5],
            (ImageView) bindings[6],
            (ImageView) bindings[7],
            (ImageView) bindings[8],
            (LinearLayout) bindings[9],
            (TextView) bindings[10]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending bits with 0x2. Since executeBindings ignores which bit is
            // set, any non-zero value causes one full pass.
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
        // 1 is the binding id of the viewModel variable
        if (1 == variableId) {
            // The cast throws ClassCastException if a value other than a RegisterViewModel is
            // passed for id 1. Null is accepted and detaches the model.
            setViewModel((RegisterViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable RegisterViewModel viewModel) {
        // The old model is unhooked before mViewModel is overwritten, because after that
        // assignment the old reference is gone.
        if (mViewModel != null) {
            mViewModel.getShowDel().removeOnPropertyChangedCallback(showDelChanged);
        }
        if (viewModel != null) {
            viewModel.getShowDel().addOnPropertyChangedCallback(showDelChanged);
        }
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Reset first, so a change arriving mid-pass schedules a fresh rebind instead of being
            // lost.
            mDirtyFlags = 0;
        }
        RegisterViewModel viewModel = mViewModel;
        boolean showDel = viewModel != null && viewModel.getShowDel().get();
        // With showDel false or no model, ivDel is GONE, so a fresh binding shows no delete icon
        // before setViewModel is called.
        ivDel.setVisibility(showDel ? View.VISIBLE : View.GONE);
    }
}
