/*
 * Dagger factory that wraps one Context provider. On each get it passes that provider, unresolved,
 * to newInstance to build a new EditViewModel_AssistedFactory.
 */
package com.velrinex.player.ui.edit;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditViewModel_AssistedFactory_Factory implements Factory<EditViewModel_AssistedFactory> {
  private final Provider<Context> contextProvider;

  public EditViewModel_AssistedFactory_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public EditViewModel_AssistedFactory get() {
    // Returns a distinct assisted factory per call. The Context is only read later, inside create.
    return newInstance(contextProvider);
  }

  public static EditViewModel_AssistedFactory_Factory create(Provider<Context> contextProvider) {
    return new EditViewModel_AssistedFactory_Factory(contextProvider);
  }

  public static EditViewModel_AssistedFactory newInstance(Provider<Context> contextProvider) {
    return new EditViewModel_AssistedFactory(contextProvider);
  }
}
