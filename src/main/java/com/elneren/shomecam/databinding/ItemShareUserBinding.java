/*
 * Typed view holder for one row of the share-user list, built on the data binding runtime. The
 * layout's views that carry an id come in through the constructor and stay fixed. The row's
 * DeviceUserModel lives in mModel and is changed only through the subclass's setModel. Every
 * inflate and bind overload ends in the runtime with R.layout.item_share_user, so callers get a
 * binding whose views match that layout.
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
import android.widget.TextView;
import com.elneren.remotedevice.cmd.DeviceUserModel;

/**
 * Abstract binding for the item_share_user layout. Views with an id are final fields; the variables
 * change through their setters.
 */
public abstract class ItemShareUserBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final TextView tvAuth;

  @NonNull
  public final TextView tvName;

  /**
   * Read by getModel and written by the concrete setter; the annotation lets property listeners
   * hear that it changed.
   */
  @Bindable
  protected DeviceUserModel mModel;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks, and the view
   * arguments must be the matching views of the inflated layout.
   */
  protected ItemShareUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivDelete,
      TextView tvAuth,
      TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDelete = ivDelete;
    this.tvAuth = tvAuth;
    this.tvName = tvName;
  }

  public abstract void setModel(@Nullable DeviceUserModel model);

  @Nullable
  public DeviceUserModel getModel() {
    return mModel;
  }

  @NonNull
  public static ItemShareUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the app-wide default binding component; with attachToRoot false the root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShareUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemShareUserBinding>inflateInternal(inflater, R.layout.item_share_user, root, attachToRoot, component);
  }

  @NonNull
  public static ItemShareUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShareUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<ItemShareUserBinding>inflateInternal(inflater, R.layout.item_share_user, null, false, component);
  }

  @NonNull
  public static ItemShareUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShareUserBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the runtime's result, so the view passed in must be the root of an item_share_user
    // layout.
    return (ItemShareUserBinding)bind(component, view, R.layout.item_share_user);
  }
}
