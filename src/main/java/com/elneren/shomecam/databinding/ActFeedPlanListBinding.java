/*
 * Holds the views and variables for the act_feed_plan_list layout, along with static factories
 * that inflate the layout or attach to an existing view. Callers create an instance through
 * inflate or bind, then pass in an activity and a view model with setAct and setVm, which a
 * concrete subclass implements. The getters return whatever was last set, or null before that.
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
import androidx.recyclerview.widget.RecyclerView;
import com.elneren.shomecam.feature.feed.FeedPlanListActivity;
import com.elneren.shomecam.feature.feed.FeedPlanListViewModel;
import com.elneren.view.TopBar;

/**
 * Abstract binding for the act_feed_plan_list layout: the top bar and the list of plans.
 */
public abstract class ActFeedPlanListBinding extends ViewDataBinding {
  /**
   * Final and non-null for the life of the binding; the subclass passes in the RecyclerView it
   * found while mapping the layout.
   */
  @NonNull
  public final RecyclerView rvPlans;

  @NonNull
  public final TopBar topBar;

  /**
   * Changed only through the subclass's setAct, and read when the top bar's clicks fire.
   */
  @Bindable
  protected FeedPlanListActivity mAct;

  @Bindable
  protected FeedPlanListViewModel mVm;

  /**
   * _localFieldCount is how many observable slots the subclass may watch; the subclass passes zero
   * for this layout.
   */
  protected ActFeedPlanListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvPlans,
      TopBar topBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvPlans = rvPlans;
    this.topBar = topBar;
  }

  public abstract void setAct(@Nullable FeedPlanListActivity act);

  public abstract void setVm(@Nullable FeedPlanListViewModel vm);

  @Nullable
  public FeedPlanListActivity getAct() {
    return mAct;
  }

  @Nullable
  public FeedPlanListViewModel getVm() {
    return mVm;
  }

  /**
   * Uses the default binding component, so this gives the same result as the deprecated overload
   * called with DataBindingUtil.getDefaultComponent().
   */
  @NonNull
  public static ActFeedPlanListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActFeedPlanListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActFeedPlanListBinding>inflateInternal(inflater, R.layout.act_feed_plan_list, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must add the returned root to a
   * view hierarchy itself.
   */
  @NonNull
  public static ActFeedPlanListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActFeedPlanListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActFeedPlanListBinding>inflateInternal(inflater, R.layout.act_feed_plan_list, null, false, component);
  }

  @NonNull
  public static ActFeedPlanListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActFeedPlanListBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for view under the act_feed_plan_list layout id and casts it to this
    // type.
    return (ActFeedPlanListBinding)bind(component, view, R.layout.act_feed_plan_list);
  }
}
