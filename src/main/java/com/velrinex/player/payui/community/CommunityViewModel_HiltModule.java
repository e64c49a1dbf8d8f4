package com.velrinex.player.payui.community;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.Module;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

/**
 * Binds the assisted factory of {@link CommunityViewModel} into the view model factory map,
 * keyed by the view model's class name.
 */
@Module
@InstallIn(ActivityComponent.class)
public interface CommunityViewModel_HiltModule {
  /**
   * The key must exactly equal CommunityViewModel's fully qualified class name. Otherwise the map
   * holds no factory for it.
   */
  @Binds
  @IntoMap
  @StringKey("com.velrinex.player.payui.community.CommunityViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(CommunityViewModel_AssistedFactory factory);
}
