/*
 * Declares the typed binding for the contact-company screen: nine non-null view references and two
 * bindable variables, a view model and the activity. Callers get an instance either by inflating
 * act_contact_company through an inflate overload or by wrapping an already inflated view with
 * bind. Both routes go through ViewDataBinding, which looks up the concrete implementation
 * registered for that layout. The variables are written only through the abstract setters and read
 * back through the plain getters.
 */
package com.elneren.shomecam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elneren.shomecam.R;
import android.widget.ImageView;
import android.widget.TextView;
import com.elneren.shomecam.feature.setting.contact.ContactCompanyActivity;
import com.elneren.shomecam.feature.setting.contact.ContactCompanyViewModel;
import com.elneren.view.TopBar;

/**
 * Abstract binding for the act_contact_company layout. Views with an id are final fields; the variables
 * change through their setters.
 */
public abstract class ActContactCompanyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDeviceIcon;

  @NonNull
  public final TopBar topBar;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvDeviceAttribute;

  @NonNull
  public final TextView tvDeviceId;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvPhoneCompany;

  @NonNull
  public final TextView tvSoftwareVersion;

  @NonNull
  public final TextView tvSystemVersion;

  /**
   * Only the subclass setters assign mVm and mAct, so both getters return null until setVm or
   * setAct has run.
   */
  @Bindable
  protected ContactCompanyViewModel mVm;

  @Bindable
  protected ContactCompanyActivity mAct;

  /**
   * Receives views that the subclass has already found in the tree. The local field count goes to
   * ViewDataBinding, which uses it to size its tracking of observable fields.
   */
  protected ActContactCompanyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivDeviceIcon,
      TopBar topBar,
      TextView tvCopy,
      TextView tvDeviceAttribute,
      TextView tvDeviceId,
      TextView tvDeviceName,
      TextView tvPhoneCompany,
      TextView tvSoftwareVersion,
      TextView tvSystemVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDeviceIcon = ivDeviceIcon;
    this.topBar = topBar;
    this.tvCopy = tvCopy;
    this.tvDeviceAttribute = tvDeviceAttribute;
    this.tvDeviceId = tvDeviceId;
    this.tvDeviceName = tvDeviceName;
    this.tvPhoneCompany = tvPhoneCompany;
    this.tvSoftwareVersion = tvSoftwareVersion;
    this.tvSystemVersion = tvSystemVersion;
  }

  public abstract void setVm(@Nullable ContactCompanyViewModel vm);

  public abstract void setAct(@Nullable ContactCompanyActivity act);

  @Nullable
  public ContactCompanyViewModel getVm() {
    return mVm;
  }

  @Nullable
  public ContactCompanyActivity getAct() {
    return mAct;
  }

  /**
   * Passes the default binding component, which is null unless the app has installed one through
   * DataBindingUtil.
   */
  @NonNull
  public static ActContactCompanyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActContactCompanyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns the binding tied to the new view tree. When attachToRoot is
    // false, root only supplies layout parameters.
    return ViewDataBinding.<ActContactCompanyBinding>inflateInternal(inflater, R.layout.act_contact_company, root, attachToRoot, component);
  }

  @NonNull
  public static ActContactCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActContactCompanyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent the view is inflated detached and without parent layout parameters.
    return ViewDataBinding.<ActContactCompanyBinding>inflateInternal(inflater, R.layout.act_contact_company, null, false, component);
  }

  @NonNull
  public static ActContactCompanyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActContactCompanyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from act_contact_company, since bind builds the
    // binding for the layout id it is given.
    return (ActContactCompanyBinding)bind(component, view, R.layout.act_contact_company);
  }
}
