/*
 * Builds LoginViewModel instances for Hilt's ViewModel factory. It keeps providers instead of
 * instances, so every create call fetches a Quick and a UserService at that point and passes both
 * to the view model's constructor.
 */
package com.velrinex.player.payui.login;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.velrinex.player.service.UserService;
import com.velrinex.player.tools.Quick;

import javax.inject.Inject;
import javax.inject.Provider;

public final class LoginViewModel_AssistedFactory implements ViewModelAssistedFactory<LoginViewModel> {
  /**
   * How these bindings are scoped decides whether separate view models share one Quick or
   * UserService.
   */
  private final Provider<Quick> quick;

  private final Provider<UserService> userService;

  @Inject
  LoginViewModel_AssistedFactory(Provider<Quick> quick, Provider<UserService> userService) {
    this.quick = quick;
    this.userService = userService;
  }

  @Override
  public LoginViewModel create(SavedStateHandle handle) {
    return new LoginViewModel(quick.get(), userService.get());
  }
}
