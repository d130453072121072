/*
 * Provides the layout-typed entry points for R.layout.activity_wxshow; each factory calls
 * ViewDataBinding with the default binding component, so the result is a binding with no fields of
 * its own.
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
 * Base for the activity_wxshow layout, which binds no variable and names no view; no screen of the app
 * inflates it.
 */
public abstract class ActivityWxshowBinding extends ViewDataBinding {
    /**
     * ActivityWxshowBindingImpl passes 0 here since the layout has no observable fields.
     */
    protected ActivityWxshowBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ActivityWxshowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Attaches the inflated layout to root only when attachToRoot is true.
        return ViewDataBinding.<ActivityWxshowBinding>inflateInternal(inflater, R.layout.activity_wxshow, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWxshowBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<ActivityWxshowBinding>inflateInternal(inflater, R.layout.activity_wxshow, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityWxshowBinding bind(@NonNull View view) {
        // Wraps a view already inflated from this layout.
        return (ActivityWxshowBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_wxshow);
    }
}
