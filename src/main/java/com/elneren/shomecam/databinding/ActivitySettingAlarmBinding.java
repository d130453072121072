/*
 * Declares the typed handle for the alarm settings layout. Four switch rows, three value text
 * views and the top bar are public final fields, next to the view model and activity variables
 * that the layout's expressions read. Every inflate and bind method resolves through
 * ViewDataBinding with R.layout.activity_setting_alarm. The overloads without a component fill in
 * DataBindingUtil's default component. setVm and setAct are left to the subclass, which pairs each
 * assignment with a dirty flag, a property notification and a rebind request.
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
import android.widget.TextView;
import com.elneren.shomecam.feature.setting.alarm.SettingAlarmActivity;
import com.elneren.shomecam.feature.setting.alarm.SettingAlarmViewModel;
import com.elneren.view.SwitchView;
import com.elneren.view.TopBar;

/**
 * Abstract binding for the activity_setting_alarm layout. Views with an id are final fields; the variables
 * change through their setters.
 */
public abstract class ActivitySettingAlarmBinding extends ViewDataBinding {
  @NonNull
  public final SwitchView svAlarmPush;

  @NonNull
  public final SwitchView svHumanPosition;

  @NonNull
  public final SwitchView svHumanTrack;

  @NonNull
  public final SwitchView svMoveDetect;

  @NonNull
  public final TopBar topBar;

  @NonNull
  public final TextView tvPirDelayTime;

  @NonNull
  public final TextView tvPirsensitive;

  @NonNull
  public final TextView tvVideoDuration;

  /**
   * Backs getVm; the subclass's executeBindings reads three boolean observables from it.
   */
  @Bindable
  protected SettingAlarmViewModel mVm;

  /**
   * Backs getAct; the subclass's click callbacks read it at click time, not at bind time.
   */
  @Bindable
  protected SettingAlarmActivity mAct;

  /**
   * The subclass passes 3 for _localFieldCount, one slot for each view model observable it
   * watches.
   */
  protected ActivitySettingAlarmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwitchView svAlarmPush,
      SwitchView svHumanPosition,
      SwitchView svHumanTrack,
      SwitchView svMoveDetect,
      TopBar topBar,
      TextView tvPirDelayTime,
      TextView tvPirsensitive,
      TextView tvVideoDuration) {
    super(_bindingComponent, _root, _localFieldCount);
    this.svAlarmPush = svAlarmPush;
    this.svHumanPosition = svHumanPosition;
    this.svHumanTrack = svHumanTrack;
    this.svMoveDetect = svMoveDetect;
    this.topBar = topBar;
    this.tvPirDelayTime = tvPirDelayTime;
    this.tvPirsensitive = tvPirsensitive;
    this.tvVideoDuration = tvVideoDuration;
  }

  public abstract void setVm(@Nullable SettingAlarmViewModel vm);

  public abstract void setAct(@Nullable SettingAlarmActivity act);

  @Nullable
  public SettingAlarmViewModel getVm() {
    return mVm;
  }

  @Nullable
  public SettingAlarmActivity getAct() {
    return mAct;
  }

  @NonNull
  public static ActivitySettingAlarmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingAlarmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot true adds the inflated layout to root.
    return ViewDataBinding.<ActivitySettingAlarmBinding>inflateInternal(inflater, R.layout.activity_setting_alarm, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingAlarmBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null root and false, the caller places the returned root view.
    return ViewDataBinding.<ActivitySettingAlarmBinding>inflateInternal(inflater, R.layout.activity_setting_alarm, null, false, component);
  }

  @NonNull
  public static ActivitySettingAlarmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingAlarmBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_setting_alarm.
    return (ActivitySettingAlarmBinding)bind(component, view, R.layout.activity_setting_alarm);
  }
}
