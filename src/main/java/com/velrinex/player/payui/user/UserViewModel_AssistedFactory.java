/*
 * Builds a UserViewModel whenever create is called. Its Quick and UserService come from the stored
 * providers at that moment, and the SavedStateHandle argument is not passed on.
 */
package com.velrinex.player.payui.user;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.velrinex.player.service.UserService;
import com.velrinex.player.tools.Quick;

import javax.inject.Inject;
import javax.inject.Provider;

public final class UserViewModel_AssistedFactory implements ViewModelAssistedFactory<UserViewModel> {
  private final Provider<Quick> quick;

  private final Provider<UserService> userService;

  @Inject
  UserViewModel_AssistedFactory(Provider<Quick> quick, Provider<UserService> userService) {
    this.quick = quick;
    this.userService = userService;
  }

  @Override
  public UserViewModel create(SavedStateHandle handle) {
    // Providers are read here rather than in the constructor, so no value is fetched until a view
    // model is made.
    return new UserViewModel(quick.get(), userService.get());
  }
}
