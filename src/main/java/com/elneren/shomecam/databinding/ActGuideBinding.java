/*
 * Holds the views of R.layout.act_guide as final fields and a nullable GuideActivity as its layout
 * variable, and offers static factories that either inflate the layout or attach to a view already
 * inflated from it. Every factory ends in ViewDataBinding.inflateInternal or bind with the
 * act_guide layout id, and the overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). The activity is written only through setAct, which
 * ActGuideBindingImpl implements by storing it, setting a dirty bit and asking for a rebind, and
 * is read back through getAct.
 */
package com.elneren.shomecam.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.elneren.shomecam.R;
import com.elneren.shomecam.feature.guide.GuideActivity;
import com.elneren.view.TopBar;

/**
 * Base for the act_guide layout: top bar, loading animation and the guide's web view.
 */
public abstract class ActGuideBinding extends ViewDataBinding {
    @NonNull
    public final LottieAnimationView lottieLoading;
    @NonNull
    public final TopBar topBar;
    @NonNull
    public final WebView wvGuide;
    @Bindable
    protected GuideActivity mAct;

    /**
     * The three views arrive already looked up by the subclass from its bindings array and are
     * each assigned once; _localFieldCount is the number of observable fields the subclass
     * watches, 0 in ActGuideBindingImpl.
     */
    protected ActGuideBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LottieAnimationView lottieLoading
        , TopBar topBar
        , WebView wvGuide) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lottieLoading = lottieLoading;
        this.topBar = topBar;
        this.wvGuide = wvGuide;
    }
    public abstract void setAct(@Nullable GuideActivity act);

    @Nullable
    public GuideActivity getAct() {
        return mAct;
    }

    @NonNull
    public static ActGuideBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActGuideBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ActGuideBinding>inflateInternal(inflater, R.layout.act_guide, root, attachToRoot, component);
    }
    @NonNull
    public static ActGuideBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // With no parent, attachToRoot is fixed to false, so the caller must add getRoot() to a
        // container itself.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActGuideBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ActGuideBinding>inflateInternal(inflater, R.layout.act_guide, null, false, component);
    }
    public static ActGuideBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActGuideBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (ActGuideBinding)bind(component, view, R.layout.act_guide);
    }
}
