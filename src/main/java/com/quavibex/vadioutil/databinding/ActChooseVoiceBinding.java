/*
 * Declares the typed handle for the voice picker screen, holding an audio player, a tab strip and
 * a pager; it has no bindable variable and leaves refreshViews to the subclass.
 */
package com.quavibex.vadioutil.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.quavibex.vadioutil.widget.EgAudioPlayer;
import com.google.android.material.tabs.TabLayout;

public abstract class ActChooseVoiceBinding extends ViewDataBinding {

    @NonNull
    public final EgAudioPlayer audioPlayer;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager2 viewPager;

    public ActChooseVoiceBinding(Object _bindingComponent, View _root, EgAudioPlayer audioPlayer, TabLayout tabLayout, ViewPager2 viewPager) {
        // Zero observed-field slots, so the subclass registers no model fields.
        super(_bindingComponent, _root, 0);
        this.audioPlayer = audioPlayer;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    public abstract void refreshViews();
}
