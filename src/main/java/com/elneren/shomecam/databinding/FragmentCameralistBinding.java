/*
 * Holds typed references to the views of the fragment_cameralist layout and two bindable
 * variables, a DeviceListFragment and a DeviceRepository. It also offers static ways to inflate
 * that layout or to attach to a view already inflated from it. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.fragment_cameralist, filling in the default
 * binding component, or a null parent that is not attached, when the caller gives none. The
 * concrete subclass passes the located views into the constructor and implements the variable
 * setters.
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
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.elneren.remotedevice.DeviceRepository;
import com.elneren.shomecam.R;
import com.elneren.shomecam.feature.main.list.DeviceListFragment;
import com.elneren.view.TopBar;

public abstract class FragmentCameralistBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clPushRemind;

  @NonNull
  public final Guideline glV25p;

  @NonNull
  public final Guideline glV75p;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Root of the guide panel. The subclass's listener calls the fragment's openGuidePage when it is
   * clicked.
   */
  @NonNull
  public final ConstraintLayout llGuide;

  @NonNull
  public final RecyclerView rvDevice;

  @NonNull
  public final SmartRefreshLayout srlList;

  /**
   * The subclass wires its first right icon to the fragment's addAction and its second right icon
   * to changeAdapterViewType.
   */
  @NonNull
  public final TopBar topBar;

  /**
   * Clicks on this view call the fragment's clickRequestPushPermission through the subclass's
   * listener.
   */
  @NonNull
  public final TextView tvGotoOpen;

  @NonNull
  public final TextView tvGuideIntroduce;

  @NonNull
  public final TextView tvGuideTitle;

  @NonNull
  public final TextView tvRemindPushMsg;

  /**
   * The subclass's listeners read this field when a click happens, so while it is null those
   * clicks do nothing.
   */
  @Bindable
  protected DeviceListFragment mFrg;

  @Bindable
  protected DeviceRepository mDm;

  /**
   * _localFieldCount is the number of observable slots the subclass reserves, and every view
   * arrives already located and cast by that subclass.
   */
  protected FragmentCameralistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clPushRemind, Guideline glV25p, Guideline glV75p, ImageView ivIcon,
      ConstraintLayout llGuide, RecyclerView rvDevice, SmartRefreshLayout srlList, TopBar topBar,
      TextView tvGotoOpen, TextView tvGuideIntroduce, TextView tvGuideTitle,
      TextView tvRemindPushMsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clPushRemind = clPushRemind;
    this.glV25p = glV25p;
    this.glV75p = glV75p;
    this.ivIcon = ivIcon;
    this.llGuide = llGuide;
    this.rvDevice = rvDevice;
    this.srlList = srlList;
    this.topBar = topBar;
    this.tvGotoOpen = tvGotoOpen;
    this.tvGuideIntroduce = tvGuideIntroduce;
    this.tvGuideTitle = tvGuideTitle;
    this.tvRemindPushMsg = tvRemindPushMsg;
  }

  /**
   * The implementation stores the fragment and schedules a rebind; the click handlers pick up the
   * new value the next time they run.
   */
  public abstract void setFrg(@Nullable DeviceListFragment frg);

  @Nullable
  public DeviceListFragment getFrg() {
    return mFrg;
  }

  public abstract void setDm(@Nullable DeviceRepository dm);

  @Nullable
  public DeviceRepository getDm() {
    return mDm;
  }

  @NonNull
  public static FragmentCameralistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component, which may be null if none has been set.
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
  public static FragmentCameralistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated root is added to root; with false, root only supplies
    // the layout parameters.
    return ViewDataBinding.<FragmentCameralistBinding>inflateInternal(inflater, R.layout.fragment_cameralist, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCameralistBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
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
  public static FragmentCameralistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCameralistBinding>inflateInternal(inflater, R.layout.fragment_cameralist, null, false, component);
  }

  public static FragmentCameralistBinding bind(@NonNull View view) {
    // For a view already inflated from fragment_cameralist, this returns the binding for that view
    // using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.bind with a valid bindingComponent
   */
  @Deprecated
  public static FragmentCameralistBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is passed to bind, and the result is cast to this layout's binding type.
    return (FragmentCameralistBinding)bind(component, view, R.layout.fragment_cameralist);
  }
}
