/*
 * Builds SpotifyUsersAPIImpl objects for the dependency graph: get() asks the stored provider for
 * a SpotifyUsersAPIService on every call and passes it to newInstance, which calls the
 * constructor.
 */
package com.zenmevo.zene.data.onlinesongs.spotify.users.implementation;

import com.zenmevo.zene.data.onlinesongs.spotify.users.SpotifyUsersAPIService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SpotifyUsersAPIImpl_Factory implements Factory<SpotifyUsersAPIImpl> {
  private final Provider<SpotifyUsersAPIService> spotifyAPIProvider;

  public SpotifyUsersAPIImpl_Factory(Provider<SpotifyUsersAPIService> spotifyAPIProvider) {
    this.spotifyAPIProvider = spotifyAPIProvider;
  }

  @Override
  public SpotifyUsersAPIImpl get() {
    return newInstance(spotifyAPIProvider.get());
  }

  public static SpotifyUsersAPIImpl_Factory create(
      Provider<SpotifyUsersAPIService> spotifyAPIProvider) {
    return new SpotifyUsersAPIImpl_Factory(spotifyAPIProvider);
  }

  /**
   * Static path that skips the provider, for a caller that already holds the service.
   */
  public static SpotifyUsersAPIImpl newInstance(SpotifyUsersAPIService spotifyAPI) {
    return new SpotifyUsersAPIImpl(spotifyAPI);
  }
}
