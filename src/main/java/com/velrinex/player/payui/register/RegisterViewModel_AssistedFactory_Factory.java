/*
 * A Dagger factory that produces RegisterViewModel_AssistedFactory. The instance method get and
 * the static newInstance both pass the stored providers directly to its constructor, and the
 * static create builds this factory from the same two providers. Neither provider is resolved
 * here, so Quick and UserService are requested only once a RegisterViewModel is actually created.
 */
package com.velrinex.player.payui.register;

import com.velrinex.player.service.UserService;
import com.velrinex.player.tools.Quick;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterViewModel_AssistedFactory_Factory implements Factory<RegisterViewModel_AssistedFactory> {
  private final Provider<Quick> quickProvider;

  private final Provider<UserService> userServiceProvider;

  public RegisterViewModel_AssistedFactory_Factory(Provider<Quick> quickProvider,
      Provider<UserService> userServiceProvider) {
    this.quickProvider = quickProvider;
    this.userServiceProvider = userServiceProvider;
  }

  @Override
  public RegisterViewModel_AssistedFactory get() {
    // Each call returns a new assisted factory, because no instance is cached here.
    return newInstance(quickProvider, userServiceProvider);
  }

  public static RegisterViewModel_AssistedFactory_Factory create(Provider<Quick> quickProvider,
      Provider<UserService> userServiceProvider) {
    return new RegisterViewModel_AssistedFactory_Factory(quickProvider, userServiceProvider);
  }

  public static RegisterViewModel_AssistedFactory newInstance(Provider<Quick> quickProvider,
      Provider<UserService> userServiceProvider) {
    return new RegisterViewModel_AssistedFactory(quickProvider, userServiceProvider);
  }
}
