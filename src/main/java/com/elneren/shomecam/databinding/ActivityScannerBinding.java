/*
 * Declares the typed handle for the scanner layout. The camera surface, the top bar and the
 * viewfinder view are public final fields, and the capture activity and its view model are
 * bindable variables. Inflation and binding run through ViewDataBinding with
 * R.layout.activity_scanner, and the overloads without a component supply DataBindingUtil's
 * default one. The two setters are abstract; the subclass implements them and records which
 * variable changed.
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
 * Binding for R.layout.activity_scanner: the camera preview and its viewfinder.
 */
public abstract class ActivityScannerBinding extends ViewDataBinding {
    @NonNull
    public final android.view.SurfaceView scannerView;
    @NonNull
    public final com.elneren.view.TopBar topBar;
    @NonNull
    public final android.view.View viewfinderContent;
    /**
     * Backs getAct; only the subclass's setAct writes it, before announcing property 1.
     */
    @Bindable
    protected com.google.zxing.activity.CaptureActivity mAct;
    /**
     * Backs getVm; written by the subclass's setVm before it announces property 8.
     */
    @Bindable
    protected com.google.zxing.activity.CaptureViewModel mVm;

    /**
     * Views arrive in the order the subclass takes them from its bindings array; _localFieldCount
     * is how many observables the subclass may register.
     */
    protected ActivityScannerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.SurfaceView scannerView
        , com.elneren.view.TopBar topBar
        , android.view.View viewfinderContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.scannerView = scannerView;
        this.topBar = topBar;
        this.viewfinderContent = viewfinderContent;
    }

    public abstract void setAct(@Nullable com.google.zxing.activity.CaptureActivity act);

    @Nullable
    public com.google.zxing.activity.CaptureActivity getAct() {
        return mAct;
    }

    public abstract void setVm(@Nullable com.google.zxing.activity.CaptureViewModel vm);

    @Nullable
    public com.google.zxing.activity.CaptureViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static ActivityScannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityScannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // A non-null root with attachToRoot true adds the inflated layout to root.
        return ViewDataBinding.<ActivityScannerBinding>inflateInternal(inflater, R.layout.activity_scanner, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityScannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityScannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null root and false, attaching the returned root view is left to the caller.
        return ViewDataBinding.<ActivityScannerBinding>inflateInternal(inflater, R.layout.activity_scanner, null, false, component);
    }

    public static ActivityScannerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityScannerBinding bind(@NonNull View view, @Nullable Object component) {
        // Returns the binding for an already inflated view; the cast assumes the view came from
        // activity_scanner.
        return (ActivityScannerBinding) bind(component, view, R.layout.activity_scanner);
    }
}
