/*
 * Holds SDK-wide setup in one lazily created instance and passes lists of factories and handlers
 * on to static registries. init stores a component provider and an image loader, then refreshItems
 * rebuilds the widget factory list from that provider and passes it to the animation2
 * ComponentRegistry. collectItems does the same for handlers, adding the caller's handlers after
 * the default ones in HandlerRegistry. The config loader and expression source are plain slots:
 * their getters return null until the setters run.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.component2;

import android.content.Context;

import com.bytedance.sdk.commonsdk.biz.proguard.animation2.ComponentProvider;
import com.bytedance.sdk.commonsdk.biz.proguard.animation2.WidgetFactory;
import com.bytedance.sdk.commonsdk.biz.proguard.config.ConfigLoader;
import com.bytedance.sdk.commonsdk.biz.proguard.expression3.ExpressionSource;
import com.bytedance.sdk.commonsdk.biz.proguard.action.DefaultHandlerProvider;
import com.bytedance.sdk.commonsdk.biz.proguard.action.HandlerRegistry;
import com.bytedance.sdk.commonsdk.biz.proguard.action.HandlerProvider;

import java.util.ArrayList;
import java.util.List;

public class ComponentRegistry {
    /**
     * volatile so that the double-checked locking in getInstance lets other threads see only a
     * fully constructed instance.
     */
    public static volatile ComponentRegistry instance;
    public List<WidgetFactory> items;
    public ImageLoader2 imageLoader;
    public ConfigLoader configLoader;
    public ExpressionSource loaderFactory;
    public ComponentProvider itemSource;

    private ComponentRegistry() {
    }

    public static ComponentRegistry getInstance() {
        // The outer check skips the lock once an instance exists; the inner check stops two
        // threads that both saw null from creating two instances.
        if (instance == null) {
            synchronized (ComponentRegistry.class) {
                if (instance == null) {
                    instance = new ComponentRegistry();
                }
            }
        }
        return instance;
    }

    public final void refreshItems() {
        // A new list on every call, so factories from an earlier call are dropped; with no
        // provider an empty list is still passed to register.
        this.items = new ArrayList();
        if (this.itemSource != null) {
            this.items.addAll(this.itemSource.getComponents());
        }
        com.bytedance.sdk.commonsdk.biz.proguard.animation2.ComponentRegistry.register(this.items);
    }

    public ImageLoader2 getImageLoader() {
        return this.imageLoader;
    }

    /**
     * The context is not used; the provider is stored before refreshItems reads it.
     */
    public void init(Context context, ComponentProvider componentProvider, ImageLoader2 imageLoader2) {
        this.itemSource = componentProvider;
        this.imageLoader = imageLoader2;
        refreshItems();
    }

    public void setConfigLoader(ConfigLoader configLoader) {
        this.configLoader = configLoader;
    }

    public void setLoaderFactory(ExpressionSource expressionSource) {
        this.loaderFactory = expressionSource;
    }

    public void collectItems(HandlerProvider handlerProvider) {
        DefaultHandlerProvider defaultHandlerProvider = new DefaultHandlerProvider();
        // Copied into a new list so that appending the caller's handlers leaves the default list
        // untouched; a null provider registers only the defaults.
        List list = new ArrayList(defaultHandlerProvider.getHandlers());
        if (handlerProvider != null) {
            list.addAll(handlerProvider.getHandlers());
        }
        HandlerRegistry.register(list);
    }

    public ExpressionSource getLoaderFactory() {
        return this.loaderFactory;
    }

    public ConfigLoader getConfigLoader() {
        return this.configLoader;
    }
}
