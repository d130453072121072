/*
 * Dagger factory for the PermissionUtil binding. get resolves a Context and a PreferencesUtils
 * from its providers and passes them to UtilsModule.providePermissionUtil, so the permission
 * helper needs the preferences binding to be resolvable. The static method lets a caller supply
 * both values directly.
 */
package com.elneren.shomecam.core.di;

import android.content.Context;
import com.elneren.shomecam.core.utils.localsave.PreferencesUtils;
import com.elneren.shomecam.core.utils.permission.PermissionUtil;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class UtilsModule_ProvidePermissionUtilFactory implements Factory<PermissionUtil> {
  private final Provider<Context> contextProvider;

  private final Provider<PreferencesUtils> preferencesUtilsProvider;

  private UtilsModule_ProvidePermissionUtilFactory(Provider<Context> contextProvider, Provider<PreferencesUtils> preferencesUtilsProvider) {
    this.contextProvider = contextProvider;
    this.preferencesUtilsProvider = preferencesUtilsProvider;
  }

  @Override
  public PermissionUtil get() {
    return providePermissionUtil(contextProvider.get(), preferencesUtilsProvider.get());
  }

  public static UtilsModule_ProvidePermissionUtilFactory create(Provider<Context> contextProvider, Provider<PreferencesUtils> preferencesUtilsProvider) {
    return new UtilsModule_ProvidePermissionUtilFactory(contextProvider, preferencesUtilsProvider);
  }

  public static PermissionUtil providePermissionUtil(Context context, PreferencesUtils preferencesUtils) {
    // Dagger's null check: a null from the module throws NullPointerException rather than reaching
    // the injected field.
    return Preconditions.checkNotNullFromProvides(UtilsModule.INSTANCE.providePermissionUtil(context, preferencesUtils));
  }
}
