/*
 * Declares the typed handle for the document result screen, holding four text views, a scroll view
 * and a TypeWriterView passed in by the generated subclass; it has no bindable variable.
 */
package com.quavibex.vadioutil.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.quavibex.vadioutil.widget.twtextview.TypeWriterView;

public abstract class ActDocResultBinding extends ViewDataBinding {

    @NonNull
    public final TextView headerText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final TextView bodyText;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final TypeWriterView typeWriter;

    public ActDocResultBinding(
            Object _bindingComponent,
            View _root,
            TextView headerText, TextView subtitleText, NestedScrollView scrollView, TextView bodyText, TextView footerText, TypeWriterView typeWriter) {
        // Reserves no observed-field slots, so the subclass has nothing to register.
        super(_bindingComponent, _root, 0);
        this.headerText = headerText;
        this.subtitleText = subtitleText;
        this.scrollView = scrollView;
        this.bodyText = bodyText;
        this.footerText = footerText;
        this.typeWriter = typeWriter;
    }
}
