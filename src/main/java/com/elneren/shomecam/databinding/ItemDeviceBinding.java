/*
 * Gives typed access to the views of the device list item layout and holds the item view model and
 * list adapter that the item is bound to. Each static inflate and bind factory resolves against
 * R.layout.item_device through ViewDataBinding. The overloads without a component pass
 * DataBindingUtil's default component to the deprecated ones. A concrete subclass supplies setVm
 * and setAdapter, which store into mVm and mAdapter so the plain getters return what was last set.
 */
package com.elneren.shomecam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elneren.shomecam.R;
import com.elneren.shomecam.feature.main.list.DeviceListAdapter;
import com.elneren.shomecam.feature.main.list.DeviceListItemViewModel;

public abstract class ItemDeviceBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clBottomBtns;

  @NonNull
  public final ConstraintLayout clCameraStatus;

  @NonNull
  public final ConstraintLayout clCardPlayback;

  @NonNull
  public final ConstraintLayout clCloudPlayback;

  @NonNull
  public final ConstraintLayout clRefresh;

  @NonNull
  public final ConstraintLayout clSetting;

  @NonNull
  public final ConstraintLayout clStatusGroup;

  @NonNull
  public final Guideline glV25p;

  @NonNull
  public final Guideline glV975p;

  @NonNull
  public final ImageView ivBtn;

  @NonNull
  public final ImageView ivBtnRefresh;

  @NonNull
  public final ImageView ivCameraStatus;

  @NonNull
  public final ImageView ivCard;

  @NonNull
  public final ImageView ivCloud;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final ImageView ivSnapshot;

  @NonNull
  public final TextView tvCard;

  @NonNull
  public final TextView tvCheckBle;

  @NonNull
  public final TextView tvCloud;

  @NonNull
  public final TextView tvDevName;

  @NonNull
  public final TextView tvDevStatus;

  @NonNull
  public final TextView tvSetting;

  /**
   * Read back by getVm. It is written by the subclass's setVm, which also marks the binding dirty
   * and requests a rebind, so assigning the field directly would leave the views stale.
   */
  @Bindable
  protected DeviceListItemViewModel mVm;

  /**
   * Receives every click and long-click callback of the item. It is written by the subclass's
   * setAdapter and read afresh at each click.
   */
  @Bindable
  protected DeviceListAdapter mAdapter;

  /**
   * Receives each view already resolved from the inflated hierarchy, in exactly this parameter
   * order, and keeps them as final references. _localFieldCount sizes the base class's table of
   * observed fields.
   */
  protected ItemDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clBottomBtns, ConstraintLayout clCameraStatus,
      ConstraintLayout clCardPlayback, ConstraintLayout clCloudPlayback,
      ConstraintLayout clRefresh, ConstraintLayout clSetting, ConstraintLayout clStatusGroup,
      Guideline glV25p, Guideline glV975p, ImageView ivBtn, ImageView ivBtnRefresh,
      ImageView ivCameraStatus, ImageView ivCard, ImageView ivCloud, ImageView ivSetting,
      ImageView ivSnapshot, TextView tvCard, TextView tvCheckBle, TextView tvCloud,
      TextView tvDevName, TextView tvDevStatus, TextView tvSetting) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBottomBtns = clBottomBtns;
    this.clCameraStatus = clCameraStatus;
    this.clCardPlayback = clCardPlayback;
    this.clCloudPlayback = clCloudPlayback;
    this.clRefresh = clRefresh;
    this.clSetting = clSetting;
    this.clStatusGroup = clStatusGroup;
    this.glV25p = glV25p;
    this.glV975p = glV975p;
    this.ivBtn = ivBtn;
    this.ivBtnRefresh = ivBtnRefresh;
    this.ivCameraStatus = ivCameraStatus;
    this.ivCard = ivCard;
    this.ivCloud = ivCloud;
    this.ivSetting = ivSetting;
    this.ivSnapshot = ivSnapshot;
    this.tvCard = tvCard;
    this.tvCheckBle = tvCheckBle;
    this.tvCloud = tvCloud;
    this.tvDevName = tvDevName;
    this.tvDevStatus = tvDevStatus;
    this.tvSetting = tvSetting;
  }

  /**
   * Abstract so that the implementing binding can record the change and schedule a rebind. Passing
   * null makes every view fed by the model fall back to its default value.
   */
  public abstract void setVm(@Nullable DeviceListItemViewModel vm);

  @Nullable
  public DeviceListItemViewModel getVm() {
    return mVm;
  }

  public abstract void setAdapter(@Nullable DeviceListAdapter adapter);

  @Nullable
  public DeviceListAdapter getAdapter() {
    return mAdapter;
  }

  /**
   * Inflates R.layout.item_device. With attachToRoot false, root only supplies layout parameters
   * and the caller adds the returned root view itself.
   */
  @NonNull
  public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that takes an explicit binding component. The non-deprecated variants call
   * it with the default component.
   */
  @Deprecated
  @NonNull
  public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDeviceBinding>inflateInternal(inflater, R.layout.item_device, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the returned root has no layout parameters
   * from a container.
   */
  @NonNull
  public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemDeviceBinding>inflateInternal(inflater, R.layout.item_device, null, false, component);
  }

  /**
   * Binds an already inflated view. The view must have come from R.layout.item_device, and the
   * result is cast to this type.
   */
  @NonNull
  public static ItemDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemDeviceBinding)bind(component, view, R.layout.item_device);
  }
}
