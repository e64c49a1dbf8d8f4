/*
 * Dagger factory for DocsViewModel_AssistedFactory. create captures the Context and Quick
 * providers. Every get then hands both, unresolved and in that order, to newInstance, which builds
 * a new assisted factory.
 */
package com.velrinex.player.ui.docs;

import android.content.Context;

import com.velrinex.player.tools.Quick;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DocsViewModel_AssistedFactory_Factory implements Factory<DocsViewModel_AssistedFactory> {
  private final Provider<Context> contextProvider;

  private final Provider<Quick> quickProvider;

  public DocsViewModel_AssistedFactory_Factory(Provider<Context> contextProvider,
      Provider<Quick> quickProvider) {
    this.contextProvider = contextProvider;
    this.quickProvider = quickProvider;
  }

  @Override
  public DocsViewModel_AssistedFactory get() {
    // No provider is called here. Values are fetched only when the assisted factory's create makes
    // a view model.
    return newInstance(contextProvider, quickProvider);
  }

  public static DocsViewModel_AssistedFactory_Factory create(Provider<Context> contextProvider,
      Provider<Quick> quickProvider) {
    return new DocsViewModel_AssistedFactory_Factory(contextProvider, quickProvider);
  }

  /**
   * Static, so an assisted factory can be built without first making a factory instance.
   */
  public static DocsViewModel_AssistedFactory newInstance(Provider<Context> contextProvider,
      Provider<Quick> quickProvider) {
    return new DocsViewModel_AssistedFactory(contextProvider, quickProvider);
  }
}
