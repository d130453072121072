/*
 * Dagger factory that builds the BluetoothManagerKT binding from UtilsModule. Its two providers
 * are read only when get runs, so a Context and a LogManager are obtained at that moment and
 * passed to the module's provider method. The static provideBluetoothRxManager lets a caller that
 * already holds both values skip the providers.
 */
package com.elneren.shomecam.core.di;

import android.content.Context;
import com.elneren.shomecam.core.utils.bluetooth.BluetoothManagerKT;
import com.elneren.shomecam.core.utils.log.LogManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class UtilsModule_ProvideBluetoothRxManagerFactory implements Factory<BluetoothManagerKT> {
  private final Provider<Context> contextProvider;

  private final Provider<LogManager> logManagerProvider;

  private UtilsModule_ProvideBluetoothRxManagerFactory(Provider<Context> contextProvider, Provider<LogManager> logManagerProvider) {
    this.contextProvider = contextProvider;
    this.logManagerProvider = logManagerProvider;
  }

  @Override
  public BluetoothManagerKT get() {
    return provideBluetoothRxManager(contextProvider.get(), logManagerProvider.get());
  }

  public static UtilsModule_ProvideBluetoothRxManagerFactory create(Provider<Context> contextProvider, Provider<LogManager> logManagerProvider) {
    return new UtilsModule_ProvideBluetoothRxManagerFactory(contextProvider, logManagerProvider);
  }

  public static BluetoothManagerKT provideBluetoothRxManager(Context context, LogManager logManager) {
    // Dagger's check turns a null from the module into a NullPointerException, so this binding
    // never yields null to an injection site.
    return Preconditions.checkNotNullFromProvides(UtilsModule.INSTANCE.provideBluetoothRxManager(context, logManager));
  }
}
