/*
 * Declares the typed views of a text-entry screen: a submit button, two edit fields, an image, a
 * BubbleSeekBar and three labels. It also holds the bindable WenanActVM that drives them. The
 * subclass supplies every view through the constructor and implements setViewModel, which stores
 * the model and schedules a rebind.
 */
package com.quavibex.vadioutil.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.quavibex.vadioutil.vm.WenanActVM;
import com.quavibex.vadioutil.widget.seekbar.BubbleSeekBar;

public abstract class ActWenanBinding extends ViewDataBinding {

    @NonNull
    public final Button submitButton;
    @NonNull
    public final EditText firstEditText;
    @NonNull
    public final EditText secondEditText;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final BubbleSeekBar seekBar;
    @NonNull
    public final TextView firstTextView;
    @NonNull
    public final TextView secondTextView;
    @NonNull
    public final TextView thirdTextView;
    /**
     * Read by the subclass on each binding pass; it may be null, and then both edit fields receive
     * null text.
     */
    @Bindable
    public WenanActVM mViewModel;

    public ActWenanBinding(Object _bindingComponent, View _root, Button submitButton, EditText firstEditText, EditText secondEditText, ImageView imageView, BubbleSeekBar seekBar, TextView firstTextView, TextView secondTextView, TextView thirdTextView) {
        // Two observable slots are reserved, one for the model's textInput and one for its
        // resultText.
        super(_bindingComponent, _root, 2);
        this.submitButton = submitButton;
        this.firstEditText = firstEditText;
        this.secondEditText = secondEditText;
        this.imageView = imageView;
        this.seekBar = seekBar;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
    }

    /**
     * Implementations store the model, mark it dirty and request a rebind, so the views refresh on
     * the next pass.
     */
    public abstract void setViewModel(@Nullable WenanActVM viewModel);
}
