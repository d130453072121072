/*
 * Dagger's factory for the "honor" entry of the push-service map: each get() pulls a
 * HonorPushService from its provider and passes it through MainlandPushModule's method, which
 * returns it as an IPushService.
 */
package com.zw.pushmainland.di;

import com.zw.pushcore.IPushService;
import com.zw.pushmainland.HonorPushService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MainlandPushModule_ProvideHonorPushServiceFactory implements Factory<IPushService> {
  private final Provider<HonorPushService> serviceProvider;

  private MainlandPushModule_ProvideHonorPushServiceFactory(Provider<HonorPushService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public IPushService get() {
    return provideHonorPushService(serviceProvider.get());
  }

  public static MainlandPushModule_ProvideHonorPushServiceFactory create(Provider<HonorPushService> serviceProvider) {
    return new MainlandPushModule_ProvideHonorPushServiceFactory(serviceProvider);
  }

  /**
   * checkNotNullFromProvides throws if the module method returns null, so no null enters the map
   * through this factory.
   */
  public static IPushService provideHonorPushService(HonorPushService service) {
    return Preconditions.checkNotNullFromProvides(MainlandPushModule.INSTANCE.provideHonorPushService(service));
  }
}
