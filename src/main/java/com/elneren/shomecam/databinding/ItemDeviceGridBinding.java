/*
 * Binds a device grid item layout to two variables, a DeviceListItemViewModel and a
 * DeviceListAdapter, and exposes the layout's views as final fields. Subclasses implement setVm
 * and setAdapter, which store the value and schedule a rebind; the getters only return the stored
 * fields. Every static inflate and bind overload ends in ViewDataBinding's inflateInternal or bind
 * with R.layout.item_device_grid. The overloads that take no component pass DataBindingUtil's
 * default component.
 */
package com.elneren.shomecam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elneren.shomecam.R;
import com.elneren.shomecam.feature.main.list.DeviceListAdapter;
import com.elneren.shomecam.feature.main.list.DeviceListItemViewModel;

/**
 * Views referenced here must come from item_device_grid, since every factory method below inflates
 * or binds that layout id and nothing else.
 */
public abstract class ItemDeviceGridBinding extends ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clBottomGroup;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clRefresh;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clStatusGroup;

    @NonNull
    public final androidx.constraintlayout.widget.Guideline glV25p;

    @NonNull
    public final androidx.constraintlayout.widget.Guideline glV975p;

    @NonNull
    public final ImageView ivBtn;

    @NonNull
    public final ImageView ivBtnRefresh;

    @NonNull
    public final ImageView ivCameraStatus;

    @NonNull
    public final ImageView ivMore;

    @NonNull
    public final ImageView ivSnapshot;

    @NonNull
    public final TextView tvCheckBle;

    @NonNull
    public final TextView tvDevName;

    @NonNull
    public final TextView tvDevStatus;

    /**
     * Holds the item model; it is null until setVm is called, and getVm returns that null.
     */
    @Bindable
    protected DeviceListItemViewModel mVm;

    /**
     * Holds the adapter that receives item clicks; like mVm it can be null, and getAdapter then
     * returns null.
     */
    @Bindable
    protected DeviceListAdapter mAdapter;

    /**
     * Arguments are assigned one-to-one to the public fields, so a subclass must pass the views in
     * this exact order. _localFieldCount goes to ViewDataBinding as the number of observable slots
     * it tracks for this binding.
     */
    protected ItemDeviceGridBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout clBottomGroup
        , androidx.constraintlayout.widget.ConstraintLayout clRefresh
        , androidx.constraintlayout.widget.ConstraintLayout clStatusGroup
        , androidx.constraintlayout.widget.Guideline glV25p
        , androidx.constraintlayout.widget.Guideline glV975p
        , ImageView ivBtn
        , ImageView ivBtnRefresh
        , ImageView ivCameraStatus
        , ImageView ivMore
        , ImageView ivSnapshot
        , TextView tvCheckBle
        , TextView tvDevName
        , TextView tvDevStatus
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clBottomGroup = clBottomGroup;
        this.clRefresh = clRefresh;
        this.clStatusGroup = clStatusGroup;
        this.glV25p = glV25p;
        this.glV975p = glV975p;
        this.ivBtn = ivBtn;
        this.ivBtnRefresh = ivBtnRefresh;
        this.ivCameraStatus = ivCameraStatus;
        this.ivMore = ivMore;
        this.ivSnapshot = ivSnapshot;
        this.tvCheckBle = tvCheckBle;
        this.tvDevName = tvDevName;
        this.tvDevStatus = tvDevStatus;
    }

    /**
     * Implementations must store vm in mVm and mark the binding dirty, because getVm only reads
     * the field.
     */
    public abstract void setVm(@Nullable DeviceListItemViewModel vm);

    @Nullable
    public DeviceListItemViewModel getVm() {
        return mVm;
    }

    /**
     * Implementations must store the adapter in mAdapter, because getAdapter reads it back
     * unchanged.
     */
    public abstract void setAdapter(@Nullable DeviceListAdapter adapter);

    @Nullable
    public DeviceListAdapter getAdapter() {
        return mAdapter;
    }

    /**
     * root and attachToRoot behave as in LayoutInflater; with attachToRoot false, root only
     * supplies layout parameters.
     */
    @NonNull
    public static ItemDeviceGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemDeviceGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemDeviceGridBinding>inflateInternal(inflater, R.layout.item_device_grid, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and no attachment, so the returned root has no parent layout params
     * until a container adds it.
     */
    @NonNull
    public static ItemDeviceGridBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemDeviceGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemDeviceGridBinding>inflateInternal(inflater, R.layout.item_device_grid, null, false, component);
    }
    /**
     * Wraps a view that was already inflated from item_device_grid, using the default component.
     */
    @NonNull
    public static ItemDeviceGridBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemDeviceGridBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemDeviceGridBinding)bind(component, view, R.layout.item_device_grid);
    }
}
