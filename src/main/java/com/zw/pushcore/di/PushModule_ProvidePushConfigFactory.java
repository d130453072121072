/*
 * Dagger's factory for PushConfig: get() and the static providePushConfig() both call PushModule's
 * method, and checkNotNullFromProvides turns a null result into an exception. create() hands out
 * one shared factory, which the holder class builds on first use.
 */
package com.zw.pushcore.di;

import com.zw.pushcore.PushConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PushModule_ProvidePushConfigFactory implements Factory<PushConfig> {
  @Override
  public PushConfig get() {
    return providePushConfig();
  }

  public static PushModule_ProvidePushConfigFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PushConfig providePushConfig() {
    return Preconditions.checkNotNullFromProvides(PushModule.INSTANCE.providePushConfig());
  }

  private static final class InstanceHolder {
    static final PushModule_ProvidePushConfigFactory INSTANCE = new PushModule_ProvidePushConfigFactory();
  }
}
