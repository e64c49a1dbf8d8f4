/*
 * Fills a CollectFragment's quick field. injectMembers draws one Quick from the provider and hands
 * it to the static injectQuick, which assigns the field directly.
 */
package com.velrinex.player.ui.collect;

import com.velrinex.player.tools.Quick;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CollectFragment_MembersInjector implements MembersInjector<CollectFragment> {
  private final Provider<Quick> quickProvider;

  public CollectFragment_MembersInjector(Provider<Quick> quickProvider) {
    this.quickProvider = quickProvider;
  }

  public static MembersInjector<CollectFragment> create(Provider<Quick> quickProvider) {
    return new CollectFragment_MembersInjector(quickProvider);
  }

  @Override
  public void injectMembers(CollectFragment instance) {
    injectQuick(instance, quickProvider.get());
  }

  public static void injectQuick(CollectFragment instance, Quick quick) {
    // This is a direct field write, so quick must stay visible to this package in CollectFragment.
    instance.quick = quick;
  }
}
