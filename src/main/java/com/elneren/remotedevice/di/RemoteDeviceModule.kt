/*
 * Hilt module in the singleton component that builds DeviceRepository from eight injected
 * dependencies. Because of @Singleton, the component hands the same repository to every injection
 * point, including CrashApplication.
 */
package com.elneren.remotedevice.di

import com.elneren.remotedevice.DeviceRepository
import com.elneren.remotedevice.cache.DeviceCache
import com.elneren.shomecam.core.decoder.DecoderThreadFactory
import com.elneren.shomecam.core.http.HttpRepository
import com.elneren.shomecam.core.recorder.CustomVideoRecord
import com.elneren.shomecam.core.utils.localsave.PreferencesUtils
import com.elneren.shomecam.core.utils.log.LogManager
import com.elneren.shomecam.core.utils.p2p.P2PManager
import com.elneren.shomecam.core.utils.path.PathUtils
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class RemoteDeviceModule {
    /**
     * Arguments are passed by position, so their order must match DeviceRepository's constructor.
     */
    @Provides
    @Singleton
    fun provideDeviceRepository(
        p2pManager: P2PManager,
        logManager: LogManager,
        pathUtils: PathUtils,
        preferencesUtils: PreferencesUtils,
        customVideoRecord: CustomVideoRecord,
        decoderThreadFactory: DecoderThreadFactory,
        httpRepository: HttpRepository,
        deviceCache: DeviceCache
    ): DeviceRepository = DeviceRepository(
        p2pManager, logManager, pathUtils, preferencesUtils, customVideoRecord,
        decoderThreadFactory, httpRepository, deviceCache
    )
}
