/*
 * A Dagger factory for LoginViewModel_AssistedFactory. Both get and the static newInstance hand
 * the two stored providers unchanged to its constructor, and the static create wraps the same
 * providers in a new instance of this factory. Because the providers stay unresolved, Quick and
 * UserService are requested only when a LoginViewModel is built.
 */
package com.velrinex.player.payui.login;

import com.velrinex.player.service.UserService;
import com.velrinex.player.tools.Quick;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginViewModel_AssistedFactory_Factory implements Factory<LoginViewModel_AssistedFactory> {
  private final Provider<Quick> quickProvider;

  private final Provider<UserService> userServiceProvider;

  public LoginViewModel_AssistedFactory_Factory(Provider<Quick> quickProvider,
      Provider<UserService> userServiceProvider) {
    this.quickProvider = quickProvider;
    this.userServiceProvider = userServiceProvider;
  }

  @Override
  public LoginViewModel_AssistedFactory get() {
    // Each call yields a fresh assisted factory, since this class keeps no cached instance.
    return newInstance(quickProvider, userServiceProvider);
  }

  public static LoginViewModel_AssistedFactory_Factory create(Provider<Quick> quickProvider,
      Provider<UserService> userServiceProvider) {
    return new LoginViewModel_AssistedFactory_Factory(quickProvider, userServiceProvider);
  }

  public static LoginViewModel_AssistedFactory newInstance(Provider<Quick> quickProvider,
      Provider<UserService> userServiceProvider) {
    return new LoginViewModel_AssistedFactory(quickProvider, userServiceProvider);
  }
}
