/*
 * Gives typed access to seven views of R.layout.act_setting as public final fields and carries two
 * nullable layout variables, a SettingViewModel and a SettingActivity. The variables live in
 * protected @Bindable fields that only the abstract setters, implemented by a subclass, write;
 * getVm and getAct return them and give null until they are set. The views arrive through the
 * protected constructor and each is stored once. All static factories end in inflateInternal or
 * bind with R.layout.act_setting, and the overloads without a component use
 * DataBindingUtil.getDefaultComponent().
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.elneren.shomecam.feature.setting.SettingActivity;
import com.elneren.shomecam.feature.setting.SettingViewModel;
import com.elneren.view.TopBar;

/**
 * Abstract binding for the act_setting layout. Views with an id are final fields; the variables
 * change through their setters.
 */
public abstract class ActSettingBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clShare;

  @NonNull
  public final ImageView ivDeviceIcon;

  @NonNull
  public final LinearLayout llFlipLifeRight;

  @NonNull
  public final TopBar topBar;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvDeviceId;

  @NonNull
  public final TextView tvDeviceName;

  @Bindable
  protected SettingViewModel mVm;

  @Bindable
  protected SettingActivity mAct;

  protected ActSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clShare,
      ImageView ivDeviceIcon,
      LinearLayout llFlipLifeRight,
      TopBar topBar,
      TextView tvDelete,
      TextView tvDeviceId,
      TextView tvDeviceName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clShare = clShare;
    this.ivDeviceIcon = ivDeviceIcon;
    this.llFlipLifeRight = llFlipLifeRight;
    this.topBar = topBar;
    this.tvDelete = tvDelete;
    this.tvDeviceId = tvDeviceId;
    this.tvDeviceName = tvDeviceName;
  }

  /**
   * Abstract, so the subclass decides how storing the view model marks bindings dirty and triggers
   * a rebind.
   */
  public abstract void setVm(@Nullable SettingViewModel vm);

  public abstract void setAct(@Nullable SettingActivity act);

  @Nullable
  public SettingViewModel getVm() {
    return mVm;
  }

  @Nullable
  public SettingActivity getAct() {
    return mAct;
  }

  @NonNull
  public static ActSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActSettingBinding>inflateInternal(inflater, R.layout.act_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add getRoot() to a
    // container.
    return ViewDataBinding.<ActSettingBinding>inflateInternal(inflater, R.layout.act_setting, null, false, component);
  }

  @NonNull
  public static ActSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts what ViewDataBinding.bind returns for the act_setting id to this type.
    return (ActSettingBinding)bind(component, view, R.layout.act_setting);
  }
}
