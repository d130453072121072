package com.elneren.shomecam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elneren.shomecam.R;

/**
 * Typed view holder for R.layout.dlg_feed_record_list. The list is the only view exposed, and the
 * layout declares no bindable variables.
 */
public abstract class DlgFeedRecordListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  protected DlgFeedRecordListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    // Assigned only here. The field is final, so it always refers to the view found in the
    // inflated layout.
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static DlgFeedRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, which may be null if none was set.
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
  public static DlgFeedRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DlgFeedRecordListBinding>inflateInternal(inflater, R.layout.dlg_feed_record_list, root, attachToRoot, component);
  }

  @NonNull
  public static DlgFeedRecordListBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static DlgFeedRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return ViewDataBinding.<DlgFeedRecordListBinding>inflateInternal(inflater, R.layout.dlg_feed_record_list, null, false, component);
  }

  /**
   * Expects the root view of an inflated dlg_feed_record_list layout.
   */
  public static DlgFeedRecordListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.bind with a valid bindingComponent
   */
  @Deprecated
  public static DlgFeedRecordListBinding bind(@NonNull View view, @Nullable Object component) {
    return (DlgFeedRecordListBinding)bind(component, view, R.layout.dlg_feed_record_list);
  }
}
