/*
 * Declares the one method through which a PlayFragment receives its injected members.
 */
package com.velrinex.player.ui.play;

public interface PlayFragment_GeneratedInjector {
  void injectPlayFragment(PlayFragment playFragment);
}
