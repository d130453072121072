/*
 * Declares the icon and label handles and the vm variable for this layout, leaving the concrete
 * binding to a subclass that implements setVm. The static inflate methods build a new view tree
 * from R.layout.item_more_btn, while bind attaches to one that already exists. Both routes pass
 * through the data-binding library and return this type.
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
import com.elneren.shomecam.feature.live.MoreBtnViewModel;

/**
 * Base binding for R.layout.item_more_btn: one button of the live screen's "more" grid.
 */
public abstract class ItemMoreBtnBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final TextView tvContent;
    @Bindable
    protected MoreBtnViewModel mVm;

    /**
     * The two views arrive already resolved from the inflated tree; the field count is supplied by
     * the subclass.
     */
    protected ItemMoreBtnBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivIcon, TextView tvContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivIcon = ivIcon;
        this.tvContent = tvContent;
    }

    public abstract void setVm(@Nullable MoreBtnViewModel vm);

    /**
     * Returns whatever setVm last received, or null before the first call.
     */
    @Nullable
    public MoreBtnViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static ItemMoreBtnBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component so callers need not supply one.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemMoreBtnBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemMoreBtnBinding>inflateInternal(inflater, R.layout.item_more_btn, root, attachToRoot, component);
    }
    @NonNull
    public static ItemMoreBtnBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemMoreBtnBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Same as the parented form with no parent and attachToRoot false, so the caller decides
        // where the view goes.
        return ViewDataBinding.<ItemMoreBtnBinding>inflateInternal(inflater, R.layout.item_more_btn, null, false, component);
    }
    public static ItemMoreBtnBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemMoreBtnBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds to a view already inflated from item_more_btn rather than inflating a new tree.
        return (ItemMoreBtnBinding)bind(component, view, R.layout.item_more_btn);
    }
}
