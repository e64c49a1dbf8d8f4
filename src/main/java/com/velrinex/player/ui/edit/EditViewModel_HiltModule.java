package com.velrinex.player.ui.edit;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

/**
 * An adapter that enables {@link EditViewModel} to be injected with Hilt via {@link EditViewModel_AssistedFactory}.
 */
@dagger.Module
@InstallIn(ActivityComponent.class)
public interface EditViewModel_HiltModule {
  /**
   * The key must match EditViewModel's fully qualified class name, which Hilt uses to find this
   * factory.
   */
  @Binds
  @IntoMap
  @StringKey("com.velrinex.player.ui.edit.EditViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(EditViewModel_AssistedFactory factory);
}
