/*
 * Declares the typed handle for the add-feed-plan layout: one final field per view the layout
 * exposes, plus the activity and view model it binds, with their setters left to a subclass.
 * Static inflate and bind methods build an instance either from the layout resource or from a view
 * already inflated. Each shorter overload fills in the default data-binding component.
 */
package com.elneren.shomecam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elneren.shomecam.R;
import com.elneren.shomecam.feature.feed.AddFeedPlanActivity;
import com.elneren.shomecam.feature.feed.AddFeedPlanViewModel;
import com.elneren.view.SwitchView;
import com.elneren.view.TopBar;

/**
 * The views are assigned once in the constructor and are final, so a binding refers to a single
 * inflated tree for its whole life.
 */
public abstract class ActAddFeedPlanBinding extends ViewDataBinding {
  public final Guideline glH90p;

  public final ImageView ivWeight;

  public final SwitchView svPlanRepeatValue;

  public final TopBar topBar;

  public final TimePicker tpTime;

  public final TextView tvAdd;

  public final TextView tvFri;

  public final TextView tvMon;

  public final TextView tvPlanRepeatTitle;

  public final TextView tvPlanWeightTitle;

  public final TextView tvPlanWeightValue;

  public final TextView tvSat;

  public final TextView tvSun;

  public final TextView tvThu;

  public final TextView tvTue;

  public final TextView tvWed;

  public final View viewWeight;

  @Bindable
  protected AddFeedPlanActivity mAct;

  @Bindable
  protected AddFeedPlanViewModel mVm;

  protected ActAddFeedPlanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline glH90p, ImageView ivWeight, SwitchView svPlanRepeatValue, TopBar topBar,
      TimePicker tpTime, TextView tvAdd, TextView tvFri, TextView tvMon, TextView tvPlanRepeatTitle,
      TextView tvPlanWeightTitle, TextView tvPlanWeightValue, TextView tvSat, TextView tvSun,
      TextView tvThu, TextView tvTue, TextView tvWed, View viewWeight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.glH90p = glH90p;
    this.ivWeight = ivWeight;
    this.svPlanRepeatValue = svPlanRepeatValue;
    this.topBar = topBar;
    this.tpTime = tpTime;
    this.tvAdd = tvAdd;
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

  public abstract void setAct(AddFeedPlanActivity act);

  public AddFeedPlanActivity getAct() {
    return mAct;
  }

  public abstract void setVm(AddFeedPlanViewModel vm);

  public AddFeedPlanViewModel getVm() {
    return mVm;
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout parameters are not
   * resolved against any container.
   */
  public static ActAddFeedPlanBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActAddFeedPlanBinding inflate(LayoutInflater inflater, Object component) {
    return (ActAddFeedPlanBinding)ViewDataBinding.inflateInternal(inflater, R.layout.act_add_feed_plan, null, false, component);
  }

  /**
   * With attachToRoot true the layout is added to root; with false, root only supplies layout
   * parameters.
   */
  public static ActAddFeedPlanBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActAddFeedPlanBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (ActAddFeedPlanBinding)ViewDataBinding.inflateInternal(inflater, R.layout.act_add_feed_plan, root, attachToRoot, component);
  }

  /**
   * Wraps a view already inflated from act_add_feed_plan; the cast assumes the view came from this
   * layout.
   */
  public static ActAddFeedPlanBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActAddFeedPlanBinding bind(View view,
      Object component) {
    return (ActAddFeedPlanBinding)bind(component, view, R.layout.act_add_feed_plan);
  }
}
