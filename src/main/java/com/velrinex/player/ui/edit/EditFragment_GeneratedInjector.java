/*
 * Hilt entry point through which a component injects an EditFragment's fields.
 */
package com.velrinex.player.ui.edit;

public interface EditFragment_GeneratedInjector {
  void injectEditFragment(EditFragment editFragment);
}
