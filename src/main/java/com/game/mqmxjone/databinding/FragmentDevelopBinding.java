/*
 * Declares the environment check screen's header, back button and list, plus a nullable
 * DevelopViewModel slot that subclasses fill through setViewModel. The getter returns whatever was
 * last stored, which is null before any model is set.
 */
package com.game.mqmxjone.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;
import com.game.mqmxjone.ui.viewmodel.DevelopViewModel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for fragment_develop: the environment check rows.
 */
public abstract class FragmentDevelopBinding extends ViewDataBinding {
    @NonNull
    public final View developFragmentTop;
    @NonNull
    public final ImageView developFragmentBack;
    @NonNull
    public final RecyclerView inviteFragmentRv;

    /**
     * Protected so the concrete binding can write it in setViewModel and read it in
     * executeBindings.
     */
    @Nullable
    protected DevelopViewModel mViewModel;

    @Nullable
    public DevelopViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * The subclass stores the model and requests a rebind.
     */
    public abstract void setViewModel(@Nullable DevelopViewModel viewModel);

    public FragmentDevelopBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View developFragmentTop,
            ImageView developFragmentBack,
            RecyclerView inviteFragmentRv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.developFragmentTop = developFragmentTop;
        this.developFragmentBack = developFragmentBack;
        this.inviteFragmentRv = inviteFragmentRv;
    }
}
