/*
 * Dagger's factory for PushManager. It keeps providers of the context, the logger and the
 * push-service map, and each get() pulls a value from all three and passes them to
 * PushModule.providePushManager, whose result must not be null. Because it holds providers, each
 * create() call makes a new factory, and the single app-wide PushManager comes from the
 * component's @Singleton wrapping rather than from this class.
 */
package com.zw.pushcore.di;

import android.content.Context;

import com.elneren.shomecam.core.utils.log.LogManager;
import com.zw.pushcore.IPushService;
import com.zw.pushcore.PushManager;

import java.util.Map;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PushModule_ProvidePushManagerFactory implements Factory<PushManager> {
  private final Provider<Context> contextProvider;

  private final Provider<LogManager> logManagerProvider;

  private final Provider<Map<String, IPushService>> pushServicesProvider;

  private PushModule_ProvidePushManagerFactory(Provider<Context> contextProvider,
      Provider<LogManager> logManagerProvider,
      Provider<Map<String, IPushService>> pushServicesProvider) {
    this.contextProvider = contextProvider;
    this.logManagerProvider = logManagerProvider;
    this.pushServicesProvider = pushServicesProvider;
  }

  @Override
  public PushManager get() {
    // The providers are read on every call, so each get() on this factory builds a new
    // PushManager.
    return providePushManager(contextProvider.get(), logManagerProvider.get(), pushServicesProvider.get());
  }

  public static PushModule_ProvidePushManagerFactory create(Provider<Context> contextProvider,
      Provider<LogManager> logManagerProvider,
      Provider<Map<String, IPushService>> pushServicesProvider) {
    return new PushModule_ProvidePushManagerFactory(contextProvider, logManagerProvider, pushServicesProvider);
  }

  public static PushManager providePushManager(Context context, LogManager logManager,
      Map<String, IPushService> pushServices) {
    return Preconditions.checkNotNullFromProvides(PushModule.INSTANCE.providePushManager(context, logManager, pushServices));
  }
}
