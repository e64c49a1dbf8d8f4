package com.velrinex.player.ui.files;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

/**
 * An adapter that enables {@link FilesViewModel} to be injected with Hilt via {@link FilesViewModel_AssistedFactory}.
 */
@dagger.Module
@InstallIn(ActivityComponent.class)
public interface FilesViewModel_HiltModule {
  /**
   * The key must match FilesViewModel's fully qualified class name, which Hilt uses to find this
   * factory.
   */
  @Binds
  @IntoMap
  @StringKey("com.velrinex.player.ui.files.FilesViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(FilesViewModel_AssistedFactory factory);
}
