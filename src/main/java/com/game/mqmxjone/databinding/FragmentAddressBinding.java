/*
 * Holds typed references to the address screen's top view, back image, add text and RecyclerView
 * list. A concrete subclass passes all four once through the constructor, and they stay fixed as
 * final fields.
 */
package com.game.mqmxjone.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for fragment_address: the address list with its back and add buttons.
 */
public abstract class FragmentAddressBinding extends ViewDataBinding {
    /**
     * Typed as plain View, so callers must cast it themselves to reach any subclass methods.
     */
    @NonNull
    public final View addressTop;
    @NonNull
    public final ImageView addressBack;
    @NonNull
    public final TextView addressAdd;
    @NonNull
    public final RecyclerView addressRv;

    /**
     * Each parameter has a distinct type apart from addressTop, which any view would satisfy.
     */
    public FragmentAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View addressTop,
            ImageView addressBack,
            TextView addressAdd,
            RecyclerView addressRv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addressTop = addressTop;
        this.addressBack = addressBack;
        this.addressAdd = addressAdd;
        this.addressRv = addressRv;
    }
}
