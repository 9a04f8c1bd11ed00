/*
 * Typed binding for activity_video_play, holding four views: an ImageView, two TextViews and a
 * VideoView from the doikki video player library. The inflate overloads build a new tree from
 * R.layout.activity_video_play through inflateInternal, and the bind overloads wrap an existing
 * tree. The shorter overloads substitute DataBindingUtil's default component and forward to the
 * longer ones. No variables are declared, so callers work with these view fields directly, and the
 * Impl subclass only tracks a dirty flag.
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

import xyz.doikki.videoplayer.player.VideoView;

public abstract class ActivityVideoPlayBinding extends ViewDataBinding {
    @NonNull
    public final ImageView audioIv;

    @NonNull
    public final TextView checkDetail;

    @NonNull
    public final VideoView player;

    @NonNull
    public final TextView secondTv;

    /**
     * The views arrive in alphabetical field order, not layout order; the subclass picks each one
     * from its own slot in the mapped array.
     */
    public ActivityVideoPlayBinding(Object _bindingComponent, View _root,
                                    int _localFieldCount, ImageView audioIv, TextView checkDetail, VideoView player,
                                    TextView secondTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.audioIv = audioIv;
        this.checkDetail = checkDetail;
        this.player = player;
        this.secondTv = secondTv;
    }

    @NonNull
    public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only lends layout params, and the caller is responsible
        // for adding the returned view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityVideoPlayBinding>inflateInternal(inflater, R.layout.activity_video_play, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable Object component) {
        // A null parent with attachToRoot false returns a detached root view.
        return ViewDataBinding.<ActivityVideoPlayBinding>inflateInternal(inflater, R.layout.activity_video_play, null, false, component);
    }

    public static ActivityVideoPlayBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityVideoPlayBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on view being the root of an inflated activity_video_play tree.
        return (ActivityVideoPlayBinding) bind(component, view, R.layout.activity_video_play);
    }
}
