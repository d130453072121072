/*
 * Declares the typed view references and the act variable for the splash layout. It also offers
 * static factories that either inflate R.layout.act_splash or bind an already inflated view, and
 * return the matching binding. Subclasses supply setAct; getAct only returns what that setter
 * stored.
 */
package com.elneren.shomecam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elneren.shomecam.R;
import com.elneren.shomecam.feature.splash.SplashActivity;

public abstract class ActSplashBinding extends ViewDataBinding {
    /**
     * Root container passed in by the subclass constructor; like im1x it is final and fixed for
     * the binding's lifetime.
     */
    @NonNull
    public final ConstraintLayout clContainer;

    @NonNull
    public final ImageView im1x;

    /**
     * Marked bindable so the binding library tracks it under a variable id; it is written only
     * through the subclass setAct.
     */
    @Bindable
    protected SplashActivity mAct;

    protected ActSplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               ConstraintLayout clContainer, ImageView im1x) {
        // _localFieldCount tells the base class how many observable fields the subclass will
        // register.
        super(_bindingComponent, _root, _localFieldCount);
        this.clContainer = clContainer;
        this.im1x = im1x;
    }

    public abstract void setAct(@Nullable SplashActivity act);

    @Nullable
    public SplashActivity getAct() {
        return mAct;
    }

    @NonNull
    public static ActSplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component currently held by DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Receives the DataBindingComponent instance typed as Object.
     */
    @NonNull
    @Deprecated
    public static ActSplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates act_splash and attaches it to root when attachToRoot is true; otherwise root,
        // if any, only supplies layout params.
        return ViewDataBinding.<ActSplashBinding>inflateInternal(inflater, R.layout.act_splash, root, attachToRoot, component);
    }

    @NonNull
    public static ActSplashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Receives the DataBindingComponent instance typed as Object.
     */
    @NonNull
    @Deprecated
    public static ActSplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes no parent and attachToRoot false, so the view is inflated unattached and without
        // layout params.
        return ViewDataBinding.<ActSplashBinding>inflateInternal(inflater, R.layout.act_splash, null, false, component);
    }

    public static ActSplashBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Receives the DataBindingComponent instance typed as Object.
     */
    @Deprecated
    public static ActSplashBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an act_splash layout for this cast to hold.
        return (ActSplashBinding)bind(component, view, R.layout.act_splash);
    }
}
