/*
 * Dagger factory for RemoteDeviceModule's DeviceRepository binding. It keeps one Provider per
 * dependency and no instance of its own. Each get() pulls a value from every provider and passes
 * them, with the module object, to the module's provider method. That method builds a new
 * DeviceRepository each time, so one shared instance depends on the @Singleton scope kept outside
 * this class. Instances come only from create(). The static provideDeviceRepository lets callers
 * that already hold the dependencies reach the module method directly.
 */
package com.elneren.remotedevice.di;

import com.elneren.remotedevice.DeviceRepository;
import com.elneren.remotedevice.cache.DeviceCache;
import com.elneren.shomecam.core.decoder.DecoderThreadFactory;
import com.elneren.shomecam.core.http.HttpRepository;
import com.elneren.shomecam.core.recorder.CustomVideoRecord;
import com.elneren.shomecam.core.utils.localsave.PreferencesUtils;
import com.elneren.shomecam.core.utils.log.LogManager;
import com.elneren.shomecam.core.utils.p2p.P2PManager;
import com.elneren.shomecam.core.utils.path.PathUtils;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class RemoteDeviceModule_ProvideDeviceRepositoryFactory implements Factory<DeviceRepository> {
  /**
   * The module object whose provideDeviceRepository method does the actual construction.
   */
  private final RemoteDeviceModule module;

  /**
   * Providers are queried only inside get(), so building the factory creates none of the
   * dependencies.
   */
  private final Provider<P2PManager> p2pManagerProvider;

  private final Provider<LogManager> logManagerProvider;

  private final Provider<PathUtils> pathUtilsProvider;

  private final Provider<PreferencesUtils> preferencesUtilsProvider;

  private final Provider<CustomVideoRecord> customVideoRecordProvider;

  private final Provider<DecoderThreadFactory> decoderThreadFactoryProvider;

  private final Provider<HttpRepository> httpRepositoryProvider;

  private final Provider<DeviceCache> deviceCacheProvider;

  /**
   * Private, so create() is the only way to get a factory.
   */
  private RemoteDeviceModule_ProvideDeviceRepositoryFactory(RemoteDeviceModule module,
      Provider<P2PManager> p2pManagerProvider, Provider<LogManager> logManagerProvider,
      Provider<PathUtils> pathUtilsProvider, Provider<PreferencesUtils> preferencesUtilsProvider,
      Provider<CustomVideoRecord> customVideoRecordProvider,
      Provider<DecoderThreadFactory> decoderThreadFactoryProvider,
      Provider<HttpRepository> httpRepositoryProvider, Provider<DeviceCache> deviceCacheProvider) {
    this.module = module;
    this.p2pManagerProvider = p2pManagerProvider;
    this.logManagerProvider = logManagerProvider;
    this.pathUtilsProvider = pathUtilsProvider;
    this.preferencesUtilsProvider = preferencesUtilsProvider;
    this.customVideoRecordProvider = customVideoRecordProvider;
    this.decoderThreadFactoryProvider = decoderThreadFactoryProvider;
    this.httpRepositoryProvider = httpRepositoryProvider;
    this.deviceCacheProvider = deviceCacheProvider;
  }

  @Override
  public DeviceRepository get() {
    // Providers are read in the order of the module method's parameters, and each call yields a
    // new repository built from whatever those providers return now.
    return provideDeviceRepository(module, p2pManagerProvider.get(), logManagerProvider.get(), pathUtilsProvider.get(), preferencesUtilsProvider.get(), customVideoRecordProvider.get(), decoderThreadFactoryProvider.get(), httpRepositoryProvider.get(), deviceCacheProvider.get());
  }

  public static RemoteDeviceModule_ProvideDeviceRepositoryFactory create(RemoteDeviceModule module,
      Provider<P2PManager> p2pManagerProvider, Provider<LogManager> logManagerProvider,
      Provider<PathUtils> pathUtilsProvider, Provider<PreferencesUtils> preferencesUtilsProvider,
      Provider<CustomVideoRecord> customVideoRecordProvider,
      Provider<DecoderThreadFactory> decoderThreadFactoryProvider,
      Provider<HttpRepository> httpRepositoryProvider, Provider<DeviceCache> deviceCacheProvider) {
    return new RemoteDeviceModule_ProvideDeviceRepositoryFactory(module, p2pManagerProvider, logManagerProvider, pathUtilsProvider, preferencesUtilsProvider, customVideoRecordProvider, decoderThreadFactoryProvider, httpRepositoryProvider, deviceCacheProvider);
  }

  /**
   * Static, so generated code that already holds the eight instances can call the module method
   * without going through providers.
   */
  public static DeviceRepository provideDeviceRepository(RemoteDeviceModule instance,
      P2PManager p2pManager, LogManager logManager, PathUtils pathUtils,
      PreferencesUtils preferencesUtils, CustomVideoRecord customVideoRecord,
      DecoderThreadFactory decoderThreadFactory, HttpRepository httpRepository,
      DeviceCache deviceCache) {
    // checkNotNullFromProvides throws if the module method returns null, because a @Provides
    // method not marked @Nullable may not yield null.
    return Preconditions.checkNotNullFromProvides(instance.provideDeviceRepository(p2pManager, logManager, pathUtils, preferencesUtils, customVideoRecord, decoderThreadFactory, httpRepository, deviceCache));
  }
}
