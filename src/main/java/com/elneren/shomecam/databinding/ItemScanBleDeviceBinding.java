/*
 * Abstract binding for the item_scan_ble_device layout. It holds the layout's card, icon and two
 * text views as public fields, along with the bindable vm and adapter. Static inflate and bind
 * factories create the binding for that layout, and each ends in the base library's
 * inflateInternal or bind with this layout id. A subclass supplies setVm and setAdapter.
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

public abstract class ItemScanBleDeviceBinding extends ViewDataBinding {

@NonNull
    public final androidx.cardview.widget.CardView cvItem;
    @NonNull
    public final android.widget.ImageView ivBleIcon;
    @NonNull
    public final android.widget.TextView searchDevName;
    @NonNull
    public final android.widget.TextView tvId;
    /**
     * Written by the subclass's setVm; getVm returns it as last set, or null before any call.
     */
    @Bindable
    protected com.elneren.shomecam.adapter.ItemScanBleDeviceViewModel mVm;
    @Bindable
    protected com.elneren.shomecam.adapter.ConnectBleAdapter mAdapter;

    /**
     * The subclass finds the views in the inflated layout and passes them in; _localFieldCount
     * sizes the base class's observable slots.
     */
    protected ItemScanBleDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.cardview.widget.CardView cvItem
        , android.widget.ImageView ivBleIcon
        , android.widget.TextView searchDevName
        , android.widget.TextView tvId
        ) {
        super(_bindingComponent, _root, _localFieldCount);
            this.cvItem = cvItem;
            this.ivBleIcon = ivBleIcon;
            this.searchDevName = searchDevName;
            this.tvId = tvId;
    }

    public abstract void setVm(@Nullable com.elneren.shomecam.adapter.ItemScanBleDeviceViewModel vm);

    @Nullable
    public com.elneren.shomecam.adapter.ItemScanBleDeviceViewModel getVm() {
        return mVm;
    }

    public abstract void setAdapter(@Nullable com.elneren.shomecam.adapter.ConnectBleAdapter adapter);

    @Nullable
    public com.elneren.shomecam.adapter.ConnectBleAdapter getAdapter() {
        return mAdapter;
    }

    /**
     * Uses the default component registered with DataBindingUtil, which is null when none was set.
     */
    @NonNull
    public static ItemScanBleDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemScanBleDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemScanBleDeviceBinding>inflateInternal(inflater, com.elneren.shomecam.R.layout.item_scan_ble_device, root, attachToRoot, component);
    }

    @NonNull
    public static ItemScanBleDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and without attaching.
     */
    @NonNull
    @Deprecated
    public static ItemScanBleDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemScanBleDeviceBinding>inflateInternal(inflater, com.elneren.shomecam.R.layout.item_scan_ble_device, null, false, component);
    }

    public static ItemScanBleDeviceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The view must come from item_scan_ble_device for the result to be this binding type.
     */
    @Deprecated
    public static ItemScanBleDeviceBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemScanBleDeviceBinding)bind(component, view, com.elneren.shomecam.R.layout.item_scan_ble_device);
    }
}
