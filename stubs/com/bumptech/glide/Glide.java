/*
 * Stand-in for Glide (an Android library served only from a repository these machines can't reach): the process-wide instance and
 * the request managers it hands out for a context, activity, fragment or view.
 */
package com.bumptech.glide;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;

import java.io.File;

public class Glide {
    public interface RequestManagerFactory {
        RequestManager build(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context);
    }

    private static volatile Glide glide;

    private final Context context;
    private final RequestManagerFactory factory;

    private Glide(Context context, GlideBuilder builder) {
        this.context = context.getApplicationContext();
        this.factory = builder.requestManagerFactory != null ? builder.requestManagerFactory : RequestManager::new;
    }

    public static Glide get(Context context) {
        if (glide == null) {
            synchronized (Glide.class) {
                if (glide == null) {
                    glide = new Glide(context, new GlideBuilder());
                }
            }
        }
        return glide;
    }

    public static synchronized void init(Context context, GlideBuilder builder) {
        glide = new Glide(context, builder);
    }

    public static synchronized void init(Glide instance) {
        glide = instance;
    }

    public static synchronized void tearDown() {
        glide = null;
    }

    public static File getPhotoCacheDir(Context context) {
        return getPhotoCacheDir(context, "image_manager_disk_cache");
    }

    public static File getPhotoCacheDir(Context context, String cacheName) {
        File dir = new File(context.getCacheDir(), cacheName);
        return dir.isDirectory() || dir.mkdirs() ? dir : null;
    }

    public static RequestManager with(Context context) {
        Glide instance = get(context);
        // Builds a fresh RequestManager with an empty lifecycle on every call. Real Glide reuses
        // one manager per activity, fragment or application and ties it to that lifecycle.
        return instance.factory.build(instance, new Lifecycle() { }, new RequestManagerTreeNode() { }, context);
    }

    public static RequestManager with(Activity activity) {
        return with((Context) activity);
    }

    public static RequestManager with(FragmentActivity activity) {
        return with((Context) activity);
    }

    @SuppressWarnings("deprecation")
    public static RequestManager with(android.app.Fragment fragment) {
        return with(fragment.getActivity());
    }

    public static RequestManager with(Fragment fragment) {
        return with(fragment.requireContext());
    }

    public static RequestManager with(View view) {
        return with(view.getContext());
    }

    /** Nothing is kept in memory by this stand-in. */
    public void clearMemory() {
    }

    public void trimMemory(int level) {
    }

    public void clearDiskCache() {
        // Runs on any thread, without the background-thread check that real Glide enforces, and
        // deletes only top-level files.
        File dir = getPhotoCacheDir(context);
        File[] files = dir == null ? null : dir.listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }
}
