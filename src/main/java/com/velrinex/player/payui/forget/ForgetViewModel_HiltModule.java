/*
 * Adds ForgetViewModel_AssistedFactory to the activity component's map of ViewModel factories. The
 * key is the view model's fully qualified class name, which Hilt uses to look it up.
 */
package com.velrinex.player.payui.forget;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
@InstallIn(ActivityComponent.class)
public interface ForgetViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.velrinex.player.payui.forget.ForgetViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(ForgetViewModel_AssistedFactory factory);
}
