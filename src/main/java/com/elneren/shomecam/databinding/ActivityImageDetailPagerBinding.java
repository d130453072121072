/*
 * Declares the typed handle for the image detail pager layout. It exposes the pager and its
 * indicator text as public final fields, and holds the activity variable that the layout's
 * expressions read. Every static inflate and bind method ends in ViewDataBinding's inflateInternal
 * or bind with this layout's id. The overloads without a component fill in DataBindingUtil's
 * default component. The concrete subclass supplies setAct and the dirty-flag bookkeeping, and
 * getAct returns the field that setter writes.
 */
package com.elneren.shomecam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.elneren.shomecam.R;
import com.elneren.shomecam.feature.album.screenshot.ImagePagerActivity;

/**
 * Base binding for R.layout.activity_image_detail_pager: the pager of snapshots, the "n/total"
 * indicator and the activity variable.
 */
public abstract class ActivityImageDetailPagerBinding extends ViewDataBinding {
    @NonNull
    public final TextView indicator;
    @NonNull
    public final ViewPager2 pager;
    /**
     * Written only by the subclass's setAct, which assigns it before announcing the change, so
     * getAct already sees the new activity when listeners run.
     */
    @Bindable
    protected ImagePagerActivity mAct;

    /**
     * The subclass finds these views in the inflated hierarchy and passes them in, together with
     * the number of observable slots it registers (0 for this layout).
     */
    protected ActivityImageDetailPagerBinding(Object _bindingComponent, View _root,
            int _localFieldCount, TextView indicator, ViewPager2 pager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.indicator = indicator;
        this.pager = pager;
    }

    public abstract void setAct(@Nullable ImagePagerActivity act);

    @Nullable
    public ImagePagerActivity getAct() {
        return mAct;
    }

    @NonNull
    public static ActivityImageDetailPagerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityImageDetailPagerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot only matters with a non-null root; the two-argument form passes null and
        // false, so the caller attaches the returned root view itself.
        return ViewDataBinding.<ActivityImageDetailPagerBinding>inflateInternal(inflater, R.layout.activity_image_detail_pager, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityImageDetailPagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityImageDetailPagerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityImageDetailPagerBinding>inflateInternal(inflater, R.layout.activity_image_detail_pager, null, false, component);
    }

    public static ActivityImageDetailPagerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityImageDetailPagerBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from activity_image_detail_pager.
        return (ActivityImageDetailPagerBinding)bind(component, view, R.layout.activity_image_detail_pager);
    }
}
