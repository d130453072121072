/*
 * Dagger factory for the P2PManager binding. Each get resolves a Context and a LogManager from the
 * providers at that moment and passes both to UtilsModule.provideP2PManager. create only stores
 * the providers, so nothing is built until get is first called.
 */
package com.elneren.shomecam.core.di;

import android.content.Context;
import com.elneren.shomecam.core.utils.log.LogManager;
import com.elneren.shomecam.core.utils.p2p.P2PManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class UtilsModule_ProvideP2PManagerFactory implements Factory<P2PManager> {
  private final Provider<Context> contextProvider;

  private final Provider<LogManager> logManagerProvider;

  private UtilsModule_ProvideP2PManagerFactory(Provider<Context> contextProvider, Provider<LogManager> logManagerProvider) {
    this.contextProvider = contextProvider;
    this.logManagerProvider = logManagerProvider;
  }

  @Override
  public P2PManager get() {
    return provideP2PManager(contextProvider.get(), logManagerProvider.get());
  }

  public static UtilsModule_ProvideP2PManagerFactory create(Provider<Context> contextProvider, Provider<LogManager> logManagerProvider) {
    return new UtilsModule_ProvideP2PManagerFactory(contextProvider, logManagerProvider);
  }

  public static P2PManager provideP2PManager(Context context, LogManager logManager) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so
    // injected P2PManager values are never null.
    return Preconditions.checkNotNullFromProvides(UtilsModule.INSTANCE.provideP2PManager(context, logManager));
  }
}
