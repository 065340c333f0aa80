/*
 * Fills ApplicationModule's workerFactory and player fields. injectMembers reads the
 * HiltWorkerFactory provider, then the ExoPlayer provider, and assigns each result through a
 * static helper. The helpers write the fields directly, so those fields must be visible from this
 * package. Each call asks the providers again, so a second call may assign new objects unless the
 * providers are scoped.
 */
package com.zenmevo.zene.di;

import androidx.hilt.work.HiltWorkerFactory;
import androidx.media3.exoplayer.ExoPlayer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ApplicationModule_MembersInjector implements MembersInjector<ApplicationModule> {
  private final Provider<HiltWorkerFactory> workerFactoryProvider;

  private final Provider<ExoPlayer> playerProvider;

  public ApplicationModule_MembersInjector(Provider<HiltWorkerFactory> workerFactoryProvider,
      Provider<ExoPlayer> playerProvider) {
    this.workerFactoryProvider = workerFactoryProvider;
    this.playerProvider = playerProvider;
  }

  public static MembersInjector<ApplicationModule> create(
      Provider<HiltWorkerFactory> workerFactoryProvider, Provider<ExoPlayer> playerProvider) {
    return new ApplicationModule_MembersInjector(workerFactoryProvider, playerProvider);
  }

  @Override
  public void injectMembers(ApplicationModule instance) {
    injectWorkerFactory(instance, workerFactoryProvider.get());
    injectPlayer(instance, playerProvider.get());
  }

  public static void injectWorkerFactory(ApplicationModule instance,
      HiltWorkerFactory workerFactory) {
    instance.workerFactory = workerFactory;
  }

  public static void injectPlayer(ApplicationModule instance, ExoPlayer player) {
    instance.player = player;
  }
}
