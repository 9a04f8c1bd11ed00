/*
 * Holds the seven views of the item_game_list layout, six plain text views and one image view, and
 * supplies overloaded static inflate and bind factories for that layout. The overloads with fewer
 * arguments add DataBindingUtil's default component and call the deprecated overloads. Those call
 * ViewDataBinding's helpers with R.layout.item_game_list and cast the result. Overloads with the
 * same name are told apart only by argument count and types.
 */
package com.game.mqmxjone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.game.mqmxjone.R;

public abstract class ItemGameListBinding extends ViewDataBinding {
    @NonNull
    public final TextView gameListText1;
    @NonNull
    public final ImageView gameListIcon;
    @NonNull
    public final TextView gameListText2;
    @NonNull
    public final TextView gameListText3;
    @NonNull
    public final TextView gameListText4;
    @NonNull
    public final TextView gameListText5;
    @NonNull
    public final TextView gameListText6;
    /**
     * The first text view comes before the icon here, so a subclass must pass gameListText1, then
     * gameListIcon, then texts 2 to 6.
     */
    public ItemGameListBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView gameListText1,
            ImageView gameListIcon, TextView gameListText2, TextView gameListText3,
            TextView gameListText4, TextView gameListText5, TextView gameListText6) {
        super(_bindingComponent, _root, _localFieldCount);
        this.gameListText1 = gameListText1;
        this.gameListIcon = gameListIcon;
        this.gameListText2 = gameListText2;
        this.gameListText3 = gameListText3;
        this.gameListText4 = gameListText4;
        this.gameListText5 = gameListText5;
        this.gameListText6 = gameListText6;
    }
    @NonNull
    public static ItemGameListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // The four-argument overload is chosen because of the extra component argument, so this
        // call does not recurse.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemGameListBinding inflate(@NonNull LayoutInflater inflater) {
        // The two-argument overload takes a LayoutInflater and an Object, so the default component
        // selects it.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemGameListBinding bind(@NonNull View view) {
        // Calls the two-argument bind(View, Object) declared below, not the one-argument method
        // itself.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemGameListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        // attachToRoot true adds the layout to root; false only uses root for layout parameters.
        return (ItemGameListBinding)androidx.databinding.ViewDataBinding.inflateInternal(
                inflater, R.layout.item_game_list, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static ItemGameListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // Null parent with false, so the layout comes back detached.
        return (ItemGameListBinding)androidx.databinding.ViewDataBinding.inflateInternal(
                inflater, R.layout.item_game_list, null, false, bindingComponent);
    }
    @Deprecated
    public static ItemGameListBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // With arguments (Object, View, int) this resolves to ViewDataBinding's inherited
        // three-argument bind, not to either overload in this class.
        return (ItemGameListBinding)bind(bindingComponent, view, R.layout.item_game_list);
    }
}
