/*
 * Gives typed access to the views of the act_sd_timeline_playback layout and declares four bound
 * variables: a fragment, a DeviceRepository, a timeline view model and a PlayBackViewModel. Each
 * view field is final, assigned once in the constructor and marked @NonNull, so code holding the
 * binding reads the views directly without a lookup. Instances come from the static inflate and
 * bind methods, which pass this layout's resource id to ViewDataBinding. The variables are then
 * supplied through abstract setters that a concrete subclass implements, and the getters return
 * whatever is stored in the protected fields.
 */
package com.elneren.shomecam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.elneren.remotedevice.DeviceRepository;
import com.elneren.shomecam.R;
import com.elneren.shomecam.feature.playback.PlayBackViewModel;
import com.elneren.shomecam.feature.playback.sd.SDTimelinePlaybackFragment;
import com.elneren.shomecam.feature.playback.sd.SDTimelinePlaybackViewModel;
import com.elneren.view.TopBar;
import com.elneren.view.VideoRulerView;
import com.elneren.view.ZoomDragFrameLayout;

/**
 * Abstract because the four setters have no body here. The static factories return the concrete
 * subclass that ViewDataBinding resolves for this layout id.
 */
public abstract class ActSdTimelinePlaybackBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnPause;

  @NonNull
  public final ImageView btnPlay;

  /**
   * A Material CircularProgressIndicator, so its progress and indeterminate state are set through
   * that library's API on this field.
   */
  @NonNull
  public final CircularProgressIndicator circularProgressBar;

  @NonNull
  public final ConstraintLayout clBottomParent;

  @NonNull
  public final ConstraintLayout clCardPlaybackTime;

  @NonNull
  public final ConstraintLayout clFilters;

  @NonNull
  public final ConstraintLayout clFrameParent;

  @NonNull
  public final ConstraintLayout clFrameParentFull;

  @NonNull
  public final ConstraintLayout clMultipleSelect;

  @NonNull
  public final ConstraintLayout clPlaybackParent;

  @NonNull
  public final ConstraintLayout clSelectDay;

  @NonNull
  public final ConstraintLayout clZdflParent;

  @NonNull
  public final CardView cvMultipleOption;

  @NonNull
  public final CardView cvVideo2Full;

  @NonNull
  public final CardView cvVideo3Full;

  @NonNull
  public final ZoomDragFrameLayout flZd;

  @NonNull
  public final ZoomDragFrameLayout flZd2;

  @NonNull
  public final ZoomDragFrameLayout flZd3;

  @NonNull
  public final ZoomDragFrameLayout flZdFull;

  /**
   * Guideline views take no space of their own. Holding them here lets code move a guideline at
   * runtime, for example by changing guidePercent in its ConstraintLayout.LayoutParams and
   * reapplying them.
   */
  @NonNull
  public final Guideline glV50p;

  @NonNull
  public final Guideline glVertical40p;

  @NonNull
  public final Guideline glVertical45p;

  @NonNull
  public final Guideline glVertical70p;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final ImageView ivMultiple;

  @NonNull
  public final ImageView ivMultipleDownload;

  @NonNull
  public final ImageView ivMultipleRemove;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPreview;

  @NonNull
  public final ImageView ivRecordTips;

  @NonNull
  public final ImageView ivShowAll;

  @NonNull
  public final ImageView ivShowAllCam;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final ImageView ivVideo2;

  @NonNull
  public final ImageView ivVideo2Full;

  @NonNull
  public final ImageView ivVideo3;

  @NonNull
  public final ImageView ivVideo3Full;

  @NonNull
  public final ImageView ivVideoFull;

  @NonNull
  public final LinearLayout llAudioPlayback;

  @NonNull
  public final LinearLayout llFullPlayback;

  @NonNull
  public final LinearLayout llMiddleControls;

  @NonNull
  public final LinearLayout llMiddleControlsFull;

  @NonNull
  public final LinearLayout llRecordTips;

  @NonNull
  public final LinearLayout llScreenshotPlayback;

  @NonNull
  public final LinearLayout llVideoPlayback;

  /**
   * A RecyclerView shows no rows until an adapter and a layout manager are attached, and nothing
   * in this class attaches either.
   */
  @NonNull
  public final RecyclerView rvVideo;

  /**
   * A ScrollView may host only one direct child, so any content added in code must go inside that
   * child and not into svFrame itself.
   */
  @NonNull
  public final ScrollView svFrame;

  @NonNull
  public final TopBar topBar;

  @NonNull
  public final TextView tvCurrentDay;

  @NonNull
  public final TextView tvFiler;

  @NonNull
  public final TextView tvMultipleDownload;

  @NonNull
  public final TextView tvMultipleRemove;

  @NonNull
  public final TextView tvRecordTime;

  @NonNull
  public final TextView tvSelectItem;

  /**
   * Typed only as View, so only generic View calls such as setVisibility apply without a cast.
   */
  @NonNull
  public final View viewTwoCamDivide;

  @NonNull
  public final View viewTwoCamDivide2;

  @NonNull
  public final VideoRulerView vrvRule2;

  /**
   * Each bindable field is null until its setter has run. The getters return the stored value
   * without checks, so both callers and layout expressions must handle null.
   */
  @Bindable
  protected SDTimelinePlaybackFragment mFrg;

  @Bindable
  protected DeviceRepository mDm;

  /**
   * The two view models are separate variables with separate setters, so setting mVm leaves mActVm
   * untouched and the reverse.
   */
  @Bindable
  protected SDTimelinePlaybackViewModel mVm;

  @Bindable
  protected PlayBackViewModel mActVm;

  /**
   * A subclass must pass the views in exactly this parameter order. The fields are assigned by
   * position, and a mismatch between same-typed neighbours, such as the many ImageView or
   * ConstraintLayout arguments, would compile and silently swap views.
   */
  protected ActSdTimelinePlaybackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnPause, ImageView btnPlay, CircularProgressIndicator circularProgressBar,
      ConstraintLayout clBottomParent, ConstraintLayout clCardPlaybackTime,
      ConstraintLayout clFilters, ConstraintLayout clFrameParent,
      ConstraintLayout clFrameParentFull, ConstraintLayout clMultipleSelect,
      ConstraintLayout clPlaybackParent, ConstraintLayout clSelectDay, ConstraintLayout clZdflParent,
      CardView cvMultipleOption, CardView cvVideo2Full, CardView cvVideo3Full, ZoomDragFrameLayout flZd,
      ZoomDragFrameLayout flZd2, ZoomDragFrameLayout flZd3, ZoomDragFrameLayout flZdFull,
      Guideline glV50p, Guideline glVertical40p, Guideline glVertical45p, Guideline glVertical70p,
      ImageView ivFilter, ImageView ivMultiple, ImageView ivMultipleDownload,
      ImageView ivMultipleRemove, ImageView ivNext, ImageView ivPreview, ImageView ivRecordTips,
      ImageView ivShowAll, ImageView ivShowAllCam, ImageView ivVideo, ImageView ivVideo2,
      ImageView ivVideo2Full, ImageView ivVideo3, ImageView ivVideo3Full, ImageView ivVideoFull,
      LinearLayout llAudioPlayback, LinearLayout llFullPlayback, LinearLayout llMiddleControls,
      LinearLayout llMiddleControlsFull, LinearLayout llRecordTips,
      LinearLayout llScreenshotPlayback, LinearLayout llVideoPlayback, RecyclerView rvVideo,
      ScrollView svFrame, TopBar topBar, TextView tvCurrentDay, TextView tvFiler,
      TextView tvMultipleDownload, TextView tvMultipleRemove, TextView tvRecordTime,
      TextView tvSelectItem, View viewTwoCamDivide, View viewTwoCamDivide2,
      VideoRulerView vrvRule2) {
    // _localFieldCount goes to ViewDataBinding and fixes how many observables a subclass can
    // track. The views are then stored with no null checks, so the @NonNull promise depends on
    // what the subclass passes in.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPause = btnPause;
    this.btnPlay = btnPlay;
    this.circularProgressBar = circularProgressBar;
    this.clBottomParent = clBottomParent;
    this.clCardPlaybackTime = clCardPlaybackTime;
    this.clFilters = clFilters;
    this.clFrameParent = clFrameParent;
    this.clFrameParentFull = clFrameParentFull;
    this.clMultipleSelect = clMultipleSelect;
    this.clPlaybackParent = clPlaybackParent;
    this.clSelectDay = clSelectDay;
    this.clZdflParent = clZdflParent;
    this.cvMultipleOption = cvMultipleOption;
    this.cvVideo2Full = cvVideo2Full;
    this.cvVideo3Full = cvVideo3Full;
    this.flZd = flZd;
    this.flZd2 = flZd2;
    this.flZd3 = flZd3;
    this.flZdFull = flZdFull;
    this.glV50p = glV50p;
    this.glVertical40p = glVertical40p;
    this.glVertical45p = glVertical45p;
    this.glVertical70p = glVertical70p;
    this.ivFilter = ivFilter;
    this.ivMultiple = ivMultiple;
    this.ivMultipleDownload = ivMultipleDownload;
    this.ivMultipleRemove = ivMultipleRemove;
    this.ivNext = ivNext;
    this.ivPreview = ivPreview;
    this.ivRecordTips = ivRecordTips;
    this.ivShowAll = ivShowAll;
    this.ivShowAllCam = ivShowAllCam;
    this.ivVideo = ivVideo;
    this.ivVideo2 = ivVideo2;
    this.ivVideo2Full = ivVideo2Full;
    this.ivVideo3 = ivVideo3;
    this.ivVideo3Full = ivVideo3Full;
    this.ivVideoFull = ivVideoFull;
    this.llAudioPlayback = llAudioPlayback;
    this.llFullPlayback = llFullPlayback;
    this.llMiddleControls = llMiddleControls;
    this.llMiddleControlsFull = llMiddleControlsFull;
    this.llRecordTips = llRecordTips;
    this.llScreenshotPlayback = llScreenshotPlayback;
    this.llVideoPlayback = llVideoPlayback;
    this.rvVideo = rvVideo;
    this.svFrame = svFrame;
    this.topBar = topBar;
    this.tvCurrentDay = tvCurrentDay;
    this.tvFiler = tvFiler;
    this.tvMultipleDownload = tvMultipleDownload;
    this.tvMultipleRemove = tvMultipleRemove;
    this.tvRecordTime = tvRecordTime;
    this.tvSelectItem = tvSelectItem;
    this.viewTwoCamDivide = viewTwoCamDivide;
    this.viewTwoCamDivide2 = viewTwoCamDivide2;
    this.vrvRule2 = vrvRule2;
  }

  /**
   * Each setter accepts null, so a variable can be cleared. What a change triggers, such as a
   * rebind, is up to the implementing subclass.
   */
  public abstract void setFrg(@Nullable SDTimelinePlaybackFragment frg);

  public abstract void setDm(@Nullable DeviceRepository dm);

  public abstract void setVm(@Nullable SDTimelinePlaybackViewModel vm);

  public abstract void setActVm(@Nullable PlayBackViewModel actVm);

  /**
   * Returns the stored fragment, or null if none has been stored yet.
   */
  @Nullable
  public SDTimelinePlaybackFragment getFrg() {
    return mFrg;
  }

  @Nullable
  public DeviceRepository getDm() {
    return mDm;
  }

  @Nullable
  public SDTimelinePlaybackViewModel getVm() {
    return mVm;
  }

  @Nullable
  public PlayBackViewModel getActVm() {
    return mActVm;
  }

  /**
   * Uses the default DataBindingComponent. With attachToRoot false, root only supplies layout
   * parameters and the returned binding's root is not yet a child of root.
   */
  @NonNull
  public static ActSdTimelinePlaybackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form taking an explicit component. This overload and the two-argument one below
   * both pass R.layout.act_sd_timeline_playback to inflateInternal, and the other overloads
   * delegate to them.
   */
  @NonNull
  @Deprecated
  public static ActSdTimelinePlaybackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActSdTimelinePlaybackBinding>inflateInternal(inflater, R.layout.act_sd_timeline_playback, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the root view gets no layout parameters until the caller adds it to a
   * container.
   */
  @NonNull
  public static ActSdTimelinePlaybackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActSdTimelinePlaybackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActSdTimelinePlaybackBinding>inflateInternal(inflater, R.layout.act_sd_timeline_playback, null, false, component);
  }

  /**
   * Binds a view that is already inflated. The view must come from act_sd_timeline_playback,
   * because the lookup uses that layout id.
   */
  @NonNull
  public static ActSdTimelinePlaybackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActSdTimelinePlaybackBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActSdTimelinePlaybackBinding)bind(component, view, R.layout.act_sd_timeline_playback);
  }
}
