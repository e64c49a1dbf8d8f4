package com.velrinex.player.ui.docs;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

/**
 * An adapter that enables {@link DocsViewModel} to be injected with Hilt via {@link DocsViewModel_AssistedFactory}.
 */
@dagger.Module
@InstallIn(ActivityComponent.class)
public interface DocsViewModel_HiltModule {
  /**
   * The key must match DocsViewModel's fully qualified class name, which Hilt uses to find this
   * factory.
   */
  @Binds
  @IntoMap
  @StringKey("com.velrinex.player.ui.docs.DocsViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(DocsViewModel_AssistedFactory factory);
}
