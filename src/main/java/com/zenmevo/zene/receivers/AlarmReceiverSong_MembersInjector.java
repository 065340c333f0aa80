/*
 * Supplies an AlarmReceiverSong with its YouTube API implementation through a single Dagger
 * provider. injectMembers fetches one value from the provider and passes it to the static setter,
 * which assigns the receiver's field directly.
 */
package com.zenmevo.zene.receivers;

import com.zenmevo.zene.data.onlinesongs.youtube.implementation.YoutubeAPIImplInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AlarmReceiverSong_MembersInjector implements MembersInjector<AlarmReceiverSong> {
  private final Provider<YoutubeAPIImplInterface> youtubeAPIImplInterfaceProvider;

  public AlarmReceiverSong_MembersInjector(
      Provider<YoutubeAPIImplInterface> youtubeAPIImplInterfaceProvider) {
    this.youtubeAPIImplInterfaceProvider = youtubeAPIImplInterfaceProvider;
  }

  public static MembersInjector<AlarmReceiverSong> create(
      Provider<YoutubeAPIImplInterface> youtubeAPIImplInterfaceProvider) {
    return new AlarmReceiverSong_MembersInjector(youtubeAPIImplInterfaceProvider);
  }

  @Override
  public void injectMembers(AlarmReceiverSong instance) {
    // get is called on every injection, so whether receiver instances share one API object depends
    // on the provider's scope.
    injectYoutubeAPIImplInterface(instance, youtubeAPIImplInterfaceProvider.get());
  }

  public static void injectYoutubeAPIImplInterface(AlarmReceiverSong instance,
      YoutubeAPIImplInterface youtubeAPIImplInterface) {
    instance.youtubeAPIImplInterface = youtubeAPIImplInterface;
  }
}
