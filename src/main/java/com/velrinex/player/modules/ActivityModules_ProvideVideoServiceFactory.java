/*
 * Adapts ActivityModules.provideVideoService to Dagger's Factory interface: every get fetches a
 * Retrofit from the provider and hands it to the module. This class keeps no instance, so whether
 * callers share one VideoService depends on scoping elsewhere.
 */
package com.velrinex.player.modules;

import com.velrinex.player.service.VideoService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ActivityModules_ProvideVideoServiceFactory implements Factory<VideoService> {
  private final Provider<Retrofit> retrofitProvider;

  public ActivityModules_ProvideVideoServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public VideoService get() {
    return provideVideoService(retrofitProvider.get());
  }

  public static ActivityModules_ProvideVideoServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new ActivityModules_ProvideVideoServiceFactory(retrofitProvider);
  }

  /**
   * Usable without a factory instance when a Retrofit is already at hand; a null from the module
   * becomes a NullPointerException carrying the given message.
   */
  public static VideoService provideVideoService(Retrofit retrofit) {
    return Preconditions.checkNotNull(ActivityModules.INSTANCE.provideVideoService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
