/*
 * Dagger factory that supplies an IPushService backed by VIVOPushService. get() pulls a
 * VIVOPushService from the provider given to create() and passes it to
 * MainlandPushModule.INSTANCE.provideVivoPushService.
 */
package com.zw.pushmainland.di;

import com.zw.pushcore.IPushService;
import com.zw.pushmainland.VIVOPushService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MainlandPushModule_ProvideVivoPushServiceFactory implements Factory<IPushService> {
  private final Provider<VIVOPushService> serviceProvider;

  private MainlandPushModule_ProvideVivoPushServiceFactory(Provider<VIVOPushService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public IPushService get() {
    return provideVivoPushService(serviceProvider.get());
  }

  public static MainlandPushModule_ProvideVivoPushServiceFactory create(Provider<VIVOPushService> serviceProvider) {
    return new MainlandPushModule_ProvideVivoPushServiceFactory(serviceProvider);
  }

  public static IPushService provideVivoPushService(VIVOPushService service) {
    // A null result from the module method is not returned; checkNotNullFromProvides throws
    // instead.
    return Preconditions.checkNotNullFromProvides(MainlandPushModule.INSTANCE.provideVivoPushService(service));
  }
}
