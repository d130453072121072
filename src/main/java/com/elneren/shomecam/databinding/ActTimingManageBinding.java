/*
 * Gives the timing management screen typed access to its top bar and to two bindable variables,
 * the view model and the activity. A concrete subclass stores both through the abstract setters.
 * The inflate and bind factories all pass R.layout.act_timing_manage to the data binding runtime,
 * and the shorter forms fill in the default component.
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

import com.elneren.shomecam.R;
import com.elneren.shomecam.feature.setting.timing.TimingManageActivity;
import com.elneren.shomecam.feature.setting.timing.TimingManageViewModel;
import com.elneren.view.TopBar;

/**
 * Abstract binding for the act_timing_manage layout. Views with an id are final fields; the variables
 * change through their setters.
 */
public abstract class ActTimingManageBinding extends ViewDataBinding {
  @NonNull
  public final TopBar topBar;

  /**
   * Both variables start null and stay null until setVm or setAct runs, so either getter can
   * return null.
   */
  @Bindable
  protected TimingManageViewModel mVm;

  @Bindable
  protected TimingManageActivity mAct;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks. The base only hands it
   * on to ViewDataBinding.
   */
  protected ActTimingManageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TopBar topBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topBar = topBar;
  }

  public abstract void setVm(@Nullable TimingManageViewModel vm);

  public abstract void setAct(@Nullable TimingManageActivity act);

  @Nullable
  public TimingManageViewModel getVm() {
    return mVm;
  }

  @Nullable
  public TimingManageActivity getAct() {
    return mAct;
  }

  /**
   * With attachToRoot true, the inflated view is added to root. Otherwise root, if given, only
   * supplies layout parameters.
   */
  @NonNull
  public static ActTimingManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActTimingManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActTimingManageBinding>inflateInternal(inflater, R.layout.act_timing_manage, root, attachToRoot, component);
  }

  @NonNull
  public static ActTimingManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActTimingManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActTimingManageBinding>inflateInternal(inflater, R.layout.act_timing_manage, null, false, component);
  }

  /**
   * Wraps an existing view. The cast expects that view to come from act_timing_manage.
   */
  @NonNull
  public static ActTimingManageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActTimingManageBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActTimingManageBinding)bind(component, view, R.layout.act_timing_manage);
  }
}
