/*
 * Abstract binding for the P2P test page. It exposes topBar and tvCheckInfo, holds the bindable
 * activity and view model, and offers static inflate and bind factories for
 * R.layout.act_test_p2p_page. The concrete subclass implements setAct and setVm; the getters
 * return the stored values with no side effects.
 */
package com.elneren.shomecam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elneren.shomecam.R;
import com.elneren.shomecam.feature.setting.test.TestP2PPageActivity;
import com.elneren.shomecam.feature.setting.test.TestP2PPageViewModel;
import com.elneren.view.TopBar;

public abstract class ActTestP2pPageBinding extends ViewDataBinding {
    /**
     * Top bar whose back action the subclass wires to the activity's clickBack.
     */
    @NonNull
    public final TopBar topBar;

    /**
     * Text view that the subclass fills from the view model's info field.
     */
    @NonNull
    public final TextView tvCheckInfo;

    /**
     * Set only through the abstract setAct; it may be null, and in that case the subclass skips
     * the back call.
     */
    @Bindable
    protected TestP2PPageActivity mAct;

    /**
     * Set only through the abstract setVm; a null view model leaves the info text null.
     */
    @Bindable
    protected TestP2PPageViewModel mVm;

    protected ActTestP2pPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    TopBar topBar, TextView tvCheckInfo) {
        // _localFieldCount is the number of observables the subclass registers; the concrete class
        // passes 1.
        super(_bindingComponent, _root, _localFieldCount);
        this.topBar = topBar;
        this.tvCheckInfo = tvCheckInfo;
    }

    public abstract void setAct(@Nullable TestP2PPageActivity act);

    @Nullable
    public TestP2PPageActivity getAct() {
        return mAct;
    }

    public abstract void setVm(@Nullable TestP2PPageViewModel vm);

    @Nullable
    public TestP2PPageViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static ActTestP2pPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's current default component, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Receives the DataBindingComponent instance typed as Object.
     */
    @NonNull
    @Deprecated
    public static ActTestP2pPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates into root when attachToRoot is true; otherwise root only supplies layout
        // params.
        return ViewDataBinding.<ActTestP2pPageBinding>inflateInternal(inflater, R.layout.act_test_p2p_page, root, attachToRoot, component);
    }

    @NonNull
    public static ActTestP2pPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Receives the DataBindingComponent instance typed as Object.
     */
    @NonNull
    @Deprecated
    public static ActTestP2pPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the returned root view has no layout params until it is
        // added to one.
        return ViewDataBinding.<ActTestP2pPageBinding>inflateInternal(inflater, R.layout.act_test_p2p_page, null, false, component);
    }

    public static ActTestP2pPageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Receives the DataBindingComponent instance typed as Object.
     */
    @Deprecated
    public static ActTestP2pPageBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an act_test_p2p_page layout for this cast to hold.
        return (ActTestP2pPageBinding)bind(component, view, R.layout.act_test_p2p_page);
    }
}
