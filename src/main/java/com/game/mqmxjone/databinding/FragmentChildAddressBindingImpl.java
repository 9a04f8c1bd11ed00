/*
 * Binds the address edit form's eight views and no data. The id table assigns slots 1 to 8, and
 * mapBindings fills a nine-slot array from the inflated root. The private constructor casts each
 * slot to its widget type in the order the base constructor expects. Construction ends by marking
 * the binding dirty and requesting a rebind; since executeBindings only resets the flag, the
 * rebind changes nothing on screen.
 */
package com.game.mqmxjone.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.game.mqmxjone.R;

/**
 * Concrete binding for fragment_child_address. It maps the views by id and binds no data.
 */
public class FragmentChildAddressBindingImpl extends FragmentChildAddressBinding {
    /**
     * Keys are view ids and values are indexes into the bindings array. Adding a view means a new
     * entry here, a larger array size below and a new cast in the private constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 0 is the root.
        sViewsWithIds.put(R.id.address_child_top, 1);
        sViewsWithIds.put(R.id.address_child_back, 2);
        sViewsWithIds.put(R.id.address_child_title, 3);
        sViewsWithIds.put(R.id.address_child_name, 4);
        sViewsWithIds.put(R.id.address_child_phone, 5);
        sViewsWithIds.put(R.id.address_child_address, 6);
        sViewsWithIds.put(R.id.address_child_default, 7);
        sViewsWithIds.put(R.id.address_child_save, 8);
    }
    // non-zero while a rebind is pending
    private long mDirtyFlags = -1L;

    public FragmentChildAddressBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine is slot 8, the save button, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private FragmentChildAddressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[6]
            , (android.widget.CheckBox) bindings[7]
            , (android.widget.Button) bindings[8]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from construction until the first executeBindings, because the flag
            // starts at all ones and invalidateAll then sets it to 1.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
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
