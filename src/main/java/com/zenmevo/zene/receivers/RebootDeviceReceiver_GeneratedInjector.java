/*
 * Declares the component method that injects dependencies into a RebootDeviceReceiver instance.
 */
package com.zenmevo.zene.receivers;

public interface RebootDeviceReceiver_GeneratedInjector {
  void injectRebootDeviceReceiver(RebootDeviceReceiver rebootDeviceReceiver);
}
