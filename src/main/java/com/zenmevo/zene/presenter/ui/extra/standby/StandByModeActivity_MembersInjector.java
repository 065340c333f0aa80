/*
 * Gives a StandByModeActivity its ExoPlayer: injectMembers reads playerProvider once and passes
 * the value to injectPlayer, which writes the activity's player field directly.
 */
package com.zenmevo.zene.presenter.ui.extra.standby;

import androidx.media3.exoplayer.ExoPlayer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StandByModeActivity_MembersInjector implements MembersInjector<StandByModeActivity> {
  private final Provider<ExoPlayer> playerProvider;

  public StandByModeActivity_MembersInjector(Provider<ExoPlayer> playerProvider) {
    this.playerProvider = playerProvider;
  }

  public static MembersInjector<StandByModeActivity> create(Provider<ExoPlayer> playerProvider) {
    return new StandByModeActivity_MembersInjector(playerProvider);
  }

  @Override
  public void injectMembers(StandByModeActivity instance) {
    injectPlayer(instance, playerProvider.get());
  }

  /**
   * Static, so the field can be set without a provider. The activity's player field must be
   * accessible from this package.
   */
  public static void injectPlayer(StandByModeActivity instance, ExoPlayer player) {
    instance.player = player;
  }
}
