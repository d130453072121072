/*
 * Abstract binding for the act_contact_us layout. It exposes the TopBar and WebView as public
 * final fields and holds the ContactUsActivity variable. Its static inflate and bind factories
 * resolve a concrete binding through ViewDataBinding, using DataBindingUtil's default component
 * when none is given.
 */
package com.elneren.shomecam.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.elneren.shomecam.R;
import com.elneren.shomecam.feature.main.userinfo.ContactUsActivity;
import com.elneren.view.TopBar;

public abstract class ActContactUsBinding extends ViewDataBinding {
    @NonNull
    public final TopBar topBar;
    @NonNull
    public final WebView wvWeb;
  @Bindable
    protected ContactUsActivity mAct;

    /**
     * _localFieldCount is the number of observable slots the subclass tracks;
     * ActContactUsBindingImpl passes 0.
     */
    protected ActContactUsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TopBar topBar, WebView wvWeb) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topBar = topBar;
        this.wvWeb = wvWeb;
    }
    public abstract void setAct(@Nullable ContactUsActivity act);

    @Nullable
    public ContactUsActivity getAct() {
        return mAct;
    }

    @NonNull
    public static ActContactUsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Passes the default component on, so every caller goes through the four-argument form.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActContactUsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot and root behave as in LayoutInflater; the result is cast to this type from
        // R.layout.act_contact_us.
        return androidx.databinding.ViewDataBinding.<ActContactUsBinding>inflateInternal(inflater, R.layout.act_contact_us, root, attachToRoot, component);
    }
    @NonNull
    public static ActContactUsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActContactUsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and does not attach, so the caller must add the root view
        // itself.
        return androidx.databinding.ViewDataBinding.<ActContactUsBinding>inflateInternal(inflater, R.layout.act_contact_us, null, false, component);
    }
    public static ActContactUsBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActContactUsBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The view must be the root of an act_contact_us layout, or the cast here fails.
        return (ActContactUsBinding)bind(component, view, R.layout.act_contact_us);
    }
}
