/*
 * Builds HomeViewModel objects on request. It keeps providers rather than services, so each create
 * call fetches a UserService and a VideoService at that moment and hands both to the view model
 * constructor.
 */
package com.velrinex.player.ui.home;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.velrinex.player.service.UserService;
import com.velrinex.player.service.VideoService;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * A proxy for hilt.
 *
 */
public final class HomeViewModel_AssistedFactory implements ViewModelAssistedFactory<HomeViewModel> {
  private final Provider<UserService> userService;

  private final Provider<VideoService> videoService;

  @Inject
  HomeViewModel_AssistedFactory(Provider<UserService> userService,
      Provider<VideoService> videoService) {
    this.userService = userService;
    this.videoService = videoService;
  }

  @Override
  public HomeViewModel create(SavedStateHandle handle) {
    // The SavedStateHandle is not passed on to the view model.
    return new HomeViewModel(userService.get(), videoService.get());
  }
}
