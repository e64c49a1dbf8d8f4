/*
 * Supplies HomeViewModel_AssistedFactory objects to the dependency graph. create stores the two
 * service providers once, and each get call builds a fresh factory from them through newInstance,
 * so no factory instance is cached here.
 */
package com.velrinex.player.ui.home;

import com.velrinex.player.service.UserService;
import com.velrinex.player.service.VideoService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A creation of the factory for {@link HomeViewModel_AssistedFactory}.
 *
 */
public final class HomeViewModel_AssistedFactory_Factory implements Factory<HomeViewModel_AssistedFactory> {
  private final Provider<UserService> userServiceProvider;

  private final Provider<VideoService> videoServiceProvider;

  public HomeViewModel_AssistedFactory_Factory(Provider<UserService> userServiceProvider,
      Provider<VideoService> videoServiceProvider) {
    this.userServiceProvider = userServiceProvider;
    this.videoServiceProvider = videoServiceProvider;
  }

  @Override
  public HomeViewModel_AssistedFactory get() {
    // Passes the providers themselves rather than their values, so services are resolved later,
    // only when the factory creates a view model.
    return newInstance(userServiceProvider, videoServiceProvider);
  }

  public static HomeViewModel_AssistedFactory_Factory create(
      Provider<UserService> userServiceProvider, Provider<VideoService> videoServiceProvider) {
    return new HomeViewModel_AssistedFactory_Factory(userServiceProvider, videoServiceProvider);
  }

  /**
   * Static, so callers that already hold the providers can build the factory without this wrapper.
   */
  public static HomeViewModel_AssistedFactory newInstance(Provider<UserService> userService,
      Provider<VideoService> videoService) {
    return new HomeViewModel_AssistedFactory(userService, videoService);
  }
}
