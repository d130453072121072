/*
 * Declares five view handles for an SD-card recording row and the model slot, with the binding
 * itself done in a subclass that implements setModel. Callers create an instance with inflate,
 * which builds a new tree from R.layout.item_sd_play, or with bind on a view already inflated from
 * that layout. Every route goes through the data-binding library and is cast back to this type.
 * The model's values reach the views only through the subclass's scheduled rebind, never directly
 * from here.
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

/**
 * Base type for the item_sd_play layout, one row of the SD card's recordings. It holds the model
 * variable, an ItemSDVideoModel.
 */
public abstract class ItemSdPlayBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView ivCover;
    @NonNull
    public final android.widget.ImageView ivSelect;
    @NonNull
    public final android.widget.TextView tvDownloaded;
    @NonNull
    public final android.widget.TextView tvTime;
    @NonNull
    public final android.widget.TextView tvType;
    /**
     * Written only by the subclass's setModel; getModel returns it unchanged.
     */
    @Bindable
    protected com.elneren.remotedevice.ItemSDVideoModel mModel;

    /**
     * Takes the cover, selection mark, downloaded label, time and type views in the order the
     * subclass cast them from the inflated tree.
     */
    protected ItemSdPlayBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivCover
        , android.widget.ImageView ivSelect
        , android.widget.TextView tvDownloaded
        , android.widget.TextView tvTime
        , android.widget.TextView tvType
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCover = ivCover;
        this.ivSelect = ivSelect;
        this.tvDownloaded = tvDownloaded;
        this.tvTime = tvTime;
        this.tvType = tvType;
    }

    public abstract void setModel(@Nullable com.elneren.remotedevice.ItemSDVideoModel Model);
    /**
     * Null until setModel is called.
     */
    @Nullable
    public com.elneren.remotedevice.ItemSDVideoModel getModel() {
        return mModel;
    }

    @NonNull
    public static ItemSdPlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, matching the deprecated four-argument form without
        // a custom component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemSdPlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemSdPlayBinding>inflateInternal(inflater, com.elneren.shomecam.R.layout.item_sd_play, root, attachToRoot, component);
    }

    @NonNull
    public static ItemSdPlayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemSdPlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attaching, so the caller adds the row itself.
        return ViewDataBinding.<ItemSdPlayBinding>inflateInternal(inflater, com.elneren.shomecam.R.layout.item_sd_play, null, false, component);
    }

    public static ItemSdPlayBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemSdPlayBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view having been inflated from item_sd_play.
        return (ItemSdPlayBinding)bind(component, view, com.elneren.shomecam.R.layout.item_sd_play);
    }
}
