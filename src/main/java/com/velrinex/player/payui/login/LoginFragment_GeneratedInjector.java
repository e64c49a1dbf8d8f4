/*
 * Declares the method through which Hilt injects a LoginFragment's dependencies.
 */
package com.velrinex.player.payui.login;

public interface LoginFragment_GeneratedInjector {
  void injectLoginFragment(LoginFragment loginFragment);
}
