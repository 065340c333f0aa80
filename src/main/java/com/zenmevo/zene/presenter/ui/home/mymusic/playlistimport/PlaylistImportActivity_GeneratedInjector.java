/*
 * Declares the component method that injects dependencies into a PlaylistImportActivity instance.
 */
package com.zenmevo.zene.presenter.ui.home.mymusic.playlistimport;

public interface PlaylistImportActivity_GeneratedInjector {
  void injectPlaylistImportActivity(PlaylistImportActivity playlistImportActivity);
}
