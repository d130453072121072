/*
 * Dagger's factory for the "oppo" entry of the push-service map: each get() takes an
 * OPPOPushService from its provider and returns it, through MainlandPushModule, typed as an
 * IPushService.
 */
package com.zw.pushmainland.di;

import com.zw.pushcore.IPushService;
import com.zw.pushmainland.OPPOPushService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MainlandPushModule_ProvideOppoPushServiceFactory implements Factory<IPushService> {
  private final Provider<OPPOPushService> serviceProvider;

  private MainlandPushModule_ProvideOppoPushServiceFactory(Provider<OPPOPushService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public IPushService get() {
    return provideOppoPushService(serviceProvider.get());
  }

  public static MainlandPushModule_ProvideOppoPushServiceFactory create(Provider<OPPOPushService> serviceProvider) {
    return new MainlandPushModule_ProvideOppoPushServiceFactory(serviceProvider);
  }

  /**
   * checkNotNullFromProvides turns a null from the module method into an exception, so the map
   * gets no null value from here.
   */
  public static IPushService provideOppoPushService(OPPOPushService service) {
    return Preconditions.checkNotNullFromProvides(MainlandPushModule.INSTANCE.provideOppoPushService(service));
  }
}
