/*
 * Supplies Quick objects, which need no dependencies. get and newInstance each construct a new
 * Quick, while create always returns one shared factory.
 */
package com.velrinex.player.tools;

import dagger.internal.Factory;

public final class Quick_Factory implements Factory<Quick> {
  @Override
  public Quick get() {
    return newInstance();
  }

  public static Quick_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Quick newInstance() {
    return new Quick();
  }

  /**
   * The holder class puts off building the shared factory until create first runs.
   */
  private static final class InstanceHolder {
    private static final Quick_Factory INSTANCE = new Quick_Factory();
  }
}
