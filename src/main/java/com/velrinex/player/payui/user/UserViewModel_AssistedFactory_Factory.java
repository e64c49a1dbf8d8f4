/*
 * Dagger factory for UserViewModel_AssistedFactory. create wraps the Quick and UserService
 * providers once. Each get then hands those same providers, unresolved and in that order, to
 * newInstance, which calls the package-private constructor.
 */
package com.velrinex.player.payui.user;

import com.velrinex.player.service.UserService;
import com.velrinex.player.tools.Quick;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserViewModel_AssistedFactory_Factory implements Factory<UserViewModel_AssistedFactory> {
  private final Provider<Quick> quickProvider;

  private final Provider<UserService> userServiceProvider;

  public UserViewModel_AssistedFactory_Factory(Provider<Quick> quickProvider,
      Provider<UserService> userServiceProvider) {
    this.quickProvider = quickProvider;
    this.userServiceProvider = userServiceProvider;
  }

  @Override
  public UserViewModel_AssistedFactory get() {
    // Each call returns a new assisted factory, and neither provider is called here.
    return newInstance(quickProvider, userServiceProvider);
  }

  /**
   * Returns a new factory on each call, unlike Quick_Factory, which shares one instance.
   */
  public static UserViewModel_AssistedFactory_Factory create(Provider<Quick> quickProvider,
      Provider<UserService> userServiceProvider) {
    return new UserViewModel_AssistedFactory_Factory(quickProvider, userServiceProvider);
  }

  public static UserViewModel_AssistedFactory newInstance(Provider<Quick> quickProvider,
      Provider<UserService> userServiceProvider) {
    return new UserViewModel_AssistedFactory(quickProvider, userServiceProvider);
  }
}
