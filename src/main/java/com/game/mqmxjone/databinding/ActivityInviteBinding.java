/*
 * Exposes the six views of the invite screen as public final fields and carries the
 * InviteViewModel the layout binds to. The Impl subclass supplies the views through the
 * constructor and implements setViewModel, which stores the model in mViewModel and schedules a
 * rebind. getViewModel just returns that field, which stays null until a model is set.
 */
package com.game.mqmxjone.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.game.mqmxjone.ui.viewmodel.InviteViewModel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for activity_invite: the invite link, its QR code, the copy button and the referral list.
 */
public abstract class ActivityInviteBinding extends ViewDataBinding {
    @NonNull
    public final ImageView back;
    @NonNull
    public final TextView searchInput;
    @NonNull
    public final ImageView thirdImage;
    @NonNull
    public final TextView ivCopy;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The subclass's setViewModel writes this field and each bind pass reads it; while it is null,
     * the back button gets no click handler.
     */
    @Nullable
    protected InviteViewModel mViewModel;

    @Nullable
    public InviteViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable InviteViewModel viewModel);

    public ActivityInviteBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView back,
            TextView searchInput,
            ImageView thirdImage,
            TextView ivCopy,
            TextView titleText,
            RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.back = back;
        this.searchInput = searchInput;
        this.thirdImage = thirdImage;
        this.ivCopy = ivCopy;
        this.titleText = titleText;
        this.recyclerView = recyclerView;
    }
}
