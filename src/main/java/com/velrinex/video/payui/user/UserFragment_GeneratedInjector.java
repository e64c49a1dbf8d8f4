/*
 * Declares the one method through which a UserFragment receives its injected members.
 */
package com.velrinex.video.payui.user;

public interface UserFragment_GeneratedInjector {
  void injectUserFragment(UserFragment userFragment);
}
