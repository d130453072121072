/*
 * Holds the top bar, the web view and the BusinessActivity variable of the act_business layout,
 * and creates bindings for it through static inflate and bind helpers. Each inflate form ends in
 * inflateInternal with R.layout.act_business, and the forms without a component use
 * DataBindingUtil's default one.
 */
package com.elneren.shomecam.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.elneren.shomecam.R;
import com.elneren.shomecam.feature.main.userinfo.BusinessActivity;
import com.elneren.view.TopBar;

/**
 * Base for the act_business layout: top bar and web view.
 */
public abstract class ActBusinessBinding extends ViewDataBinding {
    @NonNull
    public final TopBar topBar;
    @NonNull
    public final WebView wvWeb;
    @Bindable
    protected BusinessActivity mAct;

    protected ActBusinessBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TopBar topBar
        , WebView wvWeb) {
        // The local field count sizes the base class's table of observable registrations.
        super(_bindingComponent, _root, _localFieldCount);
        this.topBar = topBar;
        this.wvWeb = wvWeb;
    }
    public abstract void setAct(@Nullable BusinessActivity act);

    @Nullable
    public BusinessActivity getAct() {
        return mAct;
    }

    @NonNull
    public static ActBusinessBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates to the deprecated overload, passing the default component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActBusinessBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ActBusinessBinding>inflateInternal(inflater, R.layout.act_business, root, attachToRoot, component);
    }
    @NonNull
    public static ActBusinessBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActBusinessBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attaching, so the root view comes back detached.
        return androidx.databinding.ViewDataBinding.<ActBusinessBinding>inflateInternal(inflater, R.layout.act_business, null, false, component);
    }
    public static ActBusinessBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActBusinessBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The layout id tells the binding mapper which binding to build for a view already
        // inflated from act_business.
        return (ActBusinessBinding)bind(component, view, R.layout.act_business);
    }
}
