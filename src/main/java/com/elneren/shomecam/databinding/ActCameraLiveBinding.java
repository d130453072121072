/*
 * Declares the views of the act_camera_live layout: zoom-and-drag frame layouts, image views, card
 * views, constraint and linear layouts, a RecyclerView, a Lottie animation view and text views. It
 * also declares three bindable variables, for the view model, a DeviceRepository and the activity.
 * A subclass hands every view to the constructor, which keeps each one in a public final field
 * that callers can reach directly, and implements the three setters. The getters return only what
 * those setters stored. Static inflate and bind helpers all lead to the layout id
 * R.layout.act_camera_live.
 */
package com.elneren.shomecam.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.airbnb.lottie.LottieAnimationView;
import com.elneren.remotedevice.DeviceRepository;
import com.elneren.shomecam.R;
import com.elneren.shomecam.feature.live.CameraLiveActivity;
import com.elneren.shomecam.feature.live.CameraLiveViewModel;
import com.elneren.view.TopBar;
import com.elneren.view.ZoomDragFrameLayout;

/**
 * Base binding for R.layout.act_camera_live: the live video views, PTZ pad, feeder card and bottom
 * controls, with the view model, device repository and activity variables.
 */
public abstract class ActCameraLiveBinding extends ViewDataBinding {
    /**
     * The five btnPtz fields are typed as plain View, so code using them can rely only on View
     * methods such as setOnClickListener.
     */
    @NonNull
    public final View btnPtzCer;
    @NonNull
    public final View btnPtzDown;
    @NonNull
    public final View btnPtzLeft;
    @NonNull
    public final View btnPtzRight;
    @NonNull
    public final View btnPtzUp;
    @NonNull
    public final ConstraintLayout clBottomControls;
    @NonNull
    public final ConstraintLayout clBottomParent;
    @NonNull
    public final ConstraintLayout clFrameParentFull;
    @NonNull
    public final ConstraintLayout clLottie;
    @NonNull
    public final ConstraintLayout clZdflParent;
    @NonNull
    public final CardView cvMiddleFeed;
    @NonNull
    public final CardView cvVideo2Full;
    @NonNull
    public final CardView cvVideo3Full;
    @NonNull
    public final ConstraintLayout flBg;
    @NonNull
    public final ConstraintLayout flBgFull;
    /**
     * ZoomDragFrameLayout is the custom container type of the three flZd fields; the binding only
     * stores them, and any zoom or drag setup happens in code that uses these fields.
     */
    @NonNull
    public final ZoomDragFrameLayout flZd;
    @NonNull
    public final ZoomDragFrameLayout flZd2;
    @NonNull
    public final ZoomDragFrameLayout flZdFull;
    @NonNull
    public final ImageView ivAp;
    @NonNull
    public final ImageView ivManualDecrease;
    @NonNull
    public final ImageView ivManualIncrease;
    @NonNull
    public final ImageView ivRecordTips;
    @NonNull
    public final ImageView ivShowAllCam;
    @NonNull
    public final ImageView ivVideo;
    @NonNull
    public final ImageView ivVideo2;
    @NonNull
    public final ImageView ivVideo2Full;
    @NonNull
    public final ImageView ivVideo3Full;
    @NonNull
    public final ImageView ivVideoFull;
    @NonNull
    public final LinearLayout llAudio;
    @NonNull
    public final LinearLayout llFullscreen;
    @NonNull
    public final LinearLayout llMiddleControlsFull;
    @NonNull
    public final LinearLayout llMore;
    @NonNull
    public final LinearLayout llRecordTips;
    @NonNull
    public final LinearLayout llResSize;
    @NonNull
    public final LinearLayout llScreenshot;
    @NonNull
    public final LinearLayout llTalk;
    /**
     * A LottieAnimationView, so the animation it shows is started and stopped through the Lottie
     * API on this field.
     */
    @NonNull
    public final LottieAnimationView lottieSpeaking;
    @NonNull
    public final RecyclerView rvFeatures;
    @NonNull
    public final TopBar topBar;
    @NonNull
    public final TextView tvCurrentWeight;
    @NonNull
    public final TextView tvFeedPlanTitle;
    @NonNull
    public final TextView tvFeedPlanValue;
    @NonNull
    public final TextView tvFeedRecordTitle;
    @NonNull
    public final TextView tvFeedRecordValue;
    @NonNull
    public final TextView tvManual;
    @NonNull
    public final TextView tvRecordTime;
    @NonNull
    public final TextView tvRemindAp;
    @NonNull
    public final View viewFeedPlan;
    @NonNull
    public final View viewFeedRecord;
    @NonNull
    public final View viewTwoCamDivide;
    @Bindable
    protected CameraLiveViewModel mVm;
    @Bindable
    protected DeviceRepository mDm;
    @Bindable
    protected CameraLiveActivity mAct;

    /**
     * The parameters come in the same order as the fields, and many share a type (View, ImageView,
     * TextView, ConstraintLayout, LinearLayout). A subclass that swaps two of them would still
     * compile but would bind the wrong views, so the order must match exactly.
     */
    protected ActCameraLiveBinding(Object _bindingComponent, View _root, int _localFieldCount, View btnPtzCer, View btnPtzDown, View btnPtzLeft, View btnPtzRight, View btnPtzUp, ConstraintLayout clBottomControls, ConstraintLayout clBottomParent, ConstraintLayout clFrameParentFull, ConstraintLayout clLottie, ConstraintLayout clZdflParent, CardView cvMiddleFeed, CardView cvVideo2Full, CardView cvVideo3Full, ConstraintLayout flBg, ConstraintLayout flBgFull, ZoomDragFrameLayout flZd, ZoomDragFrameLayout flZd2, ZoomDragFrameLayout flZdFull, ImageView ivAp, ImageView ivManualDecrease, ImageView ivManualIncrease, ImageView ivRecordTips, ImageView ivShowAllCam, ImageView ivVideo, ImageView ivVideo2, ImageView ivVideo2Full, ImageView ivVideo3Full, ImageView ivVideoFull, LinearLayout llAudio, LinearLayout llFullscreen, LinearLayout llMiddleControlsFull, LinearLayout llMore, LinearLayout llRecordTips, LinearLayout llResSize, LinearLayout llScreenshot, LinearLayout llTalk, LottieAnimationView lottieSpeaking, RecyclerView rvFeatures, TopBar topBar, TextView tvCurrentWeight, TextView tvFeedPlanTitle, TextView tvFeedPlanValue, TextView tvFeedRecordTitle, TextView tvFeedRecordValue, TextView tvManual, TextView tvRecordTime, TextView tvRemindAp, View viewFeedPlan, View viewFeedRecord, View viewTwoCamDivide) {
        // _localFieldCount sizes the base class's table of observable registrations that the
        // subclass may use.
        super(_bindingComponent, _root, _localFieldCount);
        // @NonNull is only an annotation and is not checked at runtime; whatever the subclass
        // passes, including null, is stored as is.
        this.btnPtzCer = btnPtzCer;
        this.btnPtzDown = btnPtzDown;
        this.btnPtzLeft = btnPtzLeft;
        this.btnPtzRight = btnPtzRight;
        this.btnPtzUp = btnPtzUp;
        this.clBottomControls = clBottomControls;
        this.clBottomParent = clBottomParent;
        this.clFrameParentFull = clFrameParentFull;
        this.clLottie = clLottie;
        this.clZdflParent = clZdflParent;
        this.cvMiddleFeed = cvMiddleFeed;
        this.cvVideo2Full = cvVideo2Full;
        this.cvVideo3Full = cvVideo3Full;
        this.flBg = flBg;
        this.flBgFull = flBgFull;
        this.flZd = flZd;
        this.flZd2 = flZd2;
        this.flZdFull = flZdFull;
        this.ivAp = ivAp;
        this.ivManualDecrease = ivManualDecrease;
        this.ivManualIncrease = ivManualIncrease;
        this.ivRecordTips = ivRecordTips;
        this.ivShowAllCam = ivShowAllCam;
        this.ivVideo = ivVideo;
        this.ivVideo2 = ivVideo2;
        this.ivVideo2Full = ivVideo2Full;
        this.ivVideo3Full = ivVideo3Full;
        this.ivVideoFull = ivVideoFull;
        this.llAudio = llAudio;
        this.llFullscreen = llFullscreen;
        this.llMiddleControlsFull = llMiddleControlsFull;
        this.llMore = llMore;
        this.llRecordTips = llRecordTips;
        this.llResSize = llResSize;
        this.llScreenshot = llScreenshot;
        this.llTalk = llTalk;
        this.lottieSpeaking = lottieSpeaking;
        this.rvFeatures = rvFeatures;
        this.topBar = topBar;
        this.tvCurrentWeight = tvCurrentWeight;
        this.tvFeedPlanTitle = tvFeedPlanTitle;
        this.tvFeedPlanValue = tvFeedPlanValue;
        this.tvFeedRecordTitle = tvFeedRecordTitle;
        this.tvFeedRecordValue = tvFeedRecordValue;
        this.tvManual = tvManual;
        this.tvRecordTime = tvRecordTime;
        this.tvRemindAp = tvRemindAp;
        this.viewFeedPlan = viewFeedPlan;
        this.viewFeedRecord = viewFeedRecord;
        this.viewTwoCamDivide = viewTwoCamDivide;
    }

    /**
     * Abstract so that the subclass decides which dirty bits a new view model marks and what its
     * next binding pass refreshes.
     */
    public abstract void setVm(@Nullable CameraLiveViewModel vm);

    /**
     * Reading the variable does not trigger a rebind; it returns the last value stored by setVm,
     * or null.
     */
    @Nullable
    public CameraLiveViewModel getVm() {
        return mVm;
    }

    /**
     * Like setVm, the subclass owns the dirty-bit handling for a new repository.
     */
    public abstract void setDm(@Nullable DeviceRepository dm);

    @Nullable
    public DeviceRepository getDm() {
        return mDm;
    }

    /**
     * The activity variable; a subclass may read it when a click fires, as the other bindings here
     * do.
     */
    public abstract void setAct(@Nullable CameraLiveActivity act);

    @Nullable
    public CameraLiveActivity getAct() {
        return mAct;
    }

    @NonNull
    public static ActCameraLiveBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component and delegates to the deprecated overload.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActCameraLiveBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters and the view is returned
        // unattached.
        return ViewDataBinding.<ActCameraLiveBinding>inflateInternal(inflater, R.layout.act_camera_live, root, attachToRoot, component);
    }
    @NonNull
    public static ActCameraLiveBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActCameraLiveBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // A null parent gives a detached root view with no parent layout parameters.
        return ViewDataBinding.<ActCameraLiveBinding>inflateInternal(inflater, R.layout.act_camera_live, null, false, component);
    }
    public static ActCameraLiveBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActCameraLiveBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the binding mapper which binding to build for a view already
        // inflated from this layout.
        return (ActCameraLiveBinding)bind(component, view, R.layout.act_camera_live);
    }
}
