/*
 * Injects RebootDeviceReceiver's fields from the component reached through the broadcast's
 * context. This happens on the first onReceive, which subclasses reach by calling super.
 */
package com.zenmevo.zene.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import androidx.annotation.CallSuper;
import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base that Hilt would generate for RebootDeviceReceiver: the first broadcast injects it from the app's component.
 */
public abstract class Hilt_RebootDeviceReceiver extends BroadcastReceiver {
  private volatile boolean injected = false;

  private final Object injectedLock = new Object();

  @CallSuper
  @Override
  public void onReceive(Context context, Intent intent) {
    inject(context);
  }

  protected void inject(Context context) {
    // The volatile flag lets later broadcasts skip the lock. Because the flag is set only after
    // the call succeeds, a failed injection is attempted again on the next broadcast rather than
    // being marked done.
    if (!injected) {
      synchronized (injectedLock) {
        if (!injected) {
          ((RebootDeviceReceiver_GeneratedInjector) BroadcastReceiverComponentManager.generatedComponent(context)).injectRebootDeviceReceiver(UnsafeCasts.<RebootDeviceReceiver>unsafeCast(this));
          injected = true;
        }
      }
    }
  }
}
