/*
 * Declares the typed binding for the edit-share-user screen: a name field, three permission
 * switches and a top bar as non-null views, with the activity and view model as bindable
 * variables. An instance comes from inflating act_edit_share_user through an inflate overload or
 * from bind on a view already holding that layout. ViewDataBinding resolves the concrete
 * implementation in either case.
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
import com.elneren.shomecam.feature.setting.share.editshare.EditShareUserActivity;
import com.elneren.shomecam.feature.setting.share.editshare.EditShareUserViewModel;
import com.elneren.view.SwitchView;
import com.elneren.view.TopBar;

/**
 * Abstract binding for the act_edit_share_user layout. Views with an id are final fields; the variables
 * change through their setters.
 */
public abstract class ActEditShareUserBinding extends ViewDataBinding {
  @NonNull
  public final EditText editName;

  @NonNull
  public final SwitchView svPermissionLive;

  @NonNull
  public final SwitchView svPermissionPlayback;

  @NonNull
  public final SwitchView svPermissionSetting;

  @NonNull
  public final TopBar topBar;

  /**
   * Written only by the implementation's setters, so both getters return null until the matching
   * setter has been called.
   */
  @Bindable
  protected EditShareUserActivity mAct;

  @Bindable
  protected EditShareUserViewModel mVm;

  /**
   * Receives the five views already found by the implementation. The local field count is passed
   * to ViewDataBinding so it can size its tracking of observable fields.
   */
  protected ActEditShareUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editName,
      SwitchView svPermissionLive,
      SwitchView svPermissionPlayback,
      SwitchView svPermissionSetting,
      TopBar topBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editName = editName;
    this.svPermissionLive = svPermissionLive;
    this.svPermissionPlayback = svPermissionPlayback;
    this.svPermissionSetting = svPermissionSetting;
    this.topBar = topBar;
  }

  public abstract void setAct(@Nullable EditShareUserActivity act);

  public abstract void setVm(@Nullable EditShareUserViewModel vm);

  @Nullable
  public EditShareUserActivity getAct() {
    return mAct;
  }

  @Nullable
  public EditShareUserViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActEditShareUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component, which stays null unless the app registers one through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActEditShareUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates act_edit_share_user. When attachToRoot is false, root only supplies layout
    // parameters and the returned tree is not added to it.
    return ViewDataBinding.<ActEditShareUserBinding>inflateInternal(inflater, R.layout.act_edit_share_user, root, attachToRoot, component);
  }

  @NonNull
  public static ActEditShareUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActEditShareUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the tree is inflated detached and without parent layout parameters.
    return ViewDataBinding.<ActEditShareUserBinding>inflateInternal(inflater, R.layout.act_edit_share_user, null, false, component);
  }

  @NonNull
  public static ActEditShareUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActEditShareUserBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view inflated from act_edit_share_user, since the layout id passed here
    // decides which binding is built.
    return (ActEditShareUserBinding)bind(component, view, R.layout.act_edit_share_user);
  }
}
