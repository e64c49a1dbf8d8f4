/*
 * Puts LoginViewModel_AssistedFactory into the activity component's ViewModel factory map. It is
 * keyed by the view model's fully qualified class name, which Hilt uses to find the factory.
 */
package com.velrinex.player.payui.login;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
@InstallIn(ActivityComponent.class)
public interface LoginViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.velrinex.player.payui.login.LoginViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(LoginViewModel_AssistedFactory factory);
}
