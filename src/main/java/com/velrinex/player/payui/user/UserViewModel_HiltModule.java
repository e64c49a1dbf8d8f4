package com.velrinex.player.payui.user;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

/**
 * An adapter that enables {@link UserViewModel} to be injected with Hilt via {@link UserViewModel_AssistedFactory}.
 */
@dagger.Module
@InstallIn(ActivityComponent.class)
public interface UserViewModel_HiltModule {
  /**
   * The key must equal UserViewModel's fully qualified class name, because Hilt looks up this
   * factory by that string.
   */
  @Binds
  @IntoMap
  @StringKey("com.velrinex.player.payui.user.UserViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(UserViewModel_AssistedFactory factory);
}
