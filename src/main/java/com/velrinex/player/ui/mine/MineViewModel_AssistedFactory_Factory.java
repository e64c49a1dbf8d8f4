/*
 * Supplies MineViewModel_AssistedFactory objects to the dependency graph. create stores the Quick
 * and UserService providers, and each get builds a new factory from those same providers through
 * newInstance.
 */
package com.velrinex.player.ui.mine;

import com.velrinex.player.service.UserService;
import com.velrinex.player.tools.Quick;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A creation of the factory for {@link MineViewModel_AssistedFactory}.
 *
 */
public final class MineViewModel_AssistedFactory_Factory implements Factory<MineViewModel_AssistedFactory> {
  private final Provider<Quick> quickProvider;

  private final Provider<UserService> userServiceProvider;

  public MineViewModel_AssistedFactory_Factory(Provider<Quick> quickProvider,
      Provider<UserService> userServiceProvider) {
    this.quickProvider = quickProvider;
    this.userServiceProvider = userServiceProvider;
  }

  @Override
  public MineViewModel_AssistedFactory get() {
    // Hands over providers, not values, so nothing is resolved until the factory creates a view
    // model.
    return newInstance(quickProvider, userServiceProvider);
  }

  public static MineViewModel_AssistedFactory_Factory create(Provider<Quick> quickProvider,
      Provider<UserService> userServiceProvider) {
    return new MineViewModel_AssistedFactory_Factory(quickProvider, userServiceProvider);
  }

  /**
   * The argument order, Quick then UserService, follows the factory's constructor.
   */
  public static MineViewModel_AssistedFactory newInstance(Provider<Quick> quick,
      Provider<UserService> userService) {
    return new MineViewModel_AssistedFactory(quick, userService);
  }
}
