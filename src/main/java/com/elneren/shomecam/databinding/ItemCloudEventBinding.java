/*
 * Declares the typed binding for R.layout.item_cloud_event. Two text views, an image view and the
 * item's LinearLayout are exposed as public final fields, and one ItemCloudEventViewModel is the
 * bindable variable with an abstract setter. Factories without a component pass
 * DataBindingUtil.getDefaultComponent() to the ones that take it, which inflate or bind through
 * ViewDataBinding with this layout id.
 */
package com.elneren.shomecam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elneren.shomecam.R;
import com.elneren.shomecam.feature.playback.cloud.ItemCloudEventViewModel;

public abstract class ItemCloudEventBinding extends ViewDataBinding {
  @NonNull
  public final TextView alarmLogLeft;

  @NonNull
  public final TextView alarmLogTime;

  @NonNull
  public final ImageView buttonCheckPic;

  @NonNull
  public final LinearLayout llItem;

  /**
   * Returned by getVm; setVm is abstract, so the concrete binding decides how a new value is
   * stored and flagged.
   */
  @Bindable
  protected ItemCloudEventViewModel mVm;

  /**
   * Receives the views already found in the inflated layout; the subclass chooses
   * _localFieldCount.
   */
  protected ItemCloudEventBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView alarmLogLeft, TextView alarmLogTime, ImageView buttonCheckPic, LinearLayout llItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alarmLogLeft = alarmLogLeft;
    this.alarmLogTime = alarmLogTime;
    this.buttonCheckPic = buttonCheckPic;
    this.llItem = llItem;
  }

  public abstract void setVm(@Nullable ItemCloudEventViewModel vm);

  @Nullable
  public ItemCloudEventViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ItemCloudEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCloudEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates into root, attaching only when attachToRoot is true.
    return ViewDataBinding.<ItemCloudEventBinding>inflateInternal(inflater, R.layout.item_cloud_event, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCloudEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCloudEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller adds the root to a view group
    // itself.
    return ViewDataBinding.<ItemCloudEventBinding>inflateInternal(inflater, R.layout.item_cloud_event, null, false, component);
  }

  public static ItemCloudEventBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCloudEventBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of item_cloud_event.
    return (ItemCloudEventBinding)bind(component, view, R.layout.item_cloud_event);
  }
}
