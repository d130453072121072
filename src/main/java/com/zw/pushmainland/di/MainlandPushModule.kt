/*
 * Adds five push services to the Map<String, IPushService> multibinding that PushModule hands to
 * PushManager. Each @Provides method returns its injected service unchanged under a fixed text
 * key.
 */
package com.zw.pushmainland.di

import com.zw.pushcore.IPushService
import com.zw.pushmainland.HWPushService
import com.zw.pushmainland.HonorPushService
import com.zw.pushmainland.MiPushService
import com.zw.pushmainland.OPPOPushService
import com.zw.pushmainland.VIVOPushService
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoMap
import dagger.multibindings.StringKey

/**
 * The phone makers' push services, keyed by the lowercased Build.MANUFACTURER that PushManager
 * looks up.
 */
@Module
@InstallIn(SingletonComponent::class)
object MainlandPushModule {
    /**
     * Each key equals the string that service's getManufacturer() returns, for example "huawei"
     * here and in HWPushService; a duplicate key fails the Dagger build.
     */
    @Provides
    @IntoMap
    @StringKey("huawei")
    fun provideHuaweiPushService(service: HWPushService): IPushService = service

    @Provides
    @IntoMap
    @StringKey("honor")
    fun provideHonorPushService(service: HonorPushService): IPushService = service

    @Provides
    @IntoMap
    @StringKey("xiaomi")
    fun provideXiaomiPushService(service: MiPushService): IPushService = service

    @Provides
    @IntoMap
    @StringKey("oppo")
    fun provideOppoPushService(service: OPPOPushService): IPushService = service

    @Provides
    @IntoMap
    @StringKey("vivo")
    fun provideVivoPushService(service: VIVOPushService): IPushService = service
}
