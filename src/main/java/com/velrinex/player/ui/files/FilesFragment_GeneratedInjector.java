/*
 * Hilt entry point through which a component injects a FilesFragment's fields.
 */
package com.velrinex.player.ui.files;

public interface FilesFragment_GeneratedInjector {
  void injectFilesFragment(FilesFragment filesFragment);
}
