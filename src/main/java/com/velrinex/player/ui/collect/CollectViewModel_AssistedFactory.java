/*
 * Creates a CollectViewModel whenever create is called, resolving its Quick from the stored
 * provider at that moment. The SavedStateHandle argument is ignored.
 */
package com.velrinex.player.ui.collect;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.velrinex.player.tools.Quick;

import javax.inject.Inject;
import javax.inject.Provider;

public final class CollectViewModel_AssistedFactory implements ViewModelAssistedFactory<CollectViewModel> {
  private final Provider<Quick> quick;

  @Inject
  CollectViewModel_AssistedFactory(Provider<Quick> quick) {
    this.quick = quick;
  }

  @Override
  public CollectViewModel create(SavedStateHandle handle) {
    // Returns a new view model on every call.
    return new CollectViewModel(quick.get());
  }
}
