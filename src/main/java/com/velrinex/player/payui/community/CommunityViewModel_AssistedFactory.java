/*
 * Builds a CommunityViewModel for the Hilt view model factory, fetching a Quick, a UserService and
 * a CommentPageDataSource from their providers each time create runs.
 */
package com.velrinex.player.payui.community;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.velrinex.player.service.UserService;
import com.velrinex.player.tools.Quick;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Fields hold providers rather than values, so each view model receives values fetched when that
 * view model is created, not when this factory is built.
 */
public final class CommunityViewModel_AssistedFactory implements ViewModelAssistedFactory<CommunityViewModel> {
  private final Provider<Quick> quick;

  private final Provider<UserService> userService;

  private final Provider<CommentPageDataSource> commentPageDataSource;

  @Inject
  CommunityViewModel_AssistedFactory(Provider<Quick> quick, Provider<UserService> userService,
      Provider<CommentPageDataSource> commentPageDataSource) {
    this.quick = quick;
    this.userService = userService;
    this.commentPageDataSource = commentPageDataSource;
  }

  @Override
  public CommunityViewModel create(SavedStateHandle handle) {
    return new CommunityViewModel(quick.get(), userService.get(), commentPageDataSource.get());
  }
}
