/*
 * Hilt module that offers the application context as an unqualified singleton Context, which the
 * providers in UtilsModule take.
 */
package com.elneren.shomecam.core.di

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object AppModule {
    @Provides
    @Singleton
    fun provideContext(@ApplicationContext appCtx: Context): Context = appCtx
}
