/*
 * Binds a single MediaRepository per app component, built from PathUtils and the IO dispatcher
 * that DispatcherModule supplies.
 */
package com.elneren.shomecam.di

import com.elneren.shomecam.core.utils.path.PathUtils
import com.elneren.shomecam.data.repository.MediaRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import kotlinx.coroutines.CoroutineDispatcher
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object RepositoryModule {
    @Provides
    @Singleton
    fun provideMediaRepository(pathUtils: PathUtils, ioDispatcher: CoroutineDispatcher): MediaRepository =
        MediaRepository(pathUtils, ioDispatcher)
}
