/*
 * Declares the binding type for act_base_offline_exit and its ways in. Every inflate and bind call
 * passes DataBindingUtil.getDefaultComponent() straight to ViewDataBinding with
 * R.layout.act_base_offline_exit, and there are no overloads that take a component. The class adds
 * no fields or variables of its own.
 */
package com.elneren.shomecam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elneren.shomecam.R;

/**
 * Base for the act_base_offline_exit layout, which binds no variable and names no view; no screen of the app
 * inflates it.
 */
public abstract class ActBaseOfflineExitBinding extends ViewDataBinding {
    /**
     * The implementing class passes 0 as _localFieldCount, because nothing is observed.
     */
    protected ActBaseOfflineExitBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ActBaseOfflineExitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ActBaseOfflineExitBinding>inflateInternal(inflater, R.layout.act_base_offline_exit, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and without attaching, so the caller places the root itself.
     */
    @NonNull
    public static ActBaseOfflineExitBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<ActBaseOfflineExitBinding>inflateInternal(inflater, R.layout.act_base_offline_exit, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * view must be the root of an inflated act_base_offline_exit layout, and the cast assumes the
     * layout maps to this type.
     */
    public static ActBaseOfflineExitBinding bind(@NonNull View view) {
        return (ActBaseOfflineExitBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.act_base_offline_exit);
    }
}
