/*
 * Holds the service screen's single view, a WebView, as a public final field that the constructor
 * sets once from the view the Impl subclass finds by id.
 */
package com.game.mqmxjone.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for activity_service: the customer-service web page.
 */
public abstract class ActivityServiceBinding extends ViewDataBinding {
    @NonNull
    public final WebView webView;

    public ActivityServiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
            WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.webView = webView;
    }
}
