/*
 * Declares the typed binding for R.layout.item_cloud_video. Eight views with ids, among them a
 * card, two guidelines and the item's ConstraintLayout, become public final fields, and an
 * ItemCloudVideoModel is the bindable variable with an abstract setter. Inflate and bind factories
 * without a component pass the default one on, and all of them end in ViewDataBinding with this
 * layout id.
 */
package com.elneren.shomecam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elneren.shomecam.R;
import com.zw.cloudstorage.ItemCloudVideoModel;

public abstract class ItemCloudVideoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView buttonCheckPic;

  @NonNull
  public final CardView cvCover;

  /**
   * Guidelines only position other constraint-layout children and draw nothing; they are fields
   * because they carry ids.
   */
  @NonNull
  public final Guideline glV11p;

  @NonNull
  public final Guideline glV92p;

  @NonNull
  public final LinearLayout llIconItem;

  /**
   * Typed as ConstraintLayout, not LinearLayout, in this layout.
   */
  @NonNull
  public final ConstraintLayout llItem;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Returned by getModel; setModel is abstract, so the concrete binding handles storing and
   * flagging it.
   */
  @Bindable
  protected ItemCloudVideoModel mModel;

  /**
   * Views arrive in the order the subclass found them; each parameter is stored unchanged.
   */
  protected ItemCloudVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView buttonCheckPic, CardView cvCover, Guideline glV11p, Guideline glV92p, LinearLayout llIconItem, ConstraintLayout llItem, TextView tvTime, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonCheckPic = buttonCheckPic;
    this.cvCover = cvCover;
    this.glV11p = glV11p;
    this.glV92p = glV92p;
    this.llIconItem = llIconItem;
    this.llItem = llItem;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  public abstract void setModel(@Nullable ItemCloudVideoModel model);

  @Nullable
  public ItemCloudVideoModel getModel() {
    return mModel;
  }

  @NonNull
  public static ItemCloudVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCloudVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates into root, attaching only when attachToRoot is true.
    return ViewDataBinding.<ItemCloudVideoBinding>inflateInternal(inflater, R.layout.item_cloud_video, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCloudVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCloudVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attachment; the caller places the returned root itself.
    return ViewDataBinding.<ItemCloudVideoBinding>inflateInternal(inflater, R.layout.item_cloud_video, null, false, component);
  }

  public static ItemCloudVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCloudVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of item_cloud_video.
    return (ItemCloudVideoBinding)bind(component, view, R.layout.item_cloud_video);
  }
}
