/*
 * Binds the exchange screen's eighteen views and no data. The id table numbers them 1 to 18 in
 * declaration order, and mapBindings collects the root and those views into a nineteen-slot array.
 * The private constructor casts each slot into the matching base constructor argument. After
 * tagging the root it marks the binding dirty, but the scheduled executeBindings only resets the
 * flag, so the binding never sets any text or listener on these views.
 */
package com.game.mqmxjone.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.game.mqmxjone.R;

/**
 * Concrete binding for fragment_exchange. It maps the views by id and binds no data.
 */
public class FragmentExchangeBindingImpl extends FragmentExchangeBinding {
    /**
     * The table is static and shared by every instance; it is filled once when the class loads,
     * before any constructor reads it.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 0 is the root.
        sViewsWithIds.put(R.id.exchange_fragment_top, 1);
        sViewsWithIds.put(R.id.exchange_fragment_btn_back, 2);
        sViewsWithIds.put(R.id.exchange_fragment_image, 3);
        sViewsWithIds.put(R.id.exchange_fragment_name, 4);
        sViewsWithIds.put(R.id.exchange_fragment_content, 5);
        sViewsWithIds.put(R.id.exchange_fragment_rl_address_empty, 6);
        sViewsWithIds.put(R.id.exchange_fragment_rl_address_select, 7);
        sViewsWithIds.put(R.id.exchange_fragment_receive_name, 8);
        sViewsWithIds.put(R.id.exchange_fragment_receive_tel, 9);
        sViewsWithIds.put(R.id.exchange_fragment_receive_address, 10);
        sViewsWithIds.put(R.id.exchange_fragment_is_default, 11);
        sViewsWithIds.put(R.id.exchange_fragment_less_number, 12);
        sViewsWithIds.put(R.id.exchange_fragment_number, 13);
        sViewsWithIds.put(R.id.exchange_fragment_add_number, 14);
        sViewsWithIds.put(R.id.exchange_fragment_count_text, 15);
        sViewsWithIds.put(R.id.exchange_fragment_price, 16);
        sViewsWithIds.put(R.id.exchange_fragment_total_price, 17);
        sViewsWithIds.put(R.id.exchange_fragment_btn_save, 18);
    }
    // non-zero while a rebind is pending
    private long mDirtyFlags = -1L;

    public FragmentExchangeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nineteen slots: the root at 0 and the eighteen mapped views at 1 to 18. A view whose id
        // is absent from the inflated tree leaves its slot null, and the cast passes that null
        // through.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, null, sViewsWithIds));
    }

    private FragmentExchangeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.EditText) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.Button) bindings[18]
            );
        ((View) bindings[0]).setTag(null);
        // Keys this binding on the root view so it can be retrieved from the view later; the
        // root's own plain tag was cleared on the line above.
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
            // Non-zero means a rebind requested by invalidateAll has not run yet.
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
        // Only the flag is reset; the views are left as they are.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
