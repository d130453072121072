/*
 * Declares the typed binding for R.layout.activity_setting_sdcard. The top bar and the two
 * capacity text views with ids become public final fields. A view model and the owning activity
 * are bindable variables whose setters are left abstract. The inflate overloads without a
 * component pass DataBindingUtil.getDefaultComponent() to the overloads that take one, and those
 * call ViewDataBinding.inflateInternal with this layout; bind does the same for a view that was
 * already inflated.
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
import com.elneren.shomecam.feature.setting.general.SettingSDCardActivity;
import com.elneren.shomecam.feature.setting.general.SettingSDCardViewModel;
import com.elneren.view.TopBar;

/**
 * Abstract binding for the activity_setting_sdcard layout. Views with an id are final fields; the variables
 * change through their setters.
 */
public abstract class ActivitySettingSdcardBinding extends ViewDataBinding {
  @NonNull
  public final TopBar topBar;

  @NonNull
  public final TextView tvRemain;

  @NonNull
  public final TextView tvTotal;

  /**
   * Written by the subclass's setVm, which also flags a rebind; getVm returns this field as it
   * stands.
   */
  @Bindable
  protected SettingSDCardViewModel mVm;

  @Bindable
  protected SettingSDCardActivity mAct;

  /**
   * The views arrive already found by the subclass; _localFieldCount is the number of observable
   * slots it will register, 4 in ActivitySettingSdcardBindingImpl.
   */
  protected ActivitySettingSdcardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TopBar topBar,
      TextView tvRemain,
      TextView tvTotal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topBar = topBar;
    this.tvRemain = tvRemain;
    this.tvTotal = tvTotal;
  }

  /**
   * Abstract so the implementation can set its dirty bit and notify the change when it stores the
   * value.
   */
  public abstract void setVm(@Nullable SettingSDCardViewModel vm);

  public abstract void setAct(@Nullable SettingSDCardActivity act);

  @Nullable
  public SettingSDCardViewModel getVm() {
    return mVm;
  }

  @Nullable
  public SettingSDCardActivity getAct() {
    return mAct;
  }

  @NonNull
  public static ActivitySettingSdcardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingSdcardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout into root, attaching it only when attachToRoot is true, and returns the
    // binding the library created for it.
    return ViewDataBinding.<ActivitySettingSdcardBinding>inflateInternal(inflater, R.layout.activity_setting_sdcard, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingSdcardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingSdcardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivitySettingSdcardBinding>inflateInternal(inflater, R.layout.activity_setting_sdcard, null, false, component);
  }

  @NonNull
  public static ActivitySettingSdcardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingSdcardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of activity_setting_sdcard.
    return (ActivitySettingSdcardBinding)bind(component, view, R.layout.activity_setting_sdcard);
  }
}
