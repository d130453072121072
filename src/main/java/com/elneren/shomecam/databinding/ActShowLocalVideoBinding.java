/*
 * Holds the id-bearing views of the local-video layout as final fields, set once by the
 * constructor, plus a bindable activity that a subclass stores through setAct. Every inflate and
 * bind factory ends in ViewDataBinding.inflateInternal or bind with R.layout.act_show_local_video.
 * The data binding runtime, not this class, picks the concrete object that is returned. Callers
 * read views straight from the fields after inflation.
 */
package com.elneren.shomecam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elneren.shomecam.R;
import com.elneren.shomecam.feature.album.recordvideo.ShowLocalVideoActivity;
import com.elneren.view.ZoomDragFrameLayout;
import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * Base binding for R.layout.act_show_local_video, shared by its portrait and landscape Impls: the
 * two lens pictures with their frames, the top and bottom bars and the activity variable.
 */
public abstract class ActShowLocalVideoBinding extends ViewDataBinding {
    /**
     * The view fields below are final and assigned only in the constructor. For the binding's
     * whole life they point at the views of the one inflated hierarchy.
     */
    @NonNull
    public final RelativeLayout bottom;
    @NonNull
    public final Button btnPlay;
    @NonNull
    public final TextView currenttime;
    @NonNull
    public final ZoomDragFrameLayout fr0;
    @NonNull
    public final ZoomDragFrameLayout fr1;
    @NonNull
    public final LinearLayout framlay;
    @NonNull
    public final LinearLayout framlay1;
    @NonNull
    public final ImageView imgPause;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final CircularProgressIndicator progressBar;
    @NonNull
    public final View progressBar1;
    @NonNull
    public final TextView sumtime;
    @NonNull
    public final TextView takevideoTime;
    @NonNull
    public final TextView takevideoTitle;
    @NonNull
    public final RelativeLayout top;
    @NonNull
    public final ImageView videoView;
    @NonNull
    public final ImageView videoView1;
    /**
     * Holds the last activity passed to setAct and is read back by getAct. It stays null until a
     * subclass stores a value.
     */
    @Bindable
    protected ShowLocalVideoActivity mAct;

    /**
     * Receives views the subclass has already looked up, plus its count of observable slots. The
     * base stores the views and forwards the first three arguments to ViewDataBinding unchanged.
     */
    protected ActShowLocalVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RelativeLayout bottom, Button btnPlay, TextView currenttime, ZoomDragFrameLayout fr0,
            ZoomDragFrameLayout fr1, LinearLayout framlay, LinearLayout framlay1,
            ImageView imgPause, ImageView ivBack, CircularProgressIndicator progressBar,
            View progressBar1, TextView sumtime, TextView takevideoTime, TextView takevideoTitle,
            RelativeLayout top, ImageView videoView, ImageView videoView1) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottom = bottom;
        this.btnPlay = btnPlay;
        this.currenttime = currenttime;
        this.fr0 = fr0;
        this.fr1 = fr1;
        this.framlay = framlay;
        this.framlay1 = framlay1;
        this.imgPause = imgPause;
        this.ivBack = ivBack;
        this.progressBar = progressBar;
        this.progressBar1 = progressBar1;
        this.sumtime = sumtime;
        this.takevideoTime = takevideoTime;
        this.takevideoTitle = takevideoTitle;
        this.top = top;
        this.videoView = videoView;
        this.videoView1 = videoView1;
    }

    /**
     * Abstract because storing the activity and scheduling a rebind are left to the concrete
     * subclass.
     */
    public abstract void setAct(@Nullable ShowLocalVideoActivity act);

    @Nullable
    public ShowLocalVideoActivity getAct() {
        return mAct;
    }

    /**
     * Uses the default binding component. When attachToRoot is false, root only supplies layout
     * parameters and the new view is not added to it.
     */
    @NonNull
    public static ActShowLocalVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActShowLocalVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActShowLocalVideoBinding>inflateInternal(inflater, R.layout.act_show_local_video, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the root view gets no layout parameters from a container.
     */
    @NonNull
    public static ActShowLocalVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActShowLocalVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActShowLocalVideoBinding>inflateInternal(inflater, R.layout.act_show_local_video, null, false, component);
    }

    /**
     * Binds a view that is already inflated. The cast expects a view inflated from
     * R.layout.act_show_local_video.
     */
    public static ActShowLocalVideoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActShowLocalVideoBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActShowLocalVideoBinding)bind(component, view, R.layout.act_show_local_video);
    }
}
