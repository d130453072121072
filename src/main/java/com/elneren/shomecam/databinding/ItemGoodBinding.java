/*
 * Provides typed handles for a card layout and a slot for its vm, while a subclass does the actual
 * binding through setVm. The static inflate and bind methods all hand R.layout.item_good to the
 * data-binding library and cast the result back to this type. Callers therefore receive a binding
 * whose nine view fields are already resolved, ready for a vm to be set.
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
 * Base type for the item_good layout, one cloud plan on sale. It holds the vm variable, an
 * ItemProductViewModel.
 */
public abstract class ItemGoodBinding extends ViewDataBinding {

    /**
     * The card's main content container, exposed so callers can reach it directly.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clPrimaryContent;
    @NonNull
    public final android.widget.TextView tvCoverTime;
    @NonNull
    public final android.widget.TextView tvNewPrice;
    @NonNull
    public final android.widget.TextView tvNewPriceIcon;
    @NonNull
    public final android.widget.TextView tvOldPrice;
    @NonNull
    public final android.widget.TextView tvOldPriceIcon;
    @NonNull
    public final android.widget.TextView tvSpendEveryday;
    @NonNull
    public final android.widget.TextView tvTime;
    @NonNull
    public final android.widget.TextView tvTips;
    /**
     * Backing field for the vm variable; only the subclass's setVm writes it, and getVm reads it
     * back.
     */
    @Bindable
    protected com.elneren.shomecam.feature.pay.ItemProductViewModel mVm;

    /**
     * Takes the views in the order the subclass cast them. The field count comes from the
     * subclass, since only it knows what its expressions observe.
     */
    protected ItemGoodBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout clPrimaryContent
        , android.widget.TextView tvCoverTime
        , android.widget.TextView tvNewPrice
        , android.widget.TextView tvNewPriceIcon
        , android.widget.TextView tvOldPrice
        , android.widget.TextView tvOldPriceIcon
        , android.widget.TextView tvSpendEveryday
        , android.widget.TextView tvTime
        , android.widget.TextView tvTips
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clPrimaryContent = clPrimaryContent;
        this.tvCoverTime = tvCoverTime;
        this.tvNewPrice = tvNewPrice;
        this.tvNewPriceIcon = tvNewPriceIcon;
        this.tvOldPrice = tvOldPrice;
        this.tvOldPriceIcon = tvOldPriceIcon;
        this.tvSpendEveryday = tvSpendEveryday;
        this.tvTime = tvTime;
        this.tvTips = tvTips;
    }

    public abstract void setVm(@Nullable com.elneren.shomecam.feature.pay.ItemProductViewModel Vm);
    /**
     * Null until setVm runs, or after setVm is given null.
     */
    @Nullable
    public com.elneren.shomecam.feature.pay.ItemProductViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static ItemGoodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the library's default component. With attachToRoot false, the root only supplies
        // layout parameters and the caller adds the view itself.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemGoodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemGoodBinding>inflateInternal(inflater, com.elneren.shomecam.R.layout.item_good, root, attachToRoot, component);
    }

    @NonNull
    public static ItemGoodBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemGoodBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the layout parameters on the XML root are not resolved
        // against any container until the view is added somewhere.
        return ViewDataBinding.<ItemGoodBinding>inflateInternal(inflater, com.elneren.shomecam.R.layout.item_good, null, false, component);
    }

    public static ItemGoodBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemGoodBinding bind(@NonNull View view, @Nullable Object component) {
        // Finds or creates the binding for a view already inflated from item_good instead of
        // inflating again.
        return (ItemGoodBinding)bind(component, view, com.elneren.shomecam.R.layout.item_good);
    }
}
