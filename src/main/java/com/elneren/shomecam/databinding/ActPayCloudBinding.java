/*
 * Declares the typed binding for the act_pay_cloud layout. It exposes the layout's WebView and
 * holds three bindable variables: the activity, the view model and a product item model, whose
 * setters a subclass must supply. The static inflate and bind overloads either inflate the layout
 * or attach to a view that is already inflated. Each shorter overload forwards to its
 * component-taking version with DataBindingUtil's default component, and the result is cast to
 * this type.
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

public abstract class ActPayCloudBinding extends ViewDataBinding {

    @NonNull
    public final android.webkit.WebView wvWeb;
    /**
     * Subclasses fill these fields through their setters; the getters below return whatever was
     * last set, which may be null.
     */
    @Bindable
    protected com.elneren.shomecam.feature.pay.PayCloudActivity mAct;
    @Bindable
    protected com.elneren.shomecam.feature.pay.PayCloudViewModel mVm;
    @Bindable
    protected com.elneren.shomecam.feature.pay.ItemProductViewModel mModel;
    /**
     * _localFieldCount tells the base class how many observables the subclass may register.
     */
    protected ActPayCloudBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.webkit.WebView wvWeb
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.wvWeb = wvWeb;
    }
    public abstract void setAct(@Nullable com.elneren.shomecam.feature.pay.PayCloudActivity Act);
    @Nullable
    public com.elneren.shomecam.feature.pay.PayCloudActivity getAct() {
        return mAct;
    }


    public abstract void setVm(@Nullable com.elneren.shomecam.feature.pay.PayCloudViewModel Vm);
    @Nullable
    public com.elneren.shomecam.feature.pay.PayCloudViewModel getVm() {
        return mVm;
    }


    public abstract void setModel(@Nullable com.elneren.shomecam.feature.pay.ItemProductViewModel Model);
    @Nullable
    public com.elneren.shomecam.feature.pay.ItemProductViewModel getModel() {
        return mModel;
    }

    @NonNull
    public static ActPayCloudBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component, so this form suits callers that have not set their
        // own.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActPayCloudBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot follows the LayoutInflater rule: when true, the inflated tree is added to
        // root.
        return (ActPayCloudBinding)ViewDataBinding.inflateInternal(inflater, com.elneren.shomecam.R.layout.act_pay_cloud, root, attachToRoot, component);
    }

    @NonNull
    public static ActPayCloudBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActPayCloudBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the root view
        // itself.
        return (ActPayCloudBinding)ViewDataBinding.inflateInternal(inflater, com.elneren.shomecam.R.layout.act_pay_cloud, null, false, component);
    }

    @NonNull
    public static ActPayCloudBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActPayCloudBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from act_pay_cloud instead of inflating a new one.
        return (ActPayCloudBinding)bind(component, view, com.elneren.shomecam.R.layout.act_pay_cloud);
    }
}
