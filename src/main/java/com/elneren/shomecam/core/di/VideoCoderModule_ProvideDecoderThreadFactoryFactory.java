/*
 * Dagger factory for the DecoderThreadFactory binding. It has no dependencies, so create hands
 * back one shared factory object held in InstanceHolder, while get still calls the module method
 * each time.
 */
package com.elneren.shomecam.core.di;

import com.elneren.shomecam.core.decoder.DecoderThreadFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VideoCoderModule_ProvideDecoderThreadFactoryFactory implements Factory<DecoderThreadFactory> {
  @Override
  public DecoderThreadFactory get() {
    return provideDecoderThreadFactory();
  }

  public static VideoCoderModule_ProvideDecoderThreadFactoryFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DecoderThreadFactory provideDecoderThreadFactory() {
    return Preconditions.checkNotNullFromProvides(VideoCoderModule.INSTANCE.provideDecoderThreadFactory());
  }

  private static final class InstanceHolder {
    /**
     * The JVM builds this the first time create touches InstanceHolder, so the single instance is
     * made once without explicit locking.
     */
    static final VideoCoderModule_ProvideDecoderThreadFactoryFactory INSTANCE = new VideoCoderModule_ProvideDecoderThreadFactoryFactory();
  }
}
