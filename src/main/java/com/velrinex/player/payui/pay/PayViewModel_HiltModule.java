/*
 * Adds PayViewModel_AssistedFactory to the activity component's ViewModel factory map. It is keyed
 * by the view model's fully qualified class name, which Hilt uses for lookup.
 */
package com.velrinex.player.payui.pay;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
@InstallIn(ActivityComponent.class)
public interface PayViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.velrinex.player.payui.pay.PayViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(PayViewModel_AssistedFactory factory);
}
