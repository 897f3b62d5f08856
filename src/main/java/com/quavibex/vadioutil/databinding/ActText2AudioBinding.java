/*
 * Holds the text to speech screen's views and a bindable mVm field, stored once by the
 * constructor, which reserves one observable slot. setVm is abstract, so the subclass decides how
 * the view model's values reach these views.
 */
package com.quavibex.vadioutil.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.quavibex.vadioutil.vm.Text2AudioActVM;
import com.quavibex.vadioutil.widget.EgAudioPlayer;

/**
 * The text to speech screen; playIcon shows while vm.isPlaying.
 */
public abstract class ActText2AudioBinding extends ViewDataBinding {
  @NonNull
  public final EgAudioPlayer audioPlayer;

  /**
   * Typed text is not written back to mVm by this class, because nothing here watches the
   * EditText.
   */
  @NonNull
  public final EditText inputText;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final ImageView voicerHeader;

  /**
   * tv2Audio is typed as a plain View, not a TextView, so text cannot be set on it through this
   * field.
   */
  @NonNull
  public final View tv2Audio;

  @NonNull
  public final TextView tvAudio2Word;

  @NonNull
  public final TextView convertButton;

  @NonNull
  public final TextView tvChangeVoicer;

  @NonNull
  public final TextView charCountView;

  @NonNull
  public final TextView speakerSubName;

  @NonNull
  public final TextView speakerName;

  @NonNull
  public final View viewSetting;

  /**
   * Assigning mVm directly skips setVm, so no rebind is requested.
   */
  @Bindable
  public Text2AudioActVM mVm;

  public ActText2AudioBinding(Object _bindingComponent, View _root, EgAudioPlayer audioPlayer,
      EditText inputText, ImageView playIcon, ImageView voicerHeader, View tv2Audio, TextView tvAudio2Word,
      TextView convertButton, TextView tvChangeVoicer, TextView charCountView, TextView speakerSubName,
      TextView speakerName, View viewSetting) {
    super(_bindingComponent, _root, 1);
    this.audioPlayer = audioPlayer;
    this.inputText = inputText;
    this.playIcon = playIcon;
    this.voicerHeader = voicerHeader;
    this.tv2Audio = tv2Audio;
    this.tvAudio2Word = tvAudio2Word;
    this.convertButton = convertButton;
    this.tvChangeVoicer = tvChangeVoicer;
    this.charCountView = charCountView;
    this.speakerSubName = speakerSubName;
    this.speakerName = speakerName;
    this.viewSetting = viewSetting;
  }

  public abstract void setVm(@Nullable Text2AudioActVM vm);
}
