/*
 * Declares the one method through which a MineFragment receives its injected members.
 */
package com.velrinex.player.ui.mine;

public interface MineFragment_GeneratedInjector {
  void injectMineFragment(MineFragment mineFragment);
}
