/*
 * Holds typed references to the privacy dialog's WebView and its agree and deny text views. A
 * concrete subclass fills them once through the constructor, and they are exposed as final fields.
 */
package com.game.mqmxjone.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for dialog_privacy: the policy web page and the agree/deny buttons.
 */
public abstract class DialogPrivacyBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView privacyTvAgree;
    @NonNull
    public final AppCompatTextView privacyTvDeny;
    @NonNull
    public final WebView privacyWebView;

    /**
     * The agree and deny views are both AppCompatTextView, so swapping their arguments still
     * compiles but swaps the two buttons.
     */
    public DialogPrivacyBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatTextView privacyTvAgree, AppCompatTextView privacyTvDeny, WebView privacyWebView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.privacyTvAgree = privacyTvAgree;
        this.privacyTvDeny = privacyTvDeny;
        this.privacyWebView = privacyWebView;
    }
}
