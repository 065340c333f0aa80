/*
 * Declares the single method through which a component injects members into a VideoPlayerActivity.
 */
package com.zenmevo.zene.ui.videoplayer;

public interface VideoPlayerActivity_GeneratedInjector {
  void injectVideoPlayerActivity(VideoPlayerActivity videoPlayerActivity);
}
