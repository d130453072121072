/*
 * Declares the views and the two bound variables, mAct and mVm, of act_ble_check, along with ways
 * to inflate or bind it. Overloads without a component pass DataBindingUtil.getDefaultComponent()
 * on to the deprecated ones, which call ViewDataBinding with R.layout.act_ble_check. The
 * constructor fixes the five views once, while the variables are left to the abstract setters, so
 * the getters return null until those run.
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
 * Binding for R.layout.act_ble_check: what the BLE check found and the reboot and reset buttons.
 */
public abstract class ActBleCheckBinding extends ViewDataBinding {
    @NonNull
    public final com.elneren.view.TopBar topBar;
    @NonNull
    public final android.widget.TextView tvBtn1;
    @NonNull
    public final android.widget.TextView tvBtn2;
    @NonNull
    public final android.widget.TextView tvCheckInfo;
    @NonNull
    public final android.widget.TextView tvTips;
    @Bindable
    protected com.elneren.shomecam.feature.blecheck.BleCheckActivity mAct;
    @Bindable
    protected com.elneren.shomecam.feature.blecheck.BleCheckViewModel mVm;

    /**
     * _localFieldCount is the number of observed fields reported by the implementing class. The
     * five views arrive already cast, in the order topBar, tvBtn1, tvBtn2, tvCheckInfo, tvTips.
     */
    protected ActBleCheckBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.elneren.view.TopBar topBar
        , android.widget.TextView tvBtn1
        , android.widget.TextView tvBtn2
        , android.widget.TextView tvCheckInfo
        , android.widget.TextView tvTips) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topBar = topBar;
        this.tvBtn1 = tvBtn1;
        this.tvBtn2 = tvBtn2;
        this.tvCheckInfo = tvCheckInfo;
        this.tvTips = tvTips;
    }

    /**
     * The implementation stores the activity, and the annotation allows null.
     */
    public abstract void setAct(@Nullable com.elneren.shomecam.feature.blecheck.BleCheckActivity act);

    @Nullable
    public com.elneren.shomecam.feature.blecheck.BleCheckActivity getAct() {
        return mAct;
    }

    /**
     * This setter has the same contract as setAct, applied to the view model.
     */
    public abstract void setVm(@Nullable com.elneren.shomecam.feature.blecheck.BleCheckViewModel vm);

    @Nullable
    public com.elneren.shomecam.feature.blecheck.BleCheckViewModel getVm() {
        return mVm;
    }

    /**
     * root supplies the layout parameters and, when attachToRoot is true, becomes the parent of
     * the inflated tree.
     */
    @NonNull
    public static ActBleCheckBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActBleCheckBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActBleCheckBinding>inflateInternal(inflater, R.layout.act_ble_check, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching, so the caller places the returned root
     * itself.
     */
    @NonNull
    public static ActBleCheckBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActBleCheckBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActBleCheckBinding>inflateInternal(inflater, R.layout.act_ble_check, null, false, component);
    }

    /**
     * view must be the root of an inflated act_ble_check layout.
     */
    public static ActBleCheckBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActBleCheckBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes that the layout id maps to this binding type.
        return (ActBleCheckBinding) bind(component, view, R.layout.act_ble_check);
    }
}
