/*
 * Builds the login binding from an inflated layout and keeps ivDel's visibility in step with the
 * view model's showDel value. The constructor finds each view through the id-to-slot table, hands
 * them to the base class and schedules a first pass. setViewModel, called directly or through
 * setVariable, moves the showDel listener to the new model. Both that listener and setViewModel
 * only set a dirty bit and request a rebind; executeBindings clears the bits and applies the
 * current value.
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
import com.game.mqmxjone.ui.viewmodel.LoginViewModel;

/**
 * Concrete binding for fragment_login. It maps the views by id; showDel of the view model shows or hides ivDel.
 */
public class FragmentLoginBindingImpl extends FragmentLoginBinding {
    /**
     * Maps each view id to its index in the array that mapBindings fills, and the private
     * constructor casts those same indices, so the two must stay in step.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 0 is the root.
        sViewsWithIds.put(R.id.btn_login, 1);
        sViewsWithIds.put(R.id.et_phone, 2);
        sViewsWithIds.put(R.id.et_pwd, 3);
        sViewsWithIds.put(R.id.iv_del, 4);
        sViewsWithIds.put(R.id.iv_eye, 5);
        sViewsWithIds.put(R.id.iv_privacy, 6);
        sViewsWithIds.put(R.id.ll_privacy, 7);
        sViewsWithIds.put(R.id.tv_code, 8);
        sViewsWithIds.put(R.id.tv_privacy, 9);
        sViewsWithIds.put(R.id.tv_pwd, 10);
    }
    private final Observable.OnPropertyChangedCallback showDelChanged = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            synchronized (FragmentLoginBindingImpl.this) {
                mDirtyFlags |= 0x1L;
            }
            requestRebind();
        }
    };
    // non-zero while a rebind is pending
    private long mDirtyFlags = -1L;

    public FragmentLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: the root at 0 plus the ten views in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private FragmentLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1,
            (TextView) bindings[1],
            (EditText) bindings[2],
            (EditText) bindings[3],
            (ImageView) bindings[4],
            (ImageView) bindings[5],
            (ImageView) bindings[6],
            (LinearLayout) bindings[7],
            (TextView) bindings[8],
            (TextView) bindings[9],
            (TextView) bindings[10]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Schedules the first pass, so ivDel starts hidden or shown to match the model, and hidden
        // while no model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 marks a full invalidation, and executeBindings does the same work whichever bit
            // is set.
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
            setViewModel((LoginViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable LoginViewModel viewModel) {
        // The callback is moved rather than added, so a replaced model's showDel changes no longer
        // trigger rebinds here.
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
        // Tells observers of this binding that the viewModel property, id 1, changed.
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // False for every field, because showDel changes arrive through showDelChanged instead.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Flags are cleared before values are read, so a showDel change that lands mid-pass
            // sets a bit again and schedules another pass.
            mDirtyFlags = 0;
        }
        LoginViewModel viewModel = mViewModel;
        // A missing model counts as false, so ivDel becomes GONE and takes no layout space.
        boolean showDel = viewModel != null && viewModel.getShowDel().get();
        ivDel.setVisibility(showDel ? View.VISIBLE : View.GONE);
    }
}
