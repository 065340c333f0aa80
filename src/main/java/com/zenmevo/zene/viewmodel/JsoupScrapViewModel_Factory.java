/*
 * Builds a JsoupScrapViewModel from one scraping dependency held behind a Provider. create or the
 * constructor stores the provider, get resolves it on each call, and newInstance performs the
 * actual construction.
 */
package com.zenmevo.zene.viewmodel;

import com.zenmevo.zene.data.onlinesongs.jsoupscrap.topartistsplaylists.TopArtistsPlaylistsScrapsInterface;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class JsoupScrapViewModel_Factory implements Factory<JsoupScrapViewModel> {
  private final Provider<TopArtistsPlaylistsScrapsInterface> jsoupScrapProvider;

  public JsoupScrapViewModel_Factory(
      Provider<TopArtistsPlaylistsScrapsInterface> jsoupScrapProvider) {
    this.jsoupScrapProvider = jsoupScrapProvider;
  }

  @Override
  public JsoupScrapViewModel get() {
    return newInstance(jsoupScrapProvider.get());
  }

  public static JsoupScrapViewModel_Factory create(
      Provider<TopArtistsPlaylistsScrapsInterface> jsoupScrapProvider) {
    return new JsoupScrapViewModel_Factory(jsoupScrapProvider);
  }

  /**
   * Usable without any provider when a TopArtistsPlaylistsScrapsInterface is already at hand.
   */
  public static JsoupScrapViewModel newInstance(TopArtistsPlaylistsScrapsInterface jsoupScrap) {
    return new JsoupScrapViewModel(jsoupScrap);
  }
}
