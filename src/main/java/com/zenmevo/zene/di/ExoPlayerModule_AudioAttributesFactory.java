/*
 * Supplies AudioAttributes from ExoPlayerModule.INSTANCE.audioAttributes(). The factory has no
 * inputs, so one shared factory object serves every request.
 */
package com.zenmevo.zene.di;

import androidx.media3.common.AudioAttributes;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ExoPlayerModule_AudioAttributesFactory implements Factory<AudioAttributes> {
  @Override
  public AudioAttributes get() {
    return audioAttributes();
  }

  public static ExoPlayerModule_AudioAttributesFactory create() {
    // Returns the holder's single instance instead of allocating, since the factory keeps no
    // state.
    return InstanceHolder.INSTANCE;
  }

  public static AudioAttributes audioAttributes() {
    return Preconditions.checkNotNullFromProvides(ExoPlayerModule.INSTANCE.audioAttributes());
  }

  /**
   * The JVM creates INSTANCE once, the first time create() touches this nested class.
   */
  private static final class InstanceHolder {
    private static final ExoPlayerModule_AudioAttributesFactory INSTANCE = new ExoPlayerModule_AudioAttributesFactory();
  }
}
