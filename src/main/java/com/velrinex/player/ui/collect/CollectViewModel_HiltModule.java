package com.velrinex.player.ui.collect;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

/**
 * An adapter that enables {@link CollectViewModel} to be injected with Hilt via {@link CollectViewModel_AssistedFactory}.
 */
@dagger.Module
@InstallIn(ActivityComponent.class)
public interface CollectViewModel_HiltModule {
  /**
   * The key must match CollectViewModel's fully qualified class name, which Hilt uses to find this
   * factory.
   */
  @Binds
  @IntoMap
  @StringKey("com.velrinex.player.ui.collect.CollectViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(CollectViewModel_AssistedFactory factory);
}
