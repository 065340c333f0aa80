/*
 * Declares the single method through which a component injects members into an
 * ImportPlaylistActivity.
 */
package com.zenmevo.zene.ui.extra.mymusic.spotify;

public interface ImportPlaylistActivity_GeneratedInjector {
  void injectImportPlaylistActivity(ImportPlaylistActivity importPlaylistActivity);
}
