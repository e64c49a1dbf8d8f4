/*
 * Registers RegisterViewModel_AssistedFactory in the activity component's map of ViewModel
 * factories. The key is the view model's fully qualified class name, which Hilt uses to find it,
 * so the key must match that name exactly.
 */
package com.velrinex.player.payui.register;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
@InstallIn(ActivityComponent.class)
public interface RegisterViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.velrinex.player.payui.register.RegisterViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(RegisterViewModel_AssistedFactory factory);
}
