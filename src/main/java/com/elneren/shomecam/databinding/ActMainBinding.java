/*
 * Exposes eight views of R.layout.act_main as public final fields and holds a nullable
 * NUIMainActivity as the layout variable, read through getAct. The constructor takes the views
 * from a subclass and stores each once. setAct is abstract, so storing the activity and scheduling
 * a rebind are up to the concrete subclass. The static inflate and bind overloads all resolve to
 * inflateInternal or bind with R.layout.act_main; the forms without a component argument supply
 * DataBindingUtil.getDefaultComponent(), and the forms that take a component are marked
 * deprecated.
 */
package com.elneren.shomecam.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.elneren.shomecam.R;
import com.elneren.shomecam.feature.main.NUIMainActivity;

/**
 * Base for the act_main layout: the fragment host, the bottom tab bar with its device and me tabs, and the NUIMainActivity variable.
 */
public abstract class ActMainBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout bottomTab;
    @NonNull
    public final FrameLayout content;
    @NonNull
    public final ImageView im1x;
    @NonNull
    public final LinearLayout mainLayoutVid;
    @NonNull
    public final LinearLayout mainLayoutVidicon;
    @NonNull
    public final FrameLayout topView;
    @NonNull
    public final TextView tv12;
    @NonNull
    public final TextView tv13;
    @Bindable
    protected NUIMainActivity mAct;

    /**
     * Parameters are listed in alphabetical order of field name, so adding a view shifts the
     * argument order for every caller of this constructor.
     */
    protected ActMainBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout bottomTab
        , FrameLayout content
        , ImageView im1x
        , LinearLayout mainLayoutVid
        , LinearLayout mainLayoutVidicon
        , FrameLayout topView
        , TextView tv12
        , TextView tv13) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomTab = bottomTab;
        this.content = content;
        this.im1x = im1x;
        this.mainLayoutVid = mainLayoutVid;
        this.mainLayoutVidicon = mainLayoutVidicon;
        this.topView = topView;
        this.tv12 = tv12;
        this.tv13 = tv13;
    }
    public abstract void setAct(@Nullable NUIMainActivity act);

    @Nullable
    public NUIMainActivity getAct() {
        return mAct;
    }

    @NonNull
    public static ActMainBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActMainBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ActMainBinding>inflateInternal(inflater, R.layout.act_main, root, attachToRoot, component);
    }
    @NonNull
    public static ActMainBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActMainBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent with attachToRoot false, so the returned root has no parent and no
        // parent layout params until the caller adds it to a container.
        return androidx.databinding.ViewDataBinding.<ActMainBinding>inflateInternal(inflater, R.layout.act_main, null, false, component);
    }
    public static ActMainBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActMainBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (ActMainBinding)bind(component, view, R.layout.act_main);
    }
}
