/*
 * Declares the one method through which an AboutFragment receives its injected members.
 */
package com.velrinex.player.ui.mine;

public interface AboutFragment_GeneratedInjector {
  void injectAboutFragment(AboutFragment aboutFragment);
}
