/*
 * Fills the injected fields of a CrashApplication using Dagger. One Provider is kept per
 * dependency, and injectMembers asks each provider for a value and passes it to a matching static
 * setter, which writes it straight into the application's field. The static setters can also be
 * called on their own to set a single field without any provider. Nothing is cached here: each
 * injectMembers call asks every provider again, so whether the same object comes back depends on
 * how that provider is bound.
 */
package com.elneren.shomecam;

import com.elneren.remotedevice.DeviceRepository;
import com.elneren.shomecam.core.utils.localsave.PreferencesUtils;
import com.elneren.shomecam.core.utils.log.LogManager;
import com.elneren.shomecam.core.utils.onlanline.OnLanLineDeviceRxManager;
import com.elneren.shomecam.core.utils.path.PathUtils;
import com.elneren.shomecam.core.utils.permission.PermissionUtil;
import com.elneren.shomecam.core.utils.wifi.CyCzWifiUtils;
import com.elneren.shomecam.feature.ad.AdManager;
import com.zw.pairingnetwork.ApPairingStrategy;
import com.zw.pushcore.PushManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

/**
 * Holds ten providers, one for each field it writes, all fixed at construction and never replaced.
 */
public final class CrashApplication_MembersInjector implements MembersInjector<CrashApplication> {
  private final Provider<PushManager> pushManagerProvider;

  private final Provider<PreferencesUtils> preferencesUtilsProvider;

  private final Provider<PermissionUtil> permissionUtilProvider;

  private final Provider<PathUtils> pathUtilsProvider;

  private final Provider<DeviceRepository> deviceRepositoryProvider;

  private final Provider<LogManager> logManagerProvider;

  private final Provider<ApPairingStrategy> apPairingStrategyProvider;

  private final Provider<OnLanLineDeviceRxManager> onLanLineRxManagerProvider;

  private final Provider<CyCzWifiUtils> wifiUtilsProvider;

  private final Provider<AdManager> adManagerProvider;

  /**
   * Private, so create is the only way to get an instance. It only stores the providers and never
   * calls get, so no dependency is built until injectMembers runs.
   */
  private CrashApplication_MembersInjector(Provider<PushManager> pushManagerProvider,
      Provider<PreferencesUtils> preferencesUtilsProvider,
      Provider<PermissionUtil> permissionUtilProvider, Provider<PathUtils> pathUtilsProvider,
      Provider<DeviceRepository> deviceRepositoryProvider, Provider<LogManager> logManagerProvider,
      Provider<ApPairingStrategy> apPairingStrategyProvider,
      Provider<OnLanLineDeviceRxManager> onLanLineRxManagerProvider,
      Provider<CyCzWifiUtils> wifiUtilsProvider, Provider<AdManager> adManagerProvider) {
    this.pushManagerProvider = pushManagerProvider;
    this.preferencesUtilsProvider = preferencesUtilsProvider;
    this.permissionUtilProvider = permissionUtilProvider;
    this.pathUtilsProvider = pathUtilsProvider;
    this.deviceRepositoryProvider = deviceRepositoryProvider;
    this.logManagerProvider = logManagerProvider;
    this.apPairingStrategyProvider = apPairingStrategyProvider;
    this.onLanLineRxManagerProvider = onLanLineRxManagerProvider;
    this.wifiUtilsProvider = wifiUtilsProvider;
    this.adManagerProvider = adManagerProvider;
  }

  /**
   * Takes the providers in the same order as the constructor. All ten parameter types differ, so
   * swapping two arguments fails to compile instead of wiring the wrong dependency.
   */
  public static MembersInjector<CrashApplication> create(Provider<PushManager> pushManagerProvider,
      Provider<PreferencesUtils> preferencesUtilsProvider,
      Provider<PermissionUtil> permissionUtilProvider, Provider<PathUtils> pathUtilsProvider,
      Provider<DeviceRepository> deviceRepositoryProvider, Provider<LogManager> logManagerProvider,
      Provider<ApPairingStrategy> apPairingStrategyProvider,
      Provider<OnLanLineDeviceRxManager> onLanLineRxManagerProvider,
      Provider<CyCzWifiUtils> wifiUtilsProvider, Provider<AdManager> adManagerProvider) {
    return new CrashApplication_MembersInjector(pushManagerProvider, preferencesUtilsProvider, permissionUtilProvider, pathUtilsProvider, deviceRepositoryProvider, logManagerProvider, apPairingStrategyProvider, onLanLineRxManagerProvider, wifiUtilsProvider, adManagerProvider);
  }

  /**
   * Writes the fields one by one in declaration order, calling get on each provider just before
   * its setter. If a get throws, the fields after it keep whatever they held, so the application
   * can be left partly injected. A null instance fails at the first setter, after the push
   * provider has already been asked.
   */
  @Override
  public void injectMembers(CrashApplication instance) {
    injectPushManager(instance, pushManagerProvider.get());
    injectPreferencesUtils(instance, preferencesUtilsProvider.get());
    injectPermissionUtil(instance, permissionUtilProvider.get());
    injectPathUtils(instance, pathUtilsProvider.get());
    injectDeviceRepository(instance, deviceRepositoryProvider.get());
    injectLogManager(instance, logManagerProvider.get());
    injectApPairingStrategy(instance, apPairingStrategyProvider.get());
    injectOnLanLineRxManager(instance, onLanLineRxManagerProvider.get());
    injectWifiUtils(instance, wifiUtilsProvider.get());
    injectAdManager(instance, adManagerProvider.get());
  }

  /**
   * Each setter assigns the field directly, so the CrashApplication fields must stay visible to
   * this package. The value is stored as given, null included.
   */
  public static void injectPushManager(CrashApplication instance, PushManager pushManager) {
    instance.pushManager = pushManager;
  }

  public static void injectPreferencesUtils(CrashApplication instance,
      PreferencesUtils preferencesUtils) {
    instance.preferencesUtils = preferencesUtils;
  }

  public static void injectPermissionUtil(CrashApplication instance,
      PermissionUtil permissionUtil) {
    instance.permissionUtil = permissionUtil;
  }

  public static void injectPathUtils(CrashApplication instance, PathUtils pathUtils) {
    instance.pathUtils = pathUtils;
  }

  public static void injectDeviceRepository(CrashApplication instance,
      DeviceRepository deviceRepository) {
    instance.deviceRepository = deviceRepository;
  }

  public static void injectLogManager(CrashApplication instance, LogManager logManager) {
    instance.logManager = logManager;
  }

  public static void injectApPairingStrategy(CrashApplication instance,
      ApPairingStrategy apPairingStrategy) {
    instance.apPairingStrategy = apPairingStrategy;
  }

  public static void injectOnLanLineRxManager(CrashApplication instance,
      OnLanLineDeviceRxManager onLanLineRxManager) {
    instance.onLanLineRxManager = onLanLineRxManager;
  }

  public static void injectWifiUtils(CrashApplication instance, CyCzWifiUtils wifiUtils) {
    instance.wifiUtils = wifiUtils;
  }

  public static void injectAdManager(CrashApplication instance, AdManager adManager) {
    instance.adManager = adManager;
  }
}
