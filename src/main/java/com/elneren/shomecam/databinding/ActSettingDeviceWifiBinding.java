/*
 * Declares typed access to the act_setting_device_wifi layout: lottieRefresh, topBar and
 * wifiListview as view fields, an activity and a view model as bindable variables, and static
 * factories that inflate the layout or attach to a tree already inflated from it. The setters are
 * abstract, so a subclass decides how a new act or vm schedules a rebind. The getters return the
 * last stored value, which is null until a setter runs. Overloads without a component argument
 * forward to their deprecated twins with DataBindingUtil's default component.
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
import android.widget.ListView;
import com.airbnb.lottie.LottieAnimationView;
import com.elneren.shomecam.feature.setting.general.SettingDeviceWifiActivity;
import com.elneren.shomecam.feature.setting.general.SettingDeviceWifiViewModel;
import com.elneren.view.TopBar;

/**
 * Abstract binding for the act_setting_device_wifi layout. Views with an id are final fields; the variables
 * change through their setters.
 */
public abstract class ActSettingDeviceWifiBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView lottieRefresh;

  @NonNull
  public final TopBar topBar;

  @NonNull
  public final ListView wifiListview;

  @Bindable
  protected SettingDeviceWifiActivity mAct;

  @Bindable
  protected SettingDeviceWifiViewModel mVm;

  /**
   * _localFieldCount sizes the base class's table of observable registrations; the views arrive
   * already located and are stored as given.
   */
  protected ActSettingDeviceWifiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView lottieRefresh,
      TopBar topBar,
      ListView wifiListview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lottieRefresh = lottieRefresh;
    this.topBar = topBar;
    this.wifiListview = wifiListview;
  }

  public abstract void setAct(@Nullable SettingDeviceWifiActivity act);

  public abstract void setVm(@Nullable SettingDeviceWifiViewModel vm);

  @Nullable
  public SettingDeviceWifiActivity getAct() {
    return mAct;
  }

  @Nullable
  public SettingDeviceWifiViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActSettingDeviceWifiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActSettingDeviceWifiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters and becomes the parent of the new tree only when
    // attachToRoot is true.
    return ViewDataBinding.<ActSettingDeviceWifiBinding>inflateInternal(inflater, R.layout.act_setting_device_wifi, root, attachToRoot, component);
  }

  @NonNull
  public static ActSettingDeviceWifiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActSettingDeviceWifiBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent the tree comes back detached, so the caller adds binding.getRoot() itself.
    return ViewDataBinding.<ActSettingDeviceWifiBinding>inflateInternal(inflater, R.layout.act_setting_device_wifi, null, false, component);
  }

  @NonNull
  public static ActSettingDeviceWifiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActSettingDeviceWifiBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a tree inflated from act_setting_device_wifi.
    return (ActSettingDeviceWifiBinding)bind(component, view, R.layout.act_setting_device_wifi);
  }
}
