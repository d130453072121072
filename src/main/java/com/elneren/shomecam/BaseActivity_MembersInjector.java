/*
 * Sets the permissionUtil and preferencesUtils fields of BaseActivity from their providers, taking
 * a fresh value from each provider on every injectMembers call. Each static inject method writes
 * one field, so code for a subclass can call them directly with instances it already has. Both
 * fields are lateinit, so reading either one before injection throws.
 */
package com.elneren.shomecam;

import androidx.databinding.ViewDataBinding;

import com.elneren.shomecam.core.utils.localsave.PreferencesUtils;
import com.elneren.shomecam.core.utils.permission.PermissionUtil;

import dagger.MembersInjector;
import dagger.internal.Provider;

/**
 * Dagger MembersInjector for the two fields every BaseActivity gets. Generic, so one class serves
 * each activity's view model and binding types.
 */
public final class BaseActivity_MembersInjector<VM extends BaseViewModel, B extends ViewDataBinding> implements MembersInjector<BaseActivity<VM, B>> {
  private final Provider<PermissionUtil> permissionUtilProvider;

  private final Provider<PreferencesUtils> preferencesUtilsProvider;

  private BaseActivity_MembersInjector(Provider<PermissionUtil> permissionUtilProvider,
      Provider<PreferencesUtils> preferencesUtilsProvider) {
    this.permissionUtilProvider = permissionUtilProvider;
    this.preferencesUtilsProvider = preferencesUtilsProvider;
  }

  public static <VM extends BaseViewModel, B extends ViewDataBinding> MembersInjector<BaseActivity<VM, B>> create(
      Provider<PermissionUtil> permissionUtilProvider,
      Provider<PreferencesUtils> preferencesUtilsProvider) {
    return new BaseActivity_MembersInjector<VM, B>(permissionUtilProvider, preferencesUtilsProvider);
  }

  @Override
  public void injectMembers(BaseActivity<VM, B> instance) {
    injectPermissionUtil(instance, permissionUtilProvider.get());
    injectPreferencesUtils(instance, preferencesUtilsProvider.get());
  }

  public static <VM extends BaseViewModel, B extends ViewDataBinding> void injectPermissionUtil(
      BaseActivity<VM, B> instance, PermissionUtil permissionUtil) {
    // The field is written directly; this works because a Kotlin lateinit property exposes its
    // backing field with the setter's public visibility.
    instance.permissionUtil = permissionUtil;
  }

  public static <VM extends BaseViewModel, B extends ViewDataBinding> void injectPreferencesUtils(
      BaseActivity<VM, B> instance, PreferencesUtils preferencesUtils) {
    instance.preferencesUtils = preferencesUtils;
  }
}
