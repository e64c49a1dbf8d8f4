/*
 * Builds a CommentPageDataSource for Dagger, giving each new instance the UserService that the
 * provider yields when get runs.
 */
package com.velrinex.player.payui.community;

import com.velrinex.player.service.UserService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommentPageDataSource_Factory implements Factory<CommentPageDataSource> {
  private final Provider<UserService> userServiceProvider;

  public CommentPageDataSource_Factory(Provider<UserService> userServiceProvider) {
    this.userServiceProvider = userServiceProvider;
  }

  @Override
  public CommentPageDataSource get() {
    return newInstance(userServiceProvider.get());
  }

  public static CommentPageDataSource_Factory create(Provider<UserService> userServiceProvider) {
    return new CommentPageDataSource_Factory(userServiceProvider);
  }

  /**
   * Calls the constructor directly, with no null check, for callers that already hold a
   * UserService.
   */
  public static CommentPageDataSource newInstance(UserService userService) {
    return new CommentPageDataSource(userService);
  }
}
