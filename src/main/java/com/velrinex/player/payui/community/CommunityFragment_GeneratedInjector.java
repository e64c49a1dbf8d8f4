package com.velrinex.player.payui.community;

/**
 * Injects dependencies into a {@link CommunityFragment}.
 */
public interface CommunityFragment_GeneratedInjector {
  /**
   * Sets the fragment's injected members. They stay unset until this runs.
   */
  void injectCommunityFragment(CommunityFragment communityFragment);
}
