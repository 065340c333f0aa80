/*
 * Declares the component method that injects dependencies into an AlarmReceiverSong instance.
 */
package com.zenmevo.zene.receivers;

public interface AlarmReceiverSong_GeneratedInjector {
  void injectAlarmReceiverSong(AlarmReceiverSong alarmReceiverSong);
}
