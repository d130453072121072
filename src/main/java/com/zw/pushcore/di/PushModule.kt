/*
 * Binds the push setup into the app-wide Hilt graph. It supplies one PushConfig with its default
 * keys, and one PushManager built from the application context, the logger and the map of push
 * services that other modules add entries to.
 */
package com.zw.pushcore.di

import android.content.Context
import com.elneren.shomecam.core.utils.log.LogManager
import com.zw.pushcore.IPushService
import com.zw.pushcore.PushConfig
import com.zw.pushcore.PushManager
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object PushModule {
    @Provides
    @Singleton
    fun providePushConfig(): PushConfig = PushConfig()

    @Provides
    @Singleton
    fun providePushManager(
        @ApplicationContext context: Context,
        logManager: LogManager,
        pushServices: Map<String, @JvmSuppressWildcards IPushService>,
    ): PushManager = PushManager(context, logManager, pushServices)
}
