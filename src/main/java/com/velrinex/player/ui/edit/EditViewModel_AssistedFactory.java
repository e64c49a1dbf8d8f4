/*
 * Makes an EditViewModel from the application Context, fetched from its provider each time create
 * is called. The SavedStateHandle argument is not used.
 */
package com.velrinex.player.ui.edit;

import android.content.Context;

import dagger.hilt.android.qualifiers.ApplicationContext;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;
import javax.inject.Provider;

public final class EditViewModel_AssistedFactory implements ViewModelAssistedFactory<EditViewModel> {
  private final Provider<Context> context;

  @Inject
  EditViewModel_AssistedFactory(@ApplicationContext Provider<Context> context) {
    this.context = context;
  }

  @Override
  public EditViewModel create(SavedStateHandle handle) {
    return new EditViewModel(context.get());
  }
}
