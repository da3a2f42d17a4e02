/*
 * Exposes the layout's web view as a final field, set once by the subclass constructor after view
 * mapping; localFieldCount is forwarded to ViewDataBinding unchanged.
 */
package com.sydetec.burst.cleaner.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.webkit.WebView;

public abstract class WebViewBindingBase extends ViewDataBinding {

    @NonNull
    public final WebView webView;

    protected WebViewBindingBase(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , WebView webView) {
        super(bindingComponent, root, localFieldCount);
        this.webView = webView;
    }

}
