/*
 * Declares the method through which Hilt injects a PayFragment's dependencies.
 */
package com.velrinex.player.payui.pay;

public interface PayFragment_GeneratedInjector {
  void injectPayFragment(PayFragment payFragment);
}
