/*
 * Exposes the top bar and web view of R.layout.act_service_terms as final fields and keeps a
 * nullable ServiceTermsActivity as the layout variable. ActServiceTermsBindingImpl implements
 * setAct by storing the activity, setting dirty bit 0x1, notifying property 1 and requesting a
 * rebind; the top bar's back click reads that field when it fires and calls backAction only if it
 * is non-null. The static factories inflate act_service_terms or bind an existing view of it,
 * using the default component where none is passed.
 */
package com.elneren.shomecam.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.elneren.shomecam.R;
import com.elneren.shomecam.feature.privacyFiles.ServiceTermsActivity;
import com.elneren.view.TopBar;

/**
 * Base for the act_service_terms layout: top bar and the web view that shows the user agreement.
 */
public abstract class ActServiceTermsBinding extends ViewDataBinding {
    @NonNull
    public final TopBar topBar;
    @NonNull
    public final WebView wvWeb;
    @Bindable
    protected ServiceTermsActivity mAct;

    /**
     * ActServiceTermsBindingImpl passes 0 observable fields, with the top bar and web view from
     * bindings slots 1 and 2.
     */
    protected ActServiceTermsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TopBar topBar
        , WebView wvWeb) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topBar = topBar;
        this.wvWeb = wvWeb;
    }
    public abstract void setAct(@Nullable ServiceTermsActivity act);

    @Nullable
    public ServiceTermsActivity getAct() {
        return mAct;
    }

    @NonNull
    public static ActServiceTermsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActServiceTermsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ActServiceTermsBinding>inflateInternal(inflater, R.layout.act_service_terms, root, attachToRoot, component);
    }
    @NonNull
    public static ActServiceTermsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActServiceTermsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // A null parent and attachToRoot false mean the root comes back detached.
        return androidx.databinding.ViewDataBinding.<ActServiceTermsBinding>inflateInternal(inflater, R.layout.act_service_terms, null, false, component);
    }
    public static ActServiceTermsBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActServiceTermsBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The result of ViewDataBinding.bind for this layout id is cast to this type.
        return (ActServiceTermsBinding)bind(component, view, R.layout.act_service_terms);
    }
}
