/*
 * Dagger's factory for the "huawei" entry of the push-service map: each get() takes an
 * HWPushService from its provider and returns it, through MainlandPushModule, typed as an
 * IPushService.
 */
package com.zw.pushmainland.di;

import com.zw.pushcore.IPushService;
import com.zw.pushmainland.HWPushService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MainlandPushModule_ProvideHuaweiPushServiceFactory implements Factory<IPushService> {
  private final Provider<HWPushService> serviceProvider;

  private MainlandPushModule_ProvideHuaweiPushServiceFactory(Provider<HWPushService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public IPushService get() {
    return provideHuaweiPushService(serviceProvider.get());
  }

  public static MainlandPushModule_ProvideHuaweiPushServiceFactory create(Provider<HWPushService> serviceProvider) {
    return new MainlandPushModule_ProvideHuaweiPushServiceFactory(serviceProvider);
  }

  /**
   * A null from the module method becomes an exception from checkNotNullFromProvides instead of a
   * null map value.
   */
  public static IPushService provideHuaweiPushService(HWPushService service) {
    return Preconditions.checkNotNullFromProvides(MainlandPushModule.INSTANCE.provideHuaweiPushService(service));
  }
}
