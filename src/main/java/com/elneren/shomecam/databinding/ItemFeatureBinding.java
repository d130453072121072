/*
 * Declares the typed binding of the feature tile layout. The icon, title, content and badge text
 * views are public final fields, and an ItemFeatureViewModel is the one bindable variable, stored
 * in mVm by the subclass's setVm. The inflate overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to those that take one, which call
 * ViewDataBinding.inflateInternal with R.layout.item_feature; bind wraps a view that was already
 * inflated.
 */
package com.elneren.shomecam.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.elneren.shomecam.R;
import com.elneren.shomecam.feature.live.ItemFeatureViewModel;

/**
 * Base binding for R.layout.item_feature: one tile of the live screen's feature strip.
 */
public abstract class ItemFeatureBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvTips;
    @NonNull
    public final TextView tvTitle;
    /**
     * ItemFeatureBindingImpl.setVm writes this field and flags a rebind; getVm returns it.
     */
    @Bindable
    protected ItemFeatureViewModel mVm;

    /**
     * ItemFeatureBindingImpl passes 10 as _localFieldCount and the views from binding slots 1, 3,
     * 4 and 2, in that order.
     */
    protected ItemFeatureBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivIcon, TextView tvContent, TextView tvTips, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivIcon = ivIcon;
        this.tvContent = tvContent;
        this.tvTips = tvTips;
        this.tvTitle = tvTitle;
    }

    public abstract void setVm(@Nullable ItemFeatureViewModel vm);

    @Nullable
    public ItemFeatureViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static ItemFeatureBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemFeatureBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Attaches the inflated tile to root only when attachToRoot is true.
        return ViewDataBinding.<ItemFeatureBinding>inflateInternal(inflater, R.layout.item_feature, root, attachToRoot, component);
    }
    @NonNull
    public static ItemFeatureBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemFeatureBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment.
        return ViewDataBinding.<ItemFeatureBinding>inflateInternal(inflater, R.layout.item_feature, null, false, component);
    }
    public static ItemFeatureBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemFeatureBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on view being the root of item_feature.
        return (ItemFeatureBinding)bind(component, view, R.layout.item_feature);
    }
}
