/*
 * Declares the single method through which a component injects members into a MusicPlayService.
 */
package com.zenmevo.zene.service.musicplayer;

public interface MusicPlayService_GeneratedInjector {
  void injectMusicPlayService(MusicPlayService musicPlayService);
}
