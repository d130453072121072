/*
 * Holds the views and variables for act_general_setting, along with static factories that inflate
 * the layout or attach to an existing view. The views that need direct access (the cover image,
 * two switches and the top bar) are public final fields set once by the constructor. The activity
 * and view model are set through abstract setters that a subclass implements, and the getters
 * return whatever was last set, or null before that.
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
import com.elneren.shomecam.feature.setting.general.GeneralSettingActivity;
import com.elneren.shomecam.feature.setting.general.GeneralSettingViewModel;
import com.elneren.view.SwitchView;
import com.elneren.view.TopBar;

/**
 * Abstract binding for the act_general_setting layout. Views with an id are final fields; the variables
 * change through their setters.
 */
public abstract class ActGeneralSettingBinding extends ViewDataBinding {
  /**
   * The subclass fills this from slot 2 of its mapped views and drives it from the view model's
   * cover image url.
   */
  @NonNull
  public final ImageView ivVideo;

  /**
   * Neither SwitchView has a binding expression; the subclass finds both by id.
   */
  @NonNull
  public final SwitchView svHorizontal;

  @NonNull
  public final SwitchView svVertical;

  @NonNull
  public final TopBar topBar;

  /**
   * Receives every click on this screen through the subclass's callbacks.
   */
  @Bindable
  protected GeneralSettingActivity mAct;

  /**
   * Supplies the observable fields whose values fill the screen's text, image and row states.
   */
  @Bindable
  protected GeneralSettingViewModel mVm;

  /**
   * _localFieldCount tells the base class how many observables may be registered at once; the
   * subclass passes 11.
   */
  protected ActGeneralSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivVideo,
      SwitchView svHorizontal,
      SwitchView svVertical,
      TopBar topBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivVideo = ivVideo;
    this.svHorizontal = svHorizontal;
    this.svVertical = svVertical;
    this.topBar = topBar;
  }

  public abstract void setAct(@Nullable GeneralSettingActivity act);

  public abstract void setVm(@Nullable GeneralSettingViewModel vm);

  @Nullable
  public GeneralSettingActivity getAct() {
    return mAct;
  }

  @Nullable
  public GeneralSettingViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActGeneralSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the deprecated overload with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActGeneralSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActGeneralSettingBinding>inflateInternal(inflater, R.layout.act_general_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActGeneralSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActGeneralSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent, the layout root's own layout params are not applied against any parent,
    // and nothing is attached.
    return ViewDataBinding.<ActGeneralSettingBinding>inflateInternal(inflater, R.layout.act_general_setting, null, false, component);
  }

  @NonNull
  public static ActGeneralSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActGeneralSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found or created for view under the act_general_setting layout id.
    return (ActGeneralSettingBinding)bind(component, view, R.layout.act_general_setting);
  }
}
