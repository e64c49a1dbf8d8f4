/*
 * Declares the method through which Hilt injects a RegisterFragment's dependencies.
 */
package com.velrinex.player.payui.register;

public interface RegisterFragment_GeneratedInjector {
  void injectRegisterFragment(RegisterFragment registerFragment);
}
