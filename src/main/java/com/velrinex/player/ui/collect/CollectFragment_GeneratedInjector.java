/*
 * Hilt entry point through which a component injects a CollectFragment's fields.
 */
package com.velrinex.player.ui.collect;

public interface CollectFragment_GeneratedInjector {
  void injectCollectFragment(CollectFragment collectFragment);
}
