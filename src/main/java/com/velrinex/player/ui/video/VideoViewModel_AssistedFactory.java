/*
 * Builds VideoViewModel objects on request. Each create call fetches a Quick from its provider and
 * passes it to the view model constructor.
 */
package com.velrinex.player.ui.video;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.velrinex.player.tools.Quick;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * A proxy for hilt.
 *
 */
public final class VideoViewModel_AssistedFactory implements ViewModelAssistedFactory<VideoViewModel> {
  private final Provider<Quick> quick;

  @Inject
  VideoViewModel_AssistedFactory(Provider<Quick> quick) {
    this.quick = quick;
  }

  @Override
  public VideoViewModel create(SavedStateHandle handle) {
    // The SavedStateHandle is ignored.
    return new VideoViewModel(quick.get());
  }
}
