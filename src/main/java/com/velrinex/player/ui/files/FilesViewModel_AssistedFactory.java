/*
 * Builds a FilesViewModel from the application Context and a Quick, resolving both providers only
 * when create runs. The SavedStateHandle passed in is dropped.
 */
package com.velrinex.player.ui.files;

import android.content.Context;

import dagger.hilt.android.qualifiers.ApplicationContext;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.velrinex.player.tools.Quick;

import javax.inject.Inject;
import javax.inject.Provider;

public final class FilesViewModel_AssistedFactory implements ViewModelAssistedFactory<FilesViewModel> {
  private final Provider<Context> context;

  private final Provider<Quick> quick;

  @Inject
  FilesViewModel_AssistedFactory(@ApplicationContext Provider<Context> context, Provider<Quick> quick) {
    this.context = context;
    this.quick = quick;
  }

  @Override
  public FilesViewModel create(SavedStateHandle handle) {
    // Argument order must match FilesViewModel's constructor: Context first, then Quick.
    return new FilesViewModel(context.get(), quick.get());
  }
}
