/*
 * Fills the quick field of a MineFragment from a Quick provider. injectMembers asks the provider
 * for a value on every call, and the static injectQuick does the plain field assignment.
 */
package com.velrinex.player.ui.mine;

import com.velrinex.player.tools.Quick;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MineFragment_MembersInjector implements MembersInjector<MineFragment> {
  private final Provider<Quick> quickProvider;

  public MineFragment_MembersInjector(Provider<Quick> quickProvider) {
    this.quickProvider = quickProvider;
  }

  public static MembersInjector<MineFragment> create(Provider<Quick> quickProvider) {
    return new MineFragment_MembersInjector(quickProvider);
  }

  @Override
  public void injectMembers(MineFragment instance) {
    injectQuick(instance, quickProvider.get());
  }

  public static void injectQuick(MineFragment instance, Quick quick) {
    // This is a direct field write, so quick must be visible within this package.
    instance.quick = quick;
  }
}
