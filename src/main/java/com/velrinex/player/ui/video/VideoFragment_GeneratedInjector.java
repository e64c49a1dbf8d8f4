/*
 * Declares the one method through which a VideoFragment receives its injected members.
 */
package com.velrinex.player.ui.video;

public interface VideoFragment_GeneratedInjector {
  void injectVideoFragment(VideoFragment videoFragment);
}
