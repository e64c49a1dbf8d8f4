/*
 * Exposes FragmentModules.providePlayer to Dagger, building a SimpleExoPlayer from a Context
 * fetched at each get and rejecting a null result with a NullPointerException.
 */
package com.velrinex.player.modules;

import android.content.Context;

import com.google.android.exoplayer2.SimpleExoPlayer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FragmentModules_ProvidePlayerFactory implements Factory<SimpleExoPlayer> {
  private final Provider<Context> contextProvider;

  public FragmentModules_ProvidePlayerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SimpleExoPlayer get() {
    // This class keeps no player, so reuse across calls depends on the module or on scoping
    // outside it.
    return providePlayer(contextProvider.get());
  }

  public static FragmentModules_ProvidePlayerFactory create(Provider<Context> contextProvider) {
    return new FragmentModules_ProvidePlayerFactory(contextProvider);
  }

  public static SimpleExoPlayer providePlayer(Context context) {
    return Preconditions.checkNotNull(FragmentModules.INSTANCE.providePlayer(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
