/*
 * Sets the zeneAPI field on an existing MusicPlayService. The injectMembers method resolves a
 * ZeneAPIImpl from the stored Provider, then passes it to the static injectZeneAPI, which assigns
 * the field.
 */
package com.zenmevo.zene.service.musicplayer;

import com.zenmevo.zene.data.api.ZeneAPIImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MusicPlayService_MembersInjector implements MembersInjector<MusicPlayService> {
  private final Provider<ZeneAPIImpl> zeneAPIProvider;

  public MusicPlayService_MembersInjector(Provider<ZeneAPIImpl> zeneAPIProvider) {
    this.zeneAPIProvider = zeneAPIProvider;
  }

  public static MembersInjector<MusicPlayService> create(Provider<ZeneAPIImpl> zeneAPIProvider) {
    return new MusicPlayService_MembersInjector(zeneAPIProvider);
  }

  @Override
  public void injectMembers(MusicPlayService instance) {
    injectZeneAPI(instance, zeneAPIProvider.get());
  }

  /**
   * The method is static, so a caller that already holds a ZeneAPIImpl can set the field without a
   * Provider.
   */
  public static void injectZeneAPI(MusicPlayService instance, ZeneAPIImpl zeneAPI) {
    instance.zeneAPI = zeneAPI;
  }
}
