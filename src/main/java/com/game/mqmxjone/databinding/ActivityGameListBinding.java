/*
 * Holds final references to the activity_game_list views set once in the constructor, plus the
 * viewModel the layout binds. The Impl subclass stores the model and wires the back button to it.
 */
package com.game.mqmxjone.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.game.mqmxjone.ui.viewmodel.GameListViewModel;

/**
 * Base binding for activity_game_list: the game list, its empty text, and the viewModel variable
 * (the back button calls its onBackClick).
 */
public abstract class ActivityGameListBinding extends ViewDataBinding {
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * Null until setViewModel runs; the subclass reads it only in executeBindings.
     */
    @Nullable
    protected GameListViewModel mViewModel;

    public ActivityGameListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView emptyText,
            RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyText = emptyText;
        this.recyclerView = recyclerView;
    }

    /**
     * Implemented by the subclass, which stores the model and schedules a rebind rather than
     * binding at once.
     */
    public abstract void setViewModel(@Nullable GameListViewModel viewModel);
}
