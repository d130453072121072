/*
 * Declares the two switch views, the top bar and the two bindable variables, activity and view
 * model, of the act_cloud_storage_setting layout. It provides static inflate and bind helpers that
 * all lead to that layout id. A subclass passes the views to the constructor and implements both
 * setters. The getters return only the stored values.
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
import com.elneren.shomecam.feature.setting.cloudstorage.CloudStorageSettingActivity;
import com.elneren.shomecam.feature.setting.cloudstorage.CloudStorageSettingViewModel;
import com.elneren.view.SwitchView;
import com.elneren.view.TopBar;

public abstract class ActCloudStorageSettingBinding extends ViewDataBinding {
  /**
   * Both switches have ids but no expressions; the subclass passes them in from its bindings
   * array.
   */
  @NonNull
  public final SwitchView svAudioSwitch;

  @NonNull
  public final SwitchView svUploadSwitch;

  @NonNull
  public final TopBar topBar;

  @Bindable
  protected CloudStorageSettingActivity mAct;

  @Bindable
  protected CloudStorageSettingViewModel mVm;

  /**
   * _localFieldCount sizes the base class's table of observable registrations, one slot per
   * observable field the subclass watches.
   */
  protected ActCloudStorageSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwitchView svAudioSwitch, SwitchView svUploadSwitch, TopBar topBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.svAudioSwitch = svAudioSwitch;
    this.svUploadSwitch = svUploadSwitch;
    this.topBar = topBar;
  }

  /**
   * Abstract so that the subclass decides which dirty bit a new activity marks.
   */
  public abstract void setAct(@Nullable CloudStorageSettingActivity act);

  @Nullable
  public CloudStorageSettingActivity getAct() {
    return mAct;
  }

  public abstract void setVm(@Nullable CloudStorageSettingViewModel vm);

  @Nullable
  public CloudStorageSettingViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActCloudStorageSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component and delegates to the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActCloudStorageSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the view is returned
    // unattached.
    return ViewDataBinding.<ActCloudStorageSettingBinding>inflateInternal(inflater, R.layout.act_cloud_storage_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActCloudStorageSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActCloudStorageSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false give a detached root view.
    return ViewDataBinding.<ActCloudStorageSettingBinding>inflateInternal(inflater, R.layout.act_cloud_storage_setting, null, false, component);
  }

  public static ActCloudStorageSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActCloudStorageSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the binding mapper which binding to build for a view already inflated
    // from this layout.
    return (ActCloudStorageSettingBinding)bind(component, view, R.layout.act_cloud_storage_setting);
  }
}
