/*
 * Supplies Hilt bindings in the fragment component: an ExoPlayer built on the application context,
 * and a data source factory whose user agent is built from the app's package name. Neither method
 * is scoped, so each injection request gets a new instance.
 */
package com.velrinex.player.modules

import android.content.Context
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.qualifiers.ApplicationContext

@Module
@InstallIn(FragmentComponent::class)
object FragmentModules {

    @Provides
    fun providePlayer(@ApplicationContext context: Context): SimpleExoPlayer =
        SimpleExoPlayer.Builder(context).build()

    @Provides
    fun provideDataSourceFactory(@ApplicationContext context: Context): DefaultDataSourceFactory =
        DefaultDataSourceFactory(context, Util.getUserAgent(context, context.packageName))
}
