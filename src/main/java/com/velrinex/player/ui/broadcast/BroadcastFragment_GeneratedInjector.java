/*
 * Hilt entry point through which a component injects a BroadcastFragment's fields.
 */
package com.velrinex.player.ui.broadcast;

public interface BroadcastFragment_GeneratedInjector {
  void injectBroadcastFragment(BroadcastFragment broadcastFragment);
}
