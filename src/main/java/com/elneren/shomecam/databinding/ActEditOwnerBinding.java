/*
 * Declares the typed binding for the edit-owner screen: two text inputs and a top bar as non-null
 * views, plus the activity and view model as bindable variables. An instance comes from inflating
 * act_edit_owner or from bind on an existing view. In both cases ViewDataBinding supplies the
 * concrete implementation for the layout.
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
import android.widget.EditText;
import com.elneren.shomecam.feature.setting.share.editowner.EditOwnerActivity;
import com.elneren.shomecam.feature.setting.share.editowner.EditOwnerViewModel;
import com.elneren.view.TopBar;

/**
 * Abstract binding for the act_edit_owner layout. Views with an id are final fields; the variables
 * change through their setters.
 */
public abstract class ActEditOwnerBinding extends ViewDataBinding {
  @NonNull
  public final EditText etInput1;

  @NonNull
  public final EditText etInput2;

  @NonNull
  public final TopBar topBar;

  /**
   * Assigned only by the subclass setters, so getAct and getVm return null before setAct or setVm
   * runs.
   */
  @Bindable
  protected EditOwnerActivity mAct;

  @Bindable
  protected EditOwnerViewModel mVm;

  /**
   * Views arrive already located by the implementation's tree walk. The field count is handed to
   * ViewDataBinding for observable-field tracking.
   */
  protected ActEditOwnerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etInput1,
      EditText etInput2,
      TopBar topBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etInput1 = etInput1;
    this.etInput2 = etInput2;
    this.topBar = topBar;
  }

  public abstract void setAct(@Nullable EditOwnerActivity act);

  public abstract void setVm(@Nullable EditOwnerViewModel vm);

  @Nullable
  public EditOwnerActivity getAct() {
    return mAct;
  }

  @Nullable
  public EditOwnerViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActEditOwnerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the global default component, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActEditOwnerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root contributes layout parameters but the new tree stays
    // detached.
    return ViewDataBinding.<ActEditOwnerBinding>inflateInternal(inflater, R.layout.act_edit_owner, root, attachToRoot, component);
  }

  @NonNull
  public static ActEditOwnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActEditOwnerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so root-derived layout parameters are absent.
    return ViewDataBinding.<ActEditOwnerBinding>inflateInternal(inflater, R.layout.act_edit_owner, null, false, component);
  }

  @NonNull
  public static ActEditOwnerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActEditOwnerBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from act_edit_owner for the cast and the layout lookup to match.
    return (ActEditOwnerBinding)bind(component, view, R.layout.act_edit_owner);
  }
}
