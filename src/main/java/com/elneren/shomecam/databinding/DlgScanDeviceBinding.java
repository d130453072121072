package com.elneren.shomecam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elneren.shomecam.R;
import com.elneren.view.BottomScanResultDialog;

/**
 * View holder for R.layout.dlg_scan_device with one variable, dlg. The text of dlg.scanDeviceSize
 * is shown in a TextView that has no field here.
 */
public abstract class DlgScanDeviceBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvBle;

  @NonNull
  public final TextView tvOpenBleRemind;

  /**
   * May be null. In that case the subclass shows no text and watches no field.
   */
  @Bindable
  protected BottomScanResultDialog mDlg;

  protected DlgScanDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView rvBle, TextView tvOpenBleRemind) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvBle = rvBle;
    this.tvOpenBleRemind = tvOpenBleRemind;
  }

  /**
   * Implementations must raise a flag and schedule a rebind. Assigning mDlg directly would leave
   * the view stale.
   */
  public abstract void setDlg(@Nullable BottomScanResultDialog dlg);

  @Nullable
  public BottomScanResultDialog getDlg() {
    // Returns the last value passed to setDlg, or null if none was passed.
    return mDlg;
  }

  @NonNull
  public static DlgScanDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate with a valid bindingComponent
   */
  @NonNull
  @Deprecated
  public static DlgScanDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DlgScanDeviceBinding>inflateInternal(inflater, R.layout.dlg_scan_device, root, attachToRoot, component);
  }

  @NonNull
  public static DlgScanDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate with a valid bindingComponent
   */
  @NonNull
  @Deprecated
  public static DlgScanDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root keeps no layout params from a container.
    return ViewDataBinding.<DlgScanDeviceBinding>inflateInternal(inflater, R.layout.dlg_scan_device, null, false, component);
  }

  public static DlgScanDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.bind with a valid bindingComponent
   */
  @Deprecated
  public static DlgScanDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a dlg_scan_device layout.
    return (DlgScanDeviceBinding)bind(component, view, R.layout.dlg_scan_device);
  }
}
