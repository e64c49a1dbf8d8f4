/*
 * A Dagger factory that produces ForgetViewModel_AssistedFactory. The instance method get and the
 * static newInstance both pass the stored providers straight into its constructor, and the static
 * create builds this factory from the same pair. The providers are handed on unresolved, so no
 * Quick or UserService is obtained until a view model is actually created.
 */
package com.velrinex.player.payui.forget;

import com.velrinex.player.service.UserService;
import com.velrinex.player.tools.Quick;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForgetViewModel_AssistedFactory_Factory implements Factory<ForgetViewModel_AssistedFactory> {
  private final Provider<Quick> quickProvider;

  private final Provider<UserService> userServiceProvider;

  public ForgetViewModel_AssistedFactory_Factory(Provider<Quick> quickProvider,
      Provider<UserService> userServiceProvider) {
    this.quickProvider = quickProvider;
    this.userServiceProvider = userServiceProvider;
  }

  @Override
  public ForgetViewModel_AssistedFactory get() {
    // Each call returns a new assisted factory, because nothing is cached here.
    return newInstance(quickProvider, userServiceProvider);
  }

  public static ForgetViewModel_AssistedFactory_Factory create(Provider<Quick> quickProvider,
      Provider<UserService> userServiceProvider) {
    return new ForgetViewModel_AssistedFactory_Factory(quickProvider, userServiceProvider);
  }

  public static ForgetViewModel_AssistedFactory newInstance(Provider<Quick> quickProvider,
      Provider<UserService> userServiceProvider) {
    return new ForgetViewModel_AssistedFactory(quickProvider, userServiceProvider);
  }
}
