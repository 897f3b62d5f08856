/*
 * Holds the single WebView of a web page layout in a final field set by the subclass; the zero
 * passed up reserves no observable-field slots.
 */
package com.quavibex.vadioutil.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActWebUrlBinding extends ViewDataBinding {

    @NonNull
    public final WebView webView;

    public ActWebUrlBinding(Object _bindingComponent, View _root, WebView webView) {
        super(_bindingComponent, _root, 0);
        this.webView = webView;
    }
}
