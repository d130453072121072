/*
 * Dagger factory for the PreferencesUtils binding, built from a Context alone; PreferencesUtils is
 * the type the PermissionUtil factory's second provider asks for.
 */
package com.elneren.shomecam.core.di;

import android.content.Context;
import com.elneren.shomecam.core.utils.localsave.PreferencesUtils;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class UtilsModule_ProvidePreferencesFactory implements Factory<PreferencesUtils> {
  private final Provider<Context> contextProvider;

  private UtilsModule_ProvidePreferencesFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PreferencesUtils get() {
    return providePreferences(contextProvider.get());
  }

  public static UtilsModule_ProvidePreferencesFactory create(Provider<Context> contextProvider) {
    return new UtilsModule_ProvidePreferencesFactory(contextProvider);
  }

  public static PreferencesUtils providePreferences(Context context) {
    // A null return from UtilsModule.providePreferences throws NullPointerException here, so
    // dependents never receive null preferences.
    return Preconditions.checkNotNullFromProvides(UtilsModule.INSTANCE.providePreferences(context));
  }
}
