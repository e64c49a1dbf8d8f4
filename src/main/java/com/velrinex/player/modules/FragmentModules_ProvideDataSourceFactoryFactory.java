/*
 * Exposes FragmentModules.provideDataSourceFactory to Dagger as a Factory of
 * DefaultDataSourceFactory. Each get pulls a Context from the provider at call time rather than at
 * construction, so the Context in use is whatever the provider yields at that moment, and a null
 * result is rejected.
 */
package com.velrinex.player.modules;

import android.content.Context;

import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FragmentModules_ProvideDataSourceFactoryFactory implements Factory<DefaultDataSourceFactory> {
  private final Provider<Context> contextProvider;

  public FragmentModules_ProvideDataSourceFactoryFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DefaultDataSourceFactory get() {
    return provideDataSourceFactory(contextProvider.get());
  }

  public static FragmentModules_ProvideDataSourceFactoryFactory create(
      Provider<Context> contextProvider) {
    return new FragmentModules_ProvideDataSourceFactoryFactory(contextProvider);
  }

  /**
   * Static path that skips the provider when a Context is already available; checkNotNull throws
   * NullPointerException if the module returns null.
   */
  public static DefaultDataSourceFactory provideDataSourceFactory(Context context) {
    return Preconditions.checkNotNull(FragmentModules.INSTANCE.provideDataSourceFactory(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
