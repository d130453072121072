/*
 * Exposes the file player's container, the IJK video view and the seek bar as final fields,
 * together with a bindable activity that the subclass stores through setAct. Every inflate and
 * bind factory passes R.layout.activity_filesplay to the data binding runtime. The short forms
 * fill in the default component.
 */
package com.elneren.shomecam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elneren.shomecam.R;
import com.elneren.shomecam.feature.album.downloadvideo.FilesPlayActivity;

import tv.danmaku.ijk.media.widget.IjkVideoView;

/**
 * Base binding for R.layout.activity_filesplay: the player area with its video view and seek bar,
 * and the activity variable whose state the bars and buttons follow.
 */
public abstract class ActivityFilesplayBinding extends ViewDataBinding {
    /**
     * The implementation routes a tap on this container to the activity's showControlBtn.
     */
    @NonNull
    public final ConstraintLayout frPlay;
    /**
     * Found by id rather than by binding tag. The binding only hands it over and never drives
     * playback.
     */
    @NonNull
    public final IjkVideoView mVideoView;
    /**
     * Also found by id. No value or listener is bound to it, so any progress updates come from
     * code outside the binding.
     */
    @NonNull
    public final SeekBar progress;
    /**
     * Null until setAct runs. While null, the implementation ignores clicks and treats every
     * observed flag as false.
     */
    @Bindable
    protected FilesPlayActivity mAct;

    /**
     * Only stores the three views. The observable slot count goes straight to ViewDataBinding.
     */
    protected ActivityFilesplayBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout frPlay, IjkVideoView mVideoView, SeekBar progress) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frPlay = frPlay;
        this.mVideoView = mVideoView;
        this.progress = progress;
    }

    public abstract void setAct(@Nullable FilesPlayActivity act);

    @Nullable
    public FilesPlayActivity getAct() {
        return mAct;
    }

    /**
     * With attachToRoot false, root only lends layout parameters and the new view stays detached.
     */
    @NonNull
    public static ActivityFilesplayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityFilesplayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityFilesplayBinding>inflateInternal(inflater, R.layout.activity_filesplay, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityFilesplayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityFilesplayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityFilesplayBinding>inflateInternal(inflater, R.layout.activity_filesplay, null, false, component);
    }

    /**
     * The cast expects a view inflated from activity_filesplay.
     */
    public static ActivityFilesplayBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityFilesplayBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityFilesplayBinding)bind(component, view, R.layout.activity_filesplay);
    }
}
