/*
 * Builds the profile binding from an inflated layout by finding 26 views by id and handing them to
 * the base class. The layout has no variables and nothing observed, so setVariable rejects every
 * id and executeBindings has no values to apply. The dirty flag is still kept because the
 * framework calls hasPendingBindings and runs executeBindings after invalidateAll. Clearing the
 * flag in that pass is what lets the binding report itself as settled.
 */
package com.game.mqmxjone.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.game.mqmxjone.R;

/**
 * Concrete binding for fragment_my. It maps the views by id and binds no data.
 */
public class FragmentMyBindingImpl extends FragmentMyBinding {
    /**
     * Slot numbers are indices into the array that mapBindings returns. tv_invite_income was given
     * slot 26, after all the rest, and the constructor reads it from there.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 0 is the root.
        sViewsWithIds.put(R.id.top, 1);
        sViewsWithIds.put(R.id.iv_avatar, 2);
        sViewsWithIds.put(R.id.tv_name, 3);
        sViewsWithIds.put(R.id.tv_username, 4);
        sViewsWithIds.put(R.id.iv_copy, 5);
        sViewsWithIds.put(R.id.iv_refresh, 6);
        sViewsWithIds.put(R.id.tv_coin, 7);
        sViewsWithIds.put(R.id.tv_coin_redeemed, 8);
        sViewsWithIds.put(R.id.tv_freeze_coin, 9);
        sViewsWithIds.put(R.id.tv_agent, 10);
        sViewsWithIds.put(R.id.ll_function, 11);
        sViewsWithIds.put(R.id.ll_exchange, 12);
        sViewsWithIds.put(R.id.ll_invite, 13);
        sViewsWithIds.put(R.id.ll_lucky, 14);
        sViewsWithIds.put(R.id.ll_notice, 15);
        sViewsWithIds.put(R.id.ll_day_task, 16);
        sViewsWithIds.put(R.id.ll_service, 17);
        sViewsWithIds.put(R.id.ll_store, 18);
        sViewsWithIds.put(R.id.ll_drama, 19);
        sViewsWithIds.put(R.id.ll_address, 20);
        sViewsWithIds.put(R.id.ll_modify_pwd, 21);
        sViewsWithIds.put(R.id.ll_realname, 22);
        sViewsWithIds.put(R.id.ll_destory, 23);
        sViewsWithIds.put(R.id.ll_exit, 24);
        sViewsWithIds.put(R.id.banner, 25);
        sViewsWithIds.put(R.id.tv_invite_income, 26);
    }
    // non-zero while a rebind is pending
    private long mDirtyFlags = -1L;

    public FragmentMyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 slots: the root at 0 plus the 26 ids, the highest of which is 26.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, null, sViewsWithIds));
    }

    private FragmentMyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go in the base constructor's parameter order, so bindings[26] comes eleventh,
        // between slot 10 and slot 11. Each cast must match the widget type in the layout, or
        // construction fails with a ClassCastException.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[26]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.FrameLayout) bindings[25]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks the binding dirty so that the framework runs one pass, which binds nothing.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit used, and any non-zero value just means a pass is pending.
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
        // Always false, because this layout knows no variable id, whatever value is passed.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to bind, but this reset is what makes hasPendingBindings return
            // false afterwards.
            mDirtyFlags = 0;
        }
    }
}
