/*
 * Static entry points that forward to Glide's global singleton: the Glide instance, its photo
 * cache directory, test-only init and teardown, and request managers scoped to a fragment,
 * activity, context or view. Each getRequestManager overload casts what Glide.with returns to
 * GlideRequestManager, so callers get this module's typed request builders.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.glide;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;

import java.io.File;

public final class GlideHelper {

    /**
     * Private so the class only holds static methods.
     */
    private GlideHelper() {
    }

    @Deprecated
    @NonNull
    public static GlideRequestManager getRequestManager(@NonNull Fragment fragment) {
        // The cast throws ClassCastException unless Glide is set up to create GlideRequestManager
        // instances; every getRequestManager overload depends on this.
        return (GlideRequestManager) Glide.with(fragment);
    }

    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void tearDown() {
        Glide.tearDown();
    }

    @NonNull
    public static Glide getGlide(@NonNull Context context) {
        return Glide.get(context);
    }

    @Nullable
    public static File getPhotoCacheDir(@NonNull Context context) {
        return Glide.getPhotoCacheDir(context);
    }

    @Nullable
    public static File getPhotoCacheDir(@NonNull Context context, @NonNull String cacheName) {
        // Returns null when Glide finds no usable cache directory, so callers must check before
        // writing.
        return Glide.getPhotoCacheDir(context, cacheName);
    }

    @Deprecated
    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void init(Glide glide) {
        Glide.init(glide);
    }

    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void init(@NonNull Context context, @NonNull GlideBuilder builder) {
        Glide.init(context, builder);
    }

    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void reset() {
        // Same effect as tearDown(): the global Glide instance is released, so a later getGlide or
        // init builds a new one.
        Glide.tearDown();
    }

    @Deprecated
    @NonNull
    public static GlideRequestManager getRequestManager(@NonNull Activity activity) {
        return (GlideRequestManager) Glide.with(activity);
    }

    @NonNull
    public static GlideRequestManager getRequestManager(@NonNull Context context) {
        return (GlideRequestManager) Glide.with(context);
    }

    @NonNull
    public static GlideRequestManager getRequestManager(@NonNull View view) {
        return (GlideRequestManager) Glide.with(view);
    }

    @NonNull
    public static GlideRequestManager getRequestManager2(@NonNull androidx.fragment.app.Fragment fragment) {
        return (GlideRequestManager) Glide.with(fragment);
    }

    @NonNull
    public static GlideRequestManager getRequestManager(@NonNull FragmentActivity activity) {
        return (GlideRequestManager) Glide.with(activity);
    }

}
