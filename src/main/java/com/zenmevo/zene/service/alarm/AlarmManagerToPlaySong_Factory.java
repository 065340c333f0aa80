/*
 * Produces AlarmManagerToPlaySong objects that need no dependencies. create always returns one
 * shared factory, held lazily in InstanceHolder, while get and newInstance build a new manager on
 * each call.
 */
package com.zenmevo.zene.service.alarm;

import dagger.internal.Factory;

public final class AlarmManagerToPlaySong_Factory implements Factory<AlarmManagerToPlaySong> {
  @Override
  public AlarmManagerToPlaySong get() {
    return newInstance();
  }

  public static AlarmManagerToPlaySong_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AlarmManagerToPlaySong newInstance() {
    return new AlarmManagerToPlaySong();
  }

  private static final class InstanceHolder {
    private static final AlarmManagerToPlaySong_Factory INSTANCE = new AlarmManagerToPlaySong_Factory();
  }
}
