/*
 * Builds PayViewModel instances for Hilt's ViewModel factory. It holds providers for a Quick, a
 * UserService and a String, so every create call pulls all three at that moment. It then passes
 * them to the constructor in that order.
 */
package com.velrinex.player.payui.pay;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.velrinex.player.service.UserService;
import com.velrinex.player.tools.Quick;

import javax.inject.Inject;
import javax.inject.Provider;

public final class PayViewModel_AssistedFactory implements ViewModelAssistedFactory<PayViewModel> {
  private final Provider<Quick> quick;

  private final Provider<UserService> userService;

  /**
   * This is bound to the graph's unqualified String. The value comes from whatever module supplies
   * plain String.
   */
  private final Provider<String> rsa2;

  @Inject
  PayViewModel_AssistedFactory(Provider<Quick> quick, Provider<UserService> userService,
      Provider<String> rsa2) {
    this.quick = quick;
    this.userService = userService;
    this.rsa2 = rsa2;
  }

  @Override
  public PayViewModel create(SavedStateHandle handle) {
    return new PayViewModel(quick.get(), userService.get(), rsa2.get());
  }
}
