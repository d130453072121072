/*
 * Abstract binding for act_edit_feed_plan. It holds the layout's views as public final fields: the
 * weight image and value, the repeat switch, the time picker, seven weekday text views and the top
 * bar. It also holds the EditFeedPlanViewModel and EditFeedPlanActivity variables. setVm and
 * setAct are left to a subclass. The static inflate and bind methods resolve a concrete binding
 * through ViewDataBinding with R.layout.act_edit_feed_plan, using the default component when none
 * is passed.
 */
package com.elneren.shomecam.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.elneren.shomecam.R;
import com.elneren.shomecam.feature.feed.EditFeedPlanActivity;
import com.elneren.shomecam.feature.feed.EditFeedPlanViewModel;
import com.elneren.view.SwitchView;
import com.elneren.view.TopBar;

public abstract class ActEditFeedPlanBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivWeight;
    @NonNull
    public final SwitchView svPlanRepeatValue;
    @NonNull
    public final TopBar topBar;
    @NonNull
    public final TimePicker tpTime;
    @NonNull
    public final TextView tvFri;
    @NonNull
    public final TextView tvMon;
    @NonNull
    public final TextView tvPlanRepeatTitle;
    @NonNull
    public final TextView tvPlanWeightTitle;
    @NonNull
    public final TextView tvPlanWeightValue;
    @NonNull
    public final TextView tvSat;
    @NonNull
    public final TextView tvSun;
    @NonNull
    public final TextView tvThu;
    @NonNull
    public final TextView tvTue;
    @NonNull
    public final TextView tvWed;
    /**
     * Typed as a plain View, so callers get no widget-specific methods from it.
     */
    @NonNull
    public final View viewWeight;
  @Bindable
    protected EditFeedPlanViewModel mVm;
  @Bindable
    protected EditFeedPlanActivity mAct;

    /**
     * The subclass must pass views in this exact parameter order; each one is stored as given,
     * with no checks.
     */
    protected ActEditFeedPlanBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivWeight, SwitchView svPlanRepeatValue, TopBar topBar, TimePicker tpTime
        , TextView tvFri, TextView tvMon, TextView tvPlanRepeatTitle, TextView tvPlanWeightTitle
        , TextView tvPlanWeightValue, TextView tvSat, TextView tvSun, TextView tvThu, TextView tvTue
        , TextView tvWed, View viewWeight) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivWeight = ivWeight;
        this.svPlanRepeatValue = svPlanRepeatValue;
        this.topBar = topBar;
        this.tpTime = tpTime;
        this.tvFri = tvFri;
        this.tvMon = tvMon;
        this.tvPlanRepeatTitle = tvPlanRepeatTitle;
        this.tvPlanWeightTitle = tvPlanWeightTitle;
        this.tvPlanWeightValue = tvPlanWeightValue;
        this.tvSat = tvSat;
        this.tvSun = tvSun;
        this.tvThu = tvThu;
        this.tvTue = tvTue;
        this.tvWed = tvWed;
        this.viewWeight = viewWeight;
    }
    /**
     * A subclass decides which dirty bits a new view model sets and which views it refreshes.
     */
    public abstract void setVm(@Nullable EditFeedPlanViewModel vm);

    @Nullable
    public EditFeedPlanViewModel getVm() {
        return mVm;
    }
    public abstract void setAct(@Nullable EditFeedPlanActivity act);

    @Nullable
    public EditFeedPlanActivity getAct() {
        return mAct;
    }

    @NonNull
    public static ActEditFeedPlanBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Passes the default component on, so all paths reach inflateInternal with the same layout
        // id.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActEditFeedPlanBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ActEditFeedPlanBinding>inflateInternal(inflater, R.layout.act_edit_feed_plan, root, attachToRoot, component);
    }
    @NonNull
    public static ActEditFeedPlanBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActEditFeedPlanBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and never attaches, so the caller must place the root view
        // itself.
        return androidx.databinding.ViewDataBinding.<ActEditFeedPlanBinding>inflateInternal(inflater, R.layout.act_edit_feed_plan, null, false, component);
    }
    public static ActEditFeedPlanBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActEditFeedPlanBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The view must be the root of an act_edit_feed_plan layout; otherwise the cast to this
        // type fails.
        return (ActEditFeedPlanBinding)bind(component, view, R.layout.act_edit_feed_plan);
    }
}
