/*
 * Looks up the list and empty-text views by id, and the back button by its tag, with mapBindings.
 * It keeps the viewModel variable as its one binding: setViewModel or setVariable stores the model
 * and requests a rebind, and executeBindings clears the dirty flags and points the back button's
 * click listener at the model.
 */
package com.game.mqmxjone.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.game.mqmxjone.R;
import com.game.mqmxjone.ui.viewmodel.GameListViewModel;

/**
 * Concrete binding for activity_game_list. Slot 1 is the back button (tag binding_1), bound to
 * viewModel::onBackClick.
 */
public class ActivityGameListBindingImpl extends ActivityGameListBinding {
    /**
     * The back button has no entry here; mapBindings fills slot 1 from its tag instead.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 0 is the root.
        sViewsWithIds.put(R.id.empty_text, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
    }
    private final View back;
    // bit 0x1: viewModel changed, bit 0x2: full rebind requested
    private long mDirtyFlags = -1L;

    public ActivityGameListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root, the back button, the empty text and the list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ActivityGameListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
            (TextView) bindings[2],
            (RecyclerView) bindings[3]);
        ((View) bindings[0]).setTag(null);
        back = (View) bindings[1];
        back.setTag(null);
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
        // Id 1 is treated as the viewModel. A value of another type throws ClassCastException at
        // the cast, and any other id returns false.
        if (variableId == 1) {
            setViewModel((GameListViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable GameListViewModel viewModel) {
        // Only the flag update is inside the lock; the field is written outside it.
        mViewModel = viewModel;
        synchronized (this) {
            // The bit is ORed in, so a full rebind already pending (0x2) is kept.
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
        // Read once into a local so the listener comes from a single value even if setViewModel
        // runs meanwhile.
        GameListViewModel viewModel = mViewModel;
        // The dirty bits are not checked, so the listener is rebuilt on every rebind. A null
        // viewModel removes it; otherwise each click calls onBackClick on the model captured here,
        // so a new model takes effect only after the next rebind.
        back.setOnClickListener(viewModel == null ? null : viewModel::onBackClick);
    }
}
