/*
 * Dagger factory for TestP2PPageViewModel, whose only dependency is the log manager. get reads the
 * provider and calls newInstance, producing a new view model on each call.
 */
package com.elneren.shomecam.feature.setting.test;

import com.elneren.shomecam.core.utils.log.LogManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TestP2PPageViewModel_Factory implements Factory<TestP2PPageViewModel> {
  private final Provider<LogManager> logManagerProvider;

  private TestP2PPageViewModel_Factory(Provider<LogManager> logManagerProvider) {
    this.logManagerProvider = logManagerProvider;
  }

  @Override
  public TestP2PPageViewModel get() {
    return newInstance(logManagerProvider.get());
  }

  /**
   * Wraps the provider without reading it; the log manager is fetched only when get runs.
   */
  public static TestP2PPageViewModel_Factory create(Provider<LogManager> logManagerProvider) {
    return new TestP2PPageViewModel_Factory(logManagerProvider);
  }

  public static TestP2PPageViewModel newInstance(LogManager logManager) {
    return new TestP2PPageViewModel(logManager);
  }
}
