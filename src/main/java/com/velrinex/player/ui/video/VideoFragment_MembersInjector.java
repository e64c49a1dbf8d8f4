/*
 * Fills the injected fields of a VideoFragment. The player and the data source factory are set
 * through the static setters of BaseVideoFragment_MembersInjector, and quick is set here. Each
 * injectMembers call asks every provider for a value again, so whether instances are shared
 * depends on how the providers are scoped.
 */
package com.velrinex.player.ui.video;

import com.velrinex.player.base.BaseVideoFragment_MembersInjector;
import com.velrinex.player.tools.Quick;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoFragment_MembersInjector implements MembersInjector<VideoFragment> {
  private final Provider<SimpleExoPlayer> playerProvider;

  private final Provider<DefaultDataSourceFactory> dataSourceFactoryProvider;

  private final Provider<Quick> quickProvider;

  public VideoFragment_MembersInjector(Provider<SimpleExoPlayer> playerProvider,
      Provider<DefaultDataSourceFactory> dataSourceFactoryProvider,
      Provider<Quick> quickProvider) {
    this.playerProvider = playerProvider;
    this.dataSourceFactoryProvider = dataSourceFactoryProvider;
    this.quickProvider = quickProvider;
  }

  public static MembersInjector<VideoFragment> create(Provider<SimpleExoPlayer> playerProvider,
      Provider<DefaultDataSourceFactory> dataSourceFactoryProvider,
      Provider<Quick> quickProvider) {
    return new VideoFragment_MembersInjector(playerProvider, dataSourceFactoryProvider, quickProvider);
  }

  @Override
  public void injectMembers(VideoFragment instance) {
    // The inherited fields are set first through the base injector, and this class's own quick
    // field is set last.
    BaseVideoFragment_MembersInjector.injectPlayer(instance, playerProvider.get());
    BaseVideoFragment_MembersInjector.injectDataSourceFactory(instance, dataSourceFactoryProvider.get());
    injectQuick(instance, quickProvider.get());
  }

  public static void injectQuick(VideoFragment instance, Quick quick) {
    // This is a plain field write, so quick must be reachable from this package.
    instance.quick = quick;
  }
}
