/*
 * Hilt entry point through which a component injects a DocsFragment's fields.
 */
package com.velrinex.player.ui.docs;

public interface DocsFragment_GeneratedInjector {
  void injectDocsFragment(DocsFragment docsFragment);
}
