/*
 * Holds the four store-screen views (a plain View, an image, a RecyclerView and a text view) as
 * public final fields. The Impl subclass finds each by id and passes them to the constructor in
 * slot order, so nothing here looks up or changes a view.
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
 * Base binding for activity_store: the goods grid and its empty text.
 */
public abstract class ActivityStoreBinding extends ViewDataBinding {
    @NonNull
    public final View storeTop;
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView emptyText;

    public ActivityStoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View storeTop,
            ImageView backImage,
            RecyclerView recyclerView,
            TextView emptyText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.storeTop = storeTop;
        this.backImage = backImage;
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
    }
}
