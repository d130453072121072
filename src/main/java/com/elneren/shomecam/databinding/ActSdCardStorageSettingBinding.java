/*
 * Holds typed references to the views of the act_sd_card_storage_setting layout and to the two
 * variables that the layout reads: an activity and a view model. Callers get an instance from one
 * of the static inflate or bind methods, each of which ends in ViewDataBinding with this layout's
 * resource id. The variables are then passed in through the abstract setters, which a concrete
 * subclass implements.
 */
package com.elneren.shomecam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elneren.shomecam.R;
import com.elneren.shomecam.feature.setting.cardstorage.SDCardStorageSettingActivity;
import com.elneren.shomecam.feature.setting.cardstorage.SDCardStorageSettingViewModel;
import com.elneren.view.SwitchView;
import com.elneren.view.TopBar;

/**
 * Declared abstract because setAct and setVm have no body here, so every instance comes from a
 * concrete subclass that the static factories return through ViewDataBinding.
 */
public abstract class ActSdCardStorageSettingBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llLoopRecord;

  @NonNull
  public final LinearLayout llRecordAudio;

  @NonNull
  public final LinearLayout llRecordTime;

  @NonNull
  public final SwitchView svLoopRecord;

  @NonNull
  public final SwitchView svRecordAudio;

  @NonNull
  public final TopBar topBar;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvRecordMode;

  /**
   * Backing field for setAct and getAct. It stays null until a subclass stores a value, and the
   * getter returns it without any check.
   */
  @Bindable
  protected SDCardStorageSettingActivity mAct;

  @Bindable
  protected SDCardStorageSettingViewModel mVm;

  /**
   * The view arguments are stored as given in the final fields. _localFieldCount goes to the
   * superclass and fixes how many observable slots a subclass may register.
   */
  protected ActSdCardStorageSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llLoopRecord, LinearLayout llRecordAudio, LinearLayout llRecordTime,
      SwitchView svLoopRecord, SwitchView svRecordAudio, TopBar topBar, TextView tvDuration,
      TextView tvRecordMode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llLoopRecord = llLoopRecord;
    this.llRecordAudio = llRecordAudio;
    this.llRecordTime = llRecordTime;
    this.svLoopRecord = svLoopRecord;
    this.svRecordAudio = svRecordAudio;
    this.topBar = topBar;
    this.tvDuration = tvDuration;
    this.tvRecordMode = tvRecordMode;
  }

  /**
   * Null is accepted, so an implementation must work without an activity set.
   */
  public abstract void setAct(@Nullable SDCardStorageSettingActivity act);

  public abstract void setVm(@Nullable SDCardStorageSettingViewModel vm);

  @Nullable
  public SDCardStorageSettingActivity getAct() {
    return mAct;
  }

  @Nullable
  public SDCardStorageSettingViewModel getVm() {
    return mVm;
  }

  /**
   * Uses the default DataBindingComponent. When attachToRoot is false, the inflated root is not
   * added to root, which then only supplies layout parameters, as with LayoutInflater.
   */
  @NonNull
  public static ActSdCardStorageSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActSdCardStorageSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActSdCardStorageSettingBinding>inflateInternal(inflater, R.layout.act_sd_card_storage_setting, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the root view to a
   * container itself.
   */
  @NonNull
  public static ActSdCardStorageSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActSdCardStorageSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActSdCardStorageSettingBinding>inflateInternal(inflater, R.layout.act_sd_card_storage_setting, null, false, component);
  }

  /**
   * Expects a view inflated from act_sd_card_storage_setting, because the lookup uses that layout
   * id.
   */
  @NonNull
  public static ActSdCardStorageSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActSdCardStorageSettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActSdCardStorageSettingBinding)bind(component, view, R.layout.act_sd_card_storage_setting);
  }
}
