/*
 * Declares the typed handle for the cloud playback layout R.layout.activity_cloud_all: one public
 * final field for each named view, resolved once when the binding is built. It also holds three
 * bindable variables: a fragment, that fragment's view model and a playback view model. The static
 * factories hand the layout id to ViewDataBinding, either inflating a fresh tree or wrapping a
 * view that already exists, and return the binding typed to this class. After creation the caller
 * supplies the variables through setFrg, setVm and setActVm. Those setters are abstract, while the
 * getters return the stored fields.
 */
package com.elneren.shomecam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elneren.shomecam.R;
import com.elneren.shomecam.feature.playback.PlayBackViewModel;
import com.elneren.shomecam.feature.playback.cloud.CloudAllOssFragment;
import com.elneren.shomecam.feature.playback.cloud.CloudAllOssViewModel;
import com.elneren.view.TopBar;
import com.elneren.view.ZoomDragFrameLayout;

/**
 * The suppression covers the unchecked cast in bind and the calls from the plain factories into
 * their deprecated component overloads.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public abstract class ActivityCloudAllBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clFilters;
    @NonNull
    public final ConstraintLayout clFrameParentFull;
    @NonNull
    public final ConstraintLayout clRemind;
    @NonNull
    public final ConstraintLayout clSelectDay;
    @NonNull
    public final ZoomDragFrameLayout fl1;
    @NonNull
    public final ZoomDragFrameLayout flZdFull;
    @NonNull
    public final ConstraintLayout frameLayout;
    @NonNull
    public final Guideline glVertical40p;
    @NonNull
    public final ImageView ivEmpty;
    @NonNull
    public final ImageView ivFilter;
    @NonNull
    public final ImageView ivFullscreen;
    @NonNull
    public final ImageView ivNext;
    @NonNull
    public final ImageView ivPreview;
    @NonNull
    public final ImageView ivRemind;
    @NonNull
    public final ImageView ivVideo;
    @NonNull
    public final ImageView ivVideo2;
    @NonNull
    public final ImageView ivVideoFull;
    @NonNull
    public final LinearLayout llMiddleControlsFull;
    @NonNull
    public final RecyclerView rvCloudVideo;
    @NonNull
    public final SeekBar seekBarProgress;
    @NonNull
    public final TopBar topBar;
    @NonNull
    public final TextView tvCurrentDay;
    @NonNull
    public final TextView tvCurrentTime;
    @NonNull
    public final TextView tvEmpty;
    @NonNull
    public final TextView tvFiler;
    @NonNull
    public final TextView tvRemind;
    @NonNull
    public final TextView tvRemindBtn;
    @NonNull
    public final TextView tvRemindFakeTf;
    @NonNull
    public final TextView tvRight;
    @NonNull
    public final TextView tvTotalTime;
    // The three bindable fields start null. They change only through the abstract setters, and the
    // getters return whatever was last stored, including null.
    @Bindable
    protected CloudAllOssFragment mFrg;
    @Bindable
    protected CloudAllOssViewModel mVm;
    @Bindable
    protected PlayBackViewModel mActVm;

    // Takes every view in field order. Several parameters share a type, for example ten TextViews,
    // so a subclass that passes two of them in the wrong order still compiles but binds the wrong
    // views.
    protected ActivityCloudAllBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout clFilters, ConstraintLayout clFrameParentFull,
            ConstraintLayout clRemind, ConstraintLayout clSelectDay, ZoomDragFrameLayout fl1,
            ZoomDragFrameLayout flZdFull, ConstraintLayout frameLayout, Guideline glVertical40p,
            ImageView ivEmpty, ImageView ivFilter, ImageView ivFullscreen, ImageView ivNext,
            ImageView ivPreview, ImageView ivRemind, ImageView ivVideo, ImageView ivVideo2,
            ImageView ivVideoFull, LinearLayout llMiddleControlsFull, RecyclerView rvCloudVideo,
            SeekBar seekBarProgress, TopBar topBar, TextView tvCurrentDay, TextView tvCurrentTime,
            TextView tvEmpty, TextView tvFiler, TextView tvRemind, TextView tvRemindBtn,
            TextView tvRemindFakeTf, TextView tvRight, TextView tvTotalTime) {
        // _localFieldCount sets how many observable slots the base class allocates for the
        // concrete binding to track.
        super(_bindingComponent, _root, _localFieldCount);
        this.clFilters = clFilters;
        this.clFrameParentFull = clFrameParentFull;
        this.clRemind = clRemind;
        this.clSelectDay = clSelectDay;
        this.fl1 = fl1;
        this.flZdFull = flZdFull;
        this.frameLayout = frameLayout;
        this.glVertical40p = glVertical40p;
        this.ivEmpty = ivEmpty;
        this.ivFilter = ivFilter;
        this.ivFullscreen = ivFullscreen;
        this.ivNext = ivNext;
        this.ivPreview = ivPreview;
        this.ivRemind = ivRemind;
        this.ivVideo = ivVideo;
        this.ivVideo2 = ivVideo2;
        this.ivVideoFull = ivVideoFull;
        this.llMiddleControlsFull = llMiddleControlsFull;
        this.rvCloudVideo = rvCloudVideo;
        this.seekBarProgress = seekBarProgress;
        this.topBar = topBar;
        this.tvCurrentDay = tvCurrentDay;
        this.tvCurrentTime = tvCurrentTime;
        this.tvEmpty = tvEmpty;
        this.tvFiler = tvFiler;
        this.tvRemind = tvRemind;
        this.tvRemindBtn = tvRemindBtn;
        this.tvRemindFakeTf = tvRemindFakeTf;
        this.tvRight = tvRight;
        this.tvTotalTime = tvTotalTime;
    }

    // Abstract, so the concrete binding decides how a new fragment is stored and when the views
    // rebind.
    public abstract void setFrg(@Nullable CloudAllOssFragment frg);

    @Nullable
    public CloudAllOssFragment getFrg() {
        return mFrg;
    }

    public abstract void setVm(@Nullable CloudAllOssViewModel vm);

    @Nullable
    public CloudAllOssViewModel getVm() {
        return mVm;
    }

    // The playback view model is held apart from the fragment's own view model, so both can be
    // bound at the same time.
    public abstract void setActVm(@Nullable PlayBackViewModel actVm);

    @Nullable
    public PlayBackViewModel getActVm() {
        return mActVm;
    }

    @NonNull
    public static ActivityCloudAllBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is null when the app never set one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCloudAllBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated tree is added to root; otherwise root only supplies
        // layout params.
        return ViewDataBinding.<ActivityCloudAllBinding>inflateInternal(inflater, R.layout.activity_cloud_all, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityCloudAllBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCloudAllBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates without a parent, so nothing is attached and no parent layout params apply.
        return ViewDataBinding.<ActivityCloudAllBinding>inflateInternal(inflater, R.layout.activity_cloud_all, null, false, component);
    }

    // Wraps a view already inflated from activity_cloud_all instead of inflating a new tree.
    public static ActivityCloudAllBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCloudAllBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id lets ViewDataBinding pick the binding class for this view, and the result
        // is cast to this type.
        return (ActivityCloudAllBinding)bind(component, view, R.layout.activity_cloud_all);
    }
}
