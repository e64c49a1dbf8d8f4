/*
 * Builds a DocsViewModel on demand from the application Context and a Quick. Both are taken from
 * providers when create runs, and the SavedStateHandle is unused.
 */
package com.velrinex.player.ui.docs;

import android.content.Context;

import dagger.hilt.android.qualifiers.ApplicationContext;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.velrinex.player.tools.Quick;

import javax.inject.Inject;
import javax.inject.Provider;

public final class DocsViewModel_AssistedFactory implements ViewModelAssistedFactory<DocsViewModel> {
  private final Provider<Context> context;

  private final Provider<Quick> quick;

  @Inject
  DocsViewModel_AssistedFactory(@ApplicationContext Provider<Context> context, Provider<Quick> quick) {
    this.context = context;
    this.quick = quick;
  }

  @Override
  public DocsViewModel create(SavedStateHandle handle) {
    // Context comes first and Quick second, matching DocsViewModel's constructor.
    return new DocsViewModel(context.get(), quick.get());
  }
}
