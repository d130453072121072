/*
 * Declares typed fields for the Wi-Fi setup screen's id-bearing views: the name and password
 * inputs, the eye and save icons, the select-Wi-Fi and auto-save controls, the top bar and the
 * next button. The activity and view model variables are stored by the subclass's setters and read
 * back through the getters. The static factories tie inflation and binding to
 * R.layout.activity_connect_wifi, using the default component when none is given.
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
 * Binding for R.layout.activity_connect_wifi: the home Wi-Fi name and password, both two-way bound to the view model.
 */
public abstract class ActivityConnectWifiBinding extends ViewDataBinding {
    /**
     * Assigned only in the constructor. The implementation finds this icon by id and binds no
     * value or listener to it.
     */
    @NonNull
    public final android.widget.ImageView editWifyPassEye;
    @NonNull
    public final android.widget.EditText etWifiName;
    @NonNull
    public final android.widget.EditText etWifiPass;
    @NonNull
    public final android.widget.ImageView ivSavePwd;
    @NonNull
    public final android.widget.ImageView ivSelectWifi;
    @NonNull
    public final android.widget.LinearLayout llAutoSave;
    @NonNull
    public final com.elneren.view.TopBar topBar;
    @NonNull
    public final android.widget.TextView tvNext;
    /**
     * Null until setAct runs. The implementation routes every click to this activity and drops
     * clicks while it is null.
     */
    @Bindable
    protected com.elneren.shomecam.feature.addDevice.ConnectWifiActivity mAct;
    /**
     * Null until setVm runs. While it is null, text typed into the inputs is not written back
     * anywhere.
     */
    @Bindable
    protected com.elneren.shomecam.feature.addDevice.ConnectWifiViewModel mVm;

    /**
     * Stores the views the subclass mapped. _localFieldCount tells the base how many observable
     * fields can be registered.
     */
    protected ActivityConnectWifiBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView editWifyPassEye
        , android.widget.EditText etWifiName
        , android.widget.EditText etWifiPass
        , android.widget.ImageView ivSavePwd
        , android.widget.ImageView ivSelectWifi
        , android.widget.LinearLayout llAutoSave
        , com.elneren.view.TopBar topBar
        , android.widget.TextView tvNext) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editWifyPassEye = editWifyPassEye;
        this.etWifiName = etWifiName;
        this.etWifiPass = etWifiPass;
        this.ivSavePwd = ivSavePwd;
        this.ivSelectWifi = ivSelectWifi;
        this.llAutoSave = llAutoSave;
        this.topBar = topBar;
        this.tvNext = tvNext;
    }

    public abstract void setAct(@Nullable com.elneren.shomecam.feature.addDevice.ConnectWifiActivity act);

    @Nullable
    public com.elneren.shomecam.feature.addDevice.ConnectWifiActivity getAct() {
        return mAct;
    }

    public abstract void setVm(@Nullable com.elneren.shomecam.feature.addDevice.ConnectWifiViewModel vm);

    @Nullable
    public com.elneren.shomecam.feature.addDevice.ConnectWifiViewModel getVm() {
        return mVm;
    }

    /**
     * Uses the default component. When attachToRoot is false, root only provides layout
     * parameters.
     */
    @NonNull
    public static ActivityConnectWifiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityConnectWifiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityConnectWifiBinding>inflateInternal(inflater, R.layout.activity_connect_wifi, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityConnectWifiBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityConnectWifiBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityConnectWifiBinding>inflateInternal(inflater, R.layout.activity_connect_wifi, null, false, component);
    }

    /**
     * The cast expects a view inflated from activity_connect_wifi.
     */
    public static ActivityConnectWifiBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityConnectWifiBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityConnectWifiBinding) bind(component, view, R.layout.activity_connect_wifi);
    }
}
