/*
 * Declares the method through which Hilt injects a ForgetFragment's dependencies.
 */
package com.velrinex.player.payui.forget;

public interface ForgetFragment_GeneratedInjector {
  void injectForgetFragment(ForgetFragment forgetFragment);
}
