/*
 * Injects an ExoPlayer into a LockScreenActivity: injectMembers takes one value from
 * playerProvider and hands it to injectPlayer, which assigns the activity's player field directly.
 */
package com.zenmevo.zene.presenter.ui.extra;

import androidx.media3.exoplayer.ExoPlayer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LockScreenActivity_MembersInjector implements MembersInjector<LockScreenActivity> {
  private final Provider<ExoPlayer> playerProvider;

  public LockScreenActivity_MembersInjector(Provider<ExoPlayer> playerProvider) {
    this.playerProvider = playerProvider;
  }

  public static MembersInjector<LockScreenActivity> create(Provider<ExoPlayer> playerProvider) {
    return new LockScreenActivity_MembersInjector(playerProvider);
  }

  @Override
  public void injectMembers(LockScreenActivity instance) {
    // Each call asks the provider again, so a repeated injection overwrites the existing player
    // reference.
    injectPlayer(instance, playerProvider.get());
  }

  public static void injectPlayer(LockScreenActivity instance, ExoPlayer player) {
    instance.player = player;
  }
}
