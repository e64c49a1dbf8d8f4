/*
 * Supplies VideoViewModel_AssistedFactory objects to the dependency graph. create stores the Quick
 * provider, and each get builds a new factory around it through newInstance.
 */
package com.velrinex.player.ui.video;

import com.velrinex.player.tools.Quick;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A creation of the factory for {@link VideoViewModel_AssistedFactory}.
 *
 */
public final class VideoViewModel_AssistedFactory_Factory implements Factory<VideoViewModel_AssistedFactory> {
  private final Provider<Quick> quickProvider;

  public VideoViewModel_AssistedFactory_Factory(Provider<Quick> quickProvider) {
    this.quickProvider = quickProvider;
  }

  @Override
  public VideoViewModel_AssistedFactory get() {
    // The provider itself is passed, so a Quick is resolved only when a view model is created.
    return newInstance(quickProvider);
  }

  public static VideoViewModel_AssistedFactory_Factory create(Provider<Quick> quickProvider) {
    return new VideoViewModel_AssistedFactory_Factory(quickProvider);
  }

  public static VideoViewModel_AssistedFactory newInstance(Provider<Quick> quick) {
    return new VideoViewModel_AssistedFactory(quick);
  }
}
