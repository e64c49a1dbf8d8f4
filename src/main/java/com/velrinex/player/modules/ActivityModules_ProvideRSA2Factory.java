/*
 * Supplies the String from ActivityModules.provideRSA2 to Dagger, turning a null result into a
 * NullPointerException; the factory keeps no state, so create returns one shared instance.
 */
package com.velrinex.player.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModules_ProvideRSA2Factory implements Factory<String> {
  @Override
  public String get() {
    return provideRSA2();
  }

  public static ActivityModules_ProvideRSA2Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provideRSA2() {
    return Preconditions.checkNotNull(ActivityModules.INSTANCE.provideRSA2(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The holder class postpones building the shared instance until create first touches it, relying
   * on lazy class initialization.
   */
  private static final class InstanceHolder {
    private static final ActivityModules_ProvideRSA2Factory INSTANCE = new ActivityModules_ProvideRSA2Factory();
  }
}
