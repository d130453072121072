/*
 * Hilt module in the application-wide singleton component that supplies the video recorder and the
 * decoder thread factory. Both bindings are @Singleton, so one CustomVideoRecord, built on the
 * app's PathUtils and LogManager, is shared by every injection site for as long as that component
 * lives.
 */
package com.elneren.shomecam.core.di

import com.elneren.shomecam.core.decoder.DecoderThreadFactory
import com.elneren.shomecam.core.recorder.CustomVideoRecord
import com.elneren.shomecam.core.utils.log.LogManager
import com.elneren.shomecam.core.utils.path.PathUtils
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object VideoCoderModule {
    @Provides
    @Singleton
    fun provideCustomVideoRecord(pathUtils: PathUtils, logManager: LogManager): CustomVideoRecord =
        CustomVideoRecord(pathUtils, logManager)

    @Provides
    @Singleton
    fun provideDecoderThreadFactory(): DecoderThreadFactory = DecoderThreadFactory()
}
