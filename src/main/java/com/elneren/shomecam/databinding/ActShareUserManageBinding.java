/*
 * Offers typed access to the act_share_user_manage layout: clMainUser, rvUser and topBar as final
 * fields, and an activity and a view model as bindable variables whose setters a subclass
 * supplies. Getters return the last stored value, which is null before any setter runs. The
 * factories without a component argument pass DataBindingUtil's default component to the
 * deprecated ones. Those either inflate the layout by id or attach to a view already inflated from
 * it.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.elneren.shomecam.feature.setting.share.ShareUserManageActivity;
import com.elneren.shomecam.feature.setting.share.ShareUserManageViewModel;
import com.elneren.view.TopBar;

/**
 * Abstract binding for the act_share_user_manage layout. Views with an id are final fields; the variables
 * change through their setters.
 */
public abstract class ActShareUserManageBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clMainUser;

  @NonNull
  public final RecyclerView rvUser;

  @NonNull
  public final TopBar topBar;

  @Bindable
  protected ShareUserManageActivity mAct;

  @Bindable
  protected ShareUserManageViewModel mVm;

  /**
   * _localFieldCount tells the base class how many observable fields can be registered; the views
   * are stored exactly as passed.
   */
  protected ActShareUserManageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clMainUser,
      RecyclerView rvUser,
      TopBar topBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clMainUser = clMainUser;
    this.rvUser = rvUser;
    this.topBar = topBar;
  }

  public abstract void setAct(@Nullable ShareUserManageActivity act);

  public abstract void setVm(@Nullable ShareUserManageViewModel vm);

  @Nullable
  public ShareUserManageActivity getAct() {
    return mAct;
  }

  @Nullable
  public ShareUserManageViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActShareUserManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActShareUserManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters and receives the new tree as a child only when attachToRoot
    // is true.
    return ViewDataBinding.<ActShareUserManageBinding>inflateInternal(inflater, R.layout.act_share_user_manage, root, attachToRoot, component);
  }

  @NonNull
  public static ActShareUserManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActShareUserManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The tree is created without a parent, so the caller adds binding.getRoot() where needed.
    return ViewDataBinding.<ActShareUserManageBinding>inflateInternal(inflater, R.layout.act_share_user_manage, null, false, component);
  }

  @NonNull
  public static ActShareUserManageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActShareUserManageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a tree inflated from act_share_user_manage.
    return (ActShareUserManageBinding)bind(component, view, R.layout.act_share_user_manage);
  }
}
