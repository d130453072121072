/*
 * Gives typed access to the act_setting_p2p_server layout: the top bar and three TextViews as
 * final fields, and an activity and a view model as bindable variables set through abstract
 * setters. The getters return only what a subclass setter last stored, which is null before any
 * call. Overloads without a component argument forward to the deprecated ones using
 * DataBindingUtil's default component. Those either inflate the layout by its id or bind a view
 * that already exists.
 */
package com.elneren.shomecam.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.elneren.shomecam.R;
import com.elneren.shomecam.feature.main.list.SettingP2PServerActivity;
import com.elneren.shomecam.feature.main.list.SettingP2PServerViewModel;
import com.elneren.view.TopBar;

/**
 * Base for the act_setting_p2p_server layout: the camera's current P2P server, the one the server assigns, and the buttons that fetch it and switch to it.
 */
public abstract class ActSettingP2pServerBinding extends ViewDataBinding {
    @NonNull
    public final TopBar topBar;
    @NonNull
    public final TextView tvSvrFromService;
    @NonNull
    public final TextView tvSvrMsg;
    @NonNull
    public final TextView tvSvrMsgFrom;
    @Bindable
    protected SettingP2PServerActivity mAct;
    @Bindable
    protected SettingP2PServerViewModel mVm;

    /**
     * _localFieldCount sizes the base class's table of observable registrations; the view
     * references come already located and are stored as given.
     */
    protected ActSettingP2pServerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TopBar topBar
        , TextView tvSvrFromService
        , TextView tvSvrMsg
        , TextView tvSvrMsgFrom) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topBar = topBar;
        this.tvSvrFromService = tvSvrFromService;
        this.tvSvrMsg = tvSvrMsg;
        this.tvSvrMsgFrom = tvSvrMsgFrom;
    }
    public abstract void setAct(@Nullable SettingP2PServerActivity act);

    @Nullable
    public SettingP2PServerActivity getAct() {
        return mAct;
    }
    public abstract void setVm(@Nullable SettingP2PServerViewModel vm);

    @Nullable
    public SettingP2PServerViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static ActSettingP2pServerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActSettingP2pServerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root supplies layout parameters; the new tree is added to it only when attachToRoot is
        // true.
        return androidx.databinding.ViewDataBinding.<ActSettingP2pServerBinding>inflateInternal(inflater, R.layout.act_setting_p2p_server, root, attachToRoot, component);
    }
    @NonNull
    public static ActSettingP2pServerBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActSettingP2pServerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // No parent: the tree is returned detached, and its layout params come from the layout
        // alone.
        return androidx.databinding.ViewDataBinding.<ActSettingP2pServerBinding>inflateInternal(inflater, R.layout.act_setting_p2p_server, null, false, component);
    }
    public static ActSettingP2pServerBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActSettingP2pServerBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast assumes view is the root of a tree inflated from act_setting_p2p_server.
        return (ActSettingP2pServerBinding)bind(component, view, R.layout.act_setting_p2p_server);
    }
}
