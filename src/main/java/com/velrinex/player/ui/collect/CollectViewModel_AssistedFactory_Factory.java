/*
 * Dagger factory for CollectViewModel_AssistedFactory. It keeps the Quick provider it was built
 * with and passes it, unresolved, into each new assisted factory.
 */
package com.velrinex.player.ui.collect;

import com.velrinex.player.tools.Quick;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CollectViewModel_AssistedFactory_Factory implements Factory<CollectViewModel_AssistedFactory> {
  private final Provider<Quick> quickProvider;

  public CollectViewModel_AssistedFactory_Factory(Provider<Quick> quickProvider) {
    this.quickProvider = quickProvider;
  }

  @Override
  public CollectViewModel_AssistedFactory get() {
    // Each get builds a new assisted factory. The Quick provider itself is only called later,
    // inside create.
    return newInstance(quickProvider);
  }

  public static CollectViewModel_AssistedFactory_Factory create(Provider<Quick> quickProvider) {
    return new CollectViewModel_AssistedFactory_Factory(quickProvider);
  }

  public static CollectViewModel_AssistedFactory newInstance(Provider<Quick> quickProvider) {
    return new CollectViewModel_AssistedFactory(quickProvider);
  }
}
