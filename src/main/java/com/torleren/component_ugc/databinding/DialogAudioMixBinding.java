/*
 * Declares the typed binding for the audio mix dialog layout: final references to its icons, three
 * seek bars with their labels and value texts, a divider and the container, plus one bindable int,
 * volume. Instances come from the inflate overloads, which hand the layout id to inflateInternal,
 * or from bind on an existing view. The overloads without a component argument pass
 * DataBindingUtil's default component. setVolume is abstract, so a concrete subclass decides how a
 * new volume reaches the views, while getVolume only returns the stored field.
 */
package com.torleren.component_ugc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torleren.component_ugc.R;

@SuppressWarnings("all")
public abstract class DialogAudioMixBinding extends ViewDataBinding {

    @NonNull
    public final ImageView startIcon;

    @NonNull
    public final ImageView changeIcon;

    @NonNull
    public final AppCompatSeekBar originalSeekBar;

    @NonNull
    public final AppCompatSeekBar backgroundSeekBar;

    @NonNull
    public final AppCompatSeekBar voiceSeekBar;

    @NonNull
    public final TextView originalLabel;

    @NonNull
    public final TextView backgroundLabel;

    @NonNull
    public final TextView voiceLabel;

    @NonNull
    public final TextView originalValueText;

    @NonNull
    public final TextView backgroundValueText;

    @NonNull
    public final TextView voiceValueText;

    @NonNull
    public final View divider;

    @NonNull
    public final ConstraintLayout container;

    /**
     * Last volume passed to setVolume, 0 until a value is set. It is marked bindable so
     * property-change listeners can observe it.
     */
    @Bindable
    public int volume;

    /**
     * Receives views already resolved by a subclass. _localFieldCount is passed to ViewDataBinding
     * for its observable-field bookkeeping.
     */
    public DialogAudioMixBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView startIcon, ImageView changeIcon, AppCompatSeekBar originalSeekBar, AppCompatSeekBar
        backgroundSeekBar, AppCompatSeekBar voiceSeekBar, TextView originalLabel, TextView backgroundLabel
        , TextView voiceLabel, TextView originalValueText, TextView backgroundValueText, TextView
        voiceValueText, View divider, ConstraintLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.startIcon = startIcon;
        this.changeIcon = changeIcon;
        this.originalSeekBar = originalSeekBar;
        this.backgroundSeekBar = backgroundSeekBar;
        this.voiceSeekBar = voiceSeekBar;
        this.originalLabel = originalLabel;
        this.backgroundLabel = backgroundLabel;
        this.voiceLabel = voiceLabel;
        this.originalValueText = originalValueText;
        this.backgroundValueText = backgroundValueText;
        this.voiceValueText = voiceValueText;
        this.divider = divider;
        this.container = container;
    }

    /**
     * DialogAudioMixBindingImpl stores the value, marks it dirty and schedules a rebind.
     */
    public abstract void setVolume(int volume);

    public int getVolume() {
        return volume;
    }

    @NonNull
    public static DialogAudioMixBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogAudioMixBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent and without attaching. The component may be null.
        return ViewDataBinding.<DialogAudioMixBinding>inflateInternal(inflater, R.layout.dialog_audio_mix, null, false, component);
    }

    @NonNull
    public static DialogAudioMixBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogAudioMixBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent, @Nullable Object component) {
        // Inflation with a parent happens only here. The attach flag goes unchanged to
        // inflateInternal.
        return ViewDataBinding.<DialogAudioMixBinding>inflateInternal(inflater, R.layout.dialog_audio_mix, parent, attachToParent, component);
    }

    public static DialogAudioMixBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogAudioMixBinding bind(@NonNull View view, @Nullable Object component) {
        // Hands the view and this layout's id to ViewDataBinding.bind and casts the result to this
        // type.
        return (DialogAudioMixBinding)bind(component, view, R.layout.dialog_audio_mix);
    }
}
