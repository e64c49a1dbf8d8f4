/*
 * Declares the one method through which a MainFragment receives its injected members.
 */
package com.velrinex.player.ui.main;

public interface MainFragment_GeneratedInjector {
  void injectMainFragment(MainFragment mainFragment);
}
