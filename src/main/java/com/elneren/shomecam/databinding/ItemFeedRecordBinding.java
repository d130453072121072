/*
 * Declares the typed view handles and the vm variable for the feed-record row layout, leaving the
 * binding logic to a subclass that must implement setVm. Callers get an instance from one of the
 * static inflate or bind methods, and each of them passes R.layout.item_feed_record to the
 * data-binding library. The instance then exposes ivIcon, tvCustom and tvTime directly and returns
 * the last vm handed to setVm.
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
import com.elneren.shomecam.feature.live.ItemFeedRecordViewModel;

/**
 * Base binding for R.layout.item_feed_record: one row of the feed records dialog.
 */
public abstract class ItemFeedRecordBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final TextView tvCustom;
    @NonNull
    public final TextView tvTime;
    @Bindable
    protected ItemFeedRecordViewModel mVm;

    /**
     * The subclass supplies the views it has already cast from the inflated tree, along with its
     * own count of observed fields. The fields are final, so these view references stay fixed for
     * the life of the binding.
     */
    protected ItemFeedRecordBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivIcon, TextView tvCustom, TextView tvTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivIcon = ivIcon;
        this.tvCustom = tvCustom;
        this.tvTime = tvTime;
    }

    public abstract void setVm(@Nullable ItemFeedRecordViewModel vm);

    /**
     * Returns null until setVm has been called, and also after setVm is given null.
     */
    @Nullable
    public ItemFeedRecordViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static ItemFeedRecordBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // The overloads without a component use the library's default component, so callers have
        // no need for the deprecated variants.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemFeedRecordBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemFeedRecordBinding>inflateInternal(inflater, R.layout.item_feed_record, root, attachToRoot, component);
    }
    @NonNull
    public static ItemFeedRecordBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemFeedRecordBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemFeedRecordBinding>inflateInternal(inflater, R.layout.item_feed_record, null, false, component);
    }
    public static ItemFeedRecordBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemFeedRecordBinding bind(@NonNull View view, @Nullable Object component) {
        // Attaches a binding to a view already inflated from item_feed_record instead of inflating
        // a new tree.
        return (ItemFeedRecordBinding)bind(component, view, R.layout.item_feed_record);
    }
}
