/*
 * Creates CommunityViewModel_AssistedFactory for Dagger by passing along its three providers
 * unchanged rather than the values they supply. Passing providers keeps the lookups deferred until
 * the assisted factory's create runs, so building this factory resolves none of Quick, UserService
 * or CommentPageDataSource.
 */
package com.velrinex.player.payui.community;

import com.velrinex.player.service.UserService;
import com.velrinex.player.tools.Quick;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommunityViewModel_AssistedFactory_Factory implements Factory<CommunityViewModel_AssistedFactory> {
  private final Provider<Quick> quickProvider;

  private final Provider<UserService> userServiceProvider;

  private final Provider<CommentPageDataSource> commentPageDataSourceProvider;

  public CommunityViewModel_AssistedFactory_Factory(Provider<Quick> quickProvider,
      Provider<UserService> userServiceProvider,
      Provider<CommentPageDataSource> commentPageDataSourceProvider) {
    this.quickProvider = quickProvider;
    this.userServiceProvider = userServiceProvider;
    this.commentPageDataSourceProvider = commentPageDataSourceProvider;
  }

  @Override
  public CommunityViewModel_AssistedFactory get() {
    // Each get builds a new assisted factory, but all of them share the same providers, so what
    // each one receives depends on those providers' own scoping.
    return newInstance(quickProvider, userServiceProvider, commentPageDataSourceProvider);
  }

  public static CommunityViewModel_AssistedFactory_Factory create(
      Provider<Quick> quickProvider, Provider<UserService> userServiceProvider,
      Provider<CommentPageDataSource> commentPageDataSourceProvider) {
    return new CommunityViewModel_AssistedFactory_Factory(quickProvider, userServiceProvider, commentPageDataSourceProvider);
  }

  /**
   * Static path for callers that already hold the providers; the argument order matches the
   * constructor: Quick, UserService, then CommentPageDataSource.
   */
  public static CommunityViewModel_AssistedFactory newInstance(Provider<Quick> quickProvider,
      Provider<UserService> userServiceProvider,
      Provider<CommentPageDataSource> commentPageDataSourceProvider) {
    return new CommunityViewModel_AssistedFactory(quickProvider, userServiceProvider, commentPageDataSourceProvider);
  }
}
