/*
 * Gives a RebootDeviceReceiver its AlarmManagerToPlaySong through a single Dagger provider.
 * injectMembers reads the provider once per call and hands the value to a static setter. That
 * setter writes the receiver's field directly, which also lets callers set the field without a
 * provider.
 */
package com.zenmevo.zene.receivers;

import com.zenmevo.zene.service.alarm.AlarmManagerToPlaySong;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RebootDeviceReceiver_MembersInjector implements MembersInjector<RebootDeviceReceiver> {
  private final Provider<AlarmManagerToPlaySong> alarmManagerToPlaySongProvider;

  public RebootDeviceReceiver_MembersInjector(
      Provider<AlarmManagerToPlaySong> alarmManagerToPlaySongProvider) {
    this.alarmManagerToPlaySongProvider = alarmManagerToPlaySongProvider;
  }

  public static MembersInjector<RebootDeviceReceiver> create(
      Provider<AlarmManagerToPlaySong> alarmManagerToPlaySongProvider) {
    return new RebootDeviceReceiver_MembersInjector(alarmManagerToPlaySongProvider);
  }

  @Override
  public void injectMembers(RebootDeviceReceiver instance) {
    injectAlarmManagerToPlaySong(instance, alarmManagerToPlaySongProvider.get());
  }

  /**
   * Being static, it takes an alarm manager that has already been obtained and needs no injector
   * instance.
   */
  public static void injectAlarmManagerToPlaySong(RebootDeviceReceiver instance,
      AlarmManagerToPlaySong alarmManagerToPlaySong) {
    instance.alarmManagerToPlaySong = alarmManagerToPlaySong;
  }
}
