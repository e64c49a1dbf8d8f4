/*
 * Builds MineViewModel objects on request. It keeps providers for Quick and UserService and
 * fetches one of each on every create call, in the order the view model constructor takes them.
 */
package com.velrinex.player.ui.mine;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.velrinex.player.service.UserService;
import com.velrinex.player.tools.Quick;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * A proxy for hilt.
 *
 */
public final class MineViewModel_AssistedFactory implements ViewModelAssistedFactory<MineViewModel> {
  private final Provider<Quick> quick;

  private final Provider<UserService> userService;

  @Inject
  MineViewModel_AssistedFactory(Provider<Quick> quick, Provider<UserService> userService) {
    this.quick = quick;
    this.userService = userService;
  }

  @Override
  public MineViewModel create(SavedStateHandle handle) {
    // The SavedStateHandle is not used.
    return new MineViewModel(quick.get(), userService.get());
  }
}
