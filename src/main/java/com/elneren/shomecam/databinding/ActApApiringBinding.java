/*
 * Declares the views and the single bound variable mAct of act_ap_apiring, along with the inflate
 * and bind entry points. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() on to the deprecated ones, which call ViewDataBinding with
 * R.layout.act_ap_apiring. The constructor fixes the views once, and the abstract setAct stores
 * mAct, so getAct returns null until that runs.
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

import com.elneren.shomecam.R;

/**
 * Binding for R.layout.act_ap_apiring: the pairing progress screen.
 */
public abstract class ActApApiringBinding extends ViewDataBinding {
    @NonNull
    public final com.elneren.view.GradientProgressbarView gpView;
    @NonNull
    public final com.elneren.view.TopBar topBar;
    @NonNull
    public final android.widget.TextView tvNext;
    @NonNull
    public final android.widget.TextView tvWifiSize;
    /**
     * This is the only variable, and both clicks in the implementing class go to it.
     */
    @Bindable
    protected com.elneren.shomecam.feature.addDevice.appairing.ApPairingActivity mAct;

    /**
     * The view arguments arrive already cast from the bindings array, and the implementing class
     * passes 0 as _localFieldCount.
     */
    protected ActApApiringBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.elneren.view.GradientProgressbarView gpView
        , com.elneren.view.TopBar topBar
        , android.widget.TextView tvNext
        , android.widget.TextView tvWifiSize) {
        super(_bindingComponent, _root, _localFieldCount);
        this.gpView = gpView;
        this.topBar = topBar;
        this.tvNext = tvNext;
        this.tvWifiSize = tvWifiSize;
    }

    /**
     * A null act leaves both the back click and the tvNext click doing nothing.
     */
    public abstract void setAct(@Nullable com.elneren.shomecam.feature.addDevice.appairing.ApPairingActivity act);

    @Nullable
    public com.elneren.shomecam.feature.addDevice.appairing.ApPairingActivity getAct() {
        return mAct;
    }

    /**
     * root supplies the layout parameters and, when attachToRoot is true, becomes the parent.
     */
    @NonNull
    public static ActApApiringBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActApApiringBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActApApiringBinding>inflateInternal(inflater, R.layout.act_ap_apiring, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching, so the caller places the root itself.
     */
    @NonNull
    public static ActApApiringBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActApApiringBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActApApiringBinding>inflateInternal(inflater, R.layout.act_ap_apiring, null, false, component);
    }

    /**
     * view must be the root of an inflated act_ap_apiring layout.
     */
    public static ActApApiringBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActApApiringBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActApApiringBinding) bind(component, view, R.layout.act_ap_apiring);
    }
}
