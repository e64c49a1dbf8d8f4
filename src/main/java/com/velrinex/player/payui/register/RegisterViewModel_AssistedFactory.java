/*
 * Builds RegisterViewModel instances for Hilt's ViewModel factory. It stores providers instead of
 * instances, so each create call obtains a Quick and a UserService right then. It hands both to
 * the view model's constructor.
 */
package com.velrinex.player.payui.register;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.velrinex.player.service.UserService;
import com.velrinex.player.tools.Quick;

import javax.inject.Inject;
import javax.inject.Provider;

public final class RegisterViewModel_AssistedFactory implements ViewModelAssistedFactory<RegisterViewModel> {
  /**
   * The scoping of these bindings decides whether separate view models share one Quick or
   * UserService.
   */
  private final Provider<Quick> quick;

  private final Provider<UserService> userService;

  @Inject
  RegisterViewModel_AssistedFactory(Provider<Quick> quick, Provider<UserService> userService) {
    this.quick = quick;
    this.userService = userService;
  }

  @Override
  public RegisterViewModel create(SavedStateHandle handle) {
    return new RegisterViewModel(quick.get(), userService.get());
  }
}
