/*
 * Dagger factory that supplies an IPushService backed by MiPushService. get() pulls a
 * MiPushService from the provider given to create() and passes it to
 * MainlandPushModule.INSTANCE.provideXiaomiPushService.
 */
package com.zw.pushmainland.di;

import com.zw.pushcore.IPushService;
import com.zw.pushmainland.MiPushService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MainlandPushModule_ProvideXiaomiPushServiceFactory implements Factory<IPushService> {
  private final Provider<MiPushService> serviceProvider;

  private MainlandPushModule_ProvideXiaomiPushServiceFactory(Provider<MiPushService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public IPushService get() {
    return provideXiaomiPushService(serviceProvider.get());
  }

  public static MainlandPushModule_ProvideXiaomiPushServiceFactory create(Provider<MiPushService> serviceProvider) {
    return new MainlandPushModule_ProvideXiaomiPushServiceFactory(serviceProvider);
  }

  public static IPushService provideXiaomiPushService(MiPushService service) {
    // A null result from the module method is not returned; checkNotNullFromProvides throws
    // instead.
    return Preconditions.checkNotNullFromProvides(MainlandPushModule.INSTANCE.provideXiaomiPushService(service));
  }
}
