/*
 * Holds the views and the two bound variables of the act_add_share_user layout, and offers the
 * ways to get an instance: inflating the layout or binding a root that is already inflated. Each
 * inflate and bind overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() on to a deprecated overload, which calls ViewDataBinding
 * with R.layout.act_add_share_user. The constructor fixes the view fields once, and the abstract
 * setters, which a subclass implements, store mAct and mVm. The getters just read those fields
 * back, so they return null until a setter has run.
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
import android.widget.EditText;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.elneren.shomecam.feature.setting.share.add.AddShareUserActivity;
import com.elneren.shomecam.feature.setting.share.add.AddShareUserViewModel;
import com.elneren.view.SwitchView;
import com.elneren.view.TopBar;

/**
 * Abstract binding for the act_add_share_user layout. Views with an id are final fields; the variables
 * change through their setters.
 */
public abstract class ActAddShareUserBinding extends ViewDataBinding {
  /**
   * In the implementing class the three ConstraintLayout fields numbered 1 to 3 get click
   * listeners, while the ImageView fields with the same numbers get none.
   */
  @NonNull
  public final ConstraintLayout clQrcodeExpiredTime1;

  @NonNull
  public final ConstraintLayout clQrcodeExpiredTime2;

  @NonNull
  public final ConstraintLayout clQrcodeExpiredTime3;

  @NonNull
  public final EditText editName;

  @NonNull
  public final ImageView ivQrcodeExpiredTime1;

  @NonNull
  public final ImageView ivQrcodeExpiredTime2;

  @NonNull
  public final ImageView ivQrcodeExpiredTime3;

  @NonNull
  public final SwitchView svPermissionLive;

  @NonNull
  public final SwitchView svPermissionPlayback;

  @NonNull
  public final SwitchView svPermissionSetting;

  @NonNull
  public final TopBar topBar;

  @Bindable
  protected AddShareUserActivity mAct;

  @Bindable
  protected AddShareUserViewModel mVm;

  /**
   * _localFieldCount is the number of observed fields the binding tracks, and the implementing
   * class passes 0. The view arguments arrive already cast from the bindings array, in the order
   * the fields are declared.
   */
  protected ActAddShareUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clQrcodeExpiredTime1,
      ConstraintLayout clQrcodeExpiredTime2,
      ConstraintLayout clQrcodeExpiredTime3,
      EditText editName,
      ImageView ivQrcodeExpiredTime1,
      ImageView ivQrcodeExpiredTime2,
      ImageView ivQrcodeExpiredTime3,
      SwitchView svPermissionLive,
      SwitchView svPermissionPlayback,
      SwitchView svPermissionSetting,
      TopBar topBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clQrcodeExpiredTime1 = clQrcodeExpiredTime1;
    this.clQrcodeExpiredTime2 = clQrcodeExpiredTime2;
    this.clQrcodeExpiredTime3 = clQrcodeExpiredTime3;
    this.editName = editName;
    this.ivQrcodeExpiredTime1 = ivQrcodeExpiredTime1;
    this.ivQrcodeExpiredTime2 = ivQrcodeExpiredTime2;
    this.ivQrcodeExpiredTime3 = ivQrcodeExpiredTime3;
    this.svPermissionLive = svPermissionLive;
    this.svPermissionPlayback = svPermissionPlayback;
    this.svPermissionSetting = svPermissionSetting;
    this.topBar = topBar;
  }

  /**
   * The implementation stores the value, sets a dirty bit and requests a rebind. A null value is
   * allowed and makes the clicks that need the activity do nothing.
   */
  public abstract void setAct(@Nullable AddShareUserActivity act);

  /**
   * The same contract holds for the view model: with null, the three row clicks do nothing.
   */
  public abstract void setVm(@Nullable AddShareUserViewModel vm);

  @Nullable
  public AddShareUserActivity getAct() {
    return mAct;
  }

  @Nullable
  public AddShareUserViewModel getVm() {
    return mVm;
  }

  /**
   * root supplies the layout parameters and, when attachToRoot is true, becomes the parent of the
   * inflated tree.
   */
  @NonNull
  public static ActAddShareUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActAddShareUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActAddShareUserBinding>inflateInternal(inflater, R.layout.act_add_share_user, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller places the returned root itself,
   * for example through setContentView(binding.getRoot()).
   */
  @NonNull
  public static ActAddShareUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActAddShareUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActAddShareUserBinding>inflateInternal(inflater, R.layout.act_add_share_user, null, false, component);
  }

  /**
   * view must be the root of a layout inflated from act_add_share_user.
   */
  @NonNull
  public static ActAddShareUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActAddShareUserBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the layout id maps to this binding type.
    return (ActAddShareUserBinding)bind(component, view, R.layout.act_add_share_user);
  }
}
