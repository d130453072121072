/*
 * Wraps R.layout.act_search_ap_pairing_device with four typed view fields and two layout
 * variables, a SearchApPairingDeviceActivity and a SearchApPairingDeviceViewModel. Both variables
 * sit in protected @Bindable fields written only through the abstract setters, which
 * ActSearchApPairingDeviceBindingImpl implements by storing the value, setting a dirty bit and
 * asking for a rebind; the plain getters return null until a value is set. The static inflate and
 * bind overloads all end in inflateInternal or bind with this layout's id, and the ones without a
 * component argument supply DataBindingUtil.getDefaultComponent().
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
 * Binding for R.layout.act_search_ap_pairing_device: the camera hotspots found.
 */
public abstract class ActSearchApPairingDeviceBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout listviewCamera;
    @NonNull
    public final com.elneren.view.TopBar topBar;
    @NonNull
    public final android.widget.TextView tvEmpty;
    @NonNull
    public final android.widget.TextView tvTips;
    @Bindable
    protected com.elneren.shomecam.feature.addDevice.appairing.SearchApPairingDeviceActivity mAct;
    @Bindable
    protected com.elneren.shomecam.feature.addDevice.appairing.SearchApPairingDeviceViewModel mVm;

    /**
     * ActSearchApPairingDeviceBindingImpl passes 0 for _localFieldCount, takes topBar from
     * bindings slot 1, and takes listviewCamera, tvEmpty and tvTips from slots 2, 3 and 4.
     */
    protected ActSearchApPairingDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout listviewCamera
        , com.elneren.view.TopBar topBar
        , android.widget.TextView tvEmpty
        , android.widget.TextView tvTips) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listviewCamera = listviewCamera;
        this.topBar = topBar;
        this.tvEmpty = tvEmpty;
        this.tvTips = tvTips;
    }

    public abstract void setAct(@Nullable com.elneren.shomecam.feature.addDevice.appairing.SearchApPairingDeviceActivity act);

    @Nullable
    public com.elneren.shomecam.feature.addDevice.appairing.SearchApPairingDeviceActivity getAct() {
        return mAct;
    }

    /**
     * ActSearchApPairingDeviceBindingImpl routes variable id 8 to this setter and id 1 to setAct,
     * through setVariable.
     */
    public abstract void setVm(@Nullable com.elneren.shomecam.feature.addDevice.appairing.SearchApPairingDeviceViewModel vm);

    @Nullable
    public com.elneren.shomecam.feature.addDevice.appairing.SearchApPairingDeviceViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static ActSearchApPairingDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActSearchApPairingDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActSearchApPairingDeviceBinding>inflateInternal(inflater, R.layout.act_search_ap_pairing_device, root, attachToRoot, component);
    }

    @NonNull
    public static ActSearchApPairingDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActSearchApPairingDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, leaving the caller to attach getRoot()
        // to a container.
        return ViewDataBinding.<ActSearchApPairingDeviceBinding>inflateInternal(inflater, R.layout.act_search_ap_pairing_device, null, false, component);
    }

    public static ActSearchApPairingDeviceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActSearchApPairingDeviceBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the binding that ViewDataBinding.bind returns for this layout id.
        return (ActSearchApPairingDeviceBinding) bind(component, view, R.layout.act_search_ap_pairing_device);
    }
}
