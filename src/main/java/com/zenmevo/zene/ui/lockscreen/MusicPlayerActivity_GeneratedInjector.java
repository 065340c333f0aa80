/*
 * Declares the single method through which a component injects members into a MusicPlayerActivity.
 */
package com.zenmevo.zene.ui.lockscreen;

public interface MusicPlayerActivity_GeneratedInjector {
  void injectMusicPlayerActivity(MusicPlayerActivity musicPlayerActivity);
}
