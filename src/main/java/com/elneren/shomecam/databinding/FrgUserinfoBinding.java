/*
 * Holds typed references to the views of the frg_userinfo layout and one bindable FragmentUserInfo
 * variable. It also offers static ways to inflate that layout or to attach a binding to a view
 * already inflated from it. The inflate overloads end in ViewDataBinding.inflateInternal with
 * R.layout.frg_userinfo, filling in the default binding component and, for the short form, a null
 * parent that is not attached. A concrete subclass supplies the located views to the constructor
 * and implements setFrg.
 */
package com.elneren.shomecam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elneren.shomecam.R;
import com.elneren.shomecam.feature.main.userinfo.FragmentUserInfo;

public abstract class FrgUserinfoBinding extends ViewDataBinding {
  @NonNull
  public final Guideline glH30p;

  @NonNull
  public final ImageView ivUserIcon;

  @NonNull
  public final LinearLayout llAlbum;

  @NonNull
  public final LinearLayout llCheckVersion;

  @NonNull
  public final LinearLayout llContactUs;

  @NonNull
  public final LinearLayout llPush;

  @NonNull
  public final LinearLayout llYh;

  @NonNull
  public final LinearLayout llYs;

  /**
   * Stored by the subclass's setFrg and returned by getFrg; it is null until set.
   */
  @Bindable
  protected FragmentUserInfo mFrg;

  /**
   * _localFieldCount is the number of observable slots the subclass reserves, and the view
   * arguments are this layout's views, already located and cast by that subclass.
   */
  protected FrgUserinfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline glH30p, ImageView ivUserIcon, LinearLayout llAlbum, LinearLayout llCheckVersion,
      LinearLayout llContactUs, LinearLayout llPush, LinearLayout llYh, LinearLayout llYs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.glH30p = glH30p;
    this.ivUserIcon = ivUserIcon;
    this.llAlbum = llAlbum;
    this.llCheckVersion = llCheckVersion;
    this.llContactUs = llContactUs;
    this.llPush = llPush;
    this.llYh = llYh;
    this.llYs = llYs;
  }

  public abstract void setFrg(@Nullable FragmentUserInfo frg);

  @Nullable
  public FragmentUserInfo getFrg() {
    return mFrg;
  }

  @NonNull
  public static FrgUserinfoBinding inflate(@NonNull LayoutInflater inflater,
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
  public static FrgUserinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated root is added to root; with false, root only supplies
    // the layout parameters.
    return ViewDataBinding.<FrgUserinfoBinding>inflateInternal(inflater, R.layout.frg_userinfo, root, attachToRoot, component);
  }

  @NonNull
  public static FrgUserinfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the caller must add the returned root view itself.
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
  public static FrgUserinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FrgUserinfoBinding>inflateInternal(inflater, R.layout.frg_userinfo, null, false, component);
  }

  public static FrgUserinfoBinding bind(@NonNull View view) {
    // For a view already inflated from frg_userinfo, this returns its binding using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.bind with a valid bindingComponent
   */
  @Deprecated
  public static FrgUserinfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is passed to bind, and the result is cast to this layout's binding type.
    return (FrgUserinfoBinding)bind(component, view, R.layout.frg_userinfo);
  }
}
