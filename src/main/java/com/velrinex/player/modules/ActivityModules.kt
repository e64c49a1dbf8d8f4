package com.velrinex.player.modules

import com.velrinex.player.service.UserService
import com.velrinex.player.service.VideoService
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
@InstallIn(ActivityComponent::class)
object ActivityModules {

    /**
     * The backend's address is a setting: the system property backend.url overrides the default host.
     */
    @Provides
    fun provideRetrofit(): Retrofit = Retrofit.Builder()
        .baseUrl(System.getProperty("backend.url", "https://www.player-backend.example/"))
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    @Provides
    fun provideUserService(retrofit: Retrofit): UserService = retrofit.create(UserService::class.java)

    @Provides
    fun provideVideoService(retrofit: Retrofit): VideoService = retrofit.create(VideoService::class.java)

    /**
     * The payment signing key is not shipped: an empty placeholder.
     */
    @Provides
    fun provideRSA2(): String = ""
}
