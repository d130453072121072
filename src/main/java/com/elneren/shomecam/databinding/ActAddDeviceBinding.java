/*
 * Gives typed access to the act_add_device layout: the views llApConnect, lottieScanning and
 * topBar as fields, plus the act and vm variables, whose setters a subclass implements. Every
 * static inflate and bind overload ends in a ViewDataBinding call that is passed
 * R.layout.act_add_device, and the result is typed as this class. The overloads without a
 * component argument use DataBindingUtil's default component.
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
 * Binding for R.layout.act_add_device: the BLE search screen with its three other ways to add a camera.
 */
public abstract class ActAddDeviceBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout llApConnect;
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView lottieScanning;
    @NonNull
    public final com.elneren.view.TopBar topBar;
    /**
     * Set only through setAct and setVm in the subclass; the getters return whatever was last
     * stored, or null before the first call.
     */
    @Bindable
    protected com.elneren.shomecam.feature.addDevice.AddDeviceActivity mAct;
    @Bindable
    protected com.elneren.shomecam.feature.addDevice.AddDeviceViewModel mVm;

    /**
     * The three views are filled in by the subclass from the inflated tree, so they are never
     * reassigned after construction.
     */
    protected ActAddDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout llApConnect
        , com.airbnb.lottie.LottieAnimationView lottieScanning
        , com.elneren.view.TopBar topBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llApConnect = llApConnect;
        this.lottieScanning = lottieScanning;
        this.topBar = topBar;
    }

    /**
     * The implementation stores act and is expected to request a rebind, so views bound to it pick
     * up the new value.
     */
    public abstract void setAct(@Nullable com.elneren.shomecam.feature.addDevice.AddDeviceActivity act);

    @Nullable
    public com.elneren.shomecam.feature.addDevice.AddDeviceActivity getAct() {
        return mAct;
    }

    public abstract void setVm(@Nullable com.elneren.shomecam.feature.addDevice.AddDeviceViewModel vm);

    @Nullable
    public com.elneren.shomecam.feature.addDevice.AddDeviceViewModel getVm() {
        return mVm;
    }

    /**
     * Passing attachToRoot true adds the inflated tree to root; with false, root only supplies
     * layout parameters.
     */
    @NonNull
    public static ActAddDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActAddDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActAddDeviceBinding>inflateInternal(inflater, R.layout.act_add_device, root, attachToRoot, component);
    }

    @NonNull
    public static ActAddDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActAddDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attach, so the caller must add getRoot() to a view tree itself.
        return ViewDataBinding.<ActAddDeviceBinding>inflateInternal(inflater, R.layout.act_add_device, null, false, component);
    }

    /**
     * Wraps a view already inflated from act_add_device instead of inflating a new one.
     */
    public static ActAddDeviceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActAddDeviceBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActAddDeviceBinding) bind(component, view, R.layout.act_add_device);
    }
}
