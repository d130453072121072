/*
 * Hilt module that builds the app's shared helpers once per application. Each takes the Context
 * from AppModule. LogManager, built from PathUtils, goes into P2PManager and BluetoothManagerKT,
 * and PermissionUtil takes PreferencesUtils. Dagger orders creation by these dependencies, so
 * asking for P2PManager first still builds PathUtils and LogManager before it.
 */
package com.elneren.shomecam.core.di

import android.content.Context
import com.elneren.shomecam.core.utils.bluetooth.BluetoothManagerKT
import com.elneren.shomecam.core.utils.localsave.PreferencesUtils
import com.elneren.shomecam.core.utils.log.LogManager
import com.elneren.shomecam.core.utils.p2p.P2PManager
import com.elneren.shomecam.core.utils.path.PathUtils
import com.elneren.shomecam.core.utils.permission.PermissionUtil
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object UtilsModule {
    @Provides
    @Singleton
    fun providePathUtils(context: Context): PathUtils = PathUtils(context)

    @Provides
    @Singleton
    fun provideLogManager(pathUtils: PathUtils): LogManager = LogManager(pathUtils)

    @Provides
    @Singleton
    fun providePreferences(context: Context): PreferencesUtils = PreferencesUtils(context)

    @Provides
    @Singleton
    fun providePermissionUtil(context: Context, preferencesUtils: PreferencesUtils): PermissionUtil =
        PermissionUtil(context, preferencesUtils)

    @Provides
    @Singleton
    fun provideP2PManager(context: Context, logManager: LogManager): P2PManager = P2PManager(context, logManager)

    @Provides
    @Singleton
    fun provideBluetoothRxManager(context: Context, logManager: LogManager): BluetoothManagerKT =
        BluetoothManagerKT(context, logManager)
}
