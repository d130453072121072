/*
 * Gives typed access to the top bar, confirm text view and web view of R.layout.act_privacy_policy
 * and carries a nullable PrivacyPolicyActivity as its one layout variable. A subclass supplies the
 * looked-up views to the protected constructor and implements setAct; getAct reads back the stored
 * field. Static factories create the binding either by inflating the layout or by binding a view
 * already inflated from it, and the overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.elneren.shomecam.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.elneren.shomecam.R;
import com.elneren.shomecam.feature.privacyFiles.PrivacyPolicyActivity;
import com.elneren.view.TopBar;

/**
 * Base for the act_privacy_policy layout: top bar, confirm button and the web view that shows the policy.
 */
public abstract class ActPrivacyPolicyBinding extends ViewDataBinding {
    @NonNull
    public final TopBar topBar;
    @NonNull
    public final TextView tvConfirm;
    @NonNull
    public final WebView wvWeb;
    @Bindable
    protected PrivacyPolicyActivity mAct;

    protected ActPrivacyPolicyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TopBar topBar
        , TextView tvConfirm
        , WebView wvWeb) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topBar = topBar;
        this.tvConfirm = tvConfirm;
        this.wvWeb = wvWeb;
    }
    public abstract void setAct(@Nullable PrivacyPolicyActivity act);

    @Nullable
    public PrivacyPolicyActivity getAct() {
        return mAct;
    }

    @NonNull
    public static ActPrivacyPolicyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates to the deprecated four-argument form with the default component, so both paths
        // inflate the same act_privacy_policy layout.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActPrivacyPolicyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ActPrivacyPolicyBinding>inflateInternal(inflater, R.layout.act_privacy_policy, root, attachToRoot, component);
    }
    @NonNull
    public static ActPrivacyPolicyBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActPrivacyPolicyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ActPrivacyPolicyBinding>inflateInternal(inflater, R.layout.act_privacy_policy, null, false, component);
    }
    public static ActPrivacyPolicyBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActPrivacyPolicyBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The result of the static ViewDataBinding.bind for the act_privacy_policy layout id is
        // cast to this type.
        return (ActPrivacyPolicyBinding)bind(component, view, R.layout.act_privacy_policy);
    }
}
