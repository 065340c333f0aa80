/*
 * Declares the component method that injects dependencies into a SetRingtoneActivity instance.
 */
package com.zenmevo.zene.presenter.ui.ringtone;

public interface SetRingtoneActivity_GeneratedInjector {
  void injectSetRingtoneActivity(SetRingtoneActivity setRingtoneActivity);
}
