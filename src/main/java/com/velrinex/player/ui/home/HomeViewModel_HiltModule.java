/*
 * Registers HomeViewModel_AssistedFactory in the activity-scoped map of ViewModel factories, keyed
 * by the view model's fully qualified class name.
 */
package com.velrinex.player.ui.home;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
@InstallIn(ActivityComponent.class)
public interface HomeViewModel_HiltModule {
  /**
   * Dagger rejects a second binding with the same string key in this map.
   */
  @Binds
  @IntoMap
  @StringKey("com.velrinex.player.ui.home.HomeViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(HomeViewModel_AssistedFactory factory);
}
