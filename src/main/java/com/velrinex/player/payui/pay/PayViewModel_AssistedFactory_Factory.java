/*
 * A Dagger factory for PayViewModel_AssistedFactory. Both get and the static newInstance forward
 * the three stored providers unchanged to its constructor, and the static create wraps them in a
 * new instance of this factory. The argument order is quick, userService, rsa2 throughout. The
 * providers stay unresolved here, so none of the three values is fetched until a PayViewModel is
 * created.
 */
package com.velrinex.player.payui.pay;

import com.velrinex.player.service.UserService;
import com.velrinex.player.tools.Quick;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PayViewModel_AssistedFactory_Factory implements Factory<PayViewModel_AssistedFactory> {
  private final Provider<Quick> quickProvider;

  private final Provider<UserService> userServiceProvider;

  private final Provider<String> rsa2Provider;

  public PayViewModel_AssistedFactory_Factory(Provider<Quick> quickProvider,
      Provider<UserService> userServiceProvider, Provider<String> rsa2Provider) {
    this.quickProvider = quickProvider;
    this.userServiceProvider = userServiceProvider;
    this.rsa2Provider = rsa2Provider;
  }

  @Override
  public PayViewModel_AssistedFactory get() {
    // Each call builds a new assisted factory, because this class caches none.
    return newInstance(quickProvider, userServiceProvider, rsa2Provider);
  }

  public static PayViewModel_AssistedFactory_Factory create(Provider<Quick> quickProvider,
      Provider<UserService> userServiceProvider, Provider<String> rsa2Provider) {
    return new PayViewModel_AssistedFactory_Factory(quickProvider, userServiceProvider, rsa2Provider);
  }

  public static PayViewModel_AssistedFactory newInstance(Provider<Quick> quickProvider,
      Provider<UserService> userServiceProvider, Provider<String> rsa2Provider) {
    return new PayViewModel_AssistedFactory(quickProvider, userServiceProvider, rsa2Provider);
  }
}
