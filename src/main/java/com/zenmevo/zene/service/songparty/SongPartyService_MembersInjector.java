/*
 * Fills two fields of a SongPartyService that already exists instead of constructing one.
 * injectMembers takes one YouTube API implementation and one online radio implementation from its
 * providers and writes them through the two static setters. The setters assign the fields
 * directly, so those fields must not be private in SongPartyService, which shares this package.
 */
package com.zenmevo.zene.service.songparty;

import com.zenmevo.zene.data.onlinesongs.radio.implementation.OnlineRadioImplInterface;
import com.zenmevo.zene.data.onlinesongs.youtube.implementation.YoutubeAPIImplInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SongPartyService_MembersInjector implements MembersInjector<SongPartyService> {
  private final Provider<YoutubeAPIImplInterface> youtubeAPIImplProvider;

  private final Provider<OnlineRadioImplInterface> onlineRadioImplProvider;

  public SongPartyService_MembersInjector(Provider<YoutubeAPIImplInterface> youtubeAPIImplProvider,
      Provider<OnlineRadioImplInterface> onlineRadioImplProvider) {
    this.youtubeAPIImplProvider = youtubeAPIImplProvider;
    this.onlineRadioImplProvider = onlineRadioImplProvider;
  }

  public static MembersInjector<SongPartyService> create(
      Provider<YoutubeAPIImplInterface> youtubeAPIImplProvider,
      Provider<OnlineRadioImplInterface> onlineRadioImplProvider) {
    return new SongPartyService_MembersInjector(youtubeAPIImplProvider, onlineRadioImplProvider);
  }

  @Override
  public void injectMembers(SongPartyService instance) {
    // The YouTube field is always set before the radio field. Each call takes fresh values from
    // both providers and overwrites any earlier assignment.
    injectYoutubeAPIImpl(instance, youtubeAPIImplProvider.get());
    injectOnlineRadioImpl(instance, onlineRadioImplProvider.get());
  }

  /**
   * Static so a caller can set this one field with a value it already holds, without going through
   * a provider.
   */
  public static void injectYoutubeAPIImpl(SongPartyService instance,
      YoutubeAPIImplInterface youtubeAPIImpl) {
    instance.youtubeAPIImpl = youtubeAPIImpl;
  }

  public static void injectOnlineRadioImpl(SongPartyService instance,
      OnlineRadioImplInterface onlineRadioImpl) {
    instance.onlineRadioImpl = onlineRadioImpl;
  }
}
