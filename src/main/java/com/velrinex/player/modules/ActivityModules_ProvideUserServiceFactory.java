/*
 * Adapts ActivityModules.provideUserService to Dagger's Factory interface: each get asks the
 * provider for a Retrofit and calls the module with it. Nothing is cached here, so any reuse of
 * the service depends on scoping outside this class.
 */
package com.velrinex.player.modules;

import com.velrinex.player.service.UserService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ActivityModules_ProvideUserServiceFactory implements Factory<UserService> {
  private final Provider<Retrofit> retrofitProvider;

  public ActivityModules_ProvideUserServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UserService get() {
    return provideUserService(retrofitProvider.get());
  }

  public static ActivityModules_ProvideUserServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new ActivityModules_ProvideUserServiceFactory(retrofitProvider);
  }

  /**
   * Static entry for callers that already hold a Retrofit; checkNotNull throws
   * NullPointerException with the given message if the module returns null.
   */
  public static UserService provideUserService(Retrofit retrofit) {
    return Preconditions.checkNotNull(ActivityModules.INSTANCE.provideUserService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
