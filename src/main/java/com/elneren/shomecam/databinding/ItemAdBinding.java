/*
 * Declares the binding type for the item_ad layout. It exposes the root ConstraintLayout as clRoot
 * and holds two bindable variables, vm and adapter, whose setters are left to a subclass. Every
 * static inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.item_ad. The overloads that take no component pass
 * DataBindingUtil.getDefaultComponent() instead.
 */
package com.elneren.shomecam.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.elneren.shomecam.feature.main.list.DeviceListAdapter;
import com.elneren.shomecam.feature.main.list.DeviceListItemViewModel;

public abstract class ItemAdBinding extends ViewDataBinding {
  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clRoot;
  // variables
  @Bindable
  protected DeviceListItemViewModel mVm;
  @Bindable
  protected DeviceListAdapter mAdapter;

  /**
   * _localFieldCount tells the base class how many observables the subclass may register. clRoot
   * is stored exactly as passed.
   */
  protected ItemAdBinding(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.constraintlayout.widget.ConstraintLayout clRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
  }
  public abstract void setVm(@Nullable DeviceListItemViewModel Vm);
  @Nullable
  public DeviceListItemViewModel getVm() {
    return mVm;
  }
  public abstract void setAdapter(@Nullable DeviceListAdapter Adapter);
  @Nullable
  public DeviceListAdapter getAdapter() {
    return mAdapter;
  }
  @NonNull
  public static ItemAdBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated view is added to root or only sized against it.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAdBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<ItemAdBinding>inflateInternal(inflater, com.elneren.shomecam.R.layout.item_ad, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAdBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // No parent is passed, so the inflated view is not attached and gets no layout params from a
    // container.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAdBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<ItemAdBinding>inflateInternal(inflater, com.elneren.shomecam.R.layout.item_ad, null, false, component);
  }

  public static ItemAdBinding bind(@NonNull android.view.View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAdBinding bind(@NonNull android.view.View view, @Nullable Object component) {
    // bind resolves the binding for the view against the item_ad layout id, and the result is cast
    // to this type.
    return (ItemAdBinding)bind(component, view, com.elneren.shomecam.R.layout.item_ad);
  }
}
