/*
 * Injects SongPartyService's fields in onCreate, before the subclass's own onCreate code runs, and
 * creates its dependency component lazily, once per service instance.
 */
package com.zenmevo.zene.service.songparty;

import androidx.annotation.CallSuper;
import android.app.Service;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base that Hilt would generate for SongPartyService: injects it in onCreate, before its own code runs.
 */
public abstract class Hilt_SongPartyService extends Service implements GeneratedComponentManagerHolder {
  /**
   * Volatile, so the double-checked creation below hands a fully built manager to other threads.
   */
  private volatile ServiceComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  @CallSuper
  @Override
  public void onCreate() {
    // Comes before super.onCreate, so the fields are set before any onCreate code uses them.
    inject();
    super.onCreate();
  }

  @Override
  public final ServiceComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new ServiceComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  protected void inject() {
    // The flag makes repeated calls inject only once.
    if (!injected) {
      injected = true;
      ((SongPartyService_GeneratedInjector) this.generatedComponent()).injectSongPartyService(UnsafeCasts.<SongPartyService>unsafeCast(this));
    }
  }
}
