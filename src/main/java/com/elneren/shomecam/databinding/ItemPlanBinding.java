/*
 * Abstract binding for the item_plan layout. It exposes the layout's switch and three text views
 * as public fields and holds the bindable vm and adapter, which a subclass's setters fill. Static
 * inflate and bind factories build an instance for that layout. Callers pass a view model and
 * adapter through setVm and setAdapter and read them back through the getters.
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

public abstract class ItemPlanBinding extends ViewDataBinding {

@NonNull
    public final com.elneren.view.SwitchView svEnable;
    @NonNull
    public final android.widget.TextView tvTime;
    @NonNull
    public final android.widget.TextView tvWeekday;
    @NonNull
    public final android.widget.TextView tvWeight;
    @Bindable
    protected com.elneren.shomecam.feature.feed.ItemFeedPlanViewModel mVm;
    @Bindable
    protected com.elneren.shomecam.feature.feed.FeedPlanAdapter mAdapter;

    /**
     * _localFieldCount tells the base class how many observable slots the subclass will register;
     * the subclass finds the views before passing them in.
     */
    protected ItemPlanBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.elneren.view.SwitchView svEnable
        , android.widget.TextView tvTime
        , android.widget.TextView tvWeekday
        , android.widget.TextView tvWeight
        ) {
        super(_bindingComponent, _root, _localFieldCount);
            this.svEnable = svEnable;
            this.tvTime = tvTime;
            this.tvWeekday = tvWeekday;
            this.tvWeight = tvWeight;
    }

    public abstract void setVm(@Nullable com.elneren.shomecam.feature.feed.ItemFeedPlanViewModel vm);

    @Nullable
    public com.elneren.shomecam.feature.feed.ItemFeedPlanViewModel getVm() {
        return mVm;
    }

    public abstract void setAdapter(@Nullable com.elneren.shomecam.feature.feed.FeedPlanAdapter adapter);

    @Nullable
    public com.elneren.shomecam.feature.feed.FeedPlanAdapter getAdapter() {
        return mAdapter;
    }

    /**
     * attachToRoot chooses whether the inflated view is added to root; the default component comes
     * from DataBindingUtil.
     */
    @NonNull
    public static ItemPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemPlanBinding>inflateInternal(inflater, com.elneren.shomecam.R.layout.item_plan, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent and without attaching.
     */
    @NonNull
    public static ItemPlanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemPlanBinding>inflateInternal(inflater, com.elneren.shomecam.R.layout.item_plan, null, false, component);
    }

    /**
     * For a view already inflated from item_plan; the cast in the two-argument form needs the view
     * to come from that layout.
     */
    public static ItemPlanBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemPlanBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemPlanBinding)bind(component, view, com.elneren.shomecam.R.layout.item_plan);
    }
}
