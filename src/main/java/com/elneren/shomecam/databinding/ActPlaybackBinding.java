/*
 * Declares the typed binding for the act_playback layout. It exposes the bottom navigation view
 * and the ViewPager2, and it holds a bindable activity and view model whose setters a subclass
 * must supply. The static inflate and bind overloads either inflate the layout or attach to a view
 * that is already inflated. Each shorter overload forwards to its component-taking version with
 * DataBindingUtil's default component, and the result is cast to this type.
 */
package com.elneren.shomecam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActPlaybackBinding extends ViewDataBinding {

    @NonNull
    public final com.google.android.material.bottomnavigation.BottomNavigationView bnvPlayback;
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 viewPager;
    /**
     * Subclasses fill these fields through their setters; the getters below return whatever was
     * last set, which may be null.
     */
    @Bindable
    protected com.elneren.shomecam.feature.playback.PlayBackActivity mAct;
    @Bindable
    protected com.elneren.shomecam.feature.playback.PlayBackViewModel mVm;
    /**
     * _localFieldCount tells the base class how many observables the subclass may register.
     */
    protected ActPlaybackBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.bottomnavigation.BottomNavigationView bnvPlayback
        , androidx.viewpager2.widget.ViewPager2 viewPager
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bnvPlayback = bnvPlayback;
        this.viewPager = viewPager;
    }
    public abstract void setAct(@Nullable com.elneren.shomecam.feature.playback.PlayBackActivity Act);
    @Nullable
    public com.elneren.shomecam.feature.playback.PlayBackActivity getAct() {
        return mAct;
    }


    public abstract void setVm(@Nullable com.elneren.shomecam.feature.playback.PlayBackViewModel Vm);
    @Nullable
    public com.elneren.shomecam.feature.playback.PlayBackViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static ActPlaybackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component, so this form suits callers that have not set their
        // own.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActPlaybackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot follows the LayoutInflater rule: when true, the inflated tree is added to
        // root.
        return (ActPlaybackBinding)ViewDataBinding.inflateInternal(inflater, com.elneren.shomecam.R.layout.act_playback, root, attachToRoot, component);
    }

    @NonNull
    public static ActPlaybackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActPlaybackBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the root view
        // itself.
        return (ActPlaybackBinding)ViewDataBinding.inflateInternal(inflater, com.elneren.shomecam.R.layout.act_playback, null, false, component);
    }

    @NonNull
    public static ActPlaybackBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActPlaybackBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from act_playback instead of inflating a new one.
        return (ActPlaybackBinding)bind(component, view, com.elneren.shomecam.R.layout.act_playback);
    }
}
