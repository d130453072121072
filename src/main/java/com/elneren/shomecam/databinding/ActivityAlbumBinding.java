/*
 * Declares the typed handle for the album screen layout R.layout.activity_album: one public final
 * field for each named view, plus two bindable variables holding the screen object and its view
 * model. Every static inflate and bind factory routes into ViewDataBinding, either inflating the
 * layout or wrapping an existing view, and returns the binding typed to this class. Callers get an
 * instance from a factory and then call setAct and setVm. Those setters are abstract and are
 * implemented by the concrete binding, while the getters return the stored fields.
 */
package com.elneren.shomecam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elneren.shomecam.R;
import com.elneren.shomecam.feature.album.AlbumActivity;
import com.elneren.shomecam.feature.album.AlbumViewModel;

/**
 * The suppression covers the unchecked cast in bind and the calls from the plain factories into
 * their deprecated component overloads.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public abstract class ActivityAlbumBinding extends ViewDataBinding {
    // Views are resolved once when the binding is constructed and held for its whole life, so
    // callers reach them without findViewById.
    @NonNull
    public final RecyclerView assetGrid;
    @NonNull
    public final ConstraintLayout clBottom;
    @NonNull
    public final ConstraintLayout clDelete;
    @NonNull
    public final ConstraintLayout clDownload;
    @NonNull
    public final ConstraintLayout clShare;
    @NonNull
    public final ImageView ivDelete;
    @NonNull
    public final ImageView ivDownload;
    @NonNull
    public final ImageView ivShare;
    @NonNull
    public final LinearLayout llEmpshow;
    @NonNull
    public final LinearLayout llMediaType;
    @NonNull
    public final TextView tvDelete;
    @NonNull
    public final TextView tvDownload;
    @NonNull
    public final TextView tvShare;
    @NonNull
    public final View viewLine1;
    @NonNull
    public final View viewLine2;
    // Changed only through setAct. The concrete binding reads it when rebinding and again at click
    // time, so a null value leaves the bound views without screen data and makes clicks do
    // nothing.
    @Bindable
    protected AlbumActivity mAct;
    // Changed only through setVm. Its delete-mode flow drives the visibility of the tab row and
    // the back image in the concrete binding.
    @Bindable
    protected AlbumViewModel mVm;

    // _localFieldCount is the number of observable slots the subclass tracks; the album
    // implementation passes 3.
    protected ActivityAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView assetGrid, ConstraintLayout clBottom, ConstraintLayout clDelete,
            ConstraintLayout clDownload, ConstraintLayout clShare, ImageView ivDelete,
            ImageView ivDownload, ImageView ivShare, LinearLayout llEmpshow,
            LinearLayout llMediaType, TextView tvDelete, TextView tvDownload, TextView tvShare,
            View viewLine1, View viewLine2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.assetGrid = assetGrid;
        this.clBottom = clBottom;
        this.clDelete = clDelete;
        this.clDownload = clDownload;
        this.clShare = clShare;
        this.ivDelete = ivDelete;
        this.ivDownload = ivDownload;
        this.ivShare = ivShare;
        this.llEmpshow = llEmpshow;
        this.llMediaType = llMediaType;
        this.tvDelete = tvDelete;
        this.tvDownload = tvDownload;
        this.tvShare = tvShare;
        this.viewLine1 = viewLine1;
        this.viewLine2 = viewLine2;
    }

    // Left abstract so the implementation can store the value, mark its dirty bit and request a
    // rebind in one step.
    public abstract void setAct(@Nullable AlbumActivity act);

    @Nullable
    public AlbumActivity getAct() {
        return mAct;
    }

    public abstract void setVm(@Nullable AlbumViewModel vm);

    @Nullable
    public AlbumViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static ActivityAlbumBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default binding component, which is null if the app never set one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAlbumBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated tree is added to root; otherwise root only supplies
        // layout params.
        return ViewDataBinding.<ActivityAlbumBinding>inflateInternal(inflater, R.layout.activity_album, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityAlbumBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAlbumBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the new tree is not attached and takes no layout params from a
        // parent.
        return ViewDataBinding.<ActivityAlbumBinding>inflateInternal(inflater, R.layout.activity_album, null, false, component);
    }

    // Wraps a view already inflated from activity_album instead of inflating a new tree.
    public static ActivityAlbumBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAlbumBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id lets ViewDataBinding pick the binding class for this view, and the result
        // is cast to this type.
        return (ActivityAlbumBinding)bind(component, view, R.layout.activity_album);
    }
}
