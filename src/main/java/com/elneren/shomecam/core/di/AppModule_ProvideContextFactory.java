/*
 * Dagger factory for AppModule's Context binding. create wraps the application-context provider,
 * and each get() reads that provider and passes the result through AppModule.provideContext.
 */
package com.elneren.shomecam.core.di;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvideContextFactory implements Factory<Context> {
  private final Provider<Context> appCtxProvider;

  private AppModule_ProvideContextFactory(Provider<Context> appCtxProvider) {
    this.appCtxProvider = appCtxProvider;
  }

  @Override
  public Context get() {
    return provideContext(appCtxProvider.get());
  }

  public static AppModule_ProvideContextFactory create(Provider<Context> appCtxProvider) {
    return new AppModule_ProvideContextFactory(appCtxProvider);
  }

  public static Context provideContext(Context appCtx) {
    // A null from the module method throws here instead of reaching a dependant.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideContext(appCtx));
  }
}
